/*
 * Binds one row of a vertical definition list from a DefinitionPortraitBottomModel. The row shows
 * "name rate", gives the selected row bold text and a distinct colour, hides the top divider on
 * the first row, and shows a VIP icon for VIP beans that have an icon URL. As in the other items,
 * each method first checks PatchRedirectCenter (class ids 6895 and 6894) and returns the
 * redirector's result when one exists.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.definition;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class DefinitionPortraitBottomItem extends SimpleItem<DefinitionPortraitBottomModel> {
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6895, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.video_definition_item;
    }

    public DefinitionPortraitBottomItem(DefinitionPortraitBottomModel definitionPortraitBottomModel) {
        super(definitionPortraitBottomModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6895, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, definitionPortraitBottomModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6895, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, view);
        }
        return new DefinitionHolder(view);
    }

    public static class DefinitionHolder extends RecyclerView.ViewHolder {
        public TextView definitionTv;
        public View vTopDivider;
        public LiteImageView ivDefinitionVip;

        public DefinitionHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6894, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            this.vTopDivider = view.findViewById(R.id.v_top_divider);
            this.definitionTv = (TextView) view.findViewById(R.id.definition_tv);
            this.ivDefinitionVip = (LiteImageView) view.findViewById(R.id.definition_vip_icon);
        }
    }

    /**
     * Returns an empty string unless both the name and the rate are non-null. For example, name
     * "HD" with rate "720P" gives "HD 720P", while a null rate gives "". Empty strings still pass
     * the check, so "HD" with "" gives "HD ".
     */
    private String getDefinitionText(DefinitionBean definitionBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6895, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this, definitionBean);
        }
        StringBuilder sb = new StringBuilder();
        if (!(definitionBean.getDefinitionName() == null || definitionBean.getDefinitionRate() == null)) {
            sb.append(definitionBean.getDefinitionName());
            sb.append(" ");
            sb.append(definitionBean.getDefinitionRate());
        }
        return sb.toString();
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6895, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, viewHolder, Integer.valueOf(position), list});
            return;
        }
        DefinitionHolder definitionHolder = (DefinitionHolder) viewHolder;
        if (definitionHolder == null) {
            return;
        }
        // Only the first position omits the divider, so dividers appear only between rows.
        if (position == 0) {
            UIHelper.setViewVisibility(definitionHolder.vTopDivider, 8);
        } else {
            UIHelper.setViewVisibility(definitionHolder.vTopDivider, 0);
        }
        String definitionText = getDefinitionText(((DefinitionPortraitBottomModel) this.mModel).mDefinition);
        definitionHolder.definitionTv.setText(definitionText);
        definitionHolder.definitionTv.setSelected(((DefinitionPortraitBottomModel) this.mModel).mIsSelected);
        // Typeface and colour are set on every bind in both states, so a recycled row never keeps
        // the bold or highlight colour of a previously selected row.
        definitionHolder.definitionTv.setTypeface(((DefinitionPortraitBottomModel) this.mModel).mIsSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (((DefinitionPortraitBottomModel) this.mModel).mIsSelected) {
            definitionHolder.definitionTv.setTextColor(Color.parseColor("#D7000F"));
        } else {
            definitionHolder.definitionTv.setTextColor(Color.parseColor("#1D1B28"));
        }
        definitionHolder.itemView.setSelected(((DefinitionPortraitBottomModel) this.mModel).mIsSelected);
        // The icon needs both the bean's isVip flag and a non-empty URL from the model. No
        // fallback URL exists here, so a VIP bean with no URL shows no icon.
        if (!((DefinitionPortraitBottomModel) this.mModel).mDefinition.isVip() || TextUtils.isEmpty(((DefinitionPortraitBottomModel) this.mModel).getDefinitionVipUrl())) {
            UIHelper.setViewVisibility(definitionHolder.ivDefinitionVip, 8);
        } else {
            UIHelper.setViewVisibility(definitionHolder.ivDefinitionVip, 0);
            // The placeholder and error drawables fill the icon while it loads or after a failed
            // load. The rounded outline is then applied to the icon view.
            ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder_owg, ImageView.ScaleType.FIT_CENTER).setPlaceholder(R.drawable.bg_place_holder_owg, ImageView.ScaleType.FIT_CENTER).loadStringWithScale(definitionHolder.ivDefinitionVip, ((DefinitionPortraitBottomModel) this.mModel).getDefinitionVipUrl(), ImageView.ScaleType.CENTER_CROP).execute();
            UIHelper.setRoundRectOutline(definitionHolder.ivDefinitionVip, AppUIUtils.dip2px(2.0f));
        }
        definitionHolder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6895, (short) 7);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 7, this)).intValue();
        }
        return ItemViewTypes.DEFINITION_PORTRAIT_BOTTOM;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6895, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, hashMap);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6895, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        return null;
    }
}
