/*
 * Connects DialogPayment's annotated fields and click methods to the inflated dialog view. The
 * constructor looks up each view by id, assigns it into the target and wires the two buttons to
 * buttonCancel and buttonContinue. unbind undoes all of this and may run only once.
 */
package com.weldato.fragments.page3.detail.dialog;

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

public class DialogPayment_ViewBinding implements Unbinder {
  private DialogPayment target;

  /**
   * Kept so unbind can remove the click listener from the Cancel button; the next field does the
   * same for Continue.
   */
  private View view2131361869;

  private View view2131361871;

  @UiThread
  public DialogPayment_ViewBinding(final DialogPayment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.linearLayoutButtonBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutButtonBar, "field 'linearLayoutButtonBar'", LinearLayout.class);
    target.linearLayoutProgressBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressBar, "field 'linearLayoutProgressBar'", LinearLayout.class);
    target.inputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.inputLayoutAddress, "field 'inputLayoutAddress'", TextInputLayout.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.inputLayoutPhone, "field 'inputLayoutPhone'", TextInputLayout.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.inputLayoutTC = Utils.findRequiredViewAsType(source, R.id.inputLayoutTC, "field 'inputLayoutTC'", TextInputLayout.class);
    target.editTextTC = Utils.findRequiredViewAsType(source, R.id.editTextTC, "field 'editTextTC'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'buttonCancel'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    view2131361869 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling the dialog's
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonContinue, "field 'buttonContinue' and method 'buttonContinue'");
    target.buttonContinue = Utils.castView(view, R.id.buttonContinue, "field 'buttonContinue'", Button.class);
    view2131361871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonContinue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPayment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutButtonBar = null;
    target.linearLayoutProgressBar = null;
    target.inputLayoutAddress = null;
    target.editTextAddress = null;
    target.inputLayoutPhone = null;
    target.editTextPhone = null;
    target.inputLayoutTC = null;
    target.editTextTC = null;
    target.buttonCancel = null;
    target.buttonContinue = null;

    // Removing the listeners stops the buttons from keeping a reference to the dialog through the
    // anonymous listeners.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131361871.setOnClickListener(null);
    view2131361871 = null;
  }
}
