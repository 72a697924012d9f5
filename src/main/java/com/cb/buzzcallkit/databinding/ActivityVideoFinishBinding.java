/*
 * Binds the activity_video_finish layout, a ConstraintLayout root with sixteen named views: two
 * ConstraintLayout sections, a CardView, a rounded avatar image, an AppCompatImageView, a
 * LinearLayout, two ImageView buttons, a RecyclerView and six TextViews. The inflate overloads
 * create the tree and pass it to bind, which resolves fifteen of those views by id in declaration
 * order and takes the remaining one, llVideoFinishRoot, from the root itself. Any missing view
 * aborts binding with a NullPointerException naming that view, so the layout and this class must
 * keep the same ids.
 */
package com.cb.buzzcallkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzcallkit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityVideoFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout callBalanceLayout;

  @NonNull
  public final ConstraintLayout callScoreLayout;

  /**
   * Typed as a CardView, so the view with id fl_duration must be a CardView or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final CardView flDuration;

  @NonNull
  public final RoundedImageView ivAvatarFinish;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final LinearLayout llMid;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout llVideoFinishRoot;

  @NonNull
  public final ImageView scoreDislikeBtn;

  @NonNull
  public final ImageView scoreLikeBtn;

  @NonNull
  public final RecyclerView scoreTextRecycler;

  @NonNull
  public final TextView scoreTitleTv;

  @NonNull
  public final TextView tvFinishConfirm;

  @NonNull
  public final TextView tvVideoBalance;

  @NonNull
  public final TextView tvVideoConsumed;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView userNameTv;

  private ActivityVideoFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callBalanceLayout, @NonNull ConstraintLayout callScoreLayout,
      @NonNull CardView flDuration, @NonNull RoundedImageView ivAvatarFinish,
      @NonNull AppCompatImageView ivLevel, @NonNull LinearLayout llMid,
      @NonNull ConstraintLayout llVideoFinishRoot, @NonNull ImageView scoreDislikeBtn,
      @NonNull ImageView scoreLikeBtn, @NonNull RecyclerView scoreTextRecycler,
      @NonNull TextView scoreTitleTv, @NonNull TextView tvFinishConfirm,
      @NonNull TextView tvVideoBalance, @NonNull TextView tvVideoConsumed,
      @NonNull TextView tvVideoDuration, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.callBalanceLayout = callBalanceLayout;
    this.callScoreLayout = callScoreLayout;
    this.flDuration = flDuration;
    this.ivAvatarFinish = ivAvatarFinish;
    this.ivLevel = ivLevel;
    this.llMid = llMid;
    this.llVideoFinishRoot = llVideoFinishRoot;
    this.scoreDislikeBtn = scoreDislikeBtn;
    this.scoreLikeBtn = scoreLikeBtn;
    this.scoreTextRecycler = scoreTextRecycler;
    this.scoreTitleTv = scoreTitleTv;
    this.tvFinishConfirm = tvFinishConfirm;
    this.tvVideoBalance = tvVideoBalance;
    this.tvVideoConsumed = tvVideoConsumed;
    this.tvVideoDuration = tvVideoDuration;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from call_balance_layout to user_name_tv; each sets id first, so a break leaves
    // id on the first view that was not found.
    missingId: {
      id = R.id.call_balance_layout;
      ConstraintLayout callBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (callBalanceLayout == null) {
        break missingId;
      }

      id = R.id.call_score_layout;
      ConstraintLayout callScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (callScoreLayout == null) {
        break missingId;
      }

      id = R.id.fl_duration;
      CardView flDuration = ViewBindings.findChildViewById(rootView, id);
      if (flDuration == null) {
        break missingId;
      }

      id = R.id.iv_avatar_finish;
      RoundedImageView ivAvatarFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFinish == null) {
        break missingId;
      }

      id = R.id.iv_level;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_mid;
      LinearLayout llMid = ViewBindings.findChildViewById(rootView, id);
      if (llMid == null) {
        break missingId;
      }

      // The root is reused as llVideoFinishRoot with no lookup, so id is not changed here; if
      // score_dislike_btn were then missing, id would already have moved on to that view, and no
      // break can report the root itself.
      ConstraintLayout llVideoFinishRoot = (ConstraintLayout) rootView;

      id = R.id.score_dislike_btn;
      ImageView scoreDislikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (scoreDislikeBtn == null) {
        break missingId;
      }

      id = R.id.score_like_btn;
      ImageView scoreLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (scoreLikeBtn == null) {
        break missingId;
      }

      id = R.id.score_text_recycler;
      RecyclerView scoreTextRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextRecycler == null) {
        break missingId;
      }

      id = R.id.score_title_tv;
      TextView scoreTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_finish_confirm;
      TextView tvFinishConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishConfirm == null) {
        break missingId;
      }

      id = R.id.tv_video_balance;
      TextView tvVideoBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBalance == null) {
        break missingId;
      }

      id = R.id.tv_video_consumed;
      TextView tvVideoConsumed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoConsumed == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // All fifteen looked-up views are non-null at this point, matching the NonNull fields; the
      // root is cast again for the rootView field.
      return new ActivityVideoFinishBinding((ConstraintLayout) rootView, callBalanceLayout,
          callScoreLayout, flDuration, ivAvatarFinish, ivLevel, llMid, llVideoFinishRoot,
          scoreDislikeBtn, scoreLikeBtn, scoreTextRecycler, scoreTitleTv, tvFinishConfirm,
          tvVideoBalance, tvVideoConsumed, tvVideoDuration, userNameTv);
    }
    // Reached only via a break, where id always holds the last assigned lookup id; getResourceName
    // turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
