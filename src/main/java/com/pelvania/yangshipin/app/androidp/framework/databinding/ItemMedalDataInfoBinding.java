/*
 * Binds the item_medal_data_info layout, whose root is a FrameLayout, to eleven public fields: the
 * root plus ten children found by R.id. inflate inflates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind looks each child up in alphabetical order of field name
 * and calls the constructor only when none is missing. Each method first asks PatchRedirectCenter
 * for a redirector under key 1329 and its own index, and a non-null one takes over the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMedalDataInfoBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public TextView allMedalCountTv;

    @NonNull
    public TextView bronzeMedalCountTv;

    /**
     * A LiteImageView, unlike medalForwardIv and medalRankChangeIv, which are plain ImageViews;
     * bind must find that class under country_img_iv.
     */
    @NonNull
    public LiteImageView countryImgIv;

    @NonNull
    public LinearLayout countryLayout;

    @NonNull
    public TextView countryNameTv;

    @NonNull
    public TextView goldMedalCountTv;

    @NonNull
    public ImageView medalForwardIv;

    @NonNull
    public ImageView medalRankChangeIv;

    @NonNull
    public TextView medalRankTv;

    @NonNull
    public TextView silverMedalCountTv;

    public ItemMedalDataInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView allMedalCountTv,
            @NonNull TextView bronzeMedalCountTv, @NonNull LiteImageView countryImgIv,
            @NonNull LinearLayout countryLayout, @NonNull TextView countryNameTv,
            @NonNull TextView goldMedalCountTv, @NonNull ImageView medalForwardIv,
            @NonNull ImageView medalRankChangeIv, @NonNull TextView medalRankTv,
            @NonNull TextView silverMedalCountTv) {
        // The stores below run only when no redirector exists for index 1; parameter order matches
        // the call at the end of bind.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1329, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, allMedalCountTv, bronzeMedalCountTv, countryImgIv, countryLayout, countryNameTv, goldMedalCountTv, medalForwardIv, medalRankChangeIv, medalRankTv, silverMedalCountTv);
            return;
        }
        this.rootView = rootView;
        this.allMedalCountTv = allMedalCountTv;
        this.bronzeMedalCountTv = bronzeMedalCountTv;
        this.countryImgIv = countryImgIv;
        this.countryLayout = countryLayout;
        this.countryNameTv = countryNameTv;
        this.goldMedalCountTv = goldMedalCountTv;
        this.medalForwardIv = medalForwardIv;
        this.medalRankChangeIv = medalRankChangeIv;
        this.medalRankTv = medalRankTv;
        this.silverMedalCountTv = silverMedalCountTv;
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1329, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1329, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Hands back the FrameLayout from getRoot_2 as a plain View.
        return getRoot_2();
    }

    @NonNull
    public static ItemMedalDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1329, (short) 3);
        if (redirector != null) {
            return (ItemMedalDataInfoBinding) redirector.redirect((short) 3, inflater);
        }
        // When neither is redirected, this goes through index 4 and then bind's index 5.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedalDataInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1329, (short) 4);
        if (redirector != null) {
            return (ItemMedalDataInfoBinding) redirector.redirect((short) 4, new Object[]{
                inflater,
                parent,
                Boolean.valueOf(attachToParent)
            });
        }
        // attachRoot is false so that parent only supplies layout params; with attachToParent true
        // the parent must be non-null, as addView is then called on it before bind checks any
        // child.
        View root = inflater.inflate(R.layout.item_medal_data_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedalDataInfoBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1329, (short) 5);
        if (redirector != null) {
            return (ItemMedalDataInfoBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup so a break leaves it naming the missing view; with
        // country_layout absent, three lookups succeed and the fourth breaks with id equal to
        // R.id.country_layout.
        missingId: {
            id = R.id.all_medal_count_tv;
            TextView allMedalCountTv = rootView.findViewById(id);
            if (allMedalCountTv == null) {
                break missingId;
            }

            id = R.id.bronze_medal_count_tv;
            TextView bronzeMedalCountTv = rootView.findViewById(id);
            if (bronzeMedalCountTv == null) {
                break missingId;
            }

            id = R.id.country_img_iv;
            LiteImageView countryImgIv = rootView.findViewById(id);
            if (countryImgIv == null) {
                break missingId;
            }

            id = R.id.country_layout;
            LinearLayout countryLayout = rootView.findViewById(id);
            if (countryLayout == null) {
                break missingId;
            }

            id = R.id.country_name_tv;
            TextView countryNameTv = rootView.findViewById(id);
            if (countryNameTv == null) {
                break missingId;
            }

            id = R.id.gold_medal_count_tv;
            TextView goldMedalCountTv = rootView.findViewById(id);
            if (goldMedalCountTv == null) {
                break missingId;
            }

            // A view of another class under this id fails with ClassCastException at the
            // assignment, not with the missing-id message.
            id = R.id.medal_forward_iv;
            ImageView medalForwardIv = rootView.findViewById(id);
            if (medalForwardIv == null) {
                break missingId;
            }

            id = R.id.medal_rank_change_iv;
            ImageView medalRankChangeIv = rootView.findViewById(id);
            if (medalRankChangeIv == null) {
                break missingId;
            }

            id = R.id.medal_rank_tv;
            TextView medalRankTv = rootView.findViewById(id);
            if (medalRankTv == null) {
                break missingId;
            }

            id = R.id.silver_medal_count_tv;
            TextView silverMedalCountTv = rootView.findViewById(id);
            if (silverMedalCountTv == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; the other ten arguments follow the
            // constructor's order, several of them sharing the TextView type.
            return new ItemMedalDataInfoBinding((FrameLayout) rootView, allMedalCountTv, bronzeMedalCountTv, countryImgIv, countryLayout, countryNameTv, goldMedalCountTv, medalForwardIv, medalRankChangeIv, medalRankTv, silverMedalCountTv);
        }
        // Reached only after a break; the message carries the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
