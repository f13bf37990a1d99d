/*
 * Wraps the views of the item_community_head_circle_view_for_search layout in typed fields, so
 * callers reach each child without their own findViewById calls. inflate builds the layout and
 * hands the new root to bind; bind looks up every required child and passes them to the
 * constructor; getRoot returns the stored root. Each method first asks PatchRedirectCenter for a
 * redirector under this class's key and its own index. When one is returned, the call is handed to
 * it and the code after that check does not run.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemCommunityHeadCircleViewForSearchBinding implements ViewBinding {
    @NonNull
    public RelativeLayout container;
    @NonNull
    public LiteImageView headCircleIv;
    @NonNull
    public ImageView headCircleMoreIv;
    @NonNull
    public TextView headCircleNameTv;
    @NonNull
    public TextView headCirclePublishName;
    @NonNull
    public TextView headCirclePublishNameTv;
    @NonNull
    public FrameLayout iconBox;
    @NonNull
    public MarkLabelView mlvV;
    /**
     * Read by getRootView and, through it, getRoot; only the constructor assigns it.
     */
    @NonNull
    public RelativeLayout rootView;

    /**
     * Stores the given views as they are, without checking any of them; when a redirector is
     * present, none of these fields is assigned here.
     */
    public ItemCommunityHeadCircleViewForSearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull LiteImageView headCircleIv, @NonNull ImageView headCircleMoreIv, @NonNull TextView headCircleNameTv, @NonNull TextView headCirclePublishName, @NonNull TextView headCirclePublishNameTv, @NonNull FrameLayout iconBox, @NonNull MarkLabelView mlvV) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1203, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, rootView, container, headCircleIv, headCircleMoreIv, headCircleNameTv, headCirclePublishName, headCirclePublishNameTv, iconBox, mlvV);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.headCircleIv = headCircleIv;
        this.headCircleMoreIv = headCircleMoreIv;
        this.headCircleNameTv = headCircleNameTv;
        this.headCirclePublishName = headCirclePublishName;
        this.headCirclePublishNameTv = headCirclePublishNameTv;
        this.iconBox = iconBox;
        this.mlvV = mlvV;
    }

    @NonNull
    public RelativeLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1203, (short)2);
        return redirector != null ? (RelativeLayout)redirector.redirect((short)2, this) : this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1203, (short)6);
        return redirector != null ? (View)redirector.redirect((short)6, this) : this.getRootView();
    }

    @NonNull
    public static ItemCommunityHeadCircleViewForSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1203, (short)3);
        return redirector != null ? (ItemCommunityHeadCircleViewForSearchBinding)redirector.redirect((short)3, (Object)layoutInflater) : ItemCommunityHeadCircleViewForSearchBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCommunityHeadCircleViewForSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1203, (short)4);
        if (redirector != null) {
            return (ItemCommunityHeadCircleViewForSearchBinding)redirector.redirect((short)4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Passes attachToRoot false even when attaching, so LayoutInflater returns the layout's
        // own root rather than viewGroup; a non-null viewGroup still supplies the layout params.
        View view = layoutInflater.inflate(R.layout.item_community_head_circle_view_for_search, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ItemCommunityHeadCircleViewForSearchBinding.bind(view);
    }

    @NonNull
    public static ItemCommunityHeadCircleViewForSearchBinding bind(@NonNull View view) {
        // Holds the ID of the latest lookup, so when the chain falls through it names the first
        // child that was missing.
        int id;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1203, (short)5);
        if (redirector != null) {
            return (ItemCommunityHeadCircleViewForSearchBinding)redirector.redirect((short)5, (Object)view);
        }
        RelativeLayout relativeLayout = (RelativeLayout)view;
        id = R.id.head_circle_iv;
        LiteImageView liteImageView = (LiteImageView)view.findViewById(id);
        if (liteImageView != null) {
            id = R.id.head_circle_more_iv;
            ImageView imageView = (ImageView)view.findViewById(id);
            if (imageView != null) {
                id = R.id.head_circle_name_tv;
                TextView nameTextView = (TextView)view.findViewById(id);
                if (nameTextView != null) {
                    id = R.id.head_circle_publish_name;
                    TextView publishNameTextView = (TextView)view.findViewById(id);
                    if (publishNameTextView != null) {
                        id = R.id.head_circle_publish_name_tv;
                        TextView publishNameTvTextView = (TextView)view.findViewById(id);
                        if (publishNameTvTextView != null) {
                            id = R.id.icon_box;
                            FrameLayout frameLayout = (FrameLayout)view.findViewById(id);
                            if (frameLayout != null) {
                                id = R.id.mlv_v;
                                MarkLabelView markLabelView = (MarkLabelView)view.findViewById(id);
                                if (markLabelView != null) {
                                    // The root is passed twice, filling both rootView and
                                    // container.
                                    return new ItemCommunityHeadCircleViewForSearchBinding(relativeLayout, relativeLayout, liteImageView, imageView, nameTextView, publishNameTextView, publishNameTvTextView, frameLayout, markLabelView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if head_circle_iv and head_circle_more_iv are found but head_circle_name_tv is
        // not, id still holds R.id.head_circle_name_tv. The message then ends with that ID's full
        // name as returned by Resources.getResourceName.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
