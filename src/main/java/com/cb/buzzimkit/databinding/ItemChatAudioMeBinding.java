/*
 * Binds the item_chat_audio_me layout, whose root is a RelativeLayout, to an object holding seven
 * required views. These include the avatar, a send-fail image, an animation image, an inner
 * layout, a progress bar and two text views. inflate creates the tree from the resource and passes
 * it to bind. bind finds each view by id in field order, then returns the holder or throws naming
 * the first missing id.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzimkit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatAudioMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivSendFail;

  @NonNull
  public final ImageView ivVoiceAnim;

  @NonNull
  public final LinearLayout llAudioRoot;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvMessageTime;

  private ItemChatAudioMeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivSendFail,
      @NonNull ImageView ivVoiceAnim, @NonNull LinearLayout llAudioRoot,
      @NonNull ProgressBar pbSending, @NonNull TextView tvAudioDuration,
      @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSendFail = ivSendFail;
    this.ivVoiceAnim = ivVoiceAnim;
    this.llAudioRoot = llAudioRoot;
    this.pbSending = pbSending;
    this.tvAudioDuration = tvAudioDuration;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAudioMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAudioMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does so only when asked. A true
    // attachToParent with a null parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_audio_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAudioMeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A lookup returning null breaks to the throw while id still holds its id. For example, a tree
    // lacking pb_sending passes the first four lookups, then stops with id equal to
    // R.id.pb_sending. tv_audio_duration and tv_message_time are then not searched.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_send_fail;
      ImageView ivSendFail = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFail == null) {
        break missingId;
      }

      id = R.id.iv_voice_anim;
      ImageView ivVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAnim == null) {
        break missingId;
      }

      id = R.id.ll_audio_root;
      LinearLayout llAudioRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAudioRoot == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed. A root that is not a RelativeLayout
      // then throws ClassCastException.
      return new ItemChatAudioMeBinding((RelativeLayout) rootView, ivAvatar, ivSendFail,
          ivVoiceAnim, llAudioRoot, pbSending, tvAudioDuration, tvMessageTime);
    }
    // The numeric id becomes its package:type/name resource name so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
