/*
 * A toolbar message entry that switches between a notification icon with a count badge and a
 * temporary capsule showing a sender avatar and a message text. refresh() reads the poll data and
 * config from KvConfig. It then uses RedDotManager's sub-count to move the state field, through
 * handleState, into showCapsule or hideCapsule. Showing the capsule chains timed steps: a
 * one-second delay, the avatar fade-in, a width animation that expands the text, and then a
 * delayed hideRunnable that shrinks it and hides the capsule when the shrink ends. Clicks on the
 * icon or the capsule report events and open the notification center, logging in first when
 * needed.
 */
package com.tencent.videolite.android.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ObjectAnimatorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.MsgPollResponse;
import com.tencent.videolite.android.datamodel.model.NotificationData;

import app.ai.digest.markdown.RedDotManager;
import app.common.GsonUtil;
import app.config.flags.KvConfig;
import app.image.request.ImageRequestBuilder2;
import app.route2.ActionUtils;
import app.ui.util.DebounceClickListener;
import login.callback.LoginResultCallback;
import n.z.h0.a.v2.report.ReportCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the click listener for both the notify icon and the bubble; onClick tells them apart
 * by view id.
 */
public class MessageView extends LinearLayout implements View.OnClickListener {
    public static final int STATE_INITIAL = 0;
    /**
     * STATE_DOT_SHOWN and STATE_CAPSULE_SHOWN both equal 1, so either value selects showCapsule in
     * handleState and matches the shown state.
     */
    public static final int STATE_DOT_SHOWN = 1;
    public static final int STATE_CAPSULE_SHOWN = 1;
    public static final int STATE_CAPSULE_HIDDEN = 2;
    /**
     * Passed to Paint.setTextSize, which takes pixels; it is used only to measure the capsule
     * width, not to style messageNumText.
     */
    public static final int TEXT_SIZE = 12;
    public LiteImageView avatarView;
    public LiteImageView notifyIcon;
    public TextView messageNumText;
    public TextView redDot;
    /**
     * Stays null until refresh parses poll data, or when parsing yields null; getTextWidth and the
     * hide delay in fadeInAvatar then use fallbacks.
     */
    public MsgPollResponse pollResponse;
    /**
     * Reused across measurements; getTextWidth sets its size and typeface again on each call.
     */
    public Paint textPaint = new Paint();
    /**
     * Holds the latest width animation so cancelAnimation and onDetachedFromWindow can stop it.
     */
    public ValueAnimator widthAnimator;
    /**
     * Starts at 0 (STATE_INITIAL) as an int field default and is changed only by showCapsule and
     * hideCapsule.
     */
    public int state;
    /**
     * A single instance is kept so hideCapsule can remove the delayed post made in fadeInAvatar.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            animateBubble(false);
        }
    };

    /**
     * Called on each animator frame with the current width in pixels; width 0 collapses the text
     * but leaves it VISIBLE.
     */
    private void showMessageNum(int width) {
        UIHelper.setLayoutSize(messageNumText, width, LayoutParams.WRAP_CONTENT);
        if (messageNumText.getVisibility() != VISIBLE) {
            messageNumText.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the badge with RedDotManager's total count, or removes the badge from layout when the
     * count is zero or less.
     */
    private void updateRedDot() {
        if (RedDotManager.getInstance().getTotalCount() > 0) {
            redDot.setVisibility(VISIBLE);
            RedDotManager.getInstance().showCountBadge(redDot, RedDotManager.getInstance().getTotalCount(), 0, 6);
        } else {
            redDot.setVisibility(GONE);
        }
    }

    /**
     * Shared by bindRedDotReport and the icon click so the tagged params and the click event carry
     * the same count.
     */
    @NonNull
    private HashMap<String, Object> getRedReportParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "number");
        params.put("num", RedDotManager.getInstance().getTotalCount());
        params.put("e_id", "message_enter");
        return params;
    }

    /**
     * The width is the measured text plus 12, passed through AppUIUtils.dip2px; for example, a
     * measured width of 40 passes 52. With no poll data the text is empty, so 12 is passed.
     */
    private int getTextWidth() {
        String msg = pollResponse != null ? pollResponse.msgText : "";
        textPaint.setTextSize(TEXT_SIZE);
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        textPaint.setTypeface(typeface);
        float textWidth = AppUIUtils.dip2px(textPaint.measureText(msg) + 12);
        return (int) textWidth;
    }

    /**
     * Returns an unstarted 200 ms int animator; the update listener casts each animated value to
     * Integer.
     */
    @NonNull
    private ValueAnimator createWidthAnimator(int fromVal, int toVal, ValueAnimator.AnimatorUpdateListener updateListener, AnimatorListenerAdapter listenerAdapter) {
        ValueAnimator valueAn = ObjectAnimatorUtils.ofInt(fromVal, toVal);
        valueAn.addUpdateListener(updateListener);
        valueAn.addListener(listenerAdapter);
        valueAn.setDuration(200);
        return valueAn;
    }

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MessageView(final Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_message_view, this);
        avatarView = rootView.findViewById(com.elvomex.icc.R.id.icon);
        messageNumText = rootView.findViewById(R.id.message_num);
        notifyIcon = rootView.findViewById(R.id.message_iv);
        LinearLayout bubbleLl = rootView.findViewById(R.id.bubble_ll);
        redDot = rootView.findViewById(com.example.evvivo.R.id.red_dot);


        // Both clickable views route to onClick through a debounce wrapper.
        notifyIcon.setOnClickListener(new DebounceClickListener(this));
        bubbleLl.setOnClickListener(new DebounceClickListener(this));

        // When parsing the notification config yields null, a built-in entry with a default icon
        // and route is used.
        NotificationData notificationData = GsonUtil.getGson().fromJson((String) KvConfig.notificationCenter.getValue(), NotificationData.class);
        if (notificationData == null) {
            // fall back to the default notification center entry
            notificationData = new NotificationData();
            NotificationData.NotificationBean notificationBean = new NotificationData.NotificationBean("https://img.example/pics/20210427_5y46n5x9v342x.png", "zalnetia://pelvania.com/NotificationCenterActivity");
            notificationData.setData(notificationBean);
        }
        NotificationData.NotificationBean message = notificationData.getData();
        // The tab message drawable covers both the loading state and a failed load.
        ImageRequestBuilder2.create()
                .loadStringWithScale(notifyIcon, message.getIcon(), ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.icon_home_tab_message, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.icon_home_tab_message, ImageView.ScaleType.FIT_XY)
                .execute();

        // Tags the icon for the report provider with an empty parameter map.
        reportElement("message_enter", notifyIcon, new HashMap<>());

        bindRedDotReport();
    }

    /**
     * Attaches an element id and params to a view for the report provider; nothing is sent here.
     */
    private void reportElement(String eId, View v, HashMap<String, Object> params) {
        ReportCenter.getReportProvider().setElementId(v, eId);
        ReportCenter.getReportProvider().setElementParams(v, params);
    }

    /**
     * Builds the udf_kv payload with the element id and the current page as "page_circle",
     * including its depth and previous page id, then merges in the common params and reports it
     * with the given event type ("imp" or "clck").
     */
    private void reportMtaEvent(String eid, String type) {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", eid);
        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", refPgMap);
        curPgMap.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPgMap.put("pgid", "page_circle");
        udfKv.put("cur_pg", curPgMap);
        // Only capsule events carry the sub-count.
        if (eid.equals("message_capsule")) {
            udfKv.put("num", RedDotManager.getInstance().getSubCount());
        }
        paramsMap.put("udf_kv", udfKv);
        paramsMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(type, paramsMap, "");
    }

    /**
     * Tags the red dot only while the total count is positive.
     */
    private void bindRedDotReport() {
        if (RedDotManager.getInstance().getTotalCount() > 0) {
            ReportCenter.getReportProvider().setElementId(redDot, "dot");
            HashMap<String, Object> params = getRedReportParams();
            ReportCenter.getReportProvider().setElementParams(redDot, params);
        }
    }

    /**
     * Any value other than 1 or 2 is ignored.
     */
    private void handleState(int state) {
        switch (state) {
            case STATE_CAPSULE_SHOWN:
                showCapsule();
                break;
            case STATE_CAPSULE_HIDDEN:
                hideCapsule();
                break;
            default:
                break;
        }
    }

    private void hideCapsule() {
        // Acts only when the capsule is currently shown. State is set to HIDDEN before
        // cancelAnimation, because canceling a running shrink fires its onAnimationEnd, which
        // calls back into hideCapsule; that re-entry then takes the else branch.
        if (this.state != STATE_INITIAL && this.state != STATE_CAPSULE_HIDDEN) {
            this.state = STATE_CAPSULE_HIDDEN;
            fadeOutAvatar();
            fadeInNotifyIcon();
            cancelAnimation();
            updateRedDot();
            // Drops a pending auto-hide so a later shrink doesn't run over the restored icon.
            HandlerUtils.removeCallbacks(hideRunnable);
            showMessageNum(0);
        } else {
            updateRedDot();
        }
    }

    /**
     * Runs one second after showCapsule: it hides the badge, fades in the avatar, which starts the
     * text expansion, and fades out the icon.
     */
    private void hideBubble() {
        redDot.setVisibility(GONE);
        fadeInAvatar();
        fadeOutNotifyIcon();
    }

    private void fadeOutNotifyIcon() {
        ViewCompat.animate(notifyIcon).alpha(0.0F)
                .setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Alpha is restored while the icon stays INVISIBLE, so the later fadeInNotifyIcon
                // starts from a known value and layout space is kept.
                notifyIcon.setAlpha(1F);
                notifyIcon.setVisibility(INVISIBLE);
            }
        }).start();
    }

    private void fadeInNotifyIcon() {
        // Starting at alpha 0 before making the view visible prevents a one-frame flash at full
        // opacity.
        notifyIcon.setAlpha(0.0F);
        notifyIcon.setVisibility(VISIBLE);
        ViewCompat.animate(notifyIcon).alpha(1.0F).
                setDuration(200).
                withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        notifyIcon.setAlpha(1F);
                    }
                }).start();
    }

    private void cancelAnimation() {
        if (widthAnimator != null && widthAnimator.isRunning()) {
            widthAnimator.cancel();
        }
    }

    /**
     * GONE removes the avatar from layout, and alpha stays 0 until fadeInAvatar resets it.
     */
    private void fadeOutAvatar() {
        ViewCompat.animate(avatarView).alpha(0.0F).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                avatarView.setAlpha(0.0F);
                avatarView.setVisibility(GONE);

            }
        }).start();
    }

    /**
     * When the fade-in ends, the text expands, and the auto-hide is scheduled after the expansion
     * starts.
     */
    private void fadeInAvatar() {
        avatarView.setAlpha(0.0F);
        avatarView.setVisibility(VISIBLE);
        ViewCompat.animate(avatarView).alpha(1.0F).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                avatarView.setAlpha(1.0F);
                animateBubble(true);
                // The poll duration is treated as seconds; for example, 5 gives 5000 ms, and with
                // no poll data the delay is 3000 ms.
                long duration = pollResponse != null ? pollResponse.duration * 1000 : 3000L;
                HandlerUtils.postDelayed(hideRunnable, duration);
            }
        }).start();
    }

    /**
     * From HIDDEN, the capsule is shown again only if RedDotManager reports overflow; otherwise
     * just the badge is updated.
     */
    private void showCapsule() {
        //如果是显示态则不更新,
        if (this.state == STATE_CAPSULE_SHOWN) return;
        if (this.state == STATE_INITIAL || RedDotManager.getInstance().isOverflow()) {
            //mta 胶囊曝光
            reportMtaEvent("message_capsule", "imp");
            updateRedDot();
            // A one-second delay before swapping the icon for the avatar; state becomes SHOWN
            // immediately, so repeated calls return early.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideBubble();
                }
            }, 1000);
            this.state = STATE_CAPSULE_SHOWN;
        } else {
            updateRedDot();
        }
    }

    /**
     * Expands from 0 to the text width, or shrinks from the text width to 0; only a finished
     * shrink, or a canceled one, hides the capsule.
     */
    private void animateBubble(final boolean fadeIn) {
        widthAnimator = createWidthAnimator(fadeIn ? 0 : getTextWidth(), fadeIn ? getTextWidth() : 0,
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer value = (Integer) animation.getAnimatedValue();
                        showMessageNum(value);
                    }
                }, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!fadeIn) {
                            handleState(STATE_CAPSULE_HIDDEN);
                        }
                    }
                });
        widthAnimator.start();
    }

    /**
     * Reloads the poll data each call; the avatar and text update only when parsing succeeds, but
     * the state transition below runs either way.
     */
    public void refresh() {
        pollResponse = GsonUtil.getGson().fromJson((String) KvConfig.msgPollData.getValue(), MsgPollResponse.class);

        if (pollResponse != null) {
            ImageRequestBuilder2.create()
                    .loadString(avatarView, pollResponse.avatar)
                    .setPlaceholder(com.example.evvivo.R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .setError(com.example.evvivo.R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .setCircleCrop()
                    .execute();
            messageNumText.setText(pollResponse.msgText);
        }

        // A positive sub-count asks for the capsule, and anything else asks to hide it; both calls
        // update the badge.
        if (RedDotManager.getInstance().getSubCount() > 0) {
            handleState(STATE_CAPSULE_SHOWN);
        } else {
            handleState(STATE_CAPSULE_HIDDEN);
        }
        // Retags the red dot after the count may have changed.
        if (RedDotManager.getInstance().getTotalCount() > 0) {
            bindRedDotReport();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.message_iv) {
            loginAndOpenCenter();
            // Retags the red dot before reporting the click so the event uses current params.
            bindRedDotReport();
            HashMap<String, Object> reportParams = getRedReportParams();
            ReportCenter.getReportProvider().reportEvent("clck", redDot, reportParams);
        } else if (v.getId() == R.id.bubble_ll) {
            //mta 胶囊点击
            reportMtaEvent("message_capsule", "clck");
            loginAndOpenCenter();
            handleState(STATE_CAPSULE_HIDDEN);
        }
        // Every click, including one matching neither id, is passed to the event collector.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * When not logged in, the center opens only from the login dialog's success callback;
     * onSuccess is the only callback overridden here.
     */
    private void loginAndOpenCenter() {
        if (LoginServer.getInstance().isLoggedIn()) {
            openNotificationCenter();
        } else {
            LoginResultCallback resultCallback = new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    openNotificationCenter();
                }
            };
            LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, resultCallback);
        }
    }


    /**
     * Opens the notification center through the route dispatcher with a fixed action URL.
     */
    private void openNotificationCenter() {
        Action action = new Action();
        action.url = "zalnetia://pelvania.com/NotificationCenterActivity";
        ActionUtils.dispatchAction(getContext(), action);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Canceling fires onAnimationEnd, so a shrink in progress still moves the state to HIDDEN.
        if (widthAnimator != null) {
            widthAnimator.cancel();
        }
    }
}
