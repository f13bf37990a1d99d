/*
 * Topic header view. initView inflates item_thematic_header and looks up the image, stroke frame,
 * two title lines, description and expand icon. bindView fills these from an ONATopicItem's
 * poster, then posts TopicHeadView$1 so the expand icon is decided only after the description has
 * been laid out. showDesDetailDialog is what the posted listeners call: it wraps the description
 * in a CircleHomeIntroduceItem and shows CircleIntroduceDialog. It relies on mContext, which
 * bindView stores; until a successful bind, no dialog can appear.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.RoundFrameLayout;
import com.tencent.videolite.android.business.framework.ui.dialog.CircleIntroduceDialog;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomeIntroduceItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATopicItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import app.image.request.ImageRequestBuilder2;

/**
 * 话题头部视图
 */
public class TopicHeadView extends FrameLayout {

    public RoundFrameLayout thematicImgStoke;
    public LiteImageView thematicImg;
    public TextView firstTv;
    public TextView secondTv;
    public TextView desTv;
    public ImageView expandDesView;
    /**
     * Set only by bindView. showDesDetailDialog shows nothing unless this is a FragmentActivity.
     */
    public Context mContext;
    /**
     * The last dialog created. It is kept only so a new dialog is refused while this one is added,
     * removing or visible.
     */
    public CircleIntroduceDialog desDialog;

    public TopicHeadView(@NonNull Context context) {
        super(context);
        // When a redirector handles construction, initView is skipped and all child view fields
        // stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3763, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView();
    }

    public TopicHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3763, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView();
    }

    public TopicHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3763, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyle)});
            return;
        }
        initView();
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3763, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Because the layout is attached to this view, the returned view is this FrameLayout, and
        // the lookups below search its inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_thematic_header, this, true);
        thematicImgStoke = view.findViewById(R.id.thematic_ic_img_stoke);
        thematicImg = view.findViewById(R.id.thematic_ic_img);
        firstTv = view.findViewById(R.id.thematic_first_name);
        secondTv = view.findViewById(R.id.thematic_second_name);
        desTv = view.findViewById(R.id.thematic_desc);
        expandDesView = view.findViewById(R.id.expand_des_view);

    }


    /**
     * Requires initView to have run. A null item or poster returns before mContext is set, so the
     * previous content stays on screen.
     */
    public void bindView(Context pContext, ONATopicItem topicItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3763, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, pContext, topicItem);
            return;
        }
        if (topicItem == null || topicItem.poster == null) {
            return;
        }
        mContext = pContext;
        PosterInfo poster = topicItem.poster;
        // The image shows the gray placeholder while loading, turns transparent on error, and has
        // 12dp rounded corners.
        ImageRequestBuilder2.create()
                .loadString(thematicImg, poster.imageUrl)
                .setError(R.color.transparent, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.logo_gray_placeholder, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(AppUIUtils.dip2px(12.0F))
                .execute();

        // The stroke is 1dp wide and uses the first line's text color. The cast of the background
        // and the color parse can both throw, and any exception is swallowed, which leaves the
        // stroke unchanged.
        if (poster.firstLine != null) {
            try {
                ((GradientDrawable) thematicImgStoke.getBackground()).setStroke(UIHelper.dpToPx(thematicImgStoke.getContext(), 1.0F), Color.parseColor(poster.firstLine.textColor));
            } catch (Exception e) {
            }
        }
        // Each of the three lines is shown only when it exists and has non-empty text; otherwise
        // it is set to GONE so it takes no space.
        if (poster.firstLine != null && !TextUtils.isEmpty(poster.firstLine.text)) {
            firstTv.setVisibility(VISIBLE);
            ONAViewHelper.bindTextInfo(firstTv, poster.firstLine);
        } else {
            firstTv.setVisibility(GONE);
        }

        if (poster.secondLine != null && !TextUtils.isEmpty(poster.secondLine.text)) {
            secondTv.setVisibility(VISIBLE);
            ONAViewHelper.bindTextInfo(secondTv, poster.secondLine);
        } else {
            secondTv.setVisibility(GONE);
        }

        if (poster.thirdLine != null && !TextUtils.isEmpty(poster.thirdLine.text)) {
            desTv.setVisibility(VISIBLE);
            // The three-line cap is written into the poster object itself before binding. The
            // posted runnable later tests whether the text was ellipsized under that cap.
            poster.thirdLine.maxLines = 3;
            ONAViewHelper.bindTextInfo(desTv, poster.thirdLine);
            // Posting delays the check until after layout. The runnable keeps references to this
            // view and the poster until it runs.
            desTv.post(new TopicHeadView$1(this, poster));
        } else {
            desTv.setVisibility(GONE);
        }
    }


    /**
     * Called from the listeners that the posted runnable attaches. Returns silently when a dialog
     * is already up or there is no usable activity.
     */
    final void showDesDetailDialog(String des) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3763, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, des);
            return;
        }
        // Refusing while the earlier dialog is added, removing or visible means rapid taps on the
        // text and the icon open at most one dialog.
        if (desDialog != null && (desDialog.isAdded() || desDialog.isRemoving() || desDialog.isVisible())) {
            return;
        }
        // The instanceof test also rejects null, so only a FragmentActivity passes.
        if (mContext == null || !(mContext instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) mContext;
        // A finishing or destroyed activity is skipped, so no fragment is shown on a dying host.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        CircleHomeIntroduceItem introduceItem = new CircleHomeIntroduceItem();
        introduceItem.title = "简介";
        introduceItem.richInfo = new RichTextInfo();
        introduceItem.richInfo.textInfo = new TextInfo();
        introduceItem.richInfo.textInfo.text = des;
        // The dialog receives the item serialized to bytes with UTF-8 encoding, not the object
        // itself.
        desDialog = CircleIntroduceDialog.newInstance(introduceItem.toByteArray("UTF-8"));
        desDialog.show(activity.getSupportFragmentManager(), "ThematicDesDialog");
    }
}
