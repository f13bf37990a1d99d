/*
 * Binds one circle card from an ONACPCircleItem. It sizes the card to the current activity width,
 * fills in the name, the description and a rounded cover image, then builds a row of up to three
 * joined-user avatars. bindView handles the card itself and then calls setIconData for the avatar
 * row. Card clicks and avatar clicks follow one rule. When the model is flagged as coming from the
 * video page, they post a TextHolder carrying the circle's tabId on the default EventBus.
 * Otherwise they open the card action or the avatar URL. Every click is also reported to
 * EventCollector.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.route2.ActionUtils;
import app.videodetail.holder.TextHolder;
import app.activity.util.ActivityMonitor;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.PileLayout;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityUserInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPCircleItem;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CPCircleItem extends SimpleItem<CPCircleItemModel> {

    public CPCircleItem(CPCircleItemModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {

        // Video-page cards inflate their own layout. Both layouts are read through the same
        // ViewHolder, so each must contain the ids it looks up.
        return mModel.isFromVideoPage ? R.layout.item_cp_circle_4_video_page : R.layout.item_cp_circle;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder)holder;
        Context context = holder.itemView.getContext();
        // Without origin data nothing on the holder is touched: no size, listener, text or image
        // is set.
        if (mModel.mOriginData != null) {
            // Width is measured from the last known activity when there is one, falling back to
            // the item view's own context.
            Activity activity = ActivityMonitor.getLastActivity();
            if (activity != null) {
                context = activity;
            }
            // The card fills the activity width minus 16dp on each side and is fixed at 85dp tall.
            // For example, a 1080px activity at density 3 gives 1080 - 48 * 2 = 984px wide by
            // 255px tall.
            int activityWidth = UIHelper.getActivityWidth(context);
            int activityHeight = UIHelper.dpToPx(context, 85);
            int finallyWidth = (activityWidth - UIHelper.dpToPx(context, 16) * 2);
            UIHelper.setLayoutSize(viewHolder.mContainer, finallyWidth, activityHeight);
            // Each bind installs a fresh listener that reads this item's model when the click
            // happens.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 来自视频页时发送带 tabId 的事件
                    if (mModel.isFromVideoPage) {
                        EventBus.getDefault().post(new TextHolder(mModel.mOriginData.tabId));
                    } else if (mModel.mOriginData.action != null) {
                        // Outside the video page, a card with no action only reports the click and
                        // navigates nowhere.
                        ActionUtils.dispatchAction(viewHolder.itemView.getContext(), mModel.mOriginData.action);
                    }
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
            // An empty name or description leaves the text view as it was rather than clearing it.
            if (!TextUtils.isEmpty(mModel.mOriginData.circleName)) {
                viewHolder.mCircleName.setText(mModel.mOriginData.circleName);
            }
            if (!TextUtils.isEmpty(mModel.mOriginData.circleDesc)) {
                viewHolder.mCircleSlogan.setText(mModel.mOriginData.circleDesc);
            }
            // The cover is center-cropped with 6dp rounded corners. The placeholder drawable is
            // stretched with FIT_XY both while loading and on failure.
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setRoundedCorners(AppUIUtils.dip2px(6))
                    .loadStringWithScale(viewHolder.mCircleIcon, mModel.mOriginData.circleIconUrl, ImageView.ScaleType.CENTER_CROP)
                    .execute();
            setIconData(viewHolder);
        }
    }

    /**
     * Looks up every sub-view by id once per inflated view, so binds reuse the cached references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 容器
         */
        public ViewGroup mContainer;
        /**
         * 标题
         */
        public TextView mCircleName;
        /**
         * 描述
         */
        public TextView mCircleSlogan;
        /**
         * 已加入图标
         */
        public PileLayout mCircleLikeIcon;
        /**
         * 跳转圈子
         */
        public TextView mJumpCircle;
        /**
         * 圈子图标
         */
        public LiteImageView mCircleIcon;
        /**
         * 描述
         */
        public TextView mJoinSubtitle;
        /**
         * 点赞icon 容器
         */
        public LinearLayout mLikeLl;

        public ViewHolder(View view) {
            super(view);
            mContainer = view.findViewById(R.id.container);
            mCircleName = view.findViewById(R.id.circle_name);
            mCircleSlogan = view.findViewById(R.id.circle_slogan);
            mCircleLikeIcon = view.findViewById(R.id.circle_like_icon);
            mJumpCircle = view.findViewById(R.id.jump_circle);
            mCircleIcon = view.findViewById(R.id.circle_icon);
            mJoinSubtitle = view.findViewById(R.id.join_subtitle);
            mLikeLl = view.findViewById(R.id.like_ll);
        }
    }

    /**
     * Fills the joined-users row: the subtitle comes from joinUserItem.description, then one
     * circular avatar is added per liked user, capped at three. With no joinUserItem the whole
     * like row mLikeLl is hidden. With a joinUserItem but no users, only the avatar pile is hidden
     * and the subtitle still shows.
     */
    private void setIconData(final ViewHolder viewHolder) {
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.joinUserItem != null) {
            viewHolder.mJoinSubtitle.setText(mModel.mOriginData.joinUserItem.description.text);
            List<CommunityUserInfoItem> likeUsers = mModel.mOriginData.joinUserItem.likeUsers;
            if (CollectionUtils.size(likeUsers) == 0) {
                viewHolder.mCircleLikeIcon.setVisibility(View.GONE);
                return;
            }
            // Old avatars are removed first, so rebinding a recycled holder does not stack new
            // icons after earlier ones.
            viewHolder.mCircleLikeIcon.removeAllViews();
            // 最多展示 3 个头像
            int count = likeUsers.size() > 3 ? 3 : likeUsers.size();
            // Avatars are taken in list order. Five liked users give count 3, so only the first
            // three are shown; two users give two avatars.
            for (int i = 0; i < count; i++) {
                final CommunityUserInfoItem communityUserInfoItem = likeUsers.get(i);
                // Inflating against the pile without attaching gives the view layout params of
                // that parent type. It is sized and then added explicitly at the end of the loop.
                final LiteImageView iconView = (LiteImageView)LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.item_praise, viewHolder.mCircleLikeIcon, false);
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        //加载图片地址
                        .loadString(iconView, communityUserInfoItem.headUrl)
                        .setCircleCrop()
                        .execute();

                // On the video page an avatar click posts the same tabId event as the card.
                // Elsewhere it opens the user's action URL only when one is set and non-empty.
                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 来自视频页时发送带 tabId 的事件
                        if (mModel.isFromVideoPage) {
                            EventBus.getDefault().post(new TextHolder(mModel.mOriginData.tabId));
                        } else {
                            if (communityUserInfoItem.action != null && !TextUtils.isEmpty(communityUserInfoItem.action.url)) {
                                ActionUtils.openUrl(viewHolder.itemView.getContext(), communityUserInfoItem.action.url);
                            }
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                // Size and margin are applied after inflation, overriding item_praise: a 16dp
                // square with 12dp below it.
                int iconSize = AppUIUtils.dip2px(16);
                UIHelper.setLayoutSize(iconView, iconSize, iconSize);
                int iconBottomMargin = AppUIUtils.dip2px(12);
                UIHelper.setBottomMargin(iconView, iconBottomMargin);
                // Views are appended in loop order, so the pile shows users in the order they
                // appear in likeUsers.
                viewHolder.mCircleLikeIcon.addView(iconView);
            }
        } else {
            UIHelper.setViewVisibility(viewHolder.mLikeLl, View.GONE);
        }
    }

    @Override
    public int getViewType() {
        // View type that separates this card from other item types in the adapter, distinct from
        // the list item's 0x5F.
        return 0x60;
    }
    @Override
    public Object getImpression() {
        // Uses the server-supplied impression object when present, otherwise the base item's
        // default.
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.impression != null) {
            return mModel.mOriginData.impression;
        }
        return super.getImpression();
    }
    @Override
    public void bindElement(View views, HashMap<View, String> elementData) {
        // Adds nothing to the base element binding.
        super.bindElement(views, elementData);
    }

}
