/*
 * Provides the shared base for post-publishing screens: an editor whose tagged spans carry topics,
 * a topic picker, touch handling that hides the keyboard, analytics helpers and a publish check
 * chain. Every method first asks PatchRedirectCenter for a redirector and, when one is returned,
 * hands its arguments over instead of running its own body. onCreate must run first: it inflates
 * getLayout(), binds the views, creates the loading dialog and registers the keyboard-height
 * callback. A publish tap runs in order: network, upload queue, pending dialog, login, phone
 * binding, topic mute, community mute, and only then runInsertDbData. The loading dialog doubles
 * as the flag that a check is already in flight.
 */
package com.tencent.videolite.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingDialog;
import com.tencent.videolite.android.business.framework.bean.PublishTagBean;
import com.tencent.videolite.android.business.portraitlive.view.HeightProvider;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityMuteInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityMuteInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TopicsMutedRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TopicsMutedResponse;
import com.tencent.videolite.android.offline.ToastManager;
import com.tencent.videolite.android.ui.view.MentionEditText;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.account.PhoneBindChecker;
import app.config.flags.PostConfigDefaults;
import app.config.flags.RemoteConfig;
import app.core.platform.base.business.feature.topic.MarkdownHelper;
import keyboard.popup.KeyboardHeightPopup;
import app.circle.popup.UploadMediaManager;
import app.common.AppInitializer;
import app.ui.util.KeyboardUtil;
import app.net.util.NetworkUtil;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import login.callback.LoginResultCallback;
import app.album.permission.ToastUtils;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;

/**
 * Base activity that concrete publish screens build on; it also listens for its own clicks, though
 * only the topic row is wired to it here.
 */
public class BasePublishActivity extends CommonActivity implements View.OnClickListener {

    public static final int MAX_COMMENT_NUM = 500;
    public static final int COUNT_COMMENT_NUM = 400;
    /**
     * Clickable row that opens the topic picker; bound in initView.
     */
    public LinearLayout llTopic;
    /**
     * Editor whose tag spans are the single source of selected topics; getTopicIdList reads them
     * back from here.
     */
    public MentionEditText mContent;
    /**
     * Set once in onCreate to the creation time in milliseconds as a decimal string.
     */
    public String taskPageId;
    public Context mContext;
    /**
     * Created in onCreate and reused for every check; whether it is showing is what isDialogLoad
     * reports, so it also blocks a second publish tap while checks run.
     */
    public LoadingDialog loadingDialog;
    /**
     * Reused list instance: getTopicIdList clears and refills it, and requestTopicMuted sends the
     * same object, so its contents are only current right after a getTopicIdList call.
     */
    public ArrayList<String> topicIdList;
    /**
     * Circle sent with the community mute request; nothing in this class assigns it.
     */
    public String circleId;

    /**
     * Creates the topic list and the keyboard-height listener before onCreate runs, because
     * onCreate registers heightListener with the height provider and would otherwise register
     * null.
     */
    public BasePublishActivity() {
        // Redirect lookup used in every method: a non-null redirector takes over the call and the
        // local body is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        topicIdList = new ArrayList<>();
        // Every height the provider reports is passed straight to topicLayout.
        heightListener = height -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15500, (short) 32);
            if (redirector1 != null) {
                redirector1.redirect((short) 32, this, height);
                return;
            }
            topicLayout(height);
        };
    }

    /**
     * Opens the topic picker unless the editor already holds the configured maximum number of
     * topic spans.
     */
    private void goTopicList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        // 话题数量上限以配置为准
        int topicNumMax = RemoteConfig.getInt("topic_num_max", "number", PostConfigDefaults.topicDefaults.topicNumMax);
        // With a cap of 3 and three topic spans already typed, 3 >= 3 shows the limit toast
        // instead of opening the picker.
        if (getTopicIdList().size() >= topicNumMax) {
            ToastHelper.showLongToast(this, "最多可添加" + topicNumMax + "个相关话题");
        } else {
            Intent intent = new Intent(this, TopicListActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            // Request code 3 is the value onActivityResult matches to read the chosen topic back.
            startActivityForResult(intent, 3);
        }
    }

    /**
     * Hides the soft keyboard when a press lands outside the focused text field, and otherwise
     * keeps normal touch delivery.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this, ev);
        }
        // Only ACTION_DOWN is checked, so a drag that starts inside the field does not hide the
        // keyboard part-way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // The down event still goes through the usual dispatch after the keyboard is hidden,
            // so the tapped view receives it.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Reached only when no view in the window consumed a non-down event, giving the activity's
        // own onTouchEvent the last chance.
        return onTouchEvent(ev);
    }

    /**
     * Returns true when the focused view is an EditText and the touch falls outside its on-screen
     * rectangle; returns false for a null or non-EditText focus.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this, v, event);
        }
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Bounds are built from the window position plus size; a field at left 0, top 100,
            // 1080 wide and 200 high spans x 0..1080 and y 100..300.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Comparisons are strict, so a touch exactly on an edge counts as outside; with the
            // field above, y = 350 or y = 300 returns true, while y = 200 with x = 500 returns
            // false.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    /**
     * Rebuilds topicIdList from the editor's tag spans, keeping only spans of type 2 (topics), and
     * returns the shared field itself rather than a new list.
     */
    public ArrayList<String> getTopicIdList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 23);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 23, this);
        }
        topicIdList.clear();
        // Requires initView to have bound mContent; the span order of the editor is the order of
        // the resulting ids.
        List<PublishTagBean> allTags = mContent.getmRangeArrayList();
        for (int i = 0; i < allTags.size(); i++) {
            if (allTags.get(i).getType() == 2) {
                topicIdList.add(allTags.get(i).getId());
            }
        }
        return topicIdList;
    }

    /**
     * Applies a tag span at a known position in the editor; only type 2 is also reported to
     * MarkdownHelper as a selected topic.
     */
    public void handleForwardContent(int mentionPosition, String tagId, String mentionBlank, String tagScheme, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, Integer.valueOf(mentionPosition), tagId, mentionBlank, tagScheme, Integer.valueOf(type));
            return;
        }
        mContent.updateTagSpans(mentionPosition, tagId, mentionBlank, tagScheme, type, true, false);
        if (type == 2) {
            MarkdownHelper.onTopicSelected(tagId);
        }
    }

    /**
     * Inserts the topic name followed by a space at the cursor and marks that text as a tag span
     * of the given type.
     */
    public void handleTopic(String topicId, String topicName, String topicScheme, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, topicId, topicName, topicScheme, Integer.valueOf(type));
            return;
        }
        // The trailing space is part of the span text, so the span covers the name plus one blank.
        String mentionBlank = topicName + " ";//# topic #
        int start = mContent.getSelectionStart();
        int end = mContent.getSelectionEnd();
        // A selection is removed only when it ends before the end of the text; for text "abc" with
        // selection 1..3 nothing is deleted and the topic goes in at position 1.
        if (start != end) {
            if (end < mContent.getText().length()) {
                mContent.getText().delete(start, end);
            }
        }
        mContent.getText().insert(start, mentionBlank);
        // The span is set at the same start index the text was inserted at, so span and text stay
        // aligned.
        mContent.updateTagSpans(start, topicId, mentionBlank, topicScheme, type, true, false);
        MarkdownHelper.onTopicSelected(topicId);
    }

    /**
     * Layout id that onCreate gives to setContentView before initView runs; this base returns 0,
     * and whatever layout is used must contain ll_topic_publish and et_content for initView to
     * find.
     */
    public int getLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return 0;
    }

    /**
     * Binds the topic row and editor, sets the color of mention text and attaches a mention
     * listener; must follow setContentView.
     */
    public void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        llTopic = findViewById(R.id.ll_topic_publish);
        mContent = findViewById(R.id.et_content);
        llTopic.setOnClickListener(this);
        mContent.setMentionTextColor(ColorUtils.getColor(org.cybergarage.R.color.color_ff3983dc, AppInitializer.getContext()));
        // The listener's removal callback does nothing beyond the redirect lookup.
        mContent.setOnMentionInputListener(new MentionEditText.MentionInputListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15709, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, BasePublishActivity.this);
                }
            }

            @Override
            public void onMentionRemoved(String id, String mentionBlank) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15709, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, id, mentionBlank);
                }
            }
        });
    }

    /**
     * Only the topic row opens the picker and sends the topic click report; every click is still
     * passed to EventCollector afterwards.
     */
    @Override
    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, view);
            return;
        }
        if (view.getId() == R.id.ll_topic_publish) {
            goTopicList();
            // false marks a click report, as opposed to the exposure report that onResume sends
            // with true.
            reportTopicView(false);
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Handles the topic picker's result: the keyboard is asked back for request 3 whether or not a
     * topic was chosen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
            return;
        }
        if (requestCode == 3) {
            showSoftKeyboard();
            // A result without a non-empty "topic_name" (for example the picker closed with back)
            // adds nothing.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("topic_name"))) {
                String topicId = data.getStringExtra(" topic_id");
                String topicName = data.getStringExtra("topic_name");
                String topicScheme = data.getStringExtra("topic_scheme");
                // Type 2 is the topic type that getTopicIdList filters on, so the added span
                // counts toward the topic cap.
                handleTopic(topicId, topicName, topicScheme, 2);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing here unless the redirect lookup returns a redirector.
     */
    public void showSoftKeyboard() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
        }
    }

    /**
     * Attaches an element id and its parameters to a view so the report provider can associate
     * later events with it.
     */
    public void reportUidView(View view, String eid, HashMap<String, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, view, eid, map);
            return;
        }
        ReportCenter.getReportProvider().setElementId(view, eid);
        ReportCenter.getReportProvider().setElementParams(view, map);
    }

    /**
     * Sends a one-off event with the given id and parameters straight through the report provider.
     */
    public void reportUidEvent(String eid, HashMap<String, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, eid, map);
            return;
        }
        ReportCenter.getReportProvider().reportSimpleEvent(eid, map);
    }

    /**
     * Builds a manual report whose "udf_kv" holds the element id and a "cur_pg" map (current page
     * id, page depth, and a "ref_pg" map with the previous page id), then sends it under the key
     * ele.
     */
    public void reportDataAbs(String reportData, String ele) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, reportData, ele);
            return;
        }
        // 客户端手动上报方法
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", reportData);
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        // Depth and page id are appended to an empty string so they are sent as strings.
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", ReportCenter.getCurPageId() + "");
        udfKv.put("cur_pg", curPg);

        params.put("udf_kv", udfKv);
        // Common parameters are merged after "udf_kv" is set, so a common parameter with that same
        // key would replace it.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(ele, params, "");
    }

    /**
     * Order matters: the view must be inflated before initView binds to it, and heightListener
     * from the constructor must exist before it is registered.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, bundle);
            return;
        }
        super.onCreate(bundle);
        setContentView(getLayout());
        mContext = this;
        taskPageId = System.currentTimeMillis() + "";
        initView();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The popup-based provider reports keyboard height changes to heightListener, which
        // forwards them to topicLayout.
        heightProvider = new HeightProvider(this).showPopup();
        heightProvider.addHeightCallback(heightListener);
        FullScreens.setLightFullScreenModeWithContentPadding(this);
    }

    /**
     * Removes the window keyboard listener and the EventBus registration before the base class
     * tears the activity down.
     */
    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        KeyboardUtil.removeKeyboardListener(getWindow());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sends the topic row exposure report on every resume, including the return from the topic
     * picker.
     */
    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onResume();
        reportTopicView(true);
    }

    /**
     * Does nothing here unless the redirect lookup returns a redirector; isShow true is the
     * exposure report and false the click report.
     */
    public void reportTopicView(boolean isShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, isShow);
        }
    }

    /**
     * Created in the constructor and registered with heightProvider in onCreate.
     */
    public KeyboardHeightPopup.HeightListener heightListener;
    /**
     * Set in onCreate from HeightProvider.showPopup().
     */
    public HeightProvider heightProvider;


    /**
     * Receives each keyboard height from heightListener; does nothing here unless the redirect
     * lookup returns a redirector.
     */
    public void topicLayout(int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, height);
        }
    }

    /**
     * Shows the dialog only when it exists, is not already up and the activity is not finishing,
     * so repeated calls during one check are harmless.
     */
    public void loadingShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Used as the "check already running" flag; assumes onCreate has created loadingDialog.
     */
    public boolean isDialogLoad() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, this);
        }
        return loadingDialog.isShowing();
    }

    /**
     * Also skips a destroyed activity, since dismissing a dialog whose window is gone is not
     * allowed.
     */
    public void loadingDismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing() && !isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Runs the pre-publish checks; each failing step shows a toast, reports a state code through
     * reportPublishBtn and stops the chain.
     */
    public void setOnPublishClick(boolean isCanPublish) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, isCanPublish);
            return;
        }
        // State 1 is reported for a missing network.
        if (!NetworkUtil.isNetworkReady()) {
            ToastUtils.showTextToast(mContext, "请先检查网络");
            reportPublishBtn(1, "网络异常", "post_check");
            return;
        }
        // The full-queue check applies only when isCanPublish is false; state 5 is reported.
        if (!isCanPublish && UploadMediaManager.getInstance().isQueueFull()) {
            ToastUtils.showTextToast(mContext, "您有多个任务正在上传，请稍后再发布");
            reportPublishBtn(5, "发布超过10条任务", "post_check");
            return;
        }
        //多任务同时发布处理
        if (isDialogLoad()) {
            return;
        }
        // A logged-out user only gets the login dialog and the method returns; the callback here
        // defers to its superclass.
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(this, "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15525, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, BasePublishActivity.this);
                    }
                }

                @Override
                public void onSuccess(LoginType type) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15525, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, type);
                        return;
                    }
                    super.onSuccess(type);
                }
            });
            return;
        }
        // Shown before the asynchronous phone check; every branch below either dismisses it or
        // passes to a request whose callbacks do.
        loadingShow();
        PhoneBindChecker.checkPhoneBound((errorCode, isBound) -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15500, (short) 30);
            if (redirector1 != null) {
                redirector1.redirect((short) 30, new Object[]{this, Integer.valueOf(errorCode), Boolean.valueOf(isBound)});
                return;
            }
            // errorCode 0 means the binding check itself succeeded; results are posted through
            // HandlerUtils before any view or dialog is touched.
            if (errorCode == 0) {
                HandlerUtils.post(() -> {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(15500, (short) 31);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 31, this, isBound);
                        return;
                    }
                    if (isBound) {
                        //所有内容的mute
                        if (getTopicIdList() == null || topicIdList.isEmpty()) {
                            loadCommunityMuteInfo();
                        } else {
                            requestTopicMuted();
                        }
                    } else {
                        // An unbound phone stops the chain with state 3 after hiding the dialog.
                        loadingDismiss();
                        checkBindPhone();
                        reportPublishBtn(3, "未绑定手机号", "post_check");
                    }
                });
            } else {
                // A failed binding check shows a retry toast and hides the dialog without
                // reporting a state.
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(15521, (short) 1);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 1, this, BasePublishActivity.this);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(15521, (short) 2);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 2, this);
                            return;
                        }
                        ToastManager.showLongToast(mContext, "发布异常，请重试");
                        loadingDismiss();
                    }
                });
            }
        });
    }

    /**
     * Does nothing here unless the redirect lookup returns a redirector.
     */
    public void checkBindPhone() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this);
        }
    }

    /**
     * Asks the server which of the selected topics are muted; an empty mute list continues to
     * loadCommunityMuteInfo, anything else ends with a toast.
     */
    public void requestTopicMuted() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this);
            return;
        }
        // Already showing when called from setOnPublishClick, so this only matters for other
        // callers.
        loadingShow();
        TopicsMutedRequest request = new TopicsMutedRequest();
        // Sends the shared list as is, so getTopicIdList must have been called just before.
        request.ids = topicIdList;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setStatePending()
                .setTag(request)
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16179, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, BasePublishActivity.this);
                        }
                    }

                    @Override
                    public void onSuccess(int requestID, RequestData requestData, ResponseData responseData) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16179, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(requestID), requestData, responseData});
                            return;
                        }
                        HandlerUtils.post(() -> {
                            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(16179, (short) 5);
                            if (redirector2 != null) {
                                redirector2.redirect((short) 5, this, responseData);
                                return;
                            }
                            // The dialog is hidden before the result is read, so every outcome,
                            // including a null result, releases the in-flight flag.
                            loadingDismiss();
                            TopicsMutedResponse response = (TopicsMutedResponse) responseData.getResult();
                            if (response == null) {
                                return;
                            }
                            //进行判定是否进行mute.全部正常通过 无mute
                            if (response.errCode == 0) {
                                ArrayList<String> mutedIDs = response.mutedIDs;
                                // Only an empty or null muted list lets publishing go on;
                                // otherwise the server's reason text is shown.
                                if (mutedIDs == null || mutedIDs.isEmpty()) {
                                    loadCommunityMuteInfo();
                                } else {
                                    ToastHelper.showShortToast(BasePublishActivity.this, response.reasion);
                                }
                            } else {
                                ToastHelper.showShortToast(BasePublishActivity.this, response.errMsg);
                            }
                        });
                    }

                    // Network or decode failures end the chain with a generic retry toast.
                    @Override
                    public void onFailure(int requestID, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16179, (short) 3);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 3, this, Integer.valueOf(requestID), requestData, responseData, throwable);
                            return;
                        }
                        HandlerUtils.post(() -> {
                            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(16179, (short) 4);
                            if (redirector2 != null) {
                                redirector2.redirect((short) 4, this);
                                return;
                            }
                            loadingDismiss();
                            ToastUtils.showTextToast(BasePublishActivity.this, "发生异常，请重试");
                        });
                    }

                })
                .getRequestType();
    }

    /**
     * Checks whether the current user is muted in circleId, with an empty post id; only a
     * non-muted result continues to runInsertDbData.
     */
    public void loadCommunityMuteInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this);
            return;
        }
        CommunityMuteInfoRequest communityMuteInfoRequest = new CommunityMuteInfoRequest();
        communityMuteInfoRequest.circleId = (circleId);
        communityMuteInfoRequest.postId = ("");
        String innerId = AccountManager.getInstance().getInnerId();
        // The account's inner id is sent as a number: "12345" becomes 12345L, while an empty or
        // non-numeric id such as "abc" leaves 0.
        long vuid = 0;
        if (!TextUtils.isEmpty(innerId)) {
            try {
                vuid = Long.parseLong(innerId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        communityMuteInfoRequest.vuid = (vuid);
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setStatePending()
                .setTag(communityMuteInfoRequest)
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16054, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, BasePublishActivity.this);
                        }
                    }

                    @Override
                    public void onSuccess(int requestID, RequestData requestData, ResponseData responseData) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16054, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(requestID), requestData, responseData});
                            return;
                        }
                        HandlerUtils.post(() -> {
                            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(16054, (short) 5);
                            if (redirector2 != null) {
                                redirector2.redirect((short) 5, this, responseData);
                                return;
                            }
                            // Hidden first so that every outcome of the check, including a null
                            // result, releases the dialog.
                            loadingDismiss();
                            CommunityMuteInfoResponse result = (CommunityMuteInfoResponse) responseData.getResult();
                            if (result == null) {
                                return;
                            }
                            if (result.errCode == 0) { //请求成功
                                if (result.isMute) {//什么也不用干直接toast
                                    ToastHelper.showShortToast(mContext, result.muteReason);
                                } else {//非禁言 走下一步
                                    // The only place in this class that leads on to
                                    // runInsertDbData, so it runs only after every earlier check
                                    // has passed.
                                    runInsertDbData();
                                }
                            } else {
                                ToastHelper.showShortToast(mContext, result.errMsg);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int requestID, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16054, (short) 3);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 3, this, Integer.valueOf(requestID), requestData, responseData, throwable);
                            return;
                        }
                        HandlerUtils.post(() -> {
                            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(16054, (short) 4);
                            if (redirector2 != null) {
                                redirector2.redirect((short) 4, this);
                                return;
                            }
                            loadingDismiss();
                            ToastUtils.showTextToast(mContext, "发生异常，请重试");
                        });
                    }

                })
                .getRequestType();
    }

    /**
     * Final publish step; does nothing here unless the redirect lookup returns a redirector.
     */
    public void runInsertDbData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, this);
        }
    }

    /**
     * Receives the state codes used above (1 network, 3 unbound phone, 5 full queue) with a
     * message and the "post_check" tag; does nothing here unless the redirect lookup returns a
     * redirector.
     */
    public void reportPublishBtn(int state, String errorMsg, String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15500, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, new Object[]{this, Integer.valueOf(state), errorMsg, tag});
        }
    }
}
