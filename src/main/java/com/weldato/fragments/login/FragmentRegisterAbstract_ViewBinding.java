/*
 * Binds the registration fragment's widgets from an inflated layout and clears them again. The
 * constructor looks up each view by resource ID in the given root, stores it in the matching field
 * of the fragment, and attaches click handlers to the two sign buttons and the back layout that
 * call the fragment's methods of the same names. unbind() reverses this: it marks the binding as
 * cleared, nulls every field it set and detaches the three listeners. The constructor must run
 * with the inflated root before the fragment reads any of these fields, and unbind() may run only
 * once.
 */
package com.weldato.fragments.login;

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

public class FragmentRegisterAbstract_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), so it also serves as the "still bound" flag that
   * unbind() checks.
   */
  private FragmentRegisterAbstract target;

  /**
   * Kept only so unbind() can remove the click listener from buttonSignBireysel, because the
   * fragment's own field is nulled first; buttonSignKurumsalView and linearLayoutBackView do the same for buttonSignKurumsal
   * and linearLayoutBack.
   */
  private View buttonSignBireyselView;

  private View buttonSignKurumsalView;

  private View linearLayoutBackView;

  /**
   * Runs on the UI thread because it touches views and sets listeners. Every listed ID must exist
   * in source, or the lookup throws IllegalStateException, and the quoted description names the
   * field in that message. Lookups run in order, so a failure partway leaves earlier fields
   * assigned and later ones null.
   */
  @UiThread
  public FragmentRegisterAbstract_ViewBinding(final FragmentRegisterAbstract target, View source) {
    this.target = target;

    // Holds a view for the three clickable views, which need both a field assignment and a
    // listener from the same lookup.
    View view;
    target.textViewRegisterCaption = Utils.findRequiredViewAsType(source, R.id.textViewRegisterCaption, "field 'textViewRegisterCaption'", TextView.class);
    target.linearLayoutPasswordBireysel = Utils.findRequiredViewAsType(source, R.id.linearLayoutPasswordBireysel, "field 'linearLayoutPasswordBireysel'", LinearLayout.class);
    // Only this and viewPasswordKurumsal are kept as plain View with no type cast, so any widget
    // type with these IDs is accepted.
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
    // The description names both the field and the click method, so a missing buttonSignBireysel
    // in the layout reports both in the error.
    view = Utils.findRequiredView(source, R.id.buttonSignBireysel, "field 'buttonSignBireysel' and method 'buttonSignBireysel'");
    // castView checks the view against Button and throws with the field description if the layout
    // uses another type.
    target.buttonSignBireysel = Utils.castView(view, R.id.buttonSignBireysel, "field 'buttonSignBireysel'", Button.class);
    buttonSignBireyselView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap reaches
    // buttonSignBireysel() once. It captures the constructor's target parameter, not the field, so
    // only removing the listener in unbind() stops these calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonSignBireysel();
      }
    });
    // Same pattern as the individual sign button, wired to buttonSignKurumsal().
    view = Utils.findRequiredView(source, R.id.buttonSignKurumsal, "field 'buttonSignKurumsal' and method 'buttonSignKurumsal'");
    target.buttonSignKurumsal = Utils.castView(view, R.id.buttonSignKurumsal, "field 'buttonSignKurumsal'", Button.class);
    buttonSignKurumsalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonSignKurumsal();
      }
    });
    // These bindings come after the two button lookups, so a missing button leaves the layout
    // groups, segmentedGroup and the radio buttons unassigned.
    target.linearLayoutBireysel = Utils.findRequiredViewAsType(source, R.id.linearLayoutBireysel, "field 'linearLayoutBireysel'", LinearLayout.class);
    target.linearLayoutKurumsal = Utils.findRequiredViewAsType(source, R.id.linearLayoutKurumsal, "field 'linearLayoutKurumsal'", LinearLayout.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmentedGroup, "field 'segmentedGroup'", SegmentedGroup.class);
    target.radioBireysel = Utils.findRequiredViewAsType(source, R.id.radioBireysel, "field 'radioBireysel'", RadioButton.class);
    target.radioKurumsal = Utils.findRequiredViewAsType(source, R.id.radioKurumsal, "field 'radioKurumsal'", RadioButton.class);
    // The back area is a LinearLayout rather than a button, yet it gets the same debounced click
    // wiring to linearLayoutBack().
    view = Utils.findRequiredView(source, R.id.linearLayoutBack, "field 'linearLayoutBack' and method 'linearLayoutBack'");
    target.linearLayoutBack = Utils.castView(view, R.id.linearLayoutBack, "field 'linearLayoutBack'", LinearLayout.class);
    linearLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared first while the fragment's fields are still reachable
    // for nulling.
    FragmentRegisterAbstract target = this.target;
    // A second call finds target already null and fails here, before it reaches the listener
    // fields, which are also null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to the old view tree, so those views can be
    // collected while the fragment object lives on.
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
    target.linearLayoutBack = null;

    // Each listener holds the fragment. Clearing it removes that link from the view back to the
    // fragment and stops any further clicks from calling into it.
    buttonSignBireyselView.setOnClickListener(null);
    buttonSignBireyselView = null;
    buttonSignKurumsalView.setOnClickListener(null);
    buttonSignKurumsalView = null;
    linearLayoutBackView.setOnClickListener(null);
    linearLayoutBackView = null;
  }
}
