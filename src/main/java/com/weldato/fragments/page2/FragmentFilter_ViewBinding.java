/*
 * Connects a FragmentFilter to its layout. The constructor finds each bound view by id in source
 * and assigns it to the matching field. It also wires the back row and the search button to
 * linearLayoutGoBack and buttonSearch through debouncing click listeners. unbind reverses this by
 * dropping the target, nulling every field and removing both listeners, and it works only once per
 * binding.
 */
package com.weldato.fragments.page2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.weldato.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.rm.rmswitch.RMSwitch;

public class FragmentFilter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private FragmentFilter target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View view2131362135;

  private View view2131361877;

  /**
   * Must run on the UI thread. Each required lookup throws if its view is missing or of another
   * type, so the layout must contain every id used here.
   */
  @UiThread
  public FragmentFilter_ViewBinding(final FragmentFilter target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    // Found as a plain View first, because the same reference receives the click listener and is
    // stored for unbind. castView then checks that it is a LinearLayout before assigning the
    // field.
    view = Utils.findRequiredView(source, R.id.linearLayoutGoBack, "field 'linearLayoutGoBack' and method 'linearLayoutGoBack'");
    target.linearLayoutGoBack = Utils.castView(view, R.id.linearLayoutGoBack, "field 'linearLayoutGoBack'", LinearLayout.class);
    view2131362135 = view;
    // The debouncing listener ignores further clicks until it resets on the main thread, so a fast
    // double tap calls linearLayoutGoBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutGoBack();
      }
    });
    target.spinnerKategori1 = Utils.findRequiredViewAsType(source, R.id.spinnerKategori1, "field 'spinnerKategori1'", Spinner.class);
    target.spinnerKategori2 = Utils.findRequiredViewAsType(source, R.id.spinnerKategori2, "field 'spinnerKategori2'", Spinner.class);
    target.imageViewAge = Utils.findRequiredViewAsType(source, R.id.imageViewAge, "field 'imageViewAge'", ImageView.class);
    target.textViewTitleAge = Utils.findRequiredViewAsType(source, R.id.textViewTitleAge, "field 'textViewTitleAge'", TextView.class);
    target.textViewLeftAge = Utils.findRequiredViewAsType(source, R.id.textViewLeftAge, "field 'textViewLeftAge'", TextView.class);
    target.textViewRightAge = Utils.findRequiredViewAsType(source, R.id.textViewRightAge, "field 'textViewRightAge'", TextView.class);
    target.switchAge = Utils.findRequiredViewAsType(source, R.id.switchAge, "field 'switchAge'", RMSwitch.class);
    target.seekBarAge = Utils.findRequiredViewAsType(source, R.id.seekBarAge, "field 'seekBarAge'", CrystalRangeSeekbar.class);
    target.imageViewRange = Utils.findRequiredViewAsType(source, R.id.imageViewRange, "field 'imageViewRange'", ImageView.class);
    target.textViewTitleRange = Utils.findRequiredViewAsType(source, R.id.textViewTitleRange, "field 'textViewTitleRange'", TextView.class);
    target.textViewLeftRange = Utils.findRequiredViewAsType(source, R.id.textViewLeftRange, "field 'textViewLeftRange'", TextView.class);
    target.textViewRightRange = Utils.findRequiredViewAsType(source, R.id.textViewRightRange, "field 'textViewRightRange'", TextView.class);
    target.textViewSeekBarRange = Utils.findRequiredViewAsType(source, R.id.textViewSeekBarRange, "field 'textViewSeekBarRange'", TextView.class);
    target.switchRange = Utils.findRequiredViewAsType(source, R.id.switchRange, "field 'switchRange'", RMSwitch.class);
    target.seekBarRange = Utils.findRequiredViewAsType(source, R.id.seekBarRange, "field 'seekBarRange'", CrystalSeekbar.class);
    target.imageViewPrice = Utils.findRequiredViewAsType(source, R.id.imageViewPrice, "field 'imageViewPrice'", ImageView.class);
    target.textViewTitlePrice = Utils.findRequiredViewAsType(source, R.id.textViewTitlePrice, "field 'textViewTitlePrice'", TextView.class);
    target.textViewLeftPrice = Utils.findRequiredViewAsType(source, R.id.textViewLeftPrice, "field 'textViewLeftPrice'", TextView.class);
    target.textViewRightPrice = Utils.findRequiredViewAsType(source, R.id.textViewRightPrice, "field 'textViewRightPrice'", TextView.class);
    target.switchPrice = Utils.findRequiredViewAsType(source, R.id.switchPrice, "field 'switchPrice'", RMSwitch.class);
    target.seekBarPrice = Utils.findRequiredViewAsType(source, R.id.seekBarPrice, "field 'seekBarPrice'", CrystalRangeSeekbar.class);
    view = Utils.findRequiredView(source, R.id.buttonSearch, "field 'buttonSearch' and method 'buttonSearch'");
    target.buttonSearch = Utils.castView(view, R.id.buttonSearch, "field 'buttonSearch'", Button.class);
    view2131361877 = view;
    // Same debouncing, so a rapid double tap on the search button does not start two searches.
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
    FragmentFilter target = this.target;
    // A second unbind throws here instead of running into already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this binding stops holding the
    // fragment.
    this.target = null;

    target.calendarView = null;
    target.linearLayoutGoBack = null;
    target.spinnerKategori1 = null;
    target.spinnerKategori2 = null;
    target.imageViewAge = null;
    target.textViewTitleAge = null;
    target.textViewLeftAge = null;
    target.textViewRightAge = null;
    target.switchAge = null;
    target.seekBarAge = null;
    target.imageViewRange = null;
    target.textViewTitleRange = null;
    target.textViewLeftRange = null;
    target.textViewRightRange = null;
    target.textViewSeekBarRange = null;
    target.switchRange = null;
    target.seekBarRange = null;
    target.imageViewPrice = null;
    target.textViewTitlePrice = null;
    target.textViewLeftPrice = null;
    target.textViewRightPrice = null;
    target.switchPrice = null;
    target.seekBarPrice = null;
    target.buttonSearch = null;

    // Listeners are removed before the references go, so a click after unbind cannot call into a
    // fragment whose view fields are now null.
    view2131362135.setOnClickListener(null);
    view2131362135 = null;
    view2131361877.setOnClickListener(null);
    view2131361877 = null;
  }
}
