/*
 * Collects a snapshot post. Media paths arrive as JSON in intents, both at creation and through
 * onNewIntent, and become UploadMediaBean entries in mSelectedPhotos.
 * SnapshotPublishPhotoSelectAdapter shows that same list. The add tile routes to the album with
 * the remaining quota. The delete tile and the clear button open a confirmation dialog and a
 * bottom sheet whose listeners change the list, and checkCurrentSelectNum recomputes the quota,
 * the clear button and the add tile after a change. onResume rechecks phone binding; publish
 * refuses while the bind banner shows, otherwise it builds a video or image editor from the list
 * and enqueues it.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.publish;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvania.yangshipin.app.androidp.R;
import com.pelvania.yangshipin.app.androidp.msnapshot.adapter.SnapshotPublishPhotoSelectAdapter;
import com.pelvania.yangshipin.app.androidp.msnapshot.dialog.SnapshotPublishActivityBottomSheetDialog;
import com.pelvania.yangshipin.app.androidp.msnapshot.dialog.SnapshotPublishPhotoBottomSheetDialog;
import com.pelvania.yangshipin.app.androidp.msnapshot.helper.ItemDragHelperCallback;
import com.pelvania.yangshipin.app.androidp.msnapshot.helper.TagItemDecoration;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basicapi.ui.JHLoadingDialog;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.ui.imgpreview.UploadMediaBean;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.loginimpl.ui.BindCellPhoneActivity;

import java.util.ArrayList;
import java.util.List;

import app.account.PhoneBindChecker;
import app.album.permission.MediaFileUtils;
import app.route2.ActionUtils;
import app.snapshot.SnapPublishManager;
import app.snapshot.draft.AbstractSnapShotEditor;
import app.snapshot.draft.ImageSnapShotEditor;
import app.snapshot.draft.VideoSnapShotEditor;
import app.snapshot.publish.callback.DeletePhotoClickListener;
import app.snapshot.publish.callback.DismissClickListener;
import app.snapshot.publish.callback.PublishPhotoSelectListener;

/**
 * Publish page of a snapshot: title, text, up to 18 photos or one video ("mediaBeanList",
 * "mediaType" 1 video / 2 photos) and the activity it belongs to ("activityId", "activityName").
 * Publishing hands a draft editor to SnapPublishManager, which saves and uploads it.
 */
public class SnapshotPublishActivity extends CommonActivity {
    /**
     * Caps the photo count in readIntent and is also the adapter's maxCount.
     */
    public static final int MAX_SELECT_NUM = 18;
    /**
     * Any other mediaType value is handled as photos.
     */
    public static final int MEDIA_VIDEO = 1;

    public RecyclerView recyclerViewPhotos;
    public SnapshotPublishPhotoSelectAdapter mPhotoAdapter;
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * The adapter is given this same list object, so changes here show after its next notify.
     */
    public List<UploadMediaBean> mSelectedPhotos = new ArrayList<>();
    /**
     * Remaining photo slots, sent to the album as selectCountLimit; for example, 5 chosen photos
     * leave 13.
     */
    public int currentMaxSelectNum = MAX_SELECT_NUM;
    public ImageView img_clear_photos;
    public View bindContainer;
    public EditText mTitle;
    public EditText mContent;
    public TextView mActivityView;
    public JHLoadingDialog mLoadingDialog;
    /**
     * Stays 0 until the first intent carrying media is read.
     */
    public int mMediaType;
    public String mActivityId;
    public String mActivityName;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_snapshot_publish);
        recyclerViewPhotos = findViewById(R.id.snapshot_publish_photos);
        img_clear_photos = findViewById(R.id.snapshot_publish_clear_photos);
        bindContainer = findViewById(R.id.snapshot_publish_bind_container);
        mTitle = findViewById(R.id.snapshot_publish_title);
        mContent = findViewById(R.id.snapshot_publish_content);
        mActivityView = findViewById(R.id.snapshot_publish_activity);

        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemDragHelperCallback());
        touchHelper.attachToRecyclerView(recyclerViewPhotos);
        // Passes mSelectedPhotos itself, so drag reorders in the adapter reorder the list that
        // publish reads.
        mPhotoAdapter = new SnapshotPublishPhotoSelectAdapter(mSelectedPhotos, MAX_SELECT_NUM, touchHelper);
        mPhotoAdapter.setOnItemClickListener(new SnapshotPublishPhotoSelectAdapter.OnItemClickListener() {
            @Override
            public void onAddClick() {
                Action action = new Action();
                // Uses the quota as last computed by checkCurrentSelectNum, so the album cannot
                // return more than fits.
                action.url = ActionUtils.createBaseUrlBuilder("SnapshotAlbumActivity").addParam("buzEnv", 5).addParam("selectCountLimit", currentMaxSelectNum).build();
                ActionUtils.dispatchAction(SnapshotPublishActivity.this, action);
            }

            @Override
            public void onDeleteClick(int position) {
                // Deletion waits for the user to confirm in the dialog.
                confirmDelete(position);
            }
        });
        itemDecoration = new TagItemDecoration(UIHelper.dpToPx(this, 5));
        recyclerViewPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewPhotos.addItemDecoration(itemDecoration);
        recyclerViewPhotos.setAdapter(mPhotoAdapter);

        findViewById(R.id.snapshot_publish_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        findViewById(R.id.snapshot_publish_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        img_clear_photos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets a copy of the list, so its own changes never touch
                // mSelectedPhotos directly; the listener is given this activity.
                SnapshotPublishPhotoBottomSheetDialog dialog = new SnapshotPublishPhotoBottomSheetDialog(new ArrayList<>(mSelectedPhotos));
                dialog.setOnPictureDeleteListener(new PublishPhotoSelectListener(SnapshotPublishActivity.this));
                dialog.show(getSupportFragmentManager(), "SnapshotPublishPhotoBottomSheetDialog");
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        mActivityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current activity id, which is null until one is set.
                SnapshotPublishActivityBottomSheetDialog dialog = SnapshotPublishActivityBottomSheetDialog.newInstance(mActivityId);
                dialog.setOnActivityClickListener(new SnapshotPublishActivityBottomSheetDialog.ActivityChooseListener() {
                    @Override
                    public void onActivityChosen(String activityId, String activityName) {
                        setActivity(activityId, activityName);
                    }
                });
                dialog.show(getSupportFragmentManager(), "SnapshotPublishActivityBottomSheetDialog");
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        bindContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SnapshotPublishActivity.this, BindCellPhoneActivity.class));
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // Runs last because readIntent calls mPhotoAdapter.noticeData, which needs the adapter
        // built above.
        readIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent() calls see this pick rather than the launch
        // intent.
        setIntent(intent);
        readIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so coming back from the bind page can hide the banner.
        checkBindPhone();
    }

    /** Adds the media of the launch (or of a later pick, the page being single-instance). */
    public void readIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String activityId = intent.getStringExtra("activityId");
        // An intent without an id keeps the activity already chosen.
        if (!TextUtils.isEmpty(activityId)) {
            setActivity(activityId, intent.getStringExtra("activityName"));
        }
        String list = intent.getStringExtra("mediaBeanList");
        if (TextUtils.isEmpty(list)) {
            return;
        }
        List<String> paths;
        try {
            // Malformed JSON is ignored and leaves the current selection unchanged.
            paths = new Gson().fromJson(list, new TypeToken<List<String>>() {}.getType());
        } catch (Exception e) {
            return;
        }
        if (paths == null || paths.isEmpty()) {
            return;
        }
        int mediaType = 2;
        try {
            // A missing extra makes parseInt throw, as does a non-numeric value; either way the
            // type stays 2 (photos).
            mediaType = Integer.parseInt(intent.getStringExtra("mediaType"));
        } catch (Exception ignored) {
        }
        // A video replaces everything; photos are added to the photos already chosen.
        if (mediaType == MEDIA_VIDEO || mMediaType == MEDIA_VIDEO) {
            // The second test covers photos arriving after a video: the video is dropped, so the
            // list never mixes types.
            mSelectedPhotos.clear();
        }
        mMediaType = mediaType;
        for (String path : paths) {
            // The cap counts media already chosen. With 16 photos and 5 new paths, only 2 are
            // added; a video keeps only its first path.
            if (mSelectedPhotos.size() >= (mediaType == MEDIA_VIDEO ? 1 : MAX_SELECT_NUM)) {
                break;
            }
            UploadMediaBean bean = new UploadMediaBean();
            // For a video, path holds the extracted thumbnail and url holds the video file;
            // publish reads them back this way.
            bean.path = mediaType == MEDIA_VIDEO ? MediaFileUtils.extractThumbnail(path) : path;
            bean.url = path;
            bean.mediaType = mediaType;
            mSelectedPhotos.add(bean);
        }
        mPhotoAdapter.noticeData(mSelectedPhotos);
        // Recomputes the quota, clear button and add tile for the new list.
        checkCurrentSelectNum();
    }

    public void setActivity(String activityId, String activityName) {
        mActivityId = activityId;
        mActivityName = activityName;
        // With no name, the placeholder label is shown; otherwise the name is prefixed with '#'.
        mActivityView.setText(TextUtils.isEmpty(activityName) ? "选择活动" : "#" + activityName);
    }

    public void confirmDelete(int position) {
        new CommonDialog.Builder(this)
                .setMessage("确定删除吗？")
                .setButton(DialogInterface.BUTTON_POSITIVE, "删除", new DeletePhotoClickListener(this, position))
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DismissClickListener(this))
                .show();
    }

    public void checkCurrentSelectNum() {
        // readIntent never adds past 18, so this is never negative; 18 photos give 0, which hides
        // the add tile.
        currentMaxSelectNum = MAX_SELECT_NUM - mSelectedPhotos.size();
        // The clear button appears only for two or more photos, never for a video.
        UIHelper.setViewVisibility(img_clear_photos, mMediaType != MEDIA_VIDEO && mSelectedPhotos.size() >= 2 ? View.VISIBLE : View.GONE);
        // The add tile is hidden for a video or once no photo slots remain.
        setNeedAddButton(mMediaType != MEDIA_VIDEO && currentMaxSelectNum > 0);
    }

    public void setNeedAddButton(boolean needAddButton) {
        mPhotoAdapter.setNeedAddButton(needAddButton);
    }

    public void checkBindPhone() {
        PhoneBindChecker.checkPhoneBound(new PhoneBindChecker.BindResultCallback() {
            @Override
            public void onResult(final int errorCode, final boolean bind) {
                // The result is posted through HandlerUtils before the banner is touched. A
                // nonzero errorCode leaves the banner as it was.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (errorCode == 0 && bindContainer != null) {
                            bindContainer.setVisibility(bind ? View.GONE : View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    public void publish() {
        String title = mTitle.getText().toString();
        String content = mContent.getText().toString();
        if (mSelectedPhotos.isEmpty()) {
            ToastHelper.showShortToast(this, "请添加图片或视频");
            return;
        }
        // The banner's visibility is the only bound state kept here: it reflects the last
        // successful checkBindPhone, and before any result it keeps its layout value.
        if (bindContainer.getVisibility() == View.VISIBLE) {
            ToastHelper.showShortToast(this, "依据相关规定，发帖前请先绑定手机号");
            return;
        }
        AbstractSnapShotEditor editor;
        // A video post uses only the first entry: url is the file and path is its thumbnail, used
        // as the cover.
        if (mMediaType == MEDIA_VIDEO) {
            VideoSnapShotEditor videoEditor = new VideoSnapShotEditor();
            UploadMediaBean video = mSelectedPhotos.get(0);
            videoEditor.setVideo3(video.url);
            videoEditor.setVideoCover(video.path);
            editor = videoEditor;
        } else {
            ImageSnapShotEditor imageEditor = new ImageSnapShotEditor();
            ArrayList<String> images = new ArrayList<>();
            for (UploadMediaBean bean : mSelectedPhotos) {
                // Images are taken from url, which holds the original file path for photos.
                images.add(bean.url);
            }
            imageEditor.setImageList(images);
            editor = imageEditor;
        }
        editor.setTitle(title);
        editor.setContent(content);
        editor.setActId(mActivityId);
        // isValid is the editor's own check; on failure a toast is shown and the page stays open.
        if (!editor.isValid()) {
            ToastHelper.showShortToast(this, "有文件被删除，请检查");
            return;
        }
        loadingShow();
        // Finishing is posted right after enqueueing, so the page closes without waiting for the
        // upload; SnapPublishManager carries the job on.
        SnapPublishManager.getInstance().enqueueJob(editor);
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                loadingDismiss();
                finish();
            }
        });
    }

    public void loadingShow() {
        // Created once on first use and reused for later publishes.
        if (mLoadingDialog == null) {
            mLoadingDialog = new JHLoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    public void loadingDismiss() {
        // Dismisses only a dialog that exists and is showing, so calling this without a prior
        // loadingShow does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
