/*
 * Wraps one inflated calling-screen layout and hands its child views to callers as typed, non-null
 * fields. A caller gets an instance from either inflate overload, which inflates the layout
 * resource and then hands the root to bind, or by calling bind directly on a root it already
 * holds. bind looks each child up by id in a fixed order and builds the object only when all of
 * them are found. If any lookup fails, no object is built and an exception names the first missing
 * id. After construction nothing is looked up again, so the fields keep pointing at the views
 * found at bind time.
 */
package com.cb.buzzcallkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.buzzcallkit.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ui.view.BroadcastView;
import com.ui.view.gift.GiftLayout;
import com.ui.view.video.EmptyControlVideo;

/**
 * Holds 37 child views plus the root, all final, so an instance is immutable once built and is
 * tied to the one view tree it was bound against.
 */
public final class LayoutCallingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root to ConstraintLayout before it
   * gets here, so a root of another class fails with ClassCastException rather than producing an
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below, this is set only from a lookup that bind has already
   * checked for null, so callers can use it without a null test for as long as they hold the
   * instance.
   */
  @NonNull
  public final BroadcastView broadcastView;

  @NonNull
  public final TextView callTimeTv;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ConstraintLayout cslProgramLayout;

  @NonNull
  public final ConstraintLayout cslUnlockProLayout;

  @NonNull
  public final EditText etMessageInput;

  @NonNull
  public final ImageView flCloseCarmer;

  @NonNull
  public final ImageView flMike;

  @NonNull
  public final FrameLayout flRemoteView;

  @NonNull
  public final ImageView flSwitchCamera;

  @NonNull
  public final RelativeLayout freeTimeLayout;

  @NonNull
  public final GiftLayout giftLayout;

  @NonNull
  public final ImageView ivCallClose;

  @NonNull
  public final ImageView ivCallReport;

  @NonNull
  public final ImageView ivMessageEmoji;

  @NonNull
  public final ImageView ivMessageSend;

  @NonNull
  public final ImageView ivVideoGift;

  @NonNull
  public final LottieAnimationView ivVideoProgram;

  @NonNull
  public final LottieAnimationView likeImg;

  @NonNull
  public final LinearLayout llMessageBox;

  @NonNull
  public final FrameLayout localViewLayout;

  @NonNull
  public final RelativeLayout receiveLikeLayout;

  @NonNull
  public final TextView receiveLikeTv;

  @NonNull
  public final RoundedImageView rivProgramUnlockIv;

  @NonNull
  public final RoundedImageView rivProgramUserAvatar;

  @NonNull
  public final RelativeLayout sendLikeLayout;

  @NonNull
  public final LottieAnimationView sendLikeLottieImg;

  @NonNull
  public final TextView sendLikeLottieTv;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvLeftTimePay;

  @NonNull
  public final TextView tvNoMoney;

  @NonNull
  public final TextView tvProdramDiamonds;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvProgramUnlockName;

  @NonNull
  public final TextView tvProgramUnlockTxt;

  @NonNull
  public final TextView tvProgramUserName;

  @NonNull
  public final EmptyControlVideo videoPlayer;

  /**
   * Private, so bind is the only caller and every instance has passed all of bind's checks. Many
   * parameters share a type (TextView, ImageView, RelativeLayout), so a swapped argument in bind
   * would still compile but would silently wire one view into another's field; the argument list
   * in bind must keep exactly this order.
   */
  private LayoutCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BroadcastView broadcastView, @NonNull TextView callTimeTv,
      @NonNull RecyclerView chatRecyclerView, @NonNull ConstraintLayout cslProgramLayout,
      @NonNull ConstraintLayout cslUnlockProLayout, @NonNull EditText etMessageInput,
      @NonNull ImageView flCloseCarmer, @NonNull ImageView flMike,
      @NonNull FrameLayout flRemoteView, @NonNull ImageView flSwitchCamera,
      @NonNull RelativeLayout freeTimeLayout, @NonNull GiftLayout giftLayout,
      @NonNull ImageView ivCallClose, @NonNull ImageView ivCallReport,
      @NonNull ImageView ivMessageEmoji, @NonNull ImageView ivMessageSend,
      @NonNull ImageView ivVideoGift, @NonNull LottieAnimationView ivVideoProgram,
      @NonNull LottieAnimationView likeImg, @NonNull LinearLayout llMessageBox,
      @NonNull FrameLayout localViewLayout, @NonNull RelativeLayout receiveLikeLayout,
      @NonNull TextView receiveLikeTv, @NonNull RoundedImageView rivProgramUnlockIv,
      @NonNull RoundedImageView rivProgramUserAvatar, @NonNull RelativeLayout sendLikeLayout,
      @NonNull LottieAnimationView sendLikeLottieImg, @NonNull TextView sendLikeLottieTv,
      @NonNull TextView tvLeftTime, @NonNull TextView tvLeftTimePay, @NonNull TextView tvNoMoney,
      @NonNull TextView tvProdramDiamonds, @NonNull TextView tvProgramName,
      @NonNull TextView tvProgramUnlockName, @NonNull TextView tvProgramUnlockTxt,
      @NonNull TextView tvProgramUserName, @NonNull EmptyControlVideo videoPlayer) {
    // Only stores references; no view is read or changed here, so building the object has no
    // effect on the layout.
    this.rootView = rootView;
    this.broadcastView = broadcastView;
    this.callTimeTv = callTimeTv;
    this.chatRecyclerView = chatRecyclerView;
    this.cslProgramLayout = cslProgramLayout;
    this.cslUnlockProLayout = cslUnlockProLayout;
    this.etMessageInput = etMessageInput;
    this.flCloseCarmer = flCloseCarmer;
    this.flMike = flMike;
    this.flRemoteView = flRemoteView;
    this.flSwitchCamera = flSwitchCamera;
    this.freeTimeLayout = freeTimeLayout;
    this.giftLayout = giftLayout;
    this.ivCallClose = ivCallClose;
    this.ivCallReport = ivCallReport;
    this.ivMessageEmoji = ivMessageEmoji;
    this.ivMessageSend = ivMessageSend;
    this.ivVideoGift = ivVideoGift;
    this.ivVideoProgram = ivVideoProgram;
    this.likeImg = likeImg;
    this.llMessageBox = llMessageBox;
    this.localViewLayout = localViewLayout;
    this.receiveLikeLayout = receiveLikeLayout;
    this.receiveLikeTv = receiveLikeTv;
    this.rivProgramUnlockIv = rivProgramUnlockIv;
    this.rivProgramUserAvatar = rivProgramUserAvatar;
    this.sendLikeLayout = sendLikeLayout;
    this.sendLikeLottieImg = sendLikeLottieImg;
    this.sendLikeLottieTv = sendLikeLottieTv;
    this.tvLeftTime = tvLeftTime;
    this.tvLeftTimePay = tvLeftTimePay;
    this.tvNoMoney = tvNoMoney;
    this.tvProdramDiamonds = tvProdramDiamonds;
    this.tvProgramName = tvProgramName;
    this.tvProgramUnlockName = tvProgramUnlockName;
    this.tvProgramUnlockTxt = tvProgramUnlockTxt;
    this.tvProgramUserName = tvProgramUserName;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Returns the same root object that bind received, not a copy, so what the caller attaches to a
   * window or parent is the tree these fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params for the root;
   * the root's own layout attributes that need a parent are then not applied until some later
   * addView supplies params.
   */
  @NonNull
  public static LayoutCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method itself calls addView
   * on it.
   */
  @NonNull
  public static LayoutCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the inflater can
    // create matching layout params for the root, and attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.layout_calling, parent, false);
    // Adding here rather than through the inflater means the root itself is what gets returned to
    // bind, and not the parent as an inflater attach would return.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check the children; bind does, so a layout lacking a required id
    // fails here with the exception that bind throws.
    return bind(root);
  }

  /**
   * Resolves every required child of an existing root. The result depends only on the tree under
   * rootView: the same root bound twice yields two objects with the same view references.
   */
  @NonNull
  public static LayoutCallingBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that was just missing,
    // which the code after the block turns into the error text.
    int id;
    // A break from anywhere inside this labeled block skips the return and lands on the throw, so
    // reaching the end of the block without returning always means a lookup failed.
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, if both call_time_tv
      // and video_player were absent, only call_time_tv would be named, because its check comes
      // second and the later one never runs.
      id = R.id.broadcastView;
      // The lookup searches among the root's descendants, so the root's own id cannot satisfy it.
      // The declared type comes from this assignment, so a view that exists under the id but has
      // another class fails with ClassCastException here rather than with the missing-id message.
      BroadcastView broadcastView = ViewBindings.findChildViewById(rootView, id);
      if (broadcastView == null) {
        break missingId;
      }

      id = R.id.call_time_tv;
      TextView callTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (callTimeTv == null) {
        break missingId;
      }

      id = R.id.chat_recyclerView;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.cslProgramLayout;
      ConstraintLayout cslProgramLayout = ViewBindings.findChildViewById(rootView, id);
      if (cslProgramLayout == null) {
        break missingId;
      }

      id = R.id.cslUnlockProLayout;
      ConstraintLayout cslUnlockProLayout = ViewBindings.findChildViewById(rootView, id);
      if (cslUnlockProLayout == null) {
        break missingId;
      }

      id = R.id.et_message_input;
      EditText etMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (etMessageInput == null) {
        break missingId;
      }

      id = R.id.fl_close_carmer;
      ImageView flCloseCarmer = ViewBindings.findChildViewById(rootView, id);
      if (flCloseCarmer == null) {
        break missingId;
      }

      id = R.id.fl_mike;
      ImageView flMike = ViewBindings.findChildViewById(rootView, id);
      if (flMike == null) {
        break missingId;
      }

      id = R.id.fl_remote_view;
      FrameLayout flRemoteView = ViewBindings.findChildViewById(rootView, id);
      if (flRemoteView == null) {
        break missingId;
      }

      id = R.id.fl_switch_camera;
      ImageView flSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchCamera == null) {
        break missingId;
      }

      id = R.id.free_time_layout;
      RelativeLayout freeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeTimeLayout == null) {
        break missingId;
      }

      // A null here stops binding even though every earlier lookup succeeded; views already found
      // are dropped and no partial object is returned.
      id = R.id.giftLayout;
      GiftLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.iv_call_close;
      ImageView ivCallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCallClose == null) {
        break missingId;
      }

      id = R.id.iv_call_report;
      ImageView ivCallReport = ViewBindings.findChildViewById(rootView, id);
      if (ivCallReport == null) {
        break missingId;
      }

      id = R.id.iv_message_emoji;
      ImageView ivMessageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageEmoji == null) {
        break missingId;
      }

      id = R.id.iv_message_send;
      ImageView ivMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSend == null) {
        break missingId;
      }

      id = R.id.iv_video_gift;
      ImageView ivVideoGift = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoGift == null) {
        break missingId;
      }

      id = R.id.iv_video_program;
      LottieAnimationView ivVideoProgram = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoProgram == null) {
        break missingId;
      }

      id = R.id.like_img;
      LottieAnimationView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.ll_message_box;
      LinearLayout llMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (llMessageBox == null) {
        break missingId;
      }

      id = R.id.local_view_layout;
      FrameLayout localViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (localViewLayout == null) {
        break missingId;
      }

      id = R.id.receive_like_layout;
      RelativeLayout receiveLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveLikeLayout == null) {
        break missingId;
      }

      id = R.id.receive_like_tv;
      TextView receiveLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveLikeTv == null) {
        break missingId;
      }

      id = R.id.rivProgramUnlockIv;
      RoundedImageView rivProgramUnlockIv = ViewBindings.findChildViewById(rootView, id);
      if (rivProgramUnlockIv == null) {
        break missingId;
      }

      id = R.id.rivProgramUserAvatar;
      RoundedImageView rivProgramUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivProgramUserAvatar == null) {
        break missingId;
      }

      id = R.id.send_like_layout;
      RelativeLayout sendLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLikeLayout == null) {
        break missingId;
      }

      id = R.id.send_like_lottie_img;
      LottieAnimationView sendLikeLottieImg = ViewBindings.findChildViewById(rootView, id);
      if (sendLikeLottieImg == null) {
        break missingId;
      }

      id = R.id.send_like_lottie_tv;
      TextView sendLikeLottieTv = ViewBindings.findChildViewById(rootView, id);
      if (sendLikeLottieTv == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_left_time_pay;
      TextView tvLeftTimePay = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTimePay == null) {
        break missingId;
      }

      id = R.id.tv_no_money;
      TextView tvNoMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoney == null) {
        break missingId;
      }

      id = R.id.tvProdramDiamonds;
      TextView tvProdramDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvProdramDiamonds == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tvProgramUnlockName;
      TextView tvProgramUnlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramUnlockName == null) {
        break missingId;
      }

      id = R.id.tvProgramUnlockTxt;
      TextView tvProgramUnlockTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramUnlockTxt == null) {
        break missingId;
      }

      id = R.id.tvProgramUserName;
      TextView tvProgramUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramUserName == null) {
        break missingId;
      }

      // The final lookup; getting past this check means every required id was found, and only then
      // is the object built.
      id = R.id.video_player;
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast repeats for the root what the typed lookups do for the children: a root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new LayoutCallingBinding((ConstraintLayout) rootView, broadcastView, callTimeTv,
          chatRecyclerView, cslProgramLayout, cslUnlockProLayout, etMessageInput, flCloseCarmer,
          flMike, flRemoteView, flSwitchCamera, freeTimeLayout, giftLayout, ivCallClose,
          ivCallReport, ivMessageEmoji, ivMessageSend, ivVideoGift, ivVideoProgram, likeImg,
          llMessageBox, localViewLayout, receiveLikeLayout, receiveLikeTv, rivProgramUnlockIv,
          rivProgramUserAvatar, sendLikeLayout, sendLikeLottieImg, sendLikeLottieTv, tvLeftTime,
          tvLeftTimePay, tvNoMoney, tvProdramDiamonds, tvProgramName, tvProgramUnlockName,
          tvProgramUnlockTxt, tvProgramUserName, videoPlayer);
    }
    // getResourceName yields the full name in the form package:type/entry, for example ending in
    // id/call_time_tv, which reads better in a crash log than the raw integer.
    String missingId =
        rootView.getResources().getResourceName(id);
    // The view lookups report a missing view only as a null; this exception turns that null into a
    // failure that names the view, instead of a later null dereference elsewhere.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
