/*
 * Binds an in-app message notification layout whose root is a FrameLayout holding an avatar, a
 * name, content text and a reply view. Both inflate overloads inflate detached, optionally add the
 * view to the parent and pass it to bind. bind finds the four children by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzimkit.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * {@link ViewBinding} implementation for {@code notification_msg_in_app.xml}.
 */
public final class NotificationMsgInAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatarImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView replyBtn;

  private NotificationMsgInAppBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatarImg, @NonNull TextView contentTv, @NonNull TextView nameTv,
      @NonNull TextView replyBtn) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.contentTv = contentTv;
    this.nameTv = nameTv;
    this.replyBtn = replyBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMsgInAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMsgInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to addView so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.notification_msg_in_app, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMsgInAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Exiting this block by break means one of the four ids was not found under rootView.
    missingId: {
      id = R.id.avatar_img;
      RoundedImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.reply_btn;
      TextView replyBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyBtn == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all four children are found, so a missing child is
      // reported before a root of the wrong class, which throws ClassCastException here.
      return new NotificationMsgInAppBinding((FrameLayout) rootView, avatarImg, contentTv, nameTv,
          replyBtn);
    }
    // Converts the failing id to its package:type/entry name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
