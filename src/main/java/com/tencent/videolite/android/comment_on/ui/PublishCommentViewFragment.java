/*
 * Shows a bottom-anchored comment dialog that composes and publishes either a new comment or a
 * reply, with an optional picture. Typing, picking or removing a picture all feed
 * updateCommentBtn, which enables the send button only for non-empty input (text or picture)
 * within 140 characters. On send, a picture is first uploaded and publish runs when the upload
 * finishes; without a picture publish runs at once. Drafts of text and picture path are stored in
 * CommentRecordHelper under a key from getCommentKey, restored in initComment and removed after
 * publishing. show, dismiss and onDestroy guard against double adds and report visibility to the
 * BooleanCallback.
 */
package com.tencent.videolite.android.comment_on.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.portraitlive.view.HeightProvider;
import com.tencent.videolite.android.comment_on.util.CommentRecordHelper;
import com.tencent.videolite.android.ui.view.EditTextWithScrollView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.datamodel.cctvjce.PublishVideoCommentResponse;
import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadState;
import com.tencent.videolite.android.upload.meta.UploadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.eventbus.index.ApiProvider;
import app.account.AccountManager;
import app.album.AlbumPicker;
import app.listener.BooleanCallback;
import app.comment.Callback2;
import app.comment.CommentService;
import app.model.comment.CommentDetail;
import app.image.request.ImageRequestBuilder2;
import app.circle.popup.PictureCompressUtils;
import app.comment2.PermissionHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.upload.UploadApiProvider;
import upload.listener.UploadListener;
import app.net.util.NetworkUtil;
import app.gesture.TextUtil;
import app.ui.util.DebounceClickListener;
import app.ui.util.KeyboardUtil;

public class PublishCommentViewFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Character limit for the input. Longer text disables sending and turns the remaining count
     * negative.
     */
    public static final int MAX_COMMENT_NUM  = 140;
    /**
     * Used, as a string, as the id of the single upload subtask, so onUploadFinish can find that
     * subtask's URL again.
     */
    public static final int COMMENT_IMAGE_TYPE = 8;
    public CommentSwitchListener commentSwitchListener;
    public Button        addComment;
    public ImageView     ivAddCommentImage;
    public RelativeLayout rlCommentImage;
    public NestedScrollView scrollComment;
    public ImageView ivCommentDel;
    public LiteImageView ivCommentImage;
    public TextView      moreCommentNum;
    public EditTextWithScrollView comment;
    public GradientDrawable mGrad;
    public View             mRootView;
    public CommentService commentApi;
    public String vid;
    public String tabId;
    public String pageId;
    public String objectId;
    public int    objectType;
    /**
     * True while a picture is attached. It also allows sending with empty text and lowers the
     * input's maximum height.
     */
    public boolean      isHasImage    = false;
    /**
     * Local path of the attached picture. doUploadTask replaces it with the compressed copy's path
     * when compression returns one.
     */
    public String       imageUrl;
    /**
     * Remote URL taken from the finished upload and sent with the comment. It stays empty when
     * there is no picture.
     */
    public String       commentImageUrl = "";
    public HeightProvider heightProvider;
    public String       targetId;
    public CommentDetail publishVideoReplyCommentBean;
    /**
     * 0 for a new comment built from the id fields, 1 for a reply built from
     * publishVideoReplyCommentBean. It selects the branch in publish and getCommentKey.
     */
    public int            type;
    /**
     * Told true when the dialog is added in show and false in onDestroy.
     */
    public BooleanCallback listener;

    public void setNotNeedImmediatelyNotice(boolean notNeedImmediatelyNotice) {
        this.notNeedImmediatelyNotice = notNeedImmediatelyNotice;
    }

    /**
     * When true, addComment skips the immediate success toast.
     */
    public boolean notNeedImmediatelyNotice;
    /**
     * Set while the add transaction from show is pending and cleared in dismiss. It stops a second
     * show from adding the fragment twice.
     */
    public boolean mAdding;

    /**
     * This constructor leaves every field at its default, so type is 0 and the ids and callbacks
     * are null.
     */
    public PublishCommentViewFragment() {
    }

    /**
     * Sets up a new top-level comment (type 0). The ids become both the publish arguments and the
     * draft key.
     */
    public PublishCommentViewFragment(String targetId, String vid, String tabId, String objectId, int objectType,
            String pageId, BooleanCallback listener) {
        this.targetId = targetId;
        this.vid = vid;
        this.tabId = tabId;
        this.type = 0;
        this.objectId = objectId;
        this.objectType = objectType;
        this.pageId = pageId;
        this.listener = listener;
    }

    /**
     * Sets up a reply (type 1). The bean supplies the hint nickname and the draft key, and publish
     * writes the typed text and image URL into it.
     */
    public PublishCommentViewFragment(@NonNull CommentDetail publishVideoReplyCommentBean, String pageId,
            BooleanCallback listener) {
        this.publishVideoReplyCommentBean = publishVideoReplyCommentBean;
        this.type = 1;
        this.pageId = pageId;
        this.listener = listener;
    }

    /**
     * 设置是否禁止评论
     */
    public interface CommentSwitchListener {
        /**
         * publishCommentListener calls this with false when a publish response carries its special
         * error code.
         */
        void onCommentSwitch(boolean open);
    }

    public void setCommentSwitchListener(CommentSwitchListener commentSwitchListener) {
        this.commentSwitchListener = commentSwitchListener;
    }

    /**
     * Runs only after loadAlum has obtained the storage permission. It does nothing if the
     * fragment is detached.
     */
    private void goPhotoAlbum() {
        if (getActivity() != null) {
            AlbumPicker.pickPhoto(getActivity(), new AlbumPicker.PickCallback() {
                @Override
                public void onResult(int result, @Nullable String filepath) {
                    if (result == Activity.RESULT_OK) {
                        if (ivCommentImage != null) {
                            rlCommentImage.setVisibility(View.VISIBLE);
                            isHasImage = true;
                            imageUrl = filepath;
                            ImageRequestBuilder2.create()
                                    .loadStringWithScale(ivCommentImage, filepath, ImageView.ScaleType.CENTER_CROP)
                                    .setCacheEnabled(true)
                                    .setDisableDiskCache(true)
                                    .setRoundedCorners(AppUtils.dip2px(4.0F))
                                    .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.CENTER)
                                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.CENTER)
                                    .execute();
                            // With a picture attached, empty text still counts as valid. So only
                            // going over the 140 limit keeps the button disabled.
                            if (comment.getText().toString().length() > MAX_COMMENT_NUM) {
                                updateCommentBtn(false);
                            } else {
                                updateCommentBtn(true);
                            }
                            // Saves the picture path as part of the draft, so reopening the dialog
                            // for the same key restores the picture.
                            CommentRecordHelper.Companion.getInstance().recordCommentImagePath(getCommentKey(), imageUrl);
                            KeyboardUtil.showSoftInput2(comment);
                        }
                    }
                }
            });
        }
    }

    /**
     * Without a network it shows an error and keeps the dialog open. Otherwise it starts sending
     * and closes the dialog before the result arrives.
     */
    private void addComment() {
        if (!NetworkUtil.isNetworkReady()) {
            if (getActivity() != null) {
                ToastHelper.showShortToast(getActivity(), getString(R.string.comment_network_error));
            }
            return;
        }
        if (isHasImage) {
            // With a picture, publish is deferred until uploadCallback reports the upload
            // finished.
            doUploadTask();
        } else {
            publish();
        }

        // The success toast comes before any server response or upload result, so it does not
        // reflect whether publishing actually worked.
        if (getActivity() != null && !notNeedImmediatelyNotice) {
            ToastHelper.showShortToast(getActivity(), getString(R.string.publish_comment_success));
        }
        dismissAllowingStateLoss();
    }

    public String uploadKey;

    /**
     * Builds one upload subtask with id "8" and type 8. It registers uploadCallback under a fresh
     * key before submitting, so the finish event cannot arrive before the listener exists.
     */
    private void doUploadTask() {
        UploadTask uploadTask = new UploadTask();
        uploadTask.setId(String.valueOf(COMMENT_IMAGE_TYPE));
        uploadTask.setType(8);
        String compressPath = PictureCompressUtils.compressAndSave(imageUrl);
        // If compression returns an empty path, the original imageUrl is uploaded unchanged.
        if (!TextUtils.isEmpty(compressPath)) {
            this.imageUrl = compressPath;
        }
        uploadTask.setPath(imageUrl);
        List<UploadTask> taskList = new ArrayList<>();
        taskList.add(uploadTask);
        uploadKey = generateUploadKey();
        UploadApiProvider.getUploadApi().addListener(uploadKey, uploadCallback);
        UploadApiProvider.getUploadApi().createTask().setTaskName(uploadKey).setSubTasks(taskList).submit();
    }

    /**
     * The key combines a fixed prefix with the current millisecond time. onUploadFinish compares
     * it against incoming records.
     */
    private String generateUploadKey() {
        return "PublishVideoCommentListDialog_" + System.currentTimeMillis();
    }

    /**
     * Only inspects the response to report a comment switch. Responses with other error codes, or
     * without a switch listener, are ignored.
     */
    public Callback2<PublishVideoCommentResponse> publishCommentListener = new Callback2<PublishVideoCommentResponse>() {
        @Override
        public void onResult(PublishVideoCommentResponse data) {
            handleResponse(data);
        }

        public void handleResponse(PublishVideoCommentResponse data) {
            if (data != null && commentSwitchListener != null && data.errCode == 929233004) { // 关闭评论
                commentSwitchListener.onCommentSwitch(false);
            }
        }
    };
    public UploadListener uploadCallback         = new UploadListener() {
        @Override
        public void onStateChanged(@NonNull UploadState uploadState, @NonNull UploadRecord uploadRecord) {
            // Only the FINISH state matters, and the listener unregisters itself first so the
            // finish is handled once. Progress updates are ignored.
            if (uploadState == UploadState.FINISH) {
                UploadApiProvider.getUploadApi().removeListener(uploadKey, uploadCallback);
                onUploadFinish(uploadRecord);
            }
        }

        @Override
        public void onProgress(long total, long progress, @NonNull UploadRecord uploadRecord) {

        }
    };

    /**
     * Publishes only when the record's unique key equals the latest uploadKey and every subtask
     * succeeded. A failed subtask ends here silently, so no comment is sent. An empty task list
     * counts as success and publishes with commentImageUrl unchanged.
     */
    private void onUploadFinish(UploadRecord uploadRecord) {
        if (uploadRecord == null) {
            return;
        }
        String key = uploadRecord.getUniqueKey();
        if (TextUtils.isEmpty(key) || !key.equals(uploadKey)) {
            return;
        }
        List<UploadTask> taskList = uploadRecord.getTaskList();
        boolean finish = true;
        for (UploadTask task : taskList) {
            if (!task.isSucceed()) {
                finish = false;
                break;
            }
        }
        if (!finish) {
            return;
        }
        for (UploadTask task : taskList) {
            // Takes the URL of the subtask whose id is "8", the one doUploadTask created.
            if (String.valueOf(COMMENT_IMAGE_TYPE).equals(task.getId())) {
                commentImageUrl = task.getUrl();
            }
        }
        publish();
    }

    /**
     * Sends the typed text and commentImageUrl through commentApi, then resets the form and
     * deletes the stored draft. commentApi is assigned in initView, so this must run after the
     * view was created.
     */
    private void publish() {
        if (type == 0) {
            commentApi.requestPublish(publishCommentListener, targetId, comment.getText().toString(), vid,
                    tabId, commentImageUrl, objectId, objectType);
        } else if (type == 1) {
            // For replies the typed text goes into replyId and the image URL into extra before the
            // bean is passed to commentApi.setListener.
            publishVideoReplyCommentBean.replyId = comment.getText().toString();
            publishVideoReplyCommentBean.extra = commentImageUrl;
            commentApi.setListener(publishVideoReplyCommentBean);
        }
        if (comment != null) {
            // isHasImage is cleared before setText(""). The TextWatcher that fires on the empty
            // text therefore sees no picture and disables the button.
            isHasImage = false;
            imageUrl = "";
            comment.setText("");
        }
        updateCommentBtn(false);
        CommentRecordHelper.Companion.getInstance().removeComment(getCommentKey());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Routes clicks from the three views wired in initView. Each click arrives through
        // DebounceClickListener and is then reported to EventCollector.
        if (id == R.id.add_comment_image) {
            loadAlum();
            report("comment_pic_button", true);
        } else if (id == R.id.add_comment) {
            addComment();
            report("comment_publish", true);
        } else if (id == R.id.comment_image_del) {
            // Removing the picture also removes it from the draft. Sending stays possible only if
            // the text is non-empty and at most 140 characters.
            isHasImage = false;
            imageUrl = "";
            rlCommentImage.setVisibility(View.GONE);
            CommentRecordHelper.Companion.getInstance().removeCommentImagePath(getCommentKey());
            if (comment.getText() != null && !comment.getText().toString().isEmpty() && comment.getText().toString().length() <= MAX_COMMENT_NUM) {
                updateCommentBtn(true);
            } else {
                updateCommentBtn(false);
            }
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Asks for READ_EXTERNAL_STORAGE and opens the picker only from the granted callback.
     */
    private void loadAlum() {
        if (getActivity() != null) {
            PermissionHelper.requestPermissions(getActivity(), R.string.read_photo_storage_permission_deny_tips,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionHelper.policyRationale,
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void granted(String permission) {
                            goPhotoAlbum();
                        }
                    });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Configures a title-less, transparent, undimmed dialog that spans the full width, wraps
        // its height and closes on outside touches.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        mRootView = inflater.inflate(R.layout.fragment_publish_comment_view, container, false);
        getDialog().setCanceledOnTouchOutside(true);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // This gravity is assigned after setAttributes has already been called with lp.
        lp.gravity = Gravity.BOTTOM;

        // initView must run before the method returns, because it finds every child view used
        // elsewhere in this class.
        initView();

        handleVivoY66SoftInput();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    /**
     * 处理Vivo Y66软键盘显示出来后，输入框仍然隐藏在软键盘后的问题
     */
    private void handleVivoY66SoftInput() {
        // Applies the workaround only on that device model and only for API levels from M up to,
        // but not including, O.
        if (EditDlnaDeviceNameDialog.isVivoY66() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            listenSoftKeyboardChange();
        }
    }

    /**
     * 监听Vivo Y66软键盘的显示
     */
    private void listenSoftKeyboardChange() {
        // HeightProvider reports the keyboard height as it changes. Each change repositions the
        // dialog window through adjustDialogPosition, as long as the dialog still exists.
        heightProvider = new HeightProvider(getActivity()).showPopup();
        heightProvider.addHeightListener(new HeightProvider.FragmentHeightListener(this) {
            @Override
            public void onHeightChanged(int height) {
                if (getDialog() == null) {
                    return;
                }
                EditDlnaDeviceNameDialog.adjustDialogPosition(height, getDialog().getWindow());
            }
        });
    }

    /**
     * Does nothing until the views, the button background and the activity are available. It also
     * shrinks the input's maximum height to 52 dp when a picture is shown, or uses 108 dp
     * otherwise.
     */
    private void updateCommentBtn(boolean isEnabled) {
        if (comment == null || addComment == null || mGrad == null || getActivity() == null) {
            return;
        }
        if (isHasImage) {
            comment.setMaxHeight(AppUtils.dip2px(52.0F));
        } else {
            comment.setMaxHeight(AppUtils.dip2px(108.0F));
        }
        if (isEnabled) {
            addComment.setEnabled(true);
            mGrad.setColor(getResources().getColor(R.color.color_d7000f));
            addComment.setTextColor(getResources().getColor(R.color.white));
        } else {
            addComment.setEnabled(false);
            mGrad.setColor(getResources().getColor(R.color.color_d7000f_20));
            addComment.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void initView() {
        scrollComment = (NestedScrollView) mRootView.findViewById(R.id.comment_scroll);
        ivAddCommentImage = (ImageView) mRootView.findViewById(R.id.add_comment_image);
        ivCommentImage = (LiteImageView) mRootView.findViewById(R.id.comment_image_iv);
        rlCommentImage = (RelativeLayout) mRootView.findViewById(R.id.comment_image_rl);
        ivCommentDel = (ImageView) mRootView.findViewById(R.id.comment_image_del);
        comment = (EditTextWithScrollView) mRootView.findViewById(R.id.comment);
        moreCommentNum = (TextView) mRootView.findViewById(R.id.more_comment_num);

        addComment = (Button) mRootView.findViewById(R.id.add_comment);
        // The button background is cast to GradientDrawable so its fill color can be switched
        // between the enabled and disabled shades.
        mGrad = (GradientDrawable) addComment.getBackground();
        // The button starts disabled with the initial color. initComment may enable it again if a
        // valid draft is restored.
        addComment.setEnabled(false);
        mGrad.setColor(getResources().getColor(R.color.color_d7000f_25));

        ivCommentDel.setOnClickListener(new DebounceClickListener(this));
        ivAddCommentImage.setOnClickListener(new DebounceClickListener(this));
        addComment.setOnClickListener(new DebounceClickListener(this));

        setReplyHintView();

        comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                    int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A blank input restores the reply hint and clears the counter. The button stays
                // enabled only if a picture is attached.
                if (TextUtils.isEmpty(TextUtil.trimSafe(editable.toString()))) {
                    setReplyHintView();
                    moreCommentNum.setText("");
                    if (isHasImage) {
                        updateCommentBtn(true);
                    } else {
                        updateCommentBtn(false);
                    }
                } else {
                    // The counter shows the remaining characters out of 140. For example, 145
                    // characters give a red "-5/140" and disable the button, while 100 give
                    // "40/140" and enable it.
                    if (editable.length() > MAX_COMMENT_NUM) {
                        Spanned spanned = Html.fromHtml("<font color=#D7000F>"
                                + (MAX_COMMENT_NUM - editable.length()) + "</font>"
                                + "/" + MAX_COMMENT_NUM);
                        moreCommentNum.setText(spanned);
                        updateCommentBtn(false);
                    } else {
                        moreCommentNum.setText((MAX_COMMENT_NUM - editable.length()) + "/" + MAX_COMMENT_NUM);
                        moreCommentNum.setTextColor(getResources().getColor(R.color.c3));
                        updateCommentBtn(true);
                    }
                }
            }
        });
        // initComment runs after the watcher is attached, so restored draft text immediately
        // refreshes the counter and the button.
        initComment();
        // Records impressions of the publish and picture buttons once per view creation. Clicks
        // are reported separately from onClick.
        report("comment_publish", false);
        report("comment_pic_button", false);
        commentApi = ApiProvider.getFeatureConfig();
        // The keyboard request is posted with a 300 ms delay instead of being made during view
        // creation. onResume posts another request after 200 ms.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showSoftInput2(comment);
            }
        }, 300L);
    }

    /**
     * Restores the draft text with the cursor placed at its end, then the draft picture if one was
     * recorded. It finally enables the button only for non-empty text of at most 140 characters.
     */
    private void initComment() {
        String content = CommentRecordHelper.Companion.getInstance().getCommentTextContent(getCommentKey());
        if (!Utils.isEmpty(content)) {
            comment.setText(content);
            comment.setSelection(content.length());
        }
        String imagePath = CommentRecordHelper.Companion.getInstance().getCommentImagePath(getCommentKey());
        if (!Utils.isEmpty(imagePath)) {
            rlCommentImage.setVisibility(View.VISIBLE);
            isHasImage = true;
            imageUrl = imagePath;
            ImageRequestBuilder2.create()
                    .loadStringWithScale(ivCommentImage, imagePath, ImageView.ScaleType.CENTER_CROP)
                    .setCacheEnabled(true)
                    .setDisableDiskCache(true)
                    .setRoundedCorners(AppUtils.dip2px(4.0F))
                    .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.CENTER)
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.CENTER)
                    .execute();
        }
        String input = comment.getText().toString();
        if (!TextUtils.isEmpty(input) && input.length() <= MAX_COMMENT_NUM) {
            updateCommentBtn(true);
        } else {
            updateCommentBtn(false);
        }
    }



    /**
     * Builds a reporting map: udf_kv holds the element id, account inner id, target, object and
     * video ids, plus cur_pg with page id, page depth and the previous page id under ref_pg.
     * Common params are merged in, and it is sent as "clck" for clicks or "imp" for impressions.
     */
    private void report(String eid, boolean isClick) {
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", eid);
        udfKv.put("comment_owner_id", AccountManager.getInstance().getInnerId());
        udfKv.put("targetid",targetId);
        udfKv.put("object_id",objectId);
        udfKv.put("vid",vid);
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", pageId + "");
        udfKv.put("cur_pg", curPg);

        Map<String, Object> map = new HashMap<>();
        map.put("udf_kv", udfKv);
        map.putAll(ReportCenter.getReportProvider().getCommonParams());
        if (isClick) {
            MTAReport.reportWithKeyValues("clck", map, "");
        } else {
            MTAReport.reportWithKeyValues("imp", map, "");
        }
    }

    /**
     * 回复评论时设置输入框的提示文字
     */
    private void setReplyHintView() {
        // Only replies that carry userInfo get a hint. New comments keep the layout's hint.
        if (publishVideoReplyCommentBean == null || publishVideoReplyCommentBean.userInfo == null) {
            return;
        }
        if (comment != null) {
            comment.setHint("回复 " + replaceRTL2LTR(publishVideoReplyCommentBean.userInfo.nickname));
        }
    }

    private static final String LEFT_TO_RIGHT = "\u200e";
    private static final String RIGHT_TO_LEFT = "\u200f";

    /**
     * Replaces every U+200F right-to-left mark with a U+200E left-to-right mark, so the nickname
     * after the hint prefix keeps left-to-right order. Null, empty or mark-free names are returned
     * unchanged.
     */
    private String replaceRTL2LTR(String nickname) {
        if (!TextUtils.isEmpty(nickname) && nickname.contains(RIGHT_TO_LEFT)) {
            Pattern p = Pattern.compile(RIGHT_TO_LEFT);
            Matcher m = p.matcher(nickname);
            return m.replaceAll(LEFT_TO_RIGHT);
        }
        return nickname;
    }


    /**
     * Identifies the draft in CommentRecordHelper. For new comments it joins vid, targetId,
     * objectId and tabId, and a null part becomes "null" in the key. For replies it joins bean
     * fields and reads userInfo.vuid, so userInfo must be non-null.
     */
    private String getCommentKey() {
        if (type == 0) {
            return vid + targetId + objectId + tabId;
        } else if (type == 1) {
            return publishVideoReplyCommentBean.commentId
                    + publishVideoReplyCommentBean.nickname
                    + publishVideoReplyCommentBean.content
                    + publishVideoReplyCommentBean.avatarUrl
                    + publishVideoReplyCommentBean.extraJson
                        + publishVideoReplyCommentBean.userInfo.vuid;
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (comment != null) {
                    KeyboardUtil.showSoftInput2(comment);
                }
            }
        }, 200L);
    }

    @Override
    public void dismiss() {
        // Clearing mAdding lets show add the fragment again later. Without a FragmentManager
        // nothing is dismissed.
        mAdding = false;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    public interface DismissListener {
        void onDismissed();
    }

    public DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Hides the keyboard, detaches the height listeners from the Vivo workaround and tells the
     * callback the dialog is no longer shown.
     */
    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            KeyboardUtil.hideSoftInput(getActivity());
        }
        if (heightProvider != null) {
            heightProvider.clearListeners();
        }
        if (listener != null) {
            listener.onEnabledChanged(false);
        }
        super.onDestroy();
    }

    /**
     * Saves the current text as the draft on every dismissal. After a successful publish the text
     * was already cleared, so an empty draft is recorded. The call reads comment, so it relies on
     * the view having been created.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (getActivity() != null) {
            KeyboardUtil.hideSoftInput(getActivity());
        }
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
        CommentRecordHelper.Companion.getInstance().recordCommentText(getCommentKey(), comment.getText().toString());
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips the call when the manager's state is already saved, or when this fragment is added
        // or being added. It commits allowing state loss and marks mAdding before notifying the
        // callback.
        if (manager.isStateSaved()) {
            return;
        }
        if (isAdded() || mAdding) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        mAdding = true;
        ft.commitAllowingStateLoss();
        if (listener != null) {
            listener.onEnabledChanged(true);
        }
    }
}
