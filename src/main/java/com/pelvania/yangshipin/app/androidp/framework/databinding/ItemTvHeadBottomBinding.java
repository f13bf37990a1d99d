/*
 * Binds the item_tv_head_bottom layout to typed fields. inflate builds the tree and passes its
 * root to bind. bind looks up five children by id: a Lottie animation view, two image views from
 * the image loader, a RelativeLayout and an ImageView. It then reuses the root LinearLayout as
 * tvItemBottomContain. If any lookup returns null, bind throws a NullPointerException naming that
 * id. Every method first checks PatchRedirectCenter for a redirector under this class's number and
 * its own index, and delegates to it when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemTvHeadBottomBinding implements ViewBinding {

    @NonNull
    public LottieAnimationView containRed;

    @NonNull
    public LiteImageView livIcon;

    @NonNull
    public RelativeLayout rlItemBottomImg;

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImageView tvItemBottomBgGrey;

    /**
     * bind fills this with the root LinearLayout, so it refers to the same view as rootView and
     * changes made through one show in the other.
     */
    @NonNull
    public LinearLayout tvItemBottomContain;

    @NonNull
    public LiteImageView tvItemBottomImg;

    public ItemTvHeadBottomBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView containRed, @NonNull LiteImageView livIcon, @NonNull RelativeLayout rlItemBottomImg, @NonNull ImageView tvItemBottomBgGrey, @NonNull LinearLayout tvItemBottomContain, @NonNull LiteImageView tvItemBottomImg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1482, (short) 1);
        if (redirector != null) {
            // The redirector receives the instance and all seven arguments; the assignments below
            // are skipped.
            redirector.redirect((short) 1, this, rootView, containRed, livIcon, rlItemBottomImg, tvItemBottomBgGrey,
                    tvItemBottomContain, tvItemBottomImg);
            return;
        }
        this.rootView = rootView;
        this.containRed = containRed;
        this.livIcon = livIcon;
        this.rlItemBottomImg = rlItemBottomImg;
        this.tvItemBottomBgGrey = tvItemBottomBgGrey;
        this.tvItemBottomContain = tvItemBottomContain;
        this.tvItemBottomImg = tvItemBottomImg;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1482, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        LinearLayout linearLayout;
        // Returns whatever getRoot_2 gives, which by default is rootView typed as LinearLayout.
        linearLayout = getRoot_2();
        return linearLayout;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1482, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemTvHeadBottomBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1482, (short) 3);
        if (redirector != null) {
            return (ItemTvHeadBottomBinding) redirector.redirect((short) 3, inflater);
        }
        // The single-argument form inflates with no parent and no attach, so the root gets no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvHeadBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1482, (short) 4);
        if (redirector != null) {
            return (ItemTvHeadBottomBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false keeps inflate returning the layout root, while a non-null parent still
        // provides layout params.
        View root = inflater.inflate(R.layout.item_tv_head_bottom, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so that case requires a non-null parent.
            // Adding after inflate keeps the layout params the inflater built from parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvHeadBottomBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1482, (short) 5);
        if (redirector != null) {
            return (ItemTvHeadBottomBinding) redirector.redirect((short) 5, view);
        }
        // id holds the last looked-up view id, reported if that view is missing
        int id = com.pelvania.yangshipin.app.androidp.framework.R.id.contain_red;
        LottieAnimationView containRed = view.findViewById(id);
        if (containRed != null) {
            id = com.pelvania.yangshipin.app.androidp.framework.R.id.liv_icon;
            LiteImageView livIcon = view.findViewById(id);
            if (livIcon != null) {
                id = com.pelvania.yangshipin.app.androidp.framework.R.id.rl_item_bottom_img;
                RelativeLayout rlItemBottomImg = view.findViewById(id);
                if (rlItemBottomImg != null) {
                    id = com.pelvania.yangshipin.app.androidp.framework.R.id.tv_item_bottom_bg_grey;
                    ImageView tvItemBottomBgGrey = view.findViewById(id);
                    if (tvItemBottomBgGrey != null) {
                        // The cast sits after four lookups. A missing contain_red, liv_icon,
                        // rl_item_bottom_img or tv_item_bottom_bg_grey is reported before a wrong
                        // root type would raise ClassCastException.
                        LinearLayout root = (LinearLayout) view;
                        id = com.pelvania.yangshipin.app.androidp.framework.R.id.tv_item_bottom_img;
                        LiteImageView tvItemBottomImg = view.findViewById(id);
                        if (tvItemBottomImg != null) {
                            // The argument order follows the constructor: root appears first as
                            // rootView and again sixth as tvItemBottomContain.
                            return new ItemTvHeadBottomBinding(root, containRed, livIcon, rlItemBottomImg, tvItemBottomBgGrey, root, tvItemBottomImg);
                        }
                    }
                }
            }
        }
        String prefix = "Missing required view with ID: ";
        // Example: if contain_red and liv_icon are found but rl_item_bottom_img is not, id is left
        // at R.id.rl_item_bottom_img, and its resource name ends the message.
        String message = prefix.concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
