/*
 * Renders one row of a TV program guide in a RecyclerView: the time, title and status text of one
 * program, with a strip of past episodes that can be expanded. The item's bindView first sets the
 * default layout, colours and typefaces. It then applies overrides in a fixed order: the
 * chosen-program look, the expand arrow, the search-anchor highlight, and a background highlight
 * that fades out after a delay. The nested ViewHolder finds the views once and builds the
 * horizontal episode strip. It also sends clicks in that strip to the poster's action or to the
 * column's "more" action.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.ArrayList;
import java.util.List;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.videodetail.holder.TitleFlagHolder;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * The three lists are item-owned buffers that are reused on every bind; each is cleared before it
 * is refilled, so rebinding the same item never duplicates tiles.
 */
public class TvProgramItem extends SimpleItem<TvProgramModel> {
    public ArrayList<TvOldShowListModel> tvOldShowListModels;
    public ArrayList<TvOldShowLocalModel> tvOldShowLocalModels;
    /**
     * Holds at most one trailing "more" tile, filled by ViewHolder.bindView only when the server
     * reports more episodes.
     */
    public ArrayList<TvOldShowLocalModel> tvOldShowLocalModel1;

    public TvProgramItem(TvProgramModel model) {
        super(model);
        tvOldShowListModels = new ArrayList<>();
        tvOldShowLocalModels = new ArrayList<>();
        tvOldShowLocalModel1 = new ArrayList<>();
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_tv_program;
    }

    @Override
    public int getViewType() {
        return 31;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List<Object> refreshPayloads) {
        // Without origin data there is nothing to show, so the holder keeps whatever it showed
        // before.
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        // 节目时间
        ONAViewHelper.bindTextInfo(holder.timeTv, mModel.mOriginData.timeInfo);
        // 节目名称
        ONAViewHelper.bindTextInfo(holder.titleTv, mModel.mOriginData.titleInfo);

        // Three layouts are possible: an episode strip when previousInfo has at least one poster,
        // or a plain status label when previousInfo is missing or has no posters.
        ArrayList<PosterInfo> previousContainerList = null;
        if (mModel.mOriginData.previousInfo != null) {
            previousContainerList = mModel.mOriginData.previousInfo.albumPosters;
            if (previousContainerList != null && previousContainerList.size() > 0) {
                // 往期视频
                holder.you_huikan.setVisibility(View.GONE);
                holder.you_huikan_wrap.setVisibility(View.GONE);
                // When status text exists, the status slot is shown and the more button gets the
                // right-side background. Otherwise the slot is INVISIBLE, so it keeps its space,
                // and the button gets the full background.
                if (!TextUtils.isEmpty(mModel.mOriginData.statusInfo.text)) {
                    holder.status_tv_position.setVisibility(View.VISIBLE);
                    holder.more_wrap.setBackgroundResource(R.drawable.bg_tv_show_right_bg);
                    holder.more_wrap.setVisibility(View.VISIBLE);
                } else {
                    holder.status_tv_position.setVisibility(View.INVISIBLE);
                    holder.more_wrap.setBackgroundResource(R.drawable.bg_tv_show_all_bg);
                    holder.more_wrap.setVisibility(View.VISIBLE);
                }
                // 状态
                ONAViewHelper.bindTextInfo(holder.statusTv, mModel.mOriginData.statusInfo);
                UIHelper.setViewVisibility(holder.show_list_recycler_wrap, View.VISIBLE);
                // The list is rebuilt from the current posters. Each tile is told whether more
                // episodes exist (hasMore != 0).
                tvOldShowListModels.clear();
                if (previousContainerList.size() > 0) {
                    for (int i = 0; i < previousContainerList.size(); i++) {
                        tvOldShowListModels.add(new TvOldShowListModel(previousContainerList.get(i),
                                mModel.mOriginData.previousInfo.hasMore != 0));
                    }
                }
                // The strip is rebuilt on every bind; its visibility set above can still be
                // overridden by the isShow check further down.
                holder.bindView(mModel.mOriginData.previousInfo.hasMore, tvOldShowLocalModels, tvOldShowListModels,
                        tvOldShowLocalModel1, mModel.mOriginData.previousInfo.columnPoster);
            } else {
                // 状态
                holder.status_tv_position.setVisibility(View.GONE);
                holder.more_wrap.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mModel.mOriginData.statusInfo.text)) {
                    UIHelper.setViewVisibility(holder.you_huikan_wrap, View.VISIBLE);
                } else {
                    UIHelper.setViewVisibility(holder.you_huikan_wrap, View.GONE);
                }
                holder.you_huikan.setVisibility(View.VISIBLE);
                ONAViewHelper.bindTextInfo(holder.you_huikan, mModel.mOriginData.statusInfo);
            }
        } else {
            // 状态
            holder.more_wrap.setVisibility(View.GONE);
            holder.status_tv_position.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mModel.mOriginData.statusInfo.text)) {
                holder.you_huikan_wrap.setVisibility(View.VISIBLE);
            } else {
                holder.you_huikan_wrap.setVisibility(View.GONE);
            }
            holder.you_huikan.setVisibility(View.VISIBLE);
            ONAViewHelper.bindTextInfo(holder.you_huikan, mModel.mOriginData.statusInfo);
        }

        // These defaults (colour c1, white background, normal time/title, bold status) reset any
        // recycled state. They must come before showChooseView and the search-anchor block, which
        // overwrite them.
        Context context = holder.titleTv.getContext();
        holder.timeTv.setTextColor(context.getResources().getColor(R.color.c1));
        holder.titleTv.setTextColor(context.getResources().getColor(R.color.c1));
        holder.statusTv.setTextColor(context.getResources().getColor(R.color.c1));
        holder.you_huikan.setTextColor(context.getResources().getColor(R.color.c1));
        holder.containerBg.setBackgroundColor(context.getResources().getColor(R.color.white));
        setTextTypeFace(Typeface.defaultFromStyle(Typeface.NORMAL), holder.timeTv, holder.titleTv);
        setTextTypeFace(Typeface.defaultFromStyle(Typeface.BOLD), holder.statusTv, holder.you_huikan);
        // This runs after the defaults, so the chosen-program colours and live icons win. It also
        // sets more_logo, but the arrow block below always replaces that icon.
        showChooseView(holder, context);
        // The bubble is only requested here; showBubble passes it on to the event listener.
        if (mModel.isShowBubble) {
            showBubble(holder);
        }

        //箭头方向
        if (mModel.isShow) {
            // isShow decides whether the strip is expanded and which arrow is shown. The chosen
            // program uses the red arrows, others the black ones. For example, chosen and expanded
            // gives tv_dian_red_up.
            holder.show_list_recycler_wrap.setVisibility(View.VISIBLE);
            if (mModel.isTvShowChoose) {
                holder.more_logo.setImageResource(R.drawable.tv_dian_red_up);
            } else {
                holder.more_logo.setImageResource(R.drawable.tv_dian_back_upblack);
            }
        } else {
            holder.show_list_recycler_wrap.setVisibility(View.GONE);
            if (mModel.isTvShowChoose) {
                holder.more_logo.setImageResource(R.drawable.tv_dian_red);
            } else {
                holder.more_logo.setImageResource(R.drawable.tv_dian_black);
            }
        }

        //数据更新时候设置刚进来的时候默认选中状态
        if (mModel.mOriginData.statusInfo != null && mModel.mOriginData.statusInfo.text != null) {//状态不为空
            // The search anchor wins over both the defaults and the chosen colours: all four texts
            // become color_141417 and bold.
            if (mModel.isAnchorFromSearch) {
                holder.timeTv.setTextColor(context.getResources().getColor(R.color.color_141417));
                holder.titleTv.setTextColor(context.getResources().getColor(R.color.color_141417));
                holder.statusTv.setTextColor(context.getResources().getColor(R.color.color_141417));
                holder.you_huikan.setTextColor(context.getResources().getColor(R.color.color_141417));
                setTextTypeFace(Typeface.defaultFromStyle(Typeface.BOLD), holder.timeTv, holder.titleTv,
                        holder.statusTv, holder.you_huikan);
            }
            // The tinted background stays for a remote-config number of seconds, then fades out
            // over 500 ms.
            if (mModel.isShowBgColor) {
                //选中变色
                holder.containerBg.setBackgroundColor(context.getResources().getColor(R.color.color_1ad7000f));
                int time = RemoteConfig.getInt("vid_tv_guide", "info_bubble_time", 3);
                // A missing or bad value falls back to 3. For example, a config of 0 or -2 gives a
                // delay of 3 × 1000 = 3000 ms, and a config of 5 gives 5000 ms.
                if (time <= 0) time = 3;
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.containerBg != null) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                            alphaAnimation.setDuration(500);
                            alphaAnimation.setFillAfter(true);
                            alphaAnimation.setRepeatCount(0);
                            holder.containerBg.startAnimation(alphaAnimation);
                            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // After the fade, the background is made white and opaque
                                    // again, so the view does not stay transparent once
                                    // setFillAfter has kept alpha at 0. isShowBgColor is cleared
                                    // so later binds do not highlight again.
                                    if (holder.containerBg != null) {
                                        holder.containerBg.setBackgroundColor(context.getResources().getColor(R.color.white));
                                        holder.containerBg.setAlpha(1.0f);
                                        mModel.isShowBgColor = false;
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                    }
                }, time * 1000);
            }
        }
        // All four views share the item's click listener, so the handler has to tell them apart by
        // the clicked view.
        holder.statusTv.setOnClickListener(getOnItemClickListener());
        holder.more_wrap.setOnClickListener(getOnItemClickListener());
        holder.you_huikan.setOnClickListener(getOnItemClickListener());
        holder.container.setOnClickListener(getOnItemClickListener());

        // Reporting runs only when status is 0. Only statusTv gets the "reminisce" id and exposure
        // tracking; you_huikan gets the parameters but no element id.
        if (0 == mModel.mOriginData.status) {
            ReportCenter.getReportProvider().setElementId(holder.statusTv, "reminisce");
            ReportCenter.getReportProvider().setElementParams(holder.statusTv,
                    ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams));

            ReportCenter.getReportProvider().setElementParams(holder.you_huikan,
                    ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams));

            ReportCenter.getReportProvider().bindExposure(holder.statusTv);
        }

    //会员标识
    if (mModel.mOriginData != null && mModel.mOriginData.vipInfo != null && mModel.mOriginData.vipInfo.isVip) {
        // A trailing space is added to the title already bound above, and the span replaces that
        // space with the VIP icon. For example, "News" becomes "News " (length 5), and the icon
        // covers index 4 to 5.
        SpannableString vipSpannable = new SpannableString(holder.titleTv.getText() + " ");
        int strLength = vipSpannable.length();
        Drawable vipDrawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.icon_tag_vip);
        if (vipDrawable != null) {
            // The bounds shift the icon 4dp right of the text while keeping its intrinsic size.
            vipDrawable.setBounds(AppUIUtils.dip2px(4.0f), 0,
                    AppUIUtils.dip2px(4.0f) + vipDrawable.getIntrinsicWidth(), vipDrawable.getIntrinsicHeight());
            vipSpannable.setSpan(new CenterAlignImageSpan(vipDrawable), strLength - 1, strLength,
                    1);
            holder.titleTv.setText(vipSpannable);
        }
    }
    // The row and its more button are tagged for reporting on every bind, whatever the status.
    reportColumnbar(holder.container);
        reportMoreView(holder.more_wrap);
    }

    /**
     * Tags the whole row as "columnbar" with the same parsed report parameters used for the status
     * label.
     */
    private void reportColumnbar(View view) {
        ReportCenter.getReportProvider().setElementId(view, "columnbar");
        ReportCenter.getReportProvider().setElementParams(view,
                ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams));
    }

    /**
     * Tags the expand button as "column_unfold"; a null view is skipped.
     */
    private void reportMoreView(View view) {
        if(view==null)
            return;
        ReportCenter.getReportProvider().setElementId(view, "column_unfold");
        ReportCenter.getReportProvider().setElementParams(view,
                ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams));
    }



    /**
     * Passes a TitleFlagHolder event to the listener with this row's view. Nothing happens when no
     * listener is set.
     */
    private void showBubble(ViewHolder holder) {
        ItemEventListener onEventListener = getOnEventListener();
        if (onEventListener != null) {
            TitleFlagHolder model = new TitleFlagHolder();
            onEventListener.onEvent(holder.itemView, model);
        }
    }


    /**
     * Applies the chosen-program look: red title and time when there is status text, or c3 when
     * there is none. An animated live icon is shown next to the strip or the status label.
     * Unchosen rows get c1 and no live icons.
     */
    private void showChooseView(ViewHolder holder, Context context) {
        if (mModel.isTvShowChoose) {
            if (!TextUtils.isEmpty(mModel.mOriginData.statusInfo.text)) {
                holder.timeTv.setTextColor(context.getResources().getColor(R.color.color_ff0000));
                holder.titleTv.setTextColor(context.getResources().getColor(R.color.color_ff0000));
            } else {
                holder.timeTv.setTextColor(context.getResources().getColor(R.color.c3));
                holder.titleTv.setTextColor(context.getResources().getColor(R.color.c3));
            }

            // With episodes, the status text is replaced by the animated live_status icon. Fresco
            // loads the drawable through a "res" URI built from its resource id, and autoplay
            // starts the animation.
            if (mModel.mOriginData.previousInfo != null && mModel.mOriginData.previousInfo.albumPosters != null && mModel.mOriginData.previousInfo.albumPosters.size() > 0) {
                holder.statusTv.setVisibility(View.GONE);
                holder.live_status.setVisibility(View.VISIBLE);
                Uri live_status_logo = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.ic_live32))
                        .build();
                AbstractDraweeController live_status_controller = Fresco.newDraweeControllerBuilder()
                        .setUri(live_status_logo)
                        .setAutoPlayAnimations(true)
                        .build();
                holder.live_status.setController(live_status_controller);
                holder.more_logo.setImageResource(R.drawable.tv_dian_red);
            } else {
                // Without episodes, the status text is hidden and the live logo is shown in its
                // wrapper, which stays visible only when there is status text.
                if (!TextUtils.isEmpty(mModel.mOriginData.statusInfo.text)) {
                    holder.you_huikan_wrap.setVisibility(View.VISIBLE);
                } else {
                    holder.you_huikan_wrap.setVisibility(View.GONE);
                }
                holder.you_huikan.setVisibility(View.GONE);
                holder.you_huikan_logo.setVisibility(View.VISIBLE);
                Uri you_huikan_logo = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.ic_live32))
                        .build();
                AbstractDraweeController you_huikan_controller = Fresco.newDraweeControllerBuilder()
                        .setUri(you_huikan_logo)
                        .setAutoPlayAnimations(true)
                        .build();
                holder.you_huikan_logo.setController(you_huikan_controller);
            }
        } else {

            // Reverts every view that the chosen branch may have changed on a recycled holder.
            holder.timeTv.setTextColor(context.getResources().getColor(R.color.c1));
            holder.titleTv.setTextColor(context.getResources().getColor(R.color.c1));
            holder.live_status.setVisibility(View.GONE);
            holder.you_huikan_logo.setVisibility(View.GONE);
            holder.statusTv.setVisibility(View.VISIBLE);
            holder.more_logo.setImageResource(R.drawable.tv_dian_black);
        }
    }


    /**
     * Caches the row's child views. The constructor finds them once, so binds do not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView timeTv;
        public TextView titleTv;
        public TextView you_huikan;
        public TextView statusTv;
        public ViewGroup container;
        public View containerBg;
        public ViewGroup status_tv_position;
        public ViewGroup more_wrap;
        public ViewGroup you_huikan_wrap;
        public ImageView more_logo;
        public ViewGroup show_list_recycler_wrap;
        public RecyclerView show_list_recycler;
        public LiteImageView live_status;
        public LiteImageView you_huikan_logo;

        /**
         * Builds the episode strip from the lists passed in; it clears the two local-tile lists
         * itself, but the caller must already have filled tvOldShowListModels. With no posters it
         * only sets a fresh layout manager and leaves the old adapter in place.
         */
        private void bindView(int has_more, List<TvOldShowLocalModel> temTvOldShowLocalModels, List<TvOldShowListModel> tvOldShowListModels, List<TvOldShowLocalModel> temTvOldShowLocalModel1, PosterInfo poster) {
            // A new horizontal, non-reversed layout manager is set on each bind, and the item
            // animator is removed so rebuilding the strip does not animate.
            LinearLayoutManager mDiscoveryLayoutManager = new LinearLayoutManager(show_list_recycler.getContext(), RecyclerView.HORIZONTAL,
                    false);
            show_list_recycler.setLayoutManager(mDiscoveryLayoutManager);
            show_list_recycler.setItemAnimator(null);
            temTvOldShowLocalModels.clear();
            temTvOldShowLocalModel1.clear();
            // Tile order is a leading label tile, then one tile per poster, then an optional
            // "more" tile. For example, 3 posters with has_more = 1 gives 5 tiles.
            if (tvOldShowListModels.size() > 0) {
                SectionedItemList itemList = new SectionedItemList();
                // The label tile wraps an empty PosterInfo and has isMore false, so clicking it
                // does nothing.
                TvOldShowLocalModel tvOldShowLocalModel0 = new TvOldShowLocalModel(new PosterInfo());
                tvOldShowLocalModel0.title = "往期\n视频";
                tvOldShowLocalModel0.isMore = false;
                temTvOldShowLocalModels.add(tvOldShowLocalModel0);
                itemList.appendContentModels(temTvOldShowLocalModels);
                itemList.appendContentModels(tvOldShowListModels);
                // The "more" tile is added only when has_more is non-zero. It has isMore true, so
                // a click runs the column poster's action.
                if (has_more != 0) {
                    TvOldShowLocalModel tvOldShowLocalModel1 = new TvOldShowLocalModel(new PosterInfo());
                    tvOldShowLocalModel1.title = "更多";
                    tvOldShowLocalModel1.isMore = true;
                    temTvOldShowLocalModel1.add(tvOldShowLocalModel1);
                    itemList.appendContentModels(temTvOldShowLocalModel1);
                }
                // A new adapter is made on each bind from the sectioned list, replacing the
                // strip's previous contents.
                SimpleAdapter tvListAdapter = new SimpleAdapter(show_list_recycler, itemList);
                show_list_recycler.setAdapter(tvListAdapter);
                // Clicks are routed by view type. The model is read from the clicked item view's
                // tag and cast to the type that matches the view type.
                tvListAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int event) {
                        int viewType = holder.getItemViewType();
                        // A poster tile runs the action of its own PosterInfo. It saves the
                        // current time in milliseconds as a string to LAST_ACTION_TIME before
                        // dispatching; a null action does nothing.
                        if (viewType == ItemViewTypes.TV_OLD_SHOW_LIST) {
                            Action action = ((PosterInfo) ((TvOldShowListModel) (holder.itemView.getTag())).mOriginData).action;
                            if (action != null) {
                                KvConfig.LAST_ACTION_TIME.setValue("" + System.currentTimeMillis());
                                ActionUtils.dispatchAction(holder.itemView.getContext(), action);
                            }
                        } else if (viewType == ItemViewTypes.TV_OLD_SHOW_LOCAL) {
                            // Among local tiles, only the "more" tile reacts. It uses the column
                            // poster passed into bindView, not the tile's empty PosterInfo.
                            if (((TvOldShowLocalModel) (holder.itemView.getTag())).isMore) {
                                Action action = poster.action;
                                if (action != null) {
                                    KvConfig.LAST_ACTION_TIME.setValue("" + System.currentTimeMillis());
                                    ActionUtils.dispatchAction(holder.itemView.getContext(), action);
                                }
                            }
                        }
                    }
                });


            }
        }

        /**
         * Each field is looked up once by id from the item layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.time_tv);
            titleTv = itemView.findViewById(R.id.title_tv);
            you_huikan = itemView.findViewById(R.id.you_huikan);
            statusTv = itemView.findViewById(R.id.status_tv);
            container = itemView.findViewById(R.id.container);
            containerBg = itemView.findViewById(R.id.container_bg);
            show_list_recycler = itemView.findViewById(R.id.show_list_recycler);
            show_list_recycler_wrap = itemView.findViewById(R.id.show_list_recycler_wrap);
            more_wrap = itemView.findViewById(R.id.more_wrap);
            status_tv_position = itemView.findViewById(R.id.status_tv_position);
            more_logo = itemView.findViewById(R.id.more_logo);
            live_status = itemView.findViewById(R.id.live_status);
            you_huikan_wrap = itemView.findViewById(R.id.you_huikan_wrap);
            you_huikan_logo = itemView.findViewById(R.id.you_huikan_logo);
        }
    }

    /**
     * Applies one typeface to each non-null view given; null entries are skipped.
     */
    public void setTextTypeFace(Typeface tf, TextView... tvs) {
        for (TextView tv : tvs) {
            if (tv != null) {
                tv.setTypeface(tf);
            }
        }
    }

    /**
     * Returns null, so this item provides no impression object of its own; reporting goes through
     * the element tags set in bindView.
     */
    @Override
    public Object getImpression() {
        return null;
    }
}
