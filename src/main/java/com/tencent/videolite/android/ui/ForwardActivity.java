/*
 * Screen for reposting an existing community post: it shows a preview of the original (a thumbnail
 * plus text), prefills the editor with quoted text, lets the user pick a circle and publishes the
 * repost. The original post and its share item arrive as sticky EventBus events and are kept in
 * fields that initData reads from onCreate. initData also derives selfContent, forwardContents,
 * nameFirst and attributeInfos, and runInsertDbData reuses them to build the draft. Publishing
 * saves a local CommunityDraft in state 1 and sends a ForwardPostRequest. The draft then moves to
 * state 2 with the server post id, or to state 3 on failure, and each change is broadcast as a
 * CircleDraftCache event.
 */
package com.tencent.videolite.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.example.hippy.R;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.bean.PublishTagListBean;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.model.view.TagTextEllView;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityMuteInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityMuteInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CommunitySingleImageInfo;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardPostRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardPostResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextAttributeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.datamodel.event.BindCellPhoneSuccessEvent;
import com.tencent.videolite.android.join.JoinStateBean;
import com.tencent.videolite.android.loginimpl.ui.BindCellPhoneActivity;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;
import com.tencent.videolite.android.ui.dialog.CircleForwardBottomDialog;
import com.tencent.videolite.android.upload.meta.UploadRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.account.AccountManager;
import app.account.PhoneBindChecker;
import app.circle.base.CircleBase;
import app.circle.base.CircleDraftCache;
import app.circle.popup.PublishTagFormatter;
import app.circle.popup.UploadMediaManager;
import app.feed.model2.CommunityPost;
import app.dialog.SafeClickListener;
import app.ai.digest.markdown.PageIdProvider;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.image.request.ImageRequestBuilder2;
import app.album.permission.ToastUtils;
import app.config.flags.AppContextHolder;
import join.cache.JoinCacheBean;
import join.cache.JoinManager;
import n.z.h0.a.v2.report.ReportCenter;
import app.activity.SwitchNotifier;
import app.common.AppInitializer;
import app.common.GsonUtil;
import app.gesture.TextUtil;
import app.ui.util.DebounceClickListener;
import app.ui.util.TextFormatUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 转发-页面布局
 */
public class ForwardActivity extends BasePublishActivity {

    public static final String TAG = "ForwardActivity";
    
    
    public TextView              mTitleCancel;
    public TextView              mTitlePublish;
    /**
     * Prompt row, shown only when the phone-binding check reports no bound number; tapping it
     * opens the bind screen through onClick.
     */
    public ViewGroup             attachPhoneWrap;
    /**
     * Character counter; the text watcher shows it only once the text reaches 400 characters.
     */
    public TextView              editTextSize;
    /**
     * Preview box for the original post; initData hides it when the post has no text, video,
     * images or local picture to show.
     */
    public ViewGroup             bottomWrap;
    /**
     * Preview thumbnail, taken in this order: a local resource from forwardInfoBean.position, then
     * a video poster, then the first image.
     */
    public LiteImageView         leftImg;
    /**
     * Text part of the preview, drawn with tag styling in the colour #747884 or set as plain text.
     */
    public TagTextEllView        rightDes;
    public LinearLayout          circleDesWrap;
    public ImageView             circleLeft;
    public TextView              circleDes;
    /**
     * Display name of the chosen circle. It starts from forwardInfoBean.jumpUrl, is replaced by
     * the circle picker and is stored in the draft.
     */
    public String                circleName;
    /**
     * Draft type: setImgData sets pic_text and setVideoData sets vid_text; runInsertDbData falls
     * back to pic_text when it is still empty.
     */
    public String                setType;
    /**
     * Id of the original content, read from the post's summary field; it is sent as forwardId,
     * stored as the draft's key2 and used in report params.
     */
    public String                forwardId;
    /**
     * Read from the post's description field; initData lays out the screen for object_id or vid,
     * and any other value leaves the preview as the layout defines it.
     */
    public String                forwardType;
    /**
     * Original post set by the sticky event handler; initData closes the screen when it is still
     * null.
     */
    public CommunityPost         forwardInfoBean;
    /**
     * Images of the original post; setImgData uses only the first one's thumbnail.
     */
    public ArrayList<CommunitySingleImageInfo> forwardImg;

    public String              nameFirst; //@ 昵称
    public RichTextInfo selfContent; // 用户自己输入的文字
    public RichTextInfo forwardContents;//被转发的富文本内容
    /**
     * Attributes of selfContent shifted to sit after a prefix, rebuilt by each handleRichText call
     * and reused by runInsertDbData as the attribute list of mixRichTextInfo.
     */
    public ArrayList<TextAttributeInfo> attributeInfos;
    /**
     * Decor poster of the original post; setVideoData loads its poster image url.
     */
    public DecorPoster forwardVideoImg;
    public RichTextInfo mixRichTextInfo; //转发拼接后的漂亮文字
    /**
     * Share item from a sticky event, passed to ShareUtils.postShareResult after publishing.
     */
    public ShareItem originShareItem;

    /**
     * Tip shown while a circle is selected; topicLayout takes 40dp off the topic bar's margin
     * while it is visible.
     */
    public TextView tvPublishTip;

    /**
     * Timer for the delayed keyboard. Each showSoftInputFromWindow call stores a new one here, and
     * onDestroy cancels the one currently held.
     */
    public Timer timer;

    public ForwardActivity() {
    }

    @Override
    public int getLayout() {
        return com.pelvania.yangshipin.app.androidp.R.layout.activity_forward;
    }

    @Override
    public void initView() {
        // The base setup runs first so that inherited views exist. upDataTextUI at the end needs
        // mTitlePublish, so it has to stay after the lookups.
        super.initView();
        mTitleCancel = (TextView) findViewById(com.pelvania.yangshipin.app.androidp.R.id.rl_title_cancel);
        mTitlePublish = (TextView) findViewById(com.pelvania.yangshipin.app.androidp.R.id.rl_title_publish);
        attachPhoneWrap = (ViewGroup) findViewById(com.pelvania.yangshipin.app.androidp.R.id.attach_phone_wrap);
        editTextSize = findViewById(com.pelvania.yangshipin.app.androidp.R.id.edit_text_size);
        bottomWrap = findViewById(com.pelvania.yangshipin.app.androidp.R.id.bottom_wrap);
        leftImg = (LiteImageView) findViewById(R.id.left_img);
        rightDes = (TagTextEllView) findViewById(com.pelvania.yangshipin.app.androidp.R.id.right_des);
        circleDesWrap = findViewById(com.pelvania.yangshipin.app.androidp.R.id.circle_des_wrap);
        circleLeft = findViewById(com.pelvania.yangshipin.app.androidp.R.id.circle_left);
        circleDes = findViewById(R.id.circle_des);
        tvPublishTip = findViewById(com.pelvania.yangshipin.app.androidp.R.id.publish_tip);
        // The publish button starts enabled, because blank text is allowed and is saved as a
        // default word.
        upDataTextUI(true);
    }

    /**
     * Focuses the editor, then opens the soft keyboard 500 ms later from the Timer's background
     * thread through InputMethodManager with no flags, which gives the window time to take focus
     * first.
     */
    public void showSoftInputFromWindow(EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 500);
    }

    @Override
    public void showSoftKeyboard() {
        // Goes through the same delayed path, so each call creates another Timer.
        showSoftInputFromWindow(mContent);
    }

    /**
     * Wires click handling. Cancel, the circle row and the phone prompt all route to onClick;
     * publish goes through a double-click guard; a text watcher keeps the counter and the publish
     * state in step with the text length.
     */
    private void setOnClick() {
        mTitleCancel.setOnClickListener(this);
        mTitlePublish.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                setOnPublishClick(true);
            }
        });
        // The debounce wrappers forward taps to this activity's onClick.
        circleDesWrap.setOnClickListener(new DebounceClickListener(this));
        attachPhoneWrap.setOnClickListener(new DebounceClickListener(this));

        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty: the counter is hidden and publishing stays
                // enabled.
                if (TextUtils.isEmpty(TextUtil.trimSafe(s.toString()))) {
                    editTextSize.setVisibility(View.GONE);
                    upDataTextUI(true);
                } else {
                    int length = s.length();
                    // Below 400 characters the counter stays hidden.
                    if (length < 400) {
                        editTextSize.setVisibility(View.GONE);
                        upDataTextUI(true);
                    } else if (length >= 400 && length <= 500) {
                        editTextSize.setVisibility(View.VISIBLE);
                        upDataTextUI(true);
                        int leftNum = 500 - length;
                        String numStr = leftNum + "/500";
                        editTextSize.setText(numStr);
                    } else if (length > 500) {
                        upDataTextUI(false);
                        editTextSize.setVisibility(View.VISIBLE);
                        int leftNum = s.length() - 500;
                        String numStr = "-" + leftNum + "/500";
                        SpannableStringBuilder builder = new SpannableStringBuilder(numStr);
                        int color = ColorUtils.getColor(org.cybergarage.R.color.red, AppInitializer.getContext());
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
                        try {
                            // The red span covers only the signed number, here 0 to 3 for -20, so
                            // /500 keeps the default colour.
                            builder.setSpan(redSpan, 0, ("-" + leftNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        editTextSize.setText(builder);
                    }
                }
            }
        });

    }

    /**
     * Switches the publish button between enabled (white text, selected background) and disabled
     * (c3 text colour, plain background). The text watcher calls it on every edit.
     */
    private void upDataTextUI(boolean isClickable) {
        if (isClickable) {
            mTitlePublish.setTextColor(mContext.getResources().getColor(org.cybergarage.R.color.white));
            mTitlePublish.setBackgroundResource(com.pelvania.yangshipin.app.androidp.R.drawable.publish_select_cicle_corner);
            mTitlePublish.setEnabled(true);
        } else {
            mTitlePublish.setTextColor(mContext.getResources().getColor(org.cybergarage.R.color.c3));
            mTitlePublish.setBackgroundResource(com.pelvania.yangshipin.app.androidp.R.drawable.publish_cicle_corner);
            mTitlePublish.setEnabled(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setOnClick and initData below use the views found in initView and the post received
        // through the sticky event, so they run after the base setup.
        super.onCreate(savedInstanceState);
        setOnClick();
        initData();
        // The keyboard opens after initData has put the prefilled text in place.
        showSoftInputFromWindow(mContent);
        // Sends the page-in report once per creation.
        reportPublishBtnImp();
    }

    /**
     * Builds the preview and the prefilled text from forwardInfoBean. The post's text items are
     * split into selfContent and forwardContents, and the layout is then chosen by forwardType.
     * Afterwards it checks phone binding and attaches the report ids, which read circleId and
     * forwardId as set here.
     */
    private void initData() {
        // Without the original post there is nothing to forward, so the screen closes with an
        // error toast.
        if (forwardInfoBean == null) {
            ToastHelper.showShortToast(getApplicationContext(), getString(R.string.player_wrong_params));
            finish();
            return;
        }
        // A non-empty reportId preselects a circle: it becomes circleId, jumpUrl supplies the
        // shown name in the highlight colour, and the publish tip is shown.
        if (!TextUtils.isEmpty(forwardInfoBean.reportId)) {
            circleId = forwardInfoBean.reportId;
            circleName = forwardInfoBean.jumpUrl;
            circleLeft.setVisibility(View.VISIBLE);
            circleDes.setText(circleName);
            circleDes.setTextColor(getResources().getColor(org.cybergarage.R.color.color_d7000f));
            UIHelper.setViewVisibility(tvPublishTip, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(tvPublishTip, View.GONE);
        }

        // The title field is used as the author name in the @ prefixes below.
        String title = forwardInfoBean.title;
        forwardId = forwardInfoBean.summary;
        forwardType = forwardInfoBean.description;
        ArrayList<ONACommunityComponentTextItem> componentTexts = forwardInfoBean.textItems;
        forwardImg = forwardInfoBean.imageInfos;
        VideoStreamInfo videoStreamInfo = forwardInfoBean.videoStreamInfo;
        forwardVideoImg = forwardInfoBean.decorPoster;

        if (componentTexts != null && componentTexts.size() > 0) {
            for (int i = 0; i < componentTexts.size(); i++) {
                ONACommunityComponentTextItem componentText = componentTexts.get(i);
                // Type 0 is the text the post's author wrote and type 1 is the text of the post
                // they had forwarded; if several items share a type, the last one wins.
                if (componentText.type == 0) {
                    selfContent = componentText.content;
                } else if (componentText.type == 1) {
                    forwardContents = componentText.content;
                }
            }
        }

        // In the object_id layout the branch depends on whether the post has its own text and,
        // within that, whether it had forwarded another post.
        if ("object_id".equals(forwardType)) {
            nameFirst = "@" + TextFormatUtils.normalizeDirection(title);

            // The post has its own text, so the preview is shown and that text is quoted.
            if (selfContent != null && selfContent.textInfo != null && !TextUtils.isEmpty(selfContent.textInfo.text)) {
                bottomWrap.setVisibility(View.VISIBLE);
                // The post is itself a repost. The editor gets the post's own text behind a "//
                // @name：" prefix, and the preview shows the text it had forwarded.
                if (forwardContents != null && forwardContents.textInfo != null && !TextUtils.isEmpty(forwardContents.textInfo.text)) {
                    mContent.setText(selfContent.textInfo.text);
                    // setColorData registers its tag ranges against the text as set here, before
                    // the prefix is inserted at position 0.
                    setColorData(selfContent);
                    String remind = "// " + nameFirst + "：";
                    String action_id = "";
                    // action_id is everything in actionUrl after dataKey=, or after topicId= when
                    // only that key is present, up to any further occurrence of the key; a url
                    // ending in dataKey=abc gives abc.
                    if (!TextUtils.isEmpty(forwardInfoBean.actionUrl)) {
                        String action_key = "dataKey=";
                        if(!forwardInfoBean.actionUrl.contains(action_key) && forwardInfoBean.actionUrl.contains("topicId=")) {
                            action_key = "topicId=";
                        }
                        String[] split = forwardInfoBean.actionUrl.split(action_key);
                        if (split.length > 1) {
                            action_id = split[1];
                        }
                    }
                    mContent.getText().insert(0, remind);
                    // Registers the @name at index 3, straight after the three characters "// " of
                    // the prefix, with type 1.
                    handleForwardContent(3, action_id, nameFirst, forwardInfoBean.actionUrl, 1);
                    //如果有配图优先放配图
                    if (forwardInfoBean.position != -1) {
                        leftImg.setVisibility(View.VISIBLE);
                        leftImg.setImageResource(forwardInfoBean.position);
                        UIHelper.setRoundRectOutlineExtendRight(leftImg, AppUtils.dip2px(6));
                    } else if (videoStreamInfo != null && !TextUtils.isEmpty(videoStreamInfo.vid)) {
                        setVideoData();
                    } else {
                        if (forwardImg != null && forwardImg.size() > 0) {
                            setImgData();
                        } else {
                            leftImg.setVisibility(View.GONE);
                        }
                    }
                    // The preview shows the deeper forwarded text, not the post's own text.
                    rightDes.setTagTextForward(forwardContents, "#747884");
                } else {
                    //如果有配图优先放配图
                    if (forwardInfoBean.position != -1) {
                        leftImg.setVisibility(View.VISIBLE);
                        leftImg.setImageResource(forwardInfoBean.position);
                        UIHelper.setRoundRectOutlineExtendRight(leftImg, AppUtils.dip2px(6));
                    } else if (videoStreamInfo != null && !TextUtils.isEmpty(videoStreamInfo.vid)) {
                        setVideoData();
                    } else {
                        if (forwardImg != null && forwardImg.size() > 0) {
                            setImgData();
                        } else {
                            leftImg.setVisibility(View.GONE);
                        }
                    }
                    // The post has its own text but forwarded nothing, so the preview shows
                    // "@title：" followed by that text, with attributes shifted by the prefix
                    // length.
                    String remind = "@" + title + "：";
                    handleRichText(remind);
                }
                // extra goes to the very start, ahead of any prefix already inserted.
                if (!TextUtils.isEmpty(forwardInfoBean.extra)) {
                    mContent.getText().insert(0, forwardInfoBean.extra);
                }
            } else {
                // No own text: the preview falls back to the forwarded text, then a video, then
                // images, then a local picture, and is hidden when none of these exists.
                if (forwardContents != null && forwardContents.textInfo != null && !TextUtils.isEmpty(forwardContents.textInfo.text)) {
                    bottomWrap.setVisibility(View.VISIBLE);
                    if (forwardInfoBean.position != -1) {
                        leftImg.setVisibility(View.VISIBLE);
                        leftImg.setImageResource(forwardInfoBean.position);
                        UIHelper.setRoundRectOutlineExtendRight(leftImg, AppUtils.dip2px(6));
                    } else if (videoStreamInfo != null && !TextUtils.isEmpty(videoStreamInfo.vid)) {
                        setVideoData();
                    } else {
                        if (forwardImg != null && forwardImg.size() > 0) {
                            leftImg.setVisibility(View.VISIBLE);
                            setImgData();
                        } else {
                            leftImg.setVisibility(View.GONE);
                        }
                    }
                    rightDes.setTagTextForward(forwardContents, "#747884");
                    if (!TextUtils.isEmpty(forwardInfoBean.extra)) {
                        mContent.getText().insert(0, forwardInfoBean.extra);
                    }
                } else if (videoStreamInfo != null && !TextUtils.isEmpty(videoStreamInfo.vid)) {
                    bottomWrap.setVisibility(View.VISIBLE);
                    if (forwardInfoBean.position != -1) {
                        leftImg.setVisibility(ImageView.VISIBLE);
                        leftImg.setImageResource(forwardInfoBean.position);
                        UIHelper.setRoundRectOutlineExtendRight(leftImg, AppUtils.dip2px(6));
                    } else {
                        setVideoData();
                    }
                    rightDes.setText(TextFormatUtils.normalizeDirection("@" + title));
                    if (!TextUtils.isEmpty(forwardInfoBean.extra)) {
                        mContent.getText().insert(0, forwardInfoBean.extra);
                    }
                } else if (forwardImg != null && forwardImg.size() > 0) {
                    bottomWrap.setVisibility(View.VISIBLE);
                    if (forwardInfoBean.position != -1) {
                        leftImg.setVisibility(View.VISIBLE);
                        leftImg.setImageResource(forwardInfoBean.position);
                        UIHelper.setRoundRectOutlineExtendRight(leftImg, AppUtils.dip2px(6));
                    } else {
                        setImgData();
                    }
                    rightDes.setText(TextFormatUtils.normalizeDirection("@" + title));
                    if (!TextUtils.isEmpty(forwardInfoBean.extra)) {
                        mContent.getText().insert(0, forwardInfoBean.extra);
                    }
                } else if (forwardInfoBean.position != -1) {
                    bottomWrap.setVisibility(View.VISIBLE);
                    //如果有配图优先放配图
                    if (forwardInfoBean.position != -1) {
                        leftImg.setVisibility(View.VISIBLE);
                        leftImg.setImageResource(forwardInfoBean.position);
                        UIHelper.setRoundRectOutlineExtendRight(leftImg, AppUtils.dip2px(6));
                    }
                    rightDes.setText(TextFormatUtils.normalizeDirection("@" + title));
                    if (!TextUtils.isEmpty(forwardInfoBean.extra)) {
                        mContent.getText().insert(0, forwardInfoBean.extra);
                    }
                } else {
                    bottomWrap.setVisibility(View.GONE);
                    leftImg.setVisibility(View.GONE);
                }
            }
        } else if ("vid".equals(forwardType)) {
            // Video repost: the preview box is shown, and the poster is loaded only when
            // decorPoster carries one.
            bottomWrap.setVisibility(View.VISIBLE);
            nameFirst = "@" + TextFormatUtils.normalizeDirection(title);
            if (forwardInfoBean.position != -1) {
                leftImg.setVisibility(View.VISIBLE);
                leftImg.setImageResource(forwardInfoBean.position);
                UIHelper.setRoundRectOutlineExtendRight(leftImg, AppUtils.dip2px(6));
            } else if (forwardVideoImg != null && forwardVideoImg.poster != null) {
                setVideoData();
            } else {
                leftImg.setVisibility(View.GONE);
            }
            // handleRichText shows "@name：" plus the post's own text; when that text is missing or
            // empty, the preview is reset to just "@name：".
            handleRichText(nameFirst + "：");
            if(selfContent.textInfo == null || TextUtils.isEmpty(selfContent.textInfo.text)){
                rightDes.setText(nameFirst + "：");
            }
            if (!TextUtils.isEmpty(forwardInfoBean.extra)) {
                mContent.getText().insert(0, forwardInfoBean.extra);
            }
        }

        // Puts the cursor at the start, so the user types ahead of the inserted quote.
        mContent.setSelection(0);

        // The binding result is posted to the main handler before views are touched. A non-zero
        // code leaves the prompt as it is, and an unbound account also gets the prompt's report
        // id.
        PhoneBindChecker.checkPhoneBound((code, isBound) -> {
            if (code == 0) {
                HandlerUtils.post(() -> {
                    if (isBound) {
                        attachPhoneWrap.setVisibility(View.GONE);
                    } else {
                        attachPhoneWrap.setVisibility(View.VISIBLE);
                        reportBindPhone();
                    }
                });
            }
        });
        // Report params are bound here, after circleId and forwardId are known, because
        // reportPublish and reportForward copy them in.
        reportCancel();
        reportPublish();
        reportSelect();
        reportForward();
    }

    private void handleRichText(String remind) {
        // A fresh list on each call, which runInsertDbData later reuses.
        attributeInfos = new ArrayList<>();
        if(selfContent != null && selfContent.attributeList !=null){
            for (int i = 0; i < selfContent.attributeList.size(); i++) {
                if (selfContent.attributeList.get(i).startIndex >= selfContent.textOffset) {
                    TextAttributeInfo textAttributeInfo = new TextAttributeInfo();
                    textAttributeInfo.startIndex = selfContent.attributeList.get(i).startIndex + remind.length() - selfContent.textOffset;
                    textAttributeInfo.length = selfContent.attributeList.get(i).length;
                    textAttributeInfo.textColor = selfContent.attributeList.get(i).textColor;
                    textAttributeInfo.id = selfContent.attributeList.get(i).id;
                    textAttributeInfo.action = selfContent.attributeList.get(i).action;
                    textAttributeInfo.iconUrl = selfContent.attributeList.get(i).iconUrl;
                    textAttributeInfo.displayOnOneLine = selfContent.attributeList.get(i).displayOnOneLine;
                    textAttributeInfo.type = selfContent.attributeList.get(i).type;
                    attributeInfos.add(textAttributeInfo);
                }
            }
        }

        RichTextInfo richTextInfo = new RichTextInfo();
        richTextInfo.textInfo = new TextInfo();
        richTextInfo.textInfo.text = remind + getContent(selfContent);
        richTextInfo.attributeList = attributeInfos;
        richTextInfo.textOffset = selfContent.textOffset;
        rightDes.setTagTextForward(richTextInfo,"#747884");
    }

    /**
     * Keeps the default repost string unchanged. Any other content is rebuilt from the editor's
     * current text and tag ranges by PublishTagFormatter, so the argument is only compared and is
     * not itself formatted.
     */
    private String resetForwardStr(String content) {
        String str;
        if (content.equals(getString(com.pelvania.yangshipin.app.androidp.R.string.local_default_forward_str))) {
            return content;
        }
        str = PublishTagFormatter.formatPostWithTags(mContent.getText().toString(), mContent.getmRangeArrayList());
        return str;
    }

    /**
     * Binds the cancel button's report element id with empty params.
     */
    private void reportCancel() {
        ReportCenter.getReportProvider().setElementId(mTitleCancel, "circle_edit_cancel");
        ReportCenter.getReportProvider().setElementParams(mTitleCancel, new HashMap<>());
    }

    /**
     * Binds the post button's report id with circle, user and forwarded-content ids, using their
     * values at the time initData calls it.
     */
    private void reportPublish() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("circle_id", circleId);
        map.put("vuserid", AccountManager.getInstance().getInnerId());
        map.put("content_id", forwardId);
        ReportCenter.getReportProvider().setElementId(mTitlePublish, "circle_edit_post");
        ReportCenter.getReportProvider().setElementParams(mTitlePublish, map);
    }

    /**
     * Binds the circle-picker row's report id.
     */
    private void reportSelect() {
        ReportCenter.getReportProvider().setElementId(circleDesWrap, "circle_select");
        ReportCenter.getReportProvider().setElementParams(circleDesWrap, new HashMap<>());
    }

    /**
     * Binds the phone prompt's report id; it is called only when the account is reported as
     * unbound.
     */
    private void reportBindPhone() {
        ReportCenter.getReportProvider().setElementId(attachPhoneWrap, "bink_phone");
        ReportCenter.getReportProvider().setElementParams(attachPhoneWrap, new HashMap<>());
    }

    /**
     * Shared by both bind-dialog buttons: is_bound is 1 for going to bind and 0 for cancelling,
     * and a click event is sent at once besides the binding.
     */
    private void reportBindPhoneWindow(View view, String isBind) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("is_bound", isBind);
        ReportCenter.getReportProvider().setElementId(view, "bink_phone_popup");
        ReportCenter.getReportProvider().setElementParams(view, map);

        ReportCenter.getReportProvider().reportEvent("clck", view, map);
    }

    /**
     * Binds the preview box's report id with the forwarded content id.
     */
    private void reportForward() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content_id", forwardId);
        ReportCenter.getReportProvider().setElementId(bottomWrap, "forward_object");
        ReportCenter.getReportProvider().setElementParams(bottomWrap, map);
    }

    /**
     * Page-in report: udf_kv holds the event id, the task id and a cur_pg map with the previous
     * page id, page depth and current page id, merged with the provider's common params and sent
     * under post.
     */
    private void reportPublishBtnImp() {
        Map<String, Object> udfKv = new HashMap<String, Object>();
        udfKv.put("eid", "page_in");
        udfKv.put("task_id", taskPageId);

        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> refPgMap = new HashMap<String, Object>();
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        map.put("ref_pg", refPgMap);
        map.put("pg_stp", ReportCenter.getPageDepth() + "");
        map.put("pgid", ReportCenter.getCurPageId() + "");
        udfKv.put("cur_pg", map);
        Map<String, Object> reportData = new HashMap<>();
        reportData.put("udf_kv", udfKv);
        reportData.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("post", reportData, "");
    }

    /**
     * Publish-flow report for the current circle and user. The errorId codes used in this class
     * are 0 for success, 2 for muted, 4 for a failed mute check, 8 for leaving after confirmation
     * and 9 for leaving with an empty editor.
     */
    @Override
    public void reportPublishBtn(int errorId, String errorMsg, String eid) {
        Map<String, Object> udfKv = new HashMap<String, Object>();
        udfKv.put("eid", eid);
        udfKv.put("task_id", taskPageId);
        udfKv.put("circle_id", circleId);
        udfKv.put("vuserid", AccountManager.getInstance().getInnerId());
        udfKv.put("type", "text");
        udfKv.put("error_id", errorId);
        udfKv.put("error_msg", errorMsg);
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        map.put("ref_pg", refPgMap);
        map.put("pg_stp", ReportCenter.getPageDepth() + "");
        map.put("pgid", ReportCenter.getCurPageId() + "");
        udfKv.put("cur_pg", map);
        Map<String, Object> reportData = new HashMap<>();
        reportData.put("udf_kv", udfKv);
        reportData.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("post", reportData, "");
    }

    /**
     * Variant for the network callback with explicit values; callers pass the draft's key4 as
     * task_id, and object_id is added only when non-empty, such as the new post id on success.
     */
    private void reportPublishBtn(String eid,String task_id,String circle_id,String type,int error_id,String errorMsg,String object_id){
        Map<String, Object> udfKv = new HashMap<String, Object>();
        udfKv.put("eid", eid);
        udfKv.put("task_id", task_id);
        udfKv.put("circle_id", circle_id);
        udfKv.put("vuserid", AccountManager.getInstance().getInnerId());
        udfKv.put("type", type);
        udfKv.put("error_id", error_id);
        udfKv.put("error_msg", errorMsg);
        if(!TextUtils.isEmpty(object_id)){
            udfKv.put("object_id", object_id);
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        map.put("ref_pg", refPgMap);
        map.put("pg_stp", ReportCenter.getPageDepth() + "");
        map.put("pgid", ReportCenter.getCurPageId() + "");
        udfKv.put("cur_pg", map);
        Map<String, Object> reportData = new HashMap<>();
        reportData.put("udf_kv", udfKv);
        reportData.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("post", reportData, "");
    }

    //把文字变色，并且配置话题信息
    private void setColorData(RichTextInfo selfContent) {
        // For each attribute, the tagged text is cut out by startIndex and length, and a missing
        // id is filled from the action url after dataKey= or topicId= and written back into the
        // attribute. The range is then registered with handleForwardContent using the unshifted
        // startIndex.
        String data = selfContent.textInfo.text;
        if (!TextUtils.isEmpty(data)) {
            ArrayList<TextAttributeInfo> list = selfContent.attributeList;
            if (list != null && list.size() > 0) {
                Iterator<TextAttributeInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    TextAttributeInfo next = iterator.next();
                    int startIndex = next.startIndex;
                    int length = next.length;
                    String content = data.substring(startIndex, startIndex + length);
                    String actionUrlData = next.action.url;
                    String id = "";
                    // An id is derived only when the attribute has none and the url is non-empty.
                    if (TextUtils.isEmpty(next.id) && !TextUtils.isEmpty(actionUrlData)) {
                        String action_key = "dataKey=";
                        if(!actionUrlData.contains(action_key) && actionUrlData.contains("topicId=")) {
                            action_key = "topicId=";
                        }
                        String[] stringsdata = actionUrlData.split(action_key);
                        if (stringsdata.length > 1) {
                            id = stringsdata[1];
                            next.id = id;
                        }
                    }
                    handleForwardContent(startIndex, next.id, content, actionUrlData, next.type);
                }
            }
        }
    }

    /**
     * Returns the text from textOffset to the end; for example, text "abcdef" with offset 2 gives
     * "cdef". A null info gives an empty string.
     */
    public String getContent(RichTextInfo richTextInfo) {
        if(richTextInfo != null){
            String text = richTextInfo.textInfo.text;
            return text.substring(richTextInfo.textOffset,text.length());
        }
        return "";
    }
    @Override
    public String getPageId() {
        // Same page id that onResume publishes and that the bind and topic reports use.
        return "page_edit_forward";
    }

    /**
     * 1.请求当前用户是否被当前圈禁言
     * 2.如果被禁言，则弹出禁言提示语;如果没有被禁言，则进行入库操作，并且发布入库数据
     */
    private void checkForwardPermission() {
        // Builds the mute request for the selected circle with an empty post id. The account id is
        // parsed to a long and stays 0 when it is empty or not numeric.
        CommunityMuteInfoRequest communityMuteInfoRequest = new CommunityMuteInfoRequest();
        communityMuteInfoRequest.circleId = circleId;
        communityMuteInfoRequest.postId = "";
        String accountId = AccountManager.getInstance().getInnerId();
        long id = 0;
        if(!TextUtils.isEmpty(accountId)){
            try {
                id = Long.parseLong(accountId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        communityMuteInfoRequest.vuid = id;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setStatePending()
                .setTag(communityMuteInfoRequest)
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int requestId, RequestData requestData, ResponseData responseData) {
                        // Both callbacks hop to the main handler before dismissing the loader or
                        // showing toasts.
                        HandlerUtils.post(() -> {
                            loadingDismiss();
                            CommunityMuteInfoResponse response = (CommunityMuteInfoResponse) responseData.getResponse();
                            // A null response ends quietly once the loader is gone.
                            if(response == null) {
                                return;
                            }
                            if(response.errCode == 0) {
                                if(response.isMute) {
                                    ToastHelper.showShortToast(mContext,response.muteReason);
                                    reportPublishBtn(2, "用户禁言", "post_check");
                                } else {
                                    // Only a successful check of an unmuted user goes on to save
                                    // and publish.
                                    runInsertDbData();
                                }
                            } else {
                                ToastHelper.showShortToast(mContext,response.errMsg);
                                reportPublishBtn(4, "调用禁言接口失败", "post_check");
                            }
                        });
                    }

                    @Override
                    public void onFailure(int requestId, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        HandlerUtils.post(() -> {
                            loadingDismiss();
                            ToastUtils.showTextToast(mContext,"发生异常，请重试");
                            reportPublishBtn(4, "调用禁言接口失败", "post_check");
                        });
                    }
                }).getRequestType();
    }


    @Override
    public void runInsertDbData() {
        String content = mContent.getText().toString();
        if (TextUtils.isEmpty(content.trim())) {
            content = "转发";
        }
        // Success is reported before the save result is known.
        reportPublishBtn(0, "成功", "post_out");
        CommunityDraft cacheRoot = new CommunityDraft();
        cacheRoot.setUserId(AccountManager.getInstance().getInnerId());
        cacheRoot.setUpdateTime(System.currentTimeMillis());
        cacheRoot.setPostId("");
        cacheRoot.setCircleId(circleId);
        cacheRoot.setCircleName(circleName);
        cacheRoot.setCircleIconUrl("");
        cacheRoot.setCircleAction("");
        cacheRoot.setContent(content);
        // Tag ranges are stored as key5 in Gson JSON only when there are any.
        if (mContent.getmRangeArrayList() != null && !mContent.getmRangeArrayList().isEmpty()) {
            PublishTagListBean bean = new PublishTagListBean();
            bean.setPublishTagBeans(mContent.getmRangeArrayList());
            String key5 = new Gson().toJson(bean);
            cacheRoot.setKey5(key5);
        }
        UploadRecord uploadRecord = new UploadRecord();
        // The unique key is the current time in milliseconds; it ties this draft to the later
        // network callbacks through loadCommunityDraftByUploadTaskId.
        uploadRecord.setUniqueKey(System.currentTimeMillis() + "");
        cacheRoot.setUploadRecordId(uploadRecord.getUniqueKey());

        Gson gson = new Gson();
        String uploadRecordJson = gson.toJson(uploadRecord);
        cacheRoot.setUploadRecordJson(uploadRecordJson);
        cacheRoot.setUploadSuccess(false);
        // State 1 is the starting state; the callbacks later set 2 with the post id on success or
        // 3 on failure.
        cacheRoot.setState(1);
        cacheRoot.setType(TextUtils.isEmpty(setType) ? "pic_text" : setType);
        cacheRoot.setPostTransType("transmit");
        // With own text the composed title is "@name：" plus the text from textOffset on, keeping
        // the shifted attributes; nameFirst "@abc" and text "hi" give "@abc：hi". With no nameFirst
        // the full text is kept, and with no own text it is just nameFirst.
        if (selfContent != null) {
            mixRichTextInfo = new RichTextInfo();
            String data = selfContent.textInfo.text;
            if (!TextUtils.isEmpty(nameFirst)) {
                data = nameFirst + "："+getContent(selfContent);
            }
            if(!Utils.isEmpty(attributeInfos)){
                mixRichTextInfo.attributeList = attributeInfos;
            } else {
                mixRichTextInfo.attributeList = new ArrayList<>();
            }
            mixRichTextInfo.textInfo = new TextInfo();
            mixRichTextInfo.textInfo.text = data;
            mixRichTextInfo.textOffset = selfContent.textOffset;
        } else {
            mixRichTextInfo = new RichTextInfo();
            mixRichTextInfo.textInfo = new TextInfo();
            mixRichTextInfo.textInfo.text = nameFirst;
            mixRichTextInfo.attributeList = new ArrayList<>();
        }

        String transOriginTitle = "";
        // The origin title is the deeper forwarded text when there is one, and otherwise the
        // composed text.
        if(forwardContents == null) {
            transOriginTitle = GsonUtil.getGson().toJson(mixRichTextInfo);
        } else {
            transOriginTitle = GsonUtil.getGson().toJson(forwardContents);
        }
        cacheRoot.setTransOriginTitle(transOriginTitle);
        ArrayList<CommunitySingleImageInfo> imageInfos = forwardInfoBean.imageInfos;
        if (imageInfos != null) {
            cacheRoot.setTransOriginImageUrlArrayJson(gson.toJson(imageInfos));
        } else {
            cacheRoot.setTransOriginImageUrlArrayJson("");
        }
        VideoStreamInfo videoStreamInfo = forwardInfoBean.videoStreamInfo;
        if (videoStreamInfo != null) {
            cacheRoot.setTransOriginVideo(gson.toJson(videoStreamInfo));
        } else {
            cacheRoot.setTransOriginVideo("");
        }
        cacheRoot.setTransOriginActionUrl(forwardInfoBean.actionUrl);
        DecorPoster decorPoster = forwardInfoBean.decorPoster;
        if (decorPoster != null) {
            cacheRoot.setKey1(gson.toJson(decorPoster));
        } else {
            cacheRoot.setKey1("");
        }
        // The vote item is serialised even when null, and the request callbacks later read this
        // key4 as the report task id.
        cacheRoot.setKey4(new Gson().toJson(forwardInfoBean.voteItem));
        cacheRoot.setKey2(forwardId);
        cacheRoot.setKey3(forwardType);
        // A failed save skips the request and the join, but the screen still closes.
        boolean result = DBManager.getInstance().saveCommunityDraft(cacheRoot);
        if (result) {
            // The content sent to the server is re-derived from the editor, except when it is the
            // default word.
            content = resetForwardStr(content);
            requestForwardId(cacheRoot.getUploadRecordId(), content, circleId);
            CircleDraftCache cache = new CircleDraftCache();
            cache.drafts = new ArrayList<>();
            cache.drafts.add(cacheRoot);
            org.greenrobot.eventbus.EventBus.getDefault().post(cache);
            // Publishing into a circle also starts joining it from the UNJOIN state, with name,
            // icon, action and time copied from the join cache when the cache has the circle.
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
        ShareUtils.postShareResult(SimpleShareItemType.TYPE_CIRCLE_SHARE, originShareItem);
        org.greenrobot.eventbus.EventBus.getDefault().post(new CircleBase());
        finish();
    }

    /**
     * Sends the repost. On success, every draft found for this upload id gets the server post id
     * and state 2, is saved and broadcast, and the post is tracked. A server error or a network
     * failure goes through uploadFail, and a server error also toasts its message.
     */
    private void requestForwardId(String uploadTaskId,String content, String circleId) {
        ForwardPostRequest request = new ForwardPostRequest();
        request.content = content;
        request.circleId = circleId;
        request.forwardId = forwardId;
        request.forwardType = forwardType;
        // Topic ids come from the inherited topic selection.
        request.topicIDs = getTopicIdList();
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int requestId, RequestData requestData, ResponseData responseData) {
                ForwardPostResponse response = (ForwardPostResponse)responseData.getResponse();
                // A null response leaves the draft in its current state.
                if(response == null) {
                    return;
                }
                if (response.errCode == 0) {
                    String postId = response.postId;
                    List<CommunityDraft> tempCommunityDraftList = DBManager.getInstance().loadCommunityDraftByUploadTaskId(uploadTaskId);
                    CommunityDraft communityDraftTemp = null;
                    if (tempCommunityDraftList != null && tempCommunityDraftList.size() > 0) {
                        for (int i = 0; i < tempCommunityDraftList.size(); i++) {
                            communityDraftTemp = tempCommunityDraftList.get(i);
                            // Only drafts whose upload id equals this one are updated, reported
                            // and broadcast.
                            if (communityDraftTemp.getUploadRecordId().equals(uploadTaskId)) {
                                communityDraftTemp.setPostId(postId);
                                communityDraftTemp.setState(2);
                                DBManager.getInstance().saveCommunityDraft(communityDraftTemp);
                                CircleDraftCache temp = new CircleDraftCache();
                                temp.drafts = new ArrayList<>();
                                temp.drafts.add(communityDraftTemp);
                                org.greenrobot.eventbus.EventBus.getDefault().post(temp);
                                SwitchNotifier.getInstance().dispatchState(true);
                                reportPublishBtn("post_result", communityDraftTemp.getKey4(), communityDraftTemp.getCircleId(), "text", 0, "上传成功", postId);
                            }
                        }
                    }
                    UploadMediaManager.getInstance().trackPost(postId);
                } else {
                    uploadFail(uploadTaskId);
                    String errMsg = response.errMsg;
                    // The toast is posted to the main handler with the application context, since
                    // this activity may already be finished.
                    HandlerUtils.post(() -> {
                        ToastUtils.showTextToast(AppContextHolder.getAppContext(), errMsg);
                    });
                    List<CommunityDraft> tempCommunityDraftList = DBManager.getInstance().loadCommunityDraftByUploadTaskId(uploadTaskId);
                    CircleDraftCache temp = new CircleDraftCache();
                    temp.drafts = tempCommunityDraftList;
                    // Each matching draft gets a failure report carrying the server's error code
                    // and message.
                    for (CommunityDraft communityDraftTemp : tempCommunityDraftList) {
                        if (communityDraftTemp.getUploadRecordId().equals(uploadTaskId)) {
                            reportPublishBtn("post_result", communityDraftTemp.getKey4(), communityDraftTemp.getCircleId(), "text", response.errCode, response.errMsg, "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(int requestId, RequestData requestData, ResponseData responseData, Throwable throwable) {
                throwable.printStackTrace();
                uploadFail(uploadTaskId);
            }
        }
        ).getRequestType();
    }

    /**
     * Sets every draft with this upload id to state 3, saves each one, broadcasts the list and
     * notifies listeners with false.
     */
    private void uploadFail(String uploadTaskId) {
        List<CommunityDraft> tempCommunityDraftList = DBManager.getInstance().loadCommunityDraftByUploadTaskId(uploadTaskId);
        CircleDraftCache temp = new CircleDraftCache();
        temp.drafts = tempCommunityDraftList;
        for (CommunityDraft communityDraftTemp : tempCommunityDraftList) {
            communityDraftTemp.setState(3);
            DBManager.getInstance().saveCommunityDraft(communityDraftTemp);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(temp);
        SwitchNotifier.getInstance().dispatchState(false);
    }

    /**
     * Expects forwardImg to be non-empty. Marks the draft as pic_text and loads the first image's
     * thumbnail, center-cropped with placeholder and error drawables, with the left corners
     * rounded by 6dp.
     */
    public void setImgData() {
        setType = "pic_text";
        leftImg.setVisibility(View.VISIBLE);
        String url = forwardImg.get(0).thumbnailPicInfo.url;
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(leftImg, url, ImageView.ScaleType.CENTER_CROP)
                .execute();
        updateImageRoundParams(leftImg, UIHelper.dpToPx(mContext, 6), 0, 0, UIHelper.dpToPx(mContext, 6));
    }

    /**
     * Expects forwardVideoImg and its poster to be set. Marks the draft as vid_text and loads the
     * poster image the same way as setImgData.
     */
    public void setVideoData() {
        setType = "vid_text";
        leftImg.setVisibility(View.VISIBLE);
        String url = forwardVideoImg.poster.imageUrl;
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(leftImg, url, ImageView.ScaleType.CENTER_CROP)
                .execute();
        updateImageRoundParams(leftImg, UIHelper.dpToPx(mContext, 6), 0, 0, UIHelper.dpToPx(mContext, 6));
    }

    /**
     * 更新SimpleDraweeView圆角参数
     *
     * @param height 圆角大小，单位为像素
     */
    private void updateImageRoundParams(SimpleDraweeView draweeView, float width, float height, float border, float conerRadius) {
        // fromCornersRadii takes top-left, top-right, bottom-right and bottom-left radii, so the
        // callers' (6dp, 0, 0, 6dp) rounds only the left corners.
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(width, height,
                border, conerRadius);
        draweeView.getHierarchy().setRoundingParams(roundingParams);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. This one then routes by view id and finally forwards the
        // click to EventCollector.
        super.onClick(v);
        int id = v.getId();
        if (id == com.pelvania.yangshipin.app.androidp.R.id.rl_title_cancel) {
            saveTips();
        } else if (id == com.pelvania.yangshipin.app.androidp.R.id.attach_phone_wrap) {
            goBindCellPhonePage();
        } else if (id == com.pelvania.yangshipin.app.androidp.R.id.circle_des_wrap) {
            // The picker opens on the current circle. Its callback replaces circleId and
            // circleName, and an empty name resets the row to the prompt text in c3 and hides the
            // tip.
            CircleForwardBottomDialog dialog = CircleForwardBottomDialog.newInstance(circleId);
            dialog.setOnCircleIdClickListener((circleId, name) -> {
                ForwardActivity.this.circleId = circleId;
                ForwardActivity.this.circleName = name;
                if (!TextUtils.isEmpty(ForwardActivity.this.circleName)) {
                    ForwardActivity.this.circleLeft.setVisibility(View.VISIBLE);
                    ForwardActivity.this.circleDes.setText(ForwardActivity.this.circleName);
                    ForwardActivity.this.circleDes.setTextColor(ForwardActivity.this.getResources().getColor(org.cybergarage.R.color.color_d7000f));
                    UIHelper.setViewVisibility(tvPublishTip, View.VISIBLE);
                } else {
                    ForwardActivity.this.circleLeft.setVisibility(View.GONE);
                    ForwardActivity.this.circleDes.setTextColor(ForwardActivity.this.getResources().getColor(org.cybergarage.R.color.c3));
                    ForwardActivity.this.circleDes.setText("选择圈子，让更多人看到");
                    UIHelper.setViewVisibility(tvPublishTip, View.GONE);
                }
            });
            // Skipped while the activity is finishing, so the dialog is not attached to a closing
            // screen.
            if(!isFinishing()){
                dialog.show(getSupportFragmentManager(), "circle_forward_dialog");
            }
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    private void goBindCellPhonePage() {
        // The bind screen is started with an empty bundle.
        Intent intent = new Intent(this, BindCellPhoneActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes this page's id each time the screen returns to the foreground.
        PageIdProvider.updatePageId("page_edit_forward");
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onForwardOutDataBeanEvent(CommunityPost forward) {
        forwardInfoBean = forward;
        if (forward == null || !forward.hasText()) {
            ToastHelper.showShortToast(getApplicationContext(), getString(R.string.player_wrong_params));
            finish();
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShareItemEvent(ShareItem item) {
        // Sticky as well, so the share item posted before opening is still received.
        originShareItem = item;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onBindCellPhoneSuccessEvent(BindCellPhoneSuccessEvent event) {
        HandlerUtils.post(() -> {
            attachPhoneWrap.setVisibility(View.GONE);
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit confirmation as the cancel button.
        saveTips();
    }

    /**
     * Any editor text, even spaces, triggers a confirmation, because nothing is saved on leaving.
     * With an empty editor it reports code 9 and closes at once.
     */
    private void saveTips() {
        if (!TextUtils.isEmpty(mContent.getText().toString())) {
            new CommonDialog.Builder(this)
                    .setContentText("退出后内容不被保存")
                    .setButton(DialogInterface.BUTTON_POSITIVE, "退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            reportPublishBtn(8, "点击取消按钮-退出", "post_out");
                            finish();
                        }
                    })
                    .setButton(DialogInterface.BUTTON_NEGATIVE, "继续编辑", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            reportPublishBtn(9, "点击取消按钮且未输入任何内容", "post_out");
            finish();
        }
    }

    @Override
    public void topicLayout(int moveHeight) {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // llTopic is inherited and may be null when the delayed task runs.
                if (llTopic == null) return;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llTopic.getLayoutParams();
                if (moveHeight > 0) {
                    if (tvPublishTip.getVisibility() == View.VISIBLE) {
                        params.bottomMargin = moveHeight - AppUtils.dip2px(40);
                    } else {
                        params.bottomMargin = moveHeight;
                    }
                } else {
                    params.bottomMargin = AppUtils.dip2px(8);
                }
                llTopic.setLayoutParams(params);
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        // Cancels the pending keyboard task so that it does not run after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void checkBindPhone() {
        new CommonDialog.Builder(this)
                .setContentText("依据相关规定，发帖前请先绑定手机号")
                .setButton(DialogInterface.BUTTON_POSITIVE, "去绑定", (DialogInterface.OnClickListener) (dialog, which) -> {
                    reportBindPhoneWindow(((CommonDialog) dialog).getButton(which), "1");
                    dialog.dismiss();
                    goBindCellPhonePage();
                })
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) (dialog, which) -> {
                    reportBindPhoneWindow(((CommonDialog) dialog).getButton(which), "0");
                    dialog.dismiss();
                })
                .create().show();
        Map<String, Object> reportData = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "bink_phone_popup");
        reportData.put("is_bound", 0);

        Map<String, Object> map = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        map.put("ref_pg", refPgMap);
        map.put("pg_stp", ReportCenter.getPageDepth() + "");
        map.put("pgid", "page_edit_forward");
        udfKv.put("cur_pg", map);
        reportData.put("udf_kv", udfKv);
        reportData.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", reportData, "");
    }

    @Override
    public void reportTopicView(boolean isImp) {
        Map<String, Object> reportData = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "select_forum_topic");

        Map<String, Object> map = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        map.put("ref_pg", refPgMap);
        map.put("pg_stp", ReportCenter.getPageDepth() + "");
        map.put("pgid", "page_edit_forward");
        udfKv.put("cur_pg", map);
        reportData.put("udf_kv", udfKv);
        reportData.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(isImp?"imp":"clck", reportData, "");
    }
}
