/*
 * Shows a horizontally scrolling row of "at this moment" cards built from the bound model's poster
 * list, and keeps the row fresh by polling. setData measures the tallest card text, rebuilds the
 * card models and adapter contents, adds a "more" footer when the module has an action, scrolls to
 * a position chosen from each item's status, and schedules the next poll. A poll sends a
 * ModulePageRequest. On a matching response it rewrites the shared model's fields and origin data,
 * then asks the outer list adapter to redraw this item. Attaching to the window schedules the
 * pending poll, and detaching cancels it along with any request in flight.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.ReboundFooter;
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.publish.common.view.DividerItemDecoration;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONAAtThisMomentItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAAtThisMomentListItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.player.callback.DataReceiver;
import app.ai.digest.markdown.CctvTextUtils;
import app.ai.digest.markdown.PageReporter2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.server.ItemServerInfo;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import refresh.ui.api.ObjectCodec;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;

public class AtThisMomentListView extends LinearLayout implements DataReceiver {
    public static final String TAG = "AtThisMomentListItem";
    /**
     * Values compared against each poster's status field in scrollToCorrectPosition; any other
     * status counts as "other".
     */
    public static final int NOT_STARTED = 1;
    public static final int LIVING = 2;
    /**
     * Model shared with the outer list; polling writes new values straight into it, so the outer
     * adapter sees them when it rebinds.
     */
    public AtThisMomentListModel mModel;

    public RecyclerView recyclerView;
    public ReboundLayout reboundLayout;
    public CommentBgView containerBg;
    public String bgColor;
    public LinearLayoutManager layoutManager;

    public SimpleAdapter atThisMomentListAdapter;
    public ArrayList<ONAAtThisMomentItem> posterList;
    public List<AtThisMomentSingleModel> atThisMomentModelList = new ArrayList<>();
    /**
     * Largest text height over all posters, from setMaxLine; -1 until measured. Like maxLine it is
     * only ever raised, including across setData calls.
     */
    public int maxHeight = -1;
    public int maxLine = 1;
    /**
     * True when the next scrollToCorrectPosition should move the row; cleared after positioning
     * and before a polled refresh so a refresh keeps the user's scroll.
     */
    public boolean shouldLocation = true;
    /**
     * Id of the last poll request, used by stopRequest to cancel it; 0 means none has been sent
     * yet.
     */
    public int requestId = 0;

    public AtThisMomentListView(Context context) {
        super(context);
        init(context);
    }

    public AtThisMomentListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AtThisMomentListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates the shared scroll layout into this view. The horizontal manager and the null
        // item animator keep notifyDataSetChanged from animating cards on every refresh.
        LayoutInflater.from(context).inflate(R.layout.item_scroll, this, true);
        containerBg = findViewById(R.id.container_bg);
        recyclerView = findViewById(R.id.scroll_recycler_view);
        reboundLayout = findViewById(R.id.rebound_layout);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(
                        context,
                        0,
                        AppUtils.dip2px(0),
                        0
                )
        );
    }

    public CommentBgView getContainerBg() {
        return containerBg;
    }

    /**
     * Pushes the color only into the card models that already exist; setData builds new models
     * without it, so the field is also read there for the container background.
     */
    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
        if (atThisMomentModelList != null) {
            for (int i = 0; i < atThisMomentModelList.size(); i++) {
                atThisMomentModelList.get(i).setMBgColor(bgColor);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing isPolling makes the next setData set shouldLocation to true, so the row is
        // repositioned after a reattach. A poll is only scheduled when a scene is set and the
        // interval is positive.
        if (mModel != null && !TextUtils.isEmpty(mModel.scene) && mModel.pollingTime > 0) {
            mModel.isPolling = false;
            postNextPollRunnable(mModel.pollingTime);
        }
    }

    /**
     * 重置
     *
     * @param pollingTime 轮询的秒数
     */
    private void postNextPollRunnable(long pollingTime) {
        // pollingTime is in seconds, e.g. 30 becomes a 30000 ms delay. stopRequest runs first in
        // both branches, so at most one poll is pending and a zero interval simply stops polling.
        if (pollingTime != 0) {
            stopRequest();
            HandlerUtils.postDelayed(pollRunnable, pollingTime * 1000);
        } else {
            stopRequest();
        }
    }

    /**
     * Sends a single request and does not repost itself; the next poll is scheduled only by
     * setData or onAttachedToWindow.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            requestAtThisMomentInfo();
        }
    };

    @Override
    public void onDetachedFromWindow() {
        // Cancels the in-flight request and the pending poll so no callback touches the view after
        // it leaves the window.
        stopRequest();
        super.onDetachedFromWindow();
    }

    @Override
    public void setData(Object data) {
        mModel = (AtThisMomentListModel) data;
        // Must run before the card models are built, because each model takes maxLine and
        // maxHeight from it.
        setMaxLine(getContext());
        if (atThisMomentModelList != null) {
            atThisMomentModelList.clear();
        } else {
            atThisMomentModelList = new ArrayList<>();
        }
        // posterList is replaced only by a non-empty list; with an empty or null new list the
        // previous posters are kept and rebuilt.
        if (mModel.mOriginData.posterList != null && !mModel.mOriginData.posterList.isEmpty()) {
            posterList = mModel.mOriginData.posterList;
        }
        if (posterList != null && !posterList.isEmpty()) {
            for (int i = 0; i < posterList.size(); i++) {
                AtThisMomentSingleModel atThisMomentSingleModel = new AtThisMomentSingleModel(posterList.get(i), maxLine, maxHeight, mModel.tintColor);
                atThisMomentModelList.add(atThisMomentSingleModel);
            }
        }
        // The adapter and its click listener are created once; later calls only swap the models
        // and refresh the whole list.
        if (atThisMomentListAdapter == null) {
            SectionedItemList itemList = new SectionedItemList().appendContentModels(atThisMomentModelList);
            atThisMomentListAdapter = new SimpleAdapter(recyclerView, itemList);
            recyclerView.setAdapter(atThisMomentListAdapter);
            atThisMomentListAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(RecyclerView.ViewHolder holder, int position, int areaId) {
                    // The click is reported before the view-type check, so clicks on any item type
                    // are reported.
                    reportClick(position);
                    if (holder.getItemViewType() != ItemViewTypes.AT_THIS_MOMENT_ITEM) {
                        return;
                    }
                    SimpleModel model = (AtThisMomentSingleModel) holder.itemView.getTag();
                    if (model != null) {
                        Object o = model.mOriginData;
                        if (o != null) {
                            // Navigates only when the poster's action carries a non-empty url.
                            if (((ONAAtThisMomentItem) o).poster.poster.action != null && !TextUtils.isEmpty(((ONAAtThisMomentItem) o).poster.poster.action.url)) {
                                ActionUtils.dispatchAction(holder.itemView.getContext(), ((ONAAtThisMomentItem) model.mOriginData).poster.poster.action);
                            }
                        }
                    }
                }
            });
        } else {
            atThisMomentListAdapter.getDataBuilder().clearAll().appendContentModels(atThisMomentModelList);
            atThisMomentListAdapter.notifyDataSetChanged();
        }
        // Colors the container from the bgColor field set through setBgColor, with white passed as
        // the fallback color.
        ONAViewHelper.setCommentBackground(containerBg, "", bgColor, Color.WHITE);
        int screenShortSide = UIHelper.getContextShortSide(getContext());
        if (mModel.mOriginData.action != null && !TextUtils.isEmpty(mModel.mOriginData.action.url)) {
            // Half the short screen side minus the d12 margin. For example, a 1080 px side and a
            // 36 px margin give (1080 - 36) / 2 = 522.
            int rebundLayoutHeight = (screenShortSide - UIHelper.getDimensionPixelSizeById(R.dimen.d12)) / 2;
            ReboundFooter footer = new ReboundFooter(reboundLayout.getContext());
            footer.setTipsMargin(0);
            if (!TextUtils.isEmpty(mModel.tintColor)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so tintColor must be a valid color string here.
                footer.setTextColor(Color.parseColor(mModel.tintColor), 0.6f);
            }
            footer.setCallBack(new ReboundFooter.FooterCallback() {
                @Override
                public void doAction() {
                    Map<String, Object> reportMap = new HashMap<>();
                    if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.action != null) {
                        reportMap.putAll(ImpressionHelper.parseReportParams(mModel.mOriginData.action.reportParams));
                    }
                    ReportCenter.getReportProvider().setElementId(footer, "expand_more_lateral");
                    ReportCenter.getReportProvider().reportEvent("clck", footer, reportMap);
                    ActionUtils.dispatchAction(reboundLayout.getContext(), mModel.mOriginData.action);
                }

                @Override
                public void impOnlyOne(boolean isImpOnLyOne) {
                }
            });

            // Footer trigger size: with 522 and 130 dp at density 3 (390 px), (522 + 390) * 0.559
            // = 509.8, cast to 509.
            reboundLayout.addFooterView(footer, (int) ((rebundLayoutHeight + AppUtils.dip2px(130f)) * 0.559f));
            Map<String, String> params = new HashMap<>();
            if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.action != null) {
                // The same report params are attached to the footer for exposure, while the click
                // handler above re-parses them for the click event.
                params = ImpressionHelper.parseReportParams(mModel.mOriginData.action.reportParams);
            }
            ReportCenter.getReportProvider().bindExposure(footer);
            ReportCenter.getReportProvider().setElementId(footer, "expand_more_lateral");
            ReportCenter.getReportProvider().setElementParams(footer, params);
        } else {
            // Without a module action, any trigger view from a previous binding is removed.
            reboundLayout.clearTriggerView();
        }
        // A bind caused by polling (isPolling true) keeps the current scroll; the first bind and a
        // bind after reattach reposition the row.
        shouldLocation = !mModel.isPolling;
        scrollToCorrectPosition();
        // Rescheduling here is what keeps polling going: each polled refresh rebinds through
        // setData, which posts the next poll.
        if (!TextUtils.isEmpty(mModel.scene) && mModel.pollingTime > 0) {
            stopRequest();
            postNextPollRunnable(mModel.pollingTime);
        }
    }

    private void stopRequest() {
        // Cancels only after a request was created. requestId is not reset, so later calls cancel
        // the same id again.
        if (requestId > 0) {
            HttpEngine.cancel(requestId);
        }
        HandlerUtils.removeCallbacks(pollRunnable);
    }

    private void requestAtThisMomentInfo() {
        ModulePageRequest modulePageRequest = createModulePageRequest();
        // The ModulePageRequest rides on the task as its tag, and the returned id is kept so
        // stopRequest can cancel this request.
        requestId = HttpEngine.createRequest(JceHttpPostTask.class).setTag(modulePageRequest)
                .setStatePending().setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                ModulePageResponse modulePageResponse = (ModulePageResponse) responseData.getResult();
                // A null response or a non-zero errCode ends polling through stopRequest, since no
                // new poll is posted.
                if (modulePageResponse != null && modulePageResponse.errCode == 0) {
                    if (mModel != null && mModel.refreshManager != null) {
                        for (int k = 0; k < modulePageResponse.data.size(); k++) {
                            TemplateItem dataItem = modulePageResponse.data.get(k);
                            ObjectCodec codecCopy = mModel.refreshManager.getObjectCodec();
                            ItemServerInfo itemServerInfo = null;
                            try {
                                // Decoding goes through the refresh manager's codec keyed by the
                                // item type as a string; an item that fails to decode is logged
                                // and skipped.
                                itemServerInfo = (ItemServerInfo) codecCopy.decode(dataItem, "" + dataItem.itemType);
                            } catch (Throwable e) {
                                LogTools.logVerbose2(TAG, "parse error  itemType = "
                                        + dataItem.itemType);
                            }
                            // Only items with itemType 177 update this view. If several match, the
                            // last one's values win.
                            if (itemServerInfo != null && dataItem.itemType == 177) {
                                AtThisMomentListModel model = (AtThisMomentListModel) itemServerInfo;
                                // Marks the next setData as poll-driven so it keeps the scroll
                                // position.
                                mModel.isPolling = true;
                                if (dataItem.dataKeyMap != null) {
                                    mModel.bgColor = dataItem.dataKeyMap.get("bgColor");
                                    mModel.tintColor = dataItem.dataKeyMap.get("tintColor");
                                    mModel.modId = dataItem.dataKeyMap.get("modId");
                                    mModel.channelId = dataItem.dataKeyMap.get("channel_id");
                                    mModel.renderPattern = dataItem.dataKeyMap.get("render_pattern");
                                    String pollingTimeStr = dataItem.dataKeyMap.get("autoFreshSec");
                                    long f = 0;
                                    try {
                                        // Blank or null gives 0, "30" gives 30, and "abc" hits
                                        // NumberFormatException and also gives 0. A 0 interval
                                        // stops further polling at the next setData.
                                        f = TextUtils.isEmpty(pollingTimeStr) ? 0 : Integer.parseInt(pollingTimeStr);
                                    } catch (NumberFormatException e) {
                                    }
                                    mModel.pollingTime = f;
                                }
                                // The scalar fields above are written before this post, while the
                                // origin-data swap and the outer adapter notification run in the
                                // posted runnable.
                                HandlerUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        shouldLocation = false;
                                        if (mModel != null) {
                                            mModel.mOriginData = model.mOriginData;
                                        }
                                        if (mModel != null && mModel.refreshManager != null && mModel.refreshManager.getListController() != null && mModel.refreshManager.getListController().getAdapter() != null) {
                                            // Redraws this module's row in the outer list at
                                            // mModel.index, which rebinds this view with the
                                            // updated model.
                                            mModel.refreshManager.getListController().getAdapter().notifyItemChanged(mModel.index);
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        LogTools.logInfo2(TAG, "polling mModel == null ");
                        stopRequest();
                    }
                } else {
                    LogTools.logInfo2(TAG, "polling modulePageResponse == null ");
                    stopRequest();
                }
            }

            @Override
            public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable th) {
                LogTools.logInfo2(TAG, "AtThisMomentListItem requestAtThisMomentInfo onFailure" + th.getMessage());
                // A failed request also stops polling until the next setData or reattach schedules
                // it again.
                stopRequest();
                super.onFailure(i, requestData, responseData, th);
            }
        })
                .execute();
    }

    private ModulePageRequest createModulePageRequest() {
        ModulePageRequest modulePageRequest = new ModulePageRequest();
        // Reads the identifiers from the model, which earlier polls may have overwritten from
        // dataKeyMap.
        modulePageRequest.channelId = mModel.channelId;
        modulePageRequest.modId = mModel.modId;
        modulePageRequest.scene = mModel.scene;
        modulePageRequest.clientContextMap = new HashMap<>();
        modulePageRequest.clientContextMap.put("render_pattern", mModel.renderPattern);
        return modulePageRequest;
    }

    // 根据各项的直播状态定位到合适的位置
    private void scrollToCorrectPosition() {
        // Runs only while shouldLocation is true and clears it at the end, so rebinding does not
        // scroll again.
        if (layoutManager != null && shouldLocation) {
            if (posterList == null) {
                return;
            }
            int firstNotStartedPosi = -1;
            int firstLivingPosi = -1;
            int firstOtherPosi = -1;
            int notStartedCount = 0;
            int livingCount = 0;
            int otherCount = 0;
            // One pass records, for each status group, its first index and its count.
            for (int i = 0; i < posterList.size(); i++) {
                if (posterList.get(i).status == NOT_STARTED) {
                    if (firstNotStartedPosi == -1) {
                        firstNotStartedPosi = i;
                    }
                    notStartedCount++;
                } else if (posterList.get(i).status == LIVING) {
                    if (firstLivingPosi == -1) {
                        firstLivingPosi = i;
                    }
                    livingCount++;
                } else {
                    if (firstOtherPosi == -1) {
                        firstOtherPosi = i;
                    }
                    otherCount++;
                }
            }
            // When every item is "other", firstOtherPosi is 0, so the row shows from the start
            // with a 12 dp left offset.
            if (otherCount == posterList.size()) {
                layoutManager.scrollToPositionWithOffset(firstOtherPosi, AppUtils.dip2px(12));
            } else if (notStartedCount == posterList.size()) {
                layoutManager.scrollToPositionWithOffset(0, AppUtils.dip2px(12));
            } else {
                // Mixed case. For example, statuses [other, other, living, not, not] give living 1
                // and not started 2; the sum 3 reaches the threshold, so index 2 goes to the left
                // edge. For [other, other, other, living, not] the sum is 2, so the last item is
                // aligned to the right end.
                if (livingCount != 0) {
                    if (livingCount + notStartedCount >= 3) {
                        layoutManager.scrollToPositionWithOffset(firstLivingPosi, AppUtils.dip2px(12));
                    } else {
                        scrollToPositionWithOffsetEnd(posterList.size() - 1);
                    }
                } else {
                    // With no live items, three or more not-started ones bring the first of them
                    // to the left edge; otherwise the row is shown from its end.
                    if (notStartedCount >= 3) {
                        layoutManager.scrollToPositionWithOffset(firstNotStartedPosi, AppUtils.dip2px(12));
                    } else {
                        scrollToPositionWithOffsetEnd(posterList.size() - 1);
                    }
                }
            }
            shouldLocation = false;
        }
    }

    /*
     * 将需要滑动到的子项滑动到滚动布局最右侧
     * */
    private void scrollToPositionWithOffsetEnd(int position) {
        // The offset uses the same half-width as the footer. For example, a 1080 px measured width
        // minus 522 puts the target item's left edge at 558 px.
        int screenShortSide = UIHelper.getContextShortSide(getContext());
        int rebundLayoutHeight = (screenShortSide - UIHelper.getDimensionPixelSizeById(R.dimen.d12)) / 2;
        layoutManager.scrollToPositionWithOffset(position, recyclerView.getMeasuredWidth() - rebundLayoutHeight);
    }

    private void setMaxLine(Context context) {
        int screenShortSide = UIHelper.getContextShortSide(context);
        // The text width available to each card. The first card is measured 16 dp narrower than
        // the others.
        int width = (screenShortSide - UIHelper.getDimensionPixelSizeById(R.dimen.d19)) / 2;
        if (mModel.mOriginData.posterList != null && !mModel.mOriginData.posterList.isEmpty()) {
            for (int i = 0; i < mModel.mOriginData.posterList.size(); i++) {
                TextInfo textInfo = mModel.mOriginData.posterList.get(i).poster.poster.firstLine;
                // This value is passed through to both text measurements for every poster.
                int itemHeight = 15;
                int currentLine = CctvTextUtils.getWrappedLineCount(
                        textInfo,
                        i == 0 ? (float) (width - UIHelper.dpToPx(AppContextHolder.getAppContext(), 16f)) : (float) width,
                        itemHeight,
                        null);
                long lineNumNeed = textInfo.maxLines;
                // Caps a poster's line count at its maxLines when that is positive. For example, 3
                // wrapped lines with maxLines 2 count as 2, while 3 lines with maxLines 0 count as
                // 3.
                if (currentLine > lineNumNeed && lineNumNeed > 0) {
                    // maxLine starts at 1 and keeps the maximum over posters and over earlier
                    // setData calls, so all cards share the tallest line count.
                    maxLine = (int) Math.max(maxLine, lineNumNeed);
                } else {
                    maxLine = Math.max(maxLine, currentLine);
                }
                maxHeight = Math.max(CctvTextUtils.getTextHeight(textInfo, i == 0 ? (float) (width - UIHelper.dpToPx(AppContextHolder.getAppContext(), 16f)) : (float) width, itemHeight, AppUIUtils.dip2px(2)),
                        maxHeight);
            }
        }
    }

    private void reportClick(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("eid", "schedule_card");
        Map<String, String> parseReportParams = new HashMap<>();
        // position is used directly as an index into the model's poster list. The chain of checks
        // only guards against null entries along the path to the action.
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.posterList != null
                && mModel.mOriginData.posterList.get(position) != null
                && mModel.mOriginData.posterList.get(position).poster != null
                && mModel.mOriginData.posterList.get(position).poster.poster != null
                && mModel.mOriginData.posterList.get(position).poster.poster.action != null) {
            parseReportParams = ImpressionHelper.parseReportParams(mModel.mOriginData.posterList.get(position).poster.poster.action.reportParams);
        }
        params.putAll(parseReportParams);
        // Each click is reported as a "schedule_card" event on the current page, merged with the
        // item's own report params.
        PageReporter2.reportClickWithParams("schedule_card", ReportCenter.getCurPageId(), params);
    }
}
