/*
 * Binds the mine-tab VIP card: it fills title, expiry time, tip text, background image and VIP
 * badge from the model's VipSettingItemData, and it wires a click that opens the VIP page. Each
 * method first asks PatchRedirectCenter for a redirector keyed by its own index and hands the call
 * over when one is returned. The adapter calls createHolder, which looks up the views once, and
 * then bindView, which reads both the model and the account's VIP state on every bind.
 * getImpression exposes the same data object's impression for exposure reporting.
 */
package com.tencent.videolite.android.minetab;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.UserCenterItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.dialog.SafeClickListener;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.route.SchemeRouter;
import n.z.h0.a.v2.report.ReportCenter;
import app.gesture.TextViewHelper;
import app.minetab.usercenter.UserCenterManager;

import org.cybergarage.R;

public class MineTabVipItem extends SimpleItem<MineTabVipModel> {

    public MineTabVipItem(MineTabVipModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16511, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16511, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // The layout comes from a different R package than the drawables used in bindView, so
        // resource ids must be looked up in the matching package.
        return com.example.evvivo.R.layout.item_person_center_vip_setting;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16511, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, rootView);
        }
        return new VipHolder(rootView);

    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16511, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.MINE_TAB_VIP;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16511, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), list});
            return;
        }
        // The cast assumes the holder came from createHolder of this item.
        VipHolder viewHolder = (VipHolder) holder;
        // With no model or no data, nothing is bound and the recycled holder keeps whatever it
        // showed before.
        if (null != mModel && null != mModel.vipSettingItemData) {
            // An empty or null expiry time hides the line entirely.
            if (TextUtils.isEmpty(mModel.vipSettingItemData.getOutTime())) {
                UIHelper.setViewVisibility(viewHolder.vipEndTime, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.vipEndTime, View.VISIBLE);
                viewHolder.vipEndTime.setText(mModel.vipSettingItemData.getOutTime());
            }
            // Both branches make the title visible; only the text differs, falling back to a fixed
            // label when the data has no title.
            if (!TextUtils.isEmpty(mModel.vipSettingItemData.getTitle())) {
                UIHelper.setViewVisibility(viewHolder.vipTitle, View.VISIBLE);
                viewHolder.vipTitle.setText(mModel.vipSettingItemData.getTitle());
            } else {
                UIHelper.setViewVisibility(viewHolder.vipTitle, View.VISIBLE);
                viewHolder.vipTitle.setText("央视频会员");
            }
            TextViewHelper.setBoldWeight(viewHolder.vipTitle, 600);
            // Server tips take priority; otherwise the fallback text depends on whether the
            // current account is VIP, so it can change between binds.
            if (!TextUtils.isEmpty(mModel.vipSettingItemData.getTips())) {
                viewHolder.openVipTips.setText(mModel.vipSettingItemData.getTips());
            } else {
                if (AccountManager.getInstance().isVip()) {
                    viewHolder.openVipTips.setText("会员中心");
                } else {
                    viewHolder.openVipTips.setText("开通会员");
                }
            }
            TextViewHelper.setBoldWeight(viewHolder.openVipTips, 600);
            // A remote background shows the local drawable as placeholder and a transparent
            // drawable on error; with no URL the local drawable is set directly with the same
            // FIT_XY scaling.
            if (!TextUtils.isEmpty(mModel.vipSettingItemData.getBackGroundUrl())) {
                ImageRequestBuilder2.create()
                        .loadStringWithScale(viewHolder.backgroundView, mModel.vipSettingItemData.getBackGroundUrl(), ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.vip_background_new, ImageView.ScaleType.FIT_XY)
                        .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .execute();
            } else {
                viewHolder.backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
                viewHolder.backgroundView.setImageResource(R.drawable.vip_background_new);
            }
            // Rounds the background corners with an 8dp radius converted to pixels.
            UIHelper.setRoundRectOutlineExtendBottom(viewHolder.backgroundView, AppUtils.dip2px(8.0F));
            // A fresh listener is set on every bind, replacing the previous one on the recycled
            // view.
            viewHolder.itemView.setOnClickListener(new SafeClickListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16516, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, MineTabVipItem.this);
                    }
                }

                @Override
                public void onNoDoubleClick(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16516, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, v);
                        return;
                    }
                    // The user-center VIP item only gates the click: it must exist, be valid and
                    // carry a non-empty action URL.
                    UserCenterItem item = UserCenterManager.getInstance().getVipItem();
                    if (null != item && item.valid && item.action != null && !TextUtils.isEmpty(item.action.url)) {
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("page_source", "mine");
                        // The URL opened comes from KvConfig.vipActionUrl, not from the item, with
                        // page_source=mine appended through SchemeRouter.
                        String url = SchemeRouter.appendParams((String) KvConfig.vipActionUrl.getValue(), hashMap);
                        ActionUtils.openUrl(v.getContext(), url);
                    }

                }
            });
            // The badge is shown only to non-VIP accounts.
            if (AccountManager.getInstance().isVip()) {
                viewHolder.vipIcon.setVisibility(View.GONE);
            } else {
                viewHolder.vipIcon.setVisibility(View.VISIBLE);
            }

            // Tags the whole card for reporting with a fixed element id and an empty parameter
            // map.
            ReportCenter.getReportProvider().setElementId(viewHolder.itemView, "vip_entrance");
            ReportCenter.getReportProvider().setElementParams(viewHolder.itemView, new HashMap<String, Object>());
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16511, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        // Returns null when there is no model or no data, matching the case where bindView binds
        // nothing.
        if (null != mModel && null != mModel.vipSettingItemData) {
            return mModel.vipSettingItemData.getImpression();
        }
        return null;
    }

    public static class VipHolder extends RecyclerView.ViewHolder {
        public TextView vipTitle;
        public TextView vipEndTime;
        public TextView openVipTips;
        public ImageView vipIcon;
        public LiteImageView backgroundView;

        /**
         * Runs once per created view; bindView reuses these references instead of searching the
         * tree again.
         */
        public VipHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16509, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            vipTitle = (TextView) itemView.findViewById(com.example.evvivo.R.id.vip_title);
            vipEndTime = itemView.findViewById(com.example.evvivo.R.id.vip_end_time);
            openVipTips = itemView.findViewById(com.example.evvivo.R.id.open_vip_tips);
            backgroundView = itemView.findViewById(com.example.evvivo.R.id.background_view);
            vipIcon = itemView.findViewById(com.example.evvivo.R.id.vip_icon);
        }
    }

}
