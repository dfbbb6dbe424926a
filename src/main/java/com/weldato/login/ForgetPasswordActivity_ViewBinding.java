/*
 * Binds ForgetPasswordActivity's email input layout, email field and send button to views under a
 * root view, and forwards debounced send-button taps to buttondSend. The one-argument constructor
 * takes the window's decor view as the root. unbind may be called at most once; it nulls the
 * activity's bound fields and removes the listener from the view held in view2131361887.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131361887;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view class throws during construction, naming the field in the
    // message.
    target.inputLayoutMail = Utils.findRequiredViewAsType(source, R.id.inputLayoutMail, "field 'inputLayoutMail'", TextInputLayout.class);
    target.editTextMail = Utils.findRequiredViewAsType(source, R.id.editTextMail, "field 'editTextMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttondSend, "field 'buttondSend' and method 'buttondSend'");
    target.buttondSend = Utils.castView(view, R.id.buttondSend, "field 'buttondSend'", Button.class);
    view2131361887 = view;
    // Debouncing stops a rapid double tap from sending two reset requests.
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
    ForgetPasswordActivity target = this.target;
    // Throws on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutMail = null;
    target.editTextMail = null;
    target.buttondSend = null;

    view2131361887.setOnClickListener(null);
    view2131361887 = null;
  }
}
