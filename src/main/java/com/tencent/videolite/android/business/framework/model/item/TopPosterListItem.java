/*
 * Feed item that shows a horizontally scrolling row of posters from an ONATopPosterListItem model,
 * with an optional pull-to-reveal footer that opens the model's action. Creating a holder measures
 * the first-line text of each poster to find a shared line count and text height. Binding wraps
 * each poster in a TopScrollSingleModel carrying those values, caches the list per adapter
 * position, and either builds a fresh horizontal adapter or refills the existing one. The last
 * bound holder is kept in vh so that live-card booking and start-time updates reach the
 * TopScrollPosterItem children in the inner adapter. Each method first asks PatchRedirectCenter
 * for a redirector and, when one is returned, hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.ReboundFooter;
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONATopPosterListItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.basicapi.view.TextMeasureUtils;
import app.ai.digest.markdown.LiveStreamHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.impression.report.ExpandMoreReporter;
import app.route2.ActionUtils;

public class TopPosterListItem extends SimpleItem<ONATopPosterListItem> implements LiveCardBookApi {
    /**
     * Pixel size of 16dp, set once in the static initializer. calMaxLine narrows the first
     * poster's text width by this amount when corners are not rounded.
     */
    public static int DP16;
    public static final String TAG = "TopPosterListItem";
    /**
     * Poster models built by bindView, keyed by adapter position, so a later bind at the same
     * position can reuse them instead of rebuilding.
     */
    public HashMap<Integer, List<TopScrollSingleModel>> cache;
    /**
     * Largest measured first-line text height across all posters. It starts at -1 and only grows,
     * because each measurement is combined with Math.max.
     */
    public int maxHeight;
    /**
     * Largest first-line line count across all posters, capped per poster by its own maxLines. It
     * starts at 1 and only grows.
     */
    public int maxLine;
    /**
     * Holder from the most recent bindView. The live-card update methods and the footer's doAction
     * reach the inner list and its context through it.
     */
    public ViewHolder vh;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 18);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 18);
        } else {
            DP16 = AppUtils.dip2px(16.0f);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CommentBgView containerBg;
        public ReboundLayout rebound_layout;
        public RecyclerView rv;

        /**
         * Sets up the inner list from scratch: it tags the RecyclerView with the bound position,
         * gives it a horizontal LinearLayoutManager (orientation 0, not reversed), disables item
         * animations and attaches a new SimpleAdapter over the models. The tag is what the outer
         * bindView compares against to decide whether the cache can be reused.
         */
        private void bindView(int i, List<TopScrollSingleModel> list) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3202, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, Integer.valueOf(i), list);
                return;
            }
            this.rv.setTag(Integer.valueOf(i));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.rv.getContext(), 0, false);
            this.rv.setLayoutManager(linearLayoutManager);
            this.rv.setItemAnimator(null);
            SimpleAdapter simpleAdapter = new SimpleAdapter(this.rv, new SectionedItemList().appendContentModels(list));
            this.rv.setAdapter(simpleAdapter);
            simpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3201, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, ViewHolder.this);
                    }
                }

                @Override
                public void onClick(RecyclerView.ViewHolder viewHolder, int i, int i2) {
                    DecorPoster decorPoster;
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3201, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, this, viewHolder, Integer.valueOf(i), Integer.valueOf(i2));
                    } else if (viewHolder.getItemViewType() == ItemViewTypes.ITEM_VIEW_TYPE_POSTER) {
                        TopScrollSingleModel topScrollSingleModel = (TopScrollSingleModel) viewHolder.itemView.getTag();
                        if (!(topScrollSingleModel == null || (decorPoster = (DecorPoster) topScrollSingleModel.mOriginData) == null || decorPoster.poster.action == null || TextUtils.isEmpty(((DecorPoster) topScrollSingleModel.mOriginData).poster.action.url))) {
                            ActionUtils.dispatchAction(viewHolder.itemView.getContext(), ((DecorPoster) topScrollSingleModel.mOriginData).poster.action);
                        }
                    }
                }
            });
        }

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3202, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, view);
                return;
            }
            this.containerBg = (CommentBgView) view.findViewById(R.id.container_bg);
            this.rebound_layout = (ReboundLayout) view.findViewById(R.id.rebound_layout);
            this.rv = (RecyclerView) view.findViewById(R.id.scroll_recycler_view);
            // -99 marks a holder that has never been bound. It can never equal an adapter
            // position, so the first bindView on this holder always rebuilds the inner adapter.
            this.rv.setTag(-99);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 13);
        // Without a redirector there is no impression object; null is returned.
        return iPatchRedirector != null ? iPatchRedirector.redirect((short) 13, this) : null;
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 12);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 12, this)).intValue() : 23;
    }

    /**
     * Sends a key-value report under the "clck" key when a computed text width is negative. The
     * udf_kv map holds the event id, a cur_pg map (the previous page id nested under ref_pg, the
     * page depth and the current page id), plus the screen short side, the computed width and the
     * poster index. The common report parameters are merged at the top level beside udf_kv.
     */
    private void reportCrash(int i, int i2, int i3) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("eid", "top_poster_crash");
        HashMap hashMap2 = new HashMap();
        HashMap hashMap3 = new HashMap();
        hashMap3.put("pgid", ReportCenter.getPrePageId());
        hashMap2.put("ref_pg", hashMap3);
        hashMap2.put("pg_stp", "" + ReportCenter.getPageDepth());
        hashMap2.put("pgid", "" + ReportCenter.getCurPageId());
        hashMap.put("cur_pg", hashMap2);
        hashMap.put("screenWidth", Integer.valueOf(i));
        hashMap.put("width", Integer.valueOf(i2));
        hashMap.put("position", Integer.valueOf(i3));
        HashMap hashMap4 = new HashMap();
        hashMap4.put("udf_kv", hashMap);
        hashMap4.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", hashMap4, "");
    }

    /**
     * Measures each poster's firstLine to update maxLine and maxHeight. Nothing happens when the
     * list is null or empty. The available width is half the screen's short side after a fixed
     * inset, so it matches roughly two posters per screen.
     */
    private void calMaxLine(ViewHolder viewHolder) {
        int i;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, viewHolder);
            return;
        }
        int contextShortSide = UIHelper.getContextShortSide(viewHolder.itemView.getContext());
        if (((ONATopPosterListItem) this.mModel).topPosterList != null && !((ONATopPosterListItem) this.mModel).topPosterList.isEmpty()) {
            if (((ONATopPosterListItem) this.mModel).roundedCorners) {
                // Rounded layout: every poster gets the same width. For example, a 1080px short
                // side with 40dp equal to 120px gives (1080 - 120) / 2 = 480px.
                int dip2px = (contextShortSide - AppUIUtils.dip2px(40.0f)) / 2;
                for (int i2 = 0; i2 < ((ONATopPosterListItem) this.mModel).topPosterList.size(); i2++) {
                    TextInfo textInfo = ((ONATopPosterListItem) this.mModel).topPosterList.get(i2).poster.firstLine;
                    int wrappedLineCount = TextMeasureUtils.getWrappedLineCount(textInfo, (float) dip2px, 15, null);
                    long j = textInfo.maxLines;
                    // The wrapped count is used unless the text sets a positive maxLines smaller
                    // than it. Wrapped 3 with maxLines 2 yields 2; wrapped 3 with maxLines 0
                    // yields 3.
                    if (wrappedLineCount <= j || j <= 0) {
                        i = Math.max(this.maxLine, wrappedLineCount);
                    } else {
                        i = (int) Math.max((long) this.maxLine, j);
                    }
                    this.maxLine = i;
                    // A negative width is reported together with the poster index, but measuring
                    // still continues with that width.
                    if (dip2px < 0) {
                        reportCrash(contextShortSide, dip2px, i2);
                    }
                    this.maxHeight = Math.max(TextMeasureUtils.getTextHeight(textInfo, (float) dip2px, 15, AppUIUtils.dip2px(2.0f)), this.maxHeight);
                }
                return;
            }
            // Square layout: the inset is 19dp, and the first poster also loses DP16. For example,
            // with a 1080px short side and 19dp equal to 57px, the width is (1080 - 57) / 2 =
            // 511px, and the first poster gets 511 - 48 = 463px when DP16 is 48.
            int dip2px2 = (contextShortSide - AppUIUtils.dip2px(19.0f)) / 2;
            for (int i3 = 0; i3 < ((ONATopPosterListItem) this.mModel).topPosterList.size(); i3++) {
                TextInfo textInfo2 = ((ONATopPosterListItem) this.mModel).topPosterList.get(i3).poster.firstLine;
                int wrappedLineCount2 = TextMeasureUtils.getWrappedLineCount(textInfo2, i3 == 0 ? (float) (dip2px2 - DP16) : (float) dip2px2, 15, null);
                long j2 = textInfo2.maxLines;
                if (wrappedLineCount2 <= j2 || j2 <= 0) {
                    this.maxLine = Math.max(this.maxLine, wrappedLineCount2);
                } else {
                    this.maxLine = (int) Math.max((long) this.maxLine, j2);
                }
                if (dip2px2 < 0) {
                    reportCrash(contextShortSide, dip2px2, i3);
                }
                this.maxHeight = Math.max(TextMeasureUtils.getTextHeight(textInfo2, i3 == 0 ? (float) (dip2px2 - DP16) : (float) dip2px2, 15, AppUIUtils.dip2px(2.0f)), this.maxHeight);
            }
        }
    }

    @Override
    public List<String> findLiveCardProgramList() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 4);
        // Without a redirector this always returns null.
        return iPatchRedirector != null ? (List) iPatchRedirector.redirect((short) 4, this) : null;
    }

    /**
     * Collects the live pid of each poster, skipping empty ones. It returns null for a null or
     * empty poster list, but an empty list when no poster yields a pid.
     */
    @Override
    public List<String> findLiveCardPidList() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 3);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 3, this);
        }
        ArrayList<DecorPoster> arrayList = ((ONATopPosterListItem) this.mModel).topPosterList;
        if (arrayList == null || arrayList.isEmpty()) {
            return null;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator<DecorPoster> it = arrayList.iterator();
        while (it.hasNext()) {
            String livePid = LiveStreamHelper.getLivePid(it.next());
            if (!TextUtils.isEmpty(livePid)) {
                arrayList2.add(livePid);
            }
        }
        return arrayList2;
    }

    @Override
    public void updateLiveCardBookStatus() {
        ArrayList<SimpleItem> contentItems;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
            return;
        }
        ViewHolder viewHolder = this.vh;
        if (viewHolder != null && viewHolder.rv != null) {
            RecyclerView.Adapter adapter = this.vh.rv.getAdapter();
            if ((adapter instanceof SimpleAdapter) && (contentItems = ((SimpleAdapter) adapter).getDataBuilder().getContentItems()) != null && !contentItems.isEmpty()) {
                Iterator<SimpleItem> it = contentItems.iterator();
                while (it.hasNext()) {
                    SimpleItem next = it.next();
                    // Other item kinds in the inner list are skipped.
                    if (next instanceof TopScrollPosterItem) {
                        ((TopScrollPosterItem) next).updateLiveCardBookStatus();
                    }
                }
            }
        }
    }

    @Override
    public void updateStartTime(long j) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, Long.valueOf(j));
            return;
        }
        ViewHolder viewHolder = this.vh;
        if (viewHolder != null && viewHolder.rv != null) {
            RecyclerView.Adapter adapter = this.vh.rv.getAdapter();
            if (adapter instanceof SimpleAdapter) {
                ArrayList<SimpleItem> contentItems = ((SimpleAdapter) adapter).getDataBuilder().getContentItems();
                if (contentItems != null && !contentItems.isEmpty()) {
                    Iterator<SimpleItem> it = contentItems.iterator();
                    while (it.hasNext()) {
                        SimpleItem next = it.next();
                        if (next instanceof TopScrollPosterItem) {
                            ((TopScrollPosterItem) next).updateStartTime(j);
                        }
                    }
                }
            }
        }
    }

    public TopPosterListItem(ONATopPosterListItem oNATopPosterListItem) {
        super(oNATopPosterListItem);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, oNATopPosterListItem);
            return;
        }
        // The starting values matter: maxLine 1 guarantees at least one line, and maxHeight -1 is
        // below any real measurement, so the first Math.max always takes the measured height.
        this.cache = new HashMap<>();
        this.maxLine = 1;
        this.maxHeight = -1;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 2);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, this)).intValue() : R.layout.item_scroll;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 7);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 7, this, view);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        calMaxLine(viewHolder);
        return viewHolder;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, viewHolder, Integer.valueOf(i), list);
            return;
        }
        // Stored before anything else, so the live-card update methods and the footer callback use
        // the holder bound most recently.
        this.vh = (ViewHolder) viewHolder;
        // The whole bind sits in a try block. Any exception, such as a failed cast of the tag or
        // adapter, is logged at verbose level, and the remaining steps are skipped.
        try {
            List<TopScrollSingleModel> list2 = this.cache.get(Integer.valueOf(i));
            // Rebuild when there is no cached list for this position, the cached list is empty, or
            // the inner RecyclerView was last bound for a different position; its tag is -99 on a
            // fresh holder.
            if (list2 == null || list2.isEmpty() || ((Integer) ((ViewHolder) viewHolder).rv.getTag()).intValue() != i) {
                ArrayList arrayList = new ArrayList();
                // Measurement runs again here, and because maxLine and maxHeight only grow, the
                // new models carry the largest values seen so far for this item.
                calMaxLine((ViewHolder) viewHolder);
                LogTools.logDebug2(TAG, "bindView: " + this.maxHeight);
                if (!(((ONATopPosterListItem) this.mModel).topPosterList == null || ((ONATopPosterListItem) this.mModel).topPosterList.isEmpty())) {
                    for (int i2 = 0; i2 < ((ONATopPosterListItem) this.mModel).topPosterList.size(); i2++) {
                        arrayList.add(new TopScrollSingleModel(((ONATopPosterListItem) this.mModel).topPosterList.get(i2), this.maxLine, ((ONATopPosterListItem) this.mModel).roundedCorners, this.maxHeight));
                    }
                }
                // The new list is cached before the inner adapter is created, so the next bind at
                // this position with a matching tag takes the reuse branch.
                this.cache.put(Integer.valueOf(i), arrayList);
                this.vh.bindView(i, arrayList);
            } else {
                // Reuse path: the existing SimpleAdapter's content is replaced with the cached
                // models, and a full notifyDataSetChanged redraws them without recreating the
                // layout manager or adapter.
                RecyclerView.Adapter adapter = this.vh.rv.getAdapter();
                ((SimpleAdapter) adapter).getDataBuilder().clearContent().appendContentModels(list2);
                adapter.notifyDataSetChanged();
            }
            ONAViewHelper.setCommentBackground(((ViewHolder) viewHolder).containerBg, getBgImage(), getBgColor(), -1);
            // With no action url there is no footer, and any trigger view left from an earlier
            // bind of this holder is cleared.
            if (((ONATopPosterListItem) this.mModel).action == null || TextUtils.isEmpty(((ONATopPosterListItem) this.mModel).action.url)) {
                this.vh.rebound_layout.clearTriggerView();
                return;
            }
            // Footer size base is half of the short side minus the d19 dimension. The footer is
            // then added at 0.559 of that value; for example, 511px gives (int)(511 × 0.559) =
            // 285px.
            int contextShortSide = (UIHelper.getContextShortSide(this.vh.itemView.getContext()) - UIHelper.getDimensionPixelSizeById(R.dimen.d19)) / 2;
            ReboundFooter reboundFooter = new ReboundFooter(this.vh.rebound_layout.getContext());
            // Rounded layouts get no tips margin; square layouts get 16dp.
            if (((ONATopPosterListItem) this.mModel).roundedCorners) {
                reboundFooter.setTipsMargin(0);
            } else {
                reboundFooter.setTipsMargin(AppUIUtils.dip2px(16.0f));
            }
            reboundFooter.setCallBack(new ReboundFooter.FooterCallback() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3200, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, TopPosterListItem.this);
                    }
                }

                @Override
                public void impOnlyOne(boolean z) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3200, (short) 3);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 3, this, Boolean.valueOf(z));
                    } else {
                        ExpandMoreReporter.reportExpandMoreImpression(z ? 1 : 2, ((ONATopPosterListItem) TopPosterListItem.this.mModel).action.reportParams, "", "");
                    }
                }

                @Override
                public void doAction() {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3200, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, this);
                        return;
                    }
                    ExpandMoreReporter.reportExpandMoreClick(((ONATopPosterListItem) TopPosterListItem.this.mModel).action.reportParams, "", "");
                    ActionUtils.dispatchAction(TopPosterListItem.this.vh.itemView.getContext(), ((ONATopPosterListItem) TopPosterListItem.this.mModel).action);
                }
            });
            this.vh.rebound_layout.addFooterView(reboundFooter, (int) (((float) contextShortSide) * 0.559f));
        } catch (Exception e) {
            LogTools.logVerbose2("bindView", TAG + " bind view error:" + e.getMessage());
        }
    }

    @Override
    public void detached(RecyclerView.ViewHolder viewHolder) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3203, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this, viewHolder);
        } else {
            super.detached(viewHolder);
        }
    }
}
