/*
 * Shows a vertical list of live highlight tags over the player and jumps playback to a tag when it
 * is tapped. A GetLiveHighLightHeightEvent supplies the tag data and the available area. The unit
 * sizes and positions the list from these, converts each wrapper into a HighLightModel and fills
 * the adapter. Tapping a highlight row posts a seek event on the global bus, reports the click and
 * then empties and hides the list. When the main controller asks to hide, the list is also cleared
 * and hidden.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.highlight.HighLightModel;
import com.tencent.videolite.android.component.player.common.report.LivePlayerReporter;
import com.tencent.videolite.android.component.publish.common.view.DividerItemDecoration;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.GetLiveHighLightHeightEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveCallBackToPositionEvent;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveProgressBarDataModel;
import com.tencent.videolite.android.component.player.liveplayer.ui.RecycleViewLiveCustomer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ShiftPointData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：直播看点标签列表的unit
 */
@SuppressWarnings("unchecked")
public class HighlightDotUnit extends BaseUnit {

    /**
     * Its layout params are cast to RelativeLayout.LayoutParams in onGetLiveHighLightHeightEvent,
     * so the view must sit inside a RelativeLayout.
     */
    public RecycleViewLiveCustomer recycleViewLiveCustomer;
    public SimpleAdapter mAdapter;

    /**
     * Subscribes on the unit's event bus at construction; release() unsubscribes.
     */
    public HighlightDotUnit(@NonNull PlayerContext context, int... pages) {
        super(context, pages);
        getEventBus().register(this);
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void initView(Panel panel, int... pages) {
        recycleViewLiveCustomer = (RecycleViewLiveCustomer) panel.getUnitView(pages[0]);
        LinearLayoutManager llm = new LinearLayoutManager(mPlayerContext.getContext());
        llm.setOrientation(OrientationHelper.VERTICAL);
        recycleViewLiveCustomer.setLayoutManager(llm);
        recycleViewLiveCustomer.addItemDecoration(new DividerItemDecoration(mPlayerContext.getContext(), 2, 1, 0));
        // The adapter starts with an empty sectioned list; all content comes from
        // onGetLiveHighLightHeightEvent.
        mAdapter = new SimpleAdapter(recycleViewLiveCustomer, new SectionedItemList());
        recycleViewLiveCustomer.setAdapter(mAdapter);
        mAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int clickViewId) {
                // Taps on any row type other than a highlight item are ignored.
                if (holder.getItemViewType() != ItemViewTypes.HIGHLIGHT_ITEM) {
                    return;
                }
                // Returns early when there are no items.
                if (mAdapter.getDataBuilder().getItems() == null || mAdapter.getDataBuilder().getItems().size() == 0 || mAdapter.getDataBuilder().getItems().size() < position) {
                    return;
                }

                if(mAdapter.getDataBuilder().getItem(position)!=null){
                    HighLightModel model = (HighLightModel) mAdapter.getDataBuilder().getItem(position).getModel();
                    // The seek request goes on the global event bus rather than the unit's own
                    // bus, carrying the tag's occur_time. The same fields are then reported as a
                    // label_bar click.
                    mPlayerContext.getGlobalEventBus().post(new LiveCallBackToPositionEvent(model.highLightBean.occur_time));
                    Map<String, Object> map = new HashMap<>();
                    map.put("pid", model.pid);
                    map.put("stream_id", model.streamId);
                    map.put("point_id", model.highLightBean.point_id);
                    map.put("type_id", model.highLightBean.type_id);
                    map.put("point_time", model.highLightBean.occur_time);
                    map.put("ref_eid", model.refEid);
                    LivePlayerReporter.reportLivePlay("label_bar",map,"clck");
                }
                // Whether or not a model was found, any tap that passes the checks closes the
                // list.
                mAdapter.getDataBuilder().clear();
                mAdapter.notifyDataSetChanged();
                UIHelper.setViewVisibility(recycleViewLiveCustomer, View.GONE);
            }
        });
    }


    @Subscribe
    public void onGetLiveHighLightHeightEvent(GetLiveHighLightHeightEvent event) {
        if (event!=null) {
            // Old tags are cleared before the new batch is added, so repeated events replace the
            // list instead of appending to it.
            mAdapter.getDataBuilder().clear();
            UIHelper.setViewVisibility(recycleViewLiveCustomer, View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recycleViewLiveCustomer.getLayoutParams();
            // Each row is counted as 38 dp (37 + 1). If the rows exceed the given height, the list
            // takes that height and scrolls. Otherwise it wraps its content and is centred
            // vertically. For example, at density 1 with 3 tags and a height of 200 px, 3×38 = 114
            // ≤ 200, so topMargin = (200 − 114)/2 + marginTop = 43 + marginTop.
            if(AppUtils.dip2px(37+1)*event.getData().size()>event.getHeight()){
                layoutParams.height = event.getHeight();
                layoutParams.topMargin = event.getMarginTop();
            }else{
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.topMargin = (event.getHeight()-AppUtils.dip2px(37+1)*event.getData().size())/2+event.getMarginTop();
            }
            recycleViewLiveCustomer.setLayoutParams(layoutParams);
            // notifyChanged receives the result of addAll, so the refresh covers the models just
            // added.
            mAdapter.notifyChanged(mAdapter.getDataBuilder().addAll(makeDefinitionModels(event.getData())));
        }
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event){
        // Only a hide request clears the list; show requests leave it untouched.
        if(event.needHide()){
            AppUIUtils.setVisibility(recycleViewLiveCustomer, false);
            mAdapter.getDataBuilder().clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void release() {
        // The adapter is detached and child views are removed before unsubscribing and releasing
        // the base unit.
        recycleViewLiveCustomer.setAdapter(null);
        recycleViewLiveCustomer.removeAllViews();
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void reset() {
        AppUIUtils.setVisibility(recycleViewLiveCustomer, false);
    }

    /**
     * A null or empty input gives an empty list. Each wrapper's fields are copied into a new
     * ShiftPointData, tagged with the current pid, stream id and "match_label" (later reported as
     * ref_eid). Inserting at index 0 reverses the order, so wrappers A, B, C display as C, B, A.
     */
    private List<HighLightModel> makeDefinitionModels(List<LiveProgressBarDataModel.LiveProgramWrapper> wrappers) {
        List<HighLightModel> models = new ArrayList<>();
        if (wrappers != null && wrappers.size() > 0) {
            for (LiveProgressBarDataModel.LiveProgramWrapper wrapper : wrappers) {
                ShiftPointData shiftPointData = new ShiftPointData();
                shiftPointData.color = wrapper.color;
                shiftPointData.image_url = wrapper.imageUrl;
                shiftPointData.occur_time = wrapper.occurTime;
                shiftPointData.title = wrapper.title;
                shiftPointData.type_name = wrapper.typeName;
                shiftPointData.point_id = wrapper.pointId;
                shiftPointData.type_id = wrapper.typeId;
                models.add(0, new HighLightModel(shiftPointData,mPlayerContext.getVideoInfo().getPid(),mPlayerContext.getVideoInfo().getStreamId(),"match_label"));
            }
        }
        return models;
    }
}
