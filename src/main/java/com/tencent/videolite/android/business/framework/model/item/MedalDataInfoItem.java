/*
 * Binds one MedalDataInfo row of the medal table into the holder's ten views. bindView fills the
 * rank, trend arrow, team icon and name, and the four medal counts. It shows a forward arrow only
 * when the entry has an action. Taps on the team area and on the whole row go to
 * MedalDataInfoItem$1 and MedalDataInfoItem$2, each built with this item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDataInfo;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

/**
 * One row of the medal table: rank with its trend, the team and its gold, silver, bronze and
 * total counts. The team opens its own page where it has one; the row opens the entry's page.
 */
public class MedalDataInfoItem extends SimpleItem<MedalDataInfoModel> {

    public MedalDataInfoItem(MedalDataInfoModel model) {
        super(model);
    }

    // The click listeners MedalDataInfoItem$1 and $2 reach the model through these.
    public static MedalDataInfoModel access$400(MedalDataInfoItem item) {
        return item.mModel;
    }

    /**
     * This and the accessors around it all return the same mModel, differing only in name.
     */
    public static MedalDataInfoModel access$500(MedalDataInfoItem item) {
        return item.mModel;
    }

    public static MedalDataInfoModel access$600(MedalDataInfoItem item) {
        return item.mModel;
    }

    public static MedalDataInfoModel access$700(MedalDataInfoItem item) {
        return item.mModel;
    }

    public static MedalDataInfoModel access$1300(MedalDataInfoItem item) {
        return item.mModel;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_medal_data_info;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.MEDAL_DATA_INFO;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder vh = (ViewHolder) holder;
        MedalDataInfo data = mModel.mOriginData;
        // A row without data is left as last bound, listeners included.
        if (data == null) {
            return;
        }
        // The rank arrives as a TextInfo and goes through bindTextInfo, unlike the team name and
        // counts, which are set with setText.
        ONAViewHelper.bindTextInfo(vh.medalRankTv, data.rank);
        if (data.rankingTrend > 0) {
            vh.medalRankChangeIv.setImageResource(R.drawable.red_triangle_up);
            UIHelper.setViewVisibility(vh.medalRankChangeIv, View.VISIBLE);
        } else if (data.rankingTrend < 0) {
            vh.medalRankChangeIv.setImageResource(R.drawable.gray_triangle_down);
            UIHelper.setViewVisibility(vh.medalRankChangeIv, View.VISIBLE);
        } else {
            // A zero trend uses INVISIBLE, not GONE, so the arrow's space is kept and the row lays
            // out the same as rows with an arrow.
            UIHelper.setViewVisibility(vh.medalRankChangeIv, View.INVISIBLE);
        }
        ImageRequestBuilder2.create().loadString(vh.countryImgIv, data.teamIcon).execute();
        vh.countryNameTv.setText(data.teamName);
        vh.goldMedalCountTv.setText(data.goldStr);
        vh.silverMedalCountTv.setText(data.silverStr);
        vh.bronzeMedalCountTv.setText(data.bronzeStr);
        vh.allMedalCountTv.setText(data.totalMedalStr);
        // The forward arrow follows whether the entry has an action; the row's click listener is
        // set whatever that value is.
        UIHelper.setViewVisibility(vh.medalForwardIv, data.action != null ? View.VISIBLE : View.GONE);
        // New listeners are made on every bind, each holding this item, so a reused holder's taps
        // go to the item bound last.
        vh.countryLayout.setOnClickListener(new MedalDataInfoItem$1(this));
        vh.itemView.setOnClickListener(new MedalDataInfoItem$2(this));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView allMedalCountTv;
        public TextView bronzeMedalCountTv;
        public LiteImageView countryImgIv;
        public LinearLayout countryLayout;
        public TextView countryNameTv;
        public TextView goldMedalCountTv;
        public ImageView medalForwardIv;
        public ImageView medalRankChangeIv;
        public TextView medalRankTv;
        public TextView silverMedalCountTv;

        /**
         * Each view is looked up once here, so bindView needs no findViewById calls.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            allMedalCountTv = itemView.findViewById(R.id.all_medal_count_tv);
            bronzeMedalCountTv = itemView.findViewById(R.id.bronze_medal_count_tv);
            countryImgIv = itemView.findViewById(R.id.country_img_iv);
            countryLayout = itemView.findViewById(R.id.country_layout);
            countryNameTv = itemView.findViewById(R.id.country_name_tv);
            goldMedalCountTv = itemView.findViewById(R.id.gold_medal_count_tv);
            medalForwardIv = itemView.findViewById(R.id.medal_forward_iv);
            medalRankChangeIv = itemView.findViewById(R.id.medal_rank_change_iv);
            medalRankTv = itemView.findViewById(R.id.medal_rank_tv);
            silverMedalCountTv = itemView.findViewById(R.id.silver_medal_count_tv);
        }
    }
}
