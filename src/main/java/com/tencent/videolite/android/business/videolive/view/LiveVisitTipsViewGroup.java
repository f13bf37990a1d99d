/*
 * Shows rotating visit tips for a live room using two inflated LiveVisitTipsView children that
 * take turns as the front and back tip. setData must run first: it stores the message server,
 * builds a LiveMessagePump wired to sendCallback, applies style and report params, and marks the
 * group ready. Each pumped LiveMsg flows through onMessageReceived into showVisitTips, which swaps
 * the two views, raises the new front one, applies visibility and binds the message.
 * sendVisitMessages queues one message describing the current account and starts the pump. An
 * optional VisibilityListener hears every visibility change.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.videolive.utils.LiveVisitTipsUIUtils;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsg;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsgUserInfo;
import com.tencent.videolite.android.livemsgtips.NewLiveMessageServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.config.flags.KvConfig;
import app.video.model.card.IconDetailInfo;
import app.livemsg.LiveMessagePump;
import app.route.SchemeRouter;

public class LiveVisitTipsViewGroup extends FrameLayout {
    private static final String TAG = "LiveVisitTipsViewGroup";

    @LayoutRes
    private static final int layoutRes = R.layout.viewgroup_live_visit_tips;

    /**
     * The two children found in the inflated layout; front and back only ever point at these two.
     */
    private LiveVisitTipsView shukeTipsView;
    private LiveVisitTipsView beitaTipsView;

    /**
     * Front receives the newest message and the higher elevation; back holds the previous tip.
     */
    private LiveVisitTipsView frontTipsView;
    private LiveVisitTipsView backTipsView;

    private String itemId;

    /**
     * 30 * 10000 = 300000 ms, the gap checkShowInterval requires before it reports true again.
     */
    private static final long SHOW_INTERVAL_MS = 30 * 10000;
    private static final int MESSAGE_INTERVAL_MS = 1000;

    private NewLiveMessageServer messageServer;
    private LiveMessagePump messageSender;

    private static final int MAX_VISIBLE_TIPS = 6;

    private static final int INITIAL_COUNT = 0;

    /**
     * Time of the last check that passed; 0 makes the next check pass because now minus 0 exceeds
     * the interval.
     */
    private long lastShowTime;

    private VisibilityListener listener;

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    /**
     * When false, each incoming message makes the group INVISIBLE instead of VISIBLE.
     */
    private boolean canUserSee = true;

    /**
     * Set only at the end of a successful setData; restartMessaging does nothing until then.
     */
    private boolean dataReady = false;

    public boolean getCanUserSee() {
        return canUserSee;
    }

    public void setCanUserSee(boolean canUserSee) {
        this.canUserSee = canUserSee;
    }

    public LiveVisitTipsViewGroup(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LiveVisitTipsViewGroup(
            @NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveVisitTipsViewGroup(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflation attaches the layout to this group before bindViews, since findViewById needs the
     * children present.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(layoutRes, this, true);
        bindViews();
        initTipOrder();
    }

    private void bindViews() {
        shukeTipsView = findViewById(R.id.lvt_shuke);
        beitaTipsView = findViewById(R.id.lvt_beita);
    }

    /**
     * Starts with shuke in front, so the first message's swap shows it on beita.
     */
    private void initTipOrder() {
        frontTipsView = shukeTipsView;
        backTipsView = beitaTipsView;

        scheduleOffscreenMove();
    }

    /**
     * Skipped when hosted by PortraitLiveActivity; otherwise margins are applied from a posted
     * task rather than immediately.
     */
    private void scheduleOffscreenMove() {
        Context ctx = getContext();
        if (ctx instanceof PortraitLiveActivity) {
            return;
        }

        HandlerUtils.post(moveOffscreenTask);
    }

    /**
     * Both children get -100 on left, right and bottom, and a top margin of 30 dp converted to
     * pixels.
     */
    private Runnable moveOffscreenTask =
            () -> {
                UIHelper.setMargins(shukeTipsView, -100, AppUtils.dip2px(30.0F), -100, -100);
                UIHelper.setMargins(beitaTipsView, -100, AppUtils.dip2px(30.0F), -100, -100);
            };

    /**
     * A null server returns early, leaving dataReady false. The pump is built with a 1000 ms
     * interval and forwards each message to sendCallback.
     */
    public void setData(LiveDetailResponse detailData, NewLiveMessageServer messageServer) {
        if (null == messageServer) {
            return;
        }
        this.messageServer = messageServer;
        this.itemId = messageServer.getPid();
        messageSender =
                new LiveMessagePump(messageServer.getDataCenter(), 1000L, sendCallback);

        applyStyle();
        applyReportParams(detailData, itemId);
        dataReady = true;
    }

    private void applyStyle() {
        IconDetailInfo ss = LiveVisitTipsUIUtils.getStyleRes(getContext(), itemId);
        shukeTipsView.setStyleRes(ss);
        beitaTipsView.setStyleRes(ss);
    }

    /**
     * vid stays empty unless actorItem and its followInfo are both present.
     */
    private void applyReportParams(LiveDetailResponse detailData, String pid) {
        String vid = "";
        if (null != detailData
                && null != detailData.actorItem
                && null != detailData.actorItem.followInfo) {
            vid = detailData.actorItem.followInfo.dataKey;
        }

        frontTipsView.setReportParams(vid, pid);
        backTipsView.setReportParams(vid, pid);
    }

    /**
     * Needs the server stored by setData. Resetting lastShowTime to 0 makes the next shown tip
     * pass the interval check.
     */
    public void registerMessageCallback() {
        messageServer.setSuccessListener(messageCallback);
        messageServer.onPause();
        lastShowTime = 0;
    }

    /** 成功接收到消息后，显示 */
    private NewLiveMessageServer.SuccessListener messageCallback =
            () -> {
                if (null == messageSender) {
                    return;
                }
                messageSender.start();
            };

    /**
     * Each message the pump emits goes on to showVisitTips.
     */
    private LiveMessagePump.MessageListener sendCallback =
            new LiveMessagePump.MessageListener() {
                @Override
                public void onMessage(LiveMsg message) {
                    onMessageReceived(message);
                }
            };

    private void onMessageReceived(LiveMsg liveMsg) {
        showVisitTips(liveMsg);
    }

    public void pause() {
        stopMessaging();
    }

    /**
     * Stopping first clears the old listener and pump, then the listener is reattached and a fresh
     * visit message is queued.
     */
    public void restartMessaging() {
        if (dataReady && null != messageServer && null != messageSender) {
            stopMessaging();
            registerMessageCallback();
            sendVisitMessages();
        }
    }

    public void stopMessaging() {
        if (null != messageServer) {
            messageServer.setSuccessListener(null);
            messageServer.onResume();
        }
        if (null != messageSender) {
            messageSender.stop();
        }
    }

    /**
     * Not logged in, or no server or pump, hides the group and notifies the listener instead of
     * sending.
     */
    public void sendVisitMessages() {
        if (!LoginServer.getInstance().isLoggedIn()
                || null == messageServer
                || null == messageSender
        ) {
            setViewVisible(false);
            return;
        }

        List<LiveMsg> pendingMessages = buildVisitMessages();
        messageServer.addMessages(pendingMessages);
        messageSender.start();
    }

    /**
     * Like sendVisitMessages but starts the pump without queueing a new message.
     */
    public void startSending() {
        if (null == messageServer || null == messageSender) {
            setViewVisible(false);
            return;
        }
        messageSender.start();
    }

    /**
     * Has a side effect: a true result moves lastShowTime. From 0: a first call returns true;
     * 100000 ms later false; 300001 ms after the first call true again.
     */
    private boolean checkShowInterval() {
        long nowMillis = System.currentTimeMillis();
        if (nowMillis - lastShowTime > SHOW_INTERVAL_MS) {
            lastShowTime = nowMillis;
            return true;
        }
        return false;
    }

    /**
     * Nickname and VIP flag come from AccountManager; the list always holds exactly this one
     * message.
     */
    private List<LiveMsg> buildVisitMessages() {
        LiveMsg m = new LiveMsg();
        m.userinfo = new LiveMsgUserInfo();
        m.userinfo.nickname = AccountManager.getInstance().getNickName();
        m.userinfo.isVip = AccountManager.getInstance().isVip();
        m.userinfo.userAction = buildUserAction();
        m.userinfo.vipAction = buildVipAction();

        List<LiveMsg> arrayList = new ArrayList<>();
        arrayList.add(m);
        return arrayList;
    }

    private Action buildUserAction() {
        Action action = new Action();
        action.url = "zalnetia://pelvania.com/UserHomePageActivity?dataKey=" + AccountManager.getInstance().getUserId();
        return action;
    }

    /**
     * item_id is the itemId stored by setData, so it is null if setData has not run.
     */
    private Action buildVipAction() {
        Action action = new Action();

        Map<String, String> map = new HashMap<>();
        map.put("item_id", itemId);
        action.url = SchemeRouter.appendParams(KvConfig.vipActionUrl.getValue(), map);
        return action;
    }

    /**
     * The swap comes first so the new message lands on the view that was behind, then that view is
     * raised above the old tip before binding.
     */
    private void showVisitTips(LiveMsg liveMsg) {
        if (null == frontTipsView || null == backTipsView) {
            return;
        }

        // reorder
        swapTipsViews();
        // set front view
        elevateFrontView();
        // apply visibility
        updateVisibility();
        // bind data
        showFrontTip(liveMsg);
    }

    /**
     * Toggles the pair; for example, shuke in front becomes beita in front with shuke behind.
     */
    private void swapTipsViews() {
        if (frontTipsView == shukeTipsView) {
            frontTipsView = beitaTipsView;
            backTipsView = shukeTipsView;
        } else {
            frontTipsView = shukeTipsView;
            backTipsView = beitaTipsView;
        }
    }

    /**
     * Elevation 6 against 0 draws the front tip above the back one; an IllegalArgumentException is
     * only printed, and binding still follows.
     */
    private void elevateFrontView() {
        try {
            frontTipsView.setElevation(6.0F);
            backTipsView.setElevation(0.0F);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void updateVisibility() {
        setViewVisible(canUserSee);
    }

    /**
     * INVISIBLE keeps the group's layout space; the listener is told on every call, even if
     * visibility did not change.
     */
    private void setViewVisible(boolean shouldVisible) {
        UIHelper.setViewVisibility(this, shouldVisible ? VISIBLE : INVISIBLE);
        if (null != listener) {
            listener.onVisibilityChanged(shouldVisible);
        }
    }

    /**
     * The interval check runs once per message and its result is passed to bindData alongside the
     * message.
     */
    private void showFrontTip(LiveMsg liveMsg) {
        frontTipsView.bindData(liveMsg, checkShowInterval());
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }
}
