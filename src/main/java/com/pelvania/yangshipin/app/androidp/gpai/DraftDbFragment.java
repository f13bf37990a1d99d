/*
 * Shows a list of saved drafts that either opens a tapped draft in the video publish screen or, in
 * edit mode, lets the user select drafts and delete them from the database. mIsEditMode decides
 * which of these a tap does, and onResume reloads the list only while it is false. mHasSelectNum
 * holds the running selection count, and each change to it is reported to mIBottomViewListener.
 * Edit mode is switched on through setAllModelEditMode, rows are then picked through editModeClick
 * or selectAll, and cancleDeleterList gathers the selected ids and asks for confirmation before
 * deleting them and leaving edit mode.
 */
package com.pelvania.yangshipin.app.androidp.gpai;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.gpai.Draft;
import com.pelvania.yangshipin.app.androidp.gpai.model.VideoPublishBean;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.business.framework.model.DraftItemModel;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGShootItem;

import java.util.ArrayList;
import java.util.List;

import app.raldania.album.AlbumCallback;
import app.threading.ThreadDispatcher;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.config.flags.AppContextHolder;
import app.route2.ActionUtils;

public class DraftDbFragment extends OperationDraftFragment {
    /**
     * When true, a tap toggles a row's selection instead of opening the publish page.
     */
    public boolean mIsEditMode;
    /**
     * Count of selected entries: editModeClick adds or removes each model's getInnerNum, selectAll
     * sets it to the content count, and setAllModelEditMode resets it to zero.
     */
    public int mHasSelectNum;
    /**
     * Receives selection counts, edit state and the empty-data check; every use of it is
     * null-checked.
     */
    public AlbumCallback mIBottomViewListener;
    public static final String TAG = "DraftDbFragment";

    /**
     * Pull-to-refresh is turned off on entering edit mode and back on when leaving it. The count
     * and the listener are reset to 0 of 0 before the row models are visited, so they are reset
     * even when the data source is missing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setAllModelEditMode(boolean isEditMode) {
        this.mIsEditMode = isEditMode;
        if (mRefreshManager == null)
            return;
        if (mRefreshManager.getListProxy() != null) {
            mRefreshManager.getListProxy().setRefreshEnabled(!isEditMode);
        }
        mHasSelectNum = 0;
        if (mIBottomViewListener != null) {
            mIBottomViewListener.updateNumber(0, 0);
        }
        SectionedItemList sectionedItemList = mRefreshManager.getDataSource();
        if (sectionedItemList == null || sectionedItemList.getContentItems() == null)
            return;
        for (SimpleItem simpleItem : sectionedItemList.getContentItems()) {
            if (!(simpleItem.getModel() instanceof IEditModel)) {
                continue;
            }
            IEditModel editModel = (IEditModel) simpleItem.getModel();
            editModel.setEditMode(isEditMode);
        }
        // A full refresh is used because every editable row changes its mode at once.
        mRefreshManager.getContentProxy().getAdapter().notifyDataSetChanged();
    }

    /**
     * Marks every editable row selected or unselected. The count is taken from getContentCount
     * rather than summed from getInnerNum, so with 5 content items the listener gets 5 of 5, or 0
     * of 0 when deselecting.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void selectAll(boolean isSelected) {
        if (mRefreshManager == null)
            return;
        SectionedItemList sectionedItemList = mRefreshManager.getDataSource();
        if (sectionedItemList == null || sectionedItemList.getContentItems() == null)
            return;
        for (SimpleItem simpleItem : sectionedItemList.getContentItems()) {
            if (!(simpleItem.getModel() instanceof IEditModel)) {
                continue;
            }

            IEditModel editModel = (IEditModel) simpleItem.getModel();
            editModel.setSelected(isSelected);
        }
        if (isSelected)
            mHasSelectNum = sectionedItemList.getContentCount();
        else
            mHasSelectNum = 0;
        mRefreshManager.getContentProxy().getAdapter().notifyDataSetChanged();
        if (mIBottomViewListener != null) {
            mIBottomViewListener.updateNumber(mHasSelectNum, mHasSelectNum);
        }
    }

    public DraftDbFragment() {
        mIsEditMode = false;
    }

    /**
     * super.onItemClick always runs first. The row's model comes from the item view's tag, and
     * only a DraftItemModel with origin data opens the publish page.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int pos, int type) {
        super.onItemClick(viewHolder, pos, type);
        if (mIsEditMode) {
            editModeClick(viewHolder, pos);
            return;
        }
        SimpleModel simpleModel = (SimpleModel) viewHolder.itemView.getTag();
        if (simpleModel instanceof DraftItemModel) {
            DraftItemModel draftItemModel = (DraftItemModel) simpleModel;
            if (draftItemModel.mOriginData != null) {
                boolean isAgree = draftItemModel.isAgree;
                boolean isAlbum = draftItemModel.isAlbum;
                String coverImage = draftItemModel.mOriginData.coverImageURL;
                String videoPath = draftItemModel.mOriginData.videoUrl;
                String content = draftItemModel.mOriginData.content;

                // The single topic name and id are each wrapped in a one-element list for the
                // list-typed TOPICS and TOPICS_ID parameters.
                String topicName = draftItemModel.mOriginData.topic.topicName;
                List<String> topicNameList = new ArrayList<>();
                topicNameList.add(topicName);

                String topicId = draftItemModel.mOriginData.topic.topicId;
                List<String> topicIdList = new ArrayList<>();
                topicIdList.add(topicId);

                // The route carries the draft's video, cover, text, topic, album and agreement
                // flags, with IS_FROM_DRAFT set to true.
                Action action = new Action();
                action.url = ActionUtils.createBaseUrlBuilder("VideoPublishActivity")
                        .addParam(VideoPublishBean.VIDEO_PATH, videoPath)
                        .addParam(VideoPublishBean.COVER, coverImage)
                        .addParam(VideoPublishBean.TITLE, content)
                        .addParam(VideoPublishBean.TOPICS, topicNameList)
                        .addParam(VideoPublishBean.TOPICS_ID, topicIdList)
                        .addParam(VideoPublishBean.PHOTO_STATE, isAlbum)
                        .addParam(VideoPublishBean.PROTOCOL_STATE, isAgree)
                        .addParam(VideoPublishBean.IS_FROM_DRAFT, true).build();
                ActionUtils.dispatchAction(getContext(), action);
            }
        }
    }

    /**
     * Toggles one row and moves the count by that model's getInnerNum. For example, with a count
     * of 3 and an inner number of 2, deselecting gives max(0, 1) = 1 and selecting gives 5, and
     * the clamp keeps the count from going below 0.
     */
    private void editModeClick(RecyclerView.ViewHolder viewHolder, int pos) {
        SimpleModel simpleModel = (SimpleModel) viewHolder.itemView.getTag();
        if (simpleModel instanceof IEditModel) {
            IEditModel editModel = (IEditModel) simpleModel;
            SimpleItem simpleItem = mRefreshManager.getDataSource().getItem(pos);
            // The total is read from the data source and passed to the listener as the second
            // number next to the selected count.
            int totalNum = mRefreshManager.getDataSource().getContentCount();
            if (simpleItem == null)
                return;
            if (editModel.isSelected()) {
                mHasSelectNum = Math.max(0, mHasSelectNum - editModel.getInnerNum());
                editModel.setSelected(false);
            } else {
                mHasSelectNum += editModel.getInnerNum();
                editModel.setSelected(true);
            }
            // Only this row is redrawn, at the item's own position, with payload 1 instead of a
            // full rebind.
            mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(simpleItem.getPos(), 1);
            if (mIBottomViewListener != null) {
                mIBottomViewListener.updateNumber(mHasSelectNum, totalNum);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded only outside edit mode, so the list and its selection stay
        // untouched while editing.
        if (!mIsEditMode && mRefreshManager != null) {
            mRefreshManager.requestWithMode(1003);
        }

    }

    /**
     * Collects the origin-data ids of selected DraftItemModel rows and skips rows that are
     * unselected or of another model type. An empty result means cancelFavorite shows no dialog.
     */
    public void cancleDeleterList() {
        SectionedItemList sectionedItemList = mRefreshManager.getDataSource();
        if (sectionedItemList == null || sectionedItemList.getContentItems() == null)
            return;
        ArrayList<String> list = new ArrayList<>();
        for (SimpleItem simpleItem : sectionedItemList.getContentItems()) {
            if (!(simpleItem.getModel() instanceof IEditModel)) {
                continue;
            }
            IEditModel iEditModel = (IEditModel) simpleItem.getModel();
            if (iEditModel.isSelected() && simpleItem.getModel() instanceof DraftItemModel) {
                DraftItemModel draftItemModel = (DraftItemModel) simpleItem.getModel();
                if (draftItemModel == null) {
                    continue;
                }
                if (draftItemModel.mOriginData != null) {
                    list.add(((ONAGShootItem) (draftItemModel.mOriginData)).id);
                }
            }
        }
        cancelFavorite(list);
    }

    /**
     * 确认后删除选中的草稿
     */
    private void cancelFavorite(ArrayList<String> ids) {
        // A null or empty id list returns before any dialog is built.
        if (ids == null || ids.size() <= 0) {
            return;
        }
        ArrayList<Draft> drafts = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            // Empty ids are skipped, and each remaining id is parsed to a long and put into a
            // Draft that holds only that id.
            if (!TextUtils.isEmpty(id)) {
                Draft Draft = new Draft();
                Draft.setId(Long.parseLong(id));
                drafts.add(Draft);
            }
        }
        final ArrayList<Draft> finalDrafts = drafts;
        // Runs on the positive button: it shows a loading dialog and deletes all collected drafts
        // in one DBManager call.
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogHelper.showLoading(getActivity(), "正在删除", false);
                if (DBManager.getInstance().delDraft(finalDrafts)) {
                    // On success it leaves edit mode, tells the listener the new edit state,
                    // reloads the list and rechecks whether the data is empty.
                    mIsEditMode = false;
                    if (mIBottomViewListener != null) {
                        mIBottomViewListener.updateEditState(mIsEditMode);
                        starLoadFresh();
                        handleData();
                        DialogHelper.dismissLoadingOnMainThread();
                    }
                } else {
                    // On failure it shows a toast and hides the loading dialog, and edit mode and
                    // the selection stay as they were.
                    ToastHelper.showShortToast(AppContextHolder.getContext(), "删除失败，请稍后再试");
                    DialogHelper.dismissLoadingOnMainThread();
                }
            }
        };

        // The negative button has no listener, so cancelling only closes the dialog and deletes
        // nothing.
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext())
                .setPriority(6)
                .setContentText("删除草稿箱")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消",null)
                .setButton(DialogInterface.BUTTON_POSITIVE, "确定", clickListener)
                .setWindowAnimations(1)
                .setButtonTextSize(DialogInterface.BUTTON_POSITIVE,1)
                .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1);
        builder.show();
    }

    public void setIBottomViewListener(AlbumCallback IBottomViewListener) {
        mIBottomViewListener = IBottomViewListener;
    }

    /**
     * 数据处理
     */
    public void handleData() {
        // The listener's empty check is posted to the main thread, so it runs on the UI thread
        // whichever thread calls handleData.
        ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mIBottomViewListener != null) {
                    mIBottomViewListener.isDataEmpty();
                }
            }
        });
    }

    /**
     * Returns the isDataEmpty flag inherited from the parent fragment.
     */
    public boolean getIsDataEmpty() {
        return isDataEmpty;
    }

    @Override
    public String getPageId() {
        return "page_myvideo_mydrafts";
    }

}
