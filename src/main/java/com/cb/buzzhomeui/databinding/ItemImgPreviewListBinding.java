/*
 * Binds the item_img_preview_list layout, whose ConstraintLayout root holds pause and play
 * buttons, two distinct progress bars, a loading label, a PhotoView and an AnchorHomeVideo player.
 * Both inflate overloads pass the detached root to bind. bind looks up all seven children in a
 * fixed order and builds the immutable binding only when each is found, otherwise throwing with
 * the first missing id's name.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzhomeui.R;
import com.luck.picture.lib.photoview.PhotoView;
import com.ui.view.video.AnchorHomeVideo;

public final class ItemImgPreviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Found under pb_loading, a different id from progressBar's progress_bar, so the two fields are
   * separate views.
   */
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Typed as the library PhotoView; a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoading;

  /**
   * Typed as AnchorHomeVideo, so the layout must declare that class under video_player_main.
   */
  @NonNull
  public final AnchorHomeVideo videoPlayerMain;

  private ItemImgPreviewListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPause,
      @NonNull ImageView ivPlay, @NonNull ProgressBar pbLoading, @NonNull PhotoView photoView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvLoading,
      @NonNull AnchorHomeVideo videoPlayerMain) {
    this.rootView = rootView;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.pbLoading = pbLoading;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.tvLoading = tvLoading;
    this.videoPlayerMain = videoPlayerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and attaching is done below. A true
    // attachToParent therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_img_preview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgPreviewListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from iv_pause to video_player_main. If, say, photoView and tv_loading are both
      // absent, photoView is checked first and is the one reported.
      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.video_player_main;
      AnchorHomeVideo videoPlayerMain = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerMain == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed, so it must be a ConstraintLayout or a
      // ClassCastException follows.
      return new ItemImgPreviewListBinding((ConstraintLayout) rootView, ivPause, ivPlay, pbLoading,
          photoView, progressBar, tvLoading, videoPlayerMain);
    }
    // id still holds the id assigned just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
