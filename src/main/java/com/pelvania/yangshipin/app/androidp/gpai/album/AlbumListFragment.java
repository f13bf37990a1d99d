/*
 * Shows a grid of local photos and videos that the user browses by folder and picks from, with a
 * bottom bar that sums up the selection. Parameters parsed from the fragment arguments in onAttach
 * configure DelegatingAlbumStrategy and the shared AlbumSelectionManager in onCreate, so the
 * arguments must be read before onCreate runs. Loads go through AlbumSelectionManager.loadData,
 * and the results return through albumDataListener to fill or blank the grid. Picking a folder in
 * AlbumListPopWindow sets curFolder and reloads. Selection taps pass through the strategy and the
 * manager, then refresh the affected grid cells and whichever bottom view buzEnv chose, while an
 * EventBus TemplateHolder event forces a full rebind.
 */
package com.pelvania.yangshipin.app.androidp.gpai.album;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.pelvania.yangshipin.app.androidp.gpai.album.adapter.AlbumListAdapter;
import com.pelvania.yangshipin.app.androidp.gpai.album.view.GPaiBottomSelectView;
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
import com.tencent.videolite.android.datamodel.model.AlbumInputParam;
import com.tencent.videolite.android.util.FullScreens;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.material.TemplateHolder;
import album.selection.AlbumSelectionManager;
import app.album.strategy.DelegatingAlbumStrategy;
import app.route.SchemeRouter;
import app.common.AppHolder;
import app.ui.util.DebounceClickListener;
import app.comment2.PermissionHelper;
import app.ai.digest.markdown.PageReporter2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 本地媒体文件选择器页面
 */
public class AlbumListFragment extends CommonFragment implements View.OnClickListener {

    /**
     * Used both as the grid span and to size the load-more threshold; AlbumSelectionManager is set
     * up with the strategy's own column count instead.
     */
    public static final int DEFAULT_COLUMN_COUNT = 4;

    public RecyclerView mMediaRecView;
    public AlbumListAdapter mMediaRecViewAdapter;

    public View mBlankView;
    public ImageView mAlbumImageView;
    public TextView mTipsView;

    public TextView tvTitle;

    public ImageView ivTriangle;
    public View mDivider;

    public FrameLayout mBottomContainer;
    /**
     * At most one of the two bottom views is created, chosen by mAlbumInputParam.buzEnv in
     * initBottomContainerView; the other stays null, so every use checks for null first.
     */
    @Nullable
    public GPaiBottomSelectView mGPaiBottomSelectView;
    @Nullable
    public CommunityBottomSelectView mCommunityBottomSelectView;


    //当前所在的目录信息
    public LocalMediaFolder curFolder;
    public AlbumDataFolderMgr albumDataFolderMgr;

    /**
     * Parsed from the fragment arguments in onAttach; it stays null when there are none and is
     * still passed to the strategy and manager in onCreate.
     */
    public AlbumInputParam mAlbumInputParam;
    
    public AlbumSelectorConfig selectorConfig;
    public AlbumListPopWindow albumListPopWindow;
    /**
     * Static, so the value is shared by all instances and overwritten each time a grid is built;
     * for example, a 1080 px wide screen gives 270.
     */
    public static int SelectedPictureLength = 0;//屏幕宽度 / 4个
    public static int SelectedViewHeight = 0;
    /**
     * Set only when a grid child containing a camera capture view attaches, and held weakly so the
     * lifecycle callbacks can resume or pause that view without keeping it alive after the grid
     * drops it.
     */
    @Nullable
    public WeakReference<VBCameraCaptureView> mVbCameraCaptureViewRef;

    public AlbumListFragment() {
    }

    /**
     * Registered on the shared AlbumSelectionManager in onCreate and removed in onDestroy; it
     * captures this fragment and its views, so leaving it registered would keep a destroyed
     * fragment receiving load results.
     */
    public AlbumSelectionManager.SelectionListener albumDataListener = new AlbumSelectionManager.SelectionListener() {

        @Override
        public void onListLoaded(ArrayList<LocalMediaInfoBean> datas, String title) {
            // The strategy gets the list before the emptiness check, so whatever it adds decides
            // whether the grid or the blank view is shown.
            DelegatingAlbumStrategy.getInstance().addCameraItem(datas,title);
            if (datas != null && !datas.isEmpty()) {
                mMediaRecViewAdapter.setData(datas);
                // Detaching and reattaching the adapter makes the RecyclerView drop its current
                // item views and bind all of them again from the new data.
                mMediaRecView.setAdapter(null);
                mMediaRecView.setAdapter(mMediaRecViewAdapter);
                mBlankView.setVisibility(View.GONE);
                mBottomContainer.setVisibility(View.VISIBLE);
            } else {
                showBlankView();
            }

        }

        @Override
        public void onItemsMoved(ArrayList<LocalMediaInfoBean> datas, int startIndex, int endIndex) {
            // data 中从 startIndex 起为新增的item，同步至UI
            List<LocalMediaInfoBean> newDatas = datas.subList(startIndex, datas.size());
            // Only the tail from startIndex to the end is appended, and endIndex is unused; for
            // example, with 40 items and startIndex 32, the eight items at positions 32 to 39 are
            // added.
            mMediaRecViewAdapter.addDatas(newDatas);
        }

        @Override
        public void onItemSelected(LocalMediaInfoBean item) {

        }
    };

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        // Must run before onCreate, which hands mAlbumInputParam to the strategy and selection
        // manager; without arguments the activity is asked to finish, but the lifecycle carries on
        // with a null parameter.
        getIntentData();

        // Pairs with the unregister in onDetach, so onNotifyAdapterEvent only fires while the
        // fragment is attached.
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
        // The delegate is created first because the column count and selector config read next
        // both come from it.
        DelegatingAlbumStrategy.getInstance().createDelegate(mAlbumInputParam);
        AlbumSelectionManager.getInstance().setup(DelegatingAlbumStrategy.getInstance().getColumnCount(), mAlbumInputParam);
        AlbumSelectionManager.getInstance().addListener(albumDataListener);
        selectorConfig = DelegatingAlbumStrategy.getInstance().getSelectorConfig();
        // Folder loading uses the application object from AppHolder rather than this fragment's
        // context.
        albumDataFolderMgr = new AlbumDataFolderMgr(AppHolder.provide(), selectorConfig);
    }

    /**
     * 获取输入参数
     */
    private void getIntentData() {
        if (getArguments() != null) {
            mAlbumInputParam = SchemeRouter.parseBundle(getArguments(), AlbumInputParam.class);
        } else {
            requireActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album_list, container, false);
        // initUI must finish before refreshData, which hides mBlankView and whose results land in
        // the grid, adapter and bottom container built here.
        initUI(view);
        refreshData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initUI(View rootView) {
        // Order matters: the title view and pop window must exist before loadAllAlbumData, which
        // writes tvTitle and binds folders into albumListPopWindow.
        initTitleView(rootView);
        initMediaRecView(rootView);
        initBlankView(rootView);
        initBottomContainerView(rootView);
        initAlbumListPopWindow();
        loadAllAlbumData();
        if (FullScreens.isEnabled()) {
            FullScreens.setTopPaddingEqualStatusBar(rootView);
        }
    }

    private void initTitleView(View parent) {
        parent.findViewById(R.id.imgClose).setOnClickListener(new DebounceClickListener(this));
        mDivider = parent.findViewById(R.id.mDivider);
        tvTitle = parent.findViewById(R.id.tv_album_title);
        ivTriangle = parent.findViewById(R.id.iv_album_arrow);
        tvTitle.setText(DelegatingAlbumStrategy.getInstance().getAlbumName());
        // The title text and the arrow both open the folder pop window.
        tvTitle.setOnClickListener((v) -> {
            titleClick();
        });
        ivTriangle.setOnClickListener((v) -> {
            titleClick();
        });

    }

    private void initMediaRecView(View rootView) {
        mMediaRecView = rootView.findViewById(R.id.album_select_list);
        mMediaRecView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Every attached item view is probed, but only an item holding mCameraCaptureView
                // yields one, and its preview resumes as it scrolls into view.
                VBCameraCaptureView vbCameraCaptureView = view.findViewById(R.id.mCameraCaptureView);
                if (vbCameraCaptureView != null) {
                    vbCameraCaptureView.doOnResume();
                    mVbCameraCaptureViewRef = new WeakReference<>(vbCameraCaptureView);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                VBCameraCaptureView vbCameraCaptureView = view.findViewById(R.id.mCameraCaptureView);
                if (vbCameraCaptureView != null) {
                    // Pausing on detach stops the capture view once it leaves the screen; clearing
                    // the reference makes onResume and onPause skip it until it attaches again.
                    vbCameraCaptureView.doOnPause();
                    mVbCameraCaptureViewRef.clear();
                }
            }
        });

        float mediaItemSpace = getResources().getDimension(R.dimen.local_album_select_picture_div);

        mMediaRecView.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(rootView.getContext(), R.color.transparent),
                (int) mediaItemSpace, 6));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(rootView.getContext(),
                DEFAULT_COLUMN_COUNT);
        mMediaRecView.setLayoutManager(gridLayoutManager);

        //防止Item更新闪动
        ((SimpleItemAnimator) mMediaRecView.getItemAnimator()).setSupportsChangeAnimations(false);

        mMediaRecViewAdapter = new AlbumListAdapter(mMediaRecView, this, AlbumSelectionManager
                .getInstance(), new AlbumListAdapter.AlbumItemListener() {

            @Override
            public void onClickCover(LocalMediaInfoBean mediaBean, int viewHolderPosition) {
                // Cover taps go to the strategy together with the selection manager, so the
                // delegate decides what a tap opens.
                DelegatingAlbumStrategy.getInstance().onItemClick(AlbumListFragment.this,AlbumSelectionManager.getInstance(),mediaBean,viewHolderPosition);
            }

            @Override
            public void onItemSelectedChange(LocalMediaInfoBean mediaBean, boolean selected,
                                             int itemPosition) {

                // The cast requires the host to be an AlbumActivity; when the fragment is
                // detached, getActivity is null and the change is ignored.
                AlbumActivity fragmentActivity = (AlbumActivity) getActivity();
                if (fragmentActivity == null) {
                    return;
                }

                // Only selecting is gated by the strategy's canSelect against the current selected
                // list; deselecting always goes through.
                if(selected && !DelegatingAlbumStrategy.getInstance().canSelect(mediaBean,AlbumSelectionManager.getInstance().getSelectedList())){
                    return;
                }

                // The bottom bar and grid badges refresh only when the manager reports that the
                // selection actually changed.
                boolean setSelectStatus = AlbumSelectionManager.getInstance().setSelected(mediaBean, selected);
                if (setSelectStatus) {
                    syncItemSelectedStatusToBottomView(mediaBean, selected);
                    notifyGridAdapter(mediaBean);
                }
            }

        });
        // A 1080 px screen gives 270, and SelectedViewHeight is then 270 plus the selected-picture
        // divider dimension.
        SelectedPictureLength = getResources().getDisplayMetrics().widthPixels / 4;
        SelectedViewHeight = (int) (SelectedPictureLength + getResources().getDimension(R.dimen.local_album_selected_picture_div));
        // The item edge length takes five item spaces off the screen width before splitting it
        // across four columns; for example, a width of 1080 with a 4 px space gives (1080 - 20) /
        // 4 = 265.
        int pictureMaxLength = (int) ((getResources().getDisplayMetrics().widthPixels - mediaItemSpace * 5) / 4);

        mMediaRecViewAdapter.setItemLength(pictureMaxLength);

        mMediaRecView.setAdapter(mMediaRecViewAdapter);

        mMediaRecView.addOnScrollListener(new XOnScrollListener() {
            @Override
            public void onItemAppear(int position) {
                // Load-more starts once an item in the last two rows appears: with four columns
                // the threshold is 8, so with 100 items any position from 92 on calls loadData for
                // the current bucket.
                if (AlbumSelectionManager.getInstance().hasMoreData()) {
                    int count = DEFAULT_COLUMN_COUNT * 2;
                    if (position >= mMediaRecViewAdapter.getItemCount() - count) {
                        String buckedId = getCurBucketId();
                        // 1002：加载更多
                        AlbumSelectionManager.getInstance().loadData(buckedId,1002);
                    }
                }
            }

            @Override
            public void onItemDisappear(int position) {
            }
        });
        //防闪动
        mMediaRecView.getItemAnimator().setChangeDuration(0);

    }

    @NonNull
    private String getCurBucketId() {
        // curFolder is set only when a folder is picked from the pop window, so until then an
        // empty string is the bucket id; setPreLoadData and handleAllAlbumData change
        // selectorConfig.currentFolder but not curFolder.
        if (curFolder != null) {
            return String.valueOf(curFolder.getBucketId());
        }
        return "";
    }

    private void initBlankView(View parent) {
        mBlankView = parent.findViewById(R.id.album_blank_view);
        mAlbumImageView = parent.findViewById(R.id.album_blank_image);
        mTipsView = parent.findViewById(R.id.album_blank_tips);
        mTipsView.setTextColor(getResources().getColorStateList(R.color
                .c2));
    }

    private void initBottomContainerView(View parent) {

        mBottomContainer = parent.findViewById(R.id.mBottomContainer);

        // buzEnv 2 builds the GPai bar bound to the selection manager, buzEnv 3 builds the
        // community bar, and any other value or a null parameter leaves the container empty.
        if (mAlbumInputParam != null && mAlbumInputParam.buzEnv == 2) {
            mGPaiBottomSelectView = new GPaiBottomSelectView(getContext());
            mGPaiBottomSelectView.bind(AlbumSelectionManager.getInstance(), AlbumListFragment.this);
            mGPaiBottomSelectView.setOnInteractListener(new GPaiBottomSelectView.OnInteractListener() {

                @Override
                public void onClickNext(View view, ArrayList<LocalMediaInfoBean> selectedMediaInfos) {
                    // Next hands the bar's selected items and the original fragment arguments to
                    // the strategy's confirm step.
                    DelegatingAlbumStrategy.getInstance().onConfirm(view,selectedMediaInfos,getArguments());
                }

                @Override
                public void onClickCover(LocalMediaInfoBean localMediaInfoBean, int position) {
                    DelegatingAlbumStrategy.getInstance().onItemClick(AlbumListFragment.this,AlbumSelectionManager.getInstance(),localMediaInfoBean,position);
                }

            });
            mBottomContainer.addView(mGPaiBottomSelectView);
        } else if (mAlbumInputParam != null && mAlbumInputParam.buzEnv == 3) {
            mCommunityBottomSelectView = new CommunityBottomSelectView(getContext());
            // Starts disabled because nothing is selected yet; syncItemSelectedStatusToBottomView
            // enables it once the selected list is non-empty.
            mCommunityBottomSelectView.setNextEnable(false);
            mCommunityBottomSelectView.setOnInteractListener(new CommunityBottomSelectView.OnInteractListener() {
                @Override
                public void onClick(View view) {
                    DelegatingAlbumStrategy.getInstance().onConfirm(view,AlbumSelectionManager.getInstance().getSelectedList(),getArguments());
                }
            });
            mBottomContainer.addView(mCommunityBottomSelectView);

        }
    }


    private void setPreLoadData() {
        // Puts a placeholder folder with bucket id -1 and the camera roll title into
        // selectorConfig, so a current folder exists before the folder list arrives.
        LocalMediaFolder folder = new LocalMediaFolder();
        folder.setBucketId(-1L);
        tvTitle.setText(requireContext().getString(R.string.ps_camera_roll));
        // The name is read back from tvTitle, so the folder and the title show the same string.
        folder.setFolderName((String) tvTitle.getText());
        selectorConfig.currentFolder = folder;
    }

    private void initAlbumListPopWindow() {
        albumListPopWindow = AlbumListPopWindow.create(getContext(), selectorConfig);
        albumListPopWindow.setOnPopStateListener(new AlbumListPopWindow.OnPopStateListener() {
            @Override
            public void onShow() {
                // When arrowFixed is set, the arrow keeps its rotation; otherwise it points up
                // while the list is open and back down once it closes.
                if (!selectorConfig.arrowFixed) {
                    setArrowUp();
                }
            }

            @Override
            public void onDismiss() {
                if (!selectorConfig.arrowFixed) {
                    setArrowDown();
                }
            }
        });
        albumListPopWindow.setOnFolderSelectListener((position1, lFolder) -> {
            PageReporter2.reportClick("select_folder", "page_selectvideo");
            // curFolder must be set before refreshData, which reads its bucket id to load the
            // chosen folder's media; the config is updated and the pop window closed afterwards.
            curFolder = lFolder;
            tvTitle.setText(curFolder.getFolderName());
            refreshData();
            selectorConfig.currentFolder = lFolder;
            albumListPopWindow.dismiss();
        });

    }

    private void setArrowUp() {
        ivTriangle.setRotation(180f);
    }

    private void setArrowDown() {
        ivTriangle.setRotation(0);
    }

    private void titleClick() {
        PageReporter2.reportClick("folder_entrance", "page_selectvideo");
        albumListPopWindow.showAsDropDown(mDivider);
    }

    public void loadAllAlbumData() {
        // The placeholder folder is set synchronously, and the loadAllFolders callback later
        // replaces it with the first real folder.
        setPreLoadData();
        albumDataFolderMgr.loadAllFolders((datas) -> {
            handleAllAlbumData(datas);
        });
    }

    /**
     * 处理加载到的全部相册目录，默认选中第一个目录
     * @param datas 相册目录列表
     */
    private void handleAllAlbumData(List<LocalMediaFolder> datas) {
        // The callback is ignored once the activity has finished, so no views are touched after
        // the page closes.
        if (CommonLifeCycle.isActivityFinished(getActivity())) {
            return;
        }
        // A non-empty list makes its first folder the config's current folder and the title, and
        // shows the arrow; an empty list hides the arrow, and in both cases curFolder and the grid
        // are left as they are.
        if (!datas.isEmpty()) {
            LocalMediaFolder preFolder = datas.get(0);
            selectorConfig.currentFolder = preFolder;
            tvTitle.setText(preFolder.getFolderName());
            albumListPopWindow.bindFolders(datas);
            UIHelper.setViewVisibility(ivTriangle, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(ivTriangle, View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Passing null refreshes whatever indices the manager returns for no specific item and
        // skips the bottom-list scroll, re-rendering the grid each time the page becomes visible
        // again.
        notifyGridAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Acts only while a capture view is attached and still reachable: with camera permission
        // it is made visible first, and it is resumed only if it ends up visible, so a hidden view
        // is not started.
        if (mVbCameraCaptureViewRef != null && mVbCameraCaptureViewRef.get() != null) {
            if (PermissionHelper.hasPermission(Manifest.permission.CAMERA)) {
                //已经取得相机权限， 必须设置Visibility 才可以显示 CameraView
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

        // Mirrors onResume: a visible capture view is paused, and a hidden one is left alone.
        if (mVbCameraCaptureViewRef != null && mVbCameraCaptureViewRef.get() != null) {
            if (PermissionHelper.hasPermission(Manifest.permission.CAMERA)) {
                //已经取得相机权限， 必须设置Visibility 才可以显示 CameraView
                mVbCameraCaptureViewRef.get().setVisibility(View.VISIBLE);
            }
            if (mVbCameraCaptureViewRef.get().getVisibility() == View.VISIBLE) {
                mVbCameraCaptureViewRef.get().doOnPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        AlbumSelectionManager.getInstance().removeListener(albumDataListener);
        super.onDestroy();
    }

    /**
     * 当选中情况变化或者默认选中情况有变化 调用，目的是刷新GridView 界面，正确显示文件顺序 和选中产生的角标变化
     * 之所以这么做，是：  选中操作不会让整个列表重新刷新，因此需要更新那部分角标，否则产生 角标数值错误的情况
     */
    public void notifyGridAdapter(@Nullable LocalMediaInfoBean mediaInfoBean) {
        // Returns without work when the fragment is detached or the manager holds no items.
        AlbumActivity fragmentActivity = (AlbumActivity) getActivity();
        if (fragmentActivity == null) {
            return;
        }

        ArrayList<LocalMediaInfoBean> itemList = AlbumSelectionManager.getInstance().getItemList();
        if (itemList.isEmpty()) {
            return;
        }

        // Only the positions the manager returns for this item are rebound, each with its own
        // notifyItemChanged, rather than the whole list.
        Collection<Integer> selectedIndexList = AlbumSelectionManager.getInstance().getSelectedIndices(mediaInfoBean, itemList);
        for (Integer index : selectedIndexList) {
            if (mMediaRecViewAdapter != null) {
                mMediaRecViewAdapter.notifyItemChanged(index);
            }
        }

        if (mGPaiBottomSelectView != null && mediaInfoBean != null) {
            //滚动到底部已选列表的最后一项
            RecyclerView selectRecView = mGPaiBottomSelectView.getSelectRecView();
            // Keeps the newest selection in view by scrolling the GPai bottom list to its last
            // position.
            selectRecView.scrollToPosition(mGPaiBottomSelectView.getSelectedAdapter().getItemCount() - 1);
        }
    }

    /**
     * 关闭按钮点击
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // Only the close image uses this listener, wrapped in a DebounceClickListener in
        // initTitleView.
        if (v.getId() == R.id.imgClose) {
            exitPage();
        }
    }

    private void showBlankView() {
        // Guards calls that arrive before initBlankView; detaching the adapter empties the grid,
        // and the bottom bar is hidden with it.
        if (mBlankView == null) {
            return;
        }

        mMediaRecView.setAdapter(null);
        mAlbumImageView.setImageDrawable(getResources().getDrawable(R.drawable
                .img_blank_tv_grey));
            
        mBlankView.setVisibility(View.VISIBLE);
        mBottomContainer.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    private void exitPage() {
        getActivity().finish();
    }

    public void refreshData() {
        // The blank view is hidden up front, and onListLoaded shows it again if the reload comes
        // back empty.
        mBlankView.setVisibility(View.GONE);
        String bucketId = getCurBucketId();
        // 1000：首次加载
        AlbumSelectionManager.getInstance().loadData(bucketId,1000);
    }

    /**
     * 通知和更新 BottomSelectRecView adapter
     */
    private void syncItemSelectedStatusToBottomView(@Nullable LocalMediaInfoBean selectMediaBean, boolean selected) {
        if (mGPaiBottomSelectView != null) {
            // A null item, as sent by onNotifyAdapterEvent, leaves the GPai bar unchanged.
            if (selectMediaBean != null) {
                mGPaiBottomSelectView.onSelectedChange(selectMediaBean, selected);
            }
        } else if (mCommunityBottomSelectView != null) {
            // The community bar recounts from the manager; for example, three selected items give
            // 完成(3) with the button enabled, and none gives 完成 with it disabled.
            List<LocalMediaInfoBean> selectedList = AlbumSelectionManager.getInstance()
                                                                         .getSelectedList();
            if (selectedList.size() == 0) {
                mCommunityBottomSelectView.setText("完成");
                mCommunityBottomSelectView.setNextEnable(false);
            } else {
                mCommunityBottomSelectView.setText("完成" + "(" + selectedList.size() + ")");
                mCommunityBottomSelectView.setNextEnable(true);
            }

        }
    }

    @Subscribe
    public void onNotifyAdapterEvent(TemplateHolder event) {
        // Any posted TemplateHolder rebinds the whole grid and recounts the community bar; the
        // GPai bar is untouched because no item is passed.
        mMediaRecViewAdapter.notifyDataSetChanged();
        syncItemSelectedStatusToBottomView(null, false);
    }
}
