/*
 * Finds the forgot-password fragment's views under the given root and stores them in its fields.
 * It sends clicks on the back row and the send button to the fragment's methods. unbind clears the
 * fields and listeners, and may run only once.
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

public class FragmentForgetPasswordAbstract_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private FragmentForgetPasswordAbstract target;

  private View linearLayoutBackView;
  private View buttonSendView;

  @UiThread
  public FragmentForgetPasswordAbstract_ViewBinding(
      final FragmentForgetPasswordAbstract target, View source) {
    this.target = target;

    View view;
    // A missing id throws here and names the field and method, so a layout without the back row
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.linearLayoutBack, "field 'linearLayoutBack' and method 'linearLayoutBack'");
    target.linearLayoutBack = Utils.castView(view, R.id.linearLayoutBack, "field 'linearLayoutBack'", LinearLayout.class);
    linearLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutBack();
      }
    });
    target.inputLayoutMail = Utils.findRequiredViewAsType(source, R.id.inputLayoutMail, "field 'inputLayoutMail'", TextInputLayout.class);
    target.editTextMail = Utils.findRequiredViewAsType(source, R.id.editTextMail, "field 'editTextMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttondSend, "field 'buttondSend' and method 'buttondSend'");
    target.buttondSend = Utils.castView(view, R.id.buttondSend, "field 'buttondSend'", Button.class);
    buttonSendView = view;
    // Debouncing ignores further taps until it resets after the current click, so a double tap
    // makes one ResetForgottenPassword call.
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
    FragmentForgetPasswordAbstract target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutBack = null;
    target.inputLayoutMail = null;
    target.editTextMail = null;
    target.buttondSend = null;

    // Removing the listeners drops their reference to the fragment, held through target.
    linearLayoutBackView.setOnClickListener(null);
    linearLayoutBackView = null;
    buttonSendView.setOnClickListener(null);
    buttonSendView = null;
  }
}
