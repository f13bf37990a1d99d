/*
 * Binds the header row of the medal wall, which shows the avatar, the name, either a worn-badge
 * image or a text hint, a VIP tag, and a login prompt on tap. bindView stores the holder and its
 * context in fields and then calls setUpBadge. Later, updateBadge changes the model's origin data
 * and runs setUpBadge again on that stored holder, so a badge change is redrawn without a rebind.
 * Badge and VIP clicks and exposures report under element "my_label" with a "label" parameter of
 * "medal" or "vip".
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;
import com.tencent.videolite.android.reportapi.EventActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import shared.video.lite.app.badge.BadgeWearInfo;
import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.reportapi.PageReportHelper;

/*
 * 我的勋章墙用户头像和勋章信息
 */
public class BadgeWallUserInfoItem extends SimpleItem<BadgeWallUserInfoModel> {
    /**
     * These fields are set on each bind and read later by updateBadge and the click listeners, so
     * they always point at the holder that last bound this item.
     */
    public ViewHolder vh;
    public Context context;

    public BadgeWallUserInfoItem(BadgeWallUserInfoModel model) {
        super(model);
    }

    private void setUpBadge() {
        // Before the first bind vh is null, so an early updateBadge call only changes the model
        // data, and the next bindView draws it.
        if (vh == null || vh.badgeIv == null || vh.wearTip == null) {
            return;
        }
        // There are three states: wearing with a label shows the image and hides the tip; wearing
        // without a label hides both; not wearing hides the image and shows userLabelText in the
        // tip.
        if (mModel.mOriginData.isWear) {
            if (mModel.mOriginData.userLabel != null) {
                final int labelSize = AppUIUtils.dip2px(16);
                // The height is fixed at 16dp and the width keeps the label's aspect ratio. For
                // example, a 48x16 label gives a ratio of 3, so the width is 3 × labelSize. The 1f
                // factor makes the division floating-point so the ratio is not truncated.
                final int labelWidth = (int) (labelSize * (1f * mModel.mOriginData.userLabel.width / mModel.mOriginData.userLabel.height));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(labelWidth, labelSize);
                vh.badgeIv.setLayoutParams(layoutParams);
                ImageRequestBuilder2.create()
                        .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .loadStringWithScale(vh.badgeIv, mModel.mOriginData.userLabel.url, ImageView.ScaleType.FIT_XY)
                        .execute();
                UIHelper.setViewVisibility(vh.badgeIv, View.VISIBLE);
                UIHelper.setViewVisibility(vh.wearTip, View.GONE);
                vh.badgeIv.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("label", "medal");
                        ReportUtils.reportClick("my_label", "page_medal_wall", params);
                        // The label is read when the badge is clicked, not when the listener is
                        // set, so a click follows any later updateBadge change.
                        ActionUtils.dispatchAction(context, mModel.mOriginData.userLabel.action);
                    }
                });
                // The exposure is reported on every setUpBadge run that has a label, so each bind
                // and each wear update reports it again.
                Map<String, Object> params = new HashMap<>();
                params.put("label", "medal");
                ReportUtils.reportExposure("my_label", "page_medal_wall", params);
            } else {
                UIHelper.setViewVisibility(vh.badgeIv, View.GONE);
                UIHelper.setViewVisibility(vh.wearTip, View.GONE);
            }
        } else {
            UIHelper.setViewVisibility(vh.badgeIv, View.GONE);
            UIHelper.setViewVisibility(vh.wearTip, View.VISIBLE);
            vh.wearTip.setText(mModel.mOriginData.userLabelText);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (mModel == null) {
            return;
        }
        vh = (ViewHolder) holder;
        context = vh.itemView.getContext();
        // When profile is null no request is made, and the avatar view keeps whatever it already
        // showed.
        if (mModel.mOriginData.profile != null) {
            ImageRequestBuilder2.create()
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .loadString(vh.ivHead, mModel.mOriginData.profile.url)
                    .setCircleSize(Color.parseColor("#33FFFFFF"), AppUIUtils.dip2px(1))
                    .execute();
        }
        ONAViewHelper.bindTextInfo(vh.tvUserName, mModel.mOriginData.name);
        setUpBadge();

        // The VIP state comes from AccountManager at bind time, not from the model.
        if (AccountManager.getInstance().isVip()) {
            UIHelper.setViewVisibility(vh.vipIv, View.VISIBLE);
            vh.vipIv.setOnClickListener(new SafeClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The user info is fetched when the tag is clicked. The click does nothing if
                    // any part of the vipAction chain is null, if the context is not an Activity,
                    // or if that activity is finishing.
                    AccountUserInfoWrapper userInfo = AccountManager.getInstance().getUserInfo();
                    if (userInfo != null && userInfo.accountUserInfo != null && userInfo.accountUserInfo.vipAction != null) {
                        if (!(context instanceof Activity)) {
                            return;
                        }
                        Activity activity = (Activity) context;
                        if (activity.isFinishing()) {
                            return;
                        }
                        ActionUtils.dispatchAction(activity, userInfo.accountUserInfo.vipAction);
                    }
                }
            });
            Map<String, Object> params = new HashMap<>();
            params.put("label", "vip");
            // The VIP exposure is tagged on the view through PageReportHelper, while the badge
            // exposure calls ReportUtils directly.
            PageReportHelper.getInstance().setElementId(vh.vipIv, "my_label");
            PageReportHelper.getInstance().setElementParams(vh.vipIv, params);
            PageReportHelper.getInstance().reportExposure(vh.vipIv);
        } else {
            UIHelper.setViewVisibility(vh.vipIv, View.GONE);
        }
        vh.contentContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A tap on the container does something only when the user is logged out and the
                // context is an EventActivity; it then opens the login dialog.
                if (!LoginServer.getInstance().isLoggedIn()) {
                    if (context instanceof EventActivity) {
                        LoginServer.getInstance().login(context, "", 2, LoginPageType.LOGIN_DIALOG, null);
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_badge_head_info;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.BADGE_WALL_USER_INFO;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView ivHead;
        public TextView tvUserName;
        public TextView wearTip;
        public LiteImageView badgeIv;
        public ImageView vipIv;

        public LinearLayout contentContainer;

        /**
         * Each child view is looked up once by id. The casts assume item_badge_head_info declares
         * those views with these types.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivHead = (LiteImageView) itemView.findViewById(R.id.iv_head);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            wearTip = (TextView) itemView.findViewById(R.id.wear_tip);
            badgeIv = (LiteImageView) itemView.findViewById(R.id.label_iv);
            vipIv = (ImageView) itemView.findViewById(R.id.vip_tag);
            contentContainer = (LinearLayout) itemView.findViewById(R.id.content_container);
        }
    }

    public void updateBadge(BadgeWearInfo badgeWearInfo) {
        // Non-null info marks the badge as worn and takes the first label as the shown label. If
        // the label list is null or empty, the previous userLabel is kept. The cast assumes the
        // list holds UserLabelItem.
        if (badgeWearInfo != null) {
            mModel.mOriginData.isWear = true;
            if (badgeWearInfo.getLabels() != null && !badgeWearInfo.getLabels().isEmpty()) {
                mModel.mOriginData.userLabel = (UserLabelItem) badgeWearInfo.getLabels().get(0);
            }
        } else {
            // Clearing both fields sends setUpBadge into the not-wearing branch, which shows the
            // text hint.
            mModel.mOriginData.isWear = false;
            mModel.mOriginData.userLabel = null;
        }
        setUpBadge();
    }
}
