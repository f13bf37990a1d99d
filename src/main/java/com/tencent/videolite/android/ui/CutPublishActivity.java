/*
 * Drives a publish screen where the user writes text, attaches either images or one video,
 * optionally picks a circle, and saves the post as a draft that starts uploading. onCreate must
 * run getDataFromIntent, initData and setClick in that order: the first fills circleId and the
 * media paths, the second turns them into items and creates the adapter, and the third attaches
 * listeners to that adapter. mImageList is shared with PhotoSelectAdapter and changes in four
 * places: album results in onNewIntent, preview and cover results in onActivityResult, and item
 * deletion. After each change upDataTextUI re-evaluates the publish button. runInsertDbData turns
 * the final state into a CommunityDraft plus an UploadRecord, saves the draft, hands the upload to
 * an IO thread, and then finishes the activity.
 */
package com.tencent.videolite.android.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.pelvania.yangshipin.app.androidp.gpai.SelectCoverActivity;
import com.example.hippy.R;
import com.google.gson.Gson;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.bean.PublishTagListBean;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PublishPreviewActivity;
import com.tencent.videolite.android.business.framework.ui.imgpreview.UploadMediaBean;
import com.tencent.videolite.android.channel.helper.ItemDragHelperCallback;
import com.tencent.videolite.android.channel.helper.TagItemDecoration;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.event.BindCellPhoneSuccessEvent;
import com.tencent.videolite.android.datamodel.model.CommPublisherInputParam;
import com.tencent.videolite.android.datamodel.model.CutVideoPublishBean;
import com.tencent.videolite.android.join.JoinStateBean;
import com.tencent.videolite.android.loginimpl.ui.BindCellPhoneActivity;
import com.tencent.videolite.android.ui.adapter.PhotoSelectAdapter;
import com.tencent.videolite.android.ui.dialog.CircleForwardBottomDialog;
import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.account.AccountManager;
import app.account.PhoneBindChecker;
import app.circle.base.CircleDraftCache;
import app.circle.popup.PublishTagFormatter;
import app.circle.popup.UploadMediaManager;
import app.config.flags.KvConfig;
import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import app.ai.digest.markdown.PageIdProvider;
import app.common.AppInitializer;
import app.gesture.TextUtil;
import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;
import app.material.ShaderHolder;
import app.album.permission.MediaFileUtils;
import app.album.permission.VideoSizeUtils;
import app.route.SchemeRouter;
import app.comment2.PermissionHelper;
import join.cache.JoinCacheBean;
import join.cache.JoinManager;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布页面
 */
public class CutPublishActivity extends BasePublishActivity {
    public static final String TAG = "CutPublishActivity";
    /**
     * 圈子左边小图标
     */
    public ImageView circleLeft;
    /**
     * 圈子右边小图标
     */
    public ImageView circleRight;
    /**
     * 取消
     */
    public TextView mTitleCancel;
    /**
     * 标题
     */
    public TextView mHeadTitle;
    /**
     * 发布按钮
     */
    public TextView mTitlePublish;
    /**
     * 显示图片
     */
    public RecyclerView mRecycler;
    /**
     * 显示发布的圈子
     */
    public TextView mCircleBelong;
    /**
     * 未绑定手机号 view
     */
    public ViewGroup mBindPhone;
    /**
     * Character counter. It stays hidden below 400 characters, shows the remaining count from 400
     * to 500, and shows a red negative overflow above 500.
     */
    public TextView mEditTextSize;
    /**
     * Drag tip row. It is shown at most once, guarded by KvConfig.publishEditTip, when two or more
     * images arrive. Dragging, the close icon, growing text or dropping below two items hides it.
     */
    public LinearLayout llEditTip;
    public ImageView ivClose;
    /**
     * 展示图片或视频的条目
     */
    public PhotoSelectAdapter adapter;
    /**
     * 已选择的图片或视频
     */
    public List<UploadMediaBean> mImageList = new ArrayList<>();
    /**
     * How many more images the album may return, always 9 minus the current list size. It is
     * passed to AlbumActivity as selectCountLimit. Example: with 4 images selected, limit is 5.
     */
    public int limit = 9;
    /**
     * Maximum item count passed to the PhotoSelectAdapter constructor.
     */
    public static final int NINE = 9;
    /**
     * Created by showSoftInputFromWindow to delay showing the keyboard. It is cancelled in
     * onDestroy.
     */
    public Timer timer;
    /**
     * 圈子描述处理布局
     */
    public LinearLayout circleDes;
    /**
     * Holds PHOTO_VIDEO or PHOTO_IMAGE. Note the numbering is the reverse of the adapter and bean
     * mediaType values, where 1 means image and 2 means video. It picks the draft type and decides
     * whether runInsertDbData appends the extra video upload task.
     */
    public int currentMediaType;
    /**
     * Aspect value for the video item: 1.0 when square, width/height when landscape, and a fixed
     * 0.5 when portrait. It is reused for a chosen cover and stored in the draft as key3.
     */
    public float currentRatio;
    public static final int PHOTO_VIDEO = 1;
    public static final int PHOTO_IMAGE = 2;
    /**
     * 条目间距
     */
    public TagItemDecoration spaceItemDecoration;
    /**
     * 提示
     */
    public TextView tvPublishTip;
    /**
     * 图片地址
     */
    public String mImageUrl;
    /**
     * Cover index returned by SelectCoverActivity. It is sent back on the next cover pick and
     * reset to 0 whenever an item is deleted.
     */
    public int mCoverPosition;
    /**
     * 视频地址
     */
    public String mSavePath;
    public String circleName;
    /**
     * Fallback circle id used when no circle is given or the user clears the selection. A circle
     * equal to this id is not auto-joined on publish.
     */
    public String defaultCircleId;
    public String mNeedKvData;

    /**
     * Kept so that tapping the circle row while the sheet is already showing does not open a
     * second one.
     */
    public CircleForwardBottomDialog dialog;

    @Override
    public int getLayout() {
        return com.pelvania.yangshipin.app.androidp.R.layout.activity_publish;
    }

    /**
     * Binds this screen's own views after the base class has set up its views. mContent and
     * llTopic, which are used throughout, are inherited.
     */
    @Override
    public void initView() {
        super.initView();
        mTitleCancel = findViewById(com.pelvania.yangshipin.app.androidp.R.id.rl_title_cancel);
        mHeadTitle = findViewById(com.pelvania.yangshipin.app.androidp.R.id.rl_title_des);
        mTitlePublish = findViewById(com.pelvania.yangshipin.app.androidp.R.id.rl_title_publish);

        mRecycler = findViewById(com.pelvania.yangshipin.app.androidp.R.id.recycler_photo);

        mCircleBelong = findViewById(R.id.circle_des);
        mBindPhone = findViewById(com.pelvania.yangshipin.app.androidp.R.id.attach_phone_wrap);
        mEditTextSize = findViewById(com.pelvania.yangshipin.app.androidp.R.id.edit_text_size);
        llEditTip = findViewById(com.pelvania.yangshipin.app.androidp.R.id.ll_edit_tip);
        ivClose = findViewById(com.pelvania.yangshipin.app.androidp.R.id.iv_edit_tip_close);
        tvPublishTip = findViewById(com.pelvania.yangshipin.app.androidp.R.id.publish_tip);

        circleDes = findViewById(com.pelvania.yangshipin.app.androidp.R.id.circle_des_wrap);
        circleLeft = findViewById(com.pelvania.yangshipin.app.androidp.R.id.circle_left);
        circleRight = findViewById(com.pelvania.yangshipin.app.androidp.R.id.circle_right);
    }

    /**
     * Same page id that onResume pushes into PageIdProvider and that checkBindPhone reports as
     * pgid.
     */
    @Override
    public String getPageId() {
        return "page_edit_original";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent fields must be read before initData, because initData decides the circle
        // display and the initial media item from them.
        getDataFromIntent();
        initData();
        // setClick needs the adapter that initData creates; reversing these two calls would
        // dereference a null adapter.
        setClick();
        UploadMediaManager.getInstance().refreshPendingCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so that returning from the album, preview or cover screens restores
        // this page as the current one.
        PageIdProvider.setPageId("page_edit_original");
    }

    /**
     * Copies the launch parameters parsed by SchemeRouter. When the intent or the parsed bean is
     * null, every field stays null, so initData shows the placeholder circle text and starts with
     * no media.
     */
    private void getDataFromIntent() {
        if (getIntent() != null) {
            CutVideoPublishBean bean = SchemeRouter.parseIntent(getIntent(), CutVideoPublishBean.class);
            if (bean == null) {
                return;
            }
            circleId = bean.circleId;
            circleName = bean.circleName;
            defaultCircleId = bean.defaultCircleId;
            mNeedKvData = bean.needKvData;
            mImageUrl = bean.imageUrl;
            mSavePath = bean.filePath;
        }
    }

    /**
     * Receives a media selection through a new intent, parsed as CommPublisherInputParam, and
     * appends it to mImageList. A video switches the list to a single vertical column; images stay
     * in the grid. With a null bean or an empty list, only the publish button is refreshed. A null
     * mediaBeanList returns without even that refresh.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the launch intent and the new selection
        // would be ignored.
        setIntent(intent);
        if (intent != null && getIntent() != null) {
            CommPublisherInputParam bean = SchemeRouter.parseIntent(getIntent(), CommPublisherInputParam.class);
            if (bean == null) {
                upDataTextUI(false);
                return;
            }

            currentMediaType = bean.mediaType;
            List<String> mediaList = bean.mediaBeanList;
            if (mediaList == null) return;

            if (mediaList.size() > 0) {
                if (currentMediaType == PHOTO_VIDEO) {
                    UploadMediaBean b = new UploadMediaBean();
                    // Only the first path is used for a video. mSavePath keeps the video file
                    // while the item's url holds its extracted thumbnail.
                    mSavePath = mediaList.get(0);
                    b.mediaType = 2;
                    b.url = MediaFileUtils.extractThumbnail(mSavePath);
                    // 记录视频的比例
                    Float[] floats = VideoSizeUtils.getVideoSize(mSavePath);
                    float width = floats[0];
                    float height = floats[1];
                    // Example: a 1920x1080 video gives 1920/1080 ≈ 1.78. A 720x1280 video is
                    // portrait and gets the fixed 0.5 rather than 0.5625.
                    if (width == height) {
                        b.streamRatio = 1.0f;
                        currentRatio = 1.0f;
                    } else if (width > height) {
                        b.streamRatio = width / height;
                        currentRatio = b.streamRatio;
                    } else {
                        b.streamRatio = 0.5f;
                        currentRatio = 0.5f;
                    }
                    mImageList.add(b);
                    adapter.setMediaType(2);
                    upDataTextUI(true);
                    // The 5dp grid spacing is dropped and a one-column vertical layout is
                    // installed so the single video item spans the width. The adapter is re-set so
                    // it binds under the new manager.
                    mRecycler.removeItemDecoration(spaceItemDecoration);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CutPublishActivity.this, RecyclerView.VERTICAL, false);
                    mRecycler.setLayoutManager(layoutManager);
                    mRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    reportDataAbs("selected_video", "imp");
                } else if (currentMediaType == PHOTO_IMAGE) {
                    for (int i = 0; i < mediaList.size(); i++) {
                        String url = mediaList.get(i);
                        UploadMediaBean b = new UploadMediaBean();
                        setImgSize(b, url);
                        b.url = url;
                        b.mediaType = 1;
                        mImageList.add(b);
                    }
                    upDataTextUI(true);
                    // Example: two images picked on top of one existing image gives 3 items and a
                    // limit of 6.
                    limit = 9 - mImageList.size();

                    adapter.setMediaType(1);
                    adapter.notifyDataSetChanged();
                    reportDataAbs("selected_pics", "imp");

                    // Shows the tip only the first time two or more images are present, then sets
                    // the flag so later selections keep it hidden.
                    if (!(Boolean) KvConfig.publishEditTip.get() && mImageList.size() >= 2) {
                        UIHelper.setViewVisibility(llEditTip, View.VISIBLE);
                        KvConfig.publishEditTip.set(Boolean.TRUE);
                    } else {
                        UIHelper.setViewVisibility(llEditTip, View.GONE);
                    }
                }
            } else {
                upDataTextUI(false);
            }
        } else {
            upDataTextUI(false);
        }

    }

    /**
     * Prepares the circle row, the bind-phone banner and the media list. It then seeds the list
     * with the image or video passed at launch and focuses the text box.
     */
    private void initData() {
        // With no circle, the default id is used and the placeholder prompt is shown. With a
        // circle, its name is shown in the highlight color along with the publish tip. Either way
        // the topic bar gets the 24dp margin.
        if (TextUtils.isEmpty(circleId)) {
            circleId = defaultCircleId;
            mCircleBelong.setText("选择圈子，让更多人看到");
            circleDes.setEnabled(true);
            UIHelper.setViewVisibility(circleRight, View.VISIBLE);
            UIHelper.setViewVisibility(tvPublishTip, View.GONE);
            updateView(false);
        } else {
            mCircleBelong.setText(circleName);
            mCircleBelong.setTextColor(getResources().getColor(org.cybergarage.R.color.color_d7000f));
            circleDes.setEnabled(true);
            UIHelper.setViewVisibility(circleRight, View.VISIBLE);
            UIHelper.setViewVisibility(circleLeft, View.VISIBLE);
            UIHelper.setViewVisibility(tvPublishTip, View.VISIBLE);
            updateView(false);
        }
        UIHelper.setViewVisibility(mCircleBelong, View.VISIBLE);
        checkBindPhoneView();

        // Three-column grid with 5dp item spacing. Items can be reordered by dragging through
        // ItemTouchHelper.
        GridLayoutManager manager = new GridLayoutManager(CutPublishActivity.this, 3);
        mRecycler.setLayoutManager(manager);
        spaceItemDecoration = new TagItemDecoration(UIHelper.dpToPx(mContext, 5.0F));
        mRecycler.addItemDecoration(spaceItemDecoration);
        ItemDragHelperCallback dragHelperCallback = new ItemDragHelperCallback();
        ItemTouchHelper helper = new ItemTouchHelper(dragHelperCallback);
        helper.attachToRecyclerView(mRecycler);

        // A launch image becomes the first item, and the media type is set to images for later
        // album calls and draft building.
        if (!TextUtils.isEmpty(mImageUrl)) {
            currentMediaType = PHOTO_IMAGE;
            UploadMediaBean b = new UploadMediaBean();
            setImgSize(b, mImageUrl);
            b.url = mImageUrl;
            b.mediaType = 1;
            mImageList.add(b);
        }
        limit = 9 - mImageList.size();
        // The adapter is built around the same mImageList instance, so later adds and clears in
        // this class are seen by the adapter once notified.
        adapter = new PhotoSelectAdapter(mImageList, NINE, helper);
        upDataTextUI(true);
        adapter.setMediaType(1);
        // Every position takes one span, so each item and the trailing add cell fill one of the
        // three columns.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecycler.setAdapter(adapter);
        adapter.setOnMoveListener(new PhotoSelectAdapter.OnMoveListener() {
            @Override
            public void onMove() {
                UIHelper.setViewVisibility(llEditTip, View.GONE);
            }
        });

        // A launch video is added after any launch image. It takes over the media type, ratio and
        // layout in the same way as onNewIntent.
        if (!TextUtils.isEmpty(mSavePath)) {
            currentMediaType = PHOTO_VIDEO;
            UploadMediaBean b = new UploadMediaBean();
            b.mediaType = 2;
            b.url = MediaFileUtils.extractThumbnail(mSavePath);
            // 记录视频的比例
            Float[] floats = VideoSizeUtils.getVideoSize(mSavePath);
            float width = floats[0];
            float height = floats[1];
            if (width == height) {
                b.streamRatio = 1.0f;
                currentRatio = 1.0f;
            } else if (width > height) {
                b.streamRatio = width / height;
                currentRatio = b.streamRatio;
            } else {
                b.streamRatio = 0.5f;
                currentRatio = 0.5f;
            }
            mImageList.add(b);
            adapter.setMediaType(2);
            upDataTextUI(true);

            mRecycler.removeItemDecoration(spaceItemDecoration);
            LinearLayoutManager layoutManager = new LinearLayoutManager(CutPublishActivity.this, RecyclerView.VERTICAL, false);
            mRecycler.setLayoutManager(layoutManager);
            mRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        showSoftInputFromWindow(mContent);
    }

    /**
     * Asks PhoneBindChecker whether a phone is bound and applies the answer on the main thread
     * through HandlerUtils.post. The banner changes only when errorCode is 0; on an error it keeps
     * its current visibility.
     */
    private void checkBindPhoneView() {
        PhoneBindChecker.checkPhoneBound((errorCode, bind) -> HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (errorCode == 0) {
                    if (bind) {
                        mBindPhone.setVisibility(View.GONE);
                    } else {
                        mBindPhone.setVisibility(View.VISIBLE);
                    }
                }
            }
        }));
    }

    private void setClick() {
        circleDes.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        mTitleCancel.setOnClickListener(this);
        // SafeClickListener delivers onNoDoubleClick, so a fast repeated tap does not start
        // publishing twice.
        mTitlePublish.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                setOnPublishClick(false);
            }
        });
        mBindPhone.setOnClickListener(this);

        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The emptiness check uses trimmed text, so whitespace alone counts as empty. The
                // length thresholds below use the untrimmed s.length().
                if (TextUtils.isEmpty(TextUtil.trimSafe(s.toString()))) {
                    mEditTextSize.setVisibility(View.GONE);
                    upDataTextUI(false);
                    // The drag tip is hidden once the text wraps beyond two lines when empty, or
                    // beyond one line when not empty.
                    if (llEditTip.getVisibility() == View.VISIBLE && mContent.getLineCount() > 2) {
                        UIHelper.setViewVisibility(llEditTip, View.GONE);
                    }
                } else {
                    if (llEditTip.getVisibility() == View.VISIBLE && mContent.getLineCount() > 1) {
                        UIHelper.setViewVisibility(llEditTip, View.GONE);
                    }
                    int lenNow = s.length();
                    if (lenNow < 400) {
                        mEditTextSize.setVisibility(View.GONE);
                        upDataTextUI(true);
                    } else if (lenNow >= 400 && lenNow <= 500) {
                        mEditTextSize.setVisibility(View.VISIBLE);
                        upDataTextUI(true);
                        // Example: 450 characters shows "50/500".
                        int len = 500 - lenNow;
                        String strLen = len + "/" + 500;
                        mEditTextSize.setText(strLen);
                    } else if (lenNow > 500) {
                        upDataTextUI(false);
                        mEditTextSize.setVisibility(View.VISIBLE);
                        // Example: 512 characters shows "-12/500". Only the "-12" part, from index
                        // 0 up to the length of tip2 minus the length of "/500", is colored red.
                        String tip2 = "-" + (s.length() - 500);
                        String tip1 = "/" + 500;
                        tip2 += tip1;
                        SpannableStringBuilder style = new SpannableStringBuilder(tip2);
                        int color = ColorUtils.getColor(org.cybergarage.R.color.red, AppInitializer.getContext());
                        style.setSpan(new ForegroundColorSpan(color), 0, tip2.length() - tip1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mEditTextSize.setText(style);
                    }
                }
            }
        });
        // Position equal to mImageList.size() is the trailing add cell. Lower positions are real
        // media items, distinguished by the id of the tapped child view.
        adapter.setOnItemClickListener((v, obj, position) -> {
            int viewId = v.getId();
            if (viewId == com.pelvania.yangshipin.app.androidp.R.id.images_wrap) {
                if (position == mImageList.size()) {
                    // 点击“添加图片”时
                    goCheckPermission();
                    adapter.reportPlay(v, "play");
                } else {
                    // Media type 2 is the video list, so the preview opens mSavePath, the video
                    // file, rather than the thumbnail shown in the cell.
                    if (adapter.getMediaType() == 2) {
                        Action action = new Action();
                        action.url = ActionUtils.createBaseUrlBuilder("VideoPreviewActivity")
                                .addParam("url", mSavePath)
                                .build();
                        ActionUtils.dispatchAction(mContext, action);
                        reportDataAbs("selected_video", "clck");
                    } else {
                        // 点击视图时跳转到图片预览页
                        Intent intent = new Intent(CutPublishActivity.this, PublishPreviewActivity.class);
                        intent.putExtra("index", position);
                        Bundle arguments = new Bundle();
                        arguments.putSerializable("photos", (Serializable) mImageList);
                        intent.putExtras(arguments);
                        startActivityForResult(intent, 1);
                        reportDataAbs("selected_pics", "clck");
                    }
                }
            } else if (viewId == com.pelvania.yangshipin.app.androidp.R.id.images_del) {
                // Deleting an item switches back to the three-column grid. The spacing decoration
                // is removed before it is re-added in the image branch so that spacing is not
                // applied twice. In the video branch it was already removed when the list went
                // linear.
                mCoverPosition = 0;
                int mediaType = adapter.getMediaType();
                if (mediaType == 1) {
                    adapter.removeData(position);
                    limit = 9 - mImageList.size();
                    mRecycler.removeItemDecoration(spaceItemDecoration);
                    mRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                    mRecycler.addItemDecoration(spaceItemDecoration);
                    mRecycler.setAdapter(adapter);
                } else if (mediaType == 2) {
                    adapter.removeData(position);
                    mRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                    mRecycler.addItemDecoration(spaceItemDecoration);
                    mRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

                // The drag tip only makes sense with two or more items, and an empty list also
                // re-evaluates the publish button.
                if (mImageList.size() < 2) {
                    UIHelper.setViewVisibility(llEditTip, View.GONE);
                }
                if (mImageList.size() == 0) {
                    upDataTextUI(false);
                } else {
                    upDataTextUI(true);
                }
            } else if (viewId == com.pelvania.yangshipin.app.androidp.R.id.images_cover) {
                // Opens the cover picker with the video path and the previous cover index. The
                // chosen cover returns under request code 0.
                reportDataAbs("select_cover", "clck");
                // 跳转到选择封面页
                Intent intent = new Intent();
                intent.putExtra("KEY_URL", mSavePath);
                intent.putExtra("KEY_COVER_POSITION", mCoverPosition);
                intent.setClass(CutPublishActivity.this, SelectCoverActivity.class);
                CutPublishActivity.this.startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Reads only the image bounds (inJustDecodeBounds), so no bitmap is allocated. If decoding
     * fails, BitmapFactory leaves outWidth and outHeight at -1, and those values are stored. An
     * empty url leaves the bean's size unchanged.
     */
    private void setImgSize(UploadMediaBean bean, String url) {
        if (!TextUtils.isEmpty(url)) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(url, opts);
            opts.inJustDecodeBounds = false;
            bean.width = opts.outWidth;
            bean.height = opts.outHeight;
        }
    }

    /**
     * Enables publishing when the trimmed text has 1 to 500 characters, or when at least one media
     * item exists. Example: 600 characters with no media disables the button; the same text with
     * one image enables it.
     */
    private void upDataTextUI(boolean isNormalTextSize) {
        long textSize = mContent.getText().toString().trim().length();
        if ((textSize > 0 && textSize <= 500) || mImageList.size() > 0) {
            publishBtnEnable();
        } else {
            publishBtnDisable();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending keyboard task from running after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Routes clicks by view id after the base handler runs. Every click, whatever the branch, is
     * then passed to EventCollector.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        /**
         * 取消
         */
        if (viewId == com.pelvania.yangshipin.app.androidp.R.id.rl_title_cancel) {
            cancelPublishEvent();
        } else if (viewId == com.pelvania.yangshipin.app.androidp.R.id.attach_phone_wrap) {
            //绑定手机号
            goBindCellPhonePage();
        } else if (viewId == com.pelvania.yangshipin.app.androidp.R.id.iv_edit_tip_close) {
            //关闭小贴士
            UIHelper.setViewVisibility(llEditTip, View.GONE);
        } else if (viewId == com.pelvania.yangshipin.app.androidp.R.id.circle_des_wrap) {
            // A new sheet is created only when none exists or the previous one is no longer
            // showing.
            if (dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()) {
                dialog = CircleForwardBottomDialog.newInstance(circleId);
                dialog.setOnCircleIdClickListener(new CircleForwardBottomDialog.CircleIdClickListener() {
                    @Override
                    public void onCircleIdClick(String circleClickedId, String circleName) {
                        // A non-empty name selects that circle, highlights it and shows the tip
                        // with the 50dp topic margin. An empty name reverts to defaultCircleId and
                        // the grey placeholder with the 24dp margin.
                        if (!TextUtils.isEmpty(circleName)) {
                            circleId = circleClickedId;
                            CutPublishActivity.this.circleName = circleName;
                            circleLeft.setVisibility(View.VISIBLE);
                            circleRight.setVisibility(View.VISIBLE);
                            mCircleBelong.setText(CutPublishActivity.this.circleName);
                            mCircleBelong.setTextColor(getResources().getColor(org.cybergarage.R.color.color_d7000f));
                            UIHelper.setViewVisibility(tvPublishTip, View.VISIBLE);
                            updateView(true);
                        } else {
                            circleId = defaultCircleId;
                            CutPublishActivity.this.circleName = "";
                            circleLeft.setVisibility(View.GONE);
                            circleRight.setVisibility(View.VISIBLE);
                            mCircleBelong.setTextColor(getResources().getColor(org.cybergarage.R.color.c3));
                            mCircleBelong.setText("选择圈子，让更多人看到");
                            UIHelper.setViewVisibility(tvPublishTip, View.GONE);
                            updateView(false);
                        }
                    }
                });

                // Showing the sheet on a finishing activity would commit a fragment transaction on
                // a dying FragmentManager, so it is skipped.
                if (!isFinishing()) {
                    dialog.show(getSupportFragmentManager(), "circle_forward_dialog");
                }
            }
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Raises the topic bar to 50dp above the bottom when the publish tip is visible, otherwise
     * 24dp. The same two values appear in topicLayout.
     */
    private void updateView(boolean tip) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTopic.getLayoutParams();
        if (tip) {
            layoutParams.bottomMargin = AppUtils.dip2px(50);
        } else {
            layoutParams.bottomMargin = AppUtils.dip2px(24);
        }
        llTopic.setLayoutParams(layoutParams);
    }

    /**
     * Cancel and back both just finish; no draft is written on this path.
     */
    private void cancelPublishEvent() {
        finish();
    }

    @Override
    public void onBackPressed() {
        cancelPublishEvent();
    }

    /**
     * Opens the binding screen with request code 2. The banner is hidden when
     * onBindCellPhoneSuccessEvent arrives.
     */
    private void goBindCellPhonePage() {
        Intent intent = new Intent(CutPublishActivity.this, BindCellPhoneActivity.class);
        Bundle arguments = new Bundle();
        intent.putExtras(arguments);
        startActivityForResult(intent, 2);
    }

    /**
     * The album opens only from the granted callback. A denial shows the deny-tips string through
     * PermissionHelper.
     */
    private void goCheckPermission() {
        PermissionHelper.requestPermissions(CutPublishActivity.this, R.string.read_photo_storage_permission_deny_tips,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PermissionHelper.policyRationale, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void granted(String s) {
                        jumpAlbumPhoto();
                    }
                });
    }

    private void jumpAlbumPhoto() {
        // Sends media type 0 when nothing is selected. Otherwise it sends the current type, so the
        // album receives the kind already chosen together with the remaining limit.
        int outSideMediaType = mImageList.size() > 0 ? currentMediaType : 0;
        Action action = new Action();
        action.url = ActionUtils.createBaseUrlBuilder("AlbumActivity")
                .addParam("buzEnv", 3)
                .addParam("selectCountLimit", limit)
                .addParam("mediaType", outSideMediaType)
                .addParam("activity_name", "CutPublishActivity")
                .build();
        ActionUtils.dispatchAction(this, action);
    }

    /**
     * resultCode is not consulted; only the presence of data decides. Request 0 is a cover pick
     * and request 1 is the image preview. super runs after both are handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (data != null) {
                String path = data.getStringExtra("KEY_COVER_PATH");
                mCoverPosition = data.getIntExtra("KEY_COVER_POSITION", 0);
                if (!TextUtils.isEmpty(path)) {
                    // The chosen cover replaces the whole list with one video item that keeps the
                    // recorded ratio. The video file itself remains in mSavePath.
                    mImageList.clear();
                    UploadMediaBean b = new UploadMediaBean();
                    b.url = path;
                    b.streamRatio = currentRatio;
                    b.mediaType = 2;
                    mImageList.add(b);

                    adapter.setMediaType(2);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 1) {
            if (data != null && data.getSerializableExtra("photos") != null) {
                ArrayList<UploadMediaBean> photos = null;
                // The cast is guarded so that a bad extra leaves photos null. That case is handled
                // like an empty return: the list is cleared and the button refreshed.
                try {
                    // 防止类型转换异常
                    photos = (ArrayList<UploadMediaBean>) data.getSerializableExtra("photos");
                } catch (Exception e) {
                }
                if (photos != null && photos.size() > 0) {
                    // The preview's list replaces the field rather than being copied in.
                    // noticeData then hands the new instance to the adapter.
                    mImageList = photos;
                } else {
                    mImageList.clear();
                    upDataTextUI(false);
                }

                limit = 9 - mImageList.size();
                if (mImageList != null) {
                    if (currentMediaType == PHOTO_IMAGE) {
                        adapter.setMediaType(1);
                    } else if (currentMediaType == PHOTO_VIDEO) {
                        adapter.setMediaType(2);
                    }
                } else {
                    adapter.setMediaType(1);
                }
                adapter.noticeData(mImageList);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Validates, builds and saves a CommunityDraft, starts its upload, announces it, and possibly
     * joins the circle. It returns silently when there is neither media nor content, and shows a
     * toast when any media file no longer exists on disk.
     */
    @Override
    public void runInsertDbData() {
        int addImgSize = mImageList.size();
        String content = mContent.getText().toString();
        //没有内容也没有图片就直接返回
        if (addImgSize == 0) {
            if (TextUtils.isEmpty(content)) return;
        } else if (!checkDataExist()) {
            ToastHelper.showShortToast(mContext, "有图片文件被删除，请检查");
            return;
        }
        Long timeLong = System.currentTimeMillis();
        final CommunityDraft draft = new CommunityDraft();
        draft.setUserId(AccountManager.getInstance().getInnerId());
        draft.setUpdateTime(timeLong);
        draft.setPostId("");
        draft.setCircleId(circleId);
        draft.setCircleName(circleName);
        draft.setCircleIconUrl("");
        draft.setCircleAction("");
        draft.setKey2("1");
        draft.setContent(content);

        if (mContent.getmRangeArrayList() != null && !mContent.getmRangeArrayList().isEmpty()) {
            PublishTagListBean publishTagListBean = new PublishTagListBean();
            publishTagListBean.setPublishTagBeans(mContent.getmRangeArrayList());
            // Topic ranges from the editor are stored as Gson JSON in key5 only when there is at
            // least one range.
            draft.setKey5(new Gson().toJson(publishTagListBean));
        }
        final UploadRecord uploadRecord = new UploadRecord();
        // The millisecond timestamp string keys the upload record, and the draft stores the same
        // key to link the two.
        uploadRecord.setUniqueKey(System.currentTimeMillis() + "");
        draft.setUploadRecordId(uploadRecord.getUniqueKey());
        draft.setKey4(taskPageId);

        List<UploadTask> uploadTasks = new ArrayList<>();
        // Each media item becomes one task: images as type 5 and the video's thumbnail or cover as
        // type 7. The id is the MD5 of the path, so equal paths give equal ids.
        if (mImageList.size() > 0) {
            for (int i = 0; i < mImageList.size(); i++) {
                UploadTask task = new UploadTask();
                task.setId(HashUtils.stringMd5(mImageList.get(i).url));
                if (mImageList.get(i).mediaType == 1) {
                    task.setType(5);
                } else if (mImageList.get(i).mediaType == 2) {
                    task.setType(7);
                }
                task.setPath(mImageList.get(i).url);
                task.setWidth(mImageList.get(i).width);
                task.setHeight(mImageList.get(i).height);
                task.setSucceed(false);
                uploadTasks.add(task);
            }
            // Video posts get an extra type 6 task carrying the video file itself. Example: one
            // video produces two tasks, the cover (7) and the file (6).
            if (currentMediaType == PHOTO_VIDEO) {
                UploadTask task = new UploadTask();
                task.setPath(mSavePath);
                task.setId(HashUtils.stringMd5(mSavePath));
                task.setType(6);
                task.setSucceed(false);
                uploadTasks.add(task);
            }
        }

        uploadRecord.setTaskList(uploadTasks);
        Gson gson = new Gson();
        draft.setUploadRecordJson(gson.toJson(uploadRecord));
        draft.setUploadSuccess(false);
        draft.setState(1);
        if (currentMediaType == PHOTO_VIDEO) {
            draft.setType("vid_text");
        } else {
            draft.setType("pic_text");
        }
        // Stored as text, for example "1.0" for a square video. For image posts it holds whatever
        // currentRatio last held, which is 0.0 if no video was ever added.
        draft.setKey3(String.valueOf(currentRatio));

        draft.setPostTransType("original");
        draft.setTransOriginTitle("");
        draft.setTransOriginActionUrl("");
        draft.setTransOriginVideo("");
        draft.setTransOriginActionUrl("");

        // The upload starts only if the draft was saved. The last-content key is cleared and the
        // activity finishes in either case.
        boolean saveCommunityFeed = DBManager.getInstance().saveCommunityDraft(draft);
        if (saveCommunityFeed) {
            ThreadManager.getInstance().execIo(new Runnable() {
                @Override
                public void run() {
                    // Runs on an IO thread and reads the editor text at that moment, formatted
                    // together with its topic ranges.
                    UploadMediaManager.getInstance().startUpload(uploadRecord,
                            PublishTagFormatter.formatPostWithTags(mContent.getText().toString(), mContent.getmRangeArrayList()), circleId, taskPageId, getTopicIdList(), 1);
                }
            });

            CircleDraftCache cache = new CircleDraftCache();
            List<CommunityDraft> feeds = new ArrayList<>();
            feeds.add(draft);
            cache.drafts = feeds;
            // Posts a CircleDraftCache holding just this draft to EventBus subscribers.
            EventBus.getDefault().post(cache);

            // Only a real, non-default circle triggers a join. The state starts as UNJOIN and is
            // filled with cached name, icon, action and timestamp when JoinManager has an entry.
            if (!TextUtils.isEmpty(circleId) && !circleId.equals(defaultCircleId)) {
                JoinStateBean joinStateBean = new JoinStateBean();
                joinStateBean.id = circleId;
                joinStateBean.state = JoinStateBean.UNJOIN;
                JoinCacheBean joinCacheBean = JoinManager.getJoinService().findEntry(circleId);
                if (joinCacheBean != null) {
                    joinStateBean.name = joinCacheBean.payload;
                    joinStateBean.icon = joinCacheBean.extra;
                    joinStateBean.iconAction = joinCacheBean.action;
                    joinStateBean.joinTimestampNum = joinCacheBean.timestamp;
                }
                JoinManager.getJoinService().startJoin(this, joinStateBean);
            }
        }
        KvConfig.circlePublishLastContent.set("");
        finish();
    }

    /**
     * 验证保存的数据和路径是否存在
     */
    private synchronized boolean checkDataExist() {
        boolean isExist = true;
        try {
            if (mImageList != null) {
                for (UploadMediaBean bean : mImageList) {
                    String path = "";
                    if (TextUtils.isEmpty(bean.url)) {
                        path = bean.path;
                    } else {
                        path = bean.url;
                    }
                    isExist = isExist && FileUtils2.isFileExist(path);
                    if (!isExist) {
                        return isExist;
                    }
                }
            }
        } catch (Exception e) {
        }
        return isExist;
    }

    /**
     * Focuses the field and shows the keyboard 500ms later on the Timer's background thread. The
     * delay gives the window time to take focus first.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 500);
    }

    @Override
    public void showSoftKeyboard() {
        showSoftInputFromWindow(mContent);
    }

    /**
     * Enabled look: white text, selected background, clickable.
     */
    private void publishBtnEnable() {
        mTitlePublish.setTextColor(mContext.getResources().getColor(org.cybergarage.R.color.white));
        mTitlePublish.setBackgroundResource(com.pelvania.yangshipin.app.androidp.R.drawable.publish_select_cicle_corner);
        mTitlePublish.setEnabled(true);
    }

    /**
     * Disabled look: grey text, plain background, not clickable.
     */
    private void publishBtnDisable() {
        mTitlePublish.setTextColor(mContext.getResources().getColor(org.cybergarage.R.color.c3));
        mTitlePublish.setBackgroundResource(com.pelvania.yangshipin.app.androidp.R.drawable.publish_cicle_corner);
        mTitlePublish.setEnabled(false);
    }

    /**
     * Shows the bind-phone prompt, whose confirm button opens the binding page, and reports a
     * popup impression. The common parameters are merged last, so on a key clash they overwrite
     * is_bound or udf_kv.
     */
    @Override
    public void checkBindPhone() {
        new CommonDialog.Builder(CutPublishActivity.this)
                .setContentText("依据相关规定，发帖前请先绑定手机号")
                .setButton(DialogInterface.BUTTON_POSITIVE, "去绑定", (dialog, which) -> {
                    dialog.dismiss();
                    goBindCellPhonePage();
                })
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> dialog.dismiss())
                .show();

        Map<String, Object> params = new HashMap<>();
        Map<String, Object> extraMap = new HashMap<>();

        // 事件ID
        extraMap.put("eid", "bink_phone_popup");
        params.put("is_bound", 0);

        Map<String, Object> udfKv = new HashMap<>();
        Map<String, Object> refPage = new HashMap<>();
        refPage.put("pgid", ReportCenter.getPrePageId());
        udfKv.put("ref_pg", refPage);
        udfKv.put("pg_stp", "" + ReportCenter.getPageDepth());
        udfKv.put("pgid", "page_edit_original");
        extraMap.put("cur_pg", udfKv);
        params.put("udf_kv", extraMap);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", params, "");
    }

    /**
     * Reports the topic selector as an impression when showEvent is true, otherwise as a click. It
     * uses the same nested udf_kv layout as checkBindPhone but takes the page id from
     * ReportCenter.
     */
    @Override
    public void reportTopicView(boolean showEvent) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("eid", "select_forum_topic");
        Map<String, Object> udfKv = new HashMap<>();
        Map<String, Object> refPage = new HashMap<>();
        refPage.put("pgid", ReportCenter.getPrePageId());
        udfKv.put("ref_pg", refPage);
        udfKv.put("pg_stp", "" + ReportCenter.getPageDepth());
        udfKv.put("pgid", "" + ReportCenter.getCurPageId());
        extraMap.put("cur_pg", udfKv);

        params.put("udf_kv", extraMap);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportWithKeyValues(showEvent ? "imp" : "clck", params, "");
    }

    /**
     * The default EventBus thread mode delivers on the poster's thread, so the view change is
     * posted to the main thread.
     */
    @Subscribe
    public void onBindCellPhoneSuccessEvent(BindCellPhoneSuccessEvent event) {
        HandlerUtils.post(() -> mBindPhone.setVisibility(View.GONE));
    }

    /**
     * Delivered on the main thread; any non-null ShaderHolder rebinds all items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMove(ShaderHolder msg) {
        if (msg != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The rebind is posted so it runs after the current configuration change has been processed.
     * The null check covers a change arriving before the adapter exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * After 100ms, the topic bar sits at the keyboard height while the keyboard is up. Otherwise
     * it goes back to 50dp or 24dp depending on whether the publish tip is visible, matching
     * updateView.
     */
    @Override
    public void topicLayout(int keyboardHeight) {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (llTopic == null) {
                    return;
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTopic.getLayoutParams();
                if (keyboardHeight > 0) {
                    layoutParams.bottomMargin = keyboardHeight;
                } else {
                    if (tvPublishTip.getVisibility() == View.VISIBLE) {
                        layoutParams.bottomMargin = AppUtils.dip2px(50);
                    } else {
                        layoutParams.bottomMargin = AppUtils.dip2px(24);
                    }
                }
                llTopic.setLayoutParams(layoutParams);
            }
        }, 100l);
    }
}
