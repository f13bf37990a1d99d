/*
 * Shows one definition option from a DefinitionShareDialogModel as a RecyclerView cell, using the
 * model's definitionBean and mIconBgId. createHolder builds a VHDefinitionShare, which looks up
 * its four child views and sets its margins and click listener once. On every bind, bindView
 * passes the model's definitionBean to setDataAndInitView. That method converts the bean to an
 * HDRAVMode and then, in order, picks the background, shows either a mode icon or the definition
 * name, and shows and styles the rate subtitle or hides it. Every method first asks
 * PatchRedirectCenter for a redirector; if one is returned, the method hands the call over and
 * skips its own body.
 */
package com.tencent.videolite.android.share.impl;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.HDRAVMode;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.gesture.ImageViewUtils;
import app.gesture.ScreenUtils;
import app.gesture.TextViewHelper;

public class DefinitionShareDialogItem extends SimpleItem<DefinitionShareDialogModel> {

    /**
     * Colour strings passed to TextViewHelper.setTextColorFromString. The highlight colour goes
     * with the two Audio Vivid modes, and the default colour goes with every other mode that shows
     * a rate.
     */
    public static final String HIGHLIGHT_RATE_COLOR = "#FF0000";
    public static final String DEFAULT_RATE_COLOR = "#1D1B28";

    /**
     * Pixel values computed once per item from 16dp and 20dp. edgePadding is the outer gap before
     * the first cell and after the last; itemPadding is the start gap of every cell except the
     * first.
     */
    public int edgePadding;

    public int itemPadding;

    public DefinitionShareDialogItem(DefinitionShareDialogModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9612, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }
        edgePadding = ScreenUtils.dipToPx(16.0F);
        itemPadding = ScreenUtils.dipToPx(20.0F);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9612, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_plugin_dialog_definition;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9612, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new VHDefinitionShare(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9612, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, viewHolder, position, payloads);
            return;
        }
        if (!(viewHolder instanceof VHDefinitionShare)) {
            return;
        }
        ((VHDefinitionShare) viewHolder).setDataAndInitView(mModel.definitionBean);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9612, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.VIEW_TYPE_DEFINITION;
    }

    public class VHDefinitionShare extends RecyclerView.ViewHolder {

        public LinearLayout llDefinition;

        public ImageView livDefinition;

        public TextView tvDefTitle;

        public TextView tvDefSubtitle;

        public VHDefinitionShare(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9611, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, DefinitionShareDialogItem.this, itemView);
                return;
            }
            // Calls the holder's private bindView(View), which looks up the child views. It is not
            // the item's bindView(ViewHolder, int, List). It must run before any bind, because
            // setDataAndInitView uses the views it stores.
            bindView(itemView);
            // Margins and the click listener are set only here, at holder creation, from the
            // item's isFirst and isLast at that moment; later binds do not change them.
            setLayout(itemView);
        }

        private void setLayout(View itemView) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9611, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, itemView);
                return;
            }
            // Margins as (start, top, end, bottom): the first cell gets (16dp, 0, 0, 0), the last
            // gets (20dp, 0, 16dp, 0), and every other cell gets (20dp, 0, 0, 0). A cell that is
            // both first and last takes only the first branch, so it has no end margin.
            if (isFirst()) {
                UIHelper.setMargins(itemView, edgePadding, 0, 0, 0);
            } else if (isLast()) {
                UIHelper.setMargins(itemView, itemPadding, 0, edgePadding, 0);
            } else {
                UIHelper.setMargins(itemView, itemPadding, 0, 0, 0);
            }
            itemView.setOnClickListener(getOnItemClickListener());
        }

        public void setDataAndInitView(DefinitionBean definitionBean) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9611, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, definitionBean);
                return;
            }
            if (definitionBean == null) {
                return;
            }
            // The background is chosen from the three bean flags directly, while the name and rate
            // depend on the converted mode.
            HDRAVMode hdrAvMode = HDRAVMode.convertMode(definitionBean);
            boolean isHDRBg =
                    definitionBean.isHDR()
                            || definitionBean.isHDRFakeAudioVivid()
                            || definitionBean.isHDRAudioVivid();
            setBackground(isHDRBg);
            setDefinitionName(hdrAvMode, definitionBean);
            setDefinitionRate(hdrAvMode, definitionBean);
        }

        private void setDefinitionRate(HDRAVMode hdrAvMode, DefinitionBean definitionBean) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9611, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this, hdrAvMode, definitionBean);
                return;
            }
            // For HDR and HDR_AUDIO_VIVID the subtitle is hidden and neither colour nor text is
            // set. Every other mode shows the subtitle, sets its colour, and then sets its text.
            if (hdrAvMode == HDRAVMode.HDR || hdrAvMode == HDRAVMode.HDR_AUDIO_VIVID) {
                // 这两个模式直接隐藏清晰度文字
                UIHelper.setViewVisibility(tvDefSubtitle, View.GONE);
            } else {
                UIHelper.setViewVisibility(tvDefSubtitle, View.VISIBLE);
                setDefinitionRateColor(hdrAvMode);
                setDefinitionRateText(definitionBean);
            }
        }

        private void setDefinitionRateText(DefinitionBean definitionBean) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9611, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, this, definitionBean);
                return;
            }
            // The text comes from the bean's getDefinitionRate unchanged.
            TextViewHelper.setTextIfNotEmpty(tvDefSubtitle, definitionBean.getDefinitionRate());
        }

        private void setDefinitionRateColor(HDRAVMode hdrAvMode) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9611, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this, hdrAvMode);
                return;
            }
            // Audio Vivid modes get bold highlight text; every other mode gets regular
            // default-coloured text. The else branch resets the typeface because RecyclerView
            // reuses holders, and an earlier bind may have left the text bold.
            if (hdrAvMode == HDRAVMode.HDR_AUDIO_VIVID) {
                // 仅 Audio Vivid 模式
                TextViewHelper.setTextColorFromString(tvDefSubtitle, HIGHLIGHT_RATE_COLOR);
                tvDefSubtitle.setTypeface(Typeface.DEFAULT_BOLD);
            } else if (hdrAvMode == HDRAVMode.HDR_AND_AUDIO_VIVID) {
                // Audio Vivid 叠加 HDR 模式
                TextViewHelper.setTextColorFromString(tvDefSubtitle, HIGHLIGHT_RATE_COLOR);
                tvDefSubtitle.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                // 默认填充
                TextViewHelper.setTextColorFromString(tvDefSubtitle, DEFAULT_RATE_COLOR);
                tvDefSubtitle.setTypeface(Typeface.DEFAULT);
            }
        }

        private void setDefinitionName(HDRAVMode hdrAvMode, DefinitionBean definitionBean) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9611, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this, hdrAvMode, definitionBean);
                return;
            }
            // Three cases. HDR_AUDIO_VIVID shows a 15dp-high icon. HDR_AND_AUDIO_VIVID and HDR
            // show a 20dp-high icon with a different drawable. Any other mode hides the icon and
            // shows the name text. The height is set on every icon bind because a reused holder
            // may still carry the other height.
            if (hdrAvMode == HDRAVMode.HDR_AUDIO_VIVID) {
                // 仅 Audio Vivid 模式
                UIHelper.setViewVisibility(tvDefTitle, View.GONE);
                // The cast requires the icon's layout params to be LinearLayout.LayoutParams;
                // otherwise it throws ClassCastException.
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) livDefinition.getLayoutParams();
                // 刷新显示高度
                params.height = AppUIUtils.dip2px(15f);
                // The changed params are set back on the view so the new height takes effect.
                livDefinition.setLayoutParams(params);
                UIHelper.setViewVisibility(livDefinition, View.VISIBLE);
                ImageViewUtils.setDrawableRes(
                        livDefinition, R.drawable.icon_hdr_audio_vivid_new_selected);
            } else if (hdrAvMode == HDRAVMode.HDR_AND_AUDIO_VIVID
                    || hdrAvMode == HDRAVMode.HDR) {
                UIHelper.setViewVisibility(tvDefTitle, View.GONE);
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) livDefinition.getLayoutParams();
                // 刷新显示高度
                params.height = AppUIUtils.dip2px(20f);
                livDefinition.setLayoutParams(params);
                UIHelper.setViewVisibility(livDefinition, View.VISIBLE);
                // Audio Vivid 叠加 HDR 模式或 HDR 模式
                ImageViewUtils.setDrawableRes(livDefinition, R.drawable.icon_definition_select);
            } else {
                // 其他类型
                UIHelper.setViewVisibility(tvDefTitle, View.VISIBLE);
                UIHelper.setViewVisibility(livDefinition, View.GONE);
                TextViewHelper.setTextIfNotEmpty(tvDefTitle, definitionBean.getDefinitionName());
            }
        }

        private void setBackground(boolean isHDR) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9611, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, isHDR);
                return;
            }
            // The background is left unchanged when the layout has no ll_definition view.
            if (llDefinition == null) {
                return;
            }
            // Non-HDR cells use the model's mIconBgId; a value of 0 makes setBackgroundResource
            // clear the background.
            llDefinition.setBackgroundResource(
                    isHDR ? R.drawable.bg_definition_hdr : mModel.mIconBgId);
        }

        private void bindView(@NonNull View rootView) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9611, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, rootView);
                return;
            }
            // findViewById returns null for an id that is not present. Only llDefinition is
            // null-checked later, so the layout must contain the other three ids.
            llDefinition = rootView.findViewById(R.id.ll_definition);
            livDefinition = rootView.findViewById(R.id.liv_definition);
            tvDefTitle = rootView.findViewById(R.id.tv_definition_title);
            tvDefSubtitle = rootView.findViewById(R.id.tv_definition_subtitle);
        }
    }
}
