/*
 * Holds direct references to the views of the dialog_intimacy_explain_new layout so callers use
 * fields instead of repeated ID lookups. Both inflate overloads inflate that layout and hand its
 * root to bind. bind finds each of twenty-three required child views by ID and passes them, with
 * the root, to the private constructor. It stops at the first view it cannot find and throws, so
 * any binding it returns has every field filled. All fields are final and set once, so they keep
 * pointing at the views found at bind time.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzimkit.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 亲密度说明窗口
 */
public final class DialogIntimacyExplainNewBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and reached only through getRoot, as the ViewBinding
     * interface expects.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is a descendant of rootView matched by its layout ID in bind; none is ever
     * null, since bind throws rather than build a binding with a view absent.
     */
    @NonNull
    public final ConstraintLayout cslContent;

    /**
     * flStar1 to flStar4, like llStar1 to llStar4 and tvIntimacyLevel1 to tvIntimacyLevel4, form a
     * numbered set of four with one ID per member, so growing or shrinking a set means changing
     * the field, constructor parameter and bind lookup for each member together.
     */
    @NonNull
    public final FrameLayout flStar1;

    @NonNull
    public final FrameLayout flStar2;

    @NonNull
    public final FrameLayout flStar3;

    @NonNull
    public final FrameLayout flStar4;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTopImg;

    /**
     * line1 to line3 are a set of three, one fewer than the star and level sets.
     */
    @NonNull
    public final ImageView line1;

    @NonNull
    public final ImageView line2;

    @NonNull
    public final ImageView line3;

    @NonNull
    public final LinearLayoutCompat llStar1;

    @NonNull
    public final LinearLayoutCompat llStar2;

    @NonNull
    public final LinearLayoutCompat llStar3;

    @NonNull
    public final LinearLayoutCompat llStar4;

    /**
     * Bound to R.id.recycler_view; selfAvatarImg and userAvatarImg likewise use the underscore IDs
     * self_avatar_img and user_avatar_img, while the other fields share their ID's spelling.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RoundedImageView selfAvatarImg;

    @NonNull
    public final TextView tvIntimacyDesc;

    @NonNull
    public final TextView tvIntimacyLevel1;

    @NonNull
    public final TextView tvIntimacyLevel2;

    @NonNull
    public final TextView tvIntimacyLevel3;

    @NonNull
    public final TextView tvIntimacyLevel4;

    @NonNull
    public final TextView tvIntimacyValue;

    @NonNull
    public final RoundedImageView userAvatarImg;

    /**
     * Private, so a binding can only come from inflate or bind, which have already checked every
     * argument; it only stores the references.
     */
    private DialogIntimacyExplainNewBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout cslContent, @NonNull FrameLayout flStar1, @NonNull FrameLayout flStar2,
                                            @NonNull FrameLayout flStar3, @NonNull FrameLayout flStar4, @NonNull ImageView ivClose,
                                            @NonNull ImageView ivTopImg, @NonNull ImageView line1, @NonNull ImageView line2,
                                            @NonNull ImageView line3, @NonNull LinearLayoutCompat llStar1,
                                            @NonNull LinearLayoutCompat llStar2, @NonNull LinearLayoutCompat llStar3,
                                            @NonNull LinearLayoutCompat llStar4, @NonNull RecyclerView recyclerView,
                                            @NonNull RoundedImageView selfAvatarImg, @NonNull TextView tvIntimacyDesc,
                                            @NonNull TextView tvIntimacyLevel1, @NonNull TextView tvIntimacyLevel2,
                                            @NonNull TextView tvIntimacyLevel3, @NonNull TextView tvIntimacyLevel4,
                                            @NonNull TextView tvIntimacyValue, @NonNull RoundedImageView userAvatarImg) {
        this.rootView = rootView;
        this.cslContent = cslContent;
        this.flStar1 = flStar1;
        this.flStar2 = flStar2;
        this.flStar3 = flStar3;
        this.flStar4 = flStar4;
        this.ivClose = ivClose;
        this.ivTopImg = ivTopImg;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.llStar1 = llStar1;
        this.llStar2 = llStar2;
        this.llStar3 = llStar3;
        this.llStar4 = llStar4;
        this.recyclerView = recyclerView;
        this.selfAvatarImg = selfAvatarImg;
        this.tvIntimacyDesc = tvIntimacyDesc;
        this.tvIntimacyLevel1 = tvIntimacyLevel1;
        this.tvIntimacyLevel2 = tvIntimacyLevel2;
        this.tvIntimacyLevel3 = tvIntimacyLevel3;
        this.tvIntimacyLevel4 = tvIntimacyLevel4;
        this.tvIntimacyValue = tvIntimacyValue;
        this.userAvatarImg = userAvatarImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left unattached and its layout_ attributes produce
     * no layout params until the caller adds it to a container.
     */
    @NonNull
    public static DialogIntimacyExplainNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIntimacyExplainNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true LayoutInflater returns parent rather
        // than the inflated layout, and bind would then search and cast the wrong view; parent is
        // still passed so the root gets layout params built from its layout_ attributes.
        View root = inflater.inflate(R.layout.dialog_intimacy_explain_new, parent, false);
        // Attaching happens by hand after inflation, which needs a non-null parent whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes a view already inflated from this layout; rootView must be a ConstraintLayout, or the
     * cast before the constructor throws ClassCastException.
     */
    @NonNull
    public static DialogIntimacyExplainNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the ID in id before its lookup, so a null result that breaks out of
        // this block leaves id naming the absent view. Lookups run in the order shown and the
        // first miss ends them: if flStar2 is absent, id holds R.id.flStar2, flStar3 onward are
        // never searched and the exception names flStar2.
        missingId:
        {
            id = R.id.cslContent;
            // A found view of a different class than the declared local type fails at this
            // assignment with ClassCastException, not with the missing-view exception below.
            ConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
            if (cslContent == null) {
                break missingId;
            }

            id = R.id.flStar1;
            FrameLayout flStar1 = ViewBindings.findChildViewById(rootView, id);
            if (flStar1 == null) {
                break missingId;
            }

            id = R.id.flStar2;
            FrameLayout flStar2 = ViewBindings.findChildViewById(rootView, id);
            if (flStar2 == null) {
                break missingId;
            }

            id = R.id.flStar3;
            FrameLayout flStar3 = ViewBindings.findChildViewById(rootView, id);
            if (flStar3 == null) {
                break missingId;
            }

            id = R.id.flStar4;
            FrameLayout flStar4 = ViewBindings.findChildViewById(rootView, id);
            if (flStar4 == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivTopImg;
            ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopImg == null) {
                break missingId;
            }

            id = R.id.line1;
            ImageView line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            ImageView line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            ImageView line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.llStar1;
            LinearLayoutCompat llStar1 = ViewBindings.findChildViewById(rootView, id);
            if (llStar1 == null) {
                break missingId;
            }

            id = R.id.llStar2;
            LinearLayoutCompat llStar2 = ViewBindings.findChildViewById(rootView, id);
            if (llStar2 == null) {
                break missingId;
            }

            id = R.id.llStar3;
            LinearLayoutCompat llStar3 = ViewBindings.findChildViewById(rootView, id);
            if (llStar3 == null) {
                break missingId;
            }

            id = R.id.llStar4;
            LinearLayoutCompat llStar4 = ViewBindings.findChildViewById(rootView, id);
            if (llStar4 == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.self_avatar_img;
            RoundedImageView selfAvatarImg = ViewBindings.findChildViewById(rootView, id);
            if (selfAvatarImg == null) {
                break missingId;
            }

            id = R.id.tvIntimacyDesc;
            TextView tvIntimacyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimacyDesc == null) {
                break missingId;
            }

            id = R.id.tvIntimacyLevel1;
            TextView tvIntimacyLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimacyLevel1 == null) {
                break missingId;
            }

            id = R.id.tvIntimacyLevel2;
            TextView tvIntimacyLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimacyLevel2 == null) {
                break missingId;
            }

            id = R.id.tvIntimacyLevel3;
            TextView tvIntimacyLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimacyLevel3 == null) {
                break missingId;
            }

            id = R.id.tvIntimacyLevel4;
            TextView tvIntimacyLevel4 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimacyLevel4 == null) {
                break missingId;
            }

            id = R.id.tvIntimacyValue;
            TextView tvIntimacyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimacyValue == null) {
                break missingId;
            }

            id = R.id.user_avatar_img;
            RoundedImageView userAvatarImg = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarImg == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups found their view.
            return new DialogIntimacyExplainNewBinding((ConstraintLayout) rootView, cslContent, flStar1,
                    flStar2, flStar3, flStar4, ivClose, ivTopImg, line1, line2, line3, llStar1, llStar2,
                    llStar3, llStar4, recyclerView, selfAvatarImg, tvIntimacyDesc, tvIntimacyLevel1,
                    tvIntimacyLevel2, tvIntimacyLevel3, tvIntimacyLevel4, tvIntimacyValue, userAvatarImg);
        }
        // Reached only through a break; getResourceName turns the integer id into its full
        // package:type/entry name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, and no partly filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
