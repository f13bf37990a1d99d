/*
 * Renders one sports-match search result in a RecyclerView feed and handles booking it. bindView
 * fills in the date, time, session and tips text, then one column per team (logo, name, score),
 * then a status-driven action area chosen by mModel.mOriginData.status. Tapping the book button
 * runs login check, then an optional notification prompt, then a click report, then a
 * BookActionRequest. On success the stored status flips between 3 and 4, a
 * SearchBookStateChangedEvent is posted, and the area is redrawn. Items registered on EventBus
 * while attached pick up that event for the same dataKey and resync their own status, so the
 * model's status field is shared state across these paths.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.view.LiveIconView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.v2.report.ReportCenter;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.TimeUtil;
import app.route2.ActionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the last holder it created in a field, so the EventBus handler can redraw without being
 * handed a view holder.
 */
public class SearchMatchItem extends SimpleItem<SearchMatchItemModel> {

  /**
   * Equals 300,000 ms; used only as the upper bound in isIn5Minute.
   */
  public static final long MINUTE_5 = 5 * 60 * 1000L;
  /**
   * Assigned in createHolder and read by onSearchBookStateChangedEvent; stays null until a holder
   * has been created.
   */
  public MatchHolder holder;

  public static final String TAG = "SearchMatchItem";

  public SearchMatchItem(SearchMatchItemModel model) {
    super(model);
  }

  /**
   * Looks up every child view of item_search_match once per holder. The BG_ constants pick the
   * book button style in updateBtnName.
   */
  public static class MatchHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;

    /**
     * Style keys for updateBtnName: transparent, gray and red backgrounds, each with its own text
     * color.
     */
    public static final int BG_TRAN = 0;
    public static final int BG_GRAY = 1;
    public static final int BG_RED = 2;

    public LinearLayout matchInfo;
    public TextView matchDate;
    public TextView matchHour;
    public TextView matchDesc;

    public LinearLayout teamA;
    public LiteImageView teamAIcon;
    public TextView teamAName;
    public TextView teamAGoal;

    public LinearLayout teamB;
    public LiteImageView teamBIcon;
    public TextView teamBName;
    public TextView teamBGoal;

    public LiveIconView matchLiveBtnBox;
    public TextView matchBookBtn;
    public TextView matchWatchCount;

    public TextView dyBtn;
    public TextView matchTips;

    public MatchHolder(View itemView) {
      super(itemView);
      container = (LinearLayout) itemView.findViewById(R.id.container);

      matchInfo = (LinearLayout) itemView.findViewById(R.id.match_info);
      matchDate = (TextView) itemView.findViewById(R.id.match_date);
      matchHour = (TextView) itemView.findViewById(R.id.match_hour);
      matchDesc = (TextView) itemView.findViewById(R.id.match_desc);
      teamA = (LinearLayout) itemView.findViewById(R.id.team_a);
      teamAIcon = (LiteImageView) itemView.findViewById(R.id.team_a_icon);
      teamAName = (TextView) itemView.findViewById(R.id.team_a_name);
      teamAGoal = (TextView) itemView.findViewById(R.id.team_a_goal);

      teamB = (LinearLayout) itemView.findViewById(R.id.team_b);
      teamBIcon = (LiteImageView) itemView.findViewById(R.id.team_b_icon);
      teamBName = (TextView) itemView.findViewById(R.id.team_b_name);
      teamBGoal = (TextView) itemView.findViewById(R.id.team_b_goal);

      matchLiveBtnBox = (LiveIconView) itemView.findViewById(R.id.match_live_btn_box);
      matchBookBtn = (TextView) itemView.findViewById(R.id.match_book_btn);
      matchWatchCount = (TextView) itemView.findViewById(R.id.match_watch_count);

      dyBtn = (TextView) itemView.findViewById(R.id.dy_btn);
      matchTips = (TextView) itemView.findViewById(R.id.match_tips);
    }
  }

  @Override
  public int getViewType() {
    // A fixed view type that pairs this item with item_search_match.
    return 100;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_search_match;
  }

  @Override
  public void bindAction(HashMap<Integer, Object> actionMap) {
    // Maps a view id to the action fired on click. The container gets the match action only when
    // its url is non-empty; dy_btn gets the highlights action only when that button exists and its
    // action url is non-empty.
    if (mModel.mOriginData.action != null && !TextUtils.isEmpty(mModel.mOriginData.action.url)) {
      actionMap.put(R.id.container, mModel.mOriginData.action);
    }
    if (mModel.mOriginData.highlightsButton != null
        && !TextUtils.isEmpty(mModel.mOriginData.highlightsButton.action.url)) {
      actionMap.put(R.id.dy_btn, mModel.mOriginData.highlightsButton.action);
    }
  }

  @Override
  public RecyclerView.ViewHolder createHolder(View view) {
    // Stored so later status-change events can refresh this view.
    holder = new MatchHolder(view);
    return holder;
  }

  @Override
  public void bindView(RecyclerView.ViewHolder viewHolder, int index, List paylods) {
    // Team A shows firstTeamInfo and team B shows secondTeamInfo. The state area is drawn last,
    // after the text it sits beside.
    MatchHolder matchHolder = (MatchHolder) viewHolder;
    // 比赛信息
    initMatchInfo(matchHolder);
    // 队伍信息
    initTeamInfo(
        matchHolder.teamAIcon,
        mModel.mOriginData.firstTeamInfo.icon,
        matchHolder.teamAName,
        mModel.mOriginData.firstTeamInfo.name,
        matchHolder.teamAGoal,
        mModel.mOriginData.firstTeamInfo.score);
    initTeamInfo(
        matchHolder.teamBIcon,
        mModel.mOriginData.secondTeamInfo.icon,
        matchHolder.teamBName,
        mModel.mOriginData.secondTeamInfo.name,
        matchHolder.teamBGoal,
        mModel.mOriginData.secondTeamInfo.score);
    // 状态区域
    refreshMatchItemStateUI(matchHolder);
  }

  private void initMatchInfo(MatchHolder matchHolder) {
    ONAViewHelper.bindTextInfo(matchHolder.matchDate, mModel.mOriginData.date);
    ONAViewHelper.bindTextInfo(matchHolder.matchHour, mModel.mOriginData.time);
    ONAViewHelper.bindTextInfo(matchHolder.matchDesc, mModel.mOriginData.session);
    // The tips line is filled from operationalCopywriting, not from tipInfo; tipInfo feeds the
    // watch-count text instead.
    ONAViewHelper.bindTextInfo(matchHolder.matchTips, mModel.mOriginData.operationalCopywriting);
  }

  /**
   * With an empty icon URL the logo view is hidden. Otherwise it loads the URL as a
   * circle-bordered image, with the flag drawable as both placeholder and error image.
   */
  private void initTeamInfo(
      LiteImageView iconView,
      String icon,
      TextView nameView,
      TextInfo name,
      TextView scoreView,
      TextInfo score) {
    // LOGO
    if (TextUtils.isEmpty(icon)) {
      UIHelper.setViewVisibility(iconView, View.GONE);
    } else {
      UIHelper.setViewVisibility(iconView, View.VISIBLE);
      ImageRequestBuilder2.create()
          .setError(R.drawable.ic_match_flag, ImageView.ScaleType.FIT_XY)
          .setPlaceholder(R.drawable.ic_match_flag, ImageView.ScaleType.FIT_XY)
          .loadString(iconView, icon)
          .setCircleBorder()
          .execute();
    }
    ONAViewHelper.bindTextInfo(nameView, name);
    ONAViewHelper.bindTextInfo(scoreView, score);

    // The score font is set on every bind, drawn bold from the bundled Oswald font file.
    scoreView.setTypeface(
        AndroidUtils.createTypeface(scoreView.getContext(), "fonts/Oswald-Medium.ttf"),
        Typeface.BOLD);
  }

  /**
   * First hides all four buttons. This way a recycled holder, or a redraw after a status change,
   * never keeps a button from its previous state. A status outside the switch cases leaves them
   * all hidden.
   */
  final void refreshMatchItemStateUI(MatchHolder matchHolder) {
    // 隐藏所有按钮
    UIHelper.setViewVisibility(matchHolder.matchLiveBtnBox, View.GONE);
    UIHelper.setViewVisibility(matchHolder.matchBookBtn, View.GONE);
    UIHelper.setViewVisibility(matchHolder.matchWatchCount, View.GONE);
    UIHelper.setViewVisibility(matchHolder.dyBtn, View.GONE);

    // Only status 1 turns clickability back on, so the live box cannot be tapped in any other
    // state.
    matchHolder.matchLiveBtnBox.setClickable(false);

    // Status codes, per the case comments: 1 live, 2 replay, 3 bookable, 4 booked, 6 not started.
    switch (mModel.mOriginData.status) {
      case 1: // 播出中
        UIHelper.setViewVisibility(matchHolder.matchLiveBtnBox, View.VISIBLE);
        matchHolder.matchLiveBtnBox.setClickable(true);
        // Tapping the live icon dispatches the same action that bindAction puts on the container.
        matchHolder.matchLiveBtnBox.setOnLiveClickListener(
            new LiveIconView.OnLiveClickListener() {
              @Override
              public void onLiveClick(View liveIconView) {
                ActionUtils.dispatchAction(liveIconView.getContext(), mModel.mOriginData.action);
              }
            });
        UIHelper.setViewVisibility(matchHolder.matchWatchCount, View.VISIBLE);
        ONAViewHelper.bindTextInfo(matchHolder.matchWatchCount, mModel.mOriginData.tipInfo);
        break;
      case 2: // 回放
        UIHelper.setViewVisibility(matchHolder.matchBookBtn, View.VISIBLE);
        // The replay button is styled gray here, but no click listener is set for it in this
        // method.
        updateBtnName(matchHolder, "回放", MatchHolder.BG_GRAY);
        UIHelper.setViewVisibility(matchHolder.matchWatchCount, View.VISIBLE);
        ONAViewHelper.bindTextInfo(matchHolder.matchWatchCount, mModel.mOriginData.tipInfo);
        break;
      case 3: // 预约
        UIHelper.setViewVisibility(matchHolder.matchBookBtn, View.VISIBLE);
        updateBtnName(matchHolder, "预约", MatchHolder.BG_RED);
        matchHolder.matchBookBtn.setClickable(true);
        // Statuses 3 and 4 share this listener. trulyBookOrCancle reads the status at tap time to
        // decide between booking and cancelling, so the listener stays correct after the status
        // flips.
        matchHolder.matchBookBtn.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                checkLoginAndBook(matchHolder);
                EventCollector.getInstance().onViewClicked(view);
              }
            });
        UIHelper.setViewVisibility(matchHolder.matchWatchCount, View.VISIBLE);
        ONAViewHelper.bindTextInfo(matchHolder.matchWatchCount, mModel.mOriginData.tipInfo);
        break;
      case 4: // 已预约
        UIHelper.setViewVisibility(matchHolder.matchBookBtn, View.VISIBLE);
        updateBtnName(matchHolder, "已预约", MatchHolder.BG_GRAY);
        matchHolder.matchBookBtn.setClickable(true);
        matchHolder.matchBookBtn.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                checkLoginAndBook(matchHolder);
                EventCollector.getInstance().onViewClicked(view);
              }
            });
        break;
      case 6: // 未开始
        UIHelper.setViewVisibility(matchHolder.matchBookBtn, View.VISIBLE);
        // Shown as a label only, with a transparent background and no click listener.
        updateBtnName(matchHolder, "未开始", MatchHolder.BG_TRAN);
        break;
      case 22:
        // Both views were already hidden by the reset at the top, so status 22 shows an empty
        // action area.
        UIHelper.setViewVisibility(matchHolder.matchLiveBtnBox, View.GONE);
        UIHelper.setViewVisibility(matchHolder.matchWatchCount, View.GONE);
        break;
    }

    // The highlights button appears only for statuses 1, 2 and 6, and only when its text is
    // non-empty. The 4dp left margin spaces it from the live or book button shown beside it.
    if (mModel.mOriginData.highlightsButton != null
        && !TextUtils.isEmpty(mModel.mOriginData.highlightsButton.button.text)
        && (mModel.mOriginData.status == 1
            || mModel.mOriginData.status == 2
            || mModel.mOriginData.status == 6)) {
      ONAViewHelper.bindButtonInfo(matchHolder.dyBtn, mModel.mOriginData.highlightsButton);
      // 直播中也显示点播按钮
      UIHelper.setLeftMargin(matchHolder.dyBtn, AppUIUtils.dip2px(4.0f));
      UIHelper.setViewVisibility(matchHolder.dyBtn, View.VISIBLE);
    }
  }

  /**
   * When logged out and the button's context is an Activity, a login dialog is shown and booking
   * runs only from its onSuccess. In every other case, including logged out with a non-Activity
   * context, booking runs at once.
   */
  private void checkLoginAndBook(MatchHolder matchHolder) {
    if (!LoginServer.getInstance().isLoggedIn()
        && matchHolder.matchBookBtn.getContext() instanceof Activity) {
      LoginServer.getInstance()
          .login(
              matchHolder.matchBookBtn.getContext(),
              "",
              1,
              LoginPageType.LOGIN_DIALOG,
              new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                  super.onSuccess(loginType);
                  // Only a successful login continues to booking; any other login result does
                  // nothing here.
                  trulyBookOrCancle(matchHolder);
                }
              });
    } else {
      trulyBookOrCancle(matchHolder);
    }
  }

  private void trulyBookOrCancle(MatchHolder matchHolder) {
    if (matchHolder.matchBookBtn == null) {
      return;
    }
    // When booking (status 3) and the push guide is not suppressed, only the
    // notification-permission dialog is shown. No request is sent and no report is made on this
    // tap. The cast assumes the button's context is an Activity.
    if (mModel.mOriginData.status == 3 && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
      NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) matchHolder.matchBookBtn.getContext(), null);
      return;
    }

    if (mModel.mOriginData.status == 3 || mModel.mOriginData.status == 4) {
      try {
        // Builds the click report. It copies the impression's parsed reportParams, adds eid and
        // click_target, and nests cur_pg holding a ref_pg page id, the page depth and the current
        // page id.
        Map<String, Object> udf_kv = new HashMap<>();

        Map<String, Object> attrMap = ImpressionHelper.parseReportParamsAsObjects(mModel.mOriginData.impression.reportParams);
        for (Map.Entry<String, Object> entry : attrMap.entrySet()) {
          udf_kv.put(entry.getKey(), entry.getValue());
        }
        udf_kv.put("eid", "video_bar");
        udf_kv.put("click_target", "4");
        Map<String, Object> addParams = new HashMap<>();
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", PageIdProvider.getPageId() + "");
        udf_kv.put("cur_pg", cur_pg);
        addParams.put("udf_kv", udf_kv);
        // The common params are merged at the top level after udf_kv, so a common key with the
        // same name would replace it.
        addParams.putAll(ReportCenter.getReportProvider().getCommonParams());
        // Any exception while building or sending the report is swallowed, so the booking request
        // below is always sent.
        MTAReport.reportUserEvent("clck", addParams, "");
      } catch (Exception e) {
        // 上报异常时忽略
      }
    }

    final BookActionRequest bookActionRequest = new BookActionRequest();
    bookActionRequest.type = 0;
    // State 1 means book and 0 means cancel. Only status 4 (already booked) sends 0; status 3
    // sends 1.
    bookActionRequest.state = mModel.mOriginData.status != 4 ? 1 : 0;
    bookActionRequest.dataKey = mModel.mOriginData.reservationInfo.dataKey;
    bookActionRequest.belong_channel = mModel.mOriginData.reservationInfo.channel;
    // The button is captured for the async callbacks; they use only its context, for toasts.
    final TextView btn = matchHolder.matchBookBtn;
    HttpEngine.createRequest(JceHttpPostTask.class)
        .setRequest(bookActionRequest)
        .build()
        .setCallback(
            new BaseRequest.RequestCallback() {
              @Override
              public void onFailure(
                  int retCode, RequestData request, ResponseData response, Throwable cause) {
                super.onFailure(retCode, request, response, cause);
                // 网络问题
                if (retCode == -800) {
                  if (btn != null) {
                    ToastHelper.showShortToast(btn.getContext(), "网络错误，请检查您的网络");
                  }
                }
              }

              @Override
              public void onSuccess(int statusCode, RequestData request, ResponseData response) {
                super.onSuccess(statusCode, request, response);
                BookActionResponse bookActionResponse = (BookActionResponse) response.getResult();
                // A null result does nothing. A non-zero errCode shows the server's errMsg and
                // keeps the current status.
                if (bookActionResponse != null) {
                  if (btn != null) {
                    if (bookActionResponse.errCode != 0) {
                      ToastHelper.showShortToast(btn.getContext(), bookActionResponse.errMsg);
                    } else {
                      // The local status flips before the event is posted. Example: booking from
                      // status 3 sends state 1, so on success the status becomes 4 and the success
                      // toast shows.
                      if (bookActionRequest.state == 0) {
                        mModel.mOriginData.status = 3;
                        ToastHelper.showShortToastRes(btn.getContext(), R.string.book_cancel);
                      } else {
                        mModel.mOriginData.status = 4;
                        ToastHelper.showShortToastRes(btn.getContext(), R.string.book_success);
                      }

                      SearchBookStateChangedEvent changedEvent = new SearchBookStateChangedEvent();
                      changedEvent.dataKey = bookActionRequest.dataKey;
                      // Set to 1 after a cancel and 0 after a booking; the event handler reads it
                      // the same way.
                      changedEvent.isBookedOrCanceled = bookActionRequest.state == 0 ? 1 : 0;
                      // Every attached item receives this event, including this one. Its status is
                      // already flipped, so the handler leaves it unchanged: status 4 with value 0
                      // matches neither branch.
                      EventBus.getDefault().post(changedEvent);

                      // The redraw is posted through HandlerUtils rather than run directly inside
                      // the callback.
                      HandlerUtils.post(
                              new Runnable() {
                                @Override
                                public void run() {
                                  refreshMatchItemStateUI(matchHolder);
                                }
                              });
                    }
                  }
                }
              }
            })
        .send();
  }

  /**
   * Sets the background and text color from bgType; an unknown bgType keeps the previous style. A
   * non-empty customButtonTitle replaces the default label for every status that calls this.
   */
  private void updateBtnName(
      MatchHolder matchHolder, String defaultBtnText, int bgType) {
    switch (bgType) {
      case MatchHolder.BG_RED:
        matchHolder.matchBookBtn.setBackgroundResource(R.drawable.bg_red_radius_4dip);
        matchHolder.matchBookBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
        break;
      case MatchHolder.BG_GRAY:
        matchHolder.matchBookBtn.setBackgroundResource(R.drawable.bg_grey_radius_4dip);
        matchHolder.matchBookBtn.setTextColor(Color.parseColor("#FF747884"));
        break;
      case MatchHolder.BG_TRAN:
        matchHolder.matchBookBtn.setBackgroundResource(R.drawable.transparent);
        matchHolder.matchBookBtn.setTextColor(Color.parseColor("#FFC2C4CB"));
        break;
      default:
        break;
    }
    if (!TextUtils.isEmpty(mModel.mOriginData.customButtonTitle)) {
      matchHolder.matchBookBtn.setText(mModel.mOriginData.customButtonTitle);
    } else {
      matchHolder.matchBookBtn.setText(defaultBtnText);
    }
  }

  @Override
  public void bindElement(View poster, HashMap<View, String> bindParams) {
    super.bindElement(poster, bindParams);
    // Tags the poster view with the impression's reportKey for exposure reporting.
    bindParams.put(poster, mModel.mOriginData.impression.reportKey);
  }

  @Override
  public void attached(RecyclerView.ViewHolder holder) {
    super.attached(holder);
    // Registers on attach and unregisters on detach, so only items currently attached receive
    // booking events. EventBus throws if the same subscriber registers twice, which is why the two
    // calls must stay paired.
    EventBus.getDefault().register(this);
  }

  @Override
  public void detached(RecyclerView.ViewHolder holder) {
    EventBus.getDefault().unregister(this);
    super.detached(holder);
  }

  @Subscribe
  public void onSearchBookStateChangedEvent(SearchBookStateChangedEvent event) {
    // Events without a dataKey, and models without reservation info, are ignored.
    if (event == null || TextUtils.isEmpty(event.dataKey)) {
      return;
    }

    if (mModel == null
        || mModel.mOriginData == null
        || mModel.mOriginData.reservationInfo == null) {
      return;
    }

    if (!event.dataKey.equals(mModel.mOriginData.reservationInfo.dataKey)) {
      return;
    }

    // Syncs with a change made by another item that has the same dataKey. Example: this item is at
    // 3 and the event carries 0 (booked), so it moves to 4; at 4 with a 1 (cancelled) it moves
    // back to 3. Any other status is left alone.
    if (mModel.mOriginData.status == 3) {
      if (event.isBookedOrCanceled == 0) {
        mModel.mOriginData.status = 4;
      }
    } else if (mModel.mOriginData.status == 4) {
      if (event.isBookedOrCanceled == 1) {
        mModel.mOriginData.status = 3;
      }
    }

    // The redraw is posted even when the status did not change.
    HandlerUtils.post(
        new Runnable() {
          @Override
          public void run() {
            // Uses the stored holder field and skips the redraw if no holder has been created yet.
            if (holder != null) {
              refreshMatchItemStateUI(holder);
            }
          }
        });
  }

  @Override
  public Object getImpression() {
    // The impression object also supplies reportParams for the click report and reportKey for
    // bindElement.
    return mModel.mOriginData.impression;
  }

  /**
   * Parses the date as yy-MM-dd HH:mm:ss and returns true only when it lies strictly in the
   * future, less than five minutes away. Example: two minutes ahead gives a diff of 120,000, which
   * is true; any past time or an empty string gives false.
   */
  private boolean isIn5Minute(String date) {
    boolean isIn5Minute = false;
    if (!TextUtils.isEmpty(date)) {
      long dataTime = TimeUtil.parseTimeMillis(date, "yy-MM-dd HH:mm:ss");
      long diff = dataTime - System.currentTimeMillis();
      if (diff > 0 && diff < MINUTE_5) {
        isIn5Minute = true;
      }
    }
    return isIn5Minute;
  }
}
