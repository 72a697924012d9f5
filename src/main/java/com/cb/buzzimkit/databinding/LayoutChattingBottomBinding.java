/*
 * Binds the chat input bar views inside a parent that the layout is inflated directly into.
 * inflate attaches the content to the required parent and binds that parent, so the parent becomes
 * the root and each field is a descendant of it. bind looks up every child by id in a fixed order
 * and stops at the first absent one, throwing a NullPointerException that names its resource.
 * Otherwise it hands all of them to the private constructor.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.buzzimkit.R;
import com.cb.widget.audio.AudioRecordView;
import com.vanniktech.emoji.EmojiEditText;

/**
 * {@link ViewBinding} implementation for {@code layout_chatting_bottom.xml}.
 */
public final class LayoutChattingBottomBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate; rootBottom is a separate child found by id beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EmojiEditText etMessageInput;

  @NonNull
  public final ImageView ivAudioImg;

  /**
   * Typed as TextView, so the view with id iv_send must be a TextView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final android.widget.TextView ivSend;

  @NonNull
  public final RelativeLayout llMessageInput;

  @NonNull
  public final AudioRecordView llMessageRecorder;

  @NonNull
  public final ConstraintLayout llMessageType;

  @NonNull
  public final ImageView rlMessageEmoji;

  @NonNull
  public final ImageView rlMessageGift;

  @NonNull
  public final ImageView rlMessageImg;

  @NonNull
  public final LottieAnimationView rlMessageProgram;

  @NonNull
  public final ImageView rlMessageVideo;

  @NonNull
  public final LinearLayout rootBottom;

  private LayoutChattingBottomBinding(@NonNull View rootView, @NonNull EmojiEditText etMessageInput,
      @NonNull ImageView ivAudioImg, @NonNull android.widget.TextView ivSend,
      @NonNull RelativeLayout llMessageInput, @NonNull AudioRecordView llMessageRecorder,
      @NonNull ConstraintLayout llMessageType, @NonNull ImageView rlMessageEmoji,
      @NonNull ImageView rlMessageGift, @NonNull ImageView rlMessageImg,
      @NonNull LottieAnimationView rlMessageProgram, @NonNull ImageView rlMessageVideo,
      @NonNull LinearLayout rootBottom) {
    this.rootView = rootView;
    this.etMessageInput = etMessageInput;
    this.ivAudioImg = ivAudioImg;
    this.ivSend = ivSend;
    this.llMessageInput = llMessageInput;
    this.llMessageRecorder = llMessageRecorder;
    this.llMessageType = llMessageType;
    this.rlMessageEmoji = rlMessageEmoji;
    this.rlMessageGift = rlMessageGift;
    this.rlMessageImg = rlMessageImg;
    this.rlMessageProgram = rlMessageProgram;
    this.rlMessageVideo = rlMessageVideo;
    this.rootBottom = rootBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChattingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, before any inflation work is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent to this overload attaches the inflated views to it directly.
    inflater.inflate(R.layout.layout_chatting_bottom, parent);
    // The parent, not the inflated content, is bound, so getRoot returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static LayoutChattingBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // A break here skips the constructor call and lands on the throw, carrying the id of the
    // lookup that failed.
    missingId: {
      id = R.id.et_message_input;
      // Checked first, so a missing input field is the one reported even when later views are also
      // absent.
      EmojiEditText etMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (etMessageInput == null) {
        break missingId;
      }

      id = R.id.iv_audio_img;
      ImageView ivAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioImg == null) {
        break missingId;
      }

      id = R.id.iv_send;
      android.widget.TextView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_message_input;
      RelativeLayout llMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (llMessageInput == null) {
        break missingId;
      }

      id = R.id.ll_message_recorder;
      // Same lookup for a custom view class; only its class and id must match, as with the
      // platform views.
      AudioRecordView llMessageRecorder = ViewBindings.findChildViewById(rootView, id);
      if (llMessageRecorder == null) {
        break missingId;
      }

      id = R.id.ll_message_type;
      ConstraintLayout llMessageType = ViewBindings.findChildViewById(rootView, id);
      if (llMessageType == null) {
        break missingId;
      }

      id = R.id.rl_message_emoji;
      ImageView rlMessageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageEmoji == null) {
        break missingId;
      }

      id = R.id.rl_message_gift;
      ImageView rlMessageGift = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageGift == null) {
        break missingId;
      }

      id = R.id.rl_message_img;
      ImageView rlMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageImg == null) {
        break missingId;
      }

      id = R.id.rl_message_program;
      LottieAnimationView rlMessageProgram = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageProgram == null) {
        break missingId;
      }

      id = R.id.rl_message_video;
      ImageView rlMessageVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageVideo == null) {
        break missingId;
      }

      // root_bottom is looked up like any other child, so it must sit beneath rootView, since
      // findChildViewById does not match rootView itself.
      id = R.id.root_bottom;
      LinearLayout rootBottom = ViewBindings.findChildViewById(rootView, id);
      if (rootBottom == null) {
        break missingId;
      }

      return new LayoutChattingBottomBinding((View) rootView, etMessageInput, ivAudioImg, ivSend,
          llMessageInput, llMessageRecorder, llMessageType, rlMessageEmoji, rlMessageGift,
          rlMessageImg, rlMessageProgram, rlMessageVideo, rootBottom);
    }
    // id always holds the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking rl_message_gift but holding every earlier view yields a
    // message ending in the resource name for id/rl_message_gift.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
