/*
 * Binds a list of ScreenLiveListItem entries to item_multi_video cards in a RecyclerView. Each
 * card shows a poster, creator avatar and name, up to two decor marks, a watch count, a title and
 * an optional add button. onBindViewHolder fills each card and decides whether the add button
 * shows, based on a remote switch, isSupportMulti, screenMode, the host context and the pids in
 * pidList or pid; it may also show a one-time guide tip through handleGuideTips. Taps go to an
 * OnViewClickListener, and binds and taps send impression and click reports through MTAReport. The
 * guide tip and the click handlers share the static KvConfig.defaultDisabled flag, which the
 * handlers clear before rebinding the list.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.ScreenLiveListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.feed.model.ItemViewTypes;
import app.image.request.ImageRequestBuilder2;
import app.impression.report.ImpressionHelper;
import app.live.comment.portrait.ReportParamsFactory;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 直播间内多视角视频列表
 */
public class MultiVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives item and add-button taps; when it is null, taps only reach EventCollector and no
     * click report is sent.
     */
    public OnViewClickListener onViewClickListener;
    // 直播间展示的屏幕比例模式
    public ScreenMode screenMode;
    /**
     * Built from the constructor's context; onBindViewHolder also reads its context's class to
     * detect PortraitLiveActivity hosts.
     */
    public LayoutInflater mInflater;
    /**
     * Gates the add button and is sent as is_addable ("1" or "0") in live item reports.
     */
    public boolean isSupportMulti = false;

    /**
     * Pids whose add button is hidden and which never get the guide tip; it may be replaced with
     * null, which every reader checks for.
     */
    public List<String> pidList = new ArrayList<>();
    /**
     * Stored by reference, not copied, so it must be non-null before getItemCount is called, and
     * outside changes need a notify call to appear.
     */
    public ArrayList<ScreenLiveListItem> screenLiveListItems;
    /**
     * Compared with each item's pid when pidList is empty, and sent as pid in tip reports and as
     * refer_pid in live item reports.
     */
    public String pid;
    public ReportParamsFactory reportParamsFactory;

    /**
     * Shows the guide tip only on the card at position 1, only once (a persisted KvConfig flag)
     * and never in PORTRAIT mode. While the tip is shown, KvConfig.defaultDisabled stays true, and
     * a delayed task clears it and hides the tip after 5000 ms. The early returns leave llTip's
     * visibility as it was.
     */
    private void handleGuideTips(int position, View llTip, ScreenLiveListItem item) {
        if (item == null) {
            return;
        }
        final String pid = item.pid;
        if (pidList != null && pidList.contains(pid)) {
            return;
        }
        if (!TextUtils.isEmpty(this.pid) && TextUtils.equals(this.pid, pid)) {
            return;
        }
        //position为1、引导未展示过且非竖屏时展示引导
        if (position == 1 && !(Boolean) KvConfig.isShowMultiVideoDialogTip.get() && screenMode != ScreenMode.PORTRAIT) {
            // The flag is saved before the tip appears, so the tip counts as shown even if the
            // delayed hide never runs.
            KvConfig.isShowMultiVideoDialogTip.put(true);
            KvConfig.defaultDisabled = true;
            UIHelper.setViewVisibility(llTip, View.VISIBLE);
            reportTip("imp");
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KvConfig.defaultDisabled = false;
                    UIHelper.setViewVisibility(llTip, View.GONE);
                }
            }, 5000);
        } else {
            UIHelper.setViewVisibility(llTip, View.GONE);
        }
    }

    /**
     * Scales the mark to a 12dp height while keeping the aspect ratio from the ysp_width and
     * ysp_height query parameters. For example, ysp_width=36 and ysp_height=12 on a density-3
     * screen give widthPx 108, heightPx 36 and height 36, so width = 108*36/36 = 108 px.
     */
    private void loadMarkImage(String url, LiteImageView imageView) {
        try {
            Uri uri = Uri.parse(url);
            final int widthPx = AppUIUtils.dip2px(Float.parseFloat(uri.getQueryParameter("ysp_width")));
            final int heightPx = AppUIUtils.dip2px(Float.parseFloat(uri.getQueryParameter("ysp_height")));
            //统一高度为12dp
            int height = AppUtils.dip2px(12.0F);
            // Multiplying before dividing keeps integer precision; a missing or non-numeric
            // parameter, or a zero height, throws and ends in the catch below.
            int width = widthPx * height / heightPx;
            UIHelper.setLayoutSize(imageView, width, height);
            ImageRequestBuilder2.create()
                    .setError(R.color.transparent, ImageView.ScaleType.CENTER_CROP)
                    .setPlaceholder(R.color.transparent, ImageView.ScaleType.CENTER_CROP)
                    .loadString(imageView, url)
                    .setResizeSize(width, height)
                    .setRoundedCorners(AppUtils.dip2px(2.0F))
                    .execute();
            // Visibility is set here because an earlier failed bind may have hidden this recycled
            // view.
            UIHelper.setViewVisibility(imageView, View.VISIBLE);
        } catch (Exception e) {
            // Any parse or layout failure hides the mark instead of showing a wrongly sized image.
            UIHelper.setViewVisibility(imageView, View.GONE);
        }

    }

    /**
     * Only swaps the reference; it does not notify, so cards change only when they are next bound.
     */
    public void setPidList(List<String> pidList) {
        this.pidList = pidList;
    }

    public void setReportParamsFactory(ReportParamsFactory reportParamsFactory) {
        this.reportParamsFactory = reportParamsFactory;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Takes no listener, pidList or report factory; those come from the setters and default to
     * null or an empty list.
     */
    public MultiVideoAdapter(Context context, String pid, boolean isSupportMulti, ScreenMode screenMode, ArrayList<ScreenLiveListItem> screenLiveListItems) {
        mInflater = LayoutInflater.from(context);
        this.pid = pid;
        this.isSupportMulti = isSupportMulti;
        this.screenMode = screenMode;
        this.screenLiveListItems = screenLiveListItems;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so any holder can be recycled for any position.
        return ItemViewTypes.MULTI_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView requires, so the parent only supplies
        // layout params.
        View itemView = mInflater.inflate(R.layout.item_multi_video, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            // Null entries are allowed and leave the recycled card showing its previous content,
            // with no listeners rebound.
            final ScreenLiveListItem item = screenLiveListItems.get(position);
            if (item == null) {
                return;
            }
            // The poster always loads, falling back to a rounded placeholder when posterUrl is
            // empty or fails.
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(viewHolder.ivBg, item.posterUrl)
                    .setRoundedCorners(AppUtils.dip2px(6.0F))
                    .execute();
            if (TextUtils.isEmpty(item.cpHeaderUrl)) {
                //直播头像
                UIHelper.setViewVisibility(viewHolder.ivIcon, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.ivIcon, View.VISIBLE);
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(viewHolder.ivIcon, item.cpHeaderUrl)
                        .setCircleCrop()
                        .execute();
            }

            if (TextUtils.isEmpty(item.cpName)) {
                UIHelper.setViewVisibility(viewHolder.tvCp, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.tvCp, View.VISIBLE);
                viewHolder.tvCp.setText(item.cpName);
            }
            //认证、直播标
            if (item.decorList == null || item.decorList.size() <= 0) {
                viewHolder.ivVip.setVisibility(View.GONE);
                viewHolder.ivLive.setVisibility(View.GONE);
            } else {
                setIcon(item.decorList, viewHolder.ivVip, viewHolder.ivLive);
            }

            //观看人数
            if (TextUtils.isEmpty(item.watchNum)) {
                UIHelper.setViewVisibility(viewHolder.tvNumber, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.tvNumber, View.VISIBLE);
                viewHolder.tvNumber.setText(item.watchNum);
            }

            if (TextUtils.isEmpty(item.title)) {
                UIHelper.setViewVisibility(viewHolder.tvContent, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.tvContent, View.VISIBLE);
                viewHolder.tvContent.setText(item.title);
            }

            // The remote value defaults to 1, so the add button logic is on unless the config sets
            // a different value.
            if (RemoteConfig.getInt4("live_bottom_switch", "four_split_screen", 1) == 1) {
                //多视角，打开开关 且 直播间支持开视角
                if (isSupportMulti && item.streamInfo != null) {
                    //多视角按钮
                    UIHelper.setViewVisibility(viewHolder.llAdd, View.VISIBLE);

                    //已在多视角列表中的直播，+按钮隐藏
                    if (pidList != null && pidList.size() > 0) {
                        // Starts true and turns false only when item.pid appears in pidList. For
                        // example, with pidList ["a","b"], item "b" hides its button and is not
                        // reported, while item "c" is reported.
                        boolean needReport = true;
                        for (int i = 0; i < pidList.size(); i++) {
                            if (pidList.get(i).equals(item.pid)) {
                                UIHelper.setViewVisibility(viewHolder.llAdd, View.GONE);
                                needReport = false;
                                break;
                            }
                        }
                        if (needReport) {
                            reportAddCamera(item, "imp");
                        }
                    } else if (!TextUtils.isEmpty(pid)) {
                        if (pid.equals(item.pid)) {
                            UIHelper.setViewVisibility(viewHolder.llAdd, View.GONE);
                        } else {
                            reportAddCamera(item, "imp");
                        }
                    }

                    //第一次出现的引导浮层
                    handleGuideTips(position, viewHolder.llTip, item);
                } else {
                    UIHelper.setViewVisibility(viewHolder.llAdd, View.GONE);
                }

            } else {
                //直播底导开关关闭
                UIHelper.setViewVisibility(viewHolder.llAdd, View.GONE);
            }


            //竖屏直播间不展示
            if (screenMode == ScreenMode.PORTRAIT || mInflater.getContext().getClass() == PortraitLiveActivity.class) {
                // Runs after every other add-button branch and overrides them, so portrait mode or
                // a portrait host always hides the button.
                UIHelper.setViewVisibility(viewHolder.llAdd, View.GONE);
            }

            // The listener captures this bind's position and item, so a tap reports the data bound
            // at that time.
            viewHolder.rlMultiVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickListener != null) {
                        viewHolder.llTip.setVisibility(View.GONE);
                        onViewClickListener.onItemClick(v, position);

                        reportLiveItem(item, "clck");
                        //引导浮层展示中则刷新列表
                        if (KvConfig.defaultDisabled) {
                            KvConfig.defaultDisabled = false;
                            notifyDataSetChanged();
                        }
                    }
                    EventCollector.getInstance()
                            .onViewClicked(v);
                }
            });

            // Mirrors the card click but calls onAddClick and sends an add_view click report
            // instead of a live item one.
            viewHolder.llAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onViewClickListener != null) {
                        viewHolder.llTip.setVisibility(View.GONE);
                        onViewClickListener.onAddClick(view, position);
                        reportAddCamera(item, "clck");
                        //引导浮层展示中则刷新列表
                        if (KvConfig.defaultDisabled) {
                            KvConfig.defaultDisabled = false;
                            notifyDataSetChanged();
                        }
                    }
                    EventCollector.getInstance()
                            .onViewClicked(view);
                }
            });

            // Sent on every bind, so scrolling a card back into view reports it again.
            reportLiveItem(item, "imp");
        }
    }


    @Override
    public int getItemCount() {
        // Throws if screenLiveListItems is null, since the constructor stores whatever list it is
        // given.
        return screenLiveListItems.size();
    }

    /**
     * Both callbacks receive the clicked view and the adapter position captured when the card was
     * bound.
     */
    public interface OnViewClickListener {

        void onItemClick(View view, int position);

        void onAddClick(View view, int position);
    }


    /**
     * Looks up every child view once, at creation, so binding reuses the same references.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlMultiVideo;
        public LinearLayout llTip;
        public LiteImageView ivBg;
        public LinearLayout llAdd;
        public ImageView ivAdd;
        public LiteImageView ivIcon;
        public TextView tvCp;
        public LiteImageView ivVip;
        public LiteImageView ivLive;
        public TextView tvNumber;
        public TextView tvContent;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rlMultiVideo = itemView.findViewById(R.id.rl_item_multi_video);
            llTip = itemView.findViewById(R.id.ll_multi_dialog_tip);
            ivBg = itemView.findViewById(R.id.iv_item_multi_video_bg);
            llAdd = itemView.findViewById(R.id.ll_item_multi_video_add);
            ivAdd = itemView.findViewById(R.id.iv_item_multi_video_add);
            ivIcon = itemView.findViewById(R.id.iv_item_multi_cp_icon);
            tvCp = itemView.findViewById(R.id.tv_item_multi_name);
            ivVip = itemView.findViewById(R.id.iv_item_multi_vip);
            ivLive = itemView.findViewById(R.id.iv_item_multi_live);
            tvNumber = itemView.findViewById(R.id.tv_item_multi_number);
            tvContent = itemView.findViewById(R.id.tv_item_multi_content);
        }
    }

    /**
     * With one decor, only ivVip may load and ivLive is hidden. With two or more, decor 0 goes to
     * ivVip, decor 1 goes to ivLive, and any others are ignored. An empty markImageUrl leaves that
     * view's visibility as the last bind set it.
     */
    private void setIcon(ArrayList<Decor> decorList, LiteImageView ivVip, LiteImageView ivLive) {
        if (decorList.size() == 1) {
            ivLive.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(decorList.get(0).markImageUrl)) {
                loadMarkImage(decorList.get(0).markImageUrl, ivVip);
            }
        } else {
            if (!TextUtils.isEmpty(decorList.get(0).markImageUrl)) {
                loadMarkImage(decorList.get(0).markImageUrl, ivVip);
            }
            if (!TextUtils.isEmpty(decorList.get(1).markImageUrl)) {
                loadMarkImage(decorList.get(1).markImageUrl, ivLive);
            }
        }
    }


    /**
     * Builds an add_view event with the item's pid, the user id, the stream id when present, a
     * fixed location and the fullscreen flag, plus a cur_pg map of page ids and depth. It is then
     * wrapped under udf_kv and merged with common params; eventCode is "imp" or "clck".
     */
    private void reportAddCamera(final ScreenLiveListItem item, String eventCode) {
        if (item == null) {
            return;
        }
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "add_view");
        udf_kv.put("pid", item.pid);
        udf_kv.put("owner_id", AccountManager.getInstance().getUserId());
        if (item != null && item.streamInfo != null) {
            udf_kv.put("add_stream_id", item.streamInfo.streamId);
        }
        udf_kv.put("location", "recommend_live_card");
        if (screenMode == ScreenMode.FULL_SCREEN) {
            udf_kv.put("is_fullscr", "1");
        } else {
            udf_kv.put("is_fullscr", "0");
        }
        Map<String, Object> pathKv = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        pathKv.put("ref_pg", ref_pg);
        pathKv.put("pg_stp", "" + ReportCenter.getPageDepth());
        pathKv.put("pgid", "" + ReportCenter.getCurPageId());
        udf_kv.put("cur_pg", pathKv);

        Map params = new HashMap<>();
        params.put("udf_kv", udf_kv);
        // putAll runs after udf_kv is set, so a common param with the same key would replace it.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(eventCode, params, "");

    }

    // 直播间多直播流点击/曝光时上报
    private void reportLiveItem(final ScreenLiveListItem item, String eventCode) {
        if (item == null || item.impression == null) {
            return;
        }
        // Server-sent impression params are copied first, so the fixed keys put below override any
        // of the same name.
        Map<String, String> reportParams = ImpressionHelper.parseReportParams(item.impression.reportParams);
        Map<String, Object> udfKv = new HashMap<>();
        if (reportParams != null) {
            udfKv.putAll(reportParams);
        }
        udfKv.put("eid", "recommend_live_card");
        udfKv.put("pid", item.pid);
        udfKv.put("owner_id", AccountManager.getInstance().getUserId());
        // Reports whether the room allows adding, regardless of whether this card's add button is
        // visible.
        if (isSupportMulti) {
            udfKv.put("is_addable", "1");
        } else {
            udfKv.put("is_addable", "0");
        }

        if (screenMode == ScreenMode.FULL_SCREEN) {
            udfKv.put("is_fullscr", "1");
        } else {
            udfKv.put("is_fullscr", "0");
        }
        // refer_pid is the adapter's pid, not the item's, linking the reported card to the list it
        // was shown in.
        udfKv.put("refer_pid", pid);

        Map<String, Object> pathKv = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        pathKv.put("ref_pg", ref_pg);
        pathKv.put("pg_stp", "" + ReportCenter.getPageDepth());
        pathKv.put("pgid", "" + ReportCenter.getCurPageId());
        udfKv.put("cur_pg", pathKv);

        Map params = new HashMap<>();
        params.put("udf_kv", udfKv);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(eventCode, params, "");
    }

    /**
     * Reports the guide tip impression with the adapter's pid rather than an item's, since the tip
     * belongs to the list.
     */
    private void reportTip(String eventCode) {
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "toast_multi_view");
        udf_kv.put("pid", pid);
        udf_kv.put("owner_id", AccountManager.getInstance().getUserId());
        // The location value is a Boolean in FULL_SCREEN mode and an Integer otherwise, so the map
        // holds mixed types here.
        udf_kv.put("location", (screenMode == ScreenMode.FULL_SCREEN ? true : 2));
        Map<String, Object> pathKv = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        pathKv.put("ref_pg", ref_pg);
        pathKv.put("pg_stp", "" + ReportCenter.getPageDepth());
        pathKv.put("pgid", "" + ReportCenter.getCurPageId());
        udf_kv.put("cur_pg", pathKv);
        Map params = new HashMap<>();
        params.put("udf_kv", udf_kv);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(eventCode, params, "");
    }
}
