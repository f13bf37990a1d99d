/*
 * Shows one tab of badges in a vertical list. onCreateView inflates the page, wires the
 * RecyclerView to a SimpleAdapter over dataBuilder and starts loadData. loadData posts a
 * BadgeWallListRequest for the tab named in the arguments. On success the response's template
 * items become SimpleModels, which a posted task puts into dataBuilder before telling the adapter
 * of the change.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeWallListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeWallListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;

/**
 * One page of the badge wall pager: asks for the badges of its tab (tab_data_key) and lists them.
 */
public class BadgeChildFragment extends Fragment {

    public RecyclerView rv;
    public SimpleAdapter adapter;
    /**
     * The one list the adapter reads; each load clears and refills this instance rather than
     * replacing it, so the adapter keeps seeing current data.
     */
    public SectionedItemList dataBuilder = new SectionedItemList();
    public BadgeWallListRequest listRequest;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_badge_child, container, false);
        rv = view.findViewById(R.id.swipe_target);
        rv.setLayoutManager(new BadgeChildLayoutManager(this, getContext(), RecyclerView.VERTICAL, false));
        adapter = new SimpleAdapter(rv, dataBuilder);
        rv.setAdapter(adapter);
        // Runs on every view creation, so each new view of this fragment sends its own request.
        loadData();
        return view;
    }

    private void loadData() {
        listRequest = new BadgeWallListRequest();
        // The tab name falls back to the given default when the fragment has no arguments bundle
        // or the bundle lacks tab_data_key.
        listRequest.tabName = getArguments() != null ? getArguments().getString("tab_data_key", "") : "";
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(listRequest)
                .build()
                .enqueue(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int statusCode, RequestData request, ResponseData response) {
                        BadgeWallListResponse listResponse = (BadgeWallListResponse) response.getData();
                        // A response with no data or no list leaves the page as it was.
                        if (listResponse == null || listResponse.datas == null) {
                            return;
                        }
                        List<SimpleModel> list = new ArrayList<>();
                        for (TemplateItem templateItem : listResponse.datas) {
                            // Each item's itemType, as a string, selects the model to build; items
                            // that yield no model are dropped, so the list can be shorter than
                            // datas.
                            SimpleModel model = (SimpleModel) Jce2ModelUtils.createModel(templateItem, "" + templateItem.itemType);
                            if (model != null) {
                                list.add(model);
                            }
                        }
                        // Clearing, filling and notifying run together in one posted task, outside
                        // the network callback.
                        HandlerUtils.post(() -> {
                            dataBuilder.clear();
                            dataBuilder.setData(list);
                            adapter.notifyChanged(dataBuilder);
                        });
                    }
                });
    }
}
