/*
 * Shows the user's favorites list on an operation page and adds an edit mode for selecting and
 * deleting entries. The edit flag and the running selection count are shared by several methods:
 * item clicks, select-all, entering or leaving edit mode, and deletion all use them, and each
 * reports counts to the bottom view listener. doCancel gathers the record ids of selected favorite
 * and TV favorite models and removes them through MoreUtils. On success it leaves edit mode and
 * reloads the list; outside edit mode, a tap opens the item's poster action. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy, and a favorite result event
 * reloads the list while the page is not resumed.
 */
package com.tencent.videolite.android.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.FavoriteItemModel;
import com.tencent.videolite.android.business.framework.model.TVFavoriteItemModel;
import com.tencent.videolite.android.business.framework.model.edit.IBottomViewListener;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVFavoriteItem;
import com.tencent.videolite.android.operationpage.ui.OperationPageFragment;

import java.util.ArrayList;
import java.util.List;

import app.eventbus.index.FavoriteManager;
import app.route2.ActionUtils;
import app.ai.digest.markdown.IndexedIdList;
import app.config.flags.AppContextHolder;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.pagelist.state.DataParser;
import app.pagelist.state.PageBuilder;
import refresh.ui.api.RequestBuilder;
import app.threading.ThreadDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FavoriteOperationPageFragment extends OperationPageFragment {
    public static final String TAG = "FavoriteOperationPageFragment";
    /**
     * Receives edit-state, selection-count and empty-data notifications; it may be null, so every
     * use is null-checked.
     */
    public IBottomViewListener mIBottomViewListener;
    /**
     * True while the list is in multi-select edit mode; onItemClick uses it to choose between
     * toggling selection and opening the item, and loadDataMoreSuccess applies it again to every
     * model.
     */
    public boolean mIsEditMode;
    /**
     * Running total of selected entries, summed from each model's getInnerNum rather than counted
     * per row; setAllModelEditMode resets it to zero and selectAll overwrites it.
     */
    public int mHasSelectNum;
    public FavoriteOperationPageFragment(){}

    /**
     * 取消所选收藏，成功后退出编辑态并重新刷新列表
     */
    private void cancelFavorite(ArrayList<String> recordIds) {
        // The removal result comes back through callbacks, and both branches move to the main
        // thread before touching fields or UI.
        MoreUtils.removeFavorites(recordIds, new MoreUtils.FavoriteCallback() {
            @Override
            public void success() {
                ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Edit mode is cleared here and in the bottom view first, then the reload
                        // is posted 200 ms later with a loading indicator, using the same refresh
                        // code 1001 as the event handler.
                        mIsEditMode = false;
                        if (mIBottomViewListener != null) {
                            mIBottomViewListener.updateEditState(false);
                        }
                        HandlerUtils.postDelayed(
                                () -> {
                                    mRefreshManager.showLoading();
                                    mRefreshManager.refresh(1001);
                                }, 200L);
                    }
                });
            }

            @Override
            public void failure() {
                ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the edit mode and the current selections are left as they
                        // were, and only a toast is shown.
                        ToastHelper.showShortToast(AppContextHolder.getAppContext(), "删除失败，请稍后再试");
                    }
                });
            }
        });
    }

    /**
     * Toggles selection of the tapped row; the count moves by the model's inner number and is
     * clamped at zero on deselect, e.g. a count of 3 and a selected model with inner number 5
     * gives max(0, -2) = 0.
     */
    private void editModeClick(RecyclerView.ViewHolder holder, int position) {
        SimpleModel model = (SimpleModel) holder.itemView.getTag();
        if (model instanceof IEditModel) {
            IEditModel iEditModel = (IEditModel) model;
            // The item is looked up by adapter position; if none exists the tap is ignored and
            // neither the count nor the selection changes.
            final SimpleItem item = mRefreshManager.getDataSource().getItem(position);
            final int dataSumNum = mRefreshManager.getDataSource().getDataCount();
            if (item == null) {
                return;
            }
            if (iEditModel.isSelected()) {
                mHasSelectNum = Math.max(0, mHasSelectNum - iEditModel.getInnerNum());
                iEditModel.setSelected(false);
            } else {
                mHasSelectNum = mHasSelectNum + iEditModel.getInnerNum();
                iEditModel.setSelected(true);
            }
            // Only the row at the item's own pos is redrawn; the listener then receives the new
            // selected count and the total data count.
            mRefreshManager.getRefreshView().getAdapter().notifyItemChanged(item.getPos());
            if (mIBottomViewListener != null) {
                mIBottomViewListener.updateNumber(mHasSelectNum, dataSumNum, true);
            }
        }
    }

    /**
     * Collects the record id of every selected favorite or TV favorite model; selected IEditModel
     * rows of any other type add nothing, and the list is passed on even when empty.
     */
    public void doCancel() {
        SectionedItemList dataSource = mRefreshManager.getDataSource();
        if (dataSource == null) {
            return;
        }
        if (dataSource.getItemList() == null) {
            return;
        }
        ArrayList<String> recordIds = new ArrayList<>();
        for (SimpleItem simpleItem : dataSource.getItemList()) {
            if (simpleItem.getModel() instanceof IEditModel) {
                if (((IEditModel) simpleItem.getModel()).isSelected()) {
                    if (simpleItem.getModel() instanceof FavoriteItemModel) {
                        FavoriteItemModel favoriteItemModel = (FavoriteItemModel) simpleItem.getModel();
                        Object data = favoriteItemModel.mOriginData;
                        // The origin data is cast to the item type matching its model, and entries
                        // with no data or no inner item are skipped.
                        if (data != null && ((ONAFavoriteItem) data).item != null) {
                            recordIds.add(((ONAFavoriteItem) data).item.recordId);
                        }
                    }
                    if (simpleItem.getModel() instanceof TVFavoriteItemModel) {
                        TVFavoriteItemModel favoriteItemModel = (TVFavoriteItemModel) simpleItem.getModel();
                        Object data = favoriteItemModel.mOriginData;
                        if (data != null && ((ONATVFavoriteItem) data).item != null) {
                            recordIds.add(((ONATVFavoriteItem) data).item.recordId);
                        }
                    }
                }
            }
        }
        cancelFavorite(recordIds);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public boolean doParseForNetWork(int pageState, final Object response, List dataSource,
            DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int refreshMode) {
        // The base class parses first, then the bottom view is asked to recheck emptiness; the
        // base result is returned unchanged.
        boolean result = super.doParseForNetWork(pageState, response, dataSource,
                parseResult, requestBuilder, refreshMode);
        handleData();
        return result;

    }



    /**
     * Posts to the main thread before notifying the listener; the return value of isDataEmpty is
     * not used here.
     */
    public void handleData() {
        ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mIBottomViewListener != null) {
                    mIBottomViewListener.isDataEmpty();
                }
            }
        });
    }

    @Override
    public void handleModle(ItemServerInfo itemInfo) {
        // After base handling, each favorite model's record id is registered with FavoriteManager;
        // TV favorite models are not registered here.
        super.handleModle(itemInfo);
        if (itemInfo instanceof FavoriteItemModel) {
            Object data = ((FavoriteItemModel) itemInfo).mOriginData;
            if (data != null) {
                FavoriteItem item = ((ONAFavoriteItem) data).item;
                if (item != null && item != null) {
                    String recordId = item.recordId;
                    FavoriteManager.getInstance().addFavorite(recordId);
                }
            }
        }
    }

    @Subscribe
    public void onFavoriteResultEvent(IndexedIdList event) {
        // Reloads only while the fragment is not in the resumed state and a refresh manager
        // exists; events received while resumed are ignored.
        if (mRefreshManager != null && !isResumed()) {
            mRefreshManager.refresh(1001);
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        // Base click handling runs in both modes. In normal mode the poster action is dispatched
        // only when data, poster, action and a non-empty url are all present.
        super.onItemClick(viewHolder, position, viewType);
        if(mIsEditMode){
            editModeClick(viewHolder,position);
        }else {
            SimpleModel model = (SimpleModel) viewHolder.itemView.getTag();
            if (model instanceof FavoriteItemModel) {
                FavoriteItemModel favoriteItemModel = (FavoriteItemModel) model;
                Object data = favoriteItemModel.mOriginData;
                if (data != null && ((ONAFavoriteItem) data).poster != null
                        && ((ONAFavoriteItem) data).poster.action != null
                        && !TextUtils.isEmpty(((ONAFavoriteItem) data).poster.action.url)) {
                    ActionUtils.dispatchAction(getContext(),
                            ((ONAFavoriteItem) favoriteItemModel.mOriginData).poster.action);
                }
            }else if (model instanceof TVFavoriteItemModel){
                TVFavoriteItemModel favoriteItemModel = (TVFavoriteItemModel) model;
                Object data = favoriteItemModel.mOriginData;
                if (data != null && ((ONATVFavoriteItem) data).poster != null
                        && ((ONATVFavoriteItem) data).poster.action != null
                        && !TextUtils.isEmpty(((ONATVFavoriteItem) data).poster.action.url)) {
                    ActionUtils.dispatchAction(getContext(),
                            ((ONATVFavoriteItem) favoriteItemModel.mOriginData).poster.action);
                }
            }
        }
    }


    /**
     * Marks every editable model selected or not and redraws the whole list. On select the count
     * comes from getDataCount rather than inner numbers and is passed as both selected and total,
     * e.g. 12 items give updateNumber(12, 12, true); clearing sends (0, 0).
     */
    public void selectAll(boolean isCheck) {
        if (mRefreshManager != null) {
            SectionedItemList dataSource = mRefreshManager.getDataSource();
            if (dataSource == null) {
                return;
            }
            if (dataSource.getItemList() == null) {
                return;
            }
            for (SimpleItem item : dataSource.getItemList()) {
                if (!(item.getModel() instanceof IEditModel)) {
                    continue;
                }
                IEditModel itemInfo = (IEditModel) item.getModel();
                itemInfo.setSelected(isCheck);
            }
            if (isCheck) {
                mHasSelectNum = dataSource.getDataCount();
            } else {
                mHasSelectNum = 0;
            }
            mRefreshManager.getRefreshView().getAdapter().notifyDataSetChanged();
            if (mIBottomViewListener != null) {
                mIBottomViewListener.updateNumber(mHasSelectNum, mHasSelectNum, true);
            }
        }
    }

    /**
     * 进入编辑/取消编辑态，更新所有item的编辑态
     */
    public void setAllModelEditMode(boolean editMode) {
        // Without a refresh manager nothing changes, not even the edit flag.
        PageBuilder pageBuilder = mRefreshManager;
        if (pageBuilder == null) {
            return;
        }
        mIsEditMode = editMode;
        // Pull-to-refresh is disabled while editing and enabled again on exit.
        pageBuilder.getListProxy().setRefreshEnabled(!editMode);
        int dataSumNum = 0;
        mHasSelectNum = 0;
        // The count is reset and reported with a zero total before the data source is checked, so
        // the bottom view is reset even when there is no data to update.
        if (mIBottomViewListener != null){
            mIBottomViewListener.updateNumber(mHasSelectNum, dataSumNum, true);
        }
        SectionedItemList dataSource = mRefreshManager.getDataSource();
        if (dataSource == null) {
            return;
        }
        if (dataSource.getItemList() == null) {
            return;
        }
        for (SimpleItem item : dataSource.getItemList()) {
            if (!(item.getModel() instanceof IEditModel)) {
                continue;
            }
            IEditModel itemInfo = (IEditModel) item.getModel();
            // Each editable model gets the new mode, and the whole list is then redrawn because
            // every editable row changed state.
            itemInfo.setEditMode(editMode);
        }
        mRefreshManager.getRefreshView().getAdapter().notifyDataSetChanged();
    }

    public void setIBottomViewListener(IBottomViewListener iBottomViewListener) {
        mIBottomViewListener = iBottomViewListener;
    }

    @Nullable
    @Override
    public String getPageId() {
        return "page_mycollection";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so onFavoriteResultEvent only
        // receives events between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isCanLoderMore() {
        return super.isCanLoderMore();
    }

    /**
     * Reports empty when there is no refresh manager; otherwise it compares the data source's
     * count with zero.
     */
    public boolean getIsDataEmpty() {
        if (mRefreshManager ==null){
            return true;
        }
        return mRefreshManager.getDataSource().getDataCount() == 0;
    }

    @Override
    public void loadDataMoreSuccess() {
        // Applies the current edit mode again to every editable model, including rows added by the
        // page just loaded, before pushing the data source back, so new rows match the rest of the
        // list.
        if (mRefreshManager != null) {
            SectionedItemList dataSource = mRefreshManager.getDataSource();
            if (dataSource == null) {
                return;
            }
            if (dataSource.getItemList() == null) {
                return;
            }
            for (SimpleItem item : dataSource.getItemList()) {
                if (!(item.getModel() instanceof IEditModel)) {
                    continue;
                }
                IEditModel itemInfo = (IEditModel) item.getModel();
                itemInfo.setEditMode(mIsEditMode);
            }
            mRefreshManager.updateDataSource(dataSource);
        }
    }

    @Override
    public void refreshDataMoreSuccess(List dataSource) {
        // Pushes the manager's current data source back to it; unlike load more, it does not apply
        // the edit mode to the models again, and the passed list is not used.
        if (mRefreshManager != null) {
            SectionedItemList sectionedItemList = mRefreshManager.getDataSource();
            if (sectionedItemList == null) {
                return;
            }
            if (sectionedItemList.getItemList() == null) {
                return;
            }
            mRefreshManager.updateDataSource(sectionedItemList);
        }
    }

}
