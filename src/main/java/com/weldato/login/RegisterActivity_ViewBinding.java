/*
 * Wires the views of the registration screen into fields of RegisterActivity and routes taps on
 * its two sign buttons to the activity's methods. The constructor looks up each view by id inside
 * a source view and fails at once if a view is absent or has the wrong type. It then attaches
 * debouncing click listeners to the two buttons and keeps both button views in private fields.
 * unbind may run only once: it clears every field the constructor set on the activity, then
 * removes both listeners through the kept references.
 */
package com.weldato.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private RegisterActivity target;

  /**
   * Kept only so that unbind can still reach the button to remove its click listener after the
   * activity's own Button field has been cleared.
   */
  private View buttonBireyselView;
  private View buttonKurumsalView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the activity's whole window from its decor view, so the content layout must already
    // be in place, or the first required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.textViewRegisterCaption = Utils.findRequiredViewAsType(source, R.id.textViewRegisterCaption, "field 'textViewRegisterCaption'", TextView.class);
    target.linearLayoutPasswordBireysel = Utils.findRequiredViewAsType(source, R.id.linearLayoutPasswordBireysel, "field 'linearLayoutPasswordBireysel'", LinearLayout.class);
    // The two password views are bound as plain View, so no type check applies to them.
    target.viewPasswordBireysel = Utils.findRequiredView(source, R.id.viewPasswordBireysel, "field 'viewPasswordBireysel'");
    target.linearLayoutPasswordKurumsal = Utils.findRequiredViewAsType(source, R.id.linearLayoutPasswordKurumsal, "field 'linearLayoutPasswordKurumsal'", LinearLayout.class);
    target.viewPasswordKurumsal = Utils.findRequiredView(source, R.id.viewPasswordKurumsal, "field 'viewPasswordKurumsal'");
    target.inputLayoutUnvanKurumsal = Utils.findRequiredViewAsType(source, R.id.inputLayoutUnvanKurumsal, "field 'inputLayoutUnvanKurumsal'", TextInputLayout.class);
    target.editTextUnvanKurumsal = Utils.findRequiredViewAsType(source, R.id.editTextUnvanKurumsal, "field 'editTextUnvanKurumsal'", EditText.class);
    target.inputLayoutPasswordKurumsal = Utils.findRequiredViewAsType(source, R.id.inputLayoutPasswordKurumsal, "field 'inputLayoutPasswordKurumsal'", TextInputLayout.class);
    target.editTextPasswordKurumsal = Utils.findRequiredViewAsType(source, R.id.editTextPasswordKurumsal, "field 'editTextPasswordKurumsal'", EditText.class);
    target.inputLayoutVergiKimlikNoKurumsal = Utils.findRequiredViewAsType(source, R.id.inputLayoutVergiKimlikNoKurumsal, "field 'inputLayoutVergiKimlikNoKurumsal'", TextInputLayout.class);
    target.editTextVergiKimlikNoKurumsal = Utils.findRequiredViewAsType(source, R.id.editTextVergiKimlikNoKurumsal, "field 'editTextVergiKimlikNoKurumsal'", EditText.class);
    target.inputLayoutEmailKurumsal = Utils.findRequiredViewAsType(source, R.id.inputLayoutEmailKurumsal, "field 'inputLayoutEmailKurumsal'", TextInputLayout.class);
    target.editTextEmailKurumsal = Utils.findRequiredViewAsType(source, R.id.editTextEmailKurumsal, "field 'editTextEmailKurumsal'", EditText.class);
    target.inputLayoutPhoneKurumsal = Utils.findRequiredViewAsType(source, R.id.inputLayoutPhoneKurumsal, "field 'inputLayoutPhoneKurumsal'", TextInputLayout.class);
    target.editTextPhoneKurumsal = Utils.findRequiredViewAsType(source, R.id.editTextPhoneKurumsal, "field 'editTextPhoneKurumsal'", EditText.class);
    target.inputLayoutVergiDairesiKurumsal = Utils.findRequiredViewAsType(source, R.id.inputLayoutVergiDairesiKurumsal, "field 'inputLayoutVergiDairesiKurumsal'", TextInputLayout.class);
    target.editTextVergiDairesiKurumsal = Utils.findRequiredViewAsType(source, R.id.editTextVergiDairesiKurumsal, "field 'editTextVergiDairesiKurumsal'", EditText.class);
    target.inputLayoutAdresKurumsal = Utils.findRequiredViewAsType(source, R.id.inputLayoutAdresKurumsal, "field 'inputLayoutAdresKurumsal'", TextInputLayout.class);
    target.editTextAdresKurumsal = Utils.findRequiredViewAsType(source, R.id.editTextAdresKurumsal, "field 'editTextAdresKurumsal'", EditText.class);
    target.inputLayoutNameSurnameBireysel = Utils.findRequiredViewAsType(source, R.id.inputLayoutNameSurnameBireysel, "field 'inputLayoutNameSurnameBireysel'", TextInputLayout.class);
    target.editTextNameSurnameBireysel = Utils.findRequiredViewAsType(source, R.id.editTextNameSurnameBireysel, "field 'editTextNameSurnameBireysel'", EditText.class);
    target.inputLayoutEmailBireysel = Utils.findRequiredViewAsType(source, R.id.inputLayoutEmailBireysel, "field 'inputLayoutEmailBireysel'", TextInputLayout.class);
    target.editTextEmailBireysel = Utils.findRequiredViewAsType(source, R.id.editTextEmailBireysel, "field 'editTextEmailBireysel'", EditText.class);
    target.inputLayoutPasswordBireysel = Utils.findRequiredViewAsType(source, R.id.inputLayoutPasswordBireysel, "field 'inputLayoutPasswordBireysel'", TextInputLayout.class);
    target.editTextPasswordBireysel = Utils.findRequiredViewAsType(source, R.id.editTextPasswordBireysel, "field 'editTextPasswordBireysel'", EditText.class);
    target.inputLayoutKimlikNoBireysel = Utils.findRequiredViewAsType(source, R.id.inputLayoutKimlikNoBireysel, "field 'inputLayoutKimlikNoBireysel'", TextInputLayout.class);
    target.editTextKimlikNoBireysel = Utils.findRequiredViewAsType(source, R.id.editTextKimlikNoBireysel, "field 'editTextKimlikNoBireysel'", EditText.class);
    target.inputLayoutPhoneBireysel = Utils.findRequiredViewAsType(source, R.id.inputLayoutPhoneBireysel, "field 'inputLayoutPhoneBireysel'", TextInputLayout.class);
    target.editTextPhoneBireysel = Utils.findRequiredViewAsType(source, R.id.editTextPhoneBireysel, "field 'editTextPhoneBireysel'", EditText.class);
    target.inputLayoutAdresBireysel = Utils.findRequiredViewAsType(source, R.id.inputLayoutAdresBireysel, "field 'inputLayoutAdresBireysel'", TextInputLayout.class);
    target.editTextAdresBireysel = Utils.findRequiredViewAsType(source, R.id.editTextAdresBireysel, "field 'editTextAdresBireysel'", EditText.class);
    // One lookup serves both the Button field and the click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.buttonSignBireysel, "field 'buttonSignBireysel' and method 'buttonSignBireysel'");
    target.buttonSignBireysel = Utils.castView(view, R.id.buttonSignBireysel, "field 'buttonSignBireysel'", Button.class);
    buttonBireyselView = view;
    // The debouncing listener drops taps that arrive before its posted re-enable runs on the main
    // thread, so a fast double tap calls buttonSignBireysel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured target parameter rather than this.target, so the handler
        // would still reach the activity after unbind; this is why unbind detaches the listener.
        target.buttonSignBireysel();
      }
    });
    // Same pattern as the Bireysel button: one lookup, a cast to Button, a kept reference and a
    // debounced click that calls buttonSignKurumsal.
    view = Utils.findRequiredView(source, R.id.buttonSignKurumsal, "field 'buttonSignKurumsal' and method 'buttonSignKurumsal'");
    target.buttonSignKurumsal = Utils.castView(view, R.id.buttonSignKurumsal, "field 'buttonSignKurumsal'", Button.class);
    buttonKurumsalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonSignKurumsal();
      }
    });
    target.linearLayoutBireysel = Utils.findRequiredViewAsType(source, R.id.linearLayoutBireysel, "field 'linearLayoutBireysel'", LinearLayout.class);
    target.linearLayoutKurumsal = Utils.findRequiredViewAsType(source, R.id.linearLayoutKurumsal, "field 'linearLayoutKurumsal'", LinearLayout.class);
    // The type check fails unless the view at this id is a SegmentedGroup from the imported
    // segmented-control library.
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmentedGroup, "field 'segmentedGroup'", SegmentedGroup.class);
    target.radioBireysel = Utils.findRequiredViewAsType(source, R.id.radioBireysel, "field 'radioBireysel'", RadioButton.class);
    target.radioKurumsal = Utils.findRequiredViewAsType(source, R.id.radioKurumsal, "field 'radioKurumsal'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before the check lets the rest of the method clear fields through it
    // after this.target has been set to null.
    RegisterActivity target = this.target;
    // A second call reaches this point with null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of the old layout, so this list
    // must match the fields set in the constructor, or a view stays reachable after unbind.
    target.textViewRegisterCaption = null;
    target.linearLayoutPasswordBireysel = null;
    target.viewPasswordBireysel = null;
    target.linearLayoutPasswordKurumsal = null;
    target.viewPasswordKurumsal = null;
    target.inputLayoutUnvanKurumsal = null;
    target.editTextUnvanKurumsal = null;
    target.inputLayoutPasswordKurumsal = null;
    target.editTextPasswordKurumsal = null;
    target.inputLayoutVergiKimlikNoKurumsal = null;
    target.editTextVergiKimlikNoKurumsal = null;
    target.inputLayoutEmailKurumsal = null;
    target.editTextEmailKurumsal = null;
    target.inputLayoutPhoneKurumsal = null;
    target.editTextPhoneKurumsal = null;
    target.inputLayoutVergiDairesiKurumsal = null;
    target.editTextVergiDairesiKurumsal = null;
    target.inputLayoutAdresKurumsal = null;
    target.editTextAdresKurumsal = null;
    target.inputLayoutNameSurnameBireysel = null;
    target.editTextNameSurnameBireysel = null;
    target.inputLayoutEmailBireysel = null;
    target.editTextEmailBireysel = null;
    target.inputLayoutPasswordBireysel = null;
    target.editTextPasswordBireysel = null;
    target.inputLayoutKimlikNoBireysel = null;
    target.editTextKimlikNoBireysel = null;
    target.inputLayoutPhoneBireysel = null;
    target.editTextPhoneBireysel = null;
    target.inputLayoutAdresBireysel = null;
    target.editTextAdresBireysel = null;
    target.buttonSignBireysel = null;
    target.buttonSignKurumsal = null;
    target.linearLayoutBireysel = null;
    target.linearLayoutKurumsal = null;
    target.segmentedGroup = null;
    target.radioBireysel = null;
    target.radioKurumsal = null;

    // Listeners are removed through the kept view references because the activity's Button fields
    // were already cleared above.
    buttonBireyselView.setOnClickListener(null);
    buttonBireyselView = null;
    buttonKurumsalView.setOnClickListener(null);
    buttonKurumsalView = null;
  }
}
