/*
 * Binds the fragment_album_list layout: it inflates or takes an existing root, looks up ten child
 * views by id, and stores them in public fields together with the root. The root appears twice, as
 * rootView and as root, and both hold the same ConstraintLayout. Construction runs inflate, then
 * bind, then the constructor. getRoot delegates to getRootView. Each entry point first checks
 * PatchRedirectCenter under its own index and hands the whole call to a returned redirector.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FragmentAlbumListBinding implements ViewBinding {
    /**
     * Layout root; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView albumBlankImage;

    @NonNull
    public TextView albumBlankTips;

    @NonNull
    public RelativeLayout albumBlankView;

    @NonNull
    public RecyclerView albumSelectList;

    @NonNull
    public ImageView imgClose;

    @NonNull
    public ImageView ivAlbumArrow;

    @NonNull
    public FrameLayout mBottomContainer;

    @NonNull
    public View mDivider;

    @NonNull
    public LinearLayout psRlAlbumBg;

    /**
     * Same object as rootView: bind fills both from the one cast root view, so changes made
     * through either field affect the same layout.
     */
    @NonNull
    public ConstraintLayout root;

    @NonNull
    public TextView tvAlbumTitle;

    public FragmentAlbumListBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView albumBlankImage, @NonNull TextView albumBlankTips,
                                     @NonNull RelativeLayout albumBlankView,
                                     @NonNull RecyclerView albumSelectList, @NonNull ImageView imgClose,
                                     @NonNull ImageView ivAlbumArrow, @NonNull FrameLayout mBottomContainer,
                                     @NonNull View mDivider, @NonNull LinearLayout psRlAlbumBg,
                                     @NonNull ConstraintLayout root, @NonNull TextView tvAlbumTitle) {
        // When a redirector exists, it receives this instance and all twelve arguments, and no
        // field is assigned by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(394, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, albumBlankImage, albumBlankTips, albumBlankView, albumSelectList, imgClose, ivAlbumArrow, mBottomContainer, mDivider, psRlAlbumBg, root, tvAlbumTitle);
            return;
        }
        this.rootView = rootView;
        this.albumBlankImage = albumBlankImage;
        this.albumBlankTips = albumBlankTips;
        this.albumBlankView = albumBlankView;
        this.albumSelectList = albumSelectList;
        this.imgClose = imgClose;
        this.ivAlbumArrow = ivAlbumArrow;
        this.mBottomContainer = mBottomContainer;
        this.mDivider = mDivider;
        this.psRlAlbumBg = psRlAlbumBg;
        this.root = root;
        this.tvAlbumTitle = tvAlbumTitle;
    }

    @NonNull
    public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, then binds.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(394, (short) 3);
        if (redirector != null) {
            return (FragmentAlbumListBinding) redirector.redirect((short) 3, (Object) inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(394, (short) 4);
        if (redirector != null) {
            return (FragmentAlbumListBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot stays false so that the inflated root, not the parent, is returned and
        // handed to bind. Attaching happens only through the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_album_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first of the ten ids with no matching descendant and reports that id. The view
     * must be a ConstraintLayout, because the root itself is cast rather than looked up.
     */
    @NonNull
    public static FragmentAlbumListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(394, (short) 5);
        if (redirector != null) {
            return (FragmentAlbumListBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Each id is stored before its lookup, so a break leaves id naming the view just found
            // missing. If album_select_list is absent, the first three checks pass and the message
            // names album_select_list.
            id = R.id.album_blank_image;
            ImageView albumBlankImage = rootView.findViewById(id);
            if (albumBlankImage == null) {
                break missingId;
            }

            id = R.id.album_blank_tips;
            TextView albumBlankTips = rootView.findViewById(id);
            if (albumBlankTips == null) {
                break missingId;
            }

            id = R.id.album_blank_view;
            RelativeLayout albumBlankView = rootView.findViewById(id);
            if (albumBlankView == null) {
                break missingId;
            }

            id = R.id.album_select_list;
            RecyclerView albumSelectList = rootView.findViewById(id);
            if (albumSelectList == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.iv_album_arrow;
            ImageView ivAlbumArrow = rootView.findViewById(id);
            if (ivAlbumArrow == null) {
                break missingId;
            }

            id = R.id.mBottomContainer;
            FrameLayout mBottomContainer = rootView.findViewById(id);
            if (mBottomContainer == null) {
                break missingId;
            }

            id = R.id.mDivider;
            View mDivider = rootView.findViewById(id);
            if (mDivider == null) {
                break missingId;
            }

            id = R.id.ps_rl_album_bg;
            LinearLayout psRlAlbumBg = rootView.findViewById(id);
            if (psRlAlbumBg == null) {
                break missingId;
            }

            // No lookup happens here; the root itself is used. A root that is not a
            // ConstraintLayout throws ClassCastException at this point, before tv_album_title is
            // checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_album_title;
            TextView tvAlbumTitle = rootView.findViewById(id);
            if (tvAlbumTitle == null) {
                break missingId;
            }

            // The second cast of rootView yields the same object as root, so the constructor's
            // first and eleventh arguments are identical.
            return new FragmentAlbumListBinding((ConstraintLayout) rootView, albumBlankImage,
                    albumBlankTips, albumBlankView, albumSelectList, imgClose, ivAlbumArrow,
                    mBottomContainer, mDivider, psRlAlbumBg, root, tvAlbumTitle);
        }
        // The resource name of the missing id makes up the exception message; a
        // NullPointerException is thrown rather than returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // A redirector under index 6 takes over this call; otherwise the result comes from
        // getRootView, which has its own redirect check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(394, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // Returns the rootView field unless index 2 is redirected.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(394, (short) 2);
        return redirector != null ? (ConstraintLayout) redirector.redirect((short) 2, (Object) this) : this.rootView;
    }
}
