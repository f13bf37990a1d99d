/*
 * Renders one topic card in a horizontal row. Binding loads the cover image, fills the title and
 * visit count, then sets the card's margins and width from its position in the row and from the
 * model's isThreeItems flag. adaptMarginWidth writes itemWidth and marginWidth from the screen
 * width, and the margin and size steps in bindView read those two fields, so they are recomputed
 * on every bind before use. A click opens the card's action through ActionUtils.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchMomentTopicItem;

import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class MatchMomentTopicItem extends SimpleItem<MatchMomentTopicModel> {
    public static final String TAG = "MatchMomentTopicItem";


    // 两边空出的距离
    public static final int SIDE_MARIN = AppUtils.dip2px(20);
    // 非3个卡片时的卡片间距
    public static final int ITEM_MARIN = AppUtils.dip2px(28);
    /**
     * Gap to the left of a card in a three-card row; recomputed on each bind, never cached between
     * binds.
     */
    public int marginWidth;
    /**
     * Card width in pixels for three-card rows: 102dp by default, or 90dp on narrow screens.
     */
    public int itemWidth;

    public MatchMomentTopicItem(MatchMomentTopicModel model) {
        super(model);
    }

    // 3个卡片等宽，剩余的宽度平均分为两份作为卡片间距；间距过小时缩小卡片宽度
    private void adaptMarginWidth(Context context) {
        int clientWidth = UIHelper.getContextScreenWidth(context);
        itemWidth = AppUtils.dip2px(102);
        // Example in dp: a 360dp screen gives (360 - 306 - 40) / 2 = 7, which is at least 4, so
        // 102dp cards stay; a 340dp screen gives -3, so the cards shrink to 90dp and the gap
        // becomes (340 - 270 - 40) / 2 = 15.
        marginWidth = (clientWidth - itemWidth * 3 - SIDE_MARIN * 2) / 2;
        if (marginWidth < AppUtils.dip2px(4)) {
            itemWidth = AppUtils.dip2px(90);
            marginWidth = (clientWidth - itemWidth * 3 - SIDE_MARIN * 2) / 2;
        }
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TOPIC_ITEM;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_match_moment_topic;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        Context context = holder.itemView.getContext();
        ViewHolder viewHolder = (ViewHolder) holder;

        // Scales the image with center-crop, and uses the same placeholder drawable while loading
        // and on error, with a 6dp corner radius.
        ImageRequestBuilder2.create().loadStringWithScale(viewHolder.img, mModel.mOriginData.img, ImageView.ScaleType.CENTER_CROP)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setCornerRadius(AppUtils.dip2px(6), context.getResources().getColor(R.color.color_0A1D1B28), AppUtils.dip2px(1))
                .execute();

        ONAViewHelper.bindTextInfo(viewHolder.title, mModel.mOriginData.title);
        ONAViewHelper.bindTextInfo(viewHolder.visitCount, mModel.mOriginData.visitCount);
        // Must run before the margin branches below, which read marginWidth and itemWidth.
        adaptMarginWidth(context);
        // The first card gets only a 12dp left inset. The last card gets the gap plus a 12dp right
        // inset. Middle cards get just the gap. The gap is marginWidth in three-card rows and the
        // fixed 28dp ITEM_MARIN otherwise.
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.container, AppUtils.dip2px(12), 0, 0, 0);
        } else if (isLast()) {
            if (mModel.isThreeItems) {
                UIHelper.setMargins(viewHolder.container, marginWidth, 0, AppUtils.dip2px(12), 0);
            } else {
                UIHelper.setMargins(viewHolder.container, ITEM_MARIN, 0, AppUtils.dip2px(12), 0);
            }
        } else {
            if (mModel.isThreeItems) {
                // Same formula as adaptMarginWidth with the itemWidth it chose, so this yields the
                // value already stored.
                marginWidth = (UIHelper.getContextScreenWidth(context) - itemWidth * 3 - SIDE_MARIN * 2) / 2;
                UIHelper.setMargins(viewHolder.container, marginWidth, 0, 0, 0);
            } else {
                UIHelper.setMargins(viewHolder.container, ITEM_MARIN, 0, 0, 0);
            }
        }
        // Only three-card rows get the computed itemWidth; other rows pass -100 for the width as
        // well as the height.
        if (mModel.isThreeItems) {
            UIHelper.setLayoutSize(viewHolder.container, itemWidth, -100);
        } else {
            UIHelper.setLayoutSize(viewHolder.container, -100, -100);
        }
        viewHolder.container.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A click does nothing when there is no origin data or the action url is empty.
                if (mModel.mOriginData != null && !TextUtils.isEmpty(mModel.mOriginData.action.url)) {
                    ActionUtils.dispatchAction(viewHolder.container.getContext(), mModel.mOriginData.action);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }


    @Override
    public void bindElement(View itemRootView, HashMap<View, String> elements) {
        super.bindElement(itemRootView, elements);
        // Registers the card container under the key "topic_card" after the base class adds its
        // own entries.
        elements.put(itemRootView.findViewById(R.id.container), "topic_card");
    }

    @Override
    public Object getImpression() {
        // Returns null when either the origin data or its impression is missing.
        if (mModel.mOriginData != null && mModel.mOriginData.impression != null) {
            return mModel.mOriginData.impression;
        }
        return null;
    }

    /**
     * Looks up the card's views by id once, so bindView can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public LiteImageView img;

        public TextView title;

        public TextView visitCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            img = itemView.findViewById(R.id.iv_img);
            title = itemView.findViewById(R.id.title);
            visitCount = itemView.findViewById(R.id.tv_visit_count);
        }
    }

}
