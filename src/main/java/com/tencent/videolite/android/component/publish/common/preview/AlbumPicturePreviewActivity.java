/*
 * Full-screen pager that previews the picture entries of the shared album item list and lets the
 * user pick or unpick them. onCreate first filters the item list down to images whose file exists
 * and maps the start position into that filtered list, then builds the pager, then registers on
 * the default EventBus to receive the publish target. Paging, the check button and the bottom
 * button all read or change the selection held by AlbumSelectionManager. Each change refreshes the
 * check badge and the count on the bottom button.
 */
package com.tencent.videolite.android.component.publish.common.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.OnResultManager;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.ui.imgpreview.MultiTouchViewPager;
import com.tencent.videolite.android.component.player.liveplayer.event.TargetPublishEvent;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.component.publish.common.view.CommunityBottomSelectView;

import java.util.ArrayList;
import java.util.HashMap;

import album.selection.AlbumSelectionManager;
import app.album.permission.MediaPreviewLauncher;
import app.album.strategy.DelegatingAlbumStrategy;
import app.ui.util.DebounceClickListener;
import app.ui.util.FileUtils2;
import app.album.permission.EventReporter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlbumPicturePreviewActivity extends CommonActivity implements View.OnClickListener {

    /**
     * Intent extra holding an index into the full album item list, not into the filtered picture
     * list.
     */
    public static final String KEY_POSITION = "key_position";

    /**
     * Index into mPicList of the page being shown.
     */
    public int mCurPos;
    public TextView mTvCheck;
    public CommunityBottomSelectView mBottomView;
    public Group mInteractViewGroup;
    /**
     * Existing image files taken from the album item list, in the same order; filled once, in
     * initData.
     */
    public ArrayList<LocalMediaInfoBean> mPicList;
    /**
     * Set by the sticky TargetPublishEvent; if none has arrived, the confirm click falls back to
     * "PublishActivity".
     */
    public String target;

    public AlbumPicturePreviewActivity() {
        mPicList = new ArrayList<>();
    }

    /**
     * Starts this page through OnResultManager so that resultCallback2 receives the result; curPos
     * must be a valid index into the album item list.
     */
    public static void open(Activity activity, int curPos, OnResultManager.ActivityResultCallback2 resultCallback2) {
        Intent intent = new Intent();
        intent.setClass(activity, AlbumPicturePreviewActivity.class);
        intent.putExtra(KEY_POSITION, curPos);
        new OnResultManager(activity).startActivityForResult2(intent, resultCallback2);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initData must run before initView because the adapter and the first setCurrentItem use
        // mPicList and mCurPos.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_picture_preview);
        initData();
        initView();
        // Registering is the last step, so a sticky event is delivered only once the views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // With no items there is nothing to preview, so the page closes.
        if (AlbumSelectionManager.getInstance().getItemList().isEmpty()) {
            finish();
            return;
        }
        int curPos = 0;
        Intent intent = getIntent();
        if (intent != null) {
            curPos = intent.getIntExtra(KEY_POSITION, 0);
        }
        if (mPicList.isEmpty()) {
            for (LocalMediaInfoBean infoBean : AlbumSelectionManager.getInstance().getItemList()) {
                // Example: for the items [video, A, B with its file deleted, C], mPicList becomes
                // [A, C].
                if (infoBean.isImage() && FileUtils2.isFileExists(infoBean.mPath)) {
                    mPicList.add(infoBean);
                }
            }
            if (mPicList.isEmpty()) {
                finish();
                return;
            }
        }
        // The position is converted into mPicList terms: with the example above, curPos 3 (C)
        // gives mCurPos 1.
        LocalMediaInfoBean selectVideo = AlbumSelectionManager.getInstance().getItemList().get(curPos);
        mCurPos = mPicList.indexOf(selectVideo);
    }

    private void initView() {
        mTvCheck = findViewById(R.id.mTvCheck);
        mBottomView = findViewById(R.id.mBottomView);
        mInteractViewGroup = findViewById(R.id.mInteractViewGroup);
        MultiTouchViewPager viewPager = findViewById(R.id.viewpager);
        AlbumPicturePreviewPagerAdapter pagerAdapter = new AlbumPicturePreviewPagerAdapter(this, viewPager, mPicList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurPos = position;
                refreshCheckBoxUI(mCurPos);
                refreshNextBtnTxtUI();
            }
        });
        viewPager.setCurrentItem(mCurPos);
        // Selecting page 0 does not change the pager's current item, so onPageSelected does not
        // fire and the UI must be refreshed here.
        if (mCurPos == 0) { //初始位置初始化checkbox UI
            refreshCheckBoxUI(mCurPos);
            refreshNextBtnTxtUI();
        }

        findViewById(R.id.imgClose).setOnClickListener(new DebounceClickListener(this));
        mTvCheck.setOnClickListener(new DebounceClickListener(this));
        // The button stays enabled even with nothing selected, because its click then selects the
        // shown picture itself.
        mBottomView.setNextEnable(true);
        mBottomView.setOnInteractListener(new CommunityBottomSelectView.OnInteractListener() {
            @Override
            public void onClick(View v) {
                // nothing selected yet: select the picture currently shown
                if (AlbumSelectionManager.getInstance().getSelectedList().isEmpty()) {
                    onCheckClick(mTvCheck);
                }
                HashMap<String, Object> eventParams = new HashMap<>();
                eventParams.put("selected_num", AlbumSelectionManager.getInstance().getSelectedList().size());
                eventParams.put("total_duration", "");
                eventParams.put("type", "pics");
                EventReporter.reportEvent("select_comfirm", "clck", eventParams, "page_picpreview");
                // No TargetPublishEvent has been received, so the default target is used.
                if (target == null) {
                    target = "PublishActivity";
                }
                MediaPreviewLauncher.openPreview(AlbumPicturePreviewActivity.this, 2, AlbumSelectionManager.getInstance().getSelectedList(), target);
            }
        });
    }

    private void exitPage() {
        finish();
    }

    /**
     * The badge shows the picture's order in the selection, taken from the position map. For
     * example, a mapped value of 2 shows "2" as selected, while a missing entry (-1) or a value of
     * 0 or less shows blank and unselected.
     */
    private void refreshCheckBoxUI(int pos) {
        // This guard covers an empty list, which can reach here when initData has called finish().
        if (Utils.isEmpty(mPicList) || mTvCheck == null) {
            return;
        }
        LocalMediaInfoBean localMediaInfoBean = mPicList.get(pos);
        boolean isSelected = isSelected(localMediaInfoBean);
        if (isSelected) {
            int idx = getSelectIdx(localMediaInfoBean);
            mTvCheck.setText(idx > 0 ? String.valueOf(idx) : "");
            mTvCheck.setSelected(idx > 0);
        } else {
            mTvCheck.setText("");
            mTvCheck.setSelected(false);
        }
    }

    /**
     * The label carries the selection count, for example "完成(3)" when three items are selected.
     */
    private void refreshNextBtnTxtUI() {
        ArrayList<LocalMediaInfoBean> selectedList = AlbumSelectionManager.getInstance().getSelectedList();
        if (selectedList.size() == 0) {
            mBottomView.setText("完成");
        } else {
            mBottomView.setText("完成(" + selectedList.size() + ")");
        }
    }

    private boolean isSelected(LocalMediaInfoBean bean) {
        return AlbumSelectionManager.getInstance().getSelectedList().contains(bean);
    }

    private int getSelectIdx(LocalMediaInfoBean bean) {
        Integer pos = AlbumSelectionManager.getInstance().getPositionMap().get(bean);
        // Returns -1 when the bean has no entry in the position map.
        return pos != null ? pos : -1;
    }

    public void toggleInteractPanelVisibility() {
        if (mInteractViewGroup.getVisibility() == View.VISIBLE) {
            mInteractViewGroup.setVisibility(View.GONE);
        } else {
            mInteractViewGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgClose) {
            exitPage();
        } else if (id == R.id.mTvCheck) {
            onCheckClick(v);
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Toggles the shown picture's selection. Unselecting always goes through, but selecting needs
     * DelegatingAlbumStrategy.canSelect to accept the picture against the current selection.
     */
    private void onCheckClick(View v) {
        LocalMediaInfoBean mediaInfoBean;
        try {
            mediaInfoBean = mPicList.get(mCurPos);
        } catch (Exception e) {
            exitPage();
            return;
        }

        boolean isSelectedNew = !isSelected(mediaInfoBean);
        boolean isValid = DelegatingAlbumStrategy.getInstance()
                .canSelect(mediaInfoBean, AlbumSelectionManager.getInstance().getSelectedList());
        // Example: if the picture is already selected, isSelectedNew is false and it is unselected
        // whatever canSelect returns.
        if (!isSelectedNew || isValid) {
            AlbumSelectionManager.getInstance().setSelected(mediaInfoBean, isSelectedNew);
            refreshCheckBoxUI(mCurPos);
            refreshNextBtnTxtUI();
        }
    }

    /**
     * Because the subscription is sticky, a target posted before this page registered is still
     * delivered at registration.
     */
    @Subscribe(sticky = true)
    public void onTargetPublishEvent(TargetPublishEvent event) {
        target = event.getTargetPublish();
    }
}
