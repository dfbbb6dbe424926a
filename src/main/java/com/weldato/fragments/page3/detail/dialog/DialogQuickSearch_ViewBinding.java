/*
 * Connects DialogQuickSearch's widget fields to views in a given layout and sends clicks on the
 * close and search views to the dialog's methods of the same names. The constructor looks up each
 * view by id as a required view of the expected widget type, and ButterKnife's Utils throws if one
 * is absent or of the wrong type; the description strings feed that error message. unbind reverses
 * every assignment and listener, and it may run only once per binding.
 */
package com.weldato.fragments.page3.detail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.weldato.R;
import com.rm.rmswitch.RMSwitch;

import info.hoang8f.android.segmented.SegmentedGroup;

public class DialogQuickSearch_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private DialogQuickSearch target;

  /**
   * Keeps the close view so its click listener can be removed in unbind.
   */
  private View view7f0a0103;

  /**
   * Keeps the search button so its click listener can be removed in unbind.
   */
  private View view7f0a0055;

  @UiThread
  public DialogQuickSearch_ViewBinding(final DialogQuickSearch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageViewClose, "field 'imageViewClose' and method 'imageViewClose'");
    target.imageViewClose = Utils.castView(view, R.id.imageViewClose, "field 'imageViewClose'", ImageView.class);
    view7f0a0103 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished being handled, so a fast double tap closes the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewClose();
      }
    });
    target.textViewTitle1 = Utils.findRequiredViewAsType(source, R.id.textViewTitle1, "field 'textViewTitle1'", TextView.class);
    target.textViewTitle2 = Utils.findRequiredViewAsType(source, R.id.textViewTitle2, "field 'textViewTitle2'", TextView.class);
    target.spinnerKategori1 = Utils.findRequiredViewAsType(source, R.id.spinnerKategori1, "field 'spinnerKategori1'", Spinner.class);
    target.spinnerKategori2 = Utils.findRequiredViewAsType(source, R.id.spinnerKategori2, "field 'spinnerKategori2'", Spinner.class);
    target.imageViewAge = Utils.findRequiredViewAsType(source, R.id.imageViewAge, "field 'imageViewAge'", ImageView.class);
    target.textViewTitleAge = Utils.findRequiredViewAsType(source, R.id.textViewTitleAge, "field 'textViewTitleAge'", TextView.class);
    target.textViewLeftAge = Utils.findRequiredViewAsType(source, R.id.textViewLeftAge, "field 'textViewLeftAge'", TextView.class);
    target.textViewRightAge = Utils.findRequiredViewAsType(source, R.id.textViewRightAge, "field 'textViewRightAge'", TextView.class);
    target.switchAge = Utils.findRequiredViewAsType(source, R.id.switchAge, "field 'switchAge'", RMSwitch.class);
    target.seekBarAge = Utils.findRequiredViewAsType(source, R.id.seekBarAge, "field 'seekBarAge'", CrystalRangeSeekbar.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmentedGroup, "field 'segmentedGroup'", SegmentedGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.buttonSearch, "field 'buttonSearch' and method 'buttonSearch'");
    target.buttonSearch = Utils.castView(view, R.id.buttonSearch, "field 'buttonSearch'", Button.class);
    view7f0a0055 = view;
    // The same debouncing keeps a fast double tap from calling buttonSearch twice and sending two
    // search requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogQuickSearch target = this.target;
    // Calling unbind a second time is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.textViewTitle1 = null;
    target.textViewTitle2 = null;
    target.spinnerKategori1 = null;
    target.spinnerKategori2 = null;
    target.imageViewAge = null;
    target.textViewTitleAge = null;
    target.textViewLeftAge = null;
    target.textViewRightAge = null;
    target.switchAge = null;
    target.seekBarAge = null;
    target.segmentedGroup = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.checkBox1 = null;
    target.buttonSearch = null;

    // Removing the listeners stops the views from referencing the dialog after unbinding, and
    // nulling the views releases the binding's own references.
    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
    view7f0a0055.setOnClickListener(null);
    view7f0a0055 = null;
  }
}
