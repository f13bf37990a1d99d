/*
 * Shows a full-width dialog pinned to the bottom of the screen, listing ListDialogModel rows taken
 * from a ListDialogConfig. The constructor runs fixed steps in order: it inflates the layout and
 * sizes the window, copies the models and can append a cancel row, gives every row one shared
 * StyleParam, builds the RecyclerAdapter, and then attaches the click listener. A click on the
 * cancel row calls onCancel. A click on any other row makes it the only selected row, refreshes
 * the list and calls onItemSelected. Either path may dismiss the dialog, depending on the config.
 */
package com.tencent.videolite.android.offlinevideo.choose.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basiccomponent.ui.BaseDialog;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.RecyclerAdapter;
import com.tencent.videolite.android.offlinevideo.R;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends BaseDialog {

    /**
     * Action code of the appended cancel row. Any model whose action equals -1 is routed to
     * onCancel instead of being selected.
     */
    static final int ACTION_CANCEL = -1;

    private View                   mRootView;
    private RecyclerView           mRecyclerView;
    /**
     * The dialog's own list, built from the config models plus the optional cancel row. The
     * adapter items wrap these same model objects, so the selection flags set in the click handler
     * are what the rows render.
     */
    private List<ListDialogModel>  mListDialogModels;
    private RecyclerAdapter        mAdapter;
    private boolean                mDismissWhenClick;
    private ItemSelectCallback     mItemSelectCallback;

    public ListDialog(final ListDialogConfig config) {
        super(config.context, R.style.DialogStyleWithFadeInFadeOutFromBottom);
        Window window = getWindow();
        // Inflated without a parent and installed as the window content, so the window attributes
        // set next decide the dialog's size and position.
        mRootView = View.inflate(mContext, R.layout.offline_module_layout_list_dialog, null);
        window.setContentView(mRootView);
        //尺寸设置
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, with a height that grows to fit the rows.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //位置设置
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The order matters: mRecyclerView must exist before initRecyclerView; initData must run
        // before bindStyle so the cancel row is styled too; mAdapter is only created in
        // initRecyclerView, which setItemClickListener needs.
        findViews();
        initData(config);
        bindStyle(config);
        initRecyclerView();
        setItemClickListener();
    }

    private void findViews() {
        mRecyclerView = mRootView.findViewById(R.id.list);
    }

    private void initData(final ListDialogConfig config) {
        // A null or empty config list still gives a mutable list, so the cancel row can be added.
        // Copying keeps that add out of the caller's list.
        if (CollectionUtils.isEmpty(config.listDialogModels)) {
            mListDialogModels = new ArrayList<>();
        } else {
            mListDialogModels = new ArrayList<>(config.listDialogModels);
        }
        mItemSelectCallback = config.itemSelectCallback;
        mDismissWhenClick = config.dismissWhenClick;
        // Appended after every config model, so the cancel row is the last row.
        if (config.showCancelItem) {
            mListDialogModels.add(new ListDialogModel(ACTION_CANCEL, "取消"));
        }
    }

    private void bindStyle(final ListDialogConfig config) {
        // One StyleParam is built and shared by every row.
        ListDialogModel.StyleParam styleParam = new ListDialogModel.StyleParam(config);
        for (ListDialogModel listDialogModel : mListDialogModels) {
            listDialogModel.setStyleParam(styleParam);
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        SectionedItemList itemDataSet = new SectionedItemList();
        itemDataSet.appendContentModels(mListDialogModels);
        // The adapter turns each model into a row through its createItem.
        mAdapter = new RecyclerAdapter(mRecyclerView, itemDataSet);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setItemClickListener() {
        mAdapter.setOnItemListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(final RecyclerView.ViewHolder holder, final int pos, final int itemViewType) {
                // Clicks on rows of any other view type are ignored.
                if (holder.getItemViewType() != ItemViewTypes.LIST_DIALOG_ITEM) {
                    return;
                }
                // Relies on the row view's tag holding its ListDialogModel.
                ListDialogModel model = (ListDialogModel) holder.itemView.getTag();
                if (mAdapter.getDataList() == null || mAdapter.getDataList().size() == 0) {
                    return;
                }
                //如果是取消按钮
                if (model.getAction() == ACTION_CANCEL) {
                    if (mItemSelectCallback != null) {
                        mItemSelectCallback.onCancel();
                    }
                    if (mDismissWhenClick) {
                        dismiss();
                    }
                    return;
                }
                //如果是普通的item
                if (!model.isSelected()) {
                    // Every item's model is cast to ListDialogModel; the cancel row qualifies
                    // because it is one too.
                    for (SimpleItem item : mAdapter.getDataList()) {
                        ListDialogModel m = (ListDialogModel) item.getModel();
                        m.setSelected(false);
                    }
                    model.setSelected(true);
                    mAdapter.notifyDataSetChanged();
                }
                // Fires even when the clicked row was already selected.
                if (mItemSelectCallback != null) {
                    mItemSelectCallback.onItemSelected(model);
                }
                if (mDismissWhenClick) {
                    dismiss();
                }
            }
        });
    }


    /**
     * Receives the result of a click, after the selection flags have been updated.
     */
    public interface ItemSelectCallback {
        /**
         * 选中后回调
         *
         * @param selectedItem 点击的itemModel
         */
        void onItemSelected(final ListDialogModel selectedItem);

        /**
         * 对话框取消后回调
         */
        void onCancel();
    }

}
