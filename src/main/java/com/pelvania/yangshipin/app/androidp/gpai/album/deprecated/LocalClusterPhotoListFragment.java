/*
 * Shows a grid of local media for picking, with a horizontal strip of the picked items below it
 * and a Next button that leads to the video editor. A SelectPresenter loads media pages and calls
 * back into updateMediaData and appendMediaData, while grid clicks and checkbox changes go to the
 * presenter and the selected-strip adapter. The total duration of the picked items drives the hint
 * text and whether Next is enabled. Dragging in the strip reorders items and mirrors the swap into
 * the host LocalAlbumActivity. The presenter must exist before the view is built, and the views
 * must exist before initData reads media and refreshes the time.
 */
package com.pelvania.yangshipin.app.androidp.gpai.album.deprecated;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.component.publish.common.view.DividerItemDecoration;
import com.tencent.videolite.android.component.publish.common.view.XOnScrollListener;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.raldania.album.select.AlbumContract;
import app.raldania.album.select.SelectPresenter;
import app.album.permission.MediaDisplayUtils;
import app.album.permission.ToastUtils;
import app.account.AccountManager;
import app.ui.util.TimeUtils;
import app.ui.util.FileUtils2;
import app.ui.util.NumberParser;
import app.config.flags.KvConfig;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Acts as the presenter's media view, and getFragment hands this instance back through that
 * contract.
 */
@Deprecated
public class LocalClusterPhotoListFragment extends CommonFragment
        implements AlbumContract.MediaView {
    
    public static final String TAG = "PhotoListFragment";

    /**
     * Created in onCreate; onCreateView and every later callback rely on it being non-null.
     */
    public AlbumContract.MediaPresenter mPresenter;

    public RecyclerView mPhotoListView;
    public View mBlankView;
    public TextView mTipsView;
    public View mProgress;
    public ImageView mAlbumImageView;
    /**
     * Divides the screen width to size grid cells; the GridLayoutManager span is set to 4 on its
     * own in initListView.
     */
    public int mColumnCount = 4;
    /**
     * Defaults to 8 and is replaced by EXTRA_MAX_SELECTED in initData; onNext refuses lists longer
     * than this.
     */
    public int mMaxSelectCount = 8;
    public String topicId;
    public String topicName;
    public String jumpUrl;
    /**
     * Replaced by the presenter's type in initData; showBlankView treats 1 as the image-only case.
     */
    public int mMediaType = 3;

    // 提示选择文字
    public TextView mSelectedTipsView;
    // 已选择的总时长
    public TextView mSelectTotalTime;
    // 底部已选的视频列表
    public RecyclerView selectList;
    public SelectedAdapter mSelectedAdapter;
    // 下一步按钮
    public View mNextButton;
    public LocalAlbumRecyclerAdapter mGridAdapter;
    
    public View mBottomSelectView;
    
    /**
     * These static values are shared by all instances; initListView sets them, and
     * initSelectedView reads them, so initListView must run first.
     */
    public static int SelectedPictureLength;
    public static int SelectedViewHeight;
    
    public LocalClusterPhotoListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created here, because onCreateView calls restoreArguments on it before any view
        // exists.
        mPresenter = new SelectPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_selector_local_list, container, false);
        view.setBackgroundColor(getResources().getColor(R.color.color_ff999999));

        // Arguments are restored before initUI, because initUI asks isSinglePhoto to decide what
        // to show.
        mPresenter.restoreArguments(getArguments());

        // initUI must run before initData, since initData reaches refreshMediaDataFromStore, which
        // touches mBlankView and the total-time text.
        initUI(view);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With a null item and -1, the guard in notifyGridAdapter skips the refresh, so this call
        // leaves the grid unchanged.
        notifyGridAdapter(null, -1);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Allows horizontal drag only, with swipe flags of 0, so items in the selected strip can be
     * reordered but never swiped away.
     */
    public final class TouchCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                RecyclerView.ViewHolder target) {
            // Positions are read before the swap so the activity receives the original pair.
            int sourcePosition = source.getAdapterPosition();
            int targetPosition = target.getAdapterPosition();
            mSelectedAdapter.swapItems(source.getAdapterPosition(), target.getAdapterPosition());
            LocalAlbumActivity activity = (LocalAlbumActivity) getActivity();
            if (activity != null) {
                // Mirrors the swap into the activity's selected list so its order matches the
                // strip.
                activity.swapSelectedItem(sourcePosition, targetPosition);
                notifyGridAdapter(null, -1);
            }
            // Rebinds every row, because a swap can change the position shown in more than the two
            // moved cells.
            mSelectedAdapter.notifyItemRangeChanged(0, mSelectedAdapter.getItemCount());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder,
                int actionState) {
            if (viewHolder != null) {
                // Dims the dragged item; clearView restores full opacity when the drag ends.
                viewHolder.itemView.setAlpha(0.5f);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setAlpha(1f);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView,
                RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
                    isCurrentlyActive);
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState,
                    isCurrentlyActive);
        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        }
    }

    private void initUI(View rootView) {
        initListView(rootView);
        initBlankView(rootView);
        initSelectedView(rootView);
        mBottomSelectView = rootView.findViewById(R.id.bottom_layout);
        mNextButton = rootView.findViewById(R.id.btn_done);
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the strip's current items, in their dragged order, to onNext.
                onNext(mSelectedAdapter.getAllData());
            }
        });
                

        // Starts disabled; updateTime enables it once the selection allows it.
        setNextEnable(false);
        
        // Single-photo mode hides the bottom bar and, below, the grid checkboxes.
        if (mPresenter.isSinglePhoto()) {
            rootView.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
        }

        mGridAdapter.setShowSelectCheckBox(!mPresenter.isSinglePhoto());
    }

    private void initListView(View rootView) {
        mPhotoListView = rootView.findViewById(R.id.album_select_list);
        float rightOffset = getResources().getDimension(R.dimen.local_album_select_picture_div);
        mPhotoListView.addItemDecoration(
                new DividerItemDecoration(
                        ContextCompat.getDrawable(rootView.getContext(), R.color.transparent),
                        (int) rightOffset, 6));
        // Span count is fixed at 4 here, independent of mColumnCount.
        mPhotoListView.setLayoutManager(new GridLayoutManager(rootView.getContext(), 4));
        ((SimpleItemAnimator) mPhotoListView.getItemAnimator()).setSupportsChangeAnimations(false);

        mGridAdapter =
                new LocalAlbumRecyclerAdapter((LocalAlbumActivity) getActivity(),
                        new LocalAlbumRecyclerAdapter.ItemSelectionCallback() {
                            @Override
                            public void onClickCover(LocalMediaInfoBean itemData, int position) {
                                onClickItem(itemData, false);
                            }

                            @Override
                            public void onItemSelectedChange(LocalMediaInfoBean item,
                                    boolean selected, int position) {
                                mSelectedAdapter.onSelectedChange(item, selected, position);
                            }
                        });

        // Example: a width of 1080 px gives 270 px per picture.
        SelectedPictureLength = getResources().getDisplayMetrics().widthPixels / 4;
        SelectedViewHeight = (int) (getResources().getDimension(R.dimen.d70));

        // With the default mColumnCount of 4 on a 1080 px screen, each cell is 270 px.
        int itemLength = getResources().getDisplayMetrics().widthPixels / mColumnCount;
        mGridAdapter.setItemLength(itemLength);
        mPhotoListView.setAdapter(mGridAdapter);
        mPhotoListView.addOnScrollListener(new XOnScrollListener() {
            @Override
            public void onItemAppear(int position) {
                // Loads the next page when an item among the last 8 appears, e.g., with 100 items,
                // position 92 or higher triggers loadMedia while hasMore is true.
                if (mPresenter.hasMore() && position >= (mGridAdapter.getItemCount() - 8)) {
                    mPresenter.loadMedia();
                }
            }

            @Override
            public void onItemDisappear(int position) {

            }
        });
        // Together with disabling change animations, this makes notifyItemChanged redraw cells
        // without a fade.
        mPhotoListView.getItemAnimator().setChangeDuration(0);
    }

    private void initBlankView(View rootView) {
        mBlankView = rootView.findViewById(R.id.album_blank_view);
        mAlbumImageView = rootView.findViewById(R.id.album_blank_image);
        mTipsView = rootView.findViewById(R.id.album_blank_tips);
        mTipsView.setTextColor(getResources().getColorStateList(R.color.c2));
    }

    private void initSelectedView(View rootView) {
        mSelectTotalTime = rootView.findViewById(R.id.total_time);
        mSelectTotalTime.setTextColor(getResources().getColorStateList(R.color.c1_50per));
        mSelectedTipsView = rootView.findViewById(R.id.selector_tip);

        mSelectedTipsView.setText(R.string.local_album_select_hint);
        mSelectedTipsView.setTextColor(getResources().getColorStateList(R.color.c1_50per));

        selectList = rootView.findViewById(R.id.select_list);
        selectList.setLayoutManager(new LinearLayoutManager(rootView.getContext(),
                RecyclerView.HORIZONTAL, false));
        selectList.setClipToPadding(false);
        mSelectedAdapter = new SelectedAdapter(rootView.getContext(), this, mPresenter);
        selectList.setAdapter(mSelectedAdapter);

        String info = "SelectedPictureLength = " + SelectedPictureLength + ", SelectedViewHeight = "
                + SelectedViewHeight;

        // Height is set through both layout params and minimum height, so the strip keeps
        // SelectedViewHeight even when empty.
        ViewGroup.LayoutParams layoutParams = selectList.getLayoutParams();
        layoutParams.height = SelectedViewHeight;
        selectList.setMinimumHeight(SelectedViewHeight);
        selectList.setLayoutParams(layoutParams);

        LocalAlbumActivity activity = (LocalAlbumActivity) getActivity();
        if (activity != null) {
            // Seeds the strip with the selection the activity already holds, so reopening keeps
            // earlier picks.
            ArrayList<LocalMediaInfoBean> list = activity.getSelectedImages();
            if (list != null && list.size() > 0) {
                mSelectedAdapter.addAll(list);
            }
        }

        ItemTouchHelper helper = new ItemTouchHelper(new TouchCallback());
        helper.attachToRecyclerView(selectList);
        ((SimpleItemAnimator) selectList.getItemAnimator()).setSupportsChangeAnimations(false);
        selectList.getItemAnimator().setChangeDuration(0);
    }

    private void initData() {
        if (getArguments() != null) {
            // Missing keys fall back to 8 for the count, and to null for the strings.
            mMaxSelectCount = getArguments().getInt("EXTRA_MAX_SELECTED", 8);
            topicId = getArguments().getString("TOP_ID");
            topicName = getArguments().getString("TOPIC_NAME");
            jumpUrl = getArguments().getString("JUMP_URL");
        }

        // The presenter's type wins over the field default of 3.
        mMediaType = mPresenter.getMediaType();

        refreshMediaDataFromStore(mMediaType);
    }

    /**
     * 刷新指定类型的媒体文件
     */
    public void refreshMediaDataFromStore(int mediaType) {
        mMediaType = mediaType;

        // Hides any earlier blank state and recomputes the totals before asking the presenter to
        // switch display mode.
        mBlankView.setVisibility(View.GONE);

        updateTime();

        mPresenter.setDisplayMode(mediaType);
    }

    @Override
    public void updateMediaData(int mediaType, ArrayList<LocalMediaInfoBean> list) {
        // A null or empty result shows the blank view and leaves the grid's old data in place.
        if (null == list || list.size() <= 0) {
            showBlankView();
            return;
        }

        mGridAdapter.setData(list);
        // Detaching and reattaching the adapter makes the RecyclerView drop its current holders
        // and rebind every cell against the new data.
        mPhotoListView.setAdapter(null);
        mPhotoListView.setAdapter(mGridAdapter);
        mBlankView.setVisibility(View.GONE);
        mBottomSelectView.setVisibility(View.VISIBLE);
    }

    @Override
    public void appendMediaData(ArrayList<LocalMediaInfoBean> list, int start, int end) {
        // Appends the entries of list from index start through its last element.
        mGridAdapter.addDatas(list.subList(start, list.size()));
    }

    @Override
    public void noneMediaData() {

    }

    private void showBlankView() {
        if (mBlankView == null) {
            return;
        }

        // Type 1 gets the no-image icon; every other type gets the grey blank picture.
        if (1 == mMediaType) {
            mAlbumImageView.setImageDrawable(
                    getResources().getDrawable(R.drawable.skin_icon_no_image));
        } else {
            mAlbumImageView.setImageDrawable(
                    getResources().getDrawable(R.drawable.img_blank_tv_grey));
        }

        mBlankView.setVisibility(View.VISIBLE);
        // Hides the bottom bar so no selection controls show over an empty grid.
        mBottomSelectView.setVisibility(View.GONE);
    }
    
    /**
     * 点击下一步，跳转编辑
     */
    private void onNext(ArrayList<LocalMediaInfoBean> selectedList) {
        // The click is reported before any check, so refused or empty attempts are still counted.
        ReportCenter.getReportProvider().setElementId(mNextButton, "complete");
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", AccountManager.getInstance().getUserId());
        params.put("act_id", topicId);
        params.put("act_name", topicName);
        ReportCenter.getReportProvider().reportEvent("clck", mNextButton, params);

        if (selectedList == null || selectedList.isEmpty()) {
            return;
        }
        int selectedSize = selectedList.size();
        // Example: 9 items with a maximum of 8 shows the formatted count toast and stops.
        if (selectedSize > mMaxSelectCount) {
            if (getActivity() != null) {
                String css = getActivity().getResources()
                        .getString(R.string.gpai_video_selected_max_count_tips);
                ToastUtils.showTextToast(getContext(), String.format(css, mMaxSelectCount));
            }

            return;
        }
        // 检查文件是否存在
        for (LocalMediaInfoBean itemData : selectedList) {
            // One missing file cancels the whole step, and no path is sent.
            if (!FileUtils2.fileExists(itemData.mPath)) {
                ToastUtils.showTextToast(getContext(), "文件不存在, 请检查.");
                return;
            }
        }

        List<String> videoPathList = new ArrayList<>();
        long totalSum = 0;
        for (int i = 0; i < selectedList.size(); i++) {
            LocalMediaInfoBean item = selectedList.get(i);
            long duration;
            // When start and end are both 0, the item is untrimmed and uses its full duration;
            // otherwise the trimmed span is used. A positive span under 1000 ms counts as 1000,
            // e.g., 2000 to 2500 gives 500, counted as 1000.
            if (item.mStart == 0 && item.mEnd == 0) {
                duration = item.mDuration;
            } else {
                duration = item.mEnd - item.mStart;
            }
            if (duration < 1000 && duration > 0) {
                duration = 1000;
            }

            // The check uses the total before this item is added. With a 60000 ms maximum and
            // items of 50000, 20000 and 5000, the first two are kept at totals 0 and 50000, and
            // the third is skipped at 70000.
            if (totalSum <= getMaxDuration()) {
                videoPathList.add(item.mPath);
            }
            totalSum += duration;
        }
        // Topic id and name are sent as one-element lists, even when they are null.
        List<String> liveTopicId = new ArrayList<>();
        liveTopicId.add(topicId);
        List<String> liveTopic = new ArrayList<>();
        liveTopic.add(topicName);

        Action action = new Action();
        action.url = ActionUtils.createUrlBuilder("VideoEditActivity")
                .addParam("videoList", videoPathList).addParam("videoTopicList", liveTopic)
                .addParam("videoTopicIdList", liveTopicId).addParam("videoJumpUrl", jumpUrl)
                .build();
        ActionUtils.dispatchAction(getContext(), action);
    }

    public void onClickItem(LocalMediaInfoBean itemData, boolean isSelected) {
        // A null item or a path that no longer exists only shows the error toast.
        if (itemData == null || FileUtils2.fileExists(itemData.getPath()) == false) {
            ToastUtils.showResourceToast(getActivity(), R.string.media_data_error_tips);
            return;
        }

        if (itemData.isVideo()) {
            // Videos are reported to the presenter and then opened in the preview screen by path.
            mPresenter.onMediaClicked(itemData, 0);
            Action action = new Action();
            action.url = ActionUtils
                    .createUrlBuilder("VideoPreviewActivity")
                    .addParam("url", itemData.mPath)
                    .build();
            ActionUtils.dispatchAction(getContext(), action);
            
        } else if (itemData.isImage()) {
            // Images toggle selection through the presenter instead of opening a preview.
            mPresenter.onMediaSelected(itemData, isSelected, 1);
        } else {
            ToastUtils.showResourceToast(getActivity(), R.string.media_data_error_tips);
        }
    }

    public void notifyGridAdapter(@Nullable LocalMediaInfoBean itemData, int selectedPosition) {
        // Refreshes only one cell, and only when both an item and a non-negative position are
        // given.
        if (selectedPosition >= 0 && itemData != null) {
            mGridAdapter.notifyItemChanged(selectedPosition);
        }
    }

    public long getTotalTime() {
        ArrayList<LocalMediaInfoBean> list = mSelectedAdapter.getAllData();
        long sumDuration = 0;
        // Uses the same duration rule as onNext: the untrimmed full length or the trimmed span,
        // with positive values under one second raised to 1000 ms.
        for (int i = 0; i < list.size(); i++) {
            LocalMediaInfoBean item = list.get(i);
            long duration;
            if (item.mStart == 0 && item.mEnd == 0) {
                duration = item.mDuration;
            } else {
                duration = item.mEnd - item.mStart;
            }
            if (duration < 1000 && duration > 0) {
                duration = 1000;
            }
            sumDuration += duration;
        }
        return sumDuration;
    }

    // 单位 毫秒
    public int getMaxDuration() {
        // The config value is read as whole seconds and returned in milliseconds, e.g., "60"
        // becomes 60000.
        String ShortestTotal = (String) KvConfig.gpaiVideoMaxLength.getValue();
        int threshold = NumberParser.parseIntOrZero(ShortestTotal);
        return threshold * 1000;
    }

    public int getMinDuration() {
        // Same conversion as the maximum, e.g., "5" becomes 5000 ms.
        String threshold = (String) KvConfig.gpaiVideoMinLength.getValue();
        int thresholdInt = NumberParser.parseIntOrZero(threshold);

        return thresholdInt * 1000;
    }

    public String getMaxDurationText() {
        return (String) KvConfig.gpaiVideoSelectMaxToast.getValue();
    }

    /**
     * @return 最短视频处理 素材总时长提示语
     */
    public String getMinDurationText() {
        return (String) KvConfig.gpaiVideoSelectMinToast.getValue();
    }

    public void updateTime() {
        long totalTime = getTotalTime();
        mSelectTotalTime.setText(TimeUtils.formatClockRounded(totalTime));

        ArrayList<LocalMediaInfoBean> list = mSelectedAdapter.getAllData();

        // Over the maximum, Next stays enabled. A selection with no images shows the configured
        // max text and hides the clock; otherwise the generic over-limit hint shows.
        if (totalTime > getMaxDuration()) {
            if (MediaDisplayUtils.hasNoImages(list)) {
                mSelectedTipsView.setText(getMaxDurationText());
                mSelectTotalTime.setVisibility(View.GONE);
            } else {
                mSelectedTipsView.setText(R.string.selected_max_count_error_hint);
            }

            setNextEnable(true);
        } else {
            // Within the maximum, Next is enabled whenever at least one item is picked.
            if (mSelectedAdapter.getItemCount() > 0) {
                setNextEnable(true);
            } else {
                setNextEnable(false);
            }

            // 素材总时长不足最短时长时禁止下一步
            if (totalTime / 1000 < getMinDuration() / 1000 && totalTime > 0) {
                setNextEnable(false);
                mSelectedTipsView.setText(getMinDurationText());
                mSelectTotalTime.setVisibility(View.GONE);
            } else {
                mSelectedTipsView.setText(R.string.local_album_select_hint);
                mSelectTotalTime.setVisibility(View.VISIBLE);
            }

            mSelectedAdapter.setShowDuration(true);
        }

        // Hands the computed total to the presenter after the UI is updated.
        mPresenter.setLastUpdateTime(totalTime);
    }

    private void setNextEnable(boolean enable) {
        // Guards calls made before initUI has found the button.
        if (mNextButton == null) {
            return;
        }

        mNextButton.setEnabled(enable);
        if (enable) {
            mNextButton.setAlpha(1f);
        } else {
            // A disabled button is drawn at 30% opacity, and an enabled one at full opacity.
            mNextButton.setAlpha(0.3f);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
