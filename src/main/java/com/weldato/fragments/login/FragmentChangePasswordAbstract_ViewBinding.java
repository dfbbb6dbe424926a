/*
 * Stores in the change-password fragment's fields the views found under the given root. It also
 * routes clicks on the back row and the send button to the fragment's matching methods. A missing
 * id or a view of the wrong type makes the lookup throw right away, so a layout without one of
 * these views fails at bind time. unbind undoes all of this and may be called only once.
 */
package com.weldato.fragments.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;

public class FragmentChangePasswordAbstract_ViewBinding implements Unbinder {
  /**
   * Stays non-null only between construction and unbind, which lets unbind detect a second call.
   */
  private FragmentChangePasswordAbstract target;

  /**
   * Kept so that unbind can remove the click listeners without looking the views up again.
   */
  private View linearLayoutBackView;
  private View buttonSendView;

  @UiThread
  public FragmentChangePasswordAbstract_ViewBinding(final FragmentChangePasswordAbstract target,
      View source) {
    this.target = target;

    View view;
    target.inputLayoutOldPassword = Utils.findRequiredViewAsType(source, R.id.inputLayoutOldPassword, "field 'inputLayoutOldPassword'", TextInputLayout.class);
    target.editTextOldPassword = Utils.findRequiredViewAsType(source, R.id.editTextOldPassword, "field 'editTextOldPassword'", EditText.class);
    target.inputLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.inputLayoutNewPassword, "field 'inputLayoutNewPassword'", TextInputLayout.class);
    target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.editTextNewPassword, "field 'editTextNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutBack, "field 'linearLayoutBack' and method 'linearLayoutBack'");
    target.linearLayoutBack = Utils.castView(view, R.id.linearLayoutBack, "field 'linearLayoutBack'", LinearLayout.class);
    linearLayoutBackView = view;
    // DebouncingOnClickListener ignores further taps until it resets after the current click, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttondSend, "field 'buttondSend' and method 'buttondSend'");
    target.buttondSend = Utils.castView(view, R.id.buttondSend, "field 'buttondSend'", Button.class);
    buttonSendView = view;
    // Same debouncing for the send button, so a double tap starts a single changePassword call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttondSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChangePasswordAbstract target = this.target;
    // Fails loudly on a second call, because the fields it would clear are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutOldPassword = null;
    target.editTextOldPassword = null;
    target.inputLayoutNewPassword = null;
    target.editTextNewPassword = null;
    target.linearLayoutBack = null;
    target.buttondSend = null;

    // Removing the listeners drops their reference to the fragment, which the anonymous classes
    // hold through target.
    linearLayoutBackView.setOnClickListener(null);
    linearLayoutBackView = null;
    buttonSendView.setOnClickListener(null);
    buttonSendView = null;
  }
}
