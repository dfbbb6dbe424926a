/*
 * Connects CommentActivity's annotated fields and click methods to its layout, and is reached
 * through ButterKnife.bind(this) in CommentActivity.onCreate. The constructor finds each view by
 * id under the source view, checks its type, and stores it in the matching field of the activity.
 * It then puts debounced click listeners on the back layout and the comment button that call
 * linearLayoutBack() and buttonComment(). unbind undoes this by nulling every field and removing
 * both listeners; a second call throws.
 */
package com.weldato.fragments.page3.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;
import com.google.android.gms.maps.MapView;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CommentActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on the back layout.
   */
  private View linearLayoutBackView;

  /**
   * Kept only so unbind can remove the click listener it set on the comment button.
   */
  private View buttonCommentView;

  /**
   * Uses the activity window's decor view as the root for every view lookup.
   */
  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup fail with an exception built from this description, which
    // names both the field and the click method tied to the id.
    view = Utils.findRequiredView(source, R.id.linearLayoutBack, "field 'linearLayoutBack' and method 'linearLayoutBack'");
    // castView checks that the found view is a LinearLayout before it is stored in the field.
    target.linearLayoutBack = Utils.castView(view, R.id.linearLayoutBack, "field 'linearLayoutBack'", LinearLayout.class);
    linearLayoutBackView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one. This keeps a quick double tap from calling linearLayoutBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutBack();
      }
    });
    // Each of these lookups combines finding the view and checking its type. A missing or wrongly
    // typed view fails here, during binding, rather than later on first use.
    target.scrollContainerCategories = Utils.findRequiredViewAsType(source, R.id.scrollContainerCategories, "field 'scrollContainerCategories'", LinearLayout.class);
    target.textViewActivityName = Utils.findRequiredViewAsType(source, R.id.textViewActivityName, "field 'textViewActivityName'", TextView.class);
    target.imageViewActivity = Utils.findRequiredViewAsType(source, R.id.imageViewActivity, "field 'imageViewActivity'", ImageView.class);
    target.textViewActivityAddress1 = Utils.findRequiredViewAsType(source, R.id.textViewActivityAddress1, "field 'textViewActivityAddress1'", TextView.class);
    target.textViewActivityAddress2 = Utils.findRequiredViewAsType(source, R.id.textViewActivityAddress2, "field 'textViewActivityAddress2'", TextView.class);
    target.textViewActivityPrice = Utils.findRequiredViewAsType(source, R.id.textViewActivityPrice, "field 'textViewActivityPrice'", TextView.class);
    target.textViewActivityNumberOfComment = Utils.findRequiredViewAsType(source, R.id.textViewActivityNumberOfComment, "field 'textViewActivityNumberOfComment'", TextView.class);
    target.textViewPersonName = Utils.findRequiredViewAsType(source, R.id.textViewPersonName, "field 'textViewPersonName'", TextView.class);
    target.circleImageViewPerson = Utils.findRequiredViewAsType(source, R.id.circleImageViewPerson, "field 'circleImageViewPerson'", ImageView.class);
    target.circleImageViewPerson2 = Utils.findRequiredViewAsType(source, R.id.circleImageViewPerson2, "field 'circleImageViewPerson2'", ImageView.class);
    target.textViewActivityNumberOfShare = Utils.findRequiredViewAsType(source, R.id.textViewActivityNumberOfShare, "field 'textViewActivityNumberOfShare'", TextView.class);
    target.textViewActivityNumberOfLike = Utils.findRequiredViewAsType(source, R.id.textViewActivityNumberOfLike, "field 'textViewActivityNumberOfLike'", TextView.class);
    target.linearLayoutSendComment = Utils.findRequiredViewAsType(source, R.id.linearLayoutSendComment, "field 'linearLayoutSendComment'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.imageViewStar0 = Utils.findRequiredViewAsType(source, R.id.imageViewStar0, "field 'imageViewStar0'", ImageView.class);
    target.imageViewStar1 = Utils.findRequiredViewAsType(source, R.id.imageViewStar1, "field 'imageViewStar1'", ImageView.class);
    target.imageViewStar2 = Utils.findRequiredViewAsType(source, R.id.imageViewStar2, "field 'imageViewStar2'", ImageView.class);
    target.imageViewStar3 = Utils.findRequiredViewAsType(source, R.id.imageViewStar3, "field 'imageViewStar3'", ImageView.class);
    target.imageViewStar4 = Utils.findRequiredViewAsType(source, R.id.imageViewStar4, "field 'imageViewStar4'", ImageView.class);
    target.imageViewStar5 = Utils.findRequiredViewAsType(source, R.id.imageViewStar5, "field 'imageViewStar5'", ImageView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerViewComment, "field 'recyclerViewComment'", RecyclerView.class);
    // The comment field is bound as a TextView, matching the field's declared type.
    target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'", TextView.class);
    // Uses the same two-step pattern as the back layout because this id feeds both a field and the
    // @OnClick method buttonComment.
    view = Utils.findRequiredView(source, R.id.buttonComment, "field 'buttonComment' and method 'buttonComment'");
    target.buttonComment = Utils.castView(view, R.id.buttonComment, "field 'buttonComment'", Button.class);
    buttonCommentView = view;
    // Debounced like the back button, so a quick double tap does not run buttonComment twice and
    // send the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonComment();
      }
    });
  }

  /**
   * Clears target before nulling the fields, so a second call sees null and throws instead of
   * working on an already cleared activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutBack = null;
    target.scrollContainerCategories = null;
    target.textViewActivityName = null;
    target.imageViewActivity = null;
    target.textViewActivityAddress1 = null;
    target.textViewActivityAddress2 = null;
    target.textViewActivityPrice = null;
    target.textViewActivityNumberOfComment = null;
    target.textViewPersonName = null;
    target.circleImageViewPerson = null;
    target.circleImageViewPerson2 = null;
    target.textViewActivityNumberOfShare = null;
    target.textViewActivityNumberOfLike = null;
    target.linearLayoutSendComment = null;
    target.mapView = null;
    target.seekBar = null;
    target.imageViewStar0 = null;
    target.imageViewStar1 = null;
    target.imageViewStar2 = null;
    target.imageViewStar3 = null;
    target.imageViewStar4 = null;
    target.imageViewStar5 = null;
    target.recyclerViewComment = null;
    target.editTextComment = null;
    target.buttonComment = null;

    // Both listeners capture the activity, so removing them means the views no longer hold it
    // through these listeners.
    linearLayoutBackView.setOnClickListener(null);
    linearLayoutBackView = null;
    buttonCommentView.setOnClickListener(null);
    buttonCommentView = null;
  }
}
