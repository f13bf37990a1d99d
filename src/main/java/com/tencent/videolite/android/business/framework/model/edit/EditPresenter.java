/*
 * Drives an edit-and-delete mode over the list held by a RefreshManager. It switches every
 * IEditModel item in and out of edit mode, tracks how many items are selected, and keeps an edit
 * toggle view and a bottom bar (a select-all view and a delete action) in step. The host must call
 * bindRefreshManager and bindView before clicks arrive, setDataCount with the total, and
 * setActionCallback to receive deletions. Clicks pass from the three listeners into openEditMode
 * or closeEditMode, selectAll or unSelectAll, or getSelectItems, and onEditItemClick handles
 * single-item toggles. State is shared through mHasSelectNum, mIsSelectedAll and mIsEditMode, and
 * each method first defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.business.framework.model.edit;

import android.annotation.SuppressLint;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class EditPresenter {

    public static final int MAX_SELECT_NUM = Integer.MAX_VALUE;
    public RefreshManager    mRefreshManager;
    public int               mHasSelectNum; // 已经选择数量
    public int               mDataCount; // 一共有多少个数据
    public boolean           mIsEditMode;
    /**
     * Set by selectAll, cleared by unSelectAll, and recomputed by updateSelectStatus; the
     * select-all listener reads it to decide which way to toggle.
     */
    public boolean           mIsSelectedAll;
    public IEditBottomView   mEditBottomView;
    public IEditView         mEditView;
    /**
     * Keeps the last IEditHideModel found by setAllModelEditMode, even after that item is removed
     * from the list, so that leaving edit mode can put it back at getPos().
     */
    public IEditHideModel    mHideModelCache; // 缓存编辑下需要隐藏元素
    /**
     * Receives the selected items when the delete action is clicked; release sets it back to null.
     */
    public OnActionCallback  mDeleteCallback;

    public View.OnClickListener mEditClickListener;

    public View.OnClickListener mSelectAllClickListener;

    public View.OnClickListener mDeleteClickListener;

    public EditPresenter() {
        // When a redirector is returned, the rest of the body is skipped, so the three listener
        // fields stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Toggles edit mode on each click of the bound edit view.
        mEditClickListener = new View.OnClickListener() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2502, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, EditPresenter.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2502, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                if (mIsEditMode) {
                    closeEditMode();
                } else {
                    openEditMode();
                }
                // Each listener reports the click to EventCollector after handling it, except when
                // the redirector took the call and returned early.
                EventCollector.getInstance().onViewClicked(view);
            }

        };

        mSelectAllClickListener = new View.OnClickListener() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2503, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, EditPresenter.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2503, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                if (mIsSelectedAll) {// 反向操作
                    unSelectAll();
                } else {// 全选
                    selectAll();
                }
                EventCollector.getInstance().onViewClicked(view);
            }

        };

        // Collects the selected items and passes them to the callback only when there is at least
        // one; this presenter does not remove them from the list itself.
        mDeleteClickListener = new View.OnClickListener() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2504, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, EditPresenter.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2504, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                List<SimpleItem> selectItems = getSelectItems();
                if (!Utils.isEmpty(selectItems)) {
                    if (mDeleteCallback != null) {
                        mDeleteCallback.onAction(selectItems);
                    }
                }
                EventCollector.getInstance().onViewClicked(view);
            }

        };
    }


    /**
     * Returns null when no RefreshManager is bound or the list has no content items. Otherwise it
     * returns a new list, possibly empty, of the items whose IEditModel reports selected, in list
     * order; items with other models are skipped.
     */
    private List<SimpleItem> getSelectItems() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 13);
        if (redirector != null) {
            return (List) redirector.redirect((short) 13, this);
        }
        if (!isPresenterReady()) {
            return null;
        }
        SectionedItemList controller = mRefreshManager.getItemList();
        List<SimpleItem> items = null;
        if (controller != null && !Utils.isEmpty(controller.getContentItems())) {
            items = new ArrayList<>();

            for (SimpleItem item : controller.getContentItems()) {
                if (!(item.getModel() instanceof IEditModel)) {
                    continue;
                }
                IEditModel editModel = (IEditModel) item.getModel();
                if (editModel.isSelected()) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Ready means only that a RefreshManager is bound. The views are not checked, so bindView must
     * also have run before any path that touches mEditView or mEditBottomView.
     */
    private boolean isPresenterReady() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this);
        }
        return mRefreshManager != null;
    }

    private void openEditMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        if (!isPresenterReady()) {
            return;
        }

        // The views are switched first, then every model; switching the models also removes the
        // hidden item and refreshes the adapter.
        mIsEditMode = true;
        updateViewStateByEditMode(true);
        setAllModelEditMode(mIsEditMode);
    }

    private void selectAll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        if (!isPresenterReady()) {
            return;
        }
        // Models are marked first, and setAllModelSelectStatus sets mHasSelectNum to mDataCount,
        // so updateDeleteStatus then shows that total on the delete action.
        setAllModelSelectStatus(true);
        mIsSelectedAll = true;
        updateDeleteStatus();

        mEditBottomView.getSelectAllView().showHasSelectAll();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setAllModelEditMode(boolean isEditMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, isEditMode);
            return;
        }
        // 卡片简单处理,全部进入编辑和退出编辑
        SectionedItemList controller = mRefreshManager.getItemList();
        if (controller == null || controller.getContentItems() == null) {
            return;
        }

        // When several items carry an IEditHideModel, each one overwrites the cache, so the last
        // one in list order is kept.
        for (SimpleItem item : controller.getContentItems()) {
            if (!(item.getModel() instanceof IEditModel)) {
                continue;
            }
            if (item.getModel() instanceof IEditHideModel) { // 判断是不是需要隐藏元素
                mHideModelCache = (IEditHideModel) item.getModel();
            }
            ((IEditModel) item.getModel()).setEditMode(isEditMode);
        }

        // Example: a hidden model sits at position 0 in a list of 5. Entering edit mode removes it
        // and leaves 4 items. Leaving edit mode reinserts the cached model at 0, because the item
        // now at 0 is not an IEditHideModel.
        if (isEditMode) {
            if (mHideModelCache != null) {
                if (controller.getContentCount() >= mHideModelCache.getPos()) { // 判断数据有没有清空
                    SimpleItem posItem = controller.getItem(mHideModelCache.getPos());
                    if (posItem != null) {
                        if (posItem.getModel() instanceof IEditHideModel) { // 判断是不是需要隐藏元素
                            controller.removeContentAt(mHideModelCache.getPos()); // 删除元素
                        }
                    }
                }

            }

        } else {
            if (mHideModelCache != null) {
                SimpleItem posItem = null;
                if (controller.getContentCount() >= mHideModelCache.getPos()) {
                    posItem = controller.getItem(mHideModelCache.getPos());
                }
                // Reinsertion is skipped when an IEditHideModel already sits at that position, so
                // closing edit mode more than once does not add it twice.
                if (posItem == null || !(posItem.getModel() instanceof IEditHideModel)) {
                    controller.insertContentModel(mHideModelCache.getPos(), (SimpleModel) mHideModelCache);
                }
            }

        }

        // A full refresh is used because items may have been removed or inserted, which shifts
        // positions.
        mRefreshManager.getListHolder().getAdapter().notifyDataSetChanged();

    }

    @SuppressLint("NotifyDataSetChanged")
    private void setAllModelSelectStatus(boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, isSelected);
            return;
        }
        SectionedItemList controller = mRefreshManager.getItemList();
        if (controller == null || Utils.isEmpty(controller.getContentItems())) {
            return;
        }

        for (SimpleItem item : controller.getContentItems()) {
            if (!(item.getModel() instanceof IEditModel)) {
                continue;
            }
            IEditModel editModel = (IEditModel) item.getModel();
            if (isSelected) {
                if (!editModel.isSelected()) {
                    editModel.setSelected(true);
                }
            } else {
                if (editModel.isSelected()) {
                    editModel.setSelected(false);
                }
            }
        }

        if (isSelected) {
            mHasSelectNum = mDataCount;
        } else {
            mHasSelectNum = 0;
        }
        mRefreshManager.getListHolder().getAdapter().notifyDataSetChanged();
    }

    private void unSelectAll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        if (!isPresenterReady()) {
            return;
        }

        // Clears every model's selection and resets the count to 0, so updateDeleteStatus disables
        // the delete action and shows the plain label.
        setAllModelSelectStatus(false);
        mIsSelectedAll = false;
        updateDeleteStatus();

        mEditBottomView.getSelectAllView().showNormal();
    }

    /**
     * Needs a bound mEditBottomView. A count of zero or less is clamped to 0, and the action is
     * disabled with the plain delete label. Otherwise the action is enabled with the count
     * formatted into the label, and mDataCount replaces the count when select-all is on. Example:
     * 3 selected, not all, gives the numbered label with 3.
     */
    private void updateDeleteStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        if (mHasSelectNum <= 0) {
            mHasSelectNum = 0;
            mEditBottomView.getActionView().updateActionView(false, AppContextHolder.getContext().getString(R.string.watch_record_module_delete_str));
        } else {
            if (mIsSelectedAll) {
                mHasSelectNum = mDataCount;
                mEditBottomView.getActionView().updateActionView(true, AppContextHolder.getContext().getString(R.string.watch_record_module_delete_num_str, mDataCount + ""));
            } else {
                mEditBottomView.getActionView().updateActionView(true, AppContextHolder.getContext().getString(R.string.watch_record_module_delete_num_str, mHasSelectNum + ""));
            }

        }
    }

    /**
     * The edit view is enabled only when the list has at least one item whose model is not an
     * IEditHideModel. A list with no items, or holding only the hidden item, disables it.
     */
    private void updateEnableState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        SectionedItemList controller = mRefreshManager.getItemList();
        if (controller == null) {
            mEditView.setEnable(false);
            return;
        }
        if (Utils.isEmpty(controller.getContentItems())) {
            mEditView.setEnable(false);

            return;
        } else {
            boolean isEmpty = true;
            for (SimpleItem item : controller.getContentItems()) {
                if (!(item.getModel() instanceof IEditHideModel)) {
                    isEmpty = false;
                    break;
                }
            }
            if (isEmpty) {
                mEditView.setEnable(false);
            } else {
                mEditView.setEnable(true);
            }
        }
    }

    /**
     * Recounts the selection from the models and overwrites mHasSelectNum with the number of
     * selected IEditModel items; non-IEditModel items are ignored.
     */
    private void updateSelectStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        SectionedItemList controller = mRefreshManager.getItemList();
        if (controller == null) {
            return;
        }
        if (Utils.isEmpty(controller.getContentItems())) {
            return;
        }
        boolean isSelectedAll = true;
        int selectNum = 0;
        for (SimpleItem item : controller.getContentItems()) {
            if (!(item.getModel() instanceof IEditModel)) {
                continue;
            }
            if (((IEditModel) item.getModel()).isSelected()) {
                selectNum++;
            } else {
                isSelectedAll = false;
            }
        }
        mHasSelectNum = selectNum;

        // Select-all needs every IEditModel selected and the content count equal to mDataCount.
        // Example: 4 of 4 items selected while mDataCount is 6 leaves select-all off. With no
        // IEditModel items at all, the loop leaves isSelectedAll true.
        if (isSelectedAll) {
            if (controller.getContentCount() == mDataCount) {
                mIsSelectedAll = true;
                mEditBottomView.getSelectAllView().showHasSelectAll();
            } else {
                mIsSelectedAll = false;
                mEditBottomView.getSelectAllView().showNormal();
            }
        } else {
            mIsSelectedAll = false;
            mEditBottomView.getSelectAllView().showNormal();
        }

    }

    /**
     * Entering edit mode also refreshes the delete action so it shows the current count; leaving
     * edit mode only hides the bottom bar.
     */
    private void updateViewStateByEditMode(boolean isEditMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, isEditMode);
            return;
        }
        if (isEditMode) {
            mEditView.setEditMode(true);
            mEditBottomView.setVisible(true);
            updateDeleteStatus();
        } else {
            mEditView.setEditMode(false);
            mEditBottomView.setVisible(false);
        }
    }

    /**
     * Until this is called, isPresenterReady is false and the mode and select-all actions return
     * early.
     */
    public void bindRefreshManager(RefreshManager refreshManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, refreshManager);
            return;
        }
        mRefreshManager = refreshManager;
    }

    /**
     * Wires the three listeners into the views and applies the current mode, so binding after edit
     * mode was entered still shows the right label and bottom bar.
     */
    public void bindView(IEditView editView, IEditBottomView bottomView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, editView, bottomView);
            return;
        }
        mEditView = editView;
        mEditBottomView = bottomView;
        mEditView.bindClickListener(mEditClickListener);
        mEditBottomView.getSelectAllView().bindClickListener(mSelectAllClickListener);
        mEditBottomView.getActionView().bindClickListener(mDeleteClickListener);
        updateViewStateByEditMode(mIsEditMode);
    }

    /**
     * unSelectAll runs last, after the models leave edit mode, so the selection and the select-all
     * view are reset too. Nothing happens without a bound RefreshManager.
     */
    public void closeEditMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        if (!isPresenterReady()) {
            return;
        }
        mIsEditMode = false;
        updateViewStateByEditMode(false);
        setAllModelEditMode(mIsEditMode);
        unSelectAll();
    }

    public boolean isEditMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20, this);
        }
        return mIsEditMode;
    }

    public boolean isSelectAllData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 21);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 21, this);
        }
        return mIsSelectedAll;
    }

    /**
     * Ignores null items and items without an IEditModel. Toggles the model's selection and
     * adjusts the count by getInnerNum through EditUtils. It then redraws only that row, sets the
     * edit-mode flag without touching the views, and recomputes select-all and the delete label.
     */
    public void onEditItemClick(SimpleItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, item);
            return;
        }
        if (item == null) {
            return;
        }
        if (!(item.getModel() instanceof IEditModel)) { // 不是可编辑元素
            return;
        }
        IEditModel editModel = (IEditModel) item.getModel();

        if (editModel.isSelected()) {
            mHasSelectNum = EditUtils.decrease(mHasSelectNum, editModel.getInnerNum());
            editModel.setSelected(false);
        } else {
            mHasSelectNum = EditUtils.increase(mHasSelectNum, editModel.getInnerNum());
            editModel.setSelected(true);
        }

        // This path has no readiness check, so a RefreshManager must already be bound.
        mRefreshManager.getListHolder().getAdapter().notifyItemChanged(item.getPos());
        mIsEditMode = true;

        updateSelectStatus();
        updateDeleteStatus();
    }

    /**
     * Does nothing before bindView. Resets the count, leaves edit mode, then decides again whether
     * the edit view is enabled for the current list.
     */
    public void refreshState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        if (mEditView == null) {
            return;
        }
        // 编辑状态清空
        mHasSelectNum = 0;
        closeEditMode();
        updateEnableState();
    }

    /**
     * Drops only the delete callback; the RefreshManager and the views stay referenced.
     */
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this);
            return;
        }
        mDeleteCallback = null;
    }

    public void setActionCallback(OnActionCallback actionCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, actionCallback);
            return;
        }
        mDeleteCallback = actionCallback;
    }

    /**
     * This total is used by the select-all paths, both as the shown count and for comparison with
     * the content count.
     */
    public void setDataCount(int dataCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2506, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataCount);
            return;
        }
        mDataCount = dataCount;
    }

    /**
     * Receives the non-empty list of selected items when delete is clicked.
     */
    public interface OnActionCallback {
        void onAction(List<SimpleItem> items);
    }

}
