/*
 * Renders the mine-tab watch-history row: a title bar that opens the full history list, and a
 * horizontal recycler of history entries. bindView stores the holder in currentHolder and sets the
 * title. It then converts the model's mixed list into child models, refills the nested adapter,
 * and calls updateListVisibility, which reads currentHolder. Every method first asks
 * PatchRedirectCenter for a redirector under its own index and hands the call over when one is
 * returned.
 */
package com.tencent.videolite.android.minetab;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.WatchRecordHoriCountModel;
import com.tencent.videolite.android.data.model.WatchRecordHoriModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordUiData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import app.impression.report.ImpressionHelper;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;
import app.gesture.TextViewHelper;

public class MineTabWatchRecordListItem extends SimpleItem<MineTabWatchRecordListModel> {

    public MineTabWatchRecordListItem(MineTabWatchRecordListModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16505, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16505, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_person_center_history_list;
    }

    /**
     * Set only in bindView; updateListVisibility dereferences it, so it must be called after a
     * bind or it fails on null.
     */
    public ViewHolder currentHolder;

    @Override
    public RecyclerView.ViewHolder createHolder(View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16505, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, rootView);
        }
        return new ViewHolder(rootView);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16505, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return ItemViewTypes.MINE_TAB_WATCH_RECORD;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16505, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), list});
            return;
        }
        currentHolder = (ViewHolder) holder;
        // The text set here is overwritten by the branch below.
        currentHolder.title.setText(mModel.mOriginData.title);
        // TextUtils.isEmpty already covers null, so a missing or empty title shows the fixed
        // fallback label.
        if (null == mModel.mOriginData.title || TextUtils.isEmpty(mModel.mOriginData.title)) {
            currentHolder.title.setText("观看历史");
        } else {
            currentHolder.title.setText(mModel.mOriginData.title);
        }
        TextViewHelper.setBoldWeight(currentHolder.title, 600);
        // Rebuilds child models from scratch on every bind.
        List list2 = doParseViewModel(mModel.list);
        // Clearing before appending keeps entries from a previous bind of this recycled holder
        // from piling up.
        currentHolder.adapter.getDataBuilder().clearContent().appendContentModels(list2);
        currentHolder.adapter.notifyChanged(currentHolder.adapter.getDataBuilder());
        // The row visibility follows the adapter's size after refill, so a list with no usable
        // entries hides the recycler.
        updateListVisibility(currentHolder.adapter.getDataBuilder().size() > 0);
        currentHolder.titleContainer.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16515, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, MineTabWatchRecordListItem.this);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16515, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Opens the full watch-record list through a fixed route URL wrapped in an Action,
                // whatever the row's data.
                ActionUtils.dispatchAction(v.getContext(), new Action("zalnetia://pelvania.com/WatchRecordListActivity"));
            }
        });
        // Reporting is attached only when the origin item carries an impression; otherwise the
        // container keeps any tags from an earlier bind.
        if (null != mModel.mOriginData && null != mModel.mOriginData.impression) {
            ReportCenter.getReportProvider().setElementId(currentHolder.titleContainer, mModel.mOriginData.impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(currentHolder.titleContainer, ImpressionHelper.parseReportParamsAsObjects(mModel.mOriginData.impression.reportParams));
        }
    }

    /**
     * Only the bottom padding gets a real value: 12dp in pixels when the list is shown, 0 when
     * hidden.
     */
    public void updateListVisibility(boolean visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16505, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, visibility);
            return;
        }
        if (visibility) {
            // The -2 and -1 arguments match the WRAP_CONTENT and MATCH_PARENT constants of
            // ViewGroup.LayoutParams.
            UIHelper.setLayoutSize(currentHolder.rv, -2, -1);
            currentHolder.rv.setVisibility(View.VISIBLE);
            UIHelper.setPaddingIfChanged(currentHolder.container, -100, -100, -100, AppUIUtils.dip2px(12.0F));
        } else {
            UIHelper.setPaddingIfChanged(currentHolder.container, -100, -100, -100, 0);
            // Uses GONE, so a hidden recycler takes no space in the layout.
            currentHolder.rv.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each entry in order; anything other than WatchRecordUiData or Integer is dropped. For
     * example, [record, record, 7, "x"] yields two WatchRecordHoriModel entries followed by one
     * WatchRecordHoriCountModel built from 7.
     */
    private List<SimpleModel> doParseViewModel(List<Object> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16505, (short) 6);
        if (redirector != null) {
            return (List<SimpleModel>) redirector.redirect((short) 6, this, list);
        }
        List<SimpleModel> list2 = new ArrayList<>();
        Iterator<Object> it = list.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj instanceof WatchRecordUiData) {
                list2.add(new WatchRecordHoriModel((WatchRecordUiData) obj));
            }
            if (obj instanceof Integer) {
                list2.add(new WatchRecordHoriCountModel((Integer) obj));
            }
        }
        return list2;
    }

    @Override
    public void bindAction(HashMap hashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16505, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, hashMap);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16505, (short) 9);
        if (redirector != null) {
            return redirector.redirect((short) 9, this);
        }
        // Returns null, so this row itself contributes no impression; reporting is attached to the
        // title container in bindView.
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImpressionRecyclerView rv;
        public TextView title;
        public ConstraintLayout titleContainer;
        public SimpleAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16510, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = (LinearLayout) itemView.findViewById(R.id.his_list_container);
            rv = (ImpressionRecyclerView) itemView.findViewById(com.example.evvivo.R.id.swipe_target);
            // Horizontal, non-reversed layout for the history strip.
            rv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Each holder owns its own adapter over an empty SectionedItemList; bindView fills it.
            adapter = new SimpleAdapter(rv, new SectionedItemList());
            rv.setAdapter(adapter);
            // Removing the animator makes the clear-and-refill in bindView swap contents without
            // change animations.
            rv.setItemAnimator(null);
            titleContainer = (ConstraintLayout) itemView.findViewById(R.id.tv_his_title_container);
            title = (TextView) itemView.findViewById(R.id.tv_his_title);
        }
    }

}
