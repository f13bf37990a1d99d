/*
 * Renders a card with an avatar, two text lines and, on the right, either an image or a text
 * button over a background image. refresh fills the card from a VipCardInfo and keeps that info,
 * its impression and the status for later clicks. Taps on the avatar, the right image and the
 * button all reach onClick. onClick first reports the click with the stored impression and status,
 * then dispatches the action of the matching part of the info, then records the click with
 * EventCollector. Each method first asks PatchRedirectCenter for a redirector under id 3464; when
 * one exists, the call is handed over and the body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VipCardInfo;

import java.util.Map;

import app.player.callback.VipCardRefreshable;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;
import app.image.request.ImageRequestBuilder2;

/**
 * @Description 普通卡片UI
 */
public class CommonCardView extends RelativeLayout implements VipCardRefreshable, View.OnClickListener {


    public LiteImageView headIconImg;

    public TextView nicknameTv;

    public TextView statusTipsTv;

    public LiteImageView rightImg;

    public LiteImageView rightOptBtnBg;

    public TextView rightOptBtn;

    /**
     * Null until refresh receives a non-null info; onClick checks it before reading any action.
     */
    public VipCardInfo vipCardInfo;
    /**
     * Taken from vipCardInfo on refresh; reportClick sends nothing while this is null.
     */
    public Impression impression;

    public FrameLayout frameLayout;
    /**
     * Holds the vipType passed to refresh (0 after construction) and is turned into the "state"
     * report value by CardView.getStateStr.
     */
    public int cardStatus;

    /**
     * Unlike constructors that chain, each constructor here sets cardStatus and calls init on its
     * own, so a redirected slot skips both.
     */
    public CommonCardView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3464, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        cardStatus = 0;
        init(context);
    }

    public CommonCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3464, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        cardStatus = 0;
        init(context);
    }

    public CommonCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3464, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        cardStatus = 0;
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3464, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // With attachToRoot true, the layout's children become children of this view, so the
        // lookups below resolve.
        LayoutInflater.from(context).inflate(R.layout.view_common_card, this, true);
        headIconImg = (LiteImageView) findViewById(R.id.head_icon_img);
        nicknameTv = (TextView) findViewById(R.id.nickname_tv);
        statusTipsTv = (TextView) findViewById(R.id.status_tips_tv);
        rightOptBtn = (TextView) findViewById(R.id.right_opt_btn);
        rightImg = (LiteImageView) findViewById(R.id.right_img);
        rightOptBtnBg = (LiteImageView) findViewById(R.id.right_opt_btn_bg);
        frameLayout = (FrameLayout) findViewById(R.id.right_opt_ff);

        // Only these three views are click targets. The nickname, status text and button
        // background are not, so a tap on the background area reaches onClick only through
        // whatever the button text covers.
        headIconImg.setOnClickListener(this);
        rightOptBtn.setOnClickListener(this);
        rightImg.setOnClickListener(this);
    }

    @Override
    public void refresh(int vipType, VipCardInfo vipCardInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3464, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, vipType, vipCardInfo);
            return;
        }
        // A null info returns early and keeps the earlier info, impression, status and images.
        if (vipCardInfo == null) {
            return;
        }
        this.vipCardInfo = vipCardInfo;
        this.impression = vipCardInfo.impression;
        this.cardStatus = vipType;
        // Without avatarInfo, the avatar and both text lines keep whatever an earlier refresh put
        // there.
        if (vipCardInfo.avatarInfo != null) {
            PosterInfo posterInfo = vipCardInfo.avatarInfo;

            // The error and placeholder images use the same drawable and are stretched with
            // FIT_XY, while the loaded avatar is centre-cropped with rounded corners and cached.
            ImageRequestBuilder2.create()
                    .setRoundedCorners(100.f)
                    .setCacheEnabled(true)
                    .loadStringWithScale(headIconImg, posterInfo.imageUrl, ImageView.ScaleType.CENTER_CROP)
                    .setError(R.drawable.login_card_head_icon_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.login_card_head_icon_place_holder, ImageView.ScaleType.FIT_XY)
                    .execute();

            ONAViewHelper.bindTextInfo(nicknameTv, posterInfo.firstLine);
            ONAViewHelper.bindTextInfo(statusTipsTv, posterInfo.secondLine);
        }

        // 右图
        if (vipCardInfo.rightImgUrl != null && !TextUtils.isEmpty(vipCardInfo.rightImgUrl.imageUrl)) {
            UIHelper.setViewVisibility(frameLayout, View.GONE);
            UIHelper.setViewVisibility(rightImg, View.VISIBLE);
            ImageRequestBuilder2.create()
                    .setCacheEnabled(true)
                    .loadStringWithScale(rightImg, vipCardInfo.rightImgUrl.imageUrl, ImageView.ScaleType.CENTER_CROP)
                    .execute();
        } else {
            UIHelper.setViewVisibility(rightImg, View.GONE);
            UIHelper.setViewVisibility(frameLayout, View.VISIBLE);
            // 右按钮
            if (vipCardInfo.rightBtnPoster != null) {
                ONAViewHelper.bindTextInfo(rightOptBtn, vipCardInfo.rightBtnPoster.firstLine);
                if (!TextUtils.isEmpty(vipCardInfo.rightBtnPoster.imageUrl)) {
                    ImageRequestBuilder2.create()
                            .loadString(rightOptBtnBg, vipCardInfo.rightBtnPoster.imageUrl)
                            .execute();
                }
            }
        }
    }

    private void reportClick(View v) {
        // The parameters come from the stored impression, plus "state" from cardStatus and
        // "location": "profile_pic" for the avatar, and "button" for both the right image and the
        // right button. The parsed map is written to directly, so it must be non-null and mutable.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3464, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, v);
            return;
        }
        if (impression == null) {
            return;
        }
        Map<String, Object> params = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
        params.put("state", CardView.getStateStr(cardStatus));
        params.put("location", v.getId() == R.id.head_icon_img ? "profile_pic" : "button");
        PageReporter2.reportClickWithParams(impression.reportKey, PageIdProvider.getPageId(), params);
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3464, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, v);
            return;
        }
        // Reporting runs before dispatch and happens even when the matching action data is
        // missing.
        reportClick(v);
        // The view id chooses which part of the info supplies the action; the info must also hold
        // that part, or nothing is dispatched.
        if (v.getId() == R.id.right_img) {
            if (vipCardInfo != null && vipCardInfo.rightImgUrl != null) {
                ActionUtils.dispatchAction(getContext(), vipCardInfo.rightImgUrl.action);
            }
        } else if (v.getId() == R.id.head_icon_img) {
            if (vipCardInfo != null && vipCardInfo.avatarInfo != null) {
                ActionUtils.dispatchAction(getContext(), vipCardInfo.avatarInfo.action);
            }
        } else if (v.getId() == R.id.right_opt_btn) {
            if (vipCardInfo != null && vipCardInfo.rightBtnPoster != null) {
                ActionUtils.dispatchAction(getContext(), vipCardInfo.rightBtnPoster.action);
            }
        }
        // Every click that is not redirected is recorded here, including one that dispatched no
        // action.
        EventCollector.getInstance().onViewClicked(v);
    }
}
