/*
 * View binding for the level screen, inflated from activity_level with a RelativeLayout root. bind
 * finds fifteen child views in a fixed order: cards, layouts, a progress bar, images and several
 * text views. It wraps them with the root in one object, so the screen reads typed fields instead
 * of searching the tree. One missing view aborts binding with a NullPointerException that names
 * the first absent id. Each field's declared type must match what the layout declares, because
 * each lookup result is cast to that type on assignment.
 */
package com.cb.buzzmineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzmineui.R;

public final class ActivityLevelBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type is narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvPro;

  /**
   * The AppCompat fields require the matching layout elements to be AppCompatTextView or
   * AppCompatImageView (or subclasses); a plain TextView there would fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView gradePointTv;

  @NonNull
  public final AppCompatImageView ivImgLevel;

  @NonNull
  public final AppCompatImageView ivLevelTopBg;

  @NonNull
  public final LinearLayout levelEmpiricalLayout;

  @NonNull
  public final LinearLayout levelImgLayout;

  @NonNull
  public final AppCompatTextView levelRuleTv;

  @NonNull
  public final AppCompatTextView levelTv;

  @NonNull
  public final ProgressBar pbLevel;

  /**
   * rlLevel is bound as a ConstraintLayout, so its layout element must be one.
   */
  @NonNull
  public final ConstraintLayout rlLevel;

  @NonNull
  public final AppCompatTextView tvCurLevel;

  @NonNull
  public final AppCompatTextView tvExp;

  @NonNull
  public final AppCompatTextView tvLevelSub;

  @NonNull
  public final AppCompatTextView tvNextLevel;

  /**
   * tvTopUp is a plain TextView, so any TextView subclass in the layout satisfies it, unlike the
   * AppCompatTextView fields above.
   */
  @NonNull
  public final TextView tvTopUp;

  /**
   * Private, so only bind creates instances, and only after all fifteen lookups have succeeded; no
   * field can be null afterwards.
   */
  private ActivityLevelBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvPro,
      @NonNull AppCompatTextView gradePointTv, @NonNull AppCompatImageView ivImgLevel,
      @NonNull AppCompatImageView ivLevelTopBg, @NonNull LinearLayout levelEmpiricalLayout,
      @NonNull LinearLayout levelImgLayout, @NonNull AppCompatTextView levelRuleTv,
      @NonNull AppCompatTextView levelTv, @NonNull ProgressBar pbLevel,
      @NonNull ConstraintLayout rlLevel, @NonNull AppCompatTextView tvCurLevel,
      @NonNull AppCompatTextView tvExp, @NonNull AppCompatTextView tvLevelSub,
      @NonNull AppCompatTextView tvNextLevel, @NonNull TextView tvTopUp) {
    this.rootView = rootView;
    this.cvPro = cvPro;
    this.gradePointTv = gradePointTv;
    this.ivImgLevel = ivImgLevel;
    this.ivLevelTopBg = ivLevelTopBg;
    this.levelEmpiricalLayout = levelEmpiricalLayout;
    this.levelImgLayout = levelImgLayout;
    this.levelRuleTv = levelRuleTv;
    this.levelTv = levelTv;
    this.pbLevel = pbLevel;
    this.rlLevel = rlLevel;
    this.tvCurLevel = tvCurLevel;
    this.tvExp = tvExp;
    this.tvLevelSub = tvLevelSub;
    this.tvNextLevel = tvNextLevel;
    this.tvTopUp = tvTopUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching is done
    // separately so the flag controls it.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from cv_pro to tv_top_up, and each one sets id before searching.
    // A break therefore reports the first missing view: if both tv_exp and tv_top_up are absent,
    // the message names tv_exp.
    missingId: {
      id = R.id.cv_pro;
      // findChildViewById looks only among descendants of rootView, never at rootView itself.
      CardView cvPro = ViewBindings.findChildViewById(rootView, id);
      if (cvPro == null) {
        break missingId;
      }

      id = R.id.grade_point_tv;
      AppCompatTextView gradePointTv = ViewBindings.findChildViewById(rootView, id);
      if (gradePointTv == null) {
        break missingId;
      }

      id = R.id.iv_img_level;
      AppCompatImageView ivImgLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivImgLevel == null) {
        break missingId;
      }

      id = R.id.iv_level_top_bg;
      AppCompatImageView ivLevelTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelTopBg == null) {
        break missingId;
      }

      id = R.id.level_empirical_layout;
      LinearLayout levelEmpiricalLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelEmpiricalLayout == null) {
        break missingId;
      }

      id = R.id.level_img_layout;
      LinearLayout levelImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelImgLayout == null) {
        break missingId;
      }

      id = R.id.level_rule_tv;
      AppCompatTextView levelRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (levelRuleTv == null) {
        break missingId;
      }

      id = R.id.level_tv;
      AppCompatTextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.pb_level;
      // The progress bar is bound as a plain ProgressBar, so any ProgressBar subclass in the
      // layout is accepted.
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.rl_level;
      ConstraintLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.tv_cur_level;
      AppCompatTextView tvCurLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurLevel == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      AppCompatTextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_level_sub;
      AppCompatTextView tvLevelSub = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelSub == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      AppCompatTextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      TextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the root cast throws ClassCastException if
      // activity_level's root is not a RelativeLayout.
      return new ActivityLevelBinding((RelativeLayout) rootView, cvPro, gradePointTv, ivImgLevel,
          ivLevelTopBg, levelEmpiricalLayout, levelImgLayout, levelRuleTv, levelTv, pbLevel, rlLevel,
          tvCurLevel, tvExp, tvLevelSub, tvNextLevel, tvTopUp);
    }
    // getResourceName expands the failing numeric id to package:type/entry form, for example
    // ending in ":id/pb_level", so the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
