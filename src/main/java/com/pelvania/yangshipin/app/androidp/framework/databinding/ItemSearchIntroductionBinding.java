/*
 * Holds typed references to the views of the item_search_introduction layout, whose RelativeLayout
 * root contains images, two counters, two introduction text lines and two LinearLayout containers.
 * The usual path runs from inflate(inflater) to inflate(inflater, parent, attachToParent), which
 * inflates the layout and passes its root to bind. bind looks up every child by ID and hands them,
 * with the root, to the constructor, which only stores them. Every method first asks
 * PatchRedirectCenter for a redirector keyed by 1430 and its own short index; when one is
 * returned, the whole call is delegated to it and the code after that check is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchIntroductionBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public LiteImageView bgImg;

    /**
     * bind fills this with the same object as rootView, because the layout root itself serves as
     * the container.
     */
    @NonNull
    public RelativeLayout container;

    @NonNull
    public TextView followCnt;

    @NonNull
    public TextView heatCnt;

    @NonNull
    public LinearLayout heatCntContainer;

    @NonNull
    public LiteImageView heatLeftIv;

    @NonNull
    public LiteImageView heatRightIv;

    @NonNull
    public TextView introduceLine1;

    @NonNull
    public TextView introduceLine2;

    @NonNull
    public LiteImageView mainImg;

    @NonNull
    public LinearLayout tagCntContainer;

    public ItemSearchIntroductionBinding(@NonNull RelativeLayout rootView, @NonNull LiteImageView bgImg,
            @NonNull RelativeLayout container, @NonNull TextView followCnt, @NonNull TextView heatCnt,
            @NonNull LinearLayout heatCntContainer, @NonNull LiteImageView heatLeftIv,
            @NonNull LiteImageView heatRightIv, @NonNull TextView introduceLine1, @NonNull TextView introduceLine2,
            @NonNull LiteImageView mainImg, @NonNull LinearLayout tagCntContainer) {
        // Index 1 selects the constructor, and a redirector receives this together with all twelve
        // views; the field assignments below run only when no redirector is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1430, (short) 1);
        if(redirector!=null){ redirector.redirect((short) 1,this, rootView, bgImg, container, followCnt, heatCnt, heatCntContainer, heatLeftIv, heatRightIv, introduceLine1, introduceLine2, mainImg, tagCntContainer);return;}
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.container = container;
        this.followCnt = followCnt;
        this.heatCnt = heatCnt;
        this.heatCntContainer = heatCntContainer;
        this.heatLeftIv = heatLeftIv;
        this.heatRightIv = heatRightIv;
        this.introduceLine1 = introduceLine1;
        this.introduceLine2 = introduceLine2;
        this.mainImg = mainImg;
        this.tagCntContainer = tagCntContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot meets the ViewBinding contract with a View return type and forwards to
        // getRoot_2, so a call passes two redirector checks (indices 6 and 2) before it reaches
        // rootView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1430, (short) 6);
        if(redirector!=null){ return (View)redirector.redirect((short) 6,this);}
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1430, (short) 2);
        if(redirector!=null){ return (RelativeLayout)redirector.redirect((short) 2,this);}
        return rootView;
    }

    @NonNull
    public static ItemSearchIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1430, (short) 3);
        if(redirector!=null){ return (ItemSearchIntroductionBinding)redirector.redirect((short) 3,inflater);}
        // Inflating with no parent means the root is neither attached nor given layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchIntroductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1430, (short) 4);
        if(redirector!=null){ return (ItemSearchIntroductionBinding)redirector.redirect((short) 4,new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});}
        // The layout is always inflated unattached and then added by hand, so inflate gets back
        // the layout root rather than the parent; when attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_search_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchIntroductionBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1430, (short) 5);
        if(redirector!=null){ return (ItemSearchIntroductionBinding)redirector.redirect((short) 5,rootView);}
        // id always holds the ID of the latest lookup, so after a break it names the view that
        // could not be found.
        int id;
        // Each lookup that returns null breaks out of this labeled block to the throw at the end;
        // only when all nine lookups succeed does the block return a binding.
        missingId: {
            id = R.id.bg_img;
            LiteImageView bgImg = rootView.findViewById(id);
            if (bgImg == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a RelativeLayout fails
            // here with a ClassCastException instead of the missing-view message.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.follow_cnt;
            TextView followCnt = rootView.findViewById(id);
            if (followCnt == null) {
                break missingId;
            }

            id = R.id.heat_cnt;
            TextView heatCnt = rootView.findViewById(id);
            if (heatCnt == null) {
                break missingId;
            }

            id = R.id.heat_cnt_container;
            LinearLayout heatCntContainer = rootView.findViewById(id);
            if (heatCntContainer == null) {
                break missingId;
            }

            id = R.id.heat_left_iv;
            LiteImageView heatLeftIv = rootView.findViewById(id);
            if (heatLeftIv == null) {
                break missingId;
            }

            id = R.id.heat_right_iv;
            LiteImageView heatRightIv = rootView.findViewById(id);
            if (heatRightIv == null) {
                break missingId;
            }

            id = R.id.introduce_line_1;
            TextView introduceLine1 = rootView.findViewById(id);
            if (introduceLine1 == null) {
                break missingId;
            }

            id = R.id.introduce_line_2;
            TextView introduceLine2 = rootView.findViewById(id);
            if (introduceLine2 == null) {
                break missingId;
            }

            id = R.id.main_img;
            LiteImageView mainImg = rootView.findViewById(id);
            if (mainImg == null) {
                break missingId;
            }

            id = R.id.tag_cnt_container;
            LinearLayout tagCntContainer = rootView.findViewById(id);
            if (tagCntContainer == null) {
                break missingId;
            }

            return new ItemSearchIntroductionBinding((RelativeLayout) rootView, bgImg, container, followCnt,
                    heatCnt, heatCntContainer, heatLeftIv, heatRightIv, introduceLine1, introduceLine2, mainImg,
                    tagCntContainer);
        }
        // Example: if bg_img is found but follow_cnt is absent, id equals R.id.follow_cnt and the
        // message ends with that ID's full resource name; only the first missing view in lookup
        // order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
