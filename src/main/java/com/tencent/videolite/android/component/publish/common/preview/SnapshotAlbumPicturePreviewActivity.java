/*
 * Full-screen preview of the image items from the shared album selection, where the user pages
 * through pictures, ticks or unticks them, crops one, or finishes with the current selection.
 * Every method first asks PatchRedirectCenter for a redirector; when one is returned, the call
 * goes to it and the body below is skipped. onCreate builds mPicList from AlbumSelectionManager,
 * sets up the pager, and registers on EventBus. Page changes, check clicks and crop results all
 * end by calling refreshCheckBoxUI and refreshNextBtnTxtUI, so the check mark and the bottom bar
 * follow the AlbumSelectionManager singleton. Cropping launches IMGPhotoCutActivity and receives
 * its result as a PhotoCutEvent.
 */
package com.tencent.videolite.android.component.publish.common.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.OnResultManager;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.ui.imgpreview.MultiTouchViewPager;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.component.publish.common.view.SnapshotPhotoBottomSelectEditView;
import com.tencent.videolite.android.cutvideo.CutVideoExternalStorageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import album.selection.AlbumSelectionManager;
import app.album.strategy.DelegatingAlbumStrategy;
import app.album.permission.EventReporter;
import app.album.permission.MediaPreviewLauncher;
import app.album.permission.ToastUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DebounceClickListener;
import app.ui.util.FileUtils2;

import com.tencent.videolite.android.component.publish.common.preview.PhotoCutEvent;
import me.kareluo.imaging.core.IMGImage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds no selection state of its own: whether an item is selected, and its number, are always
 * read back from AlbumSelectionManager.
 */
public class SnapshotAlbumPicturePreviewActivity extends CommonActivity implements View.OnClickListener {
    /**
     * Intent extra holding an index into AlbumSelectionManager's full item list, not into
     * mPicList.
     */
    public static final String  KEY_POSITION = "key_position";
    /**
     * Index into mPicList of the page on screen; set by initData and onPageSelected and read by
     * every action on the current picture.
     */
    public              int     mCurPos;
    public              TextView mTvCheck;
    /**
     * Image-only subset of the selection manager's items, filled once in initData and shared with
     * the pager adapter.
     */
    public ArrayList<LocalMediaInfoBean> mPicList;
    /**
     * Output path from the most recent successful crop event.
     */
    public              String            editPath;
    public              MultiTouchViewPager viewPager;
    public              Group mInteractViewGroup;
    public              SnapshotPhotoBottomSelectEditView mBottomView;
    public              SnapshotAlbumPicturePreviewPagerAdapter adapter;
    /**
     * Static, so the crop screen can read the IMGImage of the picture being edited; it is set just
     * before that screen starts.
     */
    public static IMGImage mImgView;

    public SnapshotAlbumPicturePreviewActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mPicList = new ArrayList<>();
        editPath = "";
    }

    /**
     * Starts the preview through OnResultManager, so activityResultCallback receives this screen's
     * result instead of the caller overriding onActivityResult.
     */
    public static void open(Activity activity, int posInList, OnResultManager.ActivityResultCallback2 activityResultCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, activity, posInList, activityResultCallback);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, SnapshotAlbumPicturePreviewActivity.class);
        intent.putExtra(KEY_POSITION, posInList);
        OnResultManager rm = new OnResultManager(activity);
        rm.startActivityForResult2(intent, activityResultCallback);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        // The order matters: initData must fill mPicList and mCurPos before initView hands them to
        // the adapter and pager.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snapshot_album_picture_preview);
        initData();
        initView();
        // Registered here and unregistered in onDestroy, so getEditPhotoEvent only receives crop
        // results while this screen exists.
        EventBus.getDefault().register(this);
        reportPageIn();
    }

    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // With no items there is nothing to preview, so the screen closes at once.
        if (AlbumSelectionManager.getInstance().getItemList().isEmpty()) {
            finish();
            return;
        }
        Intent intent = getIntent();
        int pos = 0;
        if (intent != null) {
            pos = intent.getIntExtra(KEY_POSITION, 0);
        }
        // mPicList is built only while empty, which keeps only items that are images and whose
        // mPath passes FileUtils2.isValidPath.
        if (mPicList.isEmpty()) {
            for (LocalMediaInfoBean source : AlbumSelectionManager.getInstance().getItemList()) {
                if (source.isImage()
                        && FileUtils2.isValidPath(source.mPath)) {
                    mPicList.add(source);
                }
            }
            if (mPicList.isEmpty()) {
                finish();
                return;
            }
        }
        // pos counts the full item list, so it is mapped to the filtered list through the bean
        // itself: with items [video, imgA, imgB] and pos 2, source is imgB and mCurPos becomes 1.
        LocalMediaInfoBean source = AlbumSelectionManager.getInstance().getItemList().get(pos);
        mCurPos = mPicList.indexOf(source);
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        mTvCheck = findViewById(R.id.mTvCheck);
        mBottomView = findViewById(R.id.mBottomView);
        mInteractViewGroup = findViewById(R.id.mInteractViewGroup);

        viewPager = findViewById(R.id.viewpager);
        // The adapter gets the same mPicList reference, so paging and the activity index the same
        // list.
        adapter = new SnapshotAlbumPicturePreviewPagerAdapter(this, viewPager, mPicList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8298, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, SnapshotAlbumPicturePreviewActivity.this);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8298, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, position, positionOffset, positionOffsetPixels);
                    return;
                }
            }

            @Override
            public void onPageSelected(int pos) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8298, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, pos);
                    return;
                }
                // Keeps mCurPos in step with the pager before the check mark and bottom bar are
                // redrawn for the new page.
                mCurPos = pos;
                refreshCheckBoxUI(mCurPos);
                refreshNextBtnTxtUI();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8298, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, i);
                    return;
                }
            }

        });
        viewPager.setCurrentItem(mCurPos);
        // ViewPager does not call onPageSelected when the requested item is already the current
        // one, which is the case for 0, so the first refresh is done here.
        if (mCurPos == 0) {
            refreshCheckBoxUI(mCurPos);
            refreshNextBtnTxtUI();
        }
        // Both views route through this activity's onClick, wrapped in DebounceClickListener.
        findViewById(R.id.imgClose).setOnClickListener(new DebounceClickListener(this));
        mTvCheck.setOnClickListener(new DebounceClickListener(this));

        // The next button starts enabled; only the edit button is toggled later, by
        // refreshNextBtnTxtUI.
        mBottomView.setNextEnable(true);
        mBottomView.setOnInteractListener(new SnapshotPhotoBottomSelectEditView.OnInteractListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8299, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, SnapshotAlbumPicturePreviewActivity.this);
                }
            }

            @Override
            public void onEditClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8299, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, view);
                    return;
                }
                EventReporter.reportEvent("selecte_pic_edit", "clck", new HashMap<String, Object>(), "page_picpreview");
                LocalMediaInfoBean localMediaInfoBean;
                try {
                    // An mCurPos outside mPicList makes get throw, and then the screen closes
                    // rather than crashing.
                    localMediaInfoBean = mPicList.get(mCurPos);
                } catch (Exception e) {
                    exitPage();
                    return;
                }
                // The crop result is written to the default cut image path from
                // CutVideoExternalStorageUtil, whichever source is used.
                String picPath = CutVideoExternalStorageUtil.getDefaultCutImagePath();
                Intent intent = new Intent(SnapshotAlbumPicturePreviewActivity.this, IMGPhotoCutActivity.class);
                // Handed over through the static field before startActivity, so the crop screen
                // can read it as it starts.
                mImgView = localMediaInfoBean.imgImage;
                if (!TextUtils.isEmpty(localMediaInfoBean.getmPrePath())) { //已经编辑过，从编辑前的原图重新裁切
                    intent.putExtra("IMAGE_PATH", localMediaInfoBean.getmPrePath());
                    intent.putExtra("IMAGE_SAVE_PATH", picPath);
                } else {
                    intent.putExtra("IMAGE_PATH", localMediaInfoBean.getPath());
                    intent.putExtra("IMAGE_SAVE_PATH", picPath);
                }
                startActivity(intent);
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8299, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // When nothing is selected, the picture on screen is ticked through the same path
                // as the check box, so the canSelect limit still applies.
                if (AlbumSelectionManager.getInstance().getSelectedList().isEmpty()) {
                    onCheckClick(mTvCheck);
                }
                LocalMediaInfoBean bean = mPicList.get(mCurPos);
                // A non-empty prePath marks an edited picture, whose new file at getPath is
                // announced through notifyFileAdded.
                if (bean != null && !TextUtils.isEmpty(bean.getmPrePath())) {
                    CutVideoExternalStorageUtil.notifyFileAdded(bean.getPath(), "");
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("selected_num", AlbumSelectionManager.getInstance().getSelectedList().size());
                params.put("total_duration", "");
                params.put("type", "pics");
                EventReporter.reportEvent("select_complete", "clck", params, "page_picpreview");
                // Passes the live selected list from AlbumSelectionManager along with the fixed
                // mode value 2 and the target name.
                MediaPreviewLauncher.openPreview(SnapshotAlbumPicturePreviewActivity.this, 2, AlbumSelectionManager.getInstance().getSelectedList(), "SnapshotPublishActivity");
            }
        });
    }

    /**
     * Shows or hides the whole group of overlay controls at once; called from outside this class,
     * since nothing here calls it.
     */
    public void toggleInteractPanelVisibility() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        if (mInteractViewGroup.getVisibility() == View.VISIBLE) {
            mInteractViewGroup.setVisibility(View.GONE);
        } else {
            mInteractViewGroup.setVisibility(View.VISIBLE);
        }
    }

    private void exitPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, v);
            return;
        }
        int id = v.getId();
        if (id == R.id.imgClose) {
            exitPage();
        } else if (id == R.id.mTvCheck) {
            EventReporter.reportEvent("select_video", "clck", new HashMap<String, Object>(), "page_picpreview");
            onCheckClick(v);
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Toggles the current picture's selection. Only selecting is checked against
     * DelegatingAlbumStrategy.canSelect; unselecting is always allowed.
     */
    private void onCheckClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, v);
            return;
        }
        LocalMediaInfoBean bean;
        try {
            bean = mPicList.get(mCurPos);
        } catch (Exception e) {
            exitPage();
            return;
        }
        boolean nextSelect = !isSelected(bean);
        if (nextSelect) {
            boolean canSelect = DelegatingAlbumStrategy.getInstance().canSelect(bean, AlbumSelectionManager.getInstance().getSelectedList());
            if (!canSelect) {
                // Refused selection returns before any change, so neither the selection manager
                // nor the UI changes.
                return;
            }
        }
        AlbumSelectionManager.getInstance().setSelected(bean, nextSelect);

        refreshCheckBoxUI(mCurPos);
        refreshNextBtnTxtUI();
    }

    /**
     * Membership is decided by the selected list's contains, that is, by the bean's equals.
     */
    private boolean isSelected(LocalMediaInfoBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this, bean);
        }
        return AlbumSelectionManager.getInstance()
                .getSelectedList().contains(bean);
    }

    /**
     * Reads the picture's number from the manager's position map, returning -1 when the bean has
     * no entry.
     */
    private int getSelectIdx(LocalMediaInfoBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this, bean);
        }
        Integer num = (Integer) AlbumSelectionManager.getInstance().getPositionMap().get(bean);
        return num != null ? num.intValue() : -1;
    }

    /**
     * Shows the number of the picture at pos as the check mark text: a selected picture with
     * number 3 shows "3" and looks checked; a number of 0 or -1 shows a blank, unchecked mark even
     * when selected.
     */
    private void refreshCheckBoxUI(int pos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, pos);
            return;
        }
        // Returns early before findViewById has run or when the list is empty, so get(pos) is not
        // reached on an empty list.
        if (Utils.isEmpty(mPicList) || mTvCheck == null) {
            return;
        }
        LocalMediaInfoBean bean = mPicList.get(pos);
        boolean selected = isSelected(bean);
        if (selected) {
            int idx = getSelectIdx(bean);
            mTvCheck.setText(idx > 0 ? String.valueOf(idx) : "");
            mTvCheck.setSelected(idx > 0);
        } else {
            mTvCheck.setText("");
            mTvCheck.setSelected(false);
        }
    }

    /**
     * Labels the bottom button with the selected count, e.g. 2 selected gives "完成(2)". Once the
     * count reaches the strategy's maximum, editing stays enabled only if the picture on screen is
     * one of the selected.
     */
    private void refreshNextBtnTxtUI() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        ArrayList<LocalMediaInfoBean> list = AlbumSelectionManager.getInstance().getSelectedList();
        if (list.size() == 0) {
            mBottomView.setText("完成");
        } else {
            mBottomView.setText("完成(" + list.size() + ")");
        }
        if (list.size() >= DelegatingAlbumStrategy.getInstance().getMaxSelectCount()) {
            // Reads the check state just set by refreshCheckBoxUI, so that method must run first,
            // as every caller here does.
            if (mTvCheck.isSelected()) {
                mBottomView.setEditEnable(true);
            } else {
                mBottomView.setEditEnable(false);
            }
        } else {
            mBottomView.setEditEnable(true);
        }
    }

    private void reportPageIn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Tags this activity as "page_picpreview", the same page name that the click events above
        // use.
        ReportCenter.getReportProvider().setPageId(this, "page_picpreview");
        Map<String, String> pageParams = new HashMap<>();
        pageParams.put("item_type", "snapshot_id");
        ReportCenter.getReportProvider().setPageParams(this, pageParams);
    }

    //更新预览页面的图片
    private void updateCurrentData(String s, IMGImage imgImage) {
        // Applies a crop result to the current picture, keeping the path before editing so a later
        // crop starts from it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, s, imgImage);
            return;
        }
        LocalMediaInfoBean bean;
        try {
            bean = mPicList.get(mCurPos);
        } catch (Exception e) {
            return;
        }

        bean.setmPrePath(bean.mPath);//之前path保存到prePath
        bean.setPath(s);//编辑后的path存放到path路径下
        bean.imgImage = imgImage;
        // An edited picture always ends up selected, even if it was not selected before the crop.
        AlbumSelectionManager.getInstance().setSelected(bean, true);
        // A fresh adapter makes the pager reload pages so the edited image shows; it resets the
        // position, so mCurPos is selected again.
        adapter = new SnapshotAlbumPicturePreviewPagerAdapter(this, viewPager, mPicList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(mCurPos);
        refreshCheckBoxUI(mCurPos);
        refreshNextBtnTxtUI();
    }

    @Subscribe
    public void getEditPhotoEvent(PhotoCutEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, event);
            return;
        }
        if (event != null && !TextUtils.isEmpty(event.getPath())) {
            editPath = event.getPath();
            updateCurrentData(editPath, event.getImage());
        } else {
            ToastUtils.showTextToast(this, "裁剪失败");
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8300, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        // Unregisters before the superclass tears down, so no crop event reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
