/*
 * Connects a FragmentSettings instance to its layout. The constructor looks up thirteen views by
 * id inside the given root view and stores each one in a field of the fragment. Nine of those
 * views also get click listeners that call a matching method on the fragment, and are kept here so
 * unbind can detach those listeners later. The constructor must run once the layout exists, and
 * unbind may run only once afterwards, because a second call throws after the fragment reference
 * has been cleared.
 */
package com.weldato.fragments.page1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;

public class FragmentSettings_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private FragmentSettings target;

  /**
   * Each of these nine views gets a listener in the constructor. Keeping them lets unbind remove
   * the listeners without looking the views up again.
   */
  private View editImageView;
  private View editMeView;
  private View editPasswordView;
  private View logOutView;
  private View feedbackView;
  private View createActivityView;
  private View bildirimAyarView;
  private View kullanimKosulView;
  private View editHakkimizdaView;

  /**
   * Runs on the UI thread because it touches views. Every lookup is required: if an id is missing
   * from source, the ButterKnife lookup throws an error quoting the description string passed with
   * it. So a layout that drops one of these views fails here at bind time rather than on first
   * use.
   */
  @UiThread
  public FragmentSettings_ViewBinding(final FragmentSettings target, View source) {
    this.target = target;

    // A reused scratch variable: each clickable view passes through it once before being cast,
    // stored and given a listener.
    View view;
    target.imageViewPerson = Utils.findRequiredViewAsType(source, R.id.imageViewPerson, "field 'imageViewPerson'", ImageView.class);
    target.textViewMail = Utils.findRequiredViewAsType(source, R.id.textViewMail, "field 'textViewMail'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textViewPhone, "field 'textViewPhone'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    // The clickable views are first fetched as plain View and then cast, so one lookup serves both
    // the typed field and the listener. If the view is not an ImageView, the cast fails with the
    // quoted field description.
    view = Utils.findRequiredView(source, R.id.imageViewEditImage, "field 'imageViewEditImage' and method 'ChangeProfilePhoto'");
    target.imageViewEditImage = Utils.castView(view, R.id.imageViewEditImage, "field 'imageViewEditImage'", ImageView.class);
    editImageView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a very fast double tap calls ChangeProfilePhoto only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChangeProfilePhoto();
      }
    });
    // The remaining eight blocks repeat the same pattern for LinearLayout rows, each forwarding
    // its click to the fragment method of the same name.
    view = Utils.findRequiredView(source, R.id.linearLayoutEditMe, "field 'linearLayoutEditMe' and method 'linearLayoutEditMe'");
    target.linearLayoutEditMe = Utils.castView(view, R.id.linearLayoutEditMe, "field 'linearLayoutEditMe'", LinearLayout.class);
    editMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutEditMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutEditPassword, "field 'linearLayoutEditPassword' and method 'linearLayoutEditPassword'");
    target.linearLayoutEditPassword = Utils.castView(view, R.id.linearLayoutEditPassword, "field 'linearLayoutEditPassword'", LinearLayout.class);
    editPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutEditPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutLogOut, "field 'linearLayoutLogOut' and method 'linearLayoutLogOut'");
    target.linearLayoutLogOut = Utils.castView(view, R.id.linearLayoutLogOut, "field 'linearLayoutLogOut'", LinearLayout.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutLogOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutFeedback, "field 'linearLayoutFeedback' and method 'linearLayoutFeedback'");
    target.linearLayoutFeedback = Utils.castView(view, R.id.linearLayoutFeedback, "field 'linearLayoutFeedback'", LinearLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutCreateActivity, "field 'linearLayoutCreateActivity' and method 'linearLayoutCreateActivity'");
    target.linearLayoutCreateActivity = Utils.castView(view, R.id.linearLayoutCreateActivity, "field 'linearLayoutCreateActivity'", LinearLayout.class);
    createActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutCreateActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutBildirimAyar, "field 'linearLayoutBildirimAyar' and method 'linearLayoutBildirimAyar'");
    target.linearLayoutBildirimAyar = Utils.castView(view, R.id.linearLayoutBildirimAyar, "field 'linearLayoutBildirimAyar'", LinearLayout.class);
    bildirimAyarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutBildirimAyar();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutKullanimKosul, "field 'linearLayoutKullanimKosul' and method 'linearLayoutKullanimKosul'");
    target.linearLayoutKullanimKosul = Utils.castView(view, R.id.linearLayoutKullanimKosul, "field 'linearLayoutKullanimKosul'", LinearLayout.class);
    kullanimKosulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutKullanimKosul();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutEditHakkimizda, "field 'linearLayoutEditHakkimizda' and method 'linearLayoutEditHakkimizda'");
    target.linearLayoutEditHakkimizda = Utils.castView(view, R.id.linearLayoutEditHakkimizda, "field 'linearLayoutEditHakkimizda'", LinearLayout.class);
    editHakkimizdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutEditHakkimizda();
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides this to still call this version, so the fields
   * and listeners below are always released.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else means any later unbind fails at the check above.
    this.target = null;

    // Dropping the fragment's thirteen view references lets the view tree be released while the
    // fragment object itself lives on.
    target.imageViewPerson = null;
    target.textViewMail = null;
    target.textViewPhone = null;
    target.textViewName = null;
    target.imageViewEditImage = null;
    target.linearLayoutEditMe = null;
    target.linearLayoutEditPassword = null;
    target.linearLayoutLogOut = null;
    target.linearLayoutFeedback = null;
    target.linearLayoutCreateActivity = null;
    target.linearLayoutBildirimAyar = null;
    target.linearLayoutKullanimKosul = null;
    target.linearLayoutEditHakkimizda = null;

    // Listeners are removed before the views are forgotten. Each anonymous listener holds the
    // fragment, so otherwise the fragment would stay reachable from any view that outlives the
    // binding.
    editImageView.setOnClickListener(null);
    editImageView = null;
    editMeView.setOnClickListener(null);
    editMeView = null;
    editPasswordView.setOnClickListener(null);
    editPasswordView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    createActivityView.setOnClickListener(null);
    createActivityView = null;
    bildirimAyarView.setOnClickListener(null);
    bildirimAyarView = null;
    kullanimKosulView.setOnClickListener(null);
    kullanimKosulView = null;
    editHakkimizdaView.setOnClickListener(null);
    editHakkimizdaView = null;
  }
}
