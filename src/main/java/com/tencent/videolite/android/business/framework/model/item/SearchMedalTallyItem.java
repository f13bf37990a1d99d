/*
 * Renders a medal-tally card in search results from the model's ONAMedalTallyItem. bindView fills
 * a header (title, an optional row of gold, silver and bronze counts with icons, and a "new added"
 * marker), then hands the medalTally list to a nested vertical RecyclerView through MTAdapter, and
 * finally calls setSearchStyle to recolour the card. MTAdapter inflates item_medal_rank rows into
 * MIViewHolder and binds each MedalData through the outer class's private helpers for rank, flag
 * and country, medal counts, exposure reporting and click dispatch. When the origin data or its
 * tally list is missing or empty, the card container is hidden instead of bound.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.MedalTallyModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.MedalData;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMedalTallyItem;

import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.ai.digest.markdown.ImageLoadHelper;
import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class SearchMedalTallyItem extends SimpleItem<MedalTallyModel> {
    public SearchMedalTallyItem(MedalTallyModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        // Every instance returns the same fixed view type, so all these cards share one recycled
        // holder pool and the layout from getLayoutId.
        return 102;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Binding proceeds only with a non-empty medal list; otherwise the else branch hides the
        // whole container.
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.medalTally != null && !mModel.mOriginData.medalTally.isEmpty()) {
            final ONAMedalTallyItem medalTallyItem = mModel.mOriginData;
            // The listener captures the item, so a click dispatches the card-level action and then
            // reports the click to EventCollector.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                public void onClick(View navigation) {
                    Action nav = medalTallyItem.action;
                    ActionUtils.dispatchAction(navigation.getContext(), nav);
                    EventCollector.getInstance().onViewClicked(navigation);
                }
            });
            ONAViewHelper.bindTextInfo(viewHolder.title, medalTallyItem.title);
            // When hideSubtitle is set, the whole increment row is hidden and none of its counts,
            // icons or subtitle are bound.
            if (mModel.mOriginData.hideSubtitle) {
                viewHolder.inc.setVisibility(View.GONE);
            } else {
                viewHolder.inc.setVisibility(View.VISIBLE);
                // An empty count string is shown as "0"; for example, goldNum "" displays "0" and
                // "3" displays "3".
                viewHolder.goldInc.setText(medalTallyItem.goldNum.isEmpty() ? "0" : medalTallyItem.goldNum);
                viewHolder.silverInc.setText(medalTallyItem.silverNum.isEmpty() ? "0" : medalTallyItem.silverNum);
                viewHolder.copperInc.setText(medalTallyItem.copperNum.isEmpty() ? "0" : medalTallyItem.copperNum);
                ImageLoadHelper.loadImage(medalTallyItem.goldIconUrl, viewHolder.gold);
                ImageLoadHelper.loadImage(medalTallyItem.silverIconUrl, viewHolder.silver);
                ImageLoadHelper.loadImage(medalTallyItem.bronzeIconUrl, viewHolder.copper);
                // The subtitle is written only when non-empty; otherwise ddl keeps the text it
                // already had from the layout or an earlier bind of this holder.
                if (!TextUtils.isEmpty(medalTallyItem.subtitle)) {
                    viewHolder.ddl.setText(medalTallyItem.subtitle);
                }
            }
            // The "new added" block follows the showNewAdded flag on every bind, so a recycled
            // holder is reset either way.
            UIHelper.setViewVisibility(viewHolder.add_ll, mModel.mOriginData.showNewAdded ? View.VISIBLE : View.GONE);
            // 背景
            ImageRequestBuilder2.create().loadString(viewHolder.bg_img, mModel.mOriginData.bgUrl)
                    .setError(R.drawable.bg_medal, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_medal, ImageView.ScaleType.FIT_XY)
                    .execute();
            // 具体数据
            ArrayList<MedalData> medalDatas = mModel.mOriginData.medalTally;
            // A new adapter is built on each bind around the model's own list, replacing whatever
            // adapter a recycled holder had.
            viewHolder.medalRank.setAdapter(new MTAdapter(medalDatas));
            viewHolder.medalRank.setLayoutManager(new LinearLayoutManager(viewHolder.medalRank.getContext(), LinearLayoutManager.VERTICAL, false));

            // Runs last so its colours and visibilities win over the values set above; for
            // instance, bg_img is hidden even though a background image was just requested for it.
            setSearchStyle(viewHolder);
        } else {
            UIHelper.setViewVisibility(viewHolder.container, View.GONE);
        }
    }

    private void setSearchStyle(ViewHolder viewHolder) {
        // The rank and country header labels, the subtitle and the medal captions all get the same
        // colour.
        UIHelper.setTextColorInt(viewHolder.rank, Utils.getResources().getColor(R.color.color_c2c4cb));
        UIHelper.setTextColorInt(viewHolder.country, Utils.getResources().getColor(R.color.color_c2c4cb));
        UIHelper.setViewVisibility(viewHolder.bg_img, View.GONE);
        UIHelper.setTextColorInt(viewHolder.ddl, Utils.getResources().getColor(R.color.color_c2c4cb));
        UIHelper.setTextColorInt(viewHolder.goldText, Utils.getResources().getColor(R.color.color_c2c4cb));
        UIHelper.setTextColorInt(viewHolder.silverText, Utils.getResources().getColor(R.color.color_c2c4cb));
        UIHelper.setTextColorInt(viewHolder.copperText, Utils.getResources().getColor(R.color.color_c2c4cb));
        UIHelper.setTextColorInt(viewHolder.chinaNew, Utils.getResources().getColor(R.color.color_c2c4cb));
        // The three increment labels get the search-specific background drawable and a darker text
        // colour, set together so text and background match.
        UIHelper.setBackgroundSafe(viewHolder.goldInc, ContextCompat.getDrawable(AppContextHolder.getContext(), R.drawable.shape_medal_inc_search));
        UIHelper.setBackgroundSafe(viewHolder.silverInc, ContextCompat.getDrawable(AppContextHolder.getContext(), R.drawable.shape_medal_inc_search));
        UIHelper.setBackgroundSafe(viewHolder.copperInc, ContextCompat.getDrawable(AppContextHolder.getContext(), R.drawable.shape_medal_inc_search));
        UIHelper.setTextColorInt(viewHolder.goldInc, Utils.getResources().getColor(R.color.color_1d1b28));
        UIHelper.setTextColorInt(viewHolder.silverInc, Utils.getResources().getColor(R.color.color_1d1b28));
        UIHelper.setTextColorInt(viewHolder.copperInc, Utils.getResources().getColor(R.color.color_1d1b28));
        UIHelper.setBackgroundSafe(viewHolder.detail, ContextCompat.getDrawable(AppContextHolder.getContext(),R.drawable.block_title_forward));
        UIHelper.setViewVisibility(viewHolder.gapLine, View.VISIBLE);
        // The 10dp value is converted to pixels for the current screen density before it is
        // applied to the title.
        UIHelper.setMargins(viewHolder.title, -100, -100, AppUIUtils.dip2px(10.0F), -100);
        // The total icon is null-checked because the layout may not contain that view.
        if (viewHolder.total != null)
            viewHolder.total.setImageResource(R.drawable.medals_total_s);
    }


    /**
     * A non-static inner class, so its rows can call the outer item's private bind helpers; it
     * reads medalDataList directly without copying it.
     */
    public class MTAdapter extends RecyclerView.Adapter {
        public List<MedalData> medalDataList;

        public MTAdapter(List<MedalData> medalDataList) {
            this.medalDataList = medalDataList;
        }

        @Override
        public int getItemCount() {
            // Never zero when built by bindView, whose guard rejects empty lists.
            return medalDataList.size();
        }

        @NonNull
        @NotNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            // The view type is ignored because all rows use one layout.
            return createMIViewHolder(parent, viewType);
        }

        @NonNull
        @NotNull
        public MIViewHolder createMIViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
            return new MIViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal_rank, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
            // The cast makes Java pick the MIViewHolder overload below, so all row binding happens
            // in one typed method.
            onBindViewHolder((MIViewHolder) holder, position);
        }

        public void onBindViewHolder(@NonNull @NotNull MIViewHolder holder, int position) {
            final MedalData curMedal = medalDataList.get(position);
            // A null entry skips every bind step, including the click listener and exposure
            // report.
            if (curMedal == null)
                return;

            // Binding order is rank, flag and country, counts, exposure report, then click
            // listener; the steps touch separate views, so only the report and listener share
            // itemView.
            bindMTAdapterRankView(holder, curMedal);
            bindMTAdapterCountryView(holder, curMedal);
            bindMTAdapterMedalView(holder, curMedal);
            reportMedalRankItem(holder, curMedal);
            setMedalRankItemOnClickListener(holder.itemView, position);
        }

        /**
         * 设置点击事件
         *
         * @param itemView Item 的 View
         * @param position view 的位置下标
         */
        private void setMedalRankItemOnClickListener(final View itemView, int position) {
            // The entry is fetched once at bind time and captured, so a click dispatches the
            // action of the item bound to this row even if the list changes before the next
            // rebind.
            final MedalData curMedal = medalDataList.get(position);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View navigation) {
                    Action nav = curMedal.action;
                    ActionUtils.dispatchAction(itemView.getContext(), nav);
                    EventCollector.getInstance().onViewClicked(navigation);
                }
            });
        }
    }

    /**
     * 奖牌榜 RecyclerView 的 ViewHolder 控件，列表 Item 的布局，对应 {@link R.layout#item_medal_rank}
     */
    public static class MIViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public TextView rankNum;
        public LiteImageView flag;
        public TextView country;
        public TextView goldNum;
        public TextView silverNum;
        public TextView copperNum;
        public TextView totalNum;
        public ImageView more;

        /**
         * Each row view is looked up once here so repeated binds avoid findViewById.
         */
        public MIViewHolder(@NonNull @NotNull View view) {
            super(view);
            container = view.findViewById(R.id.container);
            rankNum = view.findViewById(R.id.rank_num);
            flag = view.findViewById(R.id.flag);
            country = view.findViewById(R.id.country);
            goldNum = view.findViewById(R.id.gold_num);
            silverNum = view.findViewById(R.id.silver_num);
            copperNum = view.findViewById(R.id.copper_num);
            totalNum = view.findViewById(R.id.total_num);
            more = view.findViewById(R.id.more);
        }
    }

    /**
     * Loads the flag with a plain colour as placeholder and error image, then resizes the flag
     * view to the loaded image's aspect ratio.
     */
    private void bindMTAdapterCountryView(MIViewHolder holder, MedalData curMedal) {
        // 加载国旗图片，并按图片宽高比调整尺寸
        ImageRequestBuilder2.create().loadString(holder.flag, curMedal.nationalFlag)
                .setError(R.color.color_EFF2F6, ImageView.ScaleType.FIT_CENTER)
                .setPlaceholder(R.color.color_EFF2F6, ImageView.ScaleType.FIT_CENTER)
                .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                    @Override
                    public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {
                    }

                    @Override
                    public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                        // The decoded sample size drives the layout; the longer side is capped at
                        // 20dp and the shorter side is scaled to match.
                        int width = result.getSampleWidth();
                        int height = result.getSampleHeight();
                        // The cast requires the flag's parent to be a LinearLayout; any other
                        // parent would throw here.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.flag.getLayoutParams();
                        if (width > height) {
                            // Multiplying before dividing keeps integer precision; for a 30x20
                            // image at 60px per 20dp, height is 20*60/30 = 40px and width fills
                            // the parent.
                            layoutParams.height = height * UIHelper.dpToPx(holder.flag.getContext(), 20.0F) / width;
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        } else if (height > width) {
                            // A portrait 20x30 image gives width 20*60/30 = 40px with height
                            // filling the parent; a square image matches neither branch and keeps
                            // its current params.
                            layoutParams.width = width * UIHelper.dpToPx(holder.flag.getContext(), 20.0F) / height;
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                        holder.flag.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                    }
                }).execute();

        // 国家名称
        if (curMedal.country != null && !TextUtils.isEmpty(curMedal.country)) {
            // The country is written only when non-empty; otherwise the row keeps its previous
            // text.
            holder.country.setText(curMedal.country);
        }
    }

    /**
     * Unlike the header counts, these strings are set as-is with no "0" substitution for empty
     * values.
     */
    private void bindMTAdapterMedalView(MIViewHolder holder, MedalData curMedal) {
        // 金牌数量
        holder.goldNum.setText(curMedal.goldNum);
        // 银牌数量
        holder.silverNum.setText(curMedal.silverNum);
        // 铜牌数量
        holder.copperNum.setText(curMedal.copperNum);
        // 总数
        holder.totalNum.setText(curMedal.totalNum);
    }

    /**
     * The rank uses the same bindTextInfo helper as the card title, so both follow one
     * text-binding rule.
     */
    private void bindMTAdapterRankView(MIViewHolder holder, MedalData curMedal) {
        // 排名名次
        ONAViewHelper.bindTextInfo(holder.rankNum, curMedal.rank);
    }

    /**
     * 上报属性
     *
     * @param holder 奖牌榜详情 Item View Holder
     */
    private void reportMedalRankItem(MIViewHolder holder, MedalData medalItem) {
        // Reporting happens only when the entry carries impression data: the element id comes from
        // reportKey, its params are parsed from reportParams, and exposure tracking is then bound
        // to the row view.
        if (null != medalItem.impression) {
            ReportCenter.getReportProvider().setElementId(holder.itemView, medalItem.impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(holder.itemView,
                    ImpressionHelper.parseReportParams(medalItem.impression.reportParams));
            ReportCenter.getReportProvider().bindExposure(holder.itemView);
        }
    }
    /**
     * Holder for the whole card, built from the layout returned by getLayoutId.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public View titleContainer;
        public TextView title;
        public View inc;
        public View add_ll;
        public TextView chinaNew;
        public TextView goldInc;
        public TextView silverInc;
        public TextView copperInc;
        public TextView goldText;
        public TextView silverText;
        public TextView copperText;
        public TextView ddl;
        public View gapLine;
        public View detail;
        public LiteImageView gold;
        public LiteImageView silver;
        public LiteImageView copper;
        public LiteImageView bg_img;
        public RecyclerView medalRank;
        public TextView rank;
        public TextView country;
        public ImageView total;

        /**
         * Every view, including the nested medal list rv_medal_rank, is looked up once at creation
         * for reuse across binds.
         */
        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            titleContainer = itemView.findViewById(R.id.title_container);
            title = itemView.findViewById(R.id.title);
            inc = itemView.findViewById(R.id.inc);
            add_ll = itemView.findViewById(R.id.add_ll);
            chinaNew = itemView.findViewById(R.id.china_new);
            goldInc = itemView.findViewById(R.id.gold_inc);
            silverInc = itemView.findViewById(R.id.silver_inc);
            copperInc = itemView.findViewById(R.id.copper_inc);
            goldText = itemView.findViewById(R.id.gold_text);
            silverText = itemView.findViewById(R.id.silver_text);
            copperText = itemView.findViewById(R.id.copper_text);
            ddl = itemView.findViewById(R.id.ddl);
            gapLine = itemView.findViewById(R.id.gap_line);
            detail = itemView.findViewById(R.id.detail);
            rank = itemView.findViewById(R.id.rank);
            country = itemView.findViewById(R.id.country);
            gold = itemView.findViewById(R.id.gold);
            silver = itemView.findViewById(R.id.silver);
            copper = itemView.findViewById(R.id.copper);
            total = itemView.findViewById(R.id.total);
            bg_img = itemView.findViewById(R.id.bg_img);
            medalRank = itemView.findViewById(R.id.rv_medal_rank);

        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the card layout whose view ids ViewHolder looks up.
        return R.layout.item_medal_tally_search;
    }

    @Override
    public Object getImpression() {
        // Returns the origin data's impression, or null when there is no origin data.
        if(mModel.mOriginData != null)
            return mModel.mOriginData.impression;
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        // The view passed in should come from getLayoutId's layout so the ids looked up by
        // ViewHolder exist.
        return new SearchMedalTallyItem.ViewHolder(view);
    }
}
