/*
 * Binds the views of the dialog_message_more_func layout, rooted in a LinearLayoutCompat. inflate
 * inflates it and hands the root to bind, which finds five required children by ID in order and
 * stores them through the private constructor. bind throws at the first one missing, so a returned
 * binding has every field set.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzimkit.R;

public final class DialogMessageMoreFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView deleteHistoryBtn;

  @NonNull
  public final AppCompatImageView imageSwitch;

  /**
   * Typed as a LinearLayoutCompat; the iv_top_switch lookup in bind must find a view of that
   * class, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat ivTopSwitch;

  @NonNull
  public final TextView tvDisturb;

  private DialogMessageMoreFuncBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView cancelBtn, @NonNull TextView deleteHistoryBtn,
      @NonNull AppCompatImageView imageSwitch, @NonNull LinearLayoutCompat ivTopSwitch,
      @NonNull TextView tvDisturb) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteHistoryBtn = deleteHistoryBtn;
    this.imageSwitch = imageSwitch;
    this.ivTopSwitch = ivTopSwitch;
    this.tvDisturb = tvDisturb;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageMoreFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageMoreFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout itself is returned for binding; adding it to parent
    // happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message_more_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageMoreFuncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so a break leaves it naming the absent view; if image_switch is
    // missing, iv_top_switch and tv_disturb are not searched and the error names image_switch.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.delete_history_btn;
      TextView deleteHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistoryBtn == null) {
        break missingId;
      }

      id = R.id.image_switch;
      AppCompatImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.iv_top_switch;
      LinearLayoutCompat ivTopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSwitch == null) {
        break missingId;
      }

      id = R.id.tv_disturb;
      TextView tvDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvDisturb == null) {
        break missingId;
      }

      // Only reached when all five views were found; the cast needs the layout root to be a
      // LinearLayoutCompat.
      return new DialogMessageMoreFuncBinding((LinearLayoutCompat) rootView, cancelBtn,
          deleteHistoryBtn, imageSwitch, ivTopSwitch, tvDisturb);
    }
    // getResourceName makes the integer id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
