/*
 * Shows a short-lived banner for one live message. bindData copies the sender's actions, nickname
 * and VIP styling from the message, makes the view visible at zero alpha and posts an entrance
 * animation. When that animation starts, the view becomes opaque. When it ends, hideRunnable is
 * scheduled and later fades the view out. setStyleRes must run before bindData for the nickname
 * colour to apply, because setTipsStyle does nothing while styleRes is null. Taps on the VIP icon
 * or nickname report a click event and dispatch the stored action, and an optional
 * ShowHideListener hears each animation phase.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsg;

import java.util.HashMap;
import java.util.Map;

import app.video.model.card.IconDetailInfo;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.gesture.TextViewHelper;

public class LiveVisitTipsView extends LinearLayout {

    /**
     * Values for the location report param, telling which child was tapped.
     */
    public static final String VIP_LOCATION = "vip";
    public static final String NICKNAME_LOCATION = "nickname";
    public static final String TAG = "LiveVisitTipsView";

    @LayoutRes public static final int LAYOUT_RES = R.layout.view_live_visit_tips;
    public static final int DEFAULT_MARGIN = 30;
    public static final int ENTER_ANIM_DURATION = 200;
    public static final int ALPHA_ANIM_DURATION = 200;
    /**
     * Time between the end of the entrance animation and the start of the fade-out, so one full
     * cycle lasts the enter duration, plus this delay, plus the fade duration.
     */
    public static final int HIDE_DELAY_MS = 800;

    /**
     * Last message accepted by bindData. isVip reads it at click time, so a report carries the VIP
     * state of the message currently shown.
     */
    public LiveMsg liveMsg;
    /**
     * Source of the background and text colours. It stays null until setStyleRes gets a non-null
     * value.
     */
    public IconDetailInfo styleRes;
    public String reportOwnerId;
    public String reportPid;

    public Action vipAction;
    public Action userAction;
    public Context context;

    public ImageView vipIcon;
    public TextView msgText;
    public TextView comeText;

    public ShowHideListener animatorListener;

    public LiveVisitTipsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveVisitTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveVisitTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        initViews();
        bindClickListeners();
    }

    private void initViews(){
        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(LAYOUT_RES, this,true);
        vipIcon = findViewById(R.id.iv_vip);
        msgText = findViewById(R.id.tv_msg);
        comeText = findViewById(R.id.tv_come);
    }

    private void bindClickListeners(){
        vipIcon.setOnClickListener(vipClickListener);
        msgText.setOnClickListener(nicknameClickListener);
        comeText.setOnClickListener(null);
    }



    /**
     * Returns early when the message or its userinfo is null, leaving the previous content and
     * visibility untouched. Otherwise both actions are replaced, and a null action turns off
     * dispatch for that tap. rightInStyle chooses the entrance animation.
     */
    public void bindData(LiveMsg liveMsg, boolean rightInStyle){
        if (liveMsg == null || liveMsg.userinfo == null)
            return;
        this.liveMsg = liveMsg;
        setActions(liveMsg.userinfo.vipAction, liveMsg.userinfo.userAction);
        setMsgText(liveMsg.userinfo.nickname);
        setTipsStyle(liveMsg.userinfo.isVip);
        showWithStyle(rightInStyle);
    }


    /**
     * VIP messages show the icon and colour the nickname with styleRes's name string. Other
     * messages hide the icon and use its subtitle string instead.
     */
    private void setTipsStyle(boolean isVip) {
        if (styleRes == null) {
            return;
        }
        if (isVip) {
            UIHelper.setViewVisibility(vipIcon,VISIBLE);
            TextViewHelper.setTextColorFromString(msgText, styleRes.getName());
        } else {
            UIHelper.setViewVisibility(vipIcon,GONE);
            TextViewHelper.setTextColorFromString(msgText, styleRes.getSubtitle());
        }
    }

    private void setMsgText(String nickname) {
        UIHelper.setViewVisibility(msgText,VISIBLE);
        TextViewHelper.setTextIfNotEmpty(msgText, nickname);
    }

    private void setActions(Action vipAction, Action userAction) {
        this.vipAction = vipAction;
        this.userAction = userAction;
    }

    private void showWithStyle(boolean rightInStyle){
        UIHelper.setViewVisibility(this,VISIBLE);
        // Starts transparent so the view is not seen at its final place before animating.
        // showAnimatorListener sets alpha back to 1 when the animation starts.
        setAlpha(0);
        // Defers the animation to a later turn of the message loop, after the visibility change
        // has been handled.
        post(new Runnable() {
            @Override
            public void run() {
                playEnterAnimationStyled(rightInStyle);
            }
        });

    }

    private void playEnterAnimationStyled(boolean rightInStyle){
        if (rightInStyle){
            PlayerAnimUtils.leftOnRightIn(this,showAnimatorListener,ENTER_ANIM_DURATION);
        }else{
            PlayerAnimUtils.translateDownIn(this, showAnimatorListener, ENTER_ANIM_DURATION);
        }
    }


    /**
     * Normally reached through hideRunnable. The listener's hide callbacks fire through
     * hideAnimatorListener.
     */
    public void hide(){
        PlayerAnimUtils.alphaOut(this,hideAnimatorListener,ALPHA_ANIM_DURATION);
    }

    /**
     * A null argument is ignored, so the previous style stays in place. The background and the
     * come text colour change at once, while the nickname colour only changes on the next
     * bindData.
     */
    public void setStyleRes(IconDetailInfo styleRes) {
        if (styleRes == null) {
            return;
        }
        this.styleRes = styleRes;
        setBackgroundResource(styleRes.getIconRes());
        TextViewHelper.setTextColorFromString(comeText,styleRes.getHint());
    }

    /**
     * Stored as given, null included. They become the pid and owner_id values of every click
     * report.
     */
    public void setReportParams(String reportOwnerId, String reportPid) {
        this.reportOwnerId = reportOwnerId;
        this.reportPid = reportPid;
    }

    /**
     * Reporting happens before dispatch, so the tap is recorded even when vipAction is null.
     */
    public View.OnClickListener vipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            reportUserAnnounce(v, isVip(), VIP_LOCATION);
            if (vipAction != null) {
                ActionUtils.dispatchAction(getContext(), vipAction);
            }
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    public View.OnClickListener nicknameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            reportUserAnnounce(v, isVip(), NICKNAME_LOCATION);
            if (userAction != null) {
                ActionUtils.dispatchAction(getContext(), userAction);
            }
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    /**
     * Returns false while no message or userinfo is bound.
     */
    private boolean isVip() {
        if (liveMsg != null && liveMsg.userinfo != null && liveMsg.userinfo.isVip) {
            return true;
        }
        return false;
    }

    // Hides the tips once the show animation has finished and the delay has passed.
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Show phase: alpha returns to 1 at the start, undoing the 0 set in showWithStyle. The end
     * schedules hideRunnable after HIDE_DELAY_MS.
     */
    public AnimatorListenerAdapter showAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            setAlpha(1);
            if (animatorListener != null) {
                animatorListener.onShowStart();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            HandlerUtils.postDelayed(hideRunnable, HIDE_DELAY_MS);
            if (animatorListener != null) {
                animatorListener.onShowEnd();
            }
        }
    };
    /**
     * Only forwards start and end to animatorListener. It changes no alpha or visibility itself.
     */
    public AnimatorListenerAdapter hideAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (animatorListener != null) {
                animatorListener.onHideStart();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (animatorListener != null) {
                animatorListener.onHideEnd();
            }
        }
    };

    /**
     * One map serves as both the element params and the event params. is_vip and is_fullscr are
     * sent as 1 or 0, so a VIP icon tap in fullscreen gives is_vip 1, is_fullscr 1 and location
     * vip.
     */
    private void reportUserAnnounce(View v, boolean isVip, String location) {

        Map<String, Object> reportParams = new HashMap<>();
        reportParams.put("pid", reportPid);
        reportParams.put("owner_id",reportOwnerId);
        reportParams.put("is_vip", isVip ? 1 : 0);
        reportParams.put("location", location);
        reportParams.put("is_fullscr", PlayerScreenStyleObserver.isFullScreen() ? 1 : 0);

        // Tags the tapped child with the user_announce element id before the event is reported, so
        // the event is tied to that element.
        ReportCenter.getReportProvider().setElementId(v, "user_announce");
        ReportCenter.getReportProvider().setElementParams(v, reportParams);
        ReportCenter.getReportProvider().reportEvent(ReportCenter.CLICK_EVENT, v, reportParams);
    }


    /**
     * Receives the four animation phases. Every call comes from the two animator listeners, and
     * nothing fires while no listener is set.
     */
    public interface ShowHideListener {
        void onHideStart();
        void onHideEnd();
        void onShowStart();
        void onShowEnd();
    }

    /**
     * Holds a single listener: a new one replaces the old, and null stops all callbacks.
     */
    public void setAnimatorListener(ShowHideListener animatorListener){
        this.animatorListener = animatorListener;
    }

}
