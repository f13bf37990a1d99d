/*
 * Shows the highlight points of the current live stream as a vertical list and turns a tap into a
 * jump back to that point. The constructor builds the RecyclerView, its layout manager, dividers
 * and a SimpleAdapter, and registers the click listener. show() refills the adapter from the
 * player context's video info each time the panel opens. A tap on a highlight row posts
 * LiveCallBackToPositionEvent with the point's occur_time on the panel's event bus, sends a click
 * report, and posts an OverlayVisibilityEvent on the global bus to hide the overlay. release()
 * detaches the adapter on the main thread.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.highlight;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.report.LivePlayerReporter;
import com.tencent.videolite.android.component.publish.common.view.DividerItemDecoration;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveCallBackToPositionEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftPointInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShiftPointData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;

public class HighlightPanel extends BasePanel {
    /**
     * Vertical list found in the panel view; release() clears its adapter and child views.
     */
    public RecyclerView recyclerView;
    /**
     * Adapter over a SectionedItemList whose content section holds one HighLightItem per point.
     */
    public SimpleAdapter mAdapter;

    public HighlightPanel(PlayerContext playerContext, int i, Layer layer) {
        super(playerContext, i, layer);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6931, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext, Integer.valueOf(i), layer);
            return;
        }
        // mPanelView must already hold a view with id recycler_view here, because the result is
        // used at once.
        RecyclerView recyclerView = (RecyclerView) this.mPanelView.findViewById(R.id.recycler_view);
        this.recyclerView = recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(playerContext.getContext());
        // 1 is LinearLayoutManager.VERTICAL, so rows stack from top to bottom.
        linearLayoutManager.setOrientation(1);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(playerContext.getContext(), 2, 1, 0));
        SimpleAdapter simpleAdapter = new SimpleAdapter(this.recyclerView, new SectionedItemList());
        this.mAdapter = simpleAdapter;
        this.recyclerView.setAdapter(simpleAdapter);
        // The listener reads the adapter's items at tap time, so it sees whatever the last show()
        // loaded.
        this.mAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() { // from class: com.tencent.videolite.android.component.player.common.hierarchy.highlight.HighlightPanel.1

            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(6929, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, HighlightPanel.this);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int extra) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(6929, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, viewHolder, Integer.valueOf(position), Integer.valueOf(extra));
                } else if (viewHolder.getItemViewType() == ItemViewTypes.HIGHLIGHT_ITEM) {
                    // Does nothing when the content list is null or empty. Worked example: with
                    // four items, a tap at position 2 passes the size check (4 >= 2) and finds the
                    // item. It then seeks to that item's occur_time, sends the report and closes
                    // the overlay.
                    if (HighlightPanel.this.mAdapter.getDataBuilder().getContentItems() != null && HighlightPanel.this.mAdapter.getDataBuilder().getContentItems().size() != 0) {
                        if (HighlightPanel.this.mAdapter.getDataBuilder().getContentItems().size() >= position) {
                            // If the item is missing, the seek and report are skipped, but the
                            // overlay is still hidden below.
                            if (HighlightPanel.this.mAdapter.getDataBuilder().getItem(position) != null) {
                                HighLightModel highLightModel = (HighLightModel) HighlightPanel.this.mAdapter.getDataBuilder().getItem(position).getModel();
                                // The seek request goes on the panel's own event bus, and the same
                                // occur_time is reported as point_time.
                                HighlightPanel.this.getEventBus().post(new LiveCallBackToPositionEvent(highLightModel.highLightBean.occur_time));
                                HashMap hashMap = new HashMap();
                                hashMap.put("pid", highLightModel.pid);
                                hashMap.put("stream_id", highLightModel.streamId);
                                hashMap.put("point_id", highLightModel.highLightBean.point_id);
                                hashMap.put("type_id", highLightModel.highLightBean.type_id);
                                hashMap.put("point_time", highLightModel.highLightBean.occur_time);
                                hashMap.put("ref_eid", highLightModel.refEid);
                                // Uses the impression report's keys with the action "clck", so
                                // both reports describe the same point.
                                LivePlayerReporter.reportLivePlay("label_bar", hashMap, "clck");
                            }
                            // Posted on the global bus rather than the panel's bus, so the whole
                            // highlight overlay closes after a tap.
                            HighlightPanel.this.mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_HIGHLIGHT, false));
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds one model per point of the current stream. It returns null when there is no video
     * info or its shift point map is empty. It returns an empty list when the map has no entry for
     * the current stream id. Each model gets "highlights" as its refEid.
     */
    private List<HighLightModel> makeDefinitionModels() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6931, (short) 2);
        if (redirector != null) {
            return (List) redirector.redirect((short) 2, (Object) this);
        }
        if (this.mPlayerContext.getVideoInfo() == null || Utils.isEmpty(this.mPlayerContext.getVideoInfo().getShiftPointInfo())) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        LiveShiftPointInfo liveShiftPointInfo = (LiveShiftPointInfo) this.mPlayerContext.getVideoInfo().getShiftPointInfo().get(this.mPlayerContext.getVideoInfo().getStreamId());
        if (liveShiftPointInfo != null) {
            // Row order follows the order of points in the stream's entry.
            for (ShiftPointData shiftPointData : liveShiftPointInfo.points) {
                arrayList.add(new HighLightModel(shiftPointData, this.mPlayerContext.getVideoInfo().getPid(), this.mPlayerContext.getVideoInfo().getStreamId(), "highlights"));
            }
        }
        return arrayList;
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BasePanel
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6931, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
        } else {
            // Base cleanup runs first. The view teardown is posted to the main thread because
            // Android views may only be touched there.
            super.release();
            runOnMainThread(new Runnable() { // from class: com.tencent.videolite.android.component.player.common.hierarchy.highlight.HighlightPanel.2

                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6930, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, this, HighlightPanel.this);
                    }
                }

                @Override // java.lang.Runnable
                public void run() {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6930, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, (Object) this);
                    } else {
                        // setAdapter(null) drops the adapter from the list before the child views
                        // are cleared.
                        HighlightPanel.this.recyclerView.setAdapter(null);
                        HighlightPanel.this.recyclerView.removeAllViews();
                    }
                }
            });
        }
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BasePanel
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6931, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this);
        } else {
            // There is no panel-specific state to reset here; the list is rebuilt on the next
            // show().
            super.reset();
        }
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6931, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
            return;
        }
        super.show();
        // Clearing before appending keeps repeated show() calls from stacking duplicate rows.
        this.mAdapter.getDataBuilder().clearContent();
        SimpleAdapter simpleAdapter = this.mAdapter;
        // notifyChanged takes the result of appendContentModels, so the list redraws with the
        // freshly built models.
        simpleAdapter.notifyChanged(simpleAdapter.getDataBuilder().appendContentModels(makeDefinitionModels()));
    }
}
