/*
 * Renders a medal-tally feed card: a header with a title, optional gold/silver/bronze counts and a
 * background image, above a nested vertical RecyclerView of per-country medal rows. bindView first
 * hides the card when there are no medal rows. It then picks one of two layouts depending on
 * whether getShapeType() is "1" (rounded, 6dp corners, tighter insets) or anything else (square
 * corners), wires click dispatch and binds text and images. Finally it builds a fresh MTAdapter
 * over the medal list. Each MTAdapter row repeats the same shape choice and delegates to the outer
 * class's helpers for rank, flag, country, counts and exposure reporting.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.MedalTallyModel;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.MedalData;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMedalTallyItem;

import java.util.ArrayList;
import java.util.List;

import app.route2.ActionUtils;
import app.ai.digest.markdown.ImageLoadHelper;
import app.impression.report.ImpressionHelper;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;
import org.jetbrains.annotations.NotNull;

public class MedalTallyItem extends SimpleItem<MedalTallyModel> {
    /**
     * Used only in the rounded shape: an empty background colour or one equal to this string gets
     * the stroke drawable as foreground, while any other colour leaves the card without a stroke.
     */
    public static final String DEFAULT_COLOR = "#FFFFFF";

    @Override
    public int getViewType() {
        // A fixed view type, so RecyclerView recycles this card's holders only among items that
        // report the same type.
        return 102;
    }

    public MedalTallyItem(MedalTallyModel model) {
        super(model);
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        // Pairs with getLayoutId: the view passed in is inflated from item_medal_tally, whose ids
        // the ViewHolder constructor looks up.
        return new ViewHolder(view);
    }

    @Override
    public Object getImpression() {
        // Returns the origin data's impression object, or null when the model carries no origin
        // data.
        return mModel.mOriginData != null ? mModel.mOriginData.impression : null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_medal_tally;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds because createHolder is the only place this item creates holders.
        ViewHolder viewHolder = ((ViewHolder) holder);

        // Without at least one medal row there is nothing to show, so the whole container is
        // hidden and the method returns before any other view is touched.
        if (mModel == null || mModel.mOriginData == null || mModel.mOriginData.medalTally == null
                || mModel.mOriginData.medalTally.isEmpty()) {
            UIHelper.setViewVisibility(viewHolder.container, View.GONE);
            return;
        }

        // The model's top and bottom margins are applied as padding on the background view, and
        // only when at least one of them is non-zero.
        if (mModel.getBottomMargin() != 0 || mModel.getTopMargin() != 0) {
            UIHelper.setPaddingIfChanged(viewHolder.containerBg, -100, mModel.getTopMargin(), -100, mModel.getBottomMargin());
        }
        // Stroke foreground choice, for example: shape "1" with colour "#FFFFFF" or an empty
        // colour gets bg_stroke_radius6; shape "1" with any other colour gets none; any other
        // shape also gets none.
        if (!TextUtils.isEmpty(getShapeType()) && getShapeType().equals("1")) {
            if (!TextUtils.isEmpty(getBgColor()) && !DEFAULT_COLOR.equals(getBgColor())) {
                viewHolder.stroke.setForeground(null);
            } else {
                viewHolder.stroke.setForeground(ContextCompat.getDrawable(viewHolder.stroke.getContext(), R.drawable.bg_stroke_radius6));
            }
        } else {
            viewHolder.stroke.setForeground(null);
        }

        // Both branches set the same heights, margins and outlines on the same views, because a
        // recycled holder may have been bound last time in the other shape and would otherwise
        // keep its old geometry.
        if (!TextUtils.isEmpty(getShapeType()) && getShapeType().equals("1")) {
            UIHelper.setLayoutSize(viewHolder.bg_img, -100, AppUtils.dip2px(64));
            UIHelper.setLayoutSize(viewHolder.titleContainer, -100, AppUtils.dip2px(64));
            UIHelper.setMargins(viewHolder.titleSubContainer, AppUtils.dip2px(8), AppUtils.dip2px(8), AppUtils.dip2px(8), 0);
            UIHelper.setMargins(viewHolder.rankContainer, AppUtils.dip2px(8), AppUtils.dip2px(8), AppUtils.dip2px(8), 0);
            UIHelper.setRoundRectOutline(viewHolder.llItemTally, AppUtils.dip2px(6));
            UIHelper.setRoundRectOutlineShiftUp(viewHolder.medalRank, AppUtils.dip2px(6));
            UIHelper.setMargins(viewHolder.stroke, AppUtils.dip2px(16), 0, AppUtils.dip2px(16), 0);
            UIHelper.setMargins(viewHolder.medalLayout, AppUtils.dip2px(16), 0, 0, 0);
            // The medal layouts are LinearLayouts, so the typeface step inside
            // setMedalRoundedStyle is skipped; only the 21dp width and 16dp end margin take
            // effect.
            setMedalRoundedStyle(viewHolder.goldLayout, null);
            setMedalRoundedStyle(viewHolder.silverLayout, null);
            setMedalRoundedStyle(viewHolder.copperLayout, null);
            setMedalRoundedStyle(viewHolder.totalLayout, null);
            // Must run after setMedalRoundedStyle(totalLayout), which has just set a 16dp end
            // margin; this overrides it to 4dp.
            UIHelper.setMargins(viewHolder.totalLayout, 0, 0, AppUtils.dip2px(4), 0);
        } else {
            UIHelper.setLayoutSize(viewHolder.bg_img, -100, AppUtils.dip2px(70));
            UIHelper.setLayoutSize(viewHolder.titleContainer, -100, AppUtils.dip2px(70));
            UIHelper.setMargins(viewHolder.titleSubContainer, AppUtils.dip2px(16), AppUtils.dip2px(14), AppUtils.dip2px(12), 0);
            UIHelper.setMargins(viewHolder.rankContainer, AppUtils.dip2px(16), AppUtils.dip2px(8), AppUtils.dip2px(12), 0);
            UIHelper.setRoundRectOutline(viewHolder.llItemTally, 0);
            UIHelper.setRoundRectOutlineShiftUp(viewHolder.medalRank, 0);
            UIHelper.setMargins(viewHolder.stroke, 0, 0, 0, 0);
            UIHelper.setMargins(viewHolder.medalLayout, AppUtils.dip2px(8), 0, 0, 0);
            // Square shape: each medal column becomes 29dp wide with an 8dp end margin, with no
            // later override for the total column.
            setMedalUnRoundedStyle(viewHolder.goldLayout);
            setMedalUnRoundedStyle(viewHolder.silverLayout);
            setMedalUnRoundedStyle(viewHolder.copperLayout);
            setMedalUnRoundedStyle(viewHolder.totalLayout);
        }

        final ONAMedalTallyItem medalTallyItem = mModel.mOriginData;

        // The listener captures the origin data of this bind, dispatches its action with the
        // clicked view's context, then reports the click to EventCollector.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Action action = medalTallyItem.action;
                ActionUtils.dispatchAction(v.getContext(), action);
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        ONAViewHelper.bindTextInfo(viewHolder.title, medalTallyItem.title);
        // When hideSubtitle is set, the whole counts group is hidden and none of its texts or
        // icons are loaded.
        if (mModel.mOriginData.hideSubtitle) {
            viewHolder.inc.setVisibility(View.GONE);
        } else {
            viewHolder.inc.setVisibility(View.VISIBLE);
            // An empty count string is shown as "0", so "" displays as 0 while "3" displays
            // unchanged.
            viewHolder.goldInc.setText(medalTallyItem.goldNum.isEmpty() ? "0" : medalTallyItem.goldNum);
            viewHolder.silverInc.setText(medalTallyItem.silverNum.isEmpty() ? "0" : medalTallyItem.silverNum);
            viewHolder.copperInc.setText(medalTallyItem.copperNum.isEmpty() ? "0" : medalTallyItem.copperNum);
            ImageLoadHelper.loadImage(medalTallyItem.goldIconUrl, viewHolder.gold);
            ImageLoadHelper.loadImage(medalTallyItem.silverIconUrl, viewHolder.silver);
            ImageLoadHelper.loadImage(medalTallyItem.bronzeIconUrl, viewHolder.copper);
            // The subtitle text is written only when it is non-empty; otherwise ddl keeps whatever
            // text it already had.
            if (!TextUtils.isEmpty(medalTallyItem.subtitle)) {
                viewHolder.ddl.setText(medalTallyItem.subtitle);
            }
        }

        // add_ll and ddl are shown as exclusive alternatives: showNewAdded true shows add_ll and
        // hides ddl, false does the reverse.
        UIHelper.setViewVisibility(viewHolder.add_ll, mModel.mOriginData.showNewAdded ? View.VISIBLE : View.GONE);
        UIHelper.setViewVisibility(viewHolder.ddl, mModel.mOriginData.showNewAdded ? View.GONE : View.VISIBLE);

        // The background image is centre-cropped, while the placeholder and error drawables are
        // stretched with FIT_XY to fill the header.
        ImageRequestBuilder2.create()
                .loadStringWithScale(viewHolder.bg_img, mModel.mOriginData.bgUrl, ImageView.ScaleType.CENTER_CROP)
                .setError(R.drawable.bg_medal_placeholder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_medal, ImageView.ScaleType.FIT_XY).execute();

        // Uses the same shape test as above: rounded cards get a 6dp outline on the background
        // image, and square cards get a 0 radius so a recycled view loses its earlier corners.
        if (!TextUtils.isEmpty(getShapeType()) && getShapeType().equals("1")) {
            UIHelper.setRoundRectOutlineExtendBottom(viewHolder.bg_img, AppUtils.dip2px(6));
        } else {
            UIHelper.setRoundRectOutlineExtendBottom(viewHolder.bg_img, 0);
        }

        // A new adapter and layout manager are attached on every bind, so the inner list always
        // reflects the current item's medalTally rather than a recycled one.
        ArrayList<MedalData> medalTally = mModel.mOriginData.medalTally;
        viewHolder.medalRank.setAdapter(new MTAdapter(medalTally));
        viewHolder.medalRank.setLayoutManager(new LinearLayoutManager(viewHolder.medalRank.getContext(), LinearLayoutManager.VERTICAL, false));
        // Draws the card background from the model's background image and colour, passing the
        // white colour resource as the remaining argument.
        ONAViewHelper.setCommentBackground(viewHolder.containerBg, mModel.getBgImage(), mModel.getBgColor(), viewHolder.itemView.getResources().getColor(R.color.white));
    }

    /**
     * Typeface is applied only when the view is a TextView; a null typeface resets it to the
     * default. The view always gets a 21dp width and a 16dp end margin.
     */
    private void setMedalRoundedStyle(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
        UIHelper.setLayoutSize(view, AppUtils.dip2px(21), -100);
        UIHelper.setMargins(view, 0, 0, AppUtils.dip2px(16), 0);
    }

    /**
     * Square-shape counterpart of setMedalRoundedStyle: TextViews get the default normal typeface
     * back, and the view gets a 29dp width and an 8dp end margin.
     */
    private void setMedalUnRoundedStyle(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(null, Typeface.NORMAL);
        }
        UIHelper.setLayoutSize(view, AppUtils.dip2px(29), -100);
        UIHelper.setMargins(view, 0, 0, AppUtils.dip2px(8), 0);
    }

    /**
     * Caches the item_medal_tally view lookups once per holder so bindView can reach them without
     * repeated findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CommentBgView containerBg;
        public ViewGroup container;
        public LinearLayout llItemTally;
        public View titleContainer;
        public RelativeLayout titleSubContainer;
        public GridLayout rankContainer;
        public LinearLayout medalLayout;
        public LinearLayout goldLayout;
        public LinearLayout silverLayout;
        public LinearLayout copperLayout;
        public LinearLayout totalLayout;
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
        public TextView rank;
        public TextView country;
        public LiteImageView gold;
        public LiteImageView silver;
        public LiteImageView copper;
        public ImageView total;
        public LiteImageView bg_img;
        public RecyclerView medalRank;
        public FrameLayout stroke;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            containerBg = itemView.findViewById(R.id.container_bg);
            container = itemView.findViewById(R.id.container);
            llItemTally = itemView.findViewById(R.id.ll_item_tally);
            titleContainer = itemView.findViewById(R.id.title_container);
            titleSubContainer = itemView.findViewById(R.id.title_sub_container);
            rankContainer = itemView.findViewById(R.id.rank_container);
            medalLayout = itemView.findViewById(R.id.layout_medal);
            goldLayout = itemView.findViewById(R.id.gold_layout);
            silverLayout = itemView.findViewById(R.id.silver_layout);
            copperLayout = itemView.findViewById(R.id.copper_layout);
            totalLayout = itemView.findViewById(R.id.total_layout);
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
            stroke = itemView.findViewById(R.id.stroke);
        }
    }

    /**
     * Holds the views of one item_medal_rank row, the row type created by MTAdapter for each
     * country in the medal list.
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
        public LinearLayout layoutRank;

        public MIViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            rankNum = itemView.findViewById(R.id.rank_num);
            flag = itemView.findViewById(R.id.flag);
            country = itemView.findViewById(R.id.country);
            goldNum = itemView.findViewById(R.id.gold_num);
            silverNum = itemView.findViewById(R.id.silver_num);
            copperNum = itemView.findViewById(R.id.copper_num);
            totalNum = itemView.findViewById(R.id.total_num);
            more = itemView.findViewById(R.id.more);
            layoutRank = itemView.findViewById(R.id.layout_rank);
        }
    }


    /**
     * Non-static inner class so its rows can call the outer item's getShapeType, setBackground and
     * bind helpers. It keeps the list reference passed in; bindView has already checked that this
     * list is non-null and non-empty.
     */
    public class MTAdapter extends RecyclerView.Adapter {

        public List<MedalData> medalDataList;

        public MTAdapter(List<MedalData> medalDataList) {
            this.medalDataList = medalDataList;
        }

        @NonNull
        @NotNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            // There is only one row type, so viewType is ignored and every row is inflated from
            // item_medal_rank without attaching it to the parent.
            return createMIViewHolder(parent, viewType);
        }

        @NonNull
        @NotNull
        public MIViewHolder createMIViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            return new MIViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal_rank, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns MIViewHolder; the typed
            // overload below does the real binding.
            onBindViewHolder((MIViewHolder) holder, position);
        }

        public void onBindViewHolder(@NonNull @NotNull MIViewHolder holder, int position) {
            MedalData data = medalDataList.get(position);
            // The rank gradient is applied before the null check, so a null entry in one of the
            // first three positions still gets its coloured background.
            setBackground(holder, position);
            if (data == null) return;
            // Rounded shape: rows are 40dp high and the four count columns use the Oswald font at
            // 21dp wide. The square branch uses 48dp rows, the default typeface and 29dp columns,
            // so recycled rows always get both sets of values reset.
            if (!TextUtils.isEmpty(getShapeType()) && getShapeType().equals("1")) {
                UIHelper.setLayoutSize(holder.container, -100, AppUtils.dip2px(40));
                Typeface font = ResourcesCompat.getFont(holder.itemView.getContext(), R.font.oswald_regular);
                setMedalRoundedStyle(holder.totalNum, font);
                setMedalRoundedStyle(holder.goldNum, font);
                setMedalRoundedStyle(holder.silverNum, font);
                setMedalRoundedStyle(holder.copperNum, font);
                // Runs after setMedalRoundedStyle(totalNum) and replaces its 16dp end margin with
                // 2dp.
                UIHelper.setMargins(holder.totalNum, 0, 0, AppUtils.dip2px(2), 0);
                UIHelper.setMargins(holder.layoutRank, AppUtils.dip2px(8), 0, 0, 0);
                UIHelper.setMargins(holder.more, 0, AppUtils.dip2px(1), AppUtils.dip2px(8), 0);
            } else {
                UIHelper.setLayoutSize(holder.container, -100, AppUtils.dip2px(48));
                setMedalUnRoundedStyle(holder.totalNum);
                setMedalUnRoundedStyle(holder.goldNum);
                setMedalUnRoundedStyle(holder.silverNum);
                setMedalUnRoundedStyle(holder.copperNum);
                UIHelper.setMargins(holder.layoutRank, AppUtils.dip2px(16), 0, 0, 0);
                UIHelper.setMargins(holder.more, 0, AppUtils.dip2px(1), AppUtils.dip2px(12), 0);
            }
            // Rank, flag and country, counts and exposure reporting are bound by outer-class
            // helpers, and the click listener is attached last.
            bindMTAdapterRankView(holder, data);
            bindMTAdapterCountryView(holder, data);
            bindMTAdapterMedalView(holder, data);
            reportMedalRankItem(holder, data);
            setMedalRankItemOnClickListener(holder.itemView, position);
        }

        private void setMedalRankItemOnClickListener(View itemView, int position) {
            // The medal is read once at bind time and captured, so a click dispatches the action
            // of the row as it was bound at this position.
            final MedalData curMedal = medalDataList.get(position);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Action action = curMedal.action;
                    ActionUtils.dispatchAction(itemView.getContext(), action);
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count is the size of the list given to the constructor.
            return medalDataList.size();
        }
    }

    /**
     * Only the first three rows get gradient backgrounds (rank1, rank2, rank3 for positions 0, 1
     * and 2); any other position leaves the background as it is.
     */
    public void setBackground(MIViewHolder viewHolder, int position) {
        switch (position) {
            case 0:
                viewHolder.container.setBackgroundResource(R.drawable.shape_gradient_rank1);
                break;
            case 1:
                viewHolder.container.setBackgroundResource(R.drawable.shape_gradient_rank2);
                break;
            case 2:
                viewHolder.container.setBackgroundResource(R.drawable.shape_gradient_rank3);
                break;
        }
    }

    private void bindMTAdapterCountryView(MIViewHolder holder, MedalData data) {
        // The flag shows a flat colour as placeholder and on error, and its size is adjusted in
        // onSuccess once the real image dimensions are known.
        ImageRequestBuilder2.create()
                .loadString(holder.flag, data.nationalFlag)
                .setError(R.color.color_EFF2F6, ImageView.ScaleType.FIT_CENTER)
                .setPlaceholder(R.color.color_EFF2F6, ImageView.ScaleType.FIT_CENTER)
                .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                    @Override
                    public void onStart(String requestId, ImageRequestBuilder2.ImageLoadRequest request) {

                    }

                    @Override
                    public void onSuccess(String requestId, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                        // Fit the flag into a 20dp box, keeping its aspect ratio
                        int picWidth = result.getSampleWidth();
                        int picHeight = result.getSampleHeight();
                        // The cast requires the flag's parent to be a LinearLayout.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.flag.getLayoutParams();
                        // The longer side is fixed at 20dp and the shorter side is scaled from it.
                        // For example, a 40x20 image at a density where 20dp is 60px gets height
                        // 20*60/40 = 30px and width -1, which is the MATCH_PARENT constant.
                        // Integer division truncates. A square image matches neither branch and
                        // keeps its existing layout params.
                        if (picWidth > picHeight) {
                            lp.height = picHeight * UIHelper.dpToPx(holder.flag.getContext(), 20) / picWidth;
                            lp.width = -1;
                        } else {
                            if (picHeight > picWidth) {
                                lp.width = picWidth * UIHelper.dpToPx(holder.flag.getContext(), 20) / picHeight;
                                lp.height = -1;
                            }
                        }
                        holder.flag.setLayoutParams(lp);

                    }

                    @Override
                    public void onFailure(String requestId, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {

                    }
                }).execute();

        // The country text is set only when present; an empty value leaves the TextView unchanged.
        if (data.country != null && !TextUtils.isEmpty(data.country)) {
            holder.country.setText(data.country);
        }
    }

    private void bindMTAdapterMedalView(MIViewHolder holder, MedalData data) {
        // Counts are shown exactly as received, with no "0" substitution for empty strings as the
        // header uses.
        holder.goldNum.setText(data.goldNum);
        holder.silverNum.setText(data.silverNum);
        holder.copperNum.setText(data.copperNum);
        holder.totalNum.setText(data.totalNum);
    }

    private void bindMTAdapterRankView(MIViewHolder holder, MedalData data) {
        // The rank comes from a text-info object that ONAViewHelper applies to the rank TextView.
        ONAViewHelper.bindTextInfo(holder.rankNum, data.rank);
    }

    private void reportMedalRankItem(MIViewHolder holder, MedalData data) {
        // Rows without impression data are not reported. Otherwise the element id and the parsed
        // report params are set on the row view before exposure tracking is bound to it.
        if (data.impression != null) {
            ReportCenter.getReportProvider().setElementId(holder.itemView, data.impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(holder.itemView, ImpressionHelper.parseReportParams(data.impression.reportParams));
            ReportCenter.getReportProvider().bindExposure(holder.itemView);
        }
    }

}
