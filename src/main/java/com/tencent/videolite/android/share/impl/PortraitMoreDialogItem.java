/*
 * Renders one row of the portrait "more" dialog list. The row shows an icon, a label, an optional
 * description text or image and a forward arrow. The two play-next entries also show an on/off
 * switch, whose state is read from KvConfig on every bind. createHolder wraps the inflated row in
 * ViewHolder, which looks up the child views once; bindView then fills them from mModel and
 * attaches the click listener. Every method first asks PatchRedirectCenter for a redirector under
 * its own id pair, and when one is returned it hands the call over and skips its own body.
 */
package com.tencent.videolite.android.share.impl;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.config.flags.KvConfig;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageReporter2;

public class PortraitMoreDialogItem extends SimpleItem<PortraitMoreDialogModel> {

    /**
     * Holds the row's child views looked up by id, so bindView can set them directly on every bind
     * without searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView        icon;
        public TextView             name;
        public TextView             tvDesc;
        public ImageView            ivDesc;
        public ImageView            ivGo;
        public ImageView            ivSetting;
        public View                 vLine;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9625, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            this.icon = (LiteImageView) itemView.findViewById(R.id.iv_icon);
            this.name = (TextView) itemView.findViewById(R.id.tv_name);
            this.tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            this.ivDesc = (ImageView) itemView.findViewById(R.id.iv_desc);
            this.ivGo = (ImageView) itemView.findViewById(R.id.iv_go);
            this.ivSetting = (ImageView) itemView.findViewById(R.id.setting_switch);
            this.vLine = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * Holder from the most recent bindView call, replaced on each bind and null until the first
     * one.
     */
    public ViewHolder currentHolder;
    public PortraitMoreDialogItem(PortraitMoreDialogModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9626, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }


    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9626, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, viewHolder, Integer.valueOf(position), list});
            return;
        }
        // The cast relies on the holder having been built by createHolder of this item type.
        currentHolder = (ViewHolder) viewHolder;
        if (mModel != null) {
            currentHolder.icon.setImageResource(mModel.mIconId);
            // Explicit label text takes precedence over the string resource. Its color string goes
            // through Color.parseColor, which throws IllegalArgumentException for text it cannot
            // parse, so iconTextColor must hold a valid color whenever iconText is set.
            if (!TextUtils.isEmpty(mModel.iconText)) {
                currentHolder.name.setText(mModel.iconText);
                currentHolder.name.setTextColor(Color.parseColor(mModel.iconTextColor));
            } else if (mModel.mTextId > 0) {
                currentHolder.name.setText(mModel.mTextId);
            }

            if (!TextUtils.isEmpty(mModel.descText)) {
                currentHolder.tvDesc.setText(mModel.descText);
                UIHelper.setViewVisibility(currentHolder.tvDesc, View.VISIBLE);
            } else {
                // Clearing the text as well as hiding the view keeps a recycled holder from
                // showing a previous row's description.
                currentHolder.tvDesc.setText("");
                UIHelper.setViewVisibility(currentHolder.tvDesc, View.GONE);
            }

            // The model's constructors default descImage to -1, so the image stays hidden unless a
            // resource id has been assigned.
            if (mModel.descImage > 0) {
                UIHelper.setViewVisibility(currentHolder.ivDesc, View.VISIBLE);
                currentHolder.ivDesc.setImageResource(mModel.descImage);
            } else {
                UIHelper.setViewVisibility(currentHolder.ivDesc, View.GONE);
            }

            if (mModel.isShowGoView) {
                UIHelper.setViewVisibility(currentHolder.ivGo, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(currentHolder.ivGo, View.GONE);
            }

            // The switch icon appears only for the two play-next titles, and each reads its own
            // KvConfig flag. For example, isPortraitPlayNextSwitch true gives switch_on for
            // more_play_next; any other title hides the switch. mIconInfo must be non-null here.
            if ("more_play_next".equals(mModel.mIconInfo.title)
                    || "more_cid_play_next".equals(mModel.mIconInfo.title)) {
                if ("more_play_next".equals(mModel.mIconInfo.title)) {
                    UIHelper.setViewVisibility(currentHolder.ivSetting, View.VISIBLE);
                    // The flag value is cast and unboxed, so get() must return a non-null Boolean.
                    if ((Boolean) KvConfig.isPortraitPlayNextSwitch.get()) {
                        currentHolder.ivSetting.setImageDrawable(currentHolder.ivSetting.getContext().getResources().getDrawable(R.drawable.switch_on));
                    } else {
                        currentHolder.ivSetting.setImageDrawable(currentHolder.ivSetting.getContext().getResources().getDrawable(R.drawable.switch_off));
                    }
                } else if ("more_cid_play_next".equals(mModel.mIconInfo.title)) {
                    UIHelper.setViewVisibility(currentHolder.ivSetting, View.VISIBLE);
                    if ((Boolean) KvConfig.isPortraitCidPlayNextSwitch.get()) {
                        currentHolder.ivSetting.setImageDrawable(currentHolder.ivSetting.getContext().getResources().getDrawable(R.drawable.switch_on));
                    } else {
                        currentHolder.ivSetting.setImageDrawable(currentHolder.ivSetting.getContext().getResources().getDrawable(R.drawable.switch_off));
                    }
                }
            } else {
                UIHelper.setViewVisibility(currentHolder.ivSetting, View.GONE);
            }
            // The divider is drawn under every row except the last one.
            if (isLast()) {
                UIHelper.setViewVisibility(currentHolder.vLine, View.GONE);
            } else {
                UIHelper.setViewVisibility(currentHolder.vLine, View.VISIBLE);
            }

            // the play-next switch handles clicks itself; other items react on the whole row
            if ("more_play_next".equals(mModel.mIconInfo.title)) {
                currentHolder.ivSetting.setOnClickListener(getOnItemClickListener());
            } else {
                viewHolder.itemView.setOnClickListener(getOnItemClickListener());
            }
        }
    }

    /**
     * Called when the list needs a new holder for this view type; bindView later casts the result
     * back to ViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9626, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    /**
     * Layout inflated for this row; it must contain every id that ViewHolder looks up.
     */
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9626, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_portrait_more_dialog;
    }

    /**
     * This constant lets the list treat all PortraitMoreDialogItem rows as one holder type and
     * reuse their holders among them.
     */
    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9626, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return ItemViewTypes.PORTRAIT_MORE_DIALOG;
    }

    /**
     * Registers no actions unless a redirector takes the call.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> actionTypeMapping) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9626, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, actionTypeMapping);
        }
    }

    /**
     * Sends a page_share event built from the impression's report key and parsed parameters.
     * isExposure true reports an exposure, false reports a click, and a null impression reports
     * nothing.
     */
    public void reportImpression(boolean isExposure, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9626, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Boolean.valueOf(isExposure), impression});
            return;
        }
        if (impression == null) {
            return;
        }

        if (isExposure) {
            PageReporter2.reportImpressionWithParams(impression.reportKey, "page_share", ImpressionHelper.parseReportParamsAsObjects(impression.reportParams));
        } else {
            PageReporter2.reportClickWithParams(impression.reportKey, "page_share", ImpressionHelper.parseReportParamsAsObjects(impression.reportParams));
        }
    }

    /**
     * The item supplies no impression object of its own unless a redirector provides one.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9626, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        return null;
    }

}
