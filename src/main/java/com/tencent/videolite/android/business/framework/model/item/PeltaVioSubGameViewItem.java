/*
 * Binds one sub-game card in a RecyclerView match list and lets the user book or cancel a reminder
 * for that game. bindView copies the model's ONAMatchSubGameItem into the shared item field and
 * builds the jump listener. It then fills the timeline, schedule and status chip, and either a
 * two-team scoreboard (combat == 1) or a single-title card. A tap on a bookable or booked chip
 * runs through checkLoginAndBook to trulyBookOrCancel, which posts a BookActionRequest, flips
 * iconStatus on success and broadcasts a SearchBookStateChangedEvent. Each attached card listens
 * on EventBus, so other cards with the same data key refresh their chip as well.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GameCenterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.GameTeamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchSubGameItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.List;

import app.gesture.TextViewHelper;
import app.route2.ActionUtils;
import app.ai.digest.markdown.GameItemReporter;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 子赛况逻辑
 */
public class PeltaVioSubGameViewItem extends SimpleItem<PeltaVioSubGameModel> {
    public static final String DEFAULT_STATUS_BG_COLOR_STRING = "#EFF2F6";//greyBg
    public static final String STATUS_UNBOOKED_BG_COLOR_STRING = "#FFE8E9";
    /**
     * These colours are resolved when the class first loads, so AppContextHolder must already hold
     * a context by then. The same rule applies to the two text colours below.
     */
    public static final int DEFAULT_CARD_BG_COLOR = AppContextHolder.getContext().getResources().getColor(R.color.color_80ebedf5);
    public static final int DEFAULT_STATUS_BG_COLOR = Color.parseColor(DEFAULT_STATUS_BG_COLOR_STRING);
    public static final int DEFAULT_STATUS_UNBOOKED_BG_COLOR = Color.parseColor(STATUS_UNBOOKED_BG_COLOR_STRING);
    public static final int BOOKED_TEXT_COLOR = AppContextHolder.getContext().getResources().getColor(R.color.color_747884);
    public static final int UNBOOKED_TEXT_COLOR = AppContextHolder.getContext().getResources().getColor(R.color.color_d7000f);
    /**
     * Outer margin given to the first and last cards of the row, converted from 10dp to pixels
     * once.
     */
    public static final int FIRST_AND_LAST_MARGIN = AppUIUtils.dip2px(10);
    /**
     * Set by bindView from the model and read by every init and click path, so it must be bound
     * before they run. The booking callbacks and the event handler change its iconStatus in place.
     */
    public ONAMatchSubGameItem item;
    public View.OnClickListener jumpOnClick;
    /**
     * The holder from the latest bind. The refresh and event paths use it, while the booking chain
     * receives the holder as an argument.
     */
    public ViewHolder vh;
    /**
     * Passed to every report call so exposures and clicks are tied to the page item that contains
     * this card.
     */
    public String pageItemId;

    public PeltaVioSubGameViewItem(PeltaVioSubGameModel model, String pageItemId) {
        super(model);
        this.pageItemId = pageItemId;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The holder is stored before the data check, so vh is set even when the bind returns
        // early with no data.
        vh = (ViewHolder) holder;
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        item = mModel.mOriginData;
        // Rebuilt on each bind so it captures the current item. It dispatches the action only when
        // the URL is non-empty, but it passes the click to EventCollector every time. It must
        // exist before setHeadJump and the card builders, which attach it.
        jumpOnClick = v -> {
            if (!TextUtils.isEmpty(item.action.url)) {
                ActionUtils.dispatchAction(v.getContext(), item.action);
                GameItemReporter.reportChildGameItem(item, true, pageItemId, ReportCenter.getCurPageId());
            }
            EventCollector.getInstance().onViewClicked(v);
        };
        //first, last margin
        setFirstAndLastMargin();

        // Runs after the margin step. Both steps depend on isFirst and isLast, so a card's
        // position in the row decides its edges.
        initTimeLine();

        // 时间
        ONAViewHelper.bindTextInfoWithColorRes(vh.scheduleTv, item.schedule, R.color.color_868994);

        //查看直播布局的点击事件
        setHeadJump();

        //子赛况的状态 预约或直播组件
        initGameStatusUI();

        // combat == 1 selects the two-team scoreboard. Any other value shows the single
        // match-title card.
        if (item.combat == 1) {
            initRivalCard();
        } else {
            initNotRivalCard();
        }

        // Exposure report, marked false. The jump listener sends the same report marked true on a
        // click.
        GameItemReporter.reportChildGameItem(item, false, pageItemId, ReportCenter.getCurPageId());
    }

    /**
     * Both timeline halves are made visible first, then hidden per position. The first card loses
     * its left half and the last loses its right half, so a card that is both shows neither half.
     * The halves are optional in the layout, hence the null guard.
     */
    private void initTimeLine() {
        if (vh.timelineLeftHalf == null || vh.timelineRightHalf == null) {
            return;
        }
        ONAViewHelper.setBackgroundColorWithFallback(vh.timelineLeftHalf, "", item.bgColor, DEFAULT_CARD_BG_COLOR);
        ONAViewHelper.setBackgroundColorWithFallback(vh.timelineRightHalf, "", item.bgColor, DEFAULT_CARD_BG_COLOR);
        UIHelper.setViewVisibility(vh.timelineRightHalf, View.VISIBLE);
        UIHelper.setViewVisibility(vh.timelineLeftHalf, View.VISIBLE);
        if (isFirst()) {
            UIHelper.setViewVisibility(vh.timelineLeftHalf, View.GONE);
        }
        if (isLast()) {
            UIHelper.setViewVisibility(vh.timelineRightHalf, View.GONE);
        }
    }

    /**
     * Assumes initRivalCard has already checked that centerInfo and both team infos are non-null.
     * score2 and score1 are bound into separate views for each team.
     */
    private void setRivalScore() {
        ONAViewHelper.bindTextInfo(vh.firstTeamPointsScore2, item.centerInfo.firstTeamInfo.score2);
        ONAViewHelper.bindTextInfo(vh.firstTeamPointsScore1, item.centerInfo.firstTeamInfo.score1);

        ONAViewHelper.bindTextInfo(vh.secondTeamPointsScore2, item.centerInfo.secondTeamInfo.score2);
        ONAViewHelper.bindTextInfo(vh.secondTeamPointsScore1, item.centerInfo.secondTeamInfo.score1);

    }

    /**
     * Returns early, before the containers are switched, if any team data is missing. In that case
     * the visibility left over from the holder's previous bind stays in place.
     */
    private void initRivalCard() {
        GameCenterInfo centerInfo = item.centerInfo;
        if (centerInfo == null
                || item.centerInfo.firstTeamInfo == null || item.centerInfo.secondTeamInfo == null) {
            return;
        }

        UIHelper.setViewVisibility(vh.bottomContainerNotRivalType, View.GONE);
        UIHelper.setViewVisibility(vh.bottomContainerRivalType, View.VISIBLE);

        initRivalTeamInfo(vh.firstTeamIcon, vh.firstTeamName, vh.firstTeamIconDouble, vh.firstTeamNameDouble, item.centerInfo.firstTeamInfo);
        initRivalTeamInfo(vh.secondTeamIcon, vh.secondTeamName, vh.secondTeamIconDouble, vh.secondTeamNameDouble, item.centerInfo.secondTeamInfo);

        setRivalScore();

        ONAViewHelper.setBackgroundTintWithFallback(vh.bottomContainerRivalType, item.bgColor, DEFAULT_CARD_BG_COLOR);
        // The listener is cleared when jumpStatus is not 1, so a recycled holder does not keep the
        // previous item's jump action.
        if (jumpOnClick != null && item.jumpStatus == 1) {
            vh.bottomContainerRivalType.setOnClickListener(jumpOnClick);
        } else {
            vh.bottomContainerRivalType.setOnClickListener(null);
        }

    }

    /**
     * Fills one side of the scoreboard, which holds one or two entries taken from the first two
     * icons and names. With two entries and one shared icon, a single icon is shown with a
     * combined name. With two distinct icons, both are shown and each name view gets a width
     * chosen from the lengths of the texts.
     */
    private void initRivalTeamInfo(LiteImageView leftTeamIcon, TextView leftTeamName, LiteImageView rightTeamIcon, TextView rightTeamName, GameTeamInfo teamInfo) {
        //共用图
        if (teamInfo.icons.size() > 1 && teamInfo.names.size() > 1) {
            String leftIconUrl = teamInfo.icons.get(0);
            TextInfo leftName = teamInfo.names.get(0);
            String rightIconUrl = teamInfo.icons.get(1);
            TextInfo rightName = teamInfo.names.get(1);
            // Same icon URL for both entries: the second icon and name are hidden and the first
            // name view shows both texts. For example, names "A" and "B" become "A | B".
            if (TextUtils.equals(leftIconUrl, rightIconUrl)) {
                UIHelper.setViewVisibility(rightTeamIcon, View.GONE);
                UIHelper.setViewVisibility(rightTeamName, View.GONE);
                showIcon(leftTeamIcon, leftIconUrl);
                ONAViewHelper.bindTextInfo(leftTeamName, leftName);
                String leftString = leftName.text;
                String rightString = rightName.text;
                leftTeamName.setText(leftString + " | " + rightString);

                UIHelper.setLayoutSize(leftTeamName, 0, -100);
            } else {
                UIHelper.setViewVisibility(rightTeamIcon, View.VISIBLE);
                UIHelper.setViewVisibility(rightTeamName, View.VISIBLE);
                showIcon(leftTeamIcon, leftIconUrl);
                showIcon(rightTeamIcon, rightIconUrl);
                ONAViewHelper.bindTextInfo(leftTeamName, leftName);
                ONAViewHelper.bindTextInfo(rightTeamName, rightName);

                // A name of three characters or fewer gets its exact measured width, and a longer
                // one gets WRAP_CONTENT or 0. For example, "Brazil" (6) against "USA" (3) gives
                // the left view WRAP_CONTENT and the right view the measured width of "USA". When
                // both names are longer, both widths are set to 0.
                if (leftName.text.length() <= 3 && rightName.text.length() <= 3) {
                    //说明两个都没超过三个字
                    UIHelper.setLayoutSize(leftTeamName, (int) TextViewHelper.measureViewTextWidth(leftTeamName, leftName.text), -100);
                    UIHelper.setLayoutSize(rightTeamName, (int) TextViewHelper.measureViewTextWidth(rightTeamName, rightName.text), -100);
                } else if (leftName.text.length() > 3 && rightName.text.length() <= 3) {
                    //说明两个左边的超过右边没超过
                    UIHelper.setLayoutSize(leftTeamName, LinearLayout.LayoutParams.WRAP_CONTENT, -100);
                    UIHelper.setLayoutSize(rightTeamName, (int) TextViewHelper.measureViewTextWidth(rightTeamName, rightName.text), -100);
                } else if (leftName.text.length() <= 3 && rightName.text.length() > 3) {
                    //说明左边是短的，右边是长的
                    UIHelper.setLayoutSize(leftTeamName, (int) TextViewHelper.measureViewTextWidth(leftTeamName, leftName.text), -100);
                    UIHelper.setLayoutSize(rightTeamName, LinearLayout.LayoutParams.WRAP_CONTENT, -100);
                } else {
                    UIHelper.setLayoutSize(leftTeamName, 0, -100);
                    UIHelper.setLayoutSize(rightTeamName, 0, -100);
                }
            }
        } else {
            // Fewer than two icons or names: only the first entry is shown and the second slot is
            // hidden.
            UIHelper.setViewVisibility(rightTeamIcon, View.GONE);
            UIHelper.setViewVisibility(rightTeamName, View.GONE);
            String leftIconUrl = teamInfo.icons.get(0);
            TextInfo leftName = teamInfo.names.get(0);
            showIcon(leftTeamIcon, leftIconUrl);
            ONAViewHelper.bindTextInfo(leftTeamName, leftName);
            UIHelper.setLayoutSize(leftTeamName, 0, -100);
        }

    }

    /**
     * Static so other items can reuse it. It shows the view and loads the URL with the grey flag
     * as both placeholder and error image.
     */
    public static void showIcon(LiteImageView liteImageView, String url) {
        UIHelper.setViewVisibility(liteImageView, View.VISIBLE);
        ImageRequestBuilder2 builder = ImageRequestBuilder2.create()
                .setError(R.drawable.gray_flag, ImageView.ScaleType.FIT_CENTER)
                .setPlaceholder(R.drawable.gray_flag, ImageView.ScaleType.FIT_CENTER);
        builder.loadStringWithScale(liteImageView, url, ImageView.ScaleType.FIT_CENTER).setDebug(true).execute();
    }

    /**
     * Unlike the rival card, this reads centerInfo.matchTitle without a guard. An empty title
     * hides the name view and leaves the tinted container.
     */
    private void initNotRivalCard() {
        UIHelper.setViewVisibility(vh.bottomContainerNotRivalType, View.VISIBLE);
        UIHelper.setViewVisibility(vh.bottomContainerRivalType, View.GONE);

        if (TextUtils.isEmpty(item.centerInfo.matchTitle.text)) {
            UIHelper.setViewVisibility(vh.notRivalGameName, View.GONE);
        } else {
            UIHelper.setViewVisibility(vh.notRivalGameName, View.VISIBLE);
            ONAViewHelper.bindTextInfo(vh.notRivalGameName, item.centerInfo.matchTitle);
        }
        ONAViewHelper.setBackgroundTintWithFallback(vh.bottomContainerNotRivalType, item.bgColor, DEFAULT_CARD_BG_COLOR);

        if (jumpOnClick != null && item.jumpStatus == 1) {
            vh.bottomContainerNotRivalType.setOnClickListener(jumpOnClick);
        } else {
            vh.bottomContainerNotRivalType.setOnClickListener(null);
        }

    }

    /**
     * Chip for statuses 1 and 2: 1 is bookable and 2 is booked, as trulyBookOrCancel maps them.
     * That chip gets the booking listener, which replaces the jump listener setHeadJump set
     * earlier on the same container. Other statuses keep the jump listener from setHeadJump.
     */
    private void initGameStatusUI() {
        if (item == null || vh == null) {
            return;
        }

        //直播图标
        loadStatusImage(this.item);

        if (item.iconStatus == 1 || item.iconStatus == 2) {
            GameItemReporter.reportChildGameOrder(item, false, pageItemId);
            View.OnClickListener listener = v -> {
                GameItemReporter.reportChildGameOrder(item, true, pageItemId);
                checkLoginAndBook(vh, item);
                EventCollector.getInstance().onViewClicked(v);
            };
            vh.llStatusContainer.setOnClickListener(listener);
        }
        // The chip's tint comes from iconText.bgColor and falls back to the grey status colour.
        ONAViewHelper.setBackgroundTintWithFallback(vh.llStatusContainer, item.iconText.bgColor, DEFAULT_STATUS_BG_COLOR);
        ONAViewHelper.bindTextInfo(vh.tvStatus, item.iconText);

    }

    /**
     * No icon is shown for statuses 6, 5 and 2, or when iconUrl is null. Otherwise the icon is
     * shown with a transparent error image, and a failed load hides it again through the listener
     * below.
     */
    private void loadStatusImage(ONAMatchSubGameItem item) {
        if (item.iconStatus == 6 || item.iconStatus == 5 || item.iconStatus == 2) {
            // 状态 6、5、2 不展示状态图标
            UIHelper.setViewVisibility(vh.ivLiveStatus, View.GONE);
            return;
        }
        if (item.iconUrl == null) {
            UIHelper.setViewVisibility(vh.ivLiveStatus, View.GONE);
            return;
        }

        UIHelper.setViewVisibility(vh.ivLiveStatus, View.VISIBLE);
        ImageRequestBuilder2.create().setError(R.drawable.transparent, ImageView.ScaleType.FIT_CENTER)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_CENTER)
                .loadStringWithScale(vh.ivLiveStatus, item.iconUrl, ImageView.ScaleType.FIT_CENTER)
                .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                    @Override
                    public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {

                    }

                    @Override
                    public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult loadResult, Bitmap bitmap) {

                    }

                    // Only failure changes anything: it hides the icon so an empty slot does not
                    // remain.
                    @Override
                    public void onFailure(String errMsg, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult loadResult) {
                        UIHelper.setViewVisibility(vh.ivLiveStatus, View.GONE);
                    }
                }).execute();
    }

    /**
     * Attaches or clears the jump listener on the schedule text and the status chip. It runs
     * before initGameStatusUI, so a bookable or booked chip ends up with the booking listener
     * instead.
     */
    private void setHeadJump() {
        if (item.jumpStatus == 1) {
            vh.scheduleTv.setOnClickListener(jumpOnClick);
            vh.llStatusContainer.setOnClickListener(jumpOnClick);
        } else {
            vh.scheduleTv.setOnClickListener(null);
            vh.llStatusContainer.setOnClickListener(null);
        }
    }

    /**
     * Sets the first card's left margin and the last card's right margin, and zeroes all margins
     * for middle cards.
     */
    private void setFirstAndLastMargin() {
        if (isFirst()) {
            UIHelper.setMargins(vh.llSubGameContainer, FIRST_AND_LAST_MARGIN, 0, 0, 0);
        }
        if (isLast()) {
            UIHelper.setMargins(vh.llSubGameContainer, 0, 0, FIRST_AND_LAST_MARGIN, 0);
        }
        // Applied after the single cases, so a card that is both first and last ends with both
        // side margins.
        if (isLast() && isFirst()) {
            UIHelper.setMargins(vh.llSubGameContainer, FIRST_AND_LAST_MARGIN, 0, FIRST_AND_LAST_MARGIN, 0);
        }
        if (!isLast() && !isFirst()) {
            UIHelper.setMargins(vh.llSubGameContainer, 0, 0, 0, 0);
        }
    }

    //预约子赛况
    private void checkLoginAndBook(ViewHolder vh, ONAMatchSubGameItem item) {
        // The booking path has three branches. A bookable item whose push guide is not suppressed
        // shows the notification-permission dialog and books nothing. A logged-out user in an
        // Activity context sees the login dialog first. Otherwise booking or cancelling goes ahead
        // directly.
        if (this.item.iconStatus == 1 && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
            NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) vh.llSubGameContainer.getContext(), null);
        } else if (!LoginServer.getInstance().isLoggedIn() && vh.ivLiveStatus.getContext() instanceof Activity) {
            // The booking resumes only from onSuccess, so closing or failing the login leaves the
            // item unchanged.
            LoginServer.getInstance().login(vh.ivLiveStatus.getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    super.onSuccess(loginType);
                    trulyBookOrCancel(vh, item);
                }
            });
        } else {
            trulyBookOrCancel(vh, item);
        }

    }

    /**
     * Redraws the chip from iconStatus alone: 1 gives the red book style with the subscribe icon,
     * and 2 gives the grey booked style with the icon hidden. Other statuses leave the views
     * untouched.
     */
    private void refreshSubMatchItemStateUI(ONAMatchSubGameItem item) {
        if (vh.llStatusContainer == null || vh.ivLiveStatus == null || vh.tvStatus == null) {
            return;
        }
        if (item.iconStatus == 1) {
            vh.tvStatus.setText("预约");
            vh.tvStatus.setBackgroundColor(DEFAULT_STATUS_UNBOOKED_BG_COLOR);
            vh.tvStatus.setTextColor(UNBOOKED_TEXT_COLOR);
            vh.ivLiveStatus.setImageResource(R.drawable.sub_game_subscribe);
            ONAViewHelper.setBackgroundTintSafe(vh.llStatusContainer, STATUS_UNBOOKED_BG_COLOR_STRING);
            UIHelper.setViewVisibility(vh.ivLiveStatus, View.VISIBLE);
        } else if (item.iconStatus == 2) {
            vh.tvStatus.setText("已预约");
            vh.tvStatus.setBackgroundColor(DEFAULT_STATUS_BG_COLOR);
            vh.tvStatus.setTextColor(BOOKED_TEXT_COLOR);
            ONAViewHelper.setBackgroundTintSafe(vh.llStatusContainer, DEFAULT_STATUS_BG_COLOR_STRING);
            UIHelper.setViewVisibility(vh.ivLiveStatus, View.GONE);
        }
    }

    /**
     * Repeats the permission-dialog check because the login callback can also reach this method.
     * It then builds a book or cancel request from the item's reservationInfo.
     */
    private void trulyBookOrCancel(ViewHolder vh, ONAMatchSubGameItem item) {
        LiteImageView btn = vh.ivLiveStatus;
        if (btn == null) {
            return;
        }
        if (item.iconStatus == 1 && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
            NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) btn.getContext(), null);
            return;
        }
        BookActionRequest bookActionRequest = new BookActionRequest();
        bookActionRequest.type = 0;
        // The request toggles the current state: a booked item (status 2) sends cancel (0), and
        // any other status sends book (1).
        bookActionRequest.state = item.iconStatus == 2 ? 0 : 1; // 0:取消预约, 1:预约
        bookActionRequest.dataKey = item.reservationInfo.dataKey;
        bookActionRequest.belong_channel = item.reservationInfo.channel;

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(bookActionRequest)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int id, RequestData request, ResponseData response) {
                        super.onSuccess(id, request, response);
                        // A null result does nothing. A non-zero errCode shows the server's
                        // message and leaves iconStatus unchanged.
                        BookActionResponse rsp = (BookActionResponse) response.getResult();
                        if (rsp == null) {
                            return;
                        }
                        if (rsp.errCode != 0) {
                            ToastHelper.showShortToast(btn.getContext(), rsp.errMsg);
                            return;
                        }
                        // The status is set from the request that was sent, not read back from the
                        // server: a cancel sets 1 and a book sets 2.
                        if (bookActionRequest.state == 0) {// 0:取消预约, 1:预约
                            item.iconStatus = 1;
                            ToastHelper.showShortToastRes(btn.getContext(), R.string.book_cancel);
                        } else {
                            item.iconStatus = 2;
                            ToastHelper.showShortToastRes(btn.getContext(), R.string.simple_book_success);
                        }

                        // 同步其他搜索关联item状体
                        SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                        // Carries both keys, so listeners can match on either the reservation data
                        // key or the extra data key.
                        event.dataKey = bookActionRequest.dataKey;
                        event.extraDataKey = item.extraDatakey;
                        // Inverse encoding: a cancel (state 0) sends 1 and a book (state 1) sends
                        // 0. The event handler reads these same values.
                        event.isBookedOrCanceled = bookActionRequest.state == 0 ? 1 : 0;
                        EventBus.getDefault().post(event);
                        // Posted through HandlerUtils so the chip is redrawn from the handler
                        // rather than inside the request callback.
                        HandlerUtils.post(() -> refreshSubMatchItemStateUI(item));
                        // A jump URL from the response is opened only after a successful booking,
                        // never after a cancel.
                        if (bookActionRequest.state != 0 && !TextUtils.isEmpty(rsp.jumpUrl)) {
                            ActionUtils.openUrl(btn.getContext(), rsp.jumpUrl);
                        }
                    }

                    @Override
                    public void onFailure(int id, RequestData request, ResponseData response, Throwable error) {
                        super.onFailure(id, request, response, error);
                        // Only failure id -800 shows a network toast. Other failures make no
                        // change and show no message.
                        if (id == -800) {
                            ToastHelper.showShortToast(btn.getContext(), "网络错误，请检查您的网络");
                        }
                    }
                }).getRequestType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_match_sub_game_item;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.MATCH_CENTER_SUB_GAME;
    }

    /**
     * The isRegistered check stops a second registration when the same item is attached again.
     */
    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        super.attached(holder);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering on detach means off-screen cards miss events and are brought up to date by
     * their next bind.
     */
    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        EventBus.getDefault().unregister(this);
        super.detached(holder);
    }

    /**
     * Also receives the event this card posted itself. Its status has already changed by then, so
     * the checks below leave it unchanged and only the redraw repeats.
     */
    @Subscribe
    public void onSearchBookStateChangedEvent(SearchBookStateChangedEvent event) {
        if (event == null || this.item == null) {
            return;
        }
        boolean isSameItem = isSameLive(event);
        if (isSameItem) {
            // Moves only in the direction the event names: 1 becomes 2 on a book (0), and 2
            // becomes 1 on a cancel (1). Any other status is left as it is, but the chip is still
            // redrawn.
            if (this.item.iconStatus == 1) {
                if (event.isBookedOrCanceled == 0) {
                    this.item.iconStatus = 2;
                }
            } else if (this.item.iconStatus == 2) {
                if (event.isBookedOrCanceled == 1) {
                    this.item.iconStatus = 1;
                }
            }
            HandlerUtils.post(() -> {
                if (PeltaVioSubGameViewItem.this.item != null) {
                    refreshSubMatchItemStateUI(PeltaVioSubGameViewItem.this.item);
                }
            });
        }
    }

    /**
     * A match on either key is enough. An empty key in the event never matches, and the data-key
     * test also needs reservationInfo.
     */
    private boolean isSameLive(SearchBookStateChangedEvent event) {
        if (event == null || item == null) {
            return false;
        }
        boolean check = false;
        if (!TextUtils.isEmpty(event.dataKey) && item.reservationInfo != null && TextUtils.equals(event.dataKey, item.reservationInfo.dataKey)) {
            check = true;
        }
        if (!TextUtils.isEmpty(event.extraDataKey) && TextUtils.equals(event.extraDataKey, item.extraDatakey)) {
            check = true;
        }
        return check;
    }

    /**
     * Lets an owner unregister this item without going through detached.
     */
    public void releaseEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Looks up every view once when the holder is created, so later binds only assign content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llSubGameContainer;
        public LinearLayout topContainer;
        public LiteImageView ivLiveStatus;
        public TextView scheduleTv;
        public LinearLayout bottomContainerRivalType;
        public LinearLayout bottomContainerNotRivalType;
        public TextView notRivalGameName;
        public LiteImageView firstTeamIcon;
        public LiteImageView firstTeamIconDouble;
        public LiteImageView secondTeamIcon;
        public LiteImageView secondTeamIconDouble;
        public TextView firstTeamName;
        public TextView firstTeamNameDouble;
        public TextView secondTeamName;
        public TextView secondTeamNameDouble;
        public TextView firstTeamPointsScore2;
        public TextView firstTeamPointsScore1;
        public TextView secondTeamPointsScore2;
        public TextView secondTeamPointsScore1;
        public TextView tvStatus;
        public LinearLayout llStatusContainer;
        public LinearLayout llScrollStatusControl;
        public View timelineLeftHalf, timelineRightHalf;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llSubGameContainer = itemView.findViewById(R.id.ll_sub_game_container);
            topContainer = itemView.findViewById(R.id.top_container);
            ivLiveStatus = itemView.findViewById(R.id.iv_live_status);
            scheduleTv = itemView.findViewById(R.id.schedule_tv);
            bottomContainerRivalType = itemView.findViewById(R.id.bottom_container_rival_type);
            bottomContainerNotRivalType = itemView.findViewById(R.id.bottom_container_not_rival_type);
            notRivalGameName = itemView.findViewById(R.id.not_rival_game_name);

            firstTeamIcon = itemView.findViewById(R.id.first_team_icon);
            firstTeamIconDouble = itemView.findViewById(R.id.first_team_icon_double);
            secondTeamIcon = itemView.findViewById(R.id.second_team_icon);
            secondTeamIconDouble = itemView.findViewById(R.id.second_team_icon_double);
            firstTeamName = itemView.findViewById(R.id.first_team_name);
            firstTeamNameDouble = itemView.findViewById(R.id.first_team_name_double);
            secondTeamName = itemView.findViewById(R.id.second_team_name);
            secondTeamNameDouble = itemView.findViewById(R.id.second_team_name_double);
            firstTeamPointsScore2 = itemView.findViewById(R.id.first_team_points_score2);
            firstTeamPointsScore1 = itemView.findViewById(R.id.first_team_points_score1);
            secondTeamPointsScore2 = itemView.findViewById(R.id.second_team_points_score2);
            secondTeamPointsScore1 = itemView.findViewById(R.id.second_team_points_score1);
            tvStatus = itemView.findViewById(R.id.tv_status);
            llStatusContainer = itemView.findViewById(R.id.ll_status_container);
            llScrollStatusControl = itemView.findViewById(R.id.ll_scroll_status_control);
            timelineLeftHalf = itemView.findViewById(R.id.timeline_left_half);
            timelineRightHalf = itemView.findViewById(R.id.timeline_right_half);
        }
    }

}
