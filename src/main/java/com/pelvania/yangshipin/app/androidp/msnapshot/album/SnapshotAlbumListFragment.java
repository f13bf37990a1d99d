/*
 * Shows local media in a four-column grid, lets the user select images or videos, and passes the
 * selection to a shared album strategy on confirm. Arguments are parsed in onAttach so onCreate
 * can configure the strategy and selection manager singletons before any view exists. The manager
 * loads pages for the current folder bucket and reports through albumDataListener, which fills the
 * adapter or shows the blank view. A selection tap passes the strategy's canSelect, then the
 * manager, then updates the bottom bar and the changed grid cells. EventBus posts insert items or
 * force a full refresh, and a camera cell in the grid follows resume and pause.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.album;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvania.yangshipin.app.androidp.msnapshot.R;
import com.pelvania.yangshipin.app.androidp.msnapshot.adapter.SnapshotAlbumListAdapter;
import com.pelvania.yangshipin.app.androidp.msnapshot.view.SnapshotAlbumVideoBottomSelectView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.modules.vb.camera.adapter.VBCameraCaptureView;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.publish.common.album.AlbumDataFolderMgr;
import com.tencent.videolite.android.component.publish.common.album.AlbumListPopWindow;
import com.tencent.videolite.android.component.publish.common.album.AlbumSelectorConfig;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.component.publish.common.entity.LocalMediaFolder;
import com.tencent.videolite.android.component.publish.common.view.CommunityBottomSelectView;
import com.tencent.videolite.android.component.publish.common.view.DividerItemDecoration;
import com.tencent.videolite.android.component.publish.common.view.XOnScrollListener;
import com.tencent.videolite.android.cutvideo.CutVideoExternalStorageUtil;
import com.tencent.videolite.android.datamodel.model.AlbumInputParam;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.AppHolder;
import app.ui.util.DebounceClickListener;
import app.comment2.PermissionHelper;
import app.material.NamedValue;
import app.material.TemplateHolder;
import app.album.permission.EventReporter;
import album.selection.AlbumSelectionManager;
import app.album.strategy.DelegatingAlbumStrategy;
import app.route.SchemeRouter;
import app.ai.digest.markdown.PageReporter2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts both as the click handler for the back button and as the adapter's item listener, so grid
 * taps arrive at onClickCover and onItemSelectedChange.
 */
public class SnapshotAlbumListFragment extends CommonFragment implements View.OnClickListener, SnapshotAlbumListAdapter.AlbumItemListener {
    public static final String TAG = "SnapshotAlbumListFragment";
    /**
     * Used for the layout manager, the divider decoration and both cell-size calculations; the
     * selection manager instead receives the strategy's own column count in onCreate.
     */
    public static final int DEFAULT_COLUMN_COUNT = 4;
    public ImageView mAlbumImageView;
    public TextView mTipsView;
    public RecyclerView mMediaRecView;
    public ImageView ivTriangle;
    public TextView tvTitle;
    public View mBlankView;
    public RelativeLayout mBottomContainer;
    public View mDivider;
    public CommunityBottomSelectView mCommunityBottomSelectView; // 图片底部布局
    public SnapshotAlbumVideoBottomSelectView snapshotAlbumVideoBottomSelectView; // 视频底部布局
    public SnapshotAlbumListAdapter mMediaRecViewAdapter;
    public AlbumInputParam mAlbumInputParam;
    /**
     * Weak so a recycled camera cell is not held here; it is set when that cell attaches and
     * cleared on detach, after which get() returns null and the lifecycle hooks skip it.
     */
    public WeakReference<VBCameraCaptureView> mVbCameraCaptureViewRef;
    /**
     * Static, so the value written by the last fragment to build its grid is what every reader
     * sees; both are computed in initMediaRecView.
     */
    public static int SelectedPictureLength = 0; // 选中控件长度
    public static int SelectedViewHeight = 0; // 选中控件高度
    public AlbumDataFolderMgr albumDataFolderMgr;
    public AlbumListPopWindow albumListPopWindow;

    public AlbumSelectorConfig selectorConfig;
    /**
     * Stays null until the user picks a folder from the pop-up, so getCurBucketId returns an empty
     * id for the first load even after handleAllAlbumData chooses a first folder.
     */
    public LocalMediaFolder curFolder;


    /**
     * Without arguments the host activity is finished, but mAlbumInputParam stays null and is
     * still passed on in onCreate; initBottomContainerView then leaves both bottom bars at their
     * layout visibility.
     */
    private void getIntentData() {
        if (getArguments() != null) {
            mAlbumInputParam = SchemeRouter.parseBundle(getArguments(), AlbumInputParam.class);
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Parsing here, before onCreate, is what lets onCreate build the strategy and selection
        // manager from the input parameter.
        getIntentData();
        // Paired with the unregister in onDetach, so the two @Subscribe handlers only run while
        // the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate must exist before the next lines, which read its column count and selector
        // config.
        DelegatingAlbumStrategy.getInstance().createDelegate(mAlbumInputParam);
        AlbumSelectionManager.getInstance().setup(DelegatingAlbumStrategy.getInstance().getColumnCount(), mAlbumInputParam);
        // Removed again in onDestroy; until then manager callbacks write into the adapter and
        // views.
        AlbumSelectionManager.getInstance().addListener(albumDataListener);
        selectorConfig = DelegatingAlbumStrategy.getInstance().getSelectorConfig();
        albumDataFolderMgr = new AlbumDataFolderMgr(AppHolder.provide(), selectorConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_snapshot_album_list, container, false);
        // initUI must run before refreshData, which hides mBlankView and whose results reach the
        // adapter created here.
        initUI(view);
        refreshData();
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passing null redraws the cells of the current selection without scrolling the bottom
        // list, re-syncing the grid each time the fragment starts.
        notifyGridAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera cell is shown again once camera permission is granted, and only a visible
        // cell is resumed; the ref may have been cleared by a detach, hence the get() check.
        if (mVbCameraCaptureViewRef != null && mVbCameraCaptureViewRef.get() != null) {
            if (PermissionHelper.hasPermission(Manifest.permission.CAMERA)) {
                mVbCameraCaptureViewRef.get().setVisibility(View.VISIBLE);
            }
            if (mVbCameraCaptureViewRef.get().getVisibility() == View.VISIBLE) {
                mVbCameraCaptureViewRef.get().doOnResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same permission and visibility checks as onResume, so only a visible camera cell
        // receives doOnPause.
        if (mVbCameraCaptureViewRef != null && mVbCameraCaptureViewRef.get() != null) {
            if (PermissionHelper.hasPermission(Manifest.permission.CAMERA)) {
                mVbCameraCaptureViewRef.get().setVisibility(View.VISIBLE);
            }
            if (mVbCameraCaptureViewRef.get().getVisibility() == View.VISIBLE) {
                mVbCameraCaptureViewRef.get().doOnPause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removed before super so manager callbacks stop reaching this fragment's adapter once it
        // is destroyed.
        AlbumSelectionManager.getInstance().removeListener(albumDataListener);
        super.onDestroy();
    }

    /**
     * Order matters: loadAllAlbumData writes tvTitle and later binds folders to
     * albumListPopWindow, both created by the earlier steps.
     */
    private void initUI(View view) {
        initTitleView(view);
        initMediaRecView(view);
        initBlankView(view);
        initBottomContainerView(view);
        initAlbumListPopWindow();
        loadAllAlbumData();
    }

    /**
     * 标题布局初始化
     */
    private void initTitleView(View view) {
        view.findViewById(R.id.iv_snapshot_album_back).setOnClickListener(new DebounceClickListener(this));
        mDivider = view.findViewById(R.id.mDivider);
        tvTitle = view.findViewById(R.id.tv_album_title);
        ivTriangle = view.findViewById(R.id.iv_album_arrow);
        tvTitle.setText(DelegatingAlbumStrategy.getInstance().getAlbumName());
        tvTitle.setOnClickListener(v -> {
            titleClick();
            EventCollector.getInstance().onViewClicked(v);
        });
        ivTriangle.setOnClickListener(v -> {
            titleClick();
            EventCollector.getInstance().onViewClicked(v);
        });
    }

    /**
     * 媒体列表布局初始化
     */
    private void initMediaRecView(View view) {
        float dimension = getResources().getDimension(R.dimen.local_album_select_picture_div);
        mMediaRecView = view.findViewById(R.id.rcv_snapshot_album_select_list);
        // DEFAULT_COLUMN_COUNT + DEFAULT_COLUMN_COUNT / 2 uses integer division, so with 4 columns
        // the decoration receives 4 + 2 = 6.
        mMediaRecView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(view.getContext(), R.color.transparent), (int) dimension, DEFAULT_COLUMN_COUNT + DEFAULT_COLUMN_COUNT / 2));
        mMediaRecView.setLayoutManager(new GridLayoutManager(view.getContext(), DEFAULT_COLUMN_COUNT));
        // Change animations are turned off so the notifyItemChanged calls made on every selection
        // redraw cells at once instead of cross-fading.
        if (mMediaRecView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mMediaRecView.getItemAnimator()).setSupportsChangeAnimations(false);
            ((SimpleItemAnimator) mMediaRecView.getItemAnimator()).setChangeDuration(0);
        }
        mMediaRecViewAdapter = new SnapshotAlbumListAdapter(this, mMediaRecView, AlbumSelectionManager.getInstance(), this);
        // Both statics derive from screen width: at 1080 px a selected thumbnail is 1080 / 4 = 270
        // px, and its height adds the selected-picture spacing dimension.
        SelectedPictureLength = getResources().getDisplayMetrics().widthPixels / DEFAULT_COLUMN_COUNT;
        SelectedViewHeight = (int) (SelectedPictureLength + getResources().getDimension(R.dimen.local_album_selected_picture_div));
        // Five gaps of the divider size are subtracted for four columns, counting both outer
        // edges; 1080 px width and 4 px spacing give (1080 - 20) / 4 = 265 px per cell.
        int itemLength = (int) ((getResources().getDisplayMetrics().widthPixels - 5 * dimension) / DEFAULT_COLUMN_COUNT);
        mMediaRecViewAdapter.setItemLength(itemLength);
        mMediaRecView.setAdapter(mMediaRecViewAdapter);

        // Drives the camera preview cell by its attach state, separately from the fragment
        // lifecycle, and keeps the weak ref that onResume and onPause use.
        mMediaRecView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                final VBCameraCaptureView vbCameraCaptureView = view.findViewById(R.id.mCameraCaptureView);
                if (vbCameraCaptureView != null) {
                    vbCameraCaptureView.doOnResume();
                    mVbCameraCaptureViewRef = new WeakReference<>(vbCameraCaptureView);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                final VBCameraCaptureView vbCameraCaptureView = view.findViewById(R.id.mCameraCaptureView);
                if (vbCameraCaptureView != null) {
                    vbCameraCaptureView.doOnPause();
                    // clear() empties the shared ref object rather than nulling the field, which
                    // the get() checks in onResume and onPause account for.
                    mVbCameraCaptureViewRef.clear();
                }
            }
        });

        mMediaRecView.addOnScrollListener(new XOnScrollListener() {
            @Override
            public void onItemAppear(int position) {
                // Paging starts when an appearing item lies within the last 8 adapter positions:
                // with 100 items, position 92 triggers a load of the current bucket; nothing is
                // requested while hasMoreData is false.
                if (AlbumSelectionManager.getInstance().hasMoreData()) {
                    if (position >= mMediaRecViewAdapter.getItemCount() - 8) {
                        AlbumSelectionManager.getInstance().loadData(getCurBucketId(), 1002);
                    }
                }
            }

            @Override
            public void onItemDisappear(int position) {

            }
        });
    }

    /**
     * 空白布局初始化
     */
    private void initBlankView(View view) {
        mBlankView = view.findViewById(R.id.album_blank_view);
        mAlbumImageView = (ImageView) view.findViewById(R.id.album_blank_image);
        mTipsView = (TextView) view.findViewById(R.id.album_blank_tips);
        mTipsView.setTextColor(getResources().getColorStateList(R.color.c2));
    }

    /**
     * 底部布局初始化
     */
    private void initBottomContainerView(View view) {
        mBottomContainer = view.findViewById(R.id.mBottomContainer);
        mCommunityBottomSelectView = view.findViewById(R.id.picture_bottom_select);
        snapshotAlbumVideoBottomSelectView = view.findViewById(R.id.video_bottom_select);
        snapshotAlbumVideoBottomSelectView.setupAlbum(AlbumSelectionManager.getInstance(), this);
        // A video confirm reports the count and rounded total duration, then hands the list plus
        // the original arguments to the strategy.
        snapshotAlbumVideoBottomSelectView.setOnInteractListener(new SnapshotAlbumVideoBottomSelectView.OnInteractListener() {
            @Override
            public void onConfirm(View view, ArrayList<LocalMediaInfoBean> list) {
                // 选中数量，时长和
                HashMap<String, Object> eParams = new HashMap<>();
                eParams.put("selected_num", list.size());
                eParams.put("total_duration", getTotalTime(list));
                eParams.put("type", "video");
                EventReporter.reportEvent("select_complete", "clck", eParams, "page_selectvideo");
                DelegatingAlbumStrategy.getInstance().onConfirm(view, list, getArguments());
            }

            @Override
            public void onClickCover(LocalMediaInfoBean item, int position) {
                DelegatingAlbumStrategy.getInstance().onItemClick(SnapshotAlbumListFragment.this, AlbumSelectionManager.getInstance(), item, position);
            }
        });
        // Starts disabled; syncItemSelectedStatusToBottomView enables it once at least one item is
        // selected.
        mCommunityBottomSelectView.setNextEnable(false);
        mCommunityBottomSelectView.setOnInteractListener(new CommunityBottomSelectView.OnInteractListener() {
            @Override
            public void onClick(View view) {
                ArrayList<LocalMediaInfoBean> selectedList = AlbumSelectionManager.getInstance().getSelectedList();
                for (int i = 0; i < selectedList.size(); i++) {
                    LocalMediaInfoBean musicInfoBean = selectedList.get(i);
                    // Only items with a non-empty mPrePath are added to the media store, before the
                    // confirm is reported and forwarded.
                    if (musicInfoBean != null && !TextUtils.isEmpty(musicInfoBean.getmPrePath()))
                    {
                        CutVideoExternalStorageUtil.notifyFileAdded(musicInfoBean.getPath(), "");
                    }
                }
                // 选中数量，时长和
                HashMap<String, Object> eParams = new HashMap<>();
                // Picture confirms send an empty total_duration; only the video bar computes one
                // with getTotalTime.
                eParams.put("selected_num", AlbumSelectionManager.getInstance().getSelectedList().size());
                eParams.put("total_duration", "");
                eParams.put("type", "pics");
                EventReporter.reportEvent("select_complete", "clck", eParams, "page_selectvideo");
                DelegatingAlbumStrategy.getInstance().onConfirm(view, AlbumSelectionManager.getInstance().getSelectedList(), getArguments());
            }
        });
        // mediaType 1 shows the video bar and any other value the picture bar; a null input
        // parameter leaves both as laid out.
        if (mAlbumInputParam != null) {
            if (mAlbumInputParam.mediaType == 1) {
                UIHelper.setViewVisibility(mCommunityBottomSelectView, View.GONE);
                UIHelper.setViewVisibility(snapshotAlbumVideoBottomSelectView, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(mCommunityBottomSelectView, View.VISIBLE);
                UIHelper.setViewVisibility(snapshotAlbumVideoBottomSelectView, View.GONE);
            }
        }
    }

    private void initAlbumListPopWindow() {
        albumListPopWindow = AlbumListPopWindow.create(getContext(), selectorConfig);
        albumListPopWindow.setOnPopStateListener(new AlbumListPopWindow.OnPopStateListener() {
            @Override
            public void onShow() {
                // The arrow turns to 180 degrees while the folder list is open and back to 0 on
                // dismiss, unless the selector config disables rotation.
                if (!selectorConfig.disableArrowRotate) {
                    setArrowUp();
                }
            }

            @Override
            public void onDismiss() {
                if (!selectorConfig.disableArrowRotate) {
                    setArrowDown();
                }
            }
        });
        albumListPopWindow.setOnFolderSelectListener((position, folder) -> {
            PageReporter2.reportClick("select_folder", "page_selectvideo");
            // curFolder is set before refreshData because getCurBucketId reads it to choose which
            // bucket to load.
            curFolder = folder;
            tvTitle.setText(folder.getFolderName());
            refreshData();
            selectorConfig.currentFolder = folder;
            albumListPopWindow.dismiss();
        });
    }

    /**
     * 切换视图刷新应用
     */
    public void refreshData() {
        // The blank view is hidden up front and shown again only by onListLoaded if the new bucket
        // yields nothing; this load passes 1000 where scroll paging passes 1002.
        mBlankView.setVisibility(View.GONE);
        AlbumSelectionManager.getInstance().loadData(getCurBucketId(), 1000);
    }

    @NonNull
    private String getCurBucketId() {
        // An empty id means no folder has been chosen yet; otherwise the numeric bucket id is
        // turned into text, e.g. 12345 becomes "12345".
        if (curFolder == null) {
            return "";
        }
        return String.valueOf(curFolder.getBucketId());
    }

    /**
     * A trimmed item counts mEnd - mStart, an untrimmed one (both 0) its full mDuration; any
     * positive length under 1000 counts as 1000, and the sum is divided by 1000 and rounded up.
     * Example: 400 and 2500 give 1000 + 2500 = 3500, so 4.
     */
    private long getTotalTime(ArrayList<LocalMediaInfoBean> list) {
        long totalTime = 0;
        for (LocalMediaInfoBean bean : list) {
            long thisTime = bean.mStart == 0 && bean.mEnd == 0 ? bean.mDuration : bean.mEnd - bean.mStart;
            if (thisTime < 1000 && thisTime > 0) {
                thisTime = 1000;
            }
            totalTime += thisTime;
        }
        return (long) Math.ceil(totalTime * 1.0f / 1000);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the back button finishes the activity; every click is still passed to the event
        // collector.
        if (id == R.id.iv_snapshot_album_back) {
            if (getActivity() != null) getActivity().finish();
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Receives results from the shared selection manager and mirrors them into the grid adapter.
     */
    public AlbumSelectionManager.SelectionListener albumDataListener = new AlbumSelectionManager.SelectionListener() {
        @Override
        public void onItemSelected(LocalMediaInfoBean bean) {
            mMediaRecViewAdapter.addData(bean);
        }

        @Override
        public void onItemsMoved(ArrayList<LocalMediaInfoBean> list, int fromPosition, int toPosition) {
            // Appends the items from fromPosition to the end of the manager's list to the adapter.
            mMediaRecViewAdapter.addDatas(list.subList(fromPosition, list.size()));
        }

        @Override
        public void onListLoaded(ArrayList<LocalMediaInfoBean> list, String bucketId) {
            // The strategy may change the list here, before the empty check runs on it.
            DelegatingAlbumStrategy.getInstance().addCameraItem(list, bucketId);
            if (list == null || list.isEmpty()) {
                showBlankView();
                return;
            }
            mMediaRecViewAdapter.setData(list);
            // Detaching and reattaching the adapter makes the RecyclerView drop its current item
            // views and bind the new list afresh.
            mMediaRecView.setAdapter(null);
            mMediaRecView.setAdapter(mMediaRecViewAdapter);
            mBlankView.setVisibility(View.GONE);
            mBottomContainer.setVisibility(View.VISIBLE);
        }
    };

    public void loadAllAlbumData() {
        // The placeholder folder gives the title and selector config a value while folders load
        // asynchronously; handleAllAlbumData replaces it when the callback arrives.
        setPreLoadData();
        albumDataFolderMgr.loadAllFolders(list -> handleAllAlbumData(list));
    }

    private void setPreLoadData() {
        LocalMediaFolder cameraRollFolder = new LocalMediaFolder();
        // -1 marks this placeholder; it is never stored in curFolder, so it does not change
        // getCurBucketId.
        cameraRollFolder.setBucketId(-1L);
        tvTitle.setText(requireContext().getString(R.string.ps_camera_roll));
        cameraRollFolder.setFolderName((String) tvTitle.getText());
        selectorConfig.currentFolder = cameraRollFolder;
    }

    private void handleAllAlbumData(List<LocalMediaFolder> list) {
        // The folder callback is asynchronous; once the activity has finished it is dropped
        // without touching views.
        if (CommonLifeCycle.isActivityFinished(getActivity())) return;
        if (!list.isEmpty()) {
            // The first folder is made current for the selector config and title, but curFolder is
            // left unchanged, so the grid keeps the bucket of the initial load.
            LocalMediaFolder cameraRollFolder = list.get(0);
            selectorConfig.currentFolder = cameraRollFolder;
            tvTitle.setText(cameraRollFolder.getFolderName());
            albumListPopWindow.bindFolders(list);
            UIHelper.setViewVisibility(ivTriangle, View.VISIBLE);
        } else {
            // With no folders the arrow is hidden, though the title keeps its click handler that
            // opens the pop-up.
            UIHelper.setViewVisibility(ivTriangle, View.GONE);
        }
    }

    private void showBlankView() {
        // Returns when called before initBlankView has assigned the view.
        if (mBlankView == null) {
            return;
        }
        mAlbumImageView.setImageDrawable(getResources().getDrawable(R.drawable.img_blank_tv_grey));
        mBlankView.setVisibility(View.VISIBLE);
        mBottomContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClickCover(LocalMediaInfoBean item, int position) {
        HashMap<String, Object> eParams = new HashMap<>();
        EventReporter.reportEvent("album_content", "clck", eParams, "page_selectvideo");
        DelegatingAlbumStrategy.getInstance().onItemClick(SnapshotAlbumListFragment.this, AlbumSelectionManager.getInstance(), item, position);
    }

    @Override
    public void onItemSelectedChange(LocalMediaInfoBean item, boolean isSelected, int position) {
        // The cast ties this fragment to SnapshotAlbumActivity; with no activity the change is
        // ignored.
        SnapshotAlbumActivity activity = (SnapshotAlbumActivity) getActivity();
        if (activity == null) return;
        // Only selecting can be vetoed by the strategy, checked against the current selection;
        // deselecting always goes to the manager.
        if (isSelected && !DelegatingAlbumStrategy.getInstance().canSelect(item, AlbumSelectionManager.getInstance().getSelectedList())) {
            return;
        }
        // The bottom bar and grid are refreshed only when the manager reports that the change took
        // effect.
        boolean success = AlbumSelectionManager.getInstance().setSelected(item, isSelected);
        if (success) {
            syncItemSelectedStatusToBottomView(item, isSelected);
            notifyGridAdapter(item);
        }
    }

    /**
     * A null item rebuilds the bar from the whole selection: empty shows the disabled picture bar,
     * otherwise the first selected item's type picks the bar, e.g. three images give "完成(3)". A
     * non-null item updates by its own type, and a video deselection that empties the list falls
     * back to the picture bar.
     */
    private void syncItemSelectedStatusToBottomView(LocalMediaInfoBean item, boolean selected) {
        ArrayList<LocalMediaInfoBean> selectedList = AlbumSelectionManager.getInstance().getSelectedList();
        if (item == null) { //刷新时，还原
            if (selectedList.size() == 0) { //空
                UIHelper.setViewVisibility(mCommunityBottomSelectView, View.VISIBLE);
                UIHelper.setViewVisibility(snapshotAlbumVideoBottomSelectView, View.GONE);
                mCommunityBottomSelectView.setText("完成");
                mCommunityBottomSelectView.setNextEnable(false);
            } else { //不空
                if (selectedList.get(0).isImage()) { //图片
                    UIHelper.setViewVisibility(mCommunityBottomSelectView, View.VISIBLE);
                    UIHelper.setViewVisibility(snapshotAlbumVideoBottomSelectView, View.GONE);
                    mCommunityBottomSelectView.setText("完成(" + selectedList.size() + ")");
                    mCommunityBottomSelectView.setNextEnable(true);
                } else { //视频
                    UIHelper.setViewVisibility(mCommunityBottomSelectView, View.GONE);
                    UIHelper.setViewVisibility(snapshotAlbumVideoBottomSelectView, View.VISIBLE);
                    snapshotAlbumVideoBottomSelectView.updateSelectedList(selectedList);
                }
            }
            return;
        }
        if (item.isImage()) { //当前点击的是图片
            UIHelper.setViewVisibility(mCommunityBottomSelectView, View.VISIBLE);
            UIHelper.setViewVisibility(snapshotAlbumVideoBottomSelectView, View.GONE);
            if (selectedList.size() == 0) { //空
                mCommunityBottomSelectView.setText("完成");
                mCommunityBottomSelectView.setNextEnable(false);
            } else {
                mCommunityBottomSelectView.setText("完成(" + selectedList.size() + ")");
                mCommunityBottomSelectView.setNextEnable(true);
            }
        } else { //当前点击的是视频
            // The video bar is told about the change before its visibility is decided, so its list
            // follows even when it ends up hidden.
            snapshotAlbumVideoBottomSelectView.notifySelectedChange(item, selected);
            if (selectedList.size() == 0) { //空
                UIHelper.setViewVisibility(mCommunityBottomSelectView, View.VISIBLE);
                UIHelper.setViewVisibility(snapshotAlbumVideoBottomSelectView, View.GONE);
                mCommunityBottomSelectView.setText("完成");
                mCommunityBottomSelectView.setNextEnable(false);
            } else { //不空
                UIHelper.setViewVisibility(mCommunityBottomSelectView, View.GONE);
                UIHelper.setViewVisibility(snapshotAlbumVideoBottomSelectView, View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onInsertAlbumDataEvent(NamedValue insertAlbumDataEvent) {
        if (insertAlbumDataEvent != null && !TextUtils.isEmpty(insertAlbumDataEvent.getLabel())) {
            AlbumSelectionManager.getInstance().addItem(insertAlbumDataEvent.getLabel(), insertAlbumDataEvent.getCount());
        }
    }

    @Subscribe
    public void onNotifyAdapterEvent(TemplateHolder ignored) {
        if (mMediaRecViewAdapter != null) {
            mMediaRecViewAdapter.notifyDataSetChanged();
            syncItemSelectedStatusToBottomView(null, false);
        }
    }

    /**
     * 刷新与选中状态相关的条目，并让底部已选列表滚动到末尾
     */
    public void notifyGridAdapter(@Nullable LocalMediaInfoBean curSelectedItem) {
        SnapshotAlbumActivity activity = (SnapshotAlbumActivity) getActivity();
        if (activity == null) {
            return;
        }
        ArrayList<LocalMediaInfoBean> itemList = AlbumSelectionManager.getInstance().getItemList();
        if (itemList.isEmpty()) return;
        // Only the positions the manager reports for this item and the selection are redrawn, not
        // the whole grid.
        for (Integer i : AlbumSelectionManager.getInstance().getSelectedIndices(curSelectedItem, itemList)) {
            if (mMediaRecViewAdapter != null) {
                mMediaRecViewAdapter.notifyItemChanged(i.intValue());
            }
        }
        // Scrolling to the last index keeps the newest selection visible; with a null item, as
        // from onStart, no scroll happens.
        if (snapshotAlbumVideoBottomSelectView != null && curSelectedItem != null) {
            RecyclerView selectRecView = snapshotAlbumVideoBottomSelectView.getSelectRecView();
            selectRecView.scrollToPosition(snapshotAlbumVideoBottomSelectView.getSelectedAdapter().getItemCount() - 1);
        }
    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    private void setArrowUp() {
        // 180 degrees points the arrow up while the folder list is open.
        ivTriangle.setRotation(180);
    }

    private void setArrowDown() {
        ivTriangle.setRotation(0.0f);
    }

    /**
     * Reports the click, then opens the folder pop-up anchored below the title divider.
     */
    private void titleClick() {
        PageReporter2.reportClick("folder_entrance", "page_selectvideo");
        albumListPopWindow.showAsDropDown(mDivider);
    }
}
