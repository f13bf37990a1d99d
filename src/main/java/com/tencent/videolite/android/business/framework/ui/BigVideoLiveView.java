/*
 * Renders a live-video card with a poster, a title, a subtitle or reservation-count line, and an
 * action area. setData binds an item and, from its status, shows either a text button or a live
 * badge. Taps on the text button go to ButtonClickListener, which may call requestBook to send a
 * book or cancel request; on success that shows a toast, posts a SearchBookStateChangedEvent and
 * refreshes the favorite list. setBookStatus updates the shared bookState field and the cached
 * reservation count on a posted Runnable, then redraws the subtitle. The static helpers at the end
 * let anonymous classes and the other classes in this package reach the private members.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.view.LiveIconView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoLiveItem;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.Map;

import app.eventbus.index.FavoriteManager;
import app.ui.util.FormatUtils;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.image.request.ImageRequestBuilder2;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;

public class BigVideoLiveView extends LinearLayout {
    public static final int TYPE_BUTTON = 0;
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_RESERVE = 2;
    /**
     * Sent as BookActionRequest.state when booking; a cancel request sends 0 instead.
     */
    public static final int ACTION_BOOK = 1;
    public static final int ACTION_CANCEL = 2;

    public static final String TAG = "BigVideoLiveView";
    /**
     * Used in initView as the corner radius for the buttonBox outline.
     */
    public static final float PADDING_DP = 4.0f;
    /**
     * live icon 图标尺寸
     */
    public static final int ICON_SIZE_DP = 12;
    /**
     * These dp sizes are handed to LiveIconView.setLiveIconParams together, as width and height.
     */
    public static final int LIVE_ICON_WIDTH_DP = 54;
    public static final int LIVE_ICON_HEIGHT_DP = 26;
    /**
     * 预约状态 0：未预约 1：已预约
     */
    public static final int STATE_UNBOOKED = 0;
    /**
     * The only values bookState takes. reportButton maps them to order_state "1" and "2".
     */
    public static final int STATE_BOOKED = 1;

    public View container;
    public LiteImageView posterImage;
    public TextView titleText;
    public TextView descriptionText;
    public TextView fullText;
    public LiveIconView liveIconView;
    public FrameLayout buttonBox;

    public LiteImageView liveIconImage;
    public TextView liveText;
    public LinearLayout liveButtonBox;

    /**
     * Starts at STATE_UNBOOKED by Java default. It is written by setBookStatus and setBookState,
     * and read by requestBook to choose between book and cancel, and by reportButton.
     */
    public int bookState;

    /**
     * The last non-null item passed to setData. While it is null, setBookStatus does nothing.
     */
    public BigVideoLiveItem item;


    public View rootView;
    public Context context;


    public BigVideoLiveView(Context context) {
        this(context, null);
    }

    public BigVideoLiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so initView runs exactly once per instance.
     */
    public BigVideoLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the findViewById calls below search them.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_big_video_live, this);
        container = findViewById(R.id.container);
        posterImage = findViewById(R.id.poster);
        titleText = findViewById(R.id.title);
        descriptionText = findViewById(R.id.description);
        fullText = findViewById(R.id.full_text);
        liveIconView = findViewById(R.id.live_icon);

        buttonBox = findViewById(R.id.btn_box);

        // These lookups search only the badge's own subtree.
        liveIconImage = liveIconView.findViewById(R.id.match_live_icon_liv);
        liveText = liveIconView.findViewById(R.id.match_live_text_tv);
        liveButtonBox = liveIconView.findViewById(R.id.match_live_btn_box_ll);

        // Default badge look: red background with white icon and text. setLiveIcon replaces it
        // when the item's buttonText colors parse.
        liveButtonBox.setBackgroundColor(Color.parseColor("#D7000F"));
        liveIconImage.setColorFilter(0xFFFFFFFF);
        liveText.setTextColor(0xFFFFFFFF);
        liveIconImage.setLayoutParams(new LinearLayout.LayoutParams(UIHelper.dpToPx(context, ICON_SIZE_DP),
                UIHelper.dpToPx(context, ICON_SIZE_DP)));

        liveText.setTextSize(12);
        liveIconView.setLiveIconParams(LIVE_ICON_WIDTH_DP, LIVE_ICON_HEIGHT_DP);
        // Rounds the corners of buttonBox with a PADDING_DP (4dp) radius.
        UIHelper.setRoundRectOutline(buttonBox, AppUIUtils.dip2px(PADDING_DP));
    }

    /**
     * true gives 8dp side padding and false gives 16dp. Top and bottom padding are set to zero in
     * both cases.
     */
    public void setContainerPadding(boolean padding) {
        if (padding) {
            container.setPadding(AppUtils.dip2px(8), 0, AppUtils.dip2px(8), 0);
        } else {
            container.setPadding(AppUtils.dip2px(16), 0, AppUtils.dip2px(16), 0);
        }
    }


    /**
     * A null item is ignored and the previous binding stays. The status decides the layout: 0
     * shows fullText with buttonText and the subtitle; 1 shows the live badge and the subtitle; 2
     * shows fullText without refreshing the subtitle. Any other status leaves visibility as it
     * was.
     */
    public void setData(BigVideoLiveItem item) {
        if (item == null) {
            return;
        }
        this.item = item;

        if (TextUtils.isEmpty(item.imgUrl)) {
            UIHelper.setViewVisibility(posterImage, GONE);
        } else {
            UIHelper.setViewVisibility(posterImage, VISIBLE);

            ImageRequestBuilder2.create().loadString(posterImage, item.imgUrl)
                    .setRoundedCorners(UIHelper.dpToPx(getContext(), 4))
                    .execute();
        }
        ONAViewHelper.bindTextInfoWithColorRes(titleText, item.title , R.color.c1);

        // The listener captures this item, and each setData call replaces it.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionUtils.dispatchAction(getContext(), item.action);

                // The impression is bound to the container before the event collector records the
                // click.
                ImpressionHelper.bindImpressionToView(getContainer(BigVideoLiveView.this), item.impression);
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // A new listener is made per bind, carrying this item so that its status decides between
        // booking and navigating.
        fullText.setOnClickListener(new ButtonClickListener(this, item));
        switch (item.status) {
            case 0:
                UIHelper.setViewVisibility(fullText, VISIBLE);
                UIHelper.setViewVisibility(liveIconView, GONE);

                if (item.buttonText != null) {
                    ONAViewHelper.bindTextInfoWithColorRes(fullText, item.buttonText , R.color.black);
                }
                updateSubtitle();
                break;
            case 1:
                UIHelper.setViewVisibility(fullText, GONE);
                UIHelper.setViewVisibility(liveIconView, VISIBLE);

                // Passing 2 as the book state makes reportButton write an empty order_state.
                reportButton(liveIconView, item.buttonImpression, 2, false);
                setLiveIcon(item);

                liveIconView.setOnLiveClickListener(new LiveIconView.OnLiveClickListener() {
                    @Override
                    public void onLiveClick(View view) {
                        ActionUtils.dispatchAction(getContext(), item.action);

                        reportFeatureClick(BigVideoLiveView.this, getLiveIconView(BigVideoLiveView.this), item.buttonImpression, 2, true);
                    }
                });
                updateSubtitle();
                break;
            case 2:
                UIHelper.setViewVisibility(fullText, VISIBLE);
                UIHelper.setViewVisibility(liveIconView, GONE);

                // Uses bookState as it stands at bind time. A later setBookStatus changes the
                // field but does not re-run this exposure binding.
                reportButton(fullText, item.buttonImpression, bookState, false);
                break;
            default:
                break;
        }

        if (item.reservationInfo != null) {

        }
    }

    /**
     * A non-empty subtitle text takes precedence. Otherwise a positive reservation count is shown.
     * Example: with no subtitle and previewNumber "1200", the line reads
     * FormatUtils.formatCount(1200) followed by "人已预约", and the title is limited to one line. With
     * no count, the line is hidden and the title may use two lines.
     */
    private void updateSubtitle() {
        if (item != null && item.subtitle != null && !TextUtils.isEmpty(item.subtitle.text)) {
            UIHelper.setViewVisibility(descriptionText, VISIBLE);
            titleText.setMaxLines(1);

            ONAViewHelper.bindTextInfoWithColorRes(descriptionText, item.subtitle, R.color.c2);
        } else {
            long num = getPreviewCount(item);
            if (num > 0) {
                descriptionText.setText(String.format("%s人已预约", FormatUtils.formatCount(num)));
                // The count line takes the title's textColor when one is set, and falls back to
                // c2.
                if (item != null && item.title != null && !TextUtils.isEmpty(item.title.textColor)) {
                    descriptionText.setTextColor(ColorUtils.parseColor(item.title.textColor));
                } else {
                    descriptionText.setTextColor(getResources().getColor(R.color.c2));
                }
                titleText.setMaxLines(1);
                UIHelper.setViewVisibility(descriptionText, VISIBLE);
            } else {
                UIHelper.setViewVisibility(descriptionText, GONE);
                titleText.setMaxLines(2);
            }
        }
    }

    /**
     * Both colors are parsed before any view is touched. If either parse throws, the exception is
     * caught and nothing changes, so the defaults from initView remain.
     */
    private void setLiveIcon(BigVideoLiveItem item) {
        if (item == null || item.buttonText == null) {
            return;
        }
        try {
            int bgColor = Color.parseColor(item.buttonText.bgColor);
            int textColor = Color.parseColor(item.buttonText.textColor);
            liveButtonBox.setBackgroundColor(bgColor);
            liveIconImage.setColorFilter(textColor);
            liveText.setTextColor(textColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when any link in the reservation chain is missing.
     */
    private String getPid(BigVideoLiveItem item) {
        if (item != null && item.reservationInfo != null
                && item.reservationInfo.liveReservationInfo != null) {
            return item.reservationInfo.liveReservationInfo.pid;
        }
        return "";
    }

    /**
     * Returns -1 when there is no count, so the "> 0" check in updateSubtitle hides the line. Text
     * that is not a number makes Long.parseLong throw NumberFormatException out of this method.
     */
    private long getPreviewCount(BigVideoLiveItem item) {
        if (item != null && item.reservationInfo != null &&
                !TextUtils.isEmpty(item.reservationInfo.previewNumber)) {
            return Long.parseLong(item.reservationInfo.previewNumber);
        }
        return -1;
    }

    /**
     * Only overwrites a count that already exists and is non-empty. If there was no count, the
     * value computed from -1 (for example 0 after booking) is discarded.
     */
    private void setSubtitlePeopleNum(long num) {
        if (item != null && item.reservationInfo != null &&
                !TextUtils.isEmpty(item.reservationInfo.previewNumber)) {
            item.reservationInfo.previewNumber = String.valueOf(num);
        }
    }


    /**
     * A status of 2 means booked; any other value, including null, means unbooked. With init true,
     * the style and button text are applied without touching the count. The two early returns drop
     * a non-init status 1 while already unbooked and a non-init status 2 while already booked, so
     * the count is not adjusted twice.
     */
    public void setBookStatus(final Integer status, final boolean init) {
        if (fullText == null || item == null) {
            return;
        }
        //任何预约状态下都不需要重复处理，就不执行直接return
        if (bookState == 0 && status == 1 && !init) {
            return;
        }
        if (bookState == 1 && status == 2 && !init) {
            return;
        }
        // The state change and all view updates happen when the posted Runnable runs, not when
        // this method returns.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (status != null && status == 2) {
                    bookState = STATE_BOOKED;
                    if (!init) {
                        // Example: a stored count of "10" becomes "11" when booking, and in the
                        // other branch becomes "9" when cancelling. It is written back as a string
                        // and shown by refreshSubtitle.
                        setPreviewNumber(BigVideoLiveView.this, getPreviewNumber(BigVideoLiveView.this, getData(BigVideoLiveView.this)) + 1);
                    }

                    // 更新预约后的样式
                    getFullText(BigVideoLiveView.this).setTextColor(getContext().getResources().getColor(R.color.c2));
                    getFullText(BigVideoLiveView.this).setBackgroundColor(getContext().getResources().getColor(R.color.color_f5f6f9));
                    
                    if (getData(BigVideoLiveView.this) != null &&
                            getData(BigVideoLiveView.this).reservationInfo != null) {
                        // The booked style uses reservedButtonText, and the unbooked branch uses
                        // unReservedButtonText.
                        ONAViewHelper.bindTextInfo(getFullText(BigVideoLiveView.this), getData(BigVideoLiveView.this).reservationInfo.reservedButtonText);
                    }
                } else {
                    bookState = STATE_UNBOOKED;
                    if (!init) {
                        setPreviewNumber(BigVideoLiveView.this, getPreviewNumber(BigVideoLiveView.this, getData(BigVideoLiveView.this)) - 1);
                    }

                    getFullText(BigVideoLiveView.this).setTextColor(getContext().getResources().getColor(R.color.c5));
                    getFullText(BigVideoLiveView.this).setBackgroundColor(getContext().getResources().getColor(R.color.color_d7000f));

                    if (getData(BigVideoLiveView.this) != null &&
                            getData(BigVideoLiveView.this).reservationInfo != null) {
                        ONAViewHelper.bindTextInfo(getFullText(BigVideoLiveView.this), getData(BigVideoLiveView.this).reservationInfo.unReservedButtonText);
                    }
                }
                // Runs in both branches so the adjusted count, or its absence, is reflected in the
                // description line.
                BigVideoLiveView.refreshSubtitle(BigVideoLiveView.this);
            }
        });
    }

    /**
     * Builds element params from impression.reportParams and adds order_state: bookState 0 gives
     * "1", 1 gives "2", and anything else gives "". It then binds exposure on the view. A "clck"
     * event is sent only when clckReport is true.
     */
    private void reportButton(View view, Impression impression, int bookState, boolean clckReport) {
        if (view == null || impression == null) {
            return;
        }
        Map<String, Object> map = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
        if (bookState == STATE_UNBOOKED) {
            map.put("order_state", "1");
        } else if (bookState == STATE_BOOKED) {
            map.put("order_state", "2");
        } else {
            map.put("order_state", "");
        }
        ReportCenter.getReportProvider().setElementId(view, "feature_btn");
        ReportCenter.getReportProvider().setElementParams(view, map);
        ReportCenter.getReportProvider().bindExposure(view);

        if (clckReport) {
            ReportCenter.getReportProvider().reportEvent("clck", view, map);
        }
    }

    private void requestBook() {
        // When unbooked and the push guide is not suppressed, the notification permission dialog
        // is shown and no request is sent. The cast requires the view's context to be an Activity
        // on this path.
        if (bookState == STATE_UNBOOKED && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
            NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) context, null);
            return;
        }
        final BookActionRequest bookRequest = new BookActionRequest();
        bookRequest.type = 0;
        // Sends ACTION_BOOK (1) when unbooked and 0 when booked.
        bookRequest.state = bookState == STATE_UNBOOKED ? ACTION_BOOK : 0;

        if (item != null && item.reservationInfo != null
                && item.reservationInfo.liveReservationInfo != null) {
            // Without live reservation info, dataKey keeps its default value.
            bookRequest.dataKey = item.reservationInfo.liveReservationInfo.dataKey;
        }

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(bookRequest)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int ret, RequestData rd, ResponseData rsp, Throwable obj) {
                        super.onFailure(ret, rd, rsp, obj);
                    }

                    @Override
                    public void onSuccess(int ret, RequestData rd, ResponseData rsp) {
                        super.onSuccess(ret, rd, rsp);
                        BookActionResponse response = (BookActionResponse) rsp.getResult();
                        // A null result ends the callback silently.
                        if (response == null) {
                            return;
                        }
                        // A non-zero errCode is logged, the server's errMsg is toasted, and no
                        // event is posted.
                        if (response.errCode != 0) {
                            LogTools.logError(TAG, "BookActionRequest errCode:" + response.errCode);
                            ToastHelper.showShortToast(getHostContext(BigVideoLiveView.this), response.errMsg);
                            return;
                        }

                        if (bookRequest.state == ACTION_BOOK) {
                            ToastHelper.showShortToast(getHostContext(BigVideoLiveView.this), StringUtils.getString(R.string.book_success));
                        } else {
                            ToastHelper.showShortToast(getHostContext(BigVideoLiveView.this), StringUtils.getString(R.string.book_cancel));
                        }
                        // isBookedOrCanceled is 1 for a cancel (state 0) and 0 for a book.
                        // bookState is not changed in this callback.
                        SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                        event.dataKey = bookRequest.dataKey;
                        event.isBookedOrCanceled = bookRequest.state == 0 ? 1 : 0;
                        EventBus.getDefault().post(event);
                        FavoriteManager.getInstance().refreshFavoriteList();

                        // Opens the server-provided jumpUrl only when it is non-empty.
                        if (!TextUtils.isEmpty(response.jumpUrl)) {
                            ActionUtils.openUrl(BigVideoLiveView.this.getContext(), response.jumpUrl);
                        }
                    }
                }).getRequestType();
    }

    /**
     * Uses c4 only when both theme and bg are empty; otherwise it uses color_08000000.
     */
    public void setThemeAndBg(String theme, String bg) {
        if (container != null) {
            container.setBackgroundResource(
                    TextUtils.isEmpty(bg) && TextUtils.isEmpty(theme) ?
                            R.color.c4 : R.color.color_08000000);
        }
    }

    /**
     * These static helpers expose private members to the anonymous classes above and to
     * ButtonClickListener and LoginCallback.
     */
    public static Context getHostContext(BigVideoLiveView view) {
        return view.context;
    }

    public static TextView getFullText(BigVideoLiveView view) {
        return view.fullText;
    }

    public static View getContainer(BigVideoLiveView view) {
        return view.container;
    }

    public static int getBookState(BigVideoLiveView view) {
        return view.bookState;
    }

    public static void reportFeatureClick(BigVideoLiveView view, View target, Impression impression, int bookState, boolean clckReport) {
        view.reportButton(target, impression, bookState, clckReport);
    }

    /**
     * Returns the value it stored.
     */
    public static int setBookState(BigVideoLiveView view, int bookState) {
        view.bookState = bookState;
        return bookState;
    }

    public static void requestBookFromClick(BigVideoLiveView view) {
        view.requestBook();
    }

    public static LiveIconView getLiveIconView(BigVideoLiveView view) {
        return view.liveIconView;
    }

    public static BigVideoLiveItem getData(BigVideoLiveView view) {
        return view.item;
    }

    public static long getPreviewNumber(BigVideoLiveView view, BigVideoLiveItem data) {
        return view.getPreviewCount(data);
    }

    public static void setPreviewNumber(BigVideoLiveView view, long num) {
        view.setSubtitlePeopleNum(num);
    }

    public static void refreshSubtitle(BigVideoLiveView view) {
        view.updateSubtitle();
    }
}
