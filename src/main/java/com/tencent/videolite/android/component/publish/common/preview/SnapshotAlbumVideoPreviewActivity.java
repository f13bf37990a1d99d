/*
 * Full-screen preview of the videos in the shared album selection, shown as a pager with one
 * VideoPreviewFragment per video. onCreate runs initData, initView and reportPageIn in that order.
 * initData filters the selection manager's item list down to existing video files and maps the
 * launch position onto that filtered list; initView then builds the pager and wires the back,
 * check and bottom confirm controls. Selecting and deselecting go through the
 * AlbumSelectionManager singleton, whose state outlives this screen. Each change or page swipe
 * refreshes the check badge and the confirm button count.
 */
package com.tencent.videolite.android.component.publish.common.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.OnResultManager;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.component.publish.common.view.CommunityBottomSelectView;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.util.DebounceClickListener;
import app.ui.util.FileUtils2;
import app.album.permission.EventReporter;
import album.selection.AlbumSelectionManager;
import app.album.strategy.DelegatingAlbumStrategy;
import n.z.h0.a.v2.report.ReportCenter;

public class SnapshotAlbumVideoPreviewActivity extends CommonActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Intent extra holding an index into the selection manager's full item list, not into
     * mVideoList.
     */
    public static final String KEY_POSITION = "key_position";
    /**
     * Index into mVideoList of the page being shown; it is -1 when the launch position does not
     * point at a kept video.
     */
    public int mCurPos;
    public ArrayList<LocalMediaInfoBean> mVideoList = new ArrayList<>();
    public ImageView mIvBack;
    public TextView mTvCheck;
    public CommunityBottomSelectView mBottomView;
    public SSViewPager viewPager;
    public SimplePagerAdapter mTVPopAdapter;
    public List<Class<? extends Fragment>> mFragmentClassList = new ArrayList<>();

    /**
     * Launches the preview for the item at position; the result is delivered to callback through
     * OnResultManager.
     */
    public static void open(Activity activity, int position, OnResultManager.ActivityResultCallback2 callback) {
        Intent intent = new Intent();
        intent.setClass(activity, SnapshotAlbumVideoPreviewActivity.class);
        intent.putExtra(KEY_POSITION, position);
        new OnResultManager(activity).startActivityForResult2(intent, callback);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snapshot_album_video_preview);
        initData();
        initView();
        reportPageIn();
    }

    private void initData() {
        if (AlbumSelectionManager.getInstance().getItemList().isEmpty()) {
            // finish only schedules the close, so onCreate still goes on to run initView and
            // reportPageIn after this return.
            finish();
            return;
        }

        int position = 0;
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra(KEY_POSITION, 0);
        }

        if (mVideoList.isEmpty()) {
            for (LocalMediaInfoBean localMediaInfoBean : AlbumSelectionManager.getInstance().getItemList()) {
                // Only videos whose file passes the validity check are kept, so mVideoList can be
                // shorter than the item list and its indexes can differ.
                if (localMediaInfoBean.isVideo() && FileUtils2.isValidFile(localMediaInfoBean.mPath)) {
                    mVideoList.add(localMediaInfoBean);
                }
            }
            if (mVideoList.isEmpty()) {
                finish();
                return;
            }
        }

        // Translates the album position into a pager index. With items [photo, videoA, videoB] and
        // position 2, videoB is found at index 1 of mVideoList; an item that was filtered out
        // gives -1.
        LocalMediaInfoBean localMediaInfo = AlbumSelectionManager.getInstance().getItemList().get(position);
        mCurPos = mVideoList.indexOf(localMediaInfo);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_snapshot_album_video_preview_back);
        mTvCheck = findViewById(R.id.tv_snapshot_album_video_preview_check);
        mBottomView = findViewById(R.id.cbs_snapshot_album_video_preview);
        viewPager = findViewById(R.id.viewpager_snapshot_album_video_preview);

        mIvBack.setOnClickListener(new DebounceClickListener(this));
        mTvCheck.setOnClickListener(new DebounceClickListener(this));
        setAdapter();
        setBottomView();
    }

    private void setBottomView() {
        mBottomView.setNextEnable(true);
        mBottomView.setOnInteractListener(new CommunityBottomSelectView.OnInteractListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, confirming selects the current video
                if (AlbumSelectionManager.getInstance().getSelectedList().isEmpty()) {
                    onCheckClick(mTvCheck);
                }
                EventReporter.reportEvent("select_comfirm", "clck", new HashMap<>(), "page_videopreview");
                finish();
            }
        });
    }

    private void setAdapter() {
        mFragmentClassList.clear();
        List<Bundle> fragmentArgs = new ArrayList<>();
        // Fragment classes and argument bundles are built side by side, so index i of both belongs
        // to mVideoList entry i, whose path reaches the fragment as the url argument.
        for (int i = 0; i < mVideoList.size(); i++) {
            mFragmentClassList.add(VideoPreviewFragment.class);
            Bundle args = new Bundle();
            args.putString("url", mVideoList.get(i).getPath());
            fragmentArgs.add(args);
        }

        mTVPopAdapter = new SimplePagerAdapter(this, mFragmentClassList);
        mTVPopAdapter.setArgs(fragmentArgs);
        viewPager.setAdapter(mTVPopAdapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(mCurPos);
        // The page listener is added only after setCurrentItem, so the first page's badge and
        // button text are refreshed directly here rather than through onPageSelected.
        refreshCheckBoxUI(mCurPos);
        refreshNextBtnTxtUI();
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurPos = position;
        refreshCheckBoxUI(position);
        refreshNextBtnTxtUI();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; every click is passed to EventCollector afterwards, whatever its
        // id.
        int id = v.getId();
        if (id == R.id.iv_snapshot_album_video_preview_back) {
            exitPage();
        } else if (id == R.id.tv_snapshot_album_video_preview_check) {
            onCheckClick(v);
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    private void onCheckClick(View v) {
        EventReporter.reportEvent("select_video", "clck", new HashMap<>(), "page_videopreview");
        LocalMediaInfoBean mediaInfoBean;
        // A mCurPos of -1 or one past the end throws here, and in that case the page closes
        // instead of toggling anything.
        try {
            mediaInfoBean = mVideoList.get(mCurPos);
        } catch (Exception e) {
            exitPage();
            return;
        }
        // The new state is the opposite of the current one. Only a selection is checked against
        // DelegatingAlbumStrategy; a deselection is always applied.
        boolean selected = !isSelected(mediaInfoBean);
        if (selected && !DelegatingAlbumStrategy.getInstance().canSelect(mediaInfoBean, AlbumSelectionManager.getInstance().getSelectedList())) {
            return;
        }
        AlbumSelectionManager.getInstance().setSelected(mediaInfoBean, selected);
        refreshCheckBoxUI(mCurPos);
        refreshNextBtnTxtUI();
    }

    private boolean isSelected(LocalMediaInfoBean media) {
        return AlbumSelectionManager.getInstance().getSelectedList().contains(media);
    }

    private int getSelectIdx(LocalMediaInfoBean media) {
        // Looks the video up in the manager's position map; an item with no entry gives -1.
        Integer position = (Integer) AlbumSelectionManager.getInstance().getPositionMap().get(media);
        return position != null ? position : -1;
    }

    private void refreshCheckBoxUI(int position) {
        // Skips the update until the views exist and position is a valid index, which also covers
        // a mCurPos of -1.
        if (Utils.isEmpty(mVideoList) || mTvCheck == null || position < 0 || position >= mVideoList.size()) {
            return;
        }
        LocalMediaInfoBean calTmp = mVideoList.get(position);
        boolean selected = isSelected(calTmp);
        if (selected) {
            int select = getSelectIdx(calTmp);
            // The badge shows the selection number only when it is above zero; a selected item
            // whose map entry is missing or zero is drawn as unselected.
            mTvCheck.setText(select > 0 ? String.valueOf(select) : "");
            mTvCheck.setSelected(select > 0);
        } else {
            mTvCheck.setText("");
            mTvCheck.setSelected(false);
        }
    }

    private void refreshNextBtnTxtUI() {
        ArrayList<LocalMediaInfoBean> arrayList = AlbumSelectionManager.getInstance().getSelectedList();
        // With items selected, the confirm label gains the count in brackets; for example, three
        // selected items give the base label followed by (3).
        if (arrayList.size() == 0) {
            mBottomView.setText("完成");
        } else {
            mBottomView.setText("完成(" + arrayList.size() + ")");
        }
    }

    private void exitPage() {
        finish();
    }

    private void reportPageIn() {
        // Tags this screen as page_videopreview with item_type snapshot_id for reporting.
        ReportCenter.getReportProvider().setPageId(this, "page_videopreview");
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("item_type", "snapshot_id");
        ReportCenter.getReportProvider().setPageParams(this, itemMap);
    }
}
