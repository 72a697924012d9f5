/*
 * Binds main_bottom_layout's CardView, four Lottie animation views, four RelativeLayouts and a
 * TextView to public fields. The layout is inflated straight into a caller's parent, and that
 * parent, not a view of the layout, becomes the root. bind() then looks up all ten ids below it
 * and throws a NullPointerException naming the first one missing. Because the root is whatever
 * container was given, it is kept as a plain View and never cast, and there is no inflate overload
 * without a parent.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cb.buzzhomeui.R;
import java.util.Objects;

/**
 * Holds the views of main_bottom_layout, a merge layout: its views are looked up under the parent it was
 * inflated into, which becomes the root.
 */
public final class MainBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView bottomCardView;

  @NonNull
  public final LottieAnimationView lottieViewConstellation;

  @NonNull
  public final LottieAnimationView lottieViewHome;

  @NonNull
  public final LottieAnimationView lottieViewMessage;

  @NonNull
  public final LottieAnimationView lottieViewMine;

  @NonNull
  public final RelativeLayout rlConstellation;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final TextView tvNewMessageCount;

  private MainBottomLayoutBinding(@NonNull View rootView, @NonNull CardView bottomCardView, @NonNull LottieAnimationView lottieViewConstellation, @NonNull LottieAnimationView lottieViewHome, @NonNull LottieAnimationView lottieViewMessage, @NonNull LottieAnimationView lottieViewMine, @NonNull RelativeLayout rlConstellation, @NonNull RelativeLayout rlHome, @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlMine, @NonNull TextView tvNewMessageCount) {
    this.rootView = rootView;
    this.bottomCardView = bottomCardView;
    this.lottieViewConstellation = lottieViewConstellation;
    this.lottieViewHome = lottieViewHome;
    this.lottieViewMessage = lottieViewMessage;
    this.lottieViewMine = lottieViewMine;
    this.rlConstellation = rlConstellation;
    this.rlHome = rlHome;
    this.rlMessage = rlMessage;
    this.rlMine = rlMine;
    this.tvNewMessageCount = tvNewMessageCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate() or the view passed to bind(), not a view from this
    // layout's resource.
    return rootView;
  }

  @NonNull
  public static MainBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked before inflating, since a merge layout has no root of its own to return without a
    // parent; a null parent throws NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated children directly to parent; calling this
    // again on the same parent adds a second set of children there.
    inflater.inflate(R.layout.main_bottom_layout, parent);
    // bind() receives the parent because the inflated children have no common root of their own.
    return bind(parent);
  }

  @NonNull
  public static MainBottomLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The root is only known as a View, so every lookup goes through findChildViewById below it,
      // in the order the fields are declared.
      id = R.id.bottom_card_view;
      CardView bottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView == null) {
        break missingId;
      }

      id = R.id.lottieView_constellation;
      LottieAnimationView lottieViewConstellation = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewConstellation == null) {
        break missingId;
      }

      id = R.id.lottieView_home;
      LottieAnimationView lottieViewHome = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewHome == null) {
        break missingId;
      }

      id = R.id.lottieView_message;
      LottieAnimationView lottieViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewMessage == null) {
        break missingId;
      }

      id = R.id.lottieView_mine;
      LottieAnimationView lottieViewMine = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewMine == null) {
        break missingId;
      }

      id = R.id.rl_constellation;
      RelativeLayout rlConstellation = ViewBindings.findChildViewById(rootView, id);
      if (rlConstellation == null) {
        break missingId;
      }

      id = R.id.rl_home;
      RelativeLayout rlHome = ViewBindings.findChildViewById(rootView, id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_mine;
      RelativeLayout rlMine = ViewBindings.findChildViewById(rootView, id);
      if (rlMine == null) {
        break missingId;
      }

      // Example: if only tv_new_message_count is absent, the nine earlier lookups succeed, id ends
      // as R.id.tv_new_message_count, and that name is reported.
      id = R.id.tv_new_message_count;
      TextView tvNewMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessageCount == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View whose descendants carry all ten ids can be bound,
      // whether or not inflate() created them.
      return new MainBottomLayoutBinding(rootView, bottomCardView, lottieViewConstellation, lottieViewHome, lottieViewMessage, lottieViewMine, rlConstellation, rlHome, rlMessage, rlMine, tvNewMessageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
