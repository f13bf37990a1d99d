/*
 * Shows a horizontally scrolling row of medal items and receives its data through the DataReceiver
 * setData entry point. Each constructor creates the two backing lists and calls init, which
 * inflates the layout, finds the background view and the RecyclerView, and gives the list a
 * horizontal LinearLayoutManager with a divider decoration. setData copies the raw items from the
 * model's mOriginData, wraps each one in an OWGGetMedalItemModel that shares the parent's data key
 * map, and then either refills the existing adapter or creates one on the first call. The lists
 * and the adapter are reused across setData calls, not rebuilt.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.videodetail.feed.model.OWGGetMedalItemListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.OWGGetMedalItemModel;
import com.tencent.videolite.android.component.publish.common.view.DividerItemDecoration;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAOWGGetMedalItemList;
import com.tencent.videolite.android.datamodel.cctvjce.OWGGetMedalItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.player.callback.DataReceiver;

public class OWGGetMedalItemListView extends LinearLayout implements DataReceiver{
    public CommentBgView     containerBg;
    public RecyclerView      recyclerView;
    public OWGGetMedalItemListModel owgGetMedalItemListModel;

    public SimpleAdapter     owgGetMedalItemAdapter;
    /**
     * Row models handed to the adapter. Each setData call rebuilds them from owgGetMedalItemList,
     * so they keep the raw list's order.
     */
    public List<OWGGetMedalItemModel> owgMatchItemModelList;
    /**
     * Raw items copied from the incoming model. Every setData call clears them first, so an input
     * without a list leaves the row empty.
     */
    public List<OWGGetMedalItem> owgGetMedalItemList;

    public OWGGetMedalItemListView(Context context) {
        super(context);
        // When the redirect center returns a redirector for this class and method index, the
        // constructor body is handed to it, and neither the lists nor the layout are set up here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3599, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // The lists are created before init so that setData can clear them. setData still
        // recreates them if they are null.
        owgMatchItemModelList = new ArrayList<>();
        owgGetMedalItemList = new ArrayList<>();
        init(context);
    }

    public OWGGetMedalItemListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3599, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        owgMatchItemModelList = new ArrayList<>();
        owgGetMedalItemList = new ArrayList<>();
        init(context);
    }

    public OWGGetMedalItemListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3599, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        owgMatchItemModelList = new ArrayList<>();
        owgGetMedalItemList = new ArrayList<>();
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3599, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // LinearLayout, so the findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.item_owg_get_medal_list, this, true);
        containerBg = findViewById(R.id.container_bg);
        recyclerView = findViewById(R.id.rcv_owg_get_medal_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Removing the item animator turns off RecyclerView's default change animations for the
        // refills done in setData.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, AppUtils.dip2px(8.0F), 0));
    }

    public CommentBgView getContainerBg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3599, (short) 5);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 5, this);
        }
        return containerBg;
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3599, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setData(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3599, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, o);
            return;
        }
        // A null argument gives null origin data, which leads to an empty list and an adapter with
        // no items. A non-null object of any other type throws ClassCastException here.
        owgGetMedalItemListModel = (OWGGetMedalItemListModel) o;
        ONAOWGGetMedalItemList owgGetMedalItemList1 = owgGetMedalItemListModel == null ? null : owgGetMedalItemListModel.mOriginData;

        // Clearing before the copy keeps items from an earlier setData call from being shown again
        // alongside the new ones.
        if (owgGetMedalItemList != null) {
            owgGetMedalItemList.clear();
        }
        else {
            owgGetMedalItemList = new ArrayList<>();
        }

        if (owgMatchItemModelList != null) {
            owgMatchItemModelList.clear();
        }
        else {
            owgMatchItemModelList = new ArrayList<>();
        }

        if (owgGetMedalItemList1 != null
                && owgGetMedalItemList1.list != null) {
             owgGetMedalItemList.addAll(owgGetMedalItemList1.list);
        }

        // Example: an origin list of three items produces three OWGGetMedalItemModel entries in
        // the same order, and those become the adapter's three rows.
        for (int i = 0; i < owgGetMedalItemList.size(); i++) {
            OWGGetMedalItemModel model = new OWGGetMedalItemModel(owgGetMedalItemList.get(i));
            // Each child receives the parent's data key map. When o is null the list is empty and
            // this loop never runs, so the guard only ever sees a non-null model.
            if (o != null && o instanceof OWGGetMedalItemListModel) {
                model.setDataKeyMap(owgGetMedalItemListModel.getDataKeyMap());
            }
            owgMatchItemModelList.add(model);
        }

        // On later calls the existing adapter is scrolled back to the first item and refilled in
        // place. The first call instead builds a SimpleAdapter over a new SectionedItemList and
        // attaches it.
        if (owgGetMedalItemAdapter != null) {
            recyclerView.scrollToPosition(0);
            owgGetMedalItemAdapter.getDataBuilder().clearContentModels();
            owgGetMedalItemAdapter.getDataBuilder().appendContentModels(owgMatchItemModelList);
            owgGetMedalItemAdapter.notifyDataSetChanged();
        } else {
            owgGetMedalItemAdapter = new SimpleAdapter(recyclerView, new SectionedItemList()
                    .appendContentModels(owgMatchItemModelList));
            recyclerView.setAdapter(owgGetMedalItemAdapter);
        }
    }
}
