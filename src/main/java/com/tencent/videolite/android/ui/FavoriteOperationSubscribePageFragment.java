/*
 * Drives the batch cancel-booking edit mode of a subscription list page built on
 * OperationPageFragment. A host turns edit mode on with setAllModelEditMode. The user then selects
 * rows by tapping (editModeClick) or through selectAll, and doCancel gathers the record ids of the
 * selected favorite rows and sends them to batchUnsubscribe as one JCE POST. Selection lives on
 * each IEditModel, while mIsEditMode and the running total mHasSelectNum are shared by these
 * methods and reported to the IBottomViewListener. Each method first asks PatchRedirectCenter for
 * a redirector keyed by a class number and method index; when one exists the arguments go to it,
 * and outside the constructor and instance initializers the method's own body is skipped.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.model.FavoriteItemModel;
import com.tencent.videolite.android.business.framework.model.TVFavoriteItemModel;
import com.tencent.videolite.android.business.framework.model.edit.IBottomViewListener;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.BatchUnsubscribeRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BatchUnsubscribeResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVFavoriteItem;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.operationpage.ui.OperationPageFragment;

import java.util.ArrayList;
import java.util.List;

import app.eventbus.index.FavoriteManager;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.RequestBuilder;
import app.config.flags.AppContextHolder;
import app.route2.ActionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订阅的综合收藏页fragment
 * 主要处理批量取消预约的UI
 */

public class FavoriteOperationSubscribePageFragment extends OperationPageFragment {

    public static final String TAG = "FavoriteOperationSubscribePageFragment";
    /**
     * Selection cap. editModeClick refuses a new selection once mHasSelectNum equals this value,
     * and selectAll selects at most this value minus the current total of further rows.
     */
    public static final int MAX_COUNT = 30;
    /**
     * True while rows show selection UI. onItemClick reads it to route taps, and
     * loadDataMoreSuccess reads it to give newly loaded rows the same mode; a successful batch
     * cancel clears it.
     */
    public boolean mIsEditMode;
    /**
     * Running total of selected entries, summed from each selected model's getInnerNum rather than
     * counting rows; set back to 0 when edit mode changes or everything is deselected.
     */
    public int mHasSelectNum;
    /**
     * Optional host callback. Every use is null-checked, so while it is unset, counts, edit state
     * and empty-data notices are dropped, not queued.
     */
    public IBottomViewListener mIBottomViewListener;

    /**
     * 批量取消预约
     */
    private void batchUnsubscribe(final ArrayList<String> pids) {
        // A non-null redirector for index 7 receives the pid list and the body below is skipped;
        // the same check opens the other methods.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, pids);
            return;
        }

        // The request carries the pid list exactly as doCancel built it, which is never empty.
        BatchUnsubscribeRequest request = new BatchUnsubscribeRequest();
        request.pids = pids;

        // Wraps the request in a JceHttpPostTask and runs it with execute. Results arrive in the
        // anonymous callback, which captures pids so the success path can update each booking.
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(request).build().setCallback(new BaseRequest.RequestCallback() {
            {
                // Instance initializer, run once when the callback object is created; it hands the
                // callback, the outer fragment and pids to a redirector if present, without
                // stopping construction.
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(15337, (short) 1);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 1, this, FavoriteOperationSubscribePageFragment.this, pids);
                }
            }

            @Override
            public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(15337, (short) 2);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), requestData, responseData});
                    return;
                }
                // Only a BatchUnsubscribeResponse result counts as success; any other or null
                // result is ignored with no toast, and edit mode stays on. failedPids is only
                // logged, so every pid sent is treated as cancelled below.
                if (responseData != null && responseData.getResult() instanceof BatchUnsubscribeResponse) {
                    LogTools.logVerbose2(TAG, "取消预约成功" + ((BatchUnsubscribeResponse) responseData.getResult()).failedPids);
                    // All follow-up work is queued through HandlerUtils.post and runs there, not
                    // inside the request callback.
                    HandlerUtils.post(() -> {
                        IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(15337, (short) 5);
                        if (postRedirector != null) {
                            postRedirector.redirect((short) 5, this, pids);
                            return;
                        }
                        // 取消预约成功后退出编辑态
                        mIsEditMode = false;
                        if (null != mIBottomViewListener) {
                            mIBottomViewListener.updateEditState(false);
                        }
                        // 延迟刷新
                        HandlerUtils.postDelayed(() -> {
                            IPatchRedirector delayRedirector = PatchRedirectCenter.getRedirector(15337, (short) 6);
                            if (delayRedirector != null) {
                                delayRedirector.redirect((short) 6, this);
                                return;
                            }
                            mRefreshManager.setLoadingView(loadingInclude);
                            mRefreshManager.refresh(1001);
                        }, 200L);

                        // 更新取消预约的状态
                        for (String pid : pids) {
                            HomeLiveCardBookStatusCenter.updateFromUserClick(pid, 1);
                            // 发出预约状态变化的事件
                            SearchBookStateChangedEvent changedEvent = new SearchBookStateChangedEvent();
                            changedEvent.dataKey = "pid=" + pid;
                            changedEvent.isBookedOrCanceled = 1;
                            EventBus.getDefault().post(changedEvent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
                // Any failure shows one short toast from a posted task. Selection and edit mode
                // are left untouched, so the user can run doCancel again.
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(15337, (short) 3);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 3, this, Integer.valueOf(statusCode), requestData, responseData, throwable);
                    return;
                }
                HandlerUtils.post(() -> {
                    IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(15337, (short) 4);
                    if (postRedirector != null) {
                        postRedirector.redirect((short) 4);
                        return;
                    }
                    ToastHelper.showShortToast(AppContextHolder.getAppContext(), "删除失败，请稍后再试");
                });
            }
        }).execute();
    }

    public void setIBottomViewListener(IBottomViewListener iBottomViewListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, iBottomViewListener);
            return;
        }
        // Set this before entering edit mode, since updates sent while it is null are lost.
        mIBottomViewListener = iBottomViewListener;
    }

    /**
     * 触发编辑
     */
    public void setAllModelEditMode(boolean isEditMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, isEditMode);
            return;
        }
        // With no refresh manager there is no list yet, so the call is ignored and mIsEditMode
        // keeps its previous value.
        if (this.mRefreshManager == null) {
            return;
        }
        mIsEditMode = isEditMode;
        // Pull-to-refresh stays disabled for as long as edit mode is on, and is enabled again when
        // edit mode is turned off.
        this.mRefreshManager.getRefreshLayout().setPullRefreshEnabled(!isEditMode);
        // 重置选中的数量
        mHasSelectNum = 0;

        if (null != mIBottomViewListener) {
            // Reports zero selected with 0 as the second argument; selectAll and editModeClick
            // pass other values there.
            mIBottomViewListener.updateNumber(mHasSelectNum, 0, false);
        }

        // Only models implementing IEditModel receive the mode, and other rows are skipped. A
        // single notifyDataSetChanged then redraws every row.
        SectionedItemList items = mRefreshManager.getDataList();
        if (items != null && items.getContentItems() != null) {
            // 同步编辑状态
            for (SimpleItem genericItem : items.getContentItems()) {
                if (!(genericItem.getModel() instanceof IEditModel)) {
                    continue;
                }
                IEditModel editModel = (IEditModel) genericItem.getModel();
                editModel.setEditMode(isEditMode);
            }
            mRefreshManager.getRecyclerHelper().getAdapter().notifyDataSetChanged();
        }
    }

    public void selectAll(boolean isSelectAll) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, isSelectAll);
            return;
        }
        if (this.mRefreshManager == null || mRefreshManager.getDataList() == null) {
            return;
        }
        SectionedItemList items = mRefreshManager.getDataList();
        if (items != null && items.getContentItems() != null) {
            if (isSelectAll) {
                // canSize is how many more rows may still be picked: with MAX_COUNT 30 and 25
                // already counted, it is 5. Rows that are already selected are skipped without
                // using the budget. Each newly selected row adds its getInnerNum to the total but
                // uses only one unit of canSize.
                int canSize = MAX_COUNT - mHasSelectNum;
                if (canSize <= 0) {
                    return;
                }
                for (SimpleItem genericItem : items.getContentItems()) {
                    SimpleModel model = (SimpleModel) genericItem.getModel();
                    if (model instanceof IEditModel) {
                        IEditModel editModel = (IEditModel) model;
                        if (editModel.isSelected()) {
                            continue;
                        }
                        editModel.setSelected(true);
                        // 累加该项包含的数量
                        mHasSelectNum += editModel.getInnerNum();
                        canSize--;
                        if (canSize <= 0) {
                            break;
                        }
                    }
                }
            } else {
                // Deselect path: clears the selection on every IEditModel row and resets the total
                // to 0, with no cap involved.
                for (SimpleItem genericItem : items.getContentItems()) {
                    if (!(genericItem.getModel() instanceof IEditModel)) {
                        continue;
                    }
                    IEditModel editModel = (IEditModel) genericItem.getModel();
                    editModel.setSelected(false);
                }
                // 置空选中的数量
                mHasSelectNum = 0;
            }
            mRefreshManager.getRecyclerHelper().getAdapter().notifyDataSetChanged();

            if (null != mIBottomViewListener) {
                // Both count arguments get mHasSelectNum after either branch, e.g. (0, 0) after
                // deselecting all.
                mIBottomViewListener.updateNumber(mHasSelectNum, mHasSelectNum, false);
            }
        }
    }

    public void doCancel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Gathers ids from rows that are IEditModel and selected. For FavoriteItemModel and
        // TVFavoriteItemModel rows the id is item.recordId of the origin data, and a row whose
        // data or item is null adds nothing.
        SectionedItemList items = mRefreshManager.getDataList();
        if (items == null || items.getContentItems() == null) {
            return;
        }
        ArrayList<String> pids = new ArrayList<>();
        for (SimpleItem genericItem : items.getContentItems()) {
            if (!(genericItem.getModel() instanceof IEditModel) || !((IEditModel) genericItem.getModel()).isSelected()) {
                continue;
            }
            if (genericItem.getModel() instanceof FavoriteItemModel) {
                ONAFavoriteItem data = ((FavoriteItemModel) genericItem.getModel()).mOriginData;
                if (data != null && data.item != null) {
                    pids.add(data.item.recordId);
                }
            }
            if (genericItem.getModel() instanceof TVFavoriteItemModel) {
                ONATVFavoriteItem data = ((TVFavoriteItemModel) genericItem.getModel()).mOriginData;
                if (data != null && data.item != null) {
                    pids.add(data.item.recordId);
                }
            }

        }
        // An empty selection ends here with no request, so batchUnsubscribe, called only from
        // here, always gets at least one pid.
        if (pids.isEmpty()) {
            return;
        }

        batchUnsubscribe(pids);
    }

    @Override
    public boolean isCanLoderMore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 10);
        if (redirector != null) {
            // Returns the redirector's Boolean. Otherwise the parent page's load-more rule applies
            // unchanged.
            return (Boolean) redirector.redirect((short) 10, this);
        }
        return super.isCanLoderMore();
    }

    public FavoriteOperationSubscribePageFragment() {
        // No return follows this redirect because the constructor has nothing else to skip.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    private void checkIsDataEmpty() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // The notice is queued through HandlerUtils.post instead of being made inline.
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector runnableRedirector = PatchRedirectCenter.getRedirector(15701, (short) 1);
                if (runnableRedirector != null) {
                    runnableRedirector.redirect((short) 1, this, FavoriteOperationSubscribePageFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector runnableRedirector = PatchRedirectCenter.getRedirector(15701, (short) 2);
                if (runnableRedirector != null) {
                    runnableRedirector.redirect((short) 2, this);
                    return;
                }
                // The listener's isDataEmpty is called whenever a listener is set, without testing
                // the list first; getIsDataEmpty is the public query for the actual state.
                if (null != FavoriteOperationSubscribePageFragment.this.mIBottomViewListener) {
                    FavoriteOperationSubscribePageFragment.this.mIBottomViewListener.isDataEmpty();
                }
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int item, int extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, viewHolder, Integer.valueOf(item), Integer.valueOf(extra)});
            return;
        }
        // The parent's click handling always runs first; in edit mode the tap then becomes a
        // selection toggle instead of navigation.
        super.onItemClick(viewHolder, item, extra);
        if (this.mIsEditMode) {
            editModeClick(viewHolder, item);
            return;
        }
        // The row model comes from the item view's tag. A favorite or TV favorite row navigates
        // only when its poster action has a non-empty url, and other model types do nothing here.
        SimpleModel model = (SimpleModel) viewHolder.itemView.getTag();
        if (model instanceof FavoriteItemModel) {
            ONAFavoriteItem data = ((FavoriteItemModel) model).mOriginData;
            if (data == null || ((ONAFavoriteItem) data).poster == null || ((ONAFavoriteItem) data).poster.action == null || TextUtils.isEmpty(((ONAFavoriteItem) data).poster.action.url)) {
                return;
            }
            ActionUtils.dispatchAction(getContext(), ((ONAFavoriteItem) data).poster.action);
        } else if (model instanceof TVFavoriteItemModel) {
            ONATVFavoriteItem data2 = ((TVFavoriteItemModel) model).mOriginData;
            if (data2 == null || ((ONATVFavoriteItem) data2).poster == null || ((ONATVFavoriteItem) data2).poster.action == null || TextUtils.isEmpty(((ONATVFavoriteItem) data2).poster.action.url)) {
                return;
            }
            ActionUtils.dispatchAction(getContext(), ((ONATVFavoriteItem) data2).poster.action);
        }
    }

    private void editModeClick(RecyclerView.ViewHolder viewHolder, int item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, viewHolder, item);
            return;
        }
        // The model is read from the view tag. The list item used to notify the adapter is looked
        // up by position in the data list, and a null list item ends the call with nothing
        // changed.
        SimpleModel model = (SimpleModel) viewHolder.itemView.getTag();
        if (!(model instanceof IEditModel)) {
            return;
        }
        IEditModel editModel = (IEditModel) model;
        SimpleItem genericItem = this.mRefreshManager.getDataList().getItem(item);
        int numb = this.mRefreshManager.getDataList().getContentCount();
        if (genericItem == null) {
            return;
        }
        boolean isSelected = editModel.isSelected();
        // The cap blocks only adding. With mHasSelectNum at exactly 30, tapping an unselected row
        // shows the limit toast, while tapping a selected row still deselects it.
        if (!isSelected && this.mHasSelectNum == MAX_COUNT) {
            ToastHelper.showShortToast(AppContextHolder.getAppContext(), "最多可批量取消30条");
            return;
        }
        if (isSelected) {
            // Deselecting subtracts the row's inner count and clamps at 0, e.g. a total of 2 minus
            // an inner count of 3 gives 0, not -1. Selecting adds the inner count.
            this.mHasSelectNum = Math.max(0, this.mHasSelectNum - editModel.getInnerNum());
            editModel.setSelected(false);
        } else {
            this.mHasSelectNum += editModel.getInnerNum();
            editModel.setSelected(true);
        }
        // Only the tapped row is redrawn, at its stored position. The listener then gets the new
        // total together with the content count numb.
        this.mRefreshManager.getRecyclerHelper().getAdapter().notifyItemChanged(genericItem.getPos());
        if (null != this.mIBottomViewListener) {
            this.mIBottomViewListener.updateNumber(mHasSelectNum, numb, false);
        }
    }

    public boolean getIsDataEmpty() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this);
        }
        // With no refresh manager the page counts as empty; otherwise it is empty exactly when the
        // data list has zero content items.
        if (this.mRefreshManager == null) {
            return true;
        }
        if (this.mRefreshManager.getDataList().getContentCount() != 0) {
            return false;
        }
        return true;
    }

    @Override
    public void loadDataMoreSuccess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        // Rows appended by load-more get the current mIsEditMode, so they show the same selection
        // UI as rows already on screen; the list is then handed back to updateDataList.
        if (this.mRefreshManager != null) {
            SectionedItemList dataManager = this.mRefreshManager.getDataList();
            if (dataManager == null || dataManager.getContentItems() == null) {
                return;
            }
            for (SimpleItem genericItem : dataManager.getContentItems()) {
                if (!(genericItem.getModel() instanceof IEditModel)) {
                    continue;
                }
                ((IEditModel) genericItem.getModel()).setEditMode(this.mIsEditMode);
            }

            this.mRefreshManager.updateDataList(dataManager);
        }
    }

    @Override
    public void refreshDataMoreSuccess(List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, list);
            return;
        }
        // The list argument is not used; the manager's current data list is passed back through
        // updateDataList, provided it and its content items exist.
        if (this.mRefreshManager != null) {
            SectionedItemList dataManager = this.mRefreshManager.getDataList();
            if (dataManager == null || dataManager.getContentItems() == null) {
                return;
            }
            this.mRefreshManager.updateDataList(dataManager);
        }
    }

    @Override
    public boolean doParseForNetWork(int operationType, Object model, List dataList, DataParser.ParseResult result, RequestBuilder manager, int pageFrom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this, Integer.valueOf(operationType), model, dataList, result, manager, Integer.valueOf(pageFrom));
        }
        // Keeps the parent's parse result and only adds the queued empty-data notice, which is
        // sent whether parsing succeeded or not.
        boolean isSucess = super.doParseForNetWork(operationType, model, dataList, result, manager, pageFrom);
        checkIsDataEmpty();
        return isSucess;
    }

    @Override
    public void refreshMoreFail() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Does not call the parent; a failed refresh leads only to the empty-data notice.
        checkIsDataEmpty();
    }

    @Override
    public void handleModle(ItemServerInfo itemServerInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, itemServerInfo);
            return;
        }
        // After the parent handles the item, a FavoriteItemModel's recordId is added to
        // FavoriteManager. TV favorite items, and items with null data or item, are not added.
        super.handleModle(itemServerInfo);
        if (itemServerInfo instanceof FavoriteItemModel) {
            ONAFavoriteItem data = ((FavoriteItemModel) itemServerInfo).mOriginData;
            if (data == null || data.item == null) {
                return;
            }
            String pid = data.item.recordId;
            FavoriteManager.getInstance().addFavorite(pid);
        }
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 20);
        if (redirector != null) {
            return (String) redirector.redirect((short) 20, this);
        }
        return "page_mycollection";
    }

    @Subscribe
    public void onBookStateChangedEvent(SearchBookStateChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, event);
            return;
        }
        // Refreshes only while the fragment is attached and not being removed, its activity exists
        // and is not finishing, the event has a non-empty dataKey and a refresh manager exists.
        // Each qualifying event makes its own refresh call, so a batch of n cancelled pids can
        // request n refreshes.
        if (!isDetached() && !isRemoving() && getActivity() != null && !getActivity().isFinishing() && event != null && !TextUtils.isEmpty(event.dataKey) && this.mRefreshManager != null) {
            this.mRefreshManager.refresh(1001);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate so that booking events reach onBookStateChangedEvent
        // for the fragment's lifetime. onDestroy unregisters, and the two must stay paired, since
        // the default bus keeps a reference to each registered subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16178, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        super.onDestroy();
        // Drops the subscription made in onCreate, after the parent's teardown.
        EventBus.getDefault().unregister(this);
    }
}
