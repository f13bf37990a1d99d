/*
 * Runs a question-and-answer chat screen whose answers arrive over a server-sent event stream. On
 * creation it loads the chat history, the quick-query suggestions and the header with one JCE
 * request. Each question, whether typed, spoken, resubmitted from a retry row or pending, goes
 * through handleNewQuestion, which appends a user bubble and opens the stream. The stream listener
 * appends an empty AI bubble on open and collects text chunks in tmpAiMsgStr, while
 * refreshTextRunnable copies them into that bubble on a timer. On close the bubble is finalized,
 * and on failure it is kept or replaced by a retry row. The fields curUserMsgModel, curAIMsgModel,
 * tmpAiMsgStr and isHandlingNewQ hold the state of the single question in flight, and reset()
 * clears them so the next question is accepted.
 */
package com.tencent.videolite.android.business.search.ui.component;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.taf.jce.JceInputStream;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.model.item.AIQAQueryModel;
import com.tencent.videolite.android.business.framework.model.item.ChatMessageItem;
import com.tencent.videolite.android.business.framework.model.item.ChatMessageModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.business.search.ui.dialog.RealTimeSTTDialog;
import com.tencent.videolite.android.business.videodetail.feed.model.MatchItemListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.SubscribeAllModel;
import com.tencent.videolite.android.ui.view.EditTextWithScrollView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.network.sse.SseEventBean;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChatHistoryRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ChatHistoryResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONAChatMessageItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.identity.QimeiManager;
import app.config.flags.RemoteConfig;
import app.ai.digest.markdown.PageReporter2;
import search.voice.dialog.RealTimeVoiceDialogBuilder;
import app.lite.core.modules.business.search.ai.qa.CommentLoginCallback;
import app.lite.core.modules.business.search.ai.qa.EditTextLoginCallback;
import search.tab.report.LlmHostConfig;
import app.lite.core.modules.business.search.ai.qa.SendLoginCallback;
import app.lite.core.modules.business.search.ai.qa.VoiceLoginCallback;
import app.speech.report.SttUtils;
import app.feed.model.SimpleItem;
import app.feed.model.SectionedItemList;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.sse.client.EventSourceClient;
import app.route.SchemeRouter;
import n.z.h0.a.v2.report.ReportCenter;
import app.common.GsonUtil;
import app.ui.util.KeyboardUtil;
import app.ui.util.TimeUtils;
import android.util.Base64;
import app.net.util.NetworkUtil;
import app.gesture.TextUtil;

import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

public class AIQAActivity extends CommonActivity {
  public static final String TAG = "AIQAActivity";
  // 评论最大字数
  public static final int MAX_COMMENT_NUM = 140;
  /**
   * Remote config section and key that supply the input hint; KEYS_INPUT_TIPS_DEFAULT is the
   * fallback passed to RemoteConfig.getStringOr.
   */
  public static final String KEY_AI_CONFIG = "ai_config";
  public static final String KEYS_INPUT_TIPS = "input_tips";
  public static final String KEYS_INPUT_TIPS_DEFAULT = "想知道什么？向我提问吧";
  // 渐变动画刷新间隔
  public static final int AI_DELAY_MILLIS = 300;
  // 整体动画执行时间
  public static final int ANI_DURATION = 500;

  /**
   * Rows are inserted and refreshed by positions computed from msgDataBuilder.getContentCount(),
   * so msgAdapter and msgDataBuilder must change together, which the code does inside main-thread
   * posts.
   */
  public SimpleAdapter msgAdapter;
  public SectionedItemList msgDataBuilder = new SectionedItemList();
  public ImpressionRecyclerView msgRv;
  public LiteImageView iconAiQa;
  public TextView titleAiQa;
  public EditTextWithScrollView editText;
  public LinearLayoutManager llMgr;
  /**
   * Updated by softKeyboardChangeListener and read by the touch listener on msgRv to decide
   * whether to hide the keyboard.
   */
  public boolean isKeyBoardShow;
  /**
   * Recognized speech goes straight into handleNewQuestion, so it passes the same busy and empty
   * checks as typed input; permission requests are routed to SttUtils.
   */
  public RealTimeSTTDialog.VoiceToTextCallback cb =
      new RealTimeSTTDialog.VoiceToTextCallback() {
        @Override
        public void onTextResult(String text) {
          handleNewQuestion(text);
        }

        @Override
        public void requestPermission() {
          SttUtils.requestRecordPermission(AIQAActivity.this);
        }
      };

  public ChatMessageModel curAIMsgModel; // 某个单独的ai
  public ChatMessageModel curUserMsgModel; // 某个单独的提问
  /**
   * Only refreshTextRunnable and the close handler copy this string into curAIMsgModel's message,
   * and handleNewQuestion empties it right before each connect.
   */
  public String tmpAiMsgStr = ""; // 累计的全部回复内容 (理应是curAIMsgModel的text)
  /**
   * The raw text is what gets sent and length-checked against MAX_COMMENT_NUM; the trimmed copy
   * below is only used to decide whether the input counts as empty.
   */
  public String userInputStr = ""; // 用户输入框文字
  public String userInputStrTrim = ""; // 用户输入框文字 去除两头后
  /**
   * Replaced by updateUserInfo and by the login-expiry callback; aiActorItem stays null until the
   * history response sets it from its title.
   */
  public ActorItem userActorItem = new ActorItem();
  public ActorItem aiActorItem;
  /**
   * Server time of the last shown message; isOverOneHour measures new messages against it to
   * decide whether they get a time label.
   */
  public long lastTimeStamp = 0L; // 上一次消息时间

  public Button addComment;
  /**
   * Main-looper handler that owns the refresh loop, the delayed loading-state switch and the
   * delayed close step; several callbacks call removeCallbacksAndMessages(null) on it, which drops
   * all of these at once.
   */
  public Handler handler = new Handler(Looper.getMainLooper());
  // 记录是否正在处理新问题 (是 就不让点击)
  public volatile boolean isHandlingNewQ = false;

  public TextView tvTooMuch;
  public RelativeLayout sendContainer;
  public GradientDrawable mGrad;
  public AIQABundle bundleBean;

  public AnimatorSet showAnimatorSet;
  public AnimatorSet hideAnimatorSet;

  public View qiQaShareBtn;
  public ShareItem mShareItem;
  public List<AIQAQueryModel> queryListModels;
  public SectionedItemList quickQueryDataBuilder;
  public ImpressionRecyclerView quickQueryRv;
  public SimpleAdapter quickQueryAdapter;
  /**
   * Records which send-button animation last started, so updateCommentBtn only animates when the
   * state actually changes.
   */
  public boolean isShowingCommentBtn;
  public CommonEmptyView emptyOrErrorView;
  public String hintText;
  /**
   * Set once the user drags the list and cleared on every stream open; while set, streaming
   * updates stop auto-scrolling to the newest row.
   */
  public boolean hasScrolled;
  /**
   * An event with this error code shows a dialog with a single confirm button instead of appending
   * a retry row.
   */
  public static final String LLM_BUSY_ERR_CODE = "1010";
  /**
   * Consumed once after the history list is in place and then set to an empty string so it is not
   * asked twice.
   */
  public String pendingQuestion;

  public KeyboardUtil.SoftKeyboardListener softKeyboardChangeListener =
      new KeyboardUtil.SoftKeyboardListener() {
        @Override
        public void onSoftKeyBoardChange(int softKeyboardHeight) {
          // The keyboard counts as shown when its height exceeds a fifth of the screen height,
          // e.g. on a 2000 px screen anything over 400 px.
          isKeyBoardShow = softKeyboardHeight > AppUIUtils.getScreenHeight() * 0.2;
        }
      };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ai_qa);
    // bundleBean may be null; createChatHistoryRequest then sends a request without from or
    // matchID.
    bundleBean = SchemeRouter.parseIntent(getIntent(), AIQABundle.class);
    findView();
    loadData();
    // Registered here and unregistered in onDestroy; on login expiry it reloads the history.
    LoginServer.getInstance().registerObserver2(loginCallback);
    ReportCenter.getReportProvider().setPageId(this, "page_AI_chat");
  }

  /**
   * Builds a LayoutTransition that animates CHANGING layout changes, and every finished transition
   * gives the focus back to editText.
   */
  @NonNull
  private LayoutTransition getLayoutTransition() {
    LayoutTransition layoutTransition = new LayoutTransition();
    layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
    layoutTransition.addTransitionListener(
        new LayoutTransition.TransitionListener() {
          @Override
          public void startTransition(
              LayoutTransition transition, ViewGroup container, View view, int transitionType) {
          }

          @Override
          public void endTransition(
              LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            editText.requestFocus();
          }
        });
    return layoutTransition;
  }

  /**
   * Binds the views and wires every listener; it must run before loadData, because the request
   * callbacks use msgAdapter, quickQueryAdapter and emptyOrErrorView.
   */
  private void findView() {
    emptyOrErrorView = findViewById(R.id.empty_or_error_view);
    msgRv = findViewById(R.id.ai_msg_rv);
    llMgr = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    msgRv.setLayoutManager(llMgr);
    msgAdapter = new SimpleAdapter(msgRv, msgDataBuilder);
    msgAdapter.setOnEventListener(
        (viewHolder, sectionIndex, itemIndex, sender) -> {
          if (sender instanceof String) {
            String eventType = ((String) sender);
            // Row events arrive as strings, and the "RETRY" prefix is five characters long, so an
            // event "RETRYwho won" resubmits "who won" as a new question.
            if (eventType.startsWith("RETRY")) {
              handleNewQuestion(eventType.substring(5));
            }
          }
        });
    msgRv.setAdapter(msgAdapter);
    msgRv.setOnTouchListener(
        (v, event) -> {
          if (isKeyBoardShow) {
            KeyboardUtil.hideSoftInput(this);
          }
          // Returning false leaves the touch to the RecyclerView, so the list still scrolls after
          // the keyboard is hidden.
          return false;
        });
    msgRv.addOnScrollListener(
        new RecyclerView.OnScrollListener() {

          @Override
          public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only a finger drag sets the flag; the programmatic smooth scrolls started by the
            // scroll helpers do not pass through the dragging state.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
              hasScrolled = true;
            }
          }
        });
    msgRv.addOnLayoutChangeListener(
        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
          // 可视区域底部上移时滚动到底部
          if (bottom < oldBottom) {
            // Posted so the scroll runs after the new layout has been applied; it fires only when
            // the list's visible bottom moves up.
            msgRv.post(() -> scrollToBottomSlow(50));
          }
        });

    iconAiQa = findViewById(R.id.icon_ai_qa);
    titleAiQa = findViewById(R.id.title_ai_qa);
    // 语音按钮
    View aiQaVoiceBtn = findViewById(R.id.ai_qa_voice_btn);
    aiQaVoiceBtn.setOnClickListener(
        (view) -> {
          PageReporter2.reportClick("audio_input_icon", getPageId());
          // Voice input needs a login; otherwise a login dialog opens with a VoiceLoginCallback
          // built on this activity.
          if (LoginServer.getInstance().isLoggedIn()) {
            openVoiceDialog();
          } else {
            VoiceLoginCallback voiceLoginCallback = new VoiceLoginCallback(this);
            LoginServer.getInstance().login(this, "", 0, LoginPageType.LOGIN_DIALOG, voiceLoginCallback);
          }
          EventCollector.getInstance().onViewClicked(view);
        });
    editText = findViewById(R.id.ai_comment);
    editText.setHint(getHint());
    LinearLayout commentLl = findViewById(R.id.comment_ll);
    // Behaves like the editText listener below, except for the login callback class passed when
    // the user is logged out.
    commentLl.setOnClickListener(
        v -> {
          PageReporter2.reportClick("input_bar", getPageId());
          if (LoginServer.getInstance().isLoggedIn()) {
            KeyboardUtil.showSoftInput2(editText);
          } else {
            CommentLoginCallback commentLoginCallback = new CommentLoginCallback(this);
            LoginServer.getInstance().login(this, "", 0, LoginPageType.LOGIN_DIALOG, commentLoginCallback);
          }
          EventCollector.getInstance().onViewClicked(v);
        });
    editText.setOnClickListener(
        v -> {
          PageReporter2.reportClick("input_bar", getPageId());
          if (LoginServer.getInstance().isLoggedIn()) {
            KeyboardUtil.showSoftInput2(editText);
          } else {
            EditTextLoginCallback editTextLoginCallback = new EditTextLoginCallback(this);
            LoginServer.getInstance().login(this, "", 0, LoginPageType.LOGIN_DIALOG, editTextLoginCallback);
          }
          EventCollector.getInstance().onViewClicked(v);
        });

    quickQueryRv = findViewById(R.id.quick_msg_rv);
    LinearLayoutManager linear =
        new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
    quickQueryRv.setLayoutManager(linear);

    quickQueryDataBuilder = new SectionedItemList();
    quickQueryAdapter = new SimpleAdapter(quickQueryRv, quickQueryDataBuilder);
    quickQueryRv.setAdapter(quickQueryAdapter);
    // Taps on quick-query chips are handled by ItemClickListener, which receives this activity.
    quickQueryAdapter.setOnItemListener(new ItemClickListener(this));

    // 返回按钮
    View backBtn = findViewById(R.id.ai_qa_btn_back);
    backBtn.setOnClickListener(
        v -> {
          finish();
          EventCollector.getInstance().onViewClicked(v);
        });

    qiQaShareBtn = findViewById(R.id.qi_qa_share_btn);
    qiQaShareBtn.setOnClickListener(
        v -> {
          // Sharing requires a shareable item from the history response and a live activity;
          // before history loads mShareItem is null, so a tap only records the click.
          if (mShareItem != null && mShareItem.canShare && !isFinishing() && !isDestroyed()) {
            ShareUtils.share(AIQAActivity.this, mShareItem);
          }
          EventCollector.getInstance().onViewClicked(v);
        });
    initSendBtn();
    // The keyboard height listener registered here is removed in onDestroy.
    KeyboardUtil.registerKeyboardHeightListener(getWindow(), softKeyboardChangeListener);
  }

  /**
   * Wires the send button, the text watcher and two animator sets. Both sets run for 500 ms and
   * animate the button's alpha, its width (0 to 60 dp) and the send container's left margin (0 to
   * 12 dp) together; the hide set runs the same values in reverse.
   */
  private void initSendBtn() {
    sendContainer = findViewById(R.id.send_container);
    tvTooMuch = findViewById(R.id.tv_too_much);
    addComment = findViewById(R.id.ai_add_comment);
    addComment.setOnClickListener(
        v -> {
          // Network is checked before login, so an offline tap only shows a toast and leaves the
          // typed text in place.
          if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(AIQAActivity.this, getString(R.string.comment_network_error));
          } else if (LoginServer.getInstance().isLoggedIn()) {
            // The flag is cleared before setText("") so that the watcher's empty-input branch does
            // not start hideAnimatorSet again; hideCommentBtn has already collapsed the width to
            // zero.
            isShowingCommentBtn = false;
            hideCommentBtn();
            KeyboardUtil.hideSoftInput(this);
            handleNewQuestion(userInputStr);
            editText.setText("");
          } else {
            SendLoginCallback sendLoginCallback = new SendLoginCallback(this);
            LoginServer.getInstance().login(this, "", 0, LoginPageType.LOGIN_DIALOG, sendLoginCallback);
          }
          EventCollector.getInstance().onViewClicked(v);
        });
    // 监听输入框文本，控制发布按钮可点击
    editText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
          }

          @Override
          public void afterTextChanged(Editable s) {
            // Every edit recomputes both strings and then the send button state.
            userInputStrTrim = TextUtil.trimSafe(s.toString());
            userInputStr = s.toString();
            updateCommentBtn();
          }
        });

    ObjectAnimator showAnimatorA = ObjectAnimator.ofFloat(addComment, "alpha", 0, 1);
    showAnimatorA.setDuration(500);
    ValueAnimator showVa = ValueAnimator.ofFloat(0, 1);
    showVa.setDuration(500);
    showVa.addUpdateListener(
        animation -> {
          float value = (float) animation.getAnimatedValue();
          ViewGroup.LayoutParams lp = addComment.getLayoutParams();
          // At animated value 0.5 the button is 30 dp wide in pixels and the container margin is 6
          // dp.
          lp.width = (int) (AppUIUtils.dip2px(60.0F) * value);
          addComment.setLayoutParams(lp);

          UIHelper.setMargins(sendContainer, (int) (value * AppUIUtils.dip2px(12.0F)), 0, 0, 0);
        });
    showAnimatorSet = new AnimatorSet();
    showAnimatorSet.playTogether(showAnimatorA, showVa);

    ObjectAnimator hideAnimatorA = ObjectAnimator.ofFloat(addComment, "alpha", 1, 0);
    hideAnimatorA.setDuration(500);
    ValueAnimator hideVa = ValueAnimator.ofFloat(1, 0);
    hideVa.setDuration(500);
    hideVa.addUpdateListener(
        animation -> {
          float value = (float) animation.getAnimatedValue();
          ViewGroup.LayoutParams lp = addComment.getLayoutParams();
          lp.width = (int) (AppUIUtils.dip2px(60.0F) * value);
          addComment.setLayoutParams(lp);

          UIHelper.setMargins(sendContainer, (int) (value * AppUIUtils.dip2px(12.0F)), 0, 0, 0);
        });
    hideAnimatorSet = new AnimatorSet();
    hideAnimatorSet.playTogether(hideAnimatorA, hideVa);

    // The button background must be a GradientDrawable for this cast; updateCommentBtn later
    // switches its color between three color resources.
    mGrad = (GradientDrawable) addComment.getBackground();
    mGrad.setColor(getResources().getColor(R.color.color_d7000f_25));
  }

  /**
   * Reads remote config on the first call only and caches the result in hintText; later calls
   * return the cached text.
   */
  private String getHint() {
    if (hintText == null) {
      hintText = RemoteConfig.getStringOr(KEY_AI_CONFIG, KEYS_INPUT_TIPS, KEYS_INPUT_TIPS_DEFAULT);
    }
    return hintText;
  }

  /**
   * One listener serves every connect call and reads and writes the current-question fields; the
   * isHandlingNewQ guard in handleNewQuestion keeps a second question from connecting while one is
   * in flight.
   */
  public EventSourceListener eventSourceListener =
      new EventSourceListener() {
        @Override
        public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
          LogTools.logDebug2(TAG, "onOpen");
          // Each new answer re-enables auto-scrolling.
          hasScrolled = false;
          curUserMsgModel.userState = ChatMessageModel.UserState.NORMAL;
          // This clears every pending runnable on handler, including the 3-second loading-state
          // switch from handleNewQuestion, so a stream that opens within 3 seconds never shows the
          // user bubble as loading. The text refresh loop then starts after one second.
          handler.removeCallbacksAndMessages(null);
          handler.postDelayed(refreshTextRunnable, 1000L);
          // 服务端已经连接上了,新增一个空Item
          TextInfo textInfo = new TextInfo();
          textInfo.text = "";
          // Type 1 marks an AI message and type 0 a user message; getRetryItem and
          // generateMsgModel rely on these values.
          curAIMsgModel =
              new ChatMessageModel(
                  new ONAChatMessageItem(textInfo, TimeUtils.getServerTimeMillis(), 1, aiActorItem, null));
          curAIMsgModel.aiState = ChatMessageModel.AIState.LOADING;
          // notifyLastMsg runs before the append, so it redraws the user bubble, still the last
          // row, in its NORMAL state; the AI placeholder is then inserted at the new last index.
          HandlerUtils.post(
              () -> {
                notifyLastMsg();
                msgDataBuilder.appendContentModel(curAIMsgModel); // 新增ai
                if (msgAdapter != null) {
                  msgAdapter.notifyItemInserted(msgDataBuilder.getContentCount() - 1);
                }
                lastTimeStamp = TimeUtils.getServerTimeMillis();
                scrollToBottom();
              });
          super.onOpen(eventSource, response);
        }

        @Override
        public void onEvent(
                @NonNull EventSource eventSource,
                @Nullable String id,
                @Nullable String type,
                @NonNull String data) {

          super.onEvent(eventSource, id, type, data);
          try {
            // Event data is JSON parsed by Gson; any exception here is only logged, so a malformed
            // event is skipped and the stream goes on.
            SseEventBean bean = GsonUtil.getGson().fromJson(data, SseEventBean.class);
            // An empty ErrCode or "0" means success; any other code ends handling of this event
            // after the dialog or retry row is posted.
            if (!TextUtils.isEmpty(bean.ErrCode) && !TextUtils.equals(bean.ErrCode, "0")) {
              if (TextUtils.equals(bean.ErrCode, LLM_BUSY_ERR_CODE)) {
                HandlerUtils.post(
                        () -> {
                          new CommonDialog.Builder(AIQAActivity.this)
                                  .setPriority(0)
                                  .setMessage("当前使用用户较多，稍后再来尝试吧")
                                  .setButton(AlertDialog.BUTTON_POSITIVE, "确定", null)
                                  .setButtonTextSize(AlertDialog.BUTTON_POSITIVE, Typeface.BOLD)
                                  .show();
                        });
              } else {
                // For all other error codes a retry row carrying the latest user question is
                // appended and scrolled into view.
                HandlerUtils.post(
                        () -> {
                                  ChatMessageModel retryItem = getRetryItem();
                                  msgDataBuilder.appendContentModel(retryItem);

                                  if (msgAdapter != null) {
                                    msgAdapter.notifyItemInserted(msgDataBuilder.getContentCount() - 1);
                                    scrollToBottom();
                                  }
                                });
              }

              return;
            }
            // ContentType selects how Content is used: "1" is a Base64 JCE template, "2" is
            // hyperlink text, and anything else is a text chunk.
            if (TextUtils.equals(bean.ContentType, "1")) {
              // 模板数据，解码后解析为 MatchItemListModel 展示
              handleContentMessage(bean);
            } else if (TextUtils.equals(bean.ContentType, "2")) {
              TextInfo hyperlink = new TextInfo();
              hyperlink.text = bean.Content;

              // The hyperlink is attached to the AI message in flight and the last row is rebound
              // with the "link" payload; with no AI message in flight the link is dropped.
              if (curAIMsgModel != null && curAIMsgModel.mOriginData != null) {
                ((ONAChatMessageItem) curAIMsgModel.mOriginData).hyperlink = hyperlink;
                HandlerUtils.post(() -> {
                  if (msgAdapter != null) {
                    msgAdapter.notifyItemChanged(msgDataBuilder.getContentCount() - 1, "link");
                  }
                });
              }
            } else {
              // 发送 string，拼接后，定时刷新进行展示
              if (bean.Content != null) {
                // Chunks are only accumulated here; they appear on the next refreshTextRunnable
                // tick or in the close step, and a null Content adds nothing.
                tmpAiMsgStr += bean.Content;
              }
            }
          } catch (Exception e) {
            LogTools.logDebug2(TAG, "onEvent 信息解析错误" + e);
          }
        }

    // Turns a template event into a list row. Only results that Jce2ModelUtils creates as
    // MatchItemListModel are shown; any other model is discarded.
    private void handleContentMessage(SseEventBean bean) {
      TemplateItem disTemplate = new TemplateItem();
      // Content is Base64-decoded and then read as a JCE TemplateItem with UTF-8 strings.
      JceInputStream jis = new JceInputStream(Base64.decode(bean.Content, Base64.DEFAULT));
      jis.setServerEncoding("utf-8");
      disTemplate.readFrom(jis);
      // Template item type 165 gets bgColor "#00000000", a fully transparent ARGB color, the same
      // as history rows in generateMsgModel.
      if (disTemplate.itemType == 165) {
        disTemplate.dataKeyMap.put("bgColor", "#00000000");
      }
      SimpleModel model = (SimpleModel) Jce2ModelUtils.createModel(disTemplate, disTemplate.itemType + "");
      if (model instanceof MatchItemListModel) {
        MatchItemListModel mMatchItemList = (MatchItemListModel) model;
        // 节目赛程-查看更多
        if ((mMatchItemList.mOriginData).moreButton != null &&
                !TextUtils.isEmpty(mMatchItemList.mOriginData.moreButton.url)) {
          // The "more" state is set only when the more button carries a non-empty url.
          mMatchItemList.hasAllMatchItem = true;
        }
        // 主线程上 追加 展示内容
        HandlerUtils.post(() -> {
          // Each row is appended and announced at the new last index, one insert at a time.
          msgDataBuilder.appendContentModel(mMatchItemList);
          if (msgAdapter != null) {
            msgAdapter.notifyItemRangeInserted(msgDataBuilder.getContentCount() - 1, 1);
          }
          // At most one SubscribeAllModel is added, directly after the match list, when any entry
          // has matchState 0; the loop stops at the first such entry.
          for(int cur = 0; cur < mMatchItemList.mOriginData.list.size(); cur++) {
            if (mMatchItemList.mOriginData.list.get(cur).matchState == 0) {
              SubscribeAllModel subscribeAllModel = new SubscribeAllModel(mMatchItemList.mOriginData);
              msgDataBuilder.appendContentModel(subscribeAllModel);
              if (msgAdapter != null) {
                msgAdapter.notifyItemRangeInserted(msgDataBuilder.getContentCount() - 1, 1);
              }
              break;
            }
          }
          // Auto-scroll is skipped once the user has dragged the list during this answer.
          if (!hasScrolled) {
            scrollToBottom();
          }
        });
      }
    }

    @Override
        public void onClosed(@NonNull EventSource eventSource) {
          LogTools.logDebug2(TAG, "onClosed");
          // Stops the refresh loop and every other pending runnable; the final copy of the text
          // runs AI_DELAY_MILLIS (300 ms) later.
          handler.removeCallbacksAndMessages(null);
          handler.postDelayed(
              () -> {
                // The finalize branch needs an AI message object; when it runs, LOADING becomes
                // NORMAL even if no text arrived.
                if (curUserMsgModel != null && curAIMsgModel.mOriginData != null && ((ONAChatMessageItem) curAIMsgModel.mOriginData).message != null) {
                  if (curAIMsgModel.aiState == ChatMessageModel.AIState.LOADING) {
                    curAIMsgModel.aiState = ChatMessageModel.AIState.NORMAL;
                  }
                  ((ONAChatMessageItem) curAIMsgModel.mOriginData).message.text = tmpAiMsgStr;
                  LogTools.logDebug2(TAG, "onClosed 全部内容：" + tmpAiMsgStr);
                  // Rebinds the last three rows with the "text" payload, e.g. with 10 rows
                  // positions 7, 8 and 9.
                  msgAdapter.notifyItemRangeChanged(
                      msgDataBuilder.getContentCount() - 3, 3, "text");
                  if (!hasScrolled) {
                    scrollToBottomSlow(ANI_DURATION);
                  }
                }
                // reset runs whether or not the finalize branch ran, so isHandlingNewQ is cleared
                // and the next question is accepted.
                reset();
              },
              AI_DELAY_MILLIS);
          super.onClosed(eventSource);
        }

        @Override
        public void onFailure(
            @NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
          LogTools.logDebug2(TAG, "onFailure");
          // Cancels the refresh loop; the visible outcome depends on how far the answer got.
          handler.removeCallbacksAndMessages(null);
          HandlerUtils.post(
              () -> {
                // NORMAL means text already arrived: the partial answer stays and a retry row is
                // appended below it.
                if (curAIMsgModel != null && curAIMsgModel.aiState == ChatMessageModel.AIState.NORMAL) {
                  // 服务端已经连接上了，Question Error
                  LogTools.logDebug2(TAG, "onFailure 服务端已经连接上了,新增一个重试Item");
                  ChatMessageModel retryItem = getRetryItem();
                  msgDataBuilder.appendContentModel(retryItem);
                  if (msgAdapter != null) {
                    msgAdapter.notifyItemInserted(msgDataBuilder.getContentCount() - 1);
                    scrollToBottom();
                  }
                } else if (curAIMsgModel != null && curAIMsgModel.aiState == ChatMessageModel.AIState.LOADING) {
                  // Still LOADING means no text arrived: the empty placeholder is swapped for a
                  // retry row, and the change reaches the screen through notifyLastMsg below.
                  msgDataBuilder.removeContentModel(curAIMsgModel);
                  ChatMessageModel retryItem = getRetryItem();
                  msgDataBuilder.appendContentModel(retryItem);
                } else if (curUserMsgModel != null) {
                  // With no AI row at all, because the stream never opened, the user bubble is
                  // marked ERROR.
                  curUserMsgModel.userState = ChatMessageModel.UserState.ERROR;
                }
                notifyLastMsg();
                reset();
              });
          super.onFailure(eventSource, t, response);
        }
      };

  /**
   * Fully rebinds whichever row is last at call time, so callers pick the moment; onOpen calls it
   * before appending so that the user bubble is the row refreshed.
   */
  private void notifyLastMsg() {
    // 刷新最后一条消息
    if (msgAdapter != null) {
      msgAdapter.notifyItemChanged(msgDataBuilder.getContentCount() - 1);
    }
  }

  /**
   * Shows the real-time voice dialog, and its results come back through cb.
   */
  public final void openVoiceDialog() {
    RealTimeVoiceDialogBuilder.create()
        .setFragmentManager(getSupportFragmentManager())
        .setTag("RealTimeVoiceDialog")
        .setCallback(cb)
        .show();
  }

  /**
   * Ends the question in flight. Clearing curAIMsgModel also stops refreshTextRunnable, whose
   * guard fails on null so it does not reschedule.
   */
  private void reset() {
    isHandlingNewQ = false;
    curAIMsgModel = null;
    curUserMsgModel = null;
  }

  /**
   * Builds an AI-type row in ERROR state with empty text. It scans the adapter from the last row
   * upward and copies the text of the nearest user message (type 0) into question; if none is
   * found, question stays unset.
   */
  @NonNull
  private ChatMessageModel getRetryItem() {
    ChatMessageModel chatMessageModel =
        new ChatMessageModel(
            new ONAChatMessageItem(new TextInfo(), TimeUtils.getServerTimeMillis(), 1, aiActorItem, null));
    chatMessageModel.aiState = ChatMessageModel.AIState.ERROR;
    // 向上遍历找到问题
    for (int i = msgAdapter.getItemCount() - 1; i >= 0; i--) {
      SimpleItem item = msgAdapter.getItem(i);
      if (item instanceof ChatMessageItem
          && ((ONAChatMessageItem)
              ((ChatMessageModel) ((ChatMessageItem) item).getModel()).mOriginData).type == 0) {
        chatMessageModel.question =
            ((ONAChatMessageItem)
                    ((ChatMessageModel) ((ChatMessageItem) item).getModel()).mOriginData)
                .message.text;
        break;
      }
    }
    return chatMessageModel;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LoginServer.getInstance().unregisterObserver2(loginCallback);
    // Closes the shared SSE client's connection, since its listener refers back to this activity.
    EventSourceClient.getInstance().close();
    KeyboardUtil.removeKeyboardListener(getWindow());
  }

  /**
   * 处理新的提问输入，自动添加用户消息并触发问题
   *
   * @param question 新的提问
   */
  public final void handleNewQuestion(String question) {
    // While a question is in flight, the new input is dropped with a toast; this check comes
    // before the empty check, so even an empty question shows the toast then.
    if (isHandlingNewQ) {
      ToastHelper.showShortToastRes(this, R.string.ai_qa_is_showing);
      return;
    }

    if (TextUtils.isEmpty(question)) {
      return;
    }
    // 开始处理状态，会在整个回答结束后复位
    isHandlingNewQ = true;

    // Type 0 marks this as a user message.
    TextInfo userInput = new TextInfo();
    userInput.text = question;
    curUserMsgModel =
        new ChatMessageModel(
            new ONAChatMessageItem(userInput, TimeUtils.getServerTimeMillis(), 0, userActorItem, null));
    curUserMsgModel.userState = ChatMessageModel.UserState.NORMAL;
    curUserMsgModel.userActorItem = userActorItem;
    // A time label is added only after more than an hour since lastTimeStamp; the check must come
    // before lastTimeStamp is overwritten on the next line.
    if (this.isOverOneHour(TimeUtils.getServerTimeMillis())) {
      this.curUserMsgModel.time =
          TimeUtils.formatDateTime(((ONAChatMessageItem) this.curUserMsgModel.mOriginData).timestamp);
    }
    lastTimeStamp = TimeUtils.getServerTimeMillis();
    // The append, the scroll, the timers and the connect all run in one main-thread post.
    HandlerUtils.post(
            () -> {
              // 新增user
              msgDataBuilder.appendContentModel(curUserMsgModel);
              msgAdapter.notifyItemInserted(msgDataBuilder.getContentCount() - 1);
              scrollToBottom();
              if (handler != null) {
                // If the stream has not opened within 3 seconds, the user bubble switches to
                // LOADING; onOpen's removeCallbacksAndMessages cancels this when it opens earlier.
                handler.postDelayed(
                  () -> {
                        if (curUserMsgModel != null) {
                          curUserMsgModel.userState = ChatMessageModel.UserState.LOADING;
                        }
                        notifyLastMsg();
                      },
                  3000);
              }
              // Cleared right before connecting so the new stream's chunks never mix with the
              // previous answer.
              tmpAiMsgStr = "";
              // The request cookie is the account cookie followed by ";qimei=" and the value from
              // QimeiManager.getQimei36().
              String cookie =
                  AccountManager.getInstance().getCookie() + ";qimei=" + QimeiManager.getQimei36();
              EventSourceClient.getInstance().connect(question, eventSourceListener, cookie, LlmHostConfig.getBaseUrl());
            });
  }

  /**
   * onOpen starts this one second after connecting, and it then repeats every 300 ms. Each tick
   * copies the whole accumulated text into the AI message and rebinds the last row with the "text"
   * payload. It reschedules only while curAIMsgModel is set, so reset or
   * removeCallbacksAndMessages ends the loop.
   */
  public Runnable refreshTextRunnable =
      new Runnable() {
        @Override
        public void run() {
          if (curAIMsgModel != null
              && curAIMsgModel.mOriginData != null
              && ((ONAChatMessageItem) curAIMsgModel.mOriginData).message != null) {
            // The placeholder leaves LOADING on the first tick that has text.
            if (!TextUtils.isEmpty(tmpAiMsgStr)
                && curAIMsgModel.aiState == ChatMessageModel.AIState.LOADING) {
              curAIMsgModel.aiState = ChatMessageModel.AIState.NORMAL;
            }
            ((ONAChatMessageItem) curAIMsgModel.mOriginData).message.text = tmpAiMsgStr;
            msgAdapter.notifyItemChanged(msgDataBuilder.getContentCount() - 1, "text");
            if (!hasScrolled) {
              scrollToBottomSlow(ANI_DURATION);
            }
            handler.postDelayed(refreshTextRunnable, (long) AI_DELAY_MILLIS);
          }
        }
      };

  // 新息时间如果超过1hour
  private boolean isOverOneHour(long newTimeStamp) {
    long deltaTime = newTimeStamp - lastTimeStamp;
    // 3600 * 1000 = 3,600,000 ms; with lastTimeStamp 1,000,000 a new time of 4,600,001 gives
    // 3,600,001 and returns true, while exactly one hour returns false.
    return deltaTime > 3600 * 1000;
  }

  /**
   * When offline, shows the network error view, whose refresh calls loadData again; otherwise it
   * rebuilds the user identity and sends the history request.
   */
  public final void loadData() {
    if (!NetworkUtil.isNetworkReady()) {
      showNetError();
      return;
    }
    updateUserInfo();
    HttpEngine.createRequest(JceHttpPostTask.class)
        .setTag(createChatHistoryRequest())
        .setStatePending()
        .setCallback(
            new BaseRequest.RequestCallback() {
              @Override
              public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
                ChatHistoryResponse response = (ChatHistoryResponse) responseData.getResult();
                // A null result changes nothing, so a visible error view stays on screen.
                if (response == null) {
                  return;
                }
                UIHelper.setViewVisibility(emptyOrErrorView, View.GONE);
                emptyOrErrorView.setClickable(false);
                // INVISIBLE rather than GONE keeps the share button's space in the header layout.
                mShareItem = response.share;
                if (mShareItem != null && mShareItem.canShare) {
                  UIHelper.setViewVisibility(qiQaShareBtn, View.VISIBLE);
                } else {
                  UIHelper.setViewVisibility(qiQaShareBtn, View.INVISIBLE);
                }

                // Must be set before any question, because onOpen and getRetryItem build AI rows
                // with aiActorItem.
                aiActorItem = response.title; // ai信息赋值
                List<SimpleModel> list = generateMsgModel(response);
                queryListModels = new ArrayList<>();
                for (int i = 0; i < response.querys.size(); i++) {
                  queryListModels.add(new AIQAQueryModel(response.querys.get(i)));
                  // One impression is reported per quick-query entry.
                  PageReporter2.reportImpression("swift_input", getPageId());
                }
                // 主线程上 追加 展示内容
                HandlerUtils.post(() -> {
                  // History replaces the whole list, so a reload after login expiry does not
                  // duplicate rows.
                  msgDataBuilder.clearContent();
                  msgDataBuilder.appendContentModels(list);
                  msgAdapter.notifyChanged(msgDataBuilder);
                  // 滚动到底部
                  scrollToBottomImmediately();

                  if (!queryListModels.isEmpty()) {
                    UIHelper.setViewVisibility(quickQueryRv, View.VISIBLE);
                  } else {
                    UIHelper.setViewVisibility(quickQueryRv, View.GONE);
                  }
                  quickQueryDataBuilder.clearContent();
                  quickQueryDataBuilder.appendContentModels(queryListModels);
                  quickQueryAdapter.notifyChanged(quickQueryDataBuilder);

                  if (response.title != null) {
                    ImageRequestBuilder2.create()
                            .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                            .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                            .loadString(iconAiQa, response.title.headUrl)
                            .execute();
                    ONAViewHelper.bindTextInfo(titleAiQa, response.title.nickName);
                  }

                  // The pending question is asked only after the history is in place, so its user
                  // row lands after the history rather than being wiped by clearContent.
                  if (pendingQuestion != null && !TextUtils.isEmpty(pendingQuestion)) {
                    handleNewQuestion(pendingQuestion);
                    pendingQuestion = "";
                  }
                });
              }

              @Override
              public void onFailure(
                  int errorCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
                LogTools.logDebug2(TAG, "onFailure 历史接口请求错误 errorCode: " + errorCode);
                LogTools.logDebug2(TAG, "onFailure 历史接口请求错误 throwable: " + throwable.toString());
                showError();
              }
            })
        .getRequestType();
  }

  /**
   * Sends from and matchID from the launch bundle when one was parsed; otherwise the request goes
   * out empty.
   */
  private ChatHistoryRequest createChatHistoryRequest() {
    ChatHistoryRequest request = new ChatHistoryRequest();
    if (bundleBean != null) {
      request.from = bundleBean.from;
      request.matchID = bundleBean.matchID;
    }
    return request;
  }

  /**
   * Converts history templates into rows in order, adds time labels, and puts at most one
   * SubscribeAllModel after each match list. It leaves lastTimeStamp at the last chat message's
   * timestamp, which handleNewQuestion then measures against.
   */
  @NonNull
  private List<SimpleModel> generateMsgModel(ChatHistoryResponse response) {
    List<SimpleModel> list = new ArrayList<>();
    boolean hasHistory = true; // 首条消息
    for (int i = 0; i < response.data.size(); i++) {
      TemplateItem disTemplate = response.data.get(i);
      if (disTemplate.itemType == 165) {
        disTemplate.dataKeyMap.put("bgColor", "#00000000");
      }
      SimpleModel model = (SimpleModel) Jce2ModelUtils.createModel(disTemplate, disTemplate.itemType + "");
      if (model instanceof ChatMessageModel) {
        ChatMessageModel mChatMessageModel = (ChatMessageModel) model;
        // The first chat message always gets a label, and later ones only after a gap of more than
        // an hour; for timestamps 0, 1,000,000 and 5,000,000 ms the first and third are labeled.
        if (hasHistory) {
          mChatMessageModel.time =
              TimeUtils.formatDateTime(
                  ((ONAChatMessageItem) mChatMessageModel.mOriginData).timestamp);
          hasHistory = false;
        } else {
          if (this.isOverOneHour(
              ((ONAChatMessageItem) mChatMessageModel.mOriginData).timestamp)) {
            mChatMessageModel.time =
                TimeUtils.formatDateTime(
                    ((ONAChatMessageItem) mChatMessageModel.mOriginData).timestamp);
          }
        }
        lastTimeStamp = ((ONAChatMessageItem) mChatMessageModel.mOriginData).timestamp;
        // User rows (type 0) take their avatar and name from the local userActorItem.
        if (((ONAChatMessageItem) mChatMessageModel.mOriginData).type == 0) {
          mChatMessageModel.userActorItem = userActorItem;
        }
      } else if (model instanceof MatchItemListModel) {
        MatchItemListModel mMatchItemList = (MatchItemListModel) model;
        // The extra top margin applies only when the match list is the first template in the
        // response.
        if (i == 0) {
          mMatchItemList.marginTopDP = 8;
        }
        // 节目赛程-查看更多
        if (mMatchItemList.mOriginData.moreButton != null &&
                !TextUtils.isEmpty(mMatchItemList.mOriginData.moreButton.url)) {
          mMatchItemList.hasAllMatchItem = true;
        }
      }
      // Templates that Jce2ModelUtils cannot turn into a model are skipped.
      if (model != null) {
        list.add(model);
        // 横向节目相关控件
        if (model instanceof MatchItemListModel) {
          MatchItemListModel mMatchItemList = (MatchItemListModel) model;
          for(int cur = 0; cur < mMatchItemList.mOriginData.list.size(); cur++) {
            if (mMatchItemList.mOriginData.list.get(cur).matchState == 0) {
              SubscribeAllModel subscribeAllModel = new SubscribeAllModel(mMatchItemList.mOriginData);
              list.add(subscribeAllModel);
              break;
            }
          }
        }
      }
    }
    return list;
  }

  /**
   * Same as showError apart from icon and strings; both post to the main thread, set the refresh
   * action to rerun loadData and show the view, which only a successful history response hides
   * again.
   */
  private void showNetError() {
    HandlerUtils.post(
        () -> {
          emptyOrErrorView.setOnRefreshListener(refreshMode -> loadData());

          emptyOrErrorView.setIcon(R.drawable.no_net_white);
          emptyOrErrorView.setText(
              getResources().getString(R.string.no_net_title),
              getResources().getString(R.string.no_net_tips),
              1);
          UIHelper.setViewVisibility(emptyOrErrorView, View.VISIBLE);
        });
  }

  private void showError() {
    HandlerUtils.post(
        () -> {
          emptyOrErrorView.setOnRefreshListener(refreshMode -> loadData());

          emptyOrErrorView.setIcon(R.drawable.error_white);
          emptyOrErrorView.setText(
              getResources().getString(R.string.error_title),
              getResources().getString(R.string.error_tips),
              1);
          UIHelper.setViewVisibility(emptyOrErrorView, View.VISIBLE);
        });
  }

  /**
   * Like the two helpers below, it targets the last row, does nothing on an empty list and only
   * logs exceptions; the three differ by scroller class, and scrollToBottomSlow passes its
   * duration to setSpeed.
   */
  private void scrollToBottomImmediately() {
    try {
      if (msgDataBuilder.getContentCount() > 0) {
        ShowLastBottomIn0SecLinearSmoothScroller smoothScroller =
            new ShowLastBottomIn0SecLinearSmoothScroller(this);
        smoothScroller.setTargetPosition(msgDataBuilder.getContentCount() - 1);
        llMgr.startSmoothScroll(smoothScroller);
      }
    } catch (Exception e) {
      LogTools.logVerbose2(TAG, "scrollToBottomImmediately error");
    }
  }

  private void scrollToBottom() {
    try {
      if (msgDataBuilder.getContentCount() > 0) {
        ShowLastBottomScroller smoothScroller = new ShowLastBottomScroller(this);
        smoothScroller.setTargetPosition(msgDataBuilder.getContentCount() - 1);
        llMgr.startSmoothScroll(smoothScroller);
      }
    } catch (Exception e) {
      LogTools.logVerbose2(TAG, "scrollToBottom error");
    }
  }

  private void scrollToBottomSlow(int duration) {
    try {
      if (msgDataBuilder.getContentCount() > 0) {
        ShowLastBottomSlowScroller smoothScroller = new ShowLastBottomSlowScroller(this);
        smoothScroller.setSpeed(duration);
        smoothScroller.setTargetPosition(msgDataBuilder.getContentCount() - 1);
        llMgr.startSmoothScroll(smoothScroller);
      }
    } catch (Exception e) {
      LogTools.logVerbose2(TAG, "scrollToBottom error");
    }
  }

  /**
   * Collapses the width at once, with no animation and no change to alpha.
   */
  public final void hideCommentBtn() {
    ViewGroup.LayoutParams lp = addComment.getLayoutParams();
    lp.width = 0;
    addComment.setLayoutParams(lp);
  }

  /**
   * On login expiry the user identity is cleared, all pending runnables are dropped and the
   * history is reloaded, and loadData rebuilds the identity through updateUserInfo.
   */
  public LoginCallback loginCallback =
      new LoginCallback() {
        @Override
        public void onOverdue(LoginType type) {
          super.onOverdue(type);
          userActorItem = new ActorItem();
          handler.removeCallbacksAndMessages(null);
          loadData();
        }
      };

  private void updateCommentBtn() {
    // Returns early until initSendBtn has created the button and both animator sets.
    if (addComment == null || hideAnimatorSet == null || showAnimatorSet == null) {
      return;
    }
    if (TextUtils.isEmpty(userInputStrTrim)) {
      // Starts the hide animation only if the button was showing.
      if (isShowingCommentBtn) {
        isShowingCommentBtn = false;
        showAnimatorSet.cancel();
        hideAnimatorSet.start();
      }
      UIHelper.setViewVisibility(tvTooMuch, View.GONE);
    } else if (userInputStr.length() > MAX_COMMENT_NUM) {
      // Over-long input keeps the button's current show or hide state but disables it, lightens
      // its color and shows the overflow as a negative count: 150 characters show "-10".
      UIHelper.setViewVisibility(tvTooMuch, View.VISIBLE);
      addComment.setEnabled(false);
      tvTooMuch.setText(String.valueOf(MAX_COMMENT_NUM - userInputStr.length()));
      mGrad.setColor(getResources().getColor(R.color.color_d7000f_20));
    } else {
      UIHelper.setViewVisibility(tvTooMuch, View.GONE);
      addComment.setEnabled(true);
      mGrad.setColor(getResources().getColor(R.color.color_d7000f));
      // Valid input re-enables the button and restores its full color, and starts the show
      // animation only if the button was hidden.
      if (!isShowingCommentBtn) {
        isShowingCommentBtn = true;
        hideAnimatorSet.cancel();
        showAnimatorSet.start();
      }
    }
  }

  /**
   * Builds a fresh userActorItem. When logged in it prefers the wrapper's accountUserInfo head and
   * oldNickname and falls back to the account's own values; when logged out both are empty
   * strings.
   */
  private void updateUserInfo() {
    userActorItem = new ActorItem();
    userActorItem.nickName = new TextInfo();
    UserAccount currentUserAccount = AccountManager.getInstance().getCurrentUserAccount();
    AccountUserInfoWrapper wrapper = AccountManager.getInstance().getUserInfoWrapper();
    if (currentUserAccount != null) {
      if (wrapper == null || wrapper.accountUserInfo == null) {
        userActorItem.headUrl = currentUserAccount.getHeadImgUrl();
        userActorItem.nickName.text = currentUserAccount.getNickName();
      } else {
        userActorItem.headUrl = wrapper.accountUserInfo.strHead;
        userActorItem.nickName.text = wrapper.accountUserInfo.oldNickname;
      }
    } else {
      userActorItem.nickName.text = "";
      userActorItem.headUrl = "";
    }
  }

  @Override
  public String getPageId() {
    return "page_AI_chat";
  }

  @Override
  public void onBackPressed() {
    // finish is called explicitly after the default back handling.
    super.onBackPressed();
    finish();
  }
}
