/*
 * Shows a bottom-anchored list dialog whose rows come from a ListDialogBuilder and reports taps
 * through ItemSelectCallback. The constructor sizes the window, then runs findViews, initData,
 * bindStyle, initRecyclerView and setItemClickListener in that order, because each step uses what
 * the one before set up: the list must be copied before styles are applied, and the adapter must
 * exist before the click listener is attached. A tap on the trailing cancel row calls
 * onCancelClick. A tap on any other row makes it the single selected row and reports it. Either
 * tap dismisses the dialog when mDismissWhenClick is set.
 */
package com.tencent.videolite.android.downloadvideo.choose.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.ui.BaseDialog;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.dialog.listbuilder.ListDialogBuilder;

public class ListDialog extends BaseDialog {

    /**
     * Action id of the cancel row that initData adds; the click handler compares against the
     * literal -1, so the two must stay equal.
     */
    public static final int ACTION_CANCEL = -1;

    public View mRootView;
    public RecyclerView mRecyclerView;
    /**
     * Copy of the builder's models plus an optional cancel row; bindStyle, the adapter and the
     * selection logic all share it.
     */
    public List<ListDialogModel> mListDialogModels;

    public  ItemSelectCallback     mItemSelectCallback;
    public  SimpleAdapter          mAdapter;
    /**
     * Copied from builder.cancelable; decides whether a row tap, the cancel row included,
     * dismisses the dialog.
     */
    public  boolean                mDismissWhenClick;

    public interface ItemSelectCallback {
        // 选中了某项
        void onItemSelected(final ListDialogModel model);

        // 点击了取消按钮
        void onCancelClick();
    }

    public ListDialog(@NonNull final ListDialogBuilder builder) {
        super(builder.activity, R.style.DialogStyleWithFadeInFadeOutFromBottom);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8597, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) builder);
            return;
        }
        Window window = getWindow();
        mRootView = View.inflate(mContext, R.layout.dialog_list, null);
        window.setContentView(mRootView);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViews();
        initData(builder);
        bindStyle(builder);
        initRecyclerView();
        setItemClickListener();
    }

    private void bindStyle(@NonNull final ListDialogBuilder builder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8597, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) builder);
            return;
        }
        // One StyleParam instance is built from the builder and shared by every model, including
        // the cancel row, so this must run after initData.
        ListDialogModel.StyleParam param = new ListDialogModel.StyleParam(builder);
        for (ListDialogModel model : mListDialogModels) {
            model.setStyleParam(param);
        }
    }

    private void findViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8597, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this);
        } else {
            mRecyclerView = mRootView.findViewById(R.id.list);
        }
    }

    private void initData(@NonNull final ListDialogBuilder builder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8597, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) builder);
            return;
        }
        // The models are copied into a new ArrayList, so appending the cancel row leaves the
        // builder's list unchanged; an empty source yields an empty list.
        if (Utils.isEmpty(builder.models)) {
            mListDialogModels = new ArrayList<>();
        } else {
            mListDialogModels = new ArrayList<>(builder.models);
        }
        mItemSelectCallback = builder.listener;
        mDismissWhenClick = builder.cancelable;

        // 加入cancel模型
        if (builder.canceledOnTouchOutside) {
            // Appended last, and only when builder.canceledOnTouchOutside is true, independent of
            // the dialog's own setCancelable and setCanceledOnTouchOutside calls above.
            mListDialogModels.add(new ListDialogModel(ACTION_CANCEL, "", "取消"));
        }
    }

    private void initRecyclerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8597, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
            return;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // SectionedItemList wraps the models as content items; the click handler later reads them
        // back through the adapter's data builder to clear the selection.
        SectionedItemList builder = new SectionedItemList();
        builder.appendContentModels(mListDialogModels);
        mAdapter = new SimpleAdapter(mRecyclerView, builder);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setItemClickListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8597, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this);
            return;
        }
        mAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(8595, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, (Object) this, (Object) ListDialog.this);
                }
            }

            // Only rows of type LIST_DIALOG_ITEM are handled. The model is taken from the row
            // view's tag, and nothing happens when the adapter holds no content items.
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int section, int row) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(8595, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, new Object[]{this, viewHolder, Integer.valueOf(section), Integer.valueOf(row)});
                } else if (viewHolder.getItemViewType() != ItemViewTypes.LIST_DIALOG_ITEM) {
                } else {
                    ListDialogModel model = (ListDialogModel) viewHolder.itemView.getTag();
                    if (ListDialog.this.mAdapter.getDataBuilder().getContentItems() == null || ListDialog.this.mAdapter.getDataBuilder().getContentItems().size() == 0) {
                        return;
                    }
                    // For the cancel row, onCancelClick runs and the selection is left untouched;
                    // the dialog closes only if mDismissWhenClick is set.
                    if (model.getAction() == -1) {
                        if (ListDialog.this.mItemSelectCallback != null) {
                            ListDialog.this.mItemSelectCallback.onCancelClick();
                        }
                        if (ListDialog.this.mDismissWhenClick) {
                            ListDialog.this.dismiss();
                            return;
                        }
                        return;
                    }
                    // Selection is exclusive: tapping an unselected row clears every item, selects
                    // that row and refreshes the list, e.g. with rows A (selected) and B, tapping
                    // B leaves only B selected. Tapping an already selected row skips the refresh
                    // but still fires onItemSelected.
                    if (!model.isSelected()) {
                        for (SimpleItem item : ListDialog.this.mAdapter.getDataBuilder().getContentItems()) {
                            ((ListDialogModel) item.getModel()).setSelected(false);
                        }
                        model.setSelected(true);
                        ListDialog.this.mAdapter.notifyDataSetChanged();
                    }
                    if (ListDialog.this.mItemSelectCallback != null) {
                        ListDialog.this.mItemSelectCallback.onItemSelected(model);
                    }
                    if (ListDialog.this.mDismissWhenClick) {
                        ListDialog.this.dismiss();
                    }
                }
            }
        });
    }
}
