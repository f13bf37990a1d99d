/*
 * Binds the views of the layout_pai_pic_txt_detail_header layout, whose root is a LinearLayout, to
 * eleven public fields. Views are obtained through one path: inflate creates the view tree and
 * calls bind, bind finds each child by id, and the constructor stores the results. Every method
 * first asks PatchRedirectCenter for a redirector under key 1570 with its own index from 1 to 6.
 * If a redirector is returned, the method hands its arguments to it and uses its result in place
 * of the code that follows.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 图文头部信息
 */
public final class LayoutPaiPicTxtDetailHeaderBinding implements ViewBinding {
    /**
     * Holds the root of the header. bind casts the view it is given to LinearLayout, so passing a
     * root of another type throws ClassCastException.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImageView attentionIcImg;

    @NonNull
    public LinearLayout attentionLayout;

    @NonNull
    public TextView attentionTv;

    @NonNull
    public TextView authorFansNumTv;

    /**
     * This field is typed LiteImageView, as is snapshotVipCertificationImg. The other image fields
     * are plain ImageView, so the element types in the layout must match for bind's assignments to
     * succeed.
     */
    @NonNull
    public LiteImageView authorHeadImg;

    @NonNull
    public LinearLayout authorInfoLayout;

    @NonNull
    public TextView authorNameTv;

    @NonNull
    public ImageView backAndFinishBtn;

    @NonNull
    public ImageView shareDetailBtn;

    @NonNull
    public ImageView snapshotMedalVipImg;

    @NonNull
    public LiteImageView snapshotVipCertificationImg;

    public LayoutPaiPicTxtDetailHeaderBinding(@NonNull LinearLayout rootView,
                                              @NonNull ImageView attentionIcImg, @NonNull LinearLayout attentionLayout,
                                              @NonNull TextView attentionTv, @NonNull TextView authorFansNumTv,
                                              @NonNull LiteImageView authorHeadImg, @NonNull LinearLayout authorInfoLayout,
                                              @NonNull TextView authorNameTv, @NonNull ImageView backAndFinishBtn,
                                              @NonNull ImageView shareDetailBtn, @NonNull ImageView snapshotMedalVipImg,
                                              @NonNull LiteImageView snapshotVipCertificationImg) {
        // When a redirector is registered for index 1, the constructor forwards this instance and
        // all twelve views to it. It then returns before any field is assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1570, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, attentionIcImg, attentionLayout, attentionTv,
                    authorFansNumTv, authorHeadImg, authorInfoLayout, authorNameTv, backAndFinishBtn, shareDetailBtn,
                    snapshotMedalVipImg, snapshotVipCertificationImg);
            return;
        }
        this.rootView = rootView;
        this.attentionIcImg = attentionIcImg;
        this.attentionLayout = attentionLayout;
        this.attentionTv = attentionTv;
        this.authorFansNumTv = authorFansNumTv;
        this.authorHeadImg = authorHeadImg;
        this.authorInfoLayout = authorInfoLayout;
        this.authorNameTv = authorNameTv;
        this.backAndFinishBtn = backAndFinishBtn;
        this.shareDetailBtn = shareDetailBtn;
        this.snapshotMedalVipImg = snapshotMedalVipImg;
        this.snapshotVipCertificationImg = snapshotVipCertificationImg;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot only calls getRootView. Redirecting index 2 therefore affects both accessors,
        // while redirecting index 6 affects getRoot alone.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1570, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1570, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutPaiPicTxtDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // This one-argument form supplies a null parent and no attachment, so the header comes
        // back as a detached view tree.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1570, (short) 3);
        if (redirector != null) {
            return (LayoutPaiPicTxtDetailHeaderBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPaiPicTxtDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1570, (short) 4);
        if (redirector != null) {
            return (LayoutPaiPicTxtDetailHeaderBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The third argument is false so that the inflater always returns the header's own root
        // rather than the parent. The view is then attached by hand only when requested. Calling
        // this with attachToParent true and a null parent ends in NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_pai_pic_txt_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPaiPicTxtDetailHeaderBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1570, (short) 5);
        if (redirector != null) {
            return (LayoutPaiPicTxtDetailHeaderBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaving the block means a required view was not found; id holds its resource id.
        int id;
        // The eleven lookups run top to bottom, and the first one that yields null leaves the
        // block with id still set to that view's resource id. For example, if author_head_img is
        // missing, the lookups for attention_ic_img through author_fans_num_tv have already
        // succeeded, and the exception names author_head_img.
        missingId:
        {
            id = R.id.attention_ic_img;
            ImageView attentionIcImg = rootView.findViewById(id);
            if (attentionIcImg == null) {
                break missingId;
            }

            id = R.id.attention_layout;
            LinearLayout attentionLayout = rootView.findViewById(id);
            if (attentionLayout == null) {
                break missingId;
            }

            id = R.id.attention_tv;
            TextView attentionTv = rootView.findViewById(id);
            if (attentionTv == null) {
                break missingId;
            }

            id = R.id.author_fans_num_tv;
            TextView authorFansNumTv = rootView.findViewById(id);
            if (authorFansNumTv == null) {
                break missingId;
            }

            id = R.id.author_head_img;
            LiteImageView authorHeadImg = rootView.findViewById(id);
            if (authorHeadImg == null) {
                break missingId;
            }

            id = R.id.author_info_layout;
            LinearLayout authorInfoLayout = rootView.findViewById(id);
            if (authorInfoLayout == null) {
                break missingId;
            }

            id = R.id.author_name_tv;
            TextView authorNameTv = rootView.findViewById(id);
            if (authorNameTv == null) {
                break missingId;
            }

            id = R.id.back_and_finish_btn;
            ImageView backAndFinishBtn = rootView.findViewById(id);
            if (backAndFinishBtn == null) {
                break missingId;
            }

            id = R.id.share_detail_btn;
            ImageView shareDetailBtn = rootView.findViewById(id);
            if (shareDetailBtn == null) {
                break missingId;
            }

            id = R.id.snapshot_medal_vip_img;
            ImageView snapshotMedalVipImg = rootView.findViewById(id);
            if (snapshotMedalVipImg == null) {
                break missingId;
            }

            id = R.id.snapshot_vip_certification_img;
            LiteImageView snapshotVipCertificationImg = rootView.findViewById(id);
            if (snapshotVipCertificationImg == null) {
                break missingId;
            }

            // This point is reached only when none of the eleven lookups returned null. The root
            // is cast here, after the lookups, so a wrongly typed root surfaces only once every
            // child has been found.
            return new LayoutPaiPicTxtDetailHeaderBinding((LinearLayout) rootView, attentionIcImg,
                    attentionLayout, attentionTv, authorFansNumTv, authorHeadImg, authorInfoLayout, authorNameTv,
                    backAndFinishBtn, shareDetailBtn, snapshotMedalVipImg, snapshotVipCertificationImg);
        }
        // The numeric id is turned into its resource name for the message. The
        // NullPointerException reports the first missing view, not every missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
