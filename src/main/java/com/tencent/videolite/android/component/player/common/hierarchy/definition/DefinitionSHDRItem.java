/*
 * Renders one HDR or audio-vivid row in the portrait definition list. The item gives the list its
 * layout id, its view type and a VHDefinitionSHDR holder, and bindView fills that holder from the
 * shared DefinitionPortraitBottomModel. The holder looks up its three child views once, when it is
 * constructed, and setSHDRMode then swaps the single mode icon according to the mode and the
 * selection. Every method first asks PatchRedirectCenter for a redirector keyed by a class id and
 * a method index. When one is returned, the call is handed to it along with this and the
 * arguments, and the normal body is skipped.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.definition;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.gesture.ImageViewUtils;

public class DefinitionSHDRItem extends SimpleItem<DefinitionPortraitBottomModel> {
    public DefinitionSHDRItem(DefinitionPortraitBottomModel model) {
        super(model);
        // The model is already stored by super, so the constructor only forwards to a redirector
        // when one is present.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6899, (short)1);
        if (redirector == null) return;
        redirector.redirect((short)1, new Object[]{this, model});
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6899, (short)2);
        if (redirector == null) return R.layout.video_definition_shdr_item;
        return (Integer)redirector.redirect((short)2, new Object[]{this});
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6899, (short)3);
        if (redirector == null) return new VHDefinitionSHDR(view);
        return (RecyclerView.ViewHolder)redirector.redirect((short)3, new Object[]{this, view});
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6899, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, new Object[]{this, holder, position, payloads});
            return;
        }
        // Holders of any other type are ignored rather than cast, so a mismatched view type leaves
        // the row unbound.
        if (!(holder instanceof VHDefinitionSHDR)) {
            return;
        }
        VHDefinitionSHDR vh = (VHDefinitionSHDR)holder;
        // The divider is GONE (8) for the first row, so none sits above the top entry, and VISIBLE
        // (0) otherwise. This also restores it when a recycled holder moves off position 0.
        UIHelper.setViewVisibility(vh.vTopDivider, position == 0 ? 8 : 0);
        vh.setSHDRMode(this.mModel.mode, this.mModel.mIsSelected);
        // The VIP badge needs both a VIP definition and a non-empty badge URL. Otherwise the badge
        // is set GONE, which also clears one left over from the holder's previous binding.
        if (this.mModel.mDefinition.isVip() && !TextUtils.isEmpty(this.mModel.getDefinitionVipUrl())) {
            UIHelper.setViewVisibility(vh.ivDefinitionVip, 0);
            // The same drawable is used, fit-centred, both while loading and on error, while the
            // loaded image itself is centre-cropped.
            ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder_owg, ImageView.ScaleType.FIT_CENTER).setPlaceholder(R.drawable.bg_place_holder_owg, ImageView.ScaleType.FIT_CENTER).loadStringWithScale(vh.ivDefinitionVip, this.mModel.getDefinitionVipUrl(), ImageView.ScaleType.CENTER_CROP).execute();
            // The badge corners are rounded with a 2 dp radius, converted to pixels for the device
            // density.
            UIHelper.setRoundRectOutline(vh.ivDefinitionVip, AppUIUtils.dip2px(2.0f));
        } else {
            UIHelper.setViewVisibility(vh.ivDefinitionVip, 8);
        }
        // The listener is set on every bind, so a recycled row always reports clicks through the
        // current item's listener.
        vh.itemView.setOnClickListener(this.getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6899, (short)5);
        if (redirector == null) return ItemViewTypes.DEFINITION_SHDR_ITEM;
        return (Integer)redirector.redirect((short)5, new Object[]{this});
    }

    /**
     * Keeps references to the row's divider, mode icon and VIP badge, so binds do not repeat view
     * lookups.
     */
    public static class VHDefinitionSHDR
    extends RecyclerView.ViewHolder {
        public View vTopDivider;
        public ImageView livHDR;
        public LiteImageView ivDefinitionVip;

        public VHDefinitionSHDR(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6898, (short)1);
            if (redirector != null) {
                redirector.redirect((short)1, new Object[]{this, itemView});
                return;
            }
            this.bindView();
        }

        private void bindView() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6898, (short)2);
            if (redirector != null) {
                redirector.redirect((short)2, new Object[]{this});
                return;
            }
            this.vTopDivider = this.itemView.findViewById(R.id.v_top_divider);
            this.livHDR = (ImageView)this.itemView.findViewById(R.id.iv_hdr_av);
            this.ivDefinitionVip = (LiteImageView)this.itemView.findViewById(R.id.definition_vip_icon);
        }

        public void setSHDRMode(HDRAVMode mode, boolean isSelected) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6898, (short)3);
            if (redirector != null) {
                redirector.redirect((short)3, new Object[]{this, mode, isSelected});
                return;
            }
            // Switching on a null mode throws NullPointerException, so callers must pass a mode.
            // Any mode other than the three below leaves the icon as it was.
            switch (mode) {
                case HDR: {
                    this.setHDRStyle(isSelected);
                    break;
                }
                case HDR_AND_AUDIO_VIVID: {
                    this.setHDRAndAudioVIVIDStyle(isSelected);
                    break;
                }
                case HDR_AUDIO_VIVID: {
                    this.setHDRAudioVIVIDStyle(isSelected);
                }
            }
        }

        private void setHDRAudioVIVIDStyle(boolean isSelected) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6898, (short)4);
            if (redirector != null) {
                redirector.redirect((short)4, new Object[]{this, isSelected});
                return;
            }
            // Each style method picks the selected or unselected drawable for its mode and writes
            // it into the same livHDR view, so only the latest call's icon is shown.
            int drawableRes = isSelected ? R.drawable.icon_hdr_audio_vivid_dialog_selected : R.drawable.icon_hdr_audio_vivid_dialog_noraml;
            ImageViewUtils.setDrawableRes(this.livHDR, drawableRes);
        }

        private void setHDRAndAudioVIVIDStyle(boolean isSelected) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6898, (short)5);
            if (redirector != null) {
                redirector.redirect((short)5, new Object[]{this, isSelected});
                return;
            }
            int drawableRes = isSelected ? R.drawable.icon_hdr_audio_vivid_selected : R.drawable.icon_hdr_audio_vivid_unselected;
            ImageViewUtils.setDrawableRes(this.livHDR, drawableRes);
        }

        private void setHDRStyle(boolean isSelected) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6898, (short)6);
            if (redirector != null) {
                redirector.redirect((short)6, new Object[]{this, isSelected});
                return;
            }
            int drawableRes = isSelected ? R.drawable.icon_definition_select : R.drawable.icon_definiton_hdr_unselected;
            ImageViewUtils.setDrawableRes(this.livHDR, drawableRes);
        }
    }
}
