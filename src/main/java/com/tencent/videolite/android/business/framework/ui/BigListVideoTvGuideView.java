/*
 * Shows one TV guide entry as a rounded capsule bar with a poster, a title and either a live icon
 * or a book button, and can fold it away with a shrinking clip animation. setData stores the item
 * and background color, and refreshView picks the preview or live layout from item.status. In
 * preview, a book-status query feeds updateBookState, which changes the button and rebinds the
 * element report params. Clicks run through DebounceClickListener into onClick, which reports and
 * then jumps or books; a successful booking posts a SearchBookStateChangedEvent that this view
 * also receives. A matching TvGuideViewClosedEvent schedules hideRunnable, whose animation drives
 * the dispatchDraw clip and the listener callbacks; attach and detach register and unregister the
 * event and login observers.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.common.event.playeruievents.TvGuideViewClosedEvent;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoTvGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.facebook.drawee.backends.pipeline.Fresco;
import app.eventbus.index.FavoriteManager;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.net.util.NetworkUtil;
import app.ui.util.DebounceClickListener;
import app.ui.util.FormatUtils;
import app.ui.util.UriUtils2;
import app.config.flags.RemoteConfig;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.PageIdProvider;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BigListVideoTvGuideView extends LinearLayout implements View.OnClickListener {
  public static final String TAG = "BigListVideoTvGuideView";
  /**
   * Input values for updateBookState; the stored bookState field uses 0 and 1 instead.
   */
  public static final int STATE_UNBOOKED = 1;
  public static final int STATE_BOOKED = 2;
  /**
   * Values of item.status; refreshView hides the whole view when the status is 0.
   */
  public static final int STATUS_LIVE = 1;
  public static final int STATUS_PREVIEW = 2;
  /**
   * Over the 400 ms collapse, alpha stays at 1 for the first 100 ms and then falls linearly to 0
   * over the remaining 300 ms.
   */
  public static final long ALPHA_FULL_THRESHOLD_MS = 100L;
  public static final long ALPHA_DURATION_MS = 400L;
  /**
   * Sent as the location field of the click report: btn for the book button, bar for the capsule.
   */
  public static final int LOCATION_BUTTON = 0;
  public static final int LOCATION_BAR = 1;

  public static final long REFRESH_INTERVAL_MS = 5 * 60 * 1000L;
  public static final int BAR_RADIUS_DP = 16;

  public Context context;
  /**
   * Visible capsule width in pixels. It spans the full view width at rest and shrinks toward 0
   * while collapsing.
   */
  public int clipWidth;
  /**
   * X coordinate the capsule shrinks toward; 0 makes dispatchDraw use the view's center.
   */
  public float clipCenterX;
  /**
   * Edges drawn on the previous animated frame. They start wide open, so the first frame is not
   * clamped; later frames only move left rightward and right leftward.
   */
  public float clipRight = 5000F;
  public float clipLeft = 0F;
  public BigVideoTvGuideItem item;
  public String bgColor;
  public String playerDataKey;
  /**
   * Set by attach and detach, and checked by posted runnables so they do nothing after the view
   * leaves the window.
   */
  public boolean detached;
  public LinearLayout container;
  public ImageView poster;
  public TextView guideText;
  public View gapView;
  public TextView bookButton;
  public LiteImageView iconView;
  public FrameLayout posterFrame;
  // 0: not booked, 1: booked
  public int bookState;
  public TvGuideListener listener;
  public ValueAnimator animator;
  /**
   * Read once from the listener when the collapse starts and used as the clip center on every
   * frame.
   */
  public float clipOffset;
  /**
   * Switches dispatchDraw from the plain left-anchored clip to the centered shrinking clip.
   */
  public boolean clipAnimating;
  /**
   * Set once the hide runs, and reported as bar_state fold instead of extend.
   */
  public boolean folded;
  /**
   * After a successful login with the network up, re-queries the booking state of a preview item
   * (status 2) that has a pid, so the button reflects the signed-in account.
   */
  public LoginCallback loginListener = new LoginCallback() {
    @Override
    public void onLogin(LoginType loginType, int errorCode, String errorMsg) {
      super.onLogin(loginType, errorCode, errorMsg);
      if (errorCode != 0) {
        return;
      }
      if (!NetworkUtil.isNetworkReady()) {
        return;
      }
      if (item != null && item.reservationInfo != null &&
          item.reservationInfo.liveReservationInfo != null &&
          !TextUtils.isEmpty(item.reservationInfo.liveReservationInfo.pid) &&
          item.status == 2) {
        ArrayList<String> requestIDs = new ArrayList<>();
        requestIDs.add(item.reservationInfo.liveReservationInfo.pid);
        requestBookStatus(requestIDs);
      }
    }
  };
  /**
   * Marks the bar folded and starts the collapse, unless the view has already been detached.
   */
  public Runnable hideRunnable = new Runnable() {
    @Override
    public void run() {
      if (detached) {
        return;
      }
      folded = true;
      startClipAnimation();
    }
  };

  public BigListVideoTvGuideView(Context context) {
    this(context, null);
  }

  public BigListVideoTvGuideView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BigListVideoTvGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }


  /**
   * Receives collapse callbacks. getCollapsedOffset supplies the x position the capsule shrinks
   * toward, and it is read once at animation start.
   */
  public interface TvGuideListener {
    void onCollapseStart(BigVideoTvGuideItem item);

    void onCollapseEnd(BigVideoTvGuideItem item, int bookState, String playerDataKey, boolean isAnimation);

    float getCollapsedOffset();
  }

  /**
   * Sends a clck event. The impression's report params plus bar state go under udf_kv, with page
   * info nested under cur_pg, and the provider's common params are merged at the top level.
   * order_state is added only in preview: bookState 0 gives 1 and bookState 1 gives 2.
   */
  private void reportTvGuideClick(Impression impression, int bookState, int status, int location) {
    if (impression == null) {
      return;
    }
    Map<String, Object> params = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);

    params.put("eid", "tv_guide_bar"); // 节目单胶囊条点击上报：tv_guide_bar

    if (status == STATUS_PREVIEW) {
      if (bookState == 0) {
        params.put("order_state", "1");
      } else if (bookState == 1) {
        params.put("order_state", "2");
      }
    }
    // live gives live_state 2 and preview gives 1; any other status sends an empty value.
    if (status == STATUS_LIVE) {
      params.put("live_state", "2");
    } else if (status == STATUS_PREVIEW) {
      params.put("live_state", "1");
    } else {
      params.put("live_state", "");
    }
    if (location == LOCATION_BUTTON) {
      params.put("location", "btn");
    } else {
      params.put("location", "bar");
    }
    if (folded) {
      params.put("bar_state", "fold");
    } else {
      params.put("bar_state", "extend");
    }
    Map<String, Object> curpgMap = new HashMap<>();
    Map<String, Object> refpgMap = new HashMap<>();
    refpgMap.put("pgid", PageIdProvider.getRefPageId());
    curpgMap.put("ref_pg", refpgMap);
    curpgMap.put("pg_stp", "" + ReportCenter.getPageDepth());
    curpgMap.put("pgid", ReportCenter.getCurPageId());

    Map<String, Object> udfMap = new HashMap<>();
    udfMap.putAll(params);
    udfMap.put("cur_pg", curpgMap);

    Map<String, Object> reportsMap = new HashMap<>();
    reportsMap.put("udf_kv", udfMap);
    reportsMap.putAll(ReportCenter.getReportProvider().getCommonParams());
    ReportCenter.getReportProvider().reportSimpleEvent("clck", reportsMap);
  }

  /**
   * Builds the same state params as the click report, but binds them to the container for the
   * reporting SDK instead of sending an event. The eid comes from the impression's reportKey.
   * Callers pass item.impression, so it matches the element id set below.
   */
  private void bindElementReport(Impression impression, int bookState, int status) {
    if (impression == null) {
      return;
    }
    Map<String, Object> params = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
    params.put("eid", impression.reportKey);
    if (status == STATUS_PREVIEW) {
      if (bookState == 0) {
        params.put("order_state", "1");
      } else if (bookState == 1) {
        params.put("order_state", "2");
      }
    }
    if (status == STATUS_LIVE) {
      params.put("live_state", "2");
    } else if (status == STATUS_PREVIEW) {
      params.put("live_state", "1");
    } else {
      params.put("live_state", "");
    }
    if (folded) {
      params.put("bar_state", "fold");
    } else {
      params.put("bar_state", "extend");
    }
    // An empty map is set first, and only then the element id and the real params.
    ReportCenter.getReportProvider().setElementParams(container, new HashMap<String, Object>());
    ReportCenter.getReportProvider().setElementId(container, item.impression.reportKey);
    ReportCenter.getReportProvider().setElementParams(container, params);
  }

  /**
   * The callback result is posted to the handler before any view is touched. A non-empty result is
   * merged into the shared status center, and this item's pid is then looked up there. The pid is
   * read from item when the runnable runs, not when the query was sent. A failure or an empty
   * result leaves the button unchanged.
   */
  private void requestBookStatus(ArrayList<String> pidList) {
    if (pidList == null || pidList.size() == 0) {
      return;
    }
    HomeLiveCardBookRequestUtil.requestProgramBookStatus(pidList, new HomeLiveCardBookRequestUtil.BookStatusCallback() {
      @Override
      public void onResult(Map<String, Integer> result) {
        HandlerUtils.post(new Runnable() {
          @Override
          public void run() {
            if (result != null && result.size() != 0) {
              HomeLiveCardBookStatusCenter.updateFromNet(result);
              // Update current view
              String pid = item.reservationInfo.liveReservationInfo.pid;
              if (!TextUtils.isEmpty(pid)) {
                Integer state = HomeLiveCardBookStatusCenter.getStatusById(pid);
                updateBookState(state, true);
              } else {
                updateBookState(STATE_UNBOOKED, true);
              }
            }

          }
        });
      }

      @Override
      public void onFail() {

      }
    });
  }

  /**
   * Shows the text button instead of the icon and sizes it to fit the reserved label. Example: a
   * label measured at 40 px on a 2x screen gives 40 + 32 = 72 px, and the 8 dp padding on each
   * side leaves exactly 40 px for the text.
   */
  private void showReservedButton() {
    UIHelper.setViewVisibility(iconView, GONE);
    UIHelper.setViewVisibility(gapView, VISIBLE);
    UIHelper.setViewVisibility(bookButton, VISIBLE);
    TextInfo textInfo = item.reservationInfo.reservedButtonText;
    if (!TextUtils.isEmpty(textInfo.text)) {
      Paint p = new Paint();
      p.setTextSize(bookButton.getTextSize());
      p.setTypeface(bookButton.getTypeface());
      float width = p.measureText(textInfo.text);
      width += AppUtils.dip2px(16);

      UIHelper.setPaddingIfChanged(bookButton,
          AppUtils.dip2px(8),
          0,
          AppUtils.dip2px(8),
          0);
      UIHelper.setLayoutSize(bookButton, (int) width, -100);
    }
  }

  /**
   * A logged-out user or an item without a pid is forced to unbooked locally with no network
   * query. Otherwise the state arrives asynchronously through requestBookStatus.
   */
  private void refreshBookButton() {
    UIHelper.setLayoutSize(iconView, AppUtils.dip2px(16), AppUtils.dip2px(16));
    iconView.setImageResource(R.drawable.ic_book_white);
    if (LoginServer.getInstance().isLoggedIn() &&
        item.reservationInfo != null &&
        item.reservationInfo.liveReservationInfo != null &&
        !TextUtils.isEmpty(item.reservationInfo.liveReservationInfo.pid)) {
      ArrayList<String> requestIDs = new ArrayList<>();
      requestIDs.add(item.reservationInfo.liveReservationInfo.pid);
      requestBookStatus(requestIDs);
    } else {
      updateBookState(STATE_UNBOOKED, true);
    }
  }

  /**
   * Non-forced calls return early when the stored state already matches. For example, bookState 1
   * with STATE_BOOKED and force false changes nothing. Any value other than STATE_BOOKED stores 0
   * and shows the unreserved text in red. Every call that gets past the guards rebinds the element
   * report with the new state.
   */
  private void updateBookState(Integer newBookState, boolean force) {
    if (bookButton == null || item == null) {
      return;
    }
    if (bookState == 0 && newBookState == STATE_UNBOOKED && !force) {
      return;
    }
    if (bookState == 1 && newBookState == STATE_BOOKED && !force) {
      return;
    }
    if (newBookState != null && newBookState == STATE_BOOKED) {
      bookState = 1;
      if (item.reservationInfo != null) {
        bookButton.setText(item.reservationInfo.reservedButtonText.text);
        bookButton.setTextColor(context.getResources().getColor(R.color.color_747884));
      }
    } else {
      bookState = 0;
      if (item.reservationInfo != null) {
        bookButton.setText(item.reservationInfo.unReservedButtonText.text);
        bookButton.setTextColor(context.getResources().getColor(R.color.color_d7000f));
      }
    }
    bindElementReport(item.impression, bookState, item.status);
  }

  /**
   * A missing item or status 0 hides the view and stops. A non-empty bgColor that is not white
   * selects the plain white corner background and its matching poster border; otherwise the
   * gradient background is used.
   */
  private void refreshView() {
    if (item == null || item.status == 0) {
      UIHelper.setViewVisibility(this, GONE);
      return;
    }
    if (TextUtils.isEmpty(item.imgUrl)) {
      UIHelper.setViewVisibility(poster, GONE);
    } else {
      UIHelper.setViewVisibility(poster, VISIBLE);
      ImageRequestBuilder2.create()
          .loadString(poster, item.imgUrl)
          .setRoundedCorners(UIHelper.dpToPx(getContext(),16))
          .execute();
    }
    boolean hasCustomBgColor = isValidColor(bgColor);
    container.setBackgroundResource(hasCustomBgColor ?
        R.drawable.bg_corner16_ffffff_circle :
        R.drawable.shape_gradient_tv_guide_book_bg);
    posterFrame.setBackgroundResource(hasCustomBgColor ?
        R.drawable.image_border_1dip_f5f5f7 :
        R.drawable.image_border_1dip_e5eaf1);
    ONAViewHelper.bindTextInfo(guideText, item.title);
    // Preview shows the button and then starts the status query. Live binds the report with the
    // current bookState and shows the animated live icon.
    if (item.status == STATUS_PREVIEW) {
      showReservedButton();
      refreshBookButton();
    } else if (item.status == STATUS_LIVE) {
      bindElementReport(item.impression, bookState, item.status);
      showLiveState();
      setLiveIcon(item);
    }
  }

  private void showLiveState() {
    UIHelper.setViewVisibility(iconView, VISIBLE);
    UIHelper.setViewVisibility(gapView, GONE);
    UIHelper.setViewVisibility(bookButton, GONE);
  }

  /**
   * The refresh runs while the view is hidden. The clip width is reset in a posted runnable so
   * that getWidth returns the laid-out width and a previously collapsed capsule opens fully again.
   */
  private void resetAndRefresh() {
    setVisibility(GONE);
    refreshView();
    setVisibility(VISIBLE);
    post(() -> setClipWidth(getWidth()));
  }

  private void setClipWidth(int clipWidth) {
    this.clipWidth = clipWidth;
    invalidate();
  }

  private void setClipCenterX(float centerX) {
    this.clipCenterX = centerX;
  }

  private void initView(Context context) {
    this.context = context;
    LayoutInflater.from(context).inflate(R.layout.view_big_list_video_tv_guide, this);
    container = findViewById(R.id.container);
    poster = findViewById(R.id.poster);
    guideText = findViewById(R.id.tv_guide_text);
    gapView = findViewById(R.id.iv_gap);
    bookButton = findViewById(R.id.tv_book);
    iconView = findViewById(R.id.iv_icon);
    posterFrame = findViewById(R.id.fl_poster);
    bindClickListeners();
  }

  /**
   * Loads the animated live drawable through Fresco using a res: URI built from the resource id.
   * It is tinted with the item's button text color, and a color that fails to parse leaves the
   * icon untinted.
   */
  private void setLiveIcon(BigVideoTvGuideItem item) {
    if (item == null) {
      return;
    }
    UIHelper.setViewVisibility(iconView, VISIBLE);
    UIHelper.setLayoutSize(iconView, AppUtils.dip2px(12), AppUtils.dip2px(12));
    Uri uri = new Uri.Builder()
        .scheme("res")
        .path(String.valueOf(R.drawable.live_feed))
        .build();
    com.facebook.drawee.controller.AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
    iconView.setController(controller);
    try {
      int color = Color.parseColor(item.buttonText.textColor);
      iconView.setColorFilter(color);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  private void bindClickListeners() {
    // Both targets route to onClick, which tells them apart by view id.
    container.setOnClickListener(new DebounceClickListener(this));
    bookButton.setOnClickListener(new DebounceClickListener(this));
  }

  /**
   * Compares case-insensitively, so #FFFFFF also counts as no custom color.
   */
  private boolean isValidColor(String bgColor) {
    return !TextUtils.isEmpty(bgColor) && !bgColor.equalsIgnoreCase("#ffffff");
  }

  /**
   * Times are second strings scaled to milliseconds. The item is live when its status is live or
   * its start has passed, and its end is non-empty and still in the future. Example: start 100,
   * end 200, now 150000 ms gives true.
   */
  private boolean isLiveNow() {
    return (
        item.status == STATUS_LIVE || (
            !TextUtils.isEmpty(item.liveStartTime) && Long.parseLong(item.liveStartTime) * 1000 <= System.currentTimeMillis()
        )
    ) && !TextUtils.isEmpty(item.liveEndTime) && Long.parseLong(item.liveEndTime) * 1000 > System.currentTimeMillis();
  }

  /**
   * Only a preview item whose start time is still ahead counts as upcoming.
   */
  private boolean isUpcoming() {
    return item.status == STATUS_PREVIEW && !TextUtils.isEmpty(item.liveStartTime) && Long.parseLong(item.liveStartTime) * 1000 > System.currentTimeMillis();
  }

  /**
   * Upcoming items open the subscribe action, live items open the live action, and everything else
   * opens replay. For upcoming items the bubble_text parameter is set to the formatted start time
   * plus a suffix. The regex replaces the old value up to the next ampersand, e.g.
   * a=1&bubble_text=old&b=2 keeps &b=2. The URL is written back to the item, so repeated clicks
   * replace the value rather than appending another one.
   */
  private void jumpByStatus() {
    if (isUpcoming()) {
      String actionUrl = item.subscribeAction.url;
      String replaceText = FormatUtils.formatDayLabelTime(Long.parseLong(item.liveStartTime) * 1000) + "播出";
      if (actionUrl.contains("bubble_text=")) {
        actionUrl = actionUrl.replaceAll("bubble_text=[^&]*", "bubble_text=" + replaceText);
      } else {
        actionUrl = actionUrl + "&" + "bubble_text=" + replaceText;
      }
      item.subscribeAction.url = actionUrl;
      ActionUtils.dispatchAction(getContext(), item.subscribeAction);
    } else if (isLiveNow()) {
      ActionUtils.dispatchAction(getContext(), item.livingAction);
    } else {
      ActionUtils.dispatchAction(getContext(), item.seebackAction);
    }
  }

  /**
   * listener must be set before this runs, because it is called here and in both animator
   * callbacks. The width is captured once, and each frame sets clipWidth to value times width.
   * Example: at value 0.5, animTime is 200 ms and alpha is 1 - 100/300, about 0.67; at value 0.8,
   * animTime is 80 ms and alpha stays 1.
   */
  private void startClipAnimation() {
    clipAnimating = true;
    animator = ValueAnimator.ofFloat(1, 0);
    final int width = getWidth();
    clipOffset = listener.getCollapsedOffset();
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        setClipCenterX(clipOffset);
        setClipWidth((int) (value * width));
        long animTime = (long) ((1 - value) * ALPHA_DURATION_MS);
        if (animTime < ALPHA_FULL_THRESHOLD_MS) {
          setAlpha(1F);
        } else {
          setAlpha(1.0f - ((animTime - ALPHA_FULL_THRESHOLD_MS) * 1F) / (ALPHA_DURATION_MS - ALPHA_FULL_THRESHOLD_MS));
        }
      }
    });
    animator.addListener(new AnimationUtils.SimpleAnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        listener.onCollapseStart(item);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        setVisibility(GONE);
        listener.onCollapseEnd(item, bookState, playerDataKey, true);
      }
    });
    animator.setDuration(ALPHA_DURATION_MS);
    animator.start();
  }

  // Clips the children to a capsule that shrinks toward clipCenterX while collapsing
  @Override
  public void dispatchDraw(Canvas canvas) {
    int width = getWidth();
    int height = getHeight();
    float barRadius = AppUtils.dip2px(16);
    float diameter = barRadius * 2;
    float realClipWidth = Math.max(clipWidth, diameter);
    float realClipCenterX = clipCenterX == 0 ? width / 2f : clipCenterX;
    float realLeft = realClipCenterX - clipWidth / 2f;
    float realRight = realClipCenterX + clipWidth / 2f;

    // If the capsule would cross an edge, it is pinned to that edge at realClipWidth. Example:
    // width 300, center 280, clipWidth 100 gives right 330 > 300, so realRight becomes max(200,
    // 280) = 280 and realLeft becomes 300 - 100 = 200. Otherwise each edge is clamped against the
    // previous frame.
    if (clipAnimating) {
      if (realClipCenterX - clipWidth / 2f < 0) {
        if (realLeft < 0) {
          realLeft = Math.min(width / 2f - realClipWidth / 2f, realClipCenterX);
          realRight = realClipWidth;
        } else {
          realLeft = Math.max(realLeft, clipLeft);
        }
      } else {
        realLeft = Math.max(realLeft, clipLeft);
      }
      if (realClipCenterX + clipWidth / 2f > width) {
        if (realRight > width) {
          realRight = Math.max(width / 2f + realClipWidth / 2f, realClipCenterX);
          realLeft = width - realClipWidth;
        } else {
          realRight = Math.min(realRight, clipRight);
        }
      } else {
        realRight = Math.min(realRight, clipRight);
      }
      // The stored edges become the bounds for the next frame.
      clipLeft = realLeft;
      clipRight = realRight;
    } else {
      realLeft = 0;
      realRight = clipWidth;
    }


    // Draws the top edge, a right half-circle from -90 degrees, the bottom edge and a left
    // half-circle from 90 degrees. The arcs use the full height, so the ends are round when the
    // height equals twice the radius.
    Path path = new Path();

    path.moveTo(realLeft + barRadius, 0);
    path.lineTo(realRight - barRadius, 0);
    path.arcTo(new RectF(realRight - diameter, 0, realRight, height), -90, 180, false);

    path.lineTo(realLeft + barRadius, height);
    path.arcTo(new RectF(realLeft, 0, realLeft + diameter, height), 90, 180, false);
    path.close();

    // save and restore keep the clip limited to the children's drawing.
    canvas.save();
    canvas.clipPath(path);
    super.dispatchDraw(canvas);
    canvas.restore();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    detached = false;
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    LoginServer.getInstance().registerObserver2(loginListener);
  }

  @Subscribe
  public void onBookStateChangedEvent(SearchBookStateChangedEvent event) {
    if (event != null && !TextUtils.isEmpty(event.dataKey)) {
      String id = UriUtils2.getQueryValue(event.dataKey.toLowerCase(), "program_id");
      String[] parts = item.reservationInfo.liveReservationInfo.dataKey.toLowerCase().split("&");
      String programId = null;
      for (String part : parts) {
        if (part.startsWith("program_id=")) {
          programId = part.substring(11);
          break;
        }
      }

      String finalProgramId = programId;
      HandlerUtils.post(new Runnable() {
        @Override
        public void run() {
          if (detached) {
            return;
          }
          if (!TextUtils.isEmpty(id) && id.equals(finalProgramId)) {
            // A non-zero isBookedOrCanceled means the booking was cancelled, matching
            // requestBookAction. The update is not forced, so an unchanged state does nothing.
            int state = event.isBookedOrCanceled != 0
                ? STATE_UNBOOKED
                : STATE_BOOKED;
            updateBookState(state, false);
          }
        }
      });
    }
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.container) {
      if (item != null) {
        reportTvGuideClick(item.impression, bookState, item.status, LOCATION_BAR);
        jumpByStatus();
      }
    } else if (id == R.id.tv_book) {
      if (item != null) {
        reportTvGuideClick(item.impression, bookState, item.status, LOCATION_BUTTON);
        if (item.status == STATUS_PREVIEW) {
          if (isUpcoming()) {
            if (!NetworkUtil.isNetworkReady()) {
              ToastHelper.showShortToast(getContext(), "网络不可用，请稍后再试");
            } else if (!LoginServer.getInstance().isLoggedIn()) {
              // After the login dialog succeeds, it books and shows the bubble the same way as the
              // logged-in branch below.
              LoginServer.getInstance().login(getContext(), "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                  requestBookAction();
                  // The bubble text depends on whether the push-permission guide is suppressed.
                  if (!NotificationPermissionHelper2.isPushGuideSuppressed()) {
                    updateBubbleText("预约成功");
                  } else {
                    updateBubbleText("预约成功，开始前通知你");
                  }
                }
              });
            } else {
              requestBookAction();
              if (!NotificationPermissionHelper2.isPushGuideSuppressed()) {
                updateBubbleText("预约成功");
              } else {
                updateBubbleText("预约成功，开始前通知你");
              }
            }
          } else if (isLiveNow()) {
            ActionUtils.dispatchAction(getContext(), item.livingAction);
          } else {
            ActionUtils.dispatchAction(getContext(), item.seebackAction);
          }
        }
      }
    }
    EventCollector.getInstance().onViewClicked(view);
  }

  /**
   * Runs right after requestBookAction, whose result is posted later. bookState therefore still
   * holds the state from before the request, so the bubble opens only when booking, not when
   * cancelling.
   */
  private void updateBubbleText(String bubbleText) {
    if (bookState == 0) {
      String actionUrl = item.subscribeAction.url;
      if (actionUrl.contains("bubble_text=")) {
        actionUrl = actionUrl.replaceAll("bubble_text=[^&]*", "bubble_text=" + bubbleText);
      } else {
        actionUrl = actionUrl + "&" + "bubble_text=" + bubbleText;
      }
      item.subscribeAction.url = actionUrl;
      ActionUtils.dispatchAction(getContext(), item.subscribeAction);
    }
  }

  /**
   * state 1 asks to book when the item is currently unbooked, and 0 asks to cancel. dataKey stays
   * unset when reservation info is missing. A null result and a transport failure are ignored. A
   * non-zero errCode logs and shows the server message, and nothing else happens.
   */
  private void requestBookAction() {
    BookActionRequest request = new BookActionRequest();
    request.type = 0;
    request.state = bookState == 0 ? 1 : 0;
    if (item != null && item.reservationInfo != null && item.reservationInfo.liveReservationInfo != null) {
      request.dataKey = item.reservationInfo.liveReservationInfo.dataKey;
    }
    HttpEngine.createRequest(JceHttpPostTask.class)
        .setRequest(request)
        .setStatePending()
        .setCallback(new BaseRequest.RequestCallback() {
          @Override
          public void onSuccess(int reqId, RequestData requestData, ResponseData response) {
            super.onSuccess(reqId, requestData, response);
            BookActionResponse bookActionResponse = (BookActionResponse) response.getResult();
            if (bookActionResponse == null) {
              return;
            }
            HandlerUtils.post(new Runnable() {
              @Override
              public void run() {
                if (bookActionResponse.errCode != 0) {
                  // 请求错误
                  LogTools.logError(TAG, "BookActionRequest errCode:" + bookActionResponse.errCode);
                  ToastHelper.showShortToast(context, bookActionResponse.errMsg);
                  return;
                }
                if (request.state == 0) {
                  ToastHelper.showShortToastRes(context, R.string.book_cancel);
                }
                // The broadcast updates this view and any other subscribers; isBookedOrCanceled is
                // 1 for a cancel and 0 for a booking.
                SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                event.dataKey = request.dataKey;
                event.isBookedOrCanceled = request.state == 0 ? 1 : 0;
                EventBus.getDefault().post(event);

                FavoriteManager.getInstance().refreshFavoriteList();

                if (!TextUtils.isEmpty(bookActionResponse.jumpUrl)) {
                  ActionUtils.openUrl(getContext(), bookActionResponse.jumpUrl);
                }
              }
            });
          }

          @Override
          public void onFailure(final int reqId, final RequestData requestData, final ResponseData response, final Throwable error) {
            super.onFailure(reqId, requestData, response, error);
            // 请求失败
          }

        })
        .execute();
  }

  /**
   * The delay comes from remote config in seconds, and non-positive values fall back to 3.
   * Example: 5 schedules hideRunnable after 5000 ms.
   */
  private void scheduleHide() {
    int disSeconds = RemoteConfig.getInt4("vid_tv_guide", "sliding_card_dis_time", 3);
    if (disSeconds <= 0) {
      disSeconds = 3;
    }
    HandlerUtils.postDelayed(hideRunnable, disSeconds * 1000);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    detached = true;
    EventBus.getDefault().unregister(this);
    LoginServer.getInstance().unregisterObserver2(loginListener);
    HandlerUtils.removeCallbacks(hideRunnable);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (clipWidth < w) {
      clipWidth = w;
      invalidate();
    }
  }

  /**
   * Replaces the item and color, then rebuilds and reopens the whole bar.
   */
  public void setData(BigVideoTvGuideItem item, String bgColor) {
    this.item = item;
    this.bgColor = bgColor;
    resetAndRefresh();
  }

  public void setListener(TvGuideListener listener) {
    this.listener = listener;
  }

  public void setPlayerDataKey(String playerDataKey) {
    this.playerDataKey = playerDataKey;
  }

  @Subscribe
  public void onTvGuideViewClosedEvent(TvGuideViewClosedEvent event) {
    if (TextUtils.isEmpty(playerDataKey) || !playerDataKey.equals(event.playerDataKey)) {
      return;
    }
    if (getVisibility() == VISIBLE) {
      scheduleHide();
    }
  }
}
