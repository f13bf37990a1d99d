/*
 * Runs the screen for writing a community post made of text plus either up to nine images or one
 * video with a chosen cover. onCreate reads circle, topic and draft flags from the intent, builds
 * the three-column media grid, may restore a draft stored as JSON in
 * KvConfig.circlePublishLastContent, and then wires the listeners. Media come in through
 * onNewIntent from the album, and through onActivityResult from the preview (request 1) and cover
 * picker (request 0) screens. All of these paths change the shared mImageList, limit, videoPath
 * and currentRatio. Publishing ends in runInsertDbData, which saves a CommunityDraft, starts the
 * upload off the main thread and finishes; cancelling can instead write the draft back to the KV
 * store.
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
import com.tencent.videolite.android.business.framework.bean.PublishTagBean;
import com.tencent.videolite.android.business.framework.bean.PublishTagListBean;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.ui.imgpreview.LocalPublishBean;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PublishPreviewActivity;
import com.tencent.videolite.android.business.framework.ui.imgpreview.UploadMediaBean;
import com.tencent.videolite.android.channel.helper.ItemDragHelperCallback;
import com.tencent.videolite.android.channel.helper.TagItemDecoration;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.event.BindCellPhoneSuccessEvent;
import com.tencent.videolite.android.datamodel.model.CommPublisherInputParam;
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
import app.route2.ActionUtils;
import app.circle.base.CircleBase;
import app.circle.base.CircleDraftCache;
import app.circle.popup.PictureCompressUtils;
import app.circle.popup.PublishTagFormatter;
import app.circle.popup.UploadMediaManager;
import app.config.flags.KvConfig;
import app.dialog.SafeClickListener;
import app.ai.digest.markdown.PageIdProvider;
import join.cache.JoinCacheBean;
import join.cache.JoinManager;
import app.material.ShaderHolder;
import app.album.permission.MediaFileUtils;
import app.album.permission.VideoSizeUtils;
import app.route.SchemeRouter;
import app.comment2.PermissionHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.common.AppInitializer;
import app.gesture.TextUtil;
import app.ui.util.DebounceClickListener;
import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inherits mContent, llTopic, circleId, taskPageId and mContext, along with helpers such as
 * handleTopic, reportUidView and setOnPublishClick, from BasePublishActivity; none of them is
 * declared here.
 */
public class PublishActivity extends BasePublishActivity {
    public static final String TAG = "PublishActivity";
    /**
     * Set from the album intent or from a restored draft. It decides whether runInsertDbData adds
     * a separate video upload task and whether the draft type is vid_text or pic_text.
     */
    public int currentMediaType;// 1视频 2图片
    public RecyclerView mRecycler;
    public PhotoSelectAdapter adapter;
    /**
     * Media items the adapter shows. For images it holds one bean per picture; for a video it
     * holds only the cover bean, and videoPath carries the file. The list is reassigned on draft
     * restore and on preview results, and adapter.noticeData is then given the new list.
     */
    public List<UploadMediaBean> mImageList = new ArrayList<>();
    public TextView edit_text_size;

    public ImageView ivCircle;
    public TextView mCircleDes ;
    public ImageView ivCircleRight ;
    public TextView rl_title_des;

    public static final int PHOTO_VIDEO = 1;
    public static final int PHOTO_IMAGE = 2;

    /**
     * Number of pictures the album may still add, kept as 9 minus the current list size. For
     * example, 3 selected images leave 6.
     */
    public int limit = 9;
    /**
     * Timer that delays the soft-keyboard request. Only the latest instance is kept, and onDestroy
     * cancels it.
     */
    public Timer timer;
    public String topicId;
    public String topicName;
    public String topicScheme;
    /**
     * Local path of the chosen video. It goes into the preview action, the cover picker, the
     * separate upload task and the saved draft.
     */
    public String videoPath;
    /**
     * Width-to-height ratio stored with the video: the real ratio for landscape, 1.0 for square
     * and 0.5 for any portrait clip.
     */
    public float currentRatio;
    public TextView mTitleCancel;
    public ViewGroup mBindPhone;
    public TextView mTitlePublish;
    /**
     * Five-dp grid spacing. It is removed when the list switches to a vertical LinearLayoutManager
     * for video and added back when the grid is rebuilt.
     */
    public TagItemDecoration spaceItemDecoration;
    /**
     * Frame index returned by SelectCoverActivity. It is sent back to the picker, saved in drafts,
     * and reset to 0 whenever an item is deleted.
     */
    public int mCoverPosition;
    public LinearLayout circleDesWrap;

    /**
     * Raw need_kv_data extra. Any non-empty value makes getLastDataFromKV restore the saved draft,
     * while updateCirCleData takes the circle from the draft only when the value is exactly "1".
     */
    public String mNeedKvData;

    public LinearLayout llEditTip;
    public ImageView ivClose;

    public TextView tvPublishTip;

    /**
     * True only when no circle name came in, and in that case tapping the circle row opens the
     * picker dialog.
     */
    public boolean isCanSelectCircle = false;

    /**
     * Entry source from the intent. A value of "2" enables the keep-draft dialog on cancel, and
     * the value is passed to the upload manager as an integer.
     */
    public String source;
    public String circleName;


    @Override
    public int getLayout() {
        return com.pelvania.yangshipin.app.androidp.R.layout.activity_publish;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Order matters: the circle and draft flags must be read before initData styles the circle
        // row, and the adapter created in initData must exist before getLastDataFromKV fills it
        // and setClick attaches listeners to it.
        getDataFromIntent();
        initData();
        getLastDataFromKV();
        setClick();
        UploadMediaManager.getInstance().refreshPendingCount();
    }

    @Override
    public void showSoftKeyboard() {
        showSoftInputFromWindow(mContent);
    }

    /**
     * Gives the editor focus, then schedules showSoftInput 500 ms later on the Timer's background
     * thread instead of the main thread.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 500);

    }

    /**
     * Copies the intent extras into fields. Circle extras are taken only when circle_id is
     * non-empty, so a name without an id is ignored.
     */
    private void getDataFromIntent() {


        if (getIntent() != null) {
            Intent intent = getIntent();
            if (!TextUtils.isEmpty(intent.getStringExtra("circle_id"))) {
                circleId = intent.getStringExtra("circle_id");
                circleName = intent.getStringExtra("circle_name");
            }
            // The topic extras are read only when the key " topic_id", leading space included,
            // holds a non-empty value. Otherwise topicName stays null and initData skips
            // handleTopic.
            if (!TextUtils.isEmpty(intent.getStringExtra(" topic_id"))) {
                topicId = intent.getStringExtra(" topic_id");
                topicName = intent.getStringExtra("topic_name");
                topicScheme = intent.getStringExtra("topic_scheme");
            }
            source = intent.getStringExtra("source");
            mNeedKvData = intent.getStringExtra("need_kv_data");
            // Runs after mNeedKvData is set, so a draft's circle can overwrite the circle that
            // came from the intent.
            updateCirCleData();
        }
    }

    @Override
    public void initView() {
        super.initView();
        mTitleCancel = findViewById(com.pelvania.yangshipin.app.androidp.R.id.rl_title_cancel);
        rl_title_des = findViewById(com.pelvania.yangshipin.app.androidp.R.id.rl_title_des);
        mTitlePublish = findViewById(com.pelvania.yangshipin.app.androidp.R.id.rl_title_publish);
        mRecycler = findViewById(com.pelvania.yangshipin.app.androidp.R.id.recycler_photo);
        circleDesWrap = findViewById(com.pelvania.yangshipin.app.androidp.R.id.circle_des_wrap);
        ivCircle = findViewById(com.pelvania.yangshipin.app.androidp.R.id.circle_left);
        mCircleDes = findViewById(R.id.circle_des);
        ivCircleRight = findViewById(com.pelvania.yangshipin.app.androidp.R.id.circle_right);
        mBindPhone = findViewById(com.pelvania.yangshipin.app.androidp.R.id.attach_phone_wrap);
        edit_text_size = findViewById(com.pelvania.yangshipin.app.androidp.R.id.edit_text_size);
        llEditTip = findViewById(com.pelvania.yangshipin.app.androidp.R.id.ll_edit_tip);
        ivClose = findViewById(com.pelvania.yangshipin.app.androidp.R.id.iv_edit_tip_close);
        tvPublishTip = findViewById(com.pelvania.yangshipin.app.androidp.R.id.publish_tip);

        reportCancelBtn();
        reportPublishBtn();
        reportTitleBtn();
    }

    /**
     * Styles the circle row, applies the incoming topic, sets the publish button's first state,
     * and creates the grid, the drag helper and the adapter that every later step depends on.
     */
    private void initData() {
        // A circle given by the caller is fixed: the picker is disabled and the tip line is shown,
        // which needs the 50 dp topic-bar margin from updateView(true).
        if (!TextUtils.isEmpty(circleName)){
            isCanSelectCircle = false;
            UIHelper.setViewVisibility(ivCircle,View.VISIBLE);
            UIHelper.setViewVisibility(ivCircleRight,View.GONE);
            ivCircle.setImageResource(com.pelvania.yangshipin.app.androidp.R.drawable.publish_group_icons);
            mCircleDes.setTextColor(getResources().getColor(org.cybergarage.R.color.c1));
            mCircleDes.setText(circleName);
            UIHelper.setViewVisibility(tvPublishTip,View.VISIBLE);
            updateView(true);
        }else{
            isCanSelectCircle = true;
            UIHelper.setViewVisibility(tvPublishTip,View.GONE);
            updateView(false);
        }

        if(!TextUtils.isEmpty(topicName)) {
            handleTopic(topicId, topicName, topicScheme, 2);
        }

        // With an empty editor and an empty list this leaves the publish button disabled until
        // text or media appear.
        upDataTextUI(false);
        checkBindPhoneView();
        //设置宫格排列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecycler.setLayoutManager(gridLayoutManager);
        spaceItemDecoration = new TagItemDecoration(UIHelper.dpToPx(mContext, 5));

        mRecycler.addItemDecoration(spaceItemDecoration);

        // 初始化拖动处理类
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRecycler);
        // The adapter receives the shared list, a cap of 9 items and the touch helper, so items
        // can be reordered by dragging. It starts in image mode (1).
        adapter = new PhotoSelectAdapter(mImageList, 9, touchHelper);
        adapter.setMediaType(1);
        // 每个条目占一格
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        mRecycler.setAdapter(adapter);

        // The first drag hides the reorder tip, since the user has then found the feature.
        adapter.setOnMoveListener(new PhotoSelectAdapter.OnMoveListener() {
            @Override
            public void onMove() {
                UIHelper.setViewVisibility(llEditTip,View.GONE);
            }
        });
        // Keyboard is requested again here, so the editor gains focus as soon as the page is
        // built.
        showSoftInputFromWindow(mContent);
    }

    private void setClick() {
        ivClose.setOnClickListener(this);
        mTitleCancel.setOnClickListener(this);

        // SafeClickListener filters out repeated taps. Each accepted tap sends the click report
        // and hands off to setOnPublishClick in the base class.
        mTitlePublish.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                reportPublishBtn();
                setOnPublishClick(false);
            }
        });

        mBindPhone.setOnClickListener(this);

        // Goes through the DebounceClickListener wrapper into this activity's onClick, where the
        // circle_des_wrap branch opens the circle picker.
        circleDesWrap.setOnClickListener(new DebounceClickListener(this));
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. Emptiness is judged on trimmed text, but the counter
                // below uses the raw length, spaces included.
                String trim = TextUtil.trimSafe(s.toString());
                if (TextUtils.isEmpty(trim)) {
                    edit_text_size.setVisibility(View.GONE);
                    upDataTextUI(false);
                    if (null!=llEditTip&&llEditTip.getVisibility()==View.VISIBLE) {
                        // The reorder tip is hidden once the editor grows past two lines while
                        // blank, or past one line once it has text, so the tip does not sit on top
                        // of longer content.
                        if (mContent.getLineCount()>2) {
                            UIHelper.setViewVisibility(llEditTip,View.GONE);
                        }
                    }
                } else {
                    if (null!=llEditTip&&llEditTip.getVisibility()==View.VISIBLE) {
                        if (mContent.getLineCount()>1) {
                            UIHelper.setViewVisibility(llEditTip,View.GONE);
                        }
                    }
                    // Raw length picks one of three counter states: hidden below 400, remaining
                    // characters from 400 to 500, and a red overflow count above 500.
                    int editStart = s.length();
                    if (editStart < 400) {
                        edit_text_size.setVisibility(View.GONE);
                        upDataTextUI(true);
                    } else if (editStart >= 400 && editStart <= 500) {
                        edit_text_size.setVisibility(View.VISIBLE);
                        upDataTextUI(true);
                        // At 450 characters the label reads 50/500, and at exactly 500 it reads
                        // 0/500.
                        int number = 500 - editStart;
                        edit_text_size.setText(number + "/500");
                    } else if (editStart > 500) {
                        upDataTextUI(false);
                        edit_text_size.setVisibility(View.VISIBLE);
                        // At 520 characters the label reads -20/500 with the "-20" part red.
                        // Whether the button is enabled is recomputed by upDataTextUI from the
                        // trimmed length.
                        int number = (s.length() - 500);
                        String overtime = "-" + (number);
                        String complete = overtime + "/500";
                        SpannableStringBuilder style = new SpannableStringBuilder(complete);
                        int color = ColorUtils.getColor(org.cybergarage.R.color.red, AppInitializer.getContext());
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                        style.setSpan(foregroundColorSpan, 0, overtime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edit_text_size.setText(style);
                    }
                }

            }

        });
        // One listener handles three child views of each cell: the media area, the delete badge
        // and the cover button.
        adapter.setOnItemClickListener((view, data, position) -> {
            int id = view.getId();
            if (id == com.pelvania.yangshipin.app.androidp.R.id.images_wrap) {
                // A position equal to the list size lies past the last media item and is treated
                // as the add slot. It asks for storage permission and then opens the album.
                if (position == mImageList.size()) {
                    goCheckPermission();
                    adapter.reportPlay(view, "play");
                } else if (adapter.getMediaType() == 2) {
                    Action action = new Action();
                    action.url = ActionUtils.createBaseUrlBuilder("VideoPreviewActivity")
                            .addParam("url", videoPath)
                            .build();
                    ActionUtils.dispatchAction(mContext, action);
                    reportDataAbs("selected_video", "clck");
                } else {
                    //打开图片预览页
                    Intent intent = new Intent(PublishActivity.this, PublishPreviewActivity.class);
                    intent.putExtra("index", position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("photos", (Serializable) mImageList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                    reportDataAbs("selected_pics", "clck");
                }
            } else if (id == com.pelvania.yangshipin.app.androidp.R.id.images_del) {//删除
                // Any deletion resets the chosen cover frame to 0.
                mCoverPosition = 0;
                int type1 = adapter.getMediaType();
                if (type1 == 1) {
                    adapter.removeData(position);
                    // The grid is rebuilt after removal. For example, deleting one of 4 images
                    // leaves 3 and sets limit to 6 for the next album visit.
                    limit = 9 - mImageList.size();
                    mRecycler.removeItemDecoration(spaceItemDecoration);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    mRecycler.setLayoutManager(gridLayoutManager);
                    mRecycler.addItemDecoration(spaceItemDecoration);
                    mRecycler.setAdapter(adapter);
                } else if (type1 == 2) {
                    // Deleting the video's cover switches the list from the vertical video layout
                    // back to the three-column grid.
                    adapter.removeData(position);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    mRecycler.setLayoutManager(gridLayoutManager);
                    mRecycler.addItemDecoration(spaceItemDecoration);
                    mRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                // The reorder tip makes sense only with at least two items.
                if (mImageList.size()<2){
                    UIHelper.setViewVisibility(llEditTip,View.GONE);
                }
                // The button state is recomputed from the trimmed text length and the new list
                // size.
                if (mImageList.size() == 0) {
                    upDataTextUI(false);
                } else {
                    upDataTextUI(true);
                }
            } else if (id == com.pelvania.yangshipin.app.androidp.R.id.images_cover) {//选择封面
                // Sends the video path and the current cover index to the cover picker; the chosen
                // frame comes back in onActivityResult case 0.
                reportDataAbs("select_cover", "clck");
                Intent intent = new Intent();
                intent.putExtra("KEY_URL", videoPath);
                intent.putExtra("KEY_COVER_POSITION", mCoverPosition);
                intent.setClass(this, SelectCoverActivity.class);
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Asks whether a phone is bound and posts the answer to the main handler before touching
     * views. A non-zero errorCode leaves the bind entry as it was.
     */
    private void checkBindPhoneView() {
        PhoneBindChecker.checkPhoneBound((errorCode, bind) -> {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (errorCode == 0) {
                        if (bind) {//绑定了就不显示了
                            mBindPhone.setVisibility(View.GONE);
                        } else {//没绑定的话
                            mBindPhone.setVisibility(View.VISIBLE);
                            reportBindPhoneView();
                        }
                    }
                }
            });
        });
    }

    /**
     * Marks the bind-phone entry with element id bink_phone for exposure and click reporting.
     */
    final void reportBindPhoneView() {
        HashMap<String, Object> params = new HashMap<>();
        reportUidView(mBindPhone, "bink_phone", params);
    }

    private void reportTitleBtn() {
        HashMap<String, Object> params = new HashMap<>();
        reportUidView(rl_title_des, "circle_name", params);
    }

    /**
     * Tags the publish button with circle, user and content type. It is called once while binding
     * views and again on each publish tap, so the type reflects the content at that moment.
     */
    private void reportPublishBtn() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("circle_id", circleId);
        params.put("vuserid", AccountManager.getInstance().getInnerId());
        params.put("type", getReportContentType());
        reportUidView(mTitlePublish, "circle_edit_post", params);
    }

    /**
     * Classifies the post for reports using untrimmed text. Text with no media gives text; text
     * with one video-cover bean gives text_vids; text with images gives text_pics. Without text
     * the result is vids or pics, so an empty page also reports pics.
     */
    private String getReportContentType() {
        String content = mContent.getText().toString();
        int size = mImageList.size();
        String type;
        if (!TextUtils.isEmpty(content)) {
            if (size == 0) {//仅文字
                type = "text";
            } else if (size == 1 && mImageList.get(0) != null && mImageList.get(0).mediaType == 2) {
                type = "text_vids";
            } else {
                type = "text_pics";
            }
        } else {
            if (size == 1 && mImageList.get(0) != null && mImageList.get(0).mediaType == 2) {
                type = "vids";
            } else {
                type = "pics";
            }
        }
        return type;
    }

    private void reportCancelBtn() {
        HashMap<String, Object> params = new HashMap<>();
        reportUidView(mTitleCancel, "circle_edit_cancel", params);
    }

    /**
     * The topic bar sits 50 dp above the bottom when the tip line is shown and 24 dp otherwise;
     * topicLayout uses the same values.
     */
    private void updateView(boolean isShowTip) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTopic.getLayoutParams();
        if (isShowTip) {
            layoutParams.bottomMargin = AppUtils.dip2px(50);
        } else {
            layoutParams.bottomMargin = AppUtils.dip2px(24);
        }
        llTopic.setLayoutParams(layoutParams);
    }

    /**
     * Sends the page_in event under the post key, with the current taskPageId and the previous,
     * current and depth page values from ReportCenter.
     */
    private void reportPublishBtnImp() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "page_in");
        udf_kv.put("task_id", taskPageId);
        // 上报页面信息
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, String> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", ReportCenter.getCurPageId() + "");
        udf_kv.put("cur_pg", cur_pg);
        params.put("udf_kv", udf_kv);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(
                "post", params, "");
    }

    @Override
    public void reportTopicView(boolean isImp) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        // 上报话题入口信息
        udf_kv.put("eid", "select_forum_topic");
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, String> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", "page_edit_original");
        udf_kv.put("cur_pg", cur_pg);
        params.put("udf_kv", udf_kv);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(
                isImp ? "imp" : "clck", params, "");
    }

    /**
     * 获取上次编辑内容
     */
    private void getLastDataFromKV() {
        // The stored draft is always read, but it is restored only when need_kv_data was passed.
        // On every path the page_in report is sent exactly once.
        String lastData = (String) KvConfig.circlePublishLastContent.get();

        if (!TextUtils.isEmpty(mNeedKvData)) {
            showLastPublishData(lastData);
        } else {
            reportPublishBtnImp();
        }
    }

    private void showLastPublishData(String lastData) {
        if (TextUtils.isEmpty(lastData)) {
            reportPublishBtnImp();
            return;
        }
        Gson gson = new Gson();
        // The draft JSON was written by cancelPublishEvent from a LocalPublishBean, so both sides
        // must keep the same field names.
        LocalPublishBean localPublishBean = gson.fromJson(lastData, LocalPublishBean.class);

        // The draft's task id replaces the fresh one before page_in is reported, so the reopened
        // session reports under the original task id.
        if (!TextUtils.isEmpty(localPublishBean.taskPageId)) {
            taskPageId = localPublishBean.taskPageId;//用本地的taskId 作为上报id

        }
        reportPublishBtnImp();

        String mContentStr = localPublishBean.content;
        if (!TextUtils.isEmpty(mContentStr)) {
            mContent.setText(mContentStr);

        }
        ArrayList<PublishTagBean> rangeArrayListbefore = localPublishBean.publishTagBeans;
        if (null!=rangeArrayListbefore && !rangeArrayListbefore.isEmpty()){
            // Tag spans are rebuilt at their saved start offsets. The saved text has to be set
            // first, because the offsets point into it.
            for (int i = 0; i < localPublishBean.publishTagBeans.size(); i++) {
                //获取标签
                PublishTagBean publishTagBean = localPublishBean.publishTagBeans.get(i);
                if (null!=publishTagBean.getRange()){
                    mContent.updateTagSpans(publishTagBean.getRange().from, publishTagBean.getId(),
                            publishTagBean.getName(), publishTagBean.getScheme(), publishTagBean.getType(),true,false);
                }
            }
        }
        List<UploadMediaBean> mediaBeans = localPublishBean.mediaBeans;
        int pageLoadingType = localPublishBean.type;
        // Draft type 1 means images and type 2 means video, matching what cancelPublishEvent
        // writes.
        if (pageLoadingType == 1) {
            currentMediaType = PHOTO_IMAGE;
        } else if (pageLoadingType == 2) {
            currentMediaType = PHOTO_VIDEO;
        }

        mImageList.clear();
        if (mediaBeans != null && mediaBeans.size() > 0) {

            if (localPublishBean.type == 1) {
                // The draft's list replaces the field reference, and the adapter is re-pointed
                // through noticeData. For example, a 5-image draft leaves limit at 4.
                mImageList = mediaBeans;
                limit = 9 - mediaBeans.size();
                adapter.setMediaType(1);
                adapter.noticeData(mImageList);
                reportDataAbs("selected_pics", "imp");
                // The reorder tip is shown once per install: the KV flag is set the first time at
                // least two images are present.
                if (!(boolean)KvConfig.publishEditTip.get() && mImageList.size()>=2) {
                    UIHelper.setViewVisibility(llEditTip,View.VISIBLE);
                    KvConfig.publishEditTip.put(true);
                }else{
                    UIHelper.setViewVisibility(llEditTip,View.GONE);
                }
            } else if (localPublishBean.type == 2) {
                // In a video draft, mediaType 2 entries are cover beans that go back into the
                // list. The mediaType 0 entry only carries the video path and ratio that
                // cancelPublishEvent appended.
                for (int i = 0; i < mediaBeans.size(); i++) {
                    int type = mediaBeans.get(i).mediaType;
                    if (type == 2) {
                        UploadMediaBean uploadMediaBean = mediaBeans.get(i);
                        mImageList.add(uploadMediaBean);
                    } else if (type == 0) {
                        videoPath = mediaBeans.get(i).path;
                        currentRatio = mediaBeans.get(i).streamRatio;

                    }
                }
                adapter.setMediaType(2);
                // Video mode uses a vertical linear list without grid spacing.
                mRecycler.removeItemDecoration(spaceItemDecoration);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PublishActivity.this, LinearLayoutManager.VERTICAL, false);
                mRecycler.setLayoutManager(linearLayoutManager);
                mRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                reportDataAbs("selected_video", "imp");
            }
        } else {
            mImageList.clear();
            adapter.setMediaType(1);
            adapter.notifyDataSetChanged();
            reportDataAbs("selected_pics", "imp");
        }
        // Recomputes the publish button from the restored text and media.
        upDataTextUI(true);
    }


    @Override
    public String getPageId() {
        // The same page id is used by the resume hook and the bind-phone popup report.
        return "page_edit_original";
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == com.pelvania.yangshipin.app.androidp.R.id.rl_title_cancel) {
            reportCancelBtn();
            cancelPublishEvent();

        } else if (id == com.pelvania.yangshipin.app.androidp.R.id.attach_phone_wrap) {
            reportBindPhoneView();
            goBindCellPhonePage();
        } else if (id == com.pelvania.yangshipin.app.androidp.R.id.iv_edit_tip_close) {
             UIHelper.setViewVisibility(llEditTip,View.GONE);
        }else if (id == com.pelvania.yangshipin.app.androidp.R.id.circle_des_wrap){
            // The circle picker opens only when the caller did not fix a circle. The current
            // circleId is passed so the picker knows the present choice.
            if (isCanSelectCircle){
                CircleForwardBottomDialog circleForwardBottomDialog = CircleForwardBottomDialog.newInstance(circleId);
                circleForwardBottomDialog.setOnCircleIdClickListener(new CircleForwardBottomDialog.CircleIdClickListener() {
                    @Override
                    public void onCircleIdClick(String mCircleId, String name) {

                        circleId = mCircleId;
                        circleName = name;

                        // A picked circle updates both fields and shows the tip line. An empty
                        // name restores the placeholder prompt and the 24 dp topic margin,
                        // although circleId still takes whatever id came back.
                        if(!TextUtils.isEmpty(circleName)){
                            UIHelper.setViewVisibility(ivCircle,View.VISIBLE);
                            UIHelper.setViewVisibility(ivCircleRight,View.GONE);
                            ivCircle.setImageResource(com.pelvania.yangshipin.app.androidp.R.drawable.group_card_icon_class);
                            mCircleDes.setTextColor(getResources().getColor(org.cybergarage.R.color.color_d7000f));
                            mCircleDes.setText(circleName);
                            UIHelper.setViewVisibility(tvPublishTip,View.VISIBLE);
                            updateView(true);
                        }else{
                            UIHelper.setViewVisibility(tvPublishTip,View.GONE);
                            UIHelper.setViewVisibility(ivCircle,View.GONE);
                            UIHelper.setViewVisibility(ivCircleRight,View.VISIBLE);
                            mCircleDes.setTextColor(getResources().getColor(org.cybergarage.R.color.c3));
                            mCircleDes.setText("选择圈子，让更多人看到");
                            updateView(false);
                        }
                    }

                });
                // Skipped while the activity is finishing, when showing a fragment dialog is no
                // longer wanted.
                if (!isFinishing()) {
                    circleForwardBottomDialog.show(getSupportFragmentManager(), "circle_forward_dialog");
                }
            }

        }
        EventCollector.getInstance().onViewClicked(view);
    }

    @Subscribe
    public void onBindCellPhoneSuccessEvent(final BindCellPhoneSuccessEvent bindCellPhoneSuccessEvent) {
        HandlerUtils.post(() -> mBindPhone.setVisibility(View.GONE));
    }

    /** 弹框检查手机绑定状态 */
    @Override
    public void checkBindPhone() {
        new CommonDialog.Builder(this)
                .setMessage("依据相关规定，发帖前请先绑定手机号")
                .setButton(DialogInterface.BUTTON_POSITIVE, "去绑定", (dialog, which) -> {
                    dialog.dismiss();
                    reportBindPhoneWindow(((CommonDialog) dialog).getButton(which), "1");
                    goBindCellPhonePage();
                }).setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> {
                    reportBindPhoneWindow(((CommonDialog) dialog).getButton(which), "0");
                    dialog.dismiss();
                }).show();

        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        // 上报弹框曝光信息
        udf_kv.put("eid", "bink_phone_popup");

        params.put("is_bound", 0);
        // 上报页面信息
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, String> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", getPageId());
        udf_kv.put("cur_pg", cur_pg);
        params.put("udf_kv", udf_kv);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(
                "imp", params, "");
    }

    /**
     * Attaches the popup element id and the is_bound flag to the tapped dialog button, then sends
     * a click event.
     */
    private void reportBindPhoneWindow(View button, String isBind) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_bound", isBind);
        ReportCenter.getReportProvider().setElementId(button, "bink_phone_popup");
        ReportCenter.getReportProvider().setElementParams(button, params);
        reportUidEvent("clck", params);
    }

    /**
     * Opens binding with request code 2. onActivityResult has no case for 2, so the entry is
     * hidden by onBindCellPhoneSuccessEvent instead.
     */
    private void goBindCellPhonePage() {
        Intent intent = new Intent(this, BindCellPhoneActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }

    /**
     * Takes circle id, circle name and cover index from the stored draft, but only when
     * need_kv_data equals "1" and a draft exists.
     */
    private void updateCirCleData() {
        if (!TextUtils.isEmpty(mNeedKvData) && mNeedKvData.equals("1")) {
            String lastData = (String) KvConfig.circlePublishLastContent.get();
            if (!TextUtils.isEmpty(lastData)) {
                Gson gson = new Gson();
                LocalPublishBean localPublishBean = gson.fromJson(lastData, LocalPublishBean.class);
                circleId = localPublishBean.circleId;
                circleName = localPublishBean.circleName;
                mCoverPosition = localPublishBean.videoCoverPosition;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null && getIntent() != null) {
            CommPublisherInputParam paramHolder = SchemeRouter.parseIntent(getIntent(), CommPublisherInputParam.class);
            if (paramHolder == null) {
                upDataTextUI(false);
                return;
            }
            currentMediaType = paramHolder.mediaType;

            List<String> data = paramHolder.mediaBeanList;
            // A null path list returns without touching the button; an empty list recomputes the
            // button state and stops.
            if (data == null) {
                return;
            }
            if (data.size() <= 0) {
                upDataTextUI(false);
                return;
            }
            // For video only the first path is used. The list gets a thumbnail bean of mediaType
            // 2, and the file itself stays in videoPath.
            if (currentMediaType == PHOTO_VIDEO) {
                UploadMediaBean uploadMediaBean = new UploadMediaBean();
                videoPath = data.get(0);
                uploadMediaBean.mediaType = 2;
                uploadMediaBean.url = MediaFileUtils.extractThumbnail(videoPath);
                //求宽高比例
                Float[] heights = VideoSizeUtils.getVideoSize(videoPath);
                float wTemp = heights[0];
                float hTemp = heights[1];
                if (wTemp == hTemp) {
                    currentRatio = 1.0f;
                    uploadMediaBean.streamRatio = 1.0f;
                } else if (wTemp > hTemp) {
                    float wAndHBigger = wTemp / hTemp;
                    currentRatio = wAndHBigger;
                    uploadMediaBean.streamRatio = wAndHBigger;
                } else {
                    currentRatio = 0.5f;
                    uploadMediaBean.streamRatio = 0.5f;
                }
                mImageList.add(uploadMediaBean);
                adapter.setMediaType(2);
                upDataTextUI(true);
                // Switches to the single-column video layout, just as draft restore does.
                mRecycler.removeItemDecoration(spaceItemDecoration);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PublishActivity.this, LinearLayoutManager.VERTICAL, false);
                mRecycler.setLayoutManager(linearLayoutManager);
                mRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                reportDataAbs("selected_video", "imp");
            } else if (currentMediaType == PHOTO_IMAGE) {
                // Each picked image is appended after the existing ones, with its pixel size read
                // through setImgSize so upload tasks carry width and height.
                for (int i = 0; i < data.size(); i++) {
                    String url = data.get(i);
                    UploadMediaBean uploadMediaBean = new UploadMediaBean();
                    setImgSize(uploadMediaBean, url);
                    uploadMediaBean.url = url;
                    uploadMediaBean.mediaType = 1;
                    mImageList.add(uploadMediaBean);
                }
                upDataTextUI(true);
                // Recomputed after appending. For example, 2 held plus 3 picked gives a limit of
                // 4.
                limit = 9 - mImageList.size();
                adapter.setMediaType(1);
                adapter.notifyDataSetChanged();
                reportDataAbs("selected_pics", "imp");

                // Same once-only reorder tip rule as draft restore.
                if (!(boolean)KvConfig.publishEditTip.get() && mImageList.size()>=2) {
                    UIHelper.setViewVisibility(llEditTip,View.VISIBLE);
                    KvConfig.publishEditTip.put(true);
                }else{
                    UIHelper.setViewVisibility(llEditTip,View.GONE);
                }
            }
        } else {
            upDataTextUI(false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1://图片预览
                if (data != null && data.getSerializableExtra("photos") != null) {
                    ArrayList<UploadMediaBean> datas = null;
                    // A failed cast leaves datas null, which is treated the same as the user
                    // deleting every image in the preview.
                    try {
                        datas = (ArrayList<UploadMediaBean>) data.getSerializableExtra("photos");
                    } catch (Exception e) {
                    }

                    if (datas != null && datas.size() > 0) {
                        // The returned list replaces the field, and noticeData below re-points the
                        // adapter at it.
                        mImageList = datas;

                    } else {//从预览删除完所有图片的处理
                        mImageList.clear();
                        UIHelper.setViewVisibility(llEditTip,View.GONE);
                        upDataTextUI(false);
                    }
                    // With 9 images kept this is 0, and with all deleted it is 9.
                    limit = 9 - mImageList.size();
                    if(mImageList!=null){
                        if(currentMediaType==PHOTO_IMAGE){
                            adapter.setMediaType(1);
                        }
                        else if(currentMediaType==PHOTO_VIDEO){
                            adapter.setMediaType(2);
                        }

                    }else {
                        adapter.setMediaType(1);
                    }
                    adapter.noticeData(mImageList);
                }
                break;
            case 0://封面选择
                // A cover result replaces the list with one video-cover bean that reuses the ratio
                // of the current video. The cover index is updated even when no path comes back.
                if (null != data) {
                    String coverUrl = data.getStringExtra("KEY_COVER_PATH");
                    mCoverPosition = data.getIntExtra("KEY_COVER_POSITION", 0);
                    if (!TextUtils.isEmpty(coverUrl)) {
                        mImageList.clear();
                        UploadMediaBean uploadMediaBean = new UploadMediaBean();
                        uploadMediaBean.url = coverUrl;
                        uploadMediaBean.streamRatio = currentRatio;
                        uploadMediaBean.mediaType = 2;
                        mImageList.add(uploadMediaBean);
                        adapter.setMediaType(2);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        // Called after local handling, so the base class sees the already-updated list.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads only the image header through inJustDecodeBounds, so no pixels are loaded. When
     * decoding fails, BitmapFactory reports -1 for both sizes, and those values are stored as they
     * are.
     */
    private void setImgSize(UploadMediaBean uploadMediaBean, String path) {
        if (!TextUtils.isEmpty(path)) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            uploadMediaBean.width = options.outWidth;
            uploadMediaBean.height = options.outHeight;
        }

    }

    /**
     * Sets the publish button from the trimmed text length and the list size. The button is
     * disabled above 500 characters, and also when both text and media are empty; otherwise it is
     * enabled. For example, 3 spaces and no media count as empty.
     */
    private void upDataTextUI(boolean is) {
        int length = mContent.getText().toString().trim().length();
        if (length > 500) {
            mTitlePublish.setTextColor(mContext.getResources().getColor(org.cybergarage.R.color.c3));
            mTitlePublish.setBackgroundResource(com.pelvania.yangshipin.app.androidp.R.drawable.publish_cicle_corner);

            mTitlePublish.setEnabled(false);
        } else if (length == 0) {
            if (mImageList.size() == 0) {
                mTitlePublish.setTextColor(mContext.getResources().getColor(org.cybergarage.R.color.c3));
                mTitlePublish.setBackgroundResource(com.pelvania.yangshipin.app.androidp.R.drawable.publish_cicle_corner);
                mTitlePublish.setEnabled(false);
            } else {
                mTitlePublish.setTextColor(mContext.getResources().getColor(org.cybergarage.R.color.white));
                mTitlePublish.setBackgroundResource(com.pelvania.yangshipin.app.androidp.R.drawable.publish_select_cicle_corner);
                mTitlePublish.setEnabled(true);
            }

        } else {
            mTitlePublish.setTextColor(mContext.getResources().getColor(org.cybergarage.R.color.white));
            mTitlePublish.setBackgroundResource(com.pelvania.yangshipin.app.androidp.R.drawable.publish_select_cicle_corner);
            mTitlePublish.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageIdProvider.setCurrentPageId(getPageId());
    }

    @Override
    public void topicLayout(int keyboardHeight) {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed runnable can run after the views are gone, so a null bar is skipped.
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
        }, 100);
    }

    @Override
    public void runInsertDbData() {//保存到数据库
        int size = mImageList.size();
        String content = mContent.getText().toString();
        // Text-only posts need non-empty raw text. Posts with media need every media file to still
        // be on disk, and otherwise the user sees a toast and stays on the page.
        if (size == 0) {//仅文字
            if (TextUtils.isEmpty(content)) {
                return;
            }
        } else {
            if (!checkDataExist()) {
                ToastHelper.showShortToast(mContext, "有图片文件被删除，请检查");
                return;
            }
        }
        String type;
        long modifyTime = System.currentTimeMillis();
        // The success report goes out before the draft is built, so it is sent even if saving the
        // draft fails later.
        reportPublishBtn(0, "成功", "post_out");

        CommunityDraft communityDraft = new CommunityDraft();
        communityDraft.setUserId(AccountManager.getInstance().getInnerId());
        communityDraft.setUpdateTime(modifyTime);
        communityDraft.setPostId("");
        communityDraft.setCircleId(circleId);
        communityDraft.setCircleName(circleName);
        communityDraft.setCircleIconUrl("");
        communityDraft.setCircleAction("");
        communityDraft.setContent(content);
        // Tag ranges are serialized into key5 only when at least one tag exists.
        if (null!=mContent.getmRangeArrayList() && !mContent.getmRangeArrayList().isEmpty()){
            PublishTagListBean mPublishTagListBean  = new PublishTagListBean();
            mPublishTagListBean.setPublishTagBeans(mContent.getmRangeArrayList());
            communityDraft.setKey5(new Gson().toJson(mPublishTagListBean));
        }

        UploadRecord uploadRecord = new UploadRecord();
        // The upload record's key is the current time in milliseconds, and the draft refers to the
        // record by this key.
        uploadRecord.setUniqueKey(System.currentTimeMillis() + "");
        communityDraft.setUploadRecordId(uploadRecord.getUniqueKey());
        // key4 keeps the report task id and key2 keeps the entry source alongside the draft.
        communityDraft.setKey4(taskPageId);
        communityDraft.setKey2(source);

        //自己的uploadTask列表
        List<UploadTask> uploadTaskList = new ArrayList<>();
        if (mImageList.size() > 0) {
            // Each listed item becomes a task whose id is the MD5 of its url: type 5 for images
            // and type 7 for the video cover.
            for (int i = 0; i < mImageList.size(); i++) {
                UploadTask uploadTask = new UploadTask();
                uploadTask.setId(HashUtils.stringMd5(mImageList.get(i).url));
                if (mImageList.get(i).mediaType == 1) {
                    uploadTask.setType(5);
                } else if (mImageList.get(i).mediaType == 2) {
                    uploadTask.setType(7);
                }
                // When compression produces a new file, the bean's url is overwritten in place, so
                // the task path uses the compressed copy. The id above was already computed from
                // the original url.
                String compressFileUrl = PictureCompressUtils.compressIfNeeded(mImageList.get(i).url);
                if (!TextUtils.isEmpty(compressFileUrl)) {
                    mImageList.get(i).url = compressFileUrl;
                }
                uploadTask.setPath(mImageList.get(i).url);
                uploadTask.setWidth(mImageList.get(i).width);
                uploadTask.setHeight(mImageList.get(i).height);
                uploadTask.setSucceed(false);
                uploadTaskList.add(uploadTask);
            }
            // In video mode the video file gets its own type 6 task after the cover task.
            if (currentMediaType == PHOTO_VIDEO) {
                UploadTask uploadTask = new UploadTask();
                uploadTask.setPath(videoPath);
                uploadTask.setId(HashUtils.stringMd5(videoPath));
                uploadTask.setType(6);
                uploadTask.setSucceed(false);
                uploadTaskList.add(uploadTask);
            }
        }
        uploadRecord.setTaskList(uploadTaskList);
        Gson g = new Gson();
        communityDraft.setUploadRecordJson(g.toJson(uploadRecord));
        communityDraft.setUploadSuccess(false);
        communityDraft.setState(1);

        // The draft type is chosen only by currentMediaType, so a text-only post is stored as
        // pic_text.
        if (currentMediaType == PHOTO_VIDEO) {
            type = "vid_text";
        } else {
            type = "pic_text";
        }
        communityDraft.setType(type);
        // key3 keeps the video ratio as text; image posts store whatever value currentRatio holds.
        communityDraft.setKey3(String.valueOf(currentRatio));
        communityDraft.setPostTransType("original");
        communityDraft.setTransOriginTitle("");
        communityDraft.setTransOriginActionUrl("");
        communityDraft.setTransOriginVideo("");
        communityDraft.setTransOriginActionUrl("");
        // The upload, the draft-cache event and the circle join happen only when the draft is
        // saved.
        if (DBManager.getInstance().saveCommunityDraft(communityDraft)) {
            ThreadManager.getInstance().execIo(new Runnable() {
                @Override
                public void run() {
                    // Runs on an IO thread. The source must be empty or numeric, because a
                    // non-empty value goes through Integer.parseInt, and an empty value is sent as
                    // 0.
                    UploadMediaManager.getInstance().startUpload(uploadRecord, PublishTagFormatter.formatPostWithTags(mContent.getText().toString(), mContent.getmRangeArrayList()), circleId, taskPageId, getTopicIdList(), TextUtils.isEmpty(source) ? 0 : Integer.parseInt(source));
                }
            });
            CircleDraftCache circleDraftCache = new CircleDraftCache();
            circleDraftCache.drafts = new ArrayList<>();
            circleDraftCache.drafts.add(communityDraft);
            // Other screens receive the new draft through EventBus as a one-item CircleDraftCache.
            EventBus.getDefault().post(circleDraftCache);
            // Posting into a circle also starts a join for it, filling name, icon, action and time
            // from the join cache when an entry exists.
            if (!TextUtils.isEmpty(circleId)) {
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

        // The stored draft is cleared, the CircleBase event posted and the page closed whether or
        // not saving succeeded.
        KvConfig.circlePublishLastContent.put("");
        EventBus.getDefault().post(new CircleBase());
        finish();
    }


    /**
     * Returns false on the first item whose url, or path when url is empty, does not exist on
     * disk. An exception stops the check and returns whatever value had been reached so far, true
     * by default.
     */
    private synchronized boolean checkDataExist() {
        boolean isFileExist = true;
        try {
            if (mImageList != null) {
                for (UploadMediaBean bean : mImageList) {
                    String path = TextUtils.isEmpty(bean.url) ? bean.path : bean.url;
                    if (isFileExist && FileUtils2.isFileExist(path)) {
                        isFileExist = true;
                    } else {
                        isFileExist = false;
                    }
                    if (!isFileExist) {
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }

        return isFileExist;
    }

    /**
     * The keep-or-discard dialog appears only for source "2". Any other source finishes directly,
     * leaving the stored draft untouched.
     */
    private void cancelPublishEvent() {
        final String editTextContent = mContent.getText().toString();
        final int size = mImageList.size();
        if(!TextUtils.isEmpty(source) && TextUtils.equals(source, "2")) {
            // With no text and no media the stored draft is cleared without asking, reported with
            // error id 9.
            if (TextUtils.isEmpty(editTextContent) && size == 0) {
                KvConfig.circlePublishLastContent.put("");
                reportPublishBtn(9, "点击取消按钮且未输入任何内容", "post_out");
                finish();
            } else {
                new CommonDialog.Builder(PublishActivity.this)
                        .setMessage("是否保留此次内容?")
                        .setButton(DialogInterface.BUTTON_POSITIVE, "保留", (dialog, which) -> {
                            dialog.dismiss();
                            // The draft keeps the raw text, circle, task id, tag ranges and media
                            // beans, so showLastPublishData can rebuild the page from it.
                            LocalPublishBean localPublishBean = new LocalPublishBean();
                            localPublishBean.content = editTextContent;
                            localPublishBean.circleId = circleId;
                            localPublishBean.circleName = circleName;
                            localPublishBean.taskPageId = taskPageId;
                            localPublishBean.publishTagBeans = mContent.getmRangeArrayList();
                            localPublishBean.mediaBeans = new ArrayList<>();
                            if (mImageList != null) {
                                try {
                                    if (mImageList != null && mImageList.size() > 0) {
                                        for (int i = 0; i < mImageList.size(); i++) {
                                            UploadMediaBean uploadMediaBean = mImageList.get(i);
                                            localPublishBean.mediaBeans.add(uploadMediaBean);
                                        }
                                        // Image drafts are type 1. Video drafts become type 2 and
                                        // get one extra mediaType 0 bean holding videoPath and the
                                        // ratio, plus the cover index.
                                        int type = 1;
                                        localPublishBean.type = type;
                                        if (currentMediaType == PHOTO_VIDEO) {
                                            type = 2;
                                            localPublishBean.type = type;
                                            UploadMediaBean uploadMediaBean = new UploadMediaBean();
                                            uploadMediaBean.path = videoPath;
                                            uploadMediaBean.mediaType = 0;
                                            uploadMediaBean.streamRatio = currentRatio;
                                            localPublishBean.videoCoverPosition = mCoverPosition;
                                            localPublishBean.mediaBeans.add(uploadMediaBean);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                            Gson gson = new Gson();
                            String json = gson.toJson(localPublishBean);
                            KvConfig.circlePublishLastContent.put(json);
                            reportPublishBtn(7, "点击取消按钮-保留草稿", "post_out");
                            finish();
                        }).setButton(DialogInterface.BUTTON_NEGATIVE, "不保留", (dialog, which) -> {
                    dialog.dismiss();
                    KvConfig.circlePublishLastContent.put("");
                    reportPublishBtn(6, "点击取消按钮-不保留草稿", "post_out");
                    finish();
                }).show();
            }
        } else {
            finish();
        }
    }

    @Override
    public void reportPublishBtn(int errorId, String errorMsg, String eid) {
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eid);
        params.put("task_id", taskPageId);
        params.put("circle_id", circleId);
        params.put("vuserid", AccountManager.getInstance().getInnerId());
        params.put("type", getReportContentType());
        params.put("error_id", errorId);
        params.put("error_msg", errorMsg);
        // 上报页面信息
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, String> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", ReportCenter.getCurPageId() + "");
        params.put("cur_pg", cur_pg);
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("udf_kv", params);
        udf_kv.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("post",
                udf_kv , "");
    }

    @Override
    public void onBackPressed() {
        cancelPublishEvent();
    }



    /**
     * 跳转到相册进行图片选择
     */
    private void jumpAlbumPhoto() {
        int albumModel = 0;//视频或图片
        // With nothing selected the album opens with mode 0, where either kind can be picked.
        // Otherwise it is locked to currentMediaType, and limit caps how many images can be added.
        if (mImageList.size() > 0) {
            albumModel = currentMediaType;
        }

        Action action = new Action();
        action.url = ActionUtils.createBaseUrlBuilder("AlbumActivity")
                .addParam("buzEnv", 3)
                .addParam("selectCountLimit", limit)
                .addParam("mediaType", albumModel)
                .addParam("activity_name", "PublishActivity")
                .build();
        ActionUtils.dispatchAction(this, action);
    }

    /**
     * 申请存储权限，授权后跳转相册
     */
    private void goCheckPermission() {
        // Asks for write storage access; only the granted callback opens the album, so a denial
        // leaves the page as it is.
        PermissionHelper.requestPermissions(
                PublishActivity.this,
                R.string.read_photo_storage_permission_deny_tips,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                PermissionHelper.policyRationale,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void granted(String permission) {
                        jumpAlbumPhoto();
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMove(ShaderHolder event) {
        if (event != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 配置变化后刷新图片列表
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Posted so the list redraws after the configuration change has been applied; the null
        // check covers a change that arrives before initData creates the adapter.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

}
