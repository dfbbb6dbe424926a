/*
 * Attaches ChangePasswordActivity's input layouts, edit texts and send button to views found under
 * a root view, and forwards send-button taps to the activity's buttondSend method. The
 * one-argument constructor uses the activity window's decor view as that root, so setContentView
 * must already have run. unbind drops the activity reference, nulls the bound fields and removes
 * the listener, and it throws if called twice.
 */
package com.weldato.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The send button view, kept so unbind can remove its click listener.
   */
  private View view2131361887;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here with the field name in the message.
    target.inputLayoutOldPassword = Utils.findRequiredViewAsType(source, R.id.inputLayoutOldPassword, "field 'inputLayoutOldPassword'", TextInputLayout.class);
    target.editTextOldPassword = Utils.findRequiredViewAsType(source, R.id.editTextOldPassword, "field 'editTextOldPassword'", EditText.class);
    target.inputLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.inputLayoutNewPassword, "field 'inputLayoutNewPassword'", TextInputLayout.class);
    target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.editTextNewPassword, "field 'editTextNewPassword'", EditText.class);
    // One lookup serves both the buttondSend field and its listener.
    view = Utils.findRequiredView(source, R.id.buttondSend, "field 'buttondSend' and method 'buttondSend'");
    target.buttondSend = Utils.castView(view, R.id.buttondSend, "field 'buttondSend'", Button.class);
    view2131361887 = view;
    // Debounced so a rapid second tap does not call buttondSend again and start a second
    // password-change request.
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
    ChangePasswordActivity target = this.target;
    // target is nulled by the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutOldPassword = null;
    target.editTextOldPassword = null;
    target.inputLayoutNewPassword = null;
    target.editTextNewPassword = null;
    target.buttondSend = null;

    view2131361887.setOnClickListener(null);
    view2131361887 = null;
  }
}
