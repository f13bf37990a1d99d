/*
 * Binds one definition tile in a RecyclerView grid from a DefinitionModel. getLayoutId supplies
 * the layout, createHolder caches the layout's child views in DefinitionHolder, and bindView fills
 * them from the model's DefinitionBean, selection and VIP fields each time the tile is bound.
 * Every constructor and method first asks PatchRedirectCenter for a redirector keyed by class id
 * 6880 (6879 for the holder) and a method index. When a redirector is returned the call is
 * forwarded to it, and most methods return its result instead of running their own body.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.definition;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.HashMap;
import java.util.List;

import app.config.flags.RemoteConfig;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class DefinitionItem extends SimpleItem<DefinitionModel> {
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6880, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.player_module_definition_item_view;
    }

    public DefinitionItem(DefinitionModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6880, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6880, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, view);
        }
        return new DefinitionHolder(view);
    }

    /**
     * Looks up each child view once, so bindView can reuse them on every rebind. When a redirector
     * handles construction, the constructor returns before these lookups and every field stays
     * null.
     */
    public static class DefinitionHolder extends RecyclerView.ViewHolder {
        public RelativeLayout item;
        public TextView definitionTv;
        public ImageView definitionIv;
        public TextView definitionExtraTv;
        public RelativeLayout rlDefinitionIntro;
        public LiteImageView definitionVipIcon;
        public ImageView definitionIntro;
        public View vLine;

        public DefinitionHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6879, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            this.item = (RelativeLayout) view.findViewById(R.id.item);
            this.definitionTv = (TextView) view.findViewById(R.id.definition_tv);
            this.definitionIv = (ImageView) view.findViewById(R.id.definition_iv);
            this.definitionExtraTv = (TextView) view.findViewById(R.id.definition_extra_tv);
            this.rlDefinitionIntro = (RelativeLayout) view.findViewById(R.id.rl_definition_intro);
            this.definitionVipIcon = (LiteImageView) view.findViewById(R.id.definition_vip_icon);
            this.definitionIntro = (ImageView) view.findViewById(R.id.iv_definition_intro);
            this.vLine = view.findViewById(R.id.v_line);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6880, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, viewHolder, Integer.valueOf(position), list});
            return;
        }
        // The cast comes before the null check, so a null holder reaches the check and returns
        // without binding anything.
        DefinitionHolder definitionHolder = (DefinitionHolder) viewHolder;
        if (definitionHolder == null) {
            return;
        }
        // Forces the tile into a 96dp square: the width comes from dip2px(96) and the height
        // copies that pixel width. The params are written back at the end of the VIP branch, so
        // both branches share them.
        ViewGroup.LayoutParams layoutParams = definitionHolder.itemView.getLayoutParams();
        layoutParams.width = AppUIUtils.dip2px(96.0f);
        layoutParams.height = layoutParams.width;
        UIHelper.setRoundRectOutline(definitionHolder.itemView, AppUIUtils.dip2px(6.0f));
        // The divider is hidden up front on every bind, and only the selected HDR audio vivid case
        // shows it again. A recycled holder therefore never keeps a divider from an earlier row.
        UIHelper.setViewVisibility(definitionHolder.vLine, 8);
        if (((DefinitionModel) this.mModel).isVip) {
            UIHelper.setViewVisibility(definitionHolder.definitionVipIcon, 0);
            // With no VIP icon URL in the model, the remote config value (or its built-in default)
            // is stored back into the model, so later binds of the same model skip the lookup.
            if (TextUtils.isEmpty(((DefinitionModel) this.mModel).vipUrl)) {
                DefinitionModel definitionModel = (DefinitionModel) this.mModel;
                definitionModel.vipUrl = RemoteConfig.getStringOr("icon_config", "definition_vip_icon", "https://img.media.example/pics/definition_vip.png?img_width=72&img_height=48");
            }
            ImageRequestBuilder2.create().loadStringWithScale(definitionHolder.definitionVipIcon, ((DefinitionModel) this.mModel).vipUrl, ImageView.ScaleType.CENTER_CROP).setError(R.color.transparent, ImageView.ScaleType.FIT_XY).setPlaceholder(R.color.transparent, ImageView.ScaleType.FIT_XY).execute();
            UIHelper.setRoundRectOutline(definitionHolder.definitionVipIcon, AppUIUtils.dip2px(2.0f));
            // VIP and non-VIP tiles add different parent-alignment rules to the intro area. Each
            // branch sets its params back so the new rule takes effect.
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) definitionHolder.rlDefinitionIntro.getLayoutParams();
            layoutParams2.addRule(9);
            definitionHolder.rlDefinitionIntro.setLayoutParams(layoutParams2);
        } else {
            UIHelper.setViewVisibility(definitionHolder.definitionVipIcon, 8);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) definitionHolder.rlDefinitionIntro.getLayoutParams();
            layoutParams3.addRule(11);
            definitionHolder.rlDefinitionIntro.setLayoutParams(layoutParams3);
        }
        definitionHolder.itemView.setLayoutParams(layoutParams);
        // The three display cases are checked in priority order. HDR audio vivid is tested first,
        // so a bean for which that check passes never reaches the HDR/fake-audio-vivid branch,
        // even if isHDR is also true.
        if (((DefinitionModel) this.mModel).mDefinition.isHDRAudioVivid()) {
            definitionHolder.item.setBackgroundResource(R.drawable.player_module_choice_hdr_item_text_bkg);
            UIHelper.setViewVisibility(definitionHolder.definitionTv, 8);
            UIHelper.setViewVisibility(definitionHolder.definitionIv, 0);
            UIHelper.setViewVisibility(definitionHolder.rlDefinitionIntro, 0);
            if (((DefinitionModel) this.mModel).mIsSelected) {
                definitionHolder.definitionIv.setImageResource(R.drawable.icon_hdr_audio_vivid_new_selected);
                UIHelper.setViewVisibility(definitionHolder.vLine, 0);
            } else {
                definitionHolder.definitionIv.setImageResource(R.drawable.icon_hdr_audio_vivid_new_noraml);
            }
        } else if (((DefinitionModel) this.mModel).mDefinition.isHDR() || ((DefinitionModel) this.mModel).mDefinition.isHDRFakeAudioVivid()) {
            // HDR and fake audio vivid tiles show a select/unselect icon in place of text and hide
            // the intro area, which only the audio vivid case shows.
            definitionHolder.item.setBackgroundResource(R.drawable.player_module_choice_item_text_bkg);
            UIHelper.setViewVisibility(definitionHolder.definitionTv, 8);
            UIHelper.setViewVisibility(definitionHolder.definitionIv, 0);
            UIHelper.setViewVisibility(definitionHolder.rlDefinitionIntro, 8);
            if (((DefinitionModel) this.mModel).mIsSelected) {
                definitionHolder.definitionIv.setImageResource(R.drawable.icon_definition_select);
            } else {
                definitionHolder.definitionIv.setImageResource(R.drawable.icon_definition_unselect);
            }
        } else {
            DefinitionModel model = (DefinitionModel) this.mModel;
            // Portrait-live and portrait-LW tiles get their own background; every other plain
            // definition uses the standard text background.
            if (model.isPortraitLive || model.isVideoPortraitLW) {
                definitionHolder.item.setBackgroundResource(R.drawable.player_module_choice_item_portraitlive_text_bkg);
            } else {
                definitionHolder.item.setBackgroundResource(R.drawable.player_module_choice_item_text_bkg);
            }
            UIHelper.setViewVisibility(definitionHolder.definitionTv, 0);
            UIHelper.setViewVisibility(definitionHolder.definitionIv, 8);
            UIHelper.setViewVisibility(definitionHolder.rlDefinitionIntro, 8);
            definitionHolder.definitionTv.setText(((DefinitionModel) this.mModel).mDefinition.getDefinitionName());
            definitionHolder.definitionTv.setSelected(((DefinitionModel) this.mModel).mIsSelected);
        }
        // The rate line is hidden when the rate is empty or isHDR is true. For example, a non-HDR
        // bean with rate "720P" shows "720P", while the same rate on an HDR bean is hidden.
        // Whether the audio vivid cases show it depends only on their isHDR value.
        if (TextUtils.isEmpty(((DefinitionModel) this.mModel).mDefinition.getDefinitionRate()) || ((DefinitionModel) this.mModel).mDefinition.isHDR()) {
            UIHelper.setViewVisibility(definitionHolder.definitionExtraTv, 8);
        } else {
            UIHelper.setViewVisibility(definitionHolder.definitionExtraTv, 0);
            definitionHolder.definitionExtraTv.setText(((DefinitionModel) this.mModel).mDefinition.getDefinitionRate());
        }
        // Selection state is pushed to both the tile and the rate text, so selected styling in
        // their drawables or colour lists applies.
        definitionHolder.itemView.setSelected(((DefinitionModel) this.mModel).mIsSelected);
        definitionHolder.definitionExtraTv.setSelected(((DefinitionModel) this.mModel).mIsSelected);
        definitionHolder.itemView.setOnClickListener(getOnItemClickListener());
        // The intro area gets the same item listener as the whole tile, so both taps reach the
        // same click handler.
        definitionHolder.rlDefinitionIntro.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6880, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, this)).intValue();
        }
        return ItemViewTypes.DEFINITION;
    }

    @Override
    public Object getImpression() {
        // Returns null when no redirector is present.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6880, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        return null;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {
        // Does nothing when no redirector is present; this item binds no actions of its own.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6880, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, hashMap);
        }
    }
}
