/*
 * Gives typed access to the anchor info layout's views, which are inflated directly into a
 * caller's parent; that parent is then used as the binding's root. The views include two
 * RecyclerViews, a FlowLayoutView and a CardView. inflate checks the parent, adds the layout's
 * views to it and calls bind on it. bind requires nine views to be present and fails on the first
 * one that is missing.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzhomeui.R;
import com.ui.view.FlowLayoutView;

import java.util.Objects;

public final class AnchorInfoLayoutBinding implements ViewBinding {
  /**
   * Holds the parent container when the binding comes from inflate, not a view declared in the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView albumRecyclerView;

  @NonNull
  public final FlowLayoutView labelFlowView;

  @NonNull
  public final RecyclerView rcAnchorImg;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvAnchorId;

  @NonNull
  public final TextView tvAnchorProfile;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final CardView videoContainer;

  private AnchorInfoLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView albumRecyclerView, @NonNull FlowLayoutView labelFlowView,
      @NonNull RecyclerView rcAnchorImg, @NonNull TextView tvAlbumTitle,
      @NonNull TextView tvAnchorId, @NonNull TextView tvAnchorProfile,
      @NonNull TextView tvFansCount, @NonNull TextView tvLabelTitle,
      @NonNull CardView videoContainer) {
    this.rootView = rootView;
    this.albumRecyclerView = albumRecyclerView;
    this.labelFlowView = labelFlowView;
    this.rcAnchorImg = rcAnchorImg;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvAnchorId = tvAnchorId;
    this.tvAnchorProfile = tvAnchorProfile;
    this.tvFansCount = tvFansCount;
    this.tvLabelTitle = tvLabelTitle;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, before the inflater runs, because the bound root is the
    // parent itself.
    Objects.requireNonNull(parent, "parent");
    // Attaches to the parent because a non-null parent is passed with no attach flag.
    inflater.inflate(R.layout.anchor_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AnchorInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Leaving the block by break keeps id at the ID that returned null; e.g. a missing tvAnchorId
    // means the four lookups before it succeeded and the rest are skipped.
    missingId: {
      id = R.id.albumRecyclerView;
      // Searches the descendants of rootView; if rootView is not a ViewGroup, nothing can be found
      // and the first lookup already fails.
      RecyclerView albumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (albumRecyclerView == null) {
        break missingId;
      }

      id = R.id.labelFlowView;
      FlowLayoutView labelFlowView = ViewBindings.findChildViewById(rootView, id);
      if (labelFlowView == null) {
        break missingId;
      }

      id = R.id.rc_anchor_img;
      RecyclerView rcAnchorImg = ViewBindings.findChildViewById(rootView, id);
      if (rcAnchorImg == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tvAnchorId;
      TextView tvAnchorId = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorId == null) {
        break missingId;
      }

      id = R.id.tvAnchorProfile;
      TextView tvAnchorProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorProfile == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      CardView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // All nine views were found, so every argument is non-null.
      return new AnchorInfoLayoutBinding(rootView, albumRecyclerView, labelFlowView, rcAnchorImg,
          tvAlbumTitle, tvAnchorId, tvAnchorProfile, tvFansCount, tvLabelTitle, videoContainer);
    }
    // Converts the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
