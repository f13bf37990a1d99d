/*
 * Shows a list of photos as a draggable three-column grid inside a bottom sheet dialog fragment,
 * where the user can delete photos, reorder them, open a full preview and see a photo count. The
 * constructor copies the given photos into mImageList, the list handed to the adapter and later to
 * the preview screen and the listener. onCreateView inflates the layout, wires views, adapter and
 * clicks, and registers with EventBus. EventBus events then refresh or replace the grid until
 * onDismiss reports the current list and unregisters. onStart sizes and expands the sheet once.
 * Methods first ask PatchRedirectCenter for a redirector keyed by a pair of numbers and, when one
 * is returned, pass it the call and arguments instead of running their own body.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.msnapshot.R;
import com.pelvania.yangshipin.app.androidp.msnapshot.adapter.SnapshotPublishPhotoBottomAdapter;
import com.pelvania.yangshipin.app.androidp.msnapshot.helper.ItemDragHelperCallback;
import com.pelvania.yangshipin.app.androidp.msnapshot.helper.TagItemDecoration;
import com.pelvania.yangshipin.app.androidp.msnapshot.publish.SnapshotPublishPhotoPreviewActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.imgpreview.UploadMediaBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.material.ShaderHolder;
import app.album.permission.EventReporter;
import app.imgpreview.model.UploadMediaHolder;
import app.config.flags.KvConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SnapshotPublishPhotoBottomSheetDialog extends BottomSheetDialogFragment {
    public View mRootView;
    public LinearLayout llEditTip;
    public LinearLayout llDownArrow;
    public TextView tvPhotoNum;
    public RecyclerView mPhotoRecycler;
    public SnapshotPublishPhotoBottomAdapter paiPhotoBottomAdapter;
    public TagItemDecoration spaceItemDecoration;
    public Context mContext;

    /**
     * Only cleared and refilled after construction, never reassigned, so it stays the same list
     * object that was passed to the adapter in initView; it is always an ArrayList, which the
     * Serializable cast for the preview relies on.
     */
    public List<UploadMediaBean> mImageList;
    public OnPhotoDeleteListener onPhotoDeleteListener;

    /**
     * Guards setWindowHeight so its sizing, expanding and edit-tip logic runs once per instance,
     * even though onStart can run many times.
     */
    public boolean isSetHeight;
    /**
     * Set when show() commits its add transaction and cleared in onDismiss, so repeated show calls
     * made before the fragment is attached do not add it a second time.
     */
    public boolean mAdding;

    public SnapshotPublishPhotoBottomSheetDialog(List<UploadMediaBean> photos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, photos);
            return;
        }
        mImageList = new ArrayList<>();
        isSetHeight = false;
        // When the user swipes the sheet to hidden, the fragment is dismissed and the behavior is
        // put back to collapsed rather than left in the hidden state.
        mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(533, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SnapshotPublishPhotoBottomSheetDialog.this);
                }
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(533, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, bottomSheet, newState);
                    return;
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissAllowingStateLoss();
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(533, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, bottomSheet, Float.valueOf(slideOffset));
                }
            }
        };
        // A null argument is treated as an empty list; addAll copies the element references, so
        // later changes to the caller's list are not seen here.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        if (mImageList == null) {
            mImageList = new ArrayList<>();
        }
        mImageList.clear();
        mImageList.addAll(photos);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, for it to apply.
        setStyle(STYLE_NO_TITLE, R.style.SnapshotActivityDialog);
        mContext = getActivity();
        HashMap<String, Object> params = new HashMap<>();
        // Reports an impression event with an empty parameter map each time the fragment is
        // created.
        EventReporter.reportEvent("selected_pics_list", "imp", params, "page_edit_original");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 2);
        if (redirector != null) {
            return (Dialog) redirector.redirect((short) 2, this, savedInstanceState);
        }
        // setWindowHeight casts getDialog() to BottomSheetDialog, so a different Dialog type here
        // would make that cast fail.
        return new BottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this, inflater, container, savedInstanceState);
        }
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                //去背景黑色遮罩
                window.setDimAmount(0);
                if (window.getAttributes() != null) {
                    window.getAttributes().gravity = Gravity.BOTTOM;
                }
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        }
        // initView must run before setAdapterClick and setOnClick, because it creates the adapter
        // and looks up llDownArrow that they use. The EventBus registration here is paired with
        // the unregister in onDismiss.
        mRootView = View.inflate(mContext, R.layout.dialog_snapshot_photo_bottom_layout, null);
        initView();
        setAdapterClick();
        setOnClick();
        EventBus.getDefault().register(this);
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    // 当重新排列 RecyclerView 中的项时调用此方法。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMove(ShaderHolder shaderHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, shaderHolder);
            return;
        }
        // A null event is ignored; after a drag the whole grid is redrawn, since any number of
        // positions may have shifted.
        if (shaderHolder != null) {
            if (paiPhotoBottomAdapter != null) {
                paiPhotoBottomAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSnapshotPublishPhotoPreviewDataChangeEvent(UploadMediaHolder mediaHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, mediaHolder);
            return;
        }
        // Skipped until onCreateView has built the adapter. The contents are replaced in place so
        // the adapter's list object is kept, and the count is updated before the grid redraws.
        if (mediaHolder != null && paiPhotoBottomAdapter != null) {
            mImageList.clear();
            mImageList.addAll(mediaHolder.getItems());
            updateNum();
            paiPhotoBottomAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, dialog);
            return;
        }
        // Clearing mAdding lets a later show() add the fragment again. The listener gets
        // mImageList itself, not a copy, and may get an empty list. dismissAllowingStateLoss runs
        // only while a FragmentManager is still attached.
        mAdding = false;
        if (onPhotoDeleteListener != null) {
            onPhotoDeleteListener.onPhotosUpdated(mImageList);
        }
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
        EventBus.getDefault().unregister(this);
    }
    /**
     * 设置dialog高度
     */

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // super.onStart shows the dialog, so the window and the bottom sheet view that
        // setWindowHeight looks up exist only after this call.
        super.onStart();
        setWindowHeight();
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        super.onStop();
        // On API 28 and above, the dialog window's animations are set to none when the fragment
        // stops; on older versions nothing changes.
        if (getDialog() != null && getDialog().getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getDialog().getWindow().setWindowAnimations(0);
        }
    }

    /**
     * 设置弹窗高度并展开，首次显示编辑提示
     */
    private void setWindowHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        if (isSetHeight) {
            return;
        }
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // The sheet container's default background is made transparent, so only the inflated
        // layout's own background is drawn.
        View view = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The container height and the peek height are both set to getPeekHeight(), and the sheet
        // is expanded at once. The callback is attached here because the behavior can only be
        // reached once the dialog views exist.
        FrameLayout bottomSheetView = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheetView != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheetView.getLayoutParams();
            params.height = getPeekHeight();
            bottomSheetView.setLayoutParams(params);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetView);
            if (behavior != null) {
                behavior.setPeekHeight(getPeekHeight());
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                setBottomSheetCallback(behavior);
            }
        }
        // The edit tip shows only while the stored flag is false; the flag is then saved as true,
        // so later openings hide the tip.
        if (!(Boolean) KvConfig.snapshotPublishBottomEditTip.get()) {
            UIHelper.setViewVisibility(llEditTip, View.VISIBLE);
            KvConfig.snapshotPublishBottomEditTip.set(Boolean.TRUE);
        } else {
            UIHelper.setViewVisibility(llEditTip, View.GONE);
        }
        isSetHeight = true;
    }

    /**
     * Created in the constructor and attached to the sheet behavior in setBottomSheetCallback.
     */
    public BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback;

    /**
     * bottomsheet 状态变化监听
     */
    private void setBottomSheetCallback(BottomSheetBehavior<FrameLayout> behavior) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, behavior);
            return;
        }
        // setBottomSheetCallback replaces any callback set before, so this one is the only
        // listener on the behavior.
        behavior.setBottomSheetCallback(mBottomSheetCallback);
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        llDownArrow = mRootView.findViewById(R.id.ll_down_arrow);
        tvPhotoNum = mRootView.findViewById(R.id.tv_photo_num);
        llEditTip = mRootView.findViewById(R.id.ll_edit_tip);
        mPhotoRecycler = mRootView.findViewById(R.id.rcv_photo_bottom);

        // Three columns with 5dp spacing. The ItemTouchHelper built from ItemDragHelperCallback is
        // attached to the grid and also passed to the adapter.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mPhotoRecycler.setLayoutManager(mLayoutManager);
        spaceItemDecoration = new TagItemDecoration(UIHelper.dpToPx(mContext, 5.0F));
        mPhotoRecycler.addItemDecoration(spaceItemDecoration);
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mPhotoRecycler);
        paiPhotoBottomAdapter = new SnapshotPublishPhotoBottomAdapter(mImageList, touchHelper);
        // Every position takes one span, so each photo fills one of the three cells in a row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(534, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SnapshotPublishPhotoBottomSheetDialog.this);
                }
            }

            @Override
            public int getSpanSize(int position) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(534, (short) 2);
                if (redirector != null) {
                    return (Integer) redirector.redirect((short) 2, this, position);
                }
                return 1;
            }
        });
        mPhotoRecycler.setAdapter(paiPhotoBottomAdapter);
        // Sets the count text for the photos passed to the constructor.
        updateNum();
    }

    private void setAdapterClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        paiPhotoBottomAdapter.setOnItemClickListener((view, position) -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(538, (short) 19);
            if (redirector1 != null) {
                redirector1.redirect((short) 19, this, view, position);
                return;
            }
            // For a delete, the item is removed through the adapter. The decoration, a new
            // three-column layout manager and the adapter are then set again so the whole grid is
            // laid out from scratch. The new manager has no custom span lookup, and its default
            // also gives one span per item. With fewer than two photos left, the edit tip is
            // hidden.
            int id = view.getId();
            if (id == R.id.iv_snapshot_photo_bottom_del) {
                paiPhotoBottomAdapter.removeData(position);
                //重新设置decoration
                mPhotoRecycler.removeItemDecoration(spaceItemDecoration);
                mPhotoRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                mPhotoRecycler.addItemDecoration(spaceItemDecoration);
                mPhotoRecycler.setAdapter(paiPhotoBottomAdapter);
                updateNum();
                if (mImageList.size() < 2) {
                    UIHelper.setViewVisibility(llEditTip, View.GONE);
                }
            } else if (id == R.id.rl_h_pai_photo_wrap) {
                // The preview gets the tapped position as "index" and the whole current list as
                // the serializable "photos" extra.
                Intent intent = new Intent(mContext, SnapshotPublishPhotoPreviewActivity.class);
                intent.putExtra("index", position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("photos", (Serializable) mImageList);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        paiPhotoBottomAdapter.setOnMoveListener(new SnapshotPublishPhotoBottomAdapter.OnDragStartListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(535, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SnapshotPublishPhotoBottomSheetDialog.this);
                }
            }

            @Override
            public void onDragStart() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(535, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                //开始拖动隐藏编辑提示
                UIHelper.setViewVisibility(llEditTip, View.GONE);
            }
        });

    }

    private void setOnClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        llDownArrow.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(536, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SnapshotPublishPhotoBottomSheetDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(536, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The dismiss runs first, then the click is passed to EventCollector for
                // reporting.
                dismissAllowingStateLoss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private void updateNum() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // For example, four photos give "4 张图片"; a null or empty list gives "0 张图片".
        if (mImageList != null && mImageList.size() > 0) {
            tvPhotoNum.setText(mImageList.size() + " 张图片");
        } else {
            tvPhotoNum.setText("0 张图片");
        }
    }

    private int getPeekHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, this);
        }
        // Example with a 1080px-wide screen and a density of 3 in both dp helpers: the cell size
        // is (1080 - 126) / 3 = 318. Seven photos give 7 / 3 = 2 rows with remainder 1, so 3 rows.
        // The peek is 48 + 318 * 3 + 168 + 15 * 3 = 1215, which is capped at the screen height.
        // With no photos there are 0 rows and only the 16dp and 56dp parts remain.
        int peekHeight = 0;
        if (getDialog().getWindow() != null && mContext != null) {
            int screenHeight = UIHelper.getContextScreenHeight(mContext);
            int rowNum;
            // With no list, the window is stretched to the full screen height and that height is
            // returned.
            if (mImageList == null) {
                int height = screenHeight;
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
                return height;
            }
            int pictureHeightNum = 3;
            int dialogHeight = (UIHelper.getContextScreenWidth(mContext) - UIHelper.dpToPx(mContext, 42.0F)) / 3;

            rowNum = mImageList.size() / pictureHeightNum;
            if (mImageList.size() % pictureHeightNum != 0) {
                rowNum += 1;
            }
            peekHeight = AppUtils.dip2px(16f) + dialogHeight * rowNum + AppUtils.dip2px(56f) + AppUtils.dip2px(5f) * rowNum;
            peekHeight = peekHeight <= (int) screenHeight ? peekHeight : screenHeight;
            return peekHeight;
        }
        // Reached when there is no window or no context; the full screen height is used instead.
        return UIHelper.getContextScreenHeight(mContext);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, manager, tag);
            return;
        }
        // Once the manager's state is saved, nothing is shown. Otherwise the fragment is added
        // only if it is neither attached nor already waiting in an add transaction. super.show is
        // not called, so mAdding alone tracks the pending add.
        if (manager.isStateSaved()) {
            return;
        }
        if (!isAdded()) {
            if (!mAdding) {
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                if (transaction != null) {
                    transaction.add(this, tag);
                    mAdding = true;
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    public void setOnPictureDeleteListener(OnPhotoDeleteListener onPhotoDeleteListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(538, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, onPhotoDeleteListener);
            return;
        }
        // Holds a single listener; a later call replaces it. It is called from onDismiss with the
        // current list.
        this.onPhotoDeleteListener = onPhotoDeleteListener;
    }

    // 弹窗关闭时回传当前图片列表
    public interface OnPhotoDeleteListener {
        /**
         * The list given is the live mImageList in its current order after any deletes, drags or
         * preview changes, and it can be empty.
         */
        public void onPhotosUpdated(List<UploadMediaBean> data);
    }

}
