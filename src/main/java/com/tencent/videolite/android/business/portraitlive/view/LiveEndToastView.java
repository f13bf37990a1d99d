/*
 * Full-screen countdown overlay that swallows touches and shows "自动跳过 N", then reports a channel
 * id when the count runs out. showToast makes the view visible, writes the first text and
 * registers an EndCountDownTask with TickManager. On each tick the task hands its current count to
 * onToast and then decrements it. onToast refreshes the text while the count is positive; at zero
 * it hides the view and calls the CountdownEndCallback unless release() has been called. The task
 * reaches the view only through its weak targetRef and unregisters itself once the view is gone or
 * the count drops below zero.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.gesture.TextViewHelper;
import app.ui.util.TickManager;

public class LiveEndToastView extends ConstraintLayout {
    @LayoutRes
    public static final int LAYOUT_RES;
    public static final int TOAST_VIEW_ROUND;

    static {
        // When a redirector is returned, both constants are fixed at 0 and no layout resource is
        // resolved.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4759, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13);
            LAYOUT_RES = 0;
            TOAST_VIEW_ROUND = 0;
        } else {
            LAYOUT_RES = R.layout.layout_portrait_live_end_toast;
            // The 6dp corner radius is converted to pixels once, when the class is loaded.
            TOAST_VIEW_ROUND = AppUIUtils.dip2px(6f);
        }
    }

    /**
     * The trailing space separates the label from the number appended in showToast and onToast.
     */
    public static final String AUTO_NEXT_TEXT = "自动跳过 ";
    public Context context;
    public Layer layerBg;
    public TextView tvCountdownHint, tvCountdownNum;

    /**
     * Becomes true only when a tick delivers a positive count, not when showToast is called. It
     * goes back to false when the count reaches zero.
     */
    public boolean isToasting = false;
    /**
     * Suppresses only the end callback. The countdown keeps ticking and the view still hides at
     * zero.
     */
    public boolean hasReleased;
    public CountdownEndCallback onCountdownEndCallback;

    public LiveEndToastView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4759, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // All three constructors run the same init, so the view behaves the same whether built in
        // code or inflated from XML.
        init(context);
    }

    public LiveEndToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4759, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public LiveEndToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4759, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }

    /**
     * The order matters: context must be stored before bindView inflates with it, and viewSettings
     * needs the layerBg that bindView finds.
     */
    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4759, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }

        this.context = context;
        bindView();
        viewSettings();
    }

    private void bindView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4759, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }

        // attachToRoot is true, so the layout's views become children of this ConstraintLayout
        // itself, and the findViewById calls below look them up there.
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true);
        layerBg = findViewById(R.id.layer_bg);
        tvCountdownHint = findViewById(R.id.tv_countdown_hint);
        tvCountdownNum = findViewById(R.id.tv_countdown_num);
    }

    private void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4759, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }

        // Clips the background layer to a rounded rectangle with the pixel radius computed in the
        // static block.
        UIHelper.setRoundRectOutline(layerBg, TOAST_VIEW_ROUND);
        // 消费所有触摸事件，不向下传递
        setOnTouchListener(onTouchListener);
    }

    public void setOnCountdownEndCallback(CountdownEndCallback onCountdownEndCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4759, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, onCountdownEndCallback);
            return;
        }

        this.onCountdownEndCallback = onCountdownEndCallback;
    }

    /**
     * As a field initializer, this runs after the super constructor and before the constructor
     * body, so init and viewSettings see it already assigned.
     */
    public OnTouchListener onTouchListener = new OnTouchListener() {
        {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4756, (short) 1);
            if (redirector1 != null) {
                redirector1.redirect((short) 1, this, LiveEndToastView.this);
            }
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4756, (short) 2);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 2, this, v, event);
            }
            // Returning true marks every touch on this view as handled, so it never reaches views
            // underneath.
            return true;
        }

    };

    /**
     * Each call registers a new task; earlier tasks are not unregistered here. tvCountdownHint is
     * never changed by this class.
     */
    public void showToast(int time, int channelId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4759, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, Integer.valueOf(time), Integer.valueOf(channelId)});
            return;
        }

        EndCountDownTask endCountDownTask = createEndCountDown(time, channelId);
        UIHelper.setViewVisibility(this, VISIBLE);
        // The initial text uses the full count. The first tick repeats this number, because
        // onToast receives the value from before the decrement.
        TextViewHelper.setTextIfNotEmpty(tvCountdownNum, AUTO_NEXT_TEXT + time);
        TickManager.register(endCountDownTask);
    }

    private EndCountDownTask createEndCountDown(int time, int channelId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4759, (short) 10);
        if (redirector != null) {
            return (EndCountDownTask) redirector.redirect((short) 10, new Object[]{this, Integer.valueOf(time), Integer.valueOf(channelId)});
        }
        // The view is passed as the task's target, which the task reads back through targetRef.
        return new EndCountDownTask(this, time, channelId);
    }

    private void onToast(int time, int channelId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4759, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, Integer.valueOf(time), Integer.valueOf(channelId)});
            return;
        }

        // A count of zero or below ends the countdown: the view is hidden, the callback fires at
        // most once per task, and isToasting resets.
        if (time <= 0) {
            UIHelper.setViewVisibility(this, GONE);
            if (onCountdownEndCallback != null && !hasReleased) {
                onCountdownEndCallback.onCountdownEnd(channelId);
            }
            isToasting = false;
            return;
        }
        isToasting = true;
        TextViewHelper.setTextIfNotEmpty(tvCountdownNum, AUTO_NEXT_TEXT + time);
    }

    /**
     * Only raises the flag; it neither stops the task nor hides the view.
     */
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4759, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }

        hasReleased = true;
    }

    public interface CountdownEndCallback {
        void onCountdownEnd(int channelId);
    }

    /**
     * Each tick hands the view one value of the count, walking it down to zero; it holds the view
     * only through the weak reference managed by TickManager.WeakTarget.
     */
    public static class EndCountDownTask extends TickManager.WeakTarget {
        public int time;
        public int channelId;

        public EndCountDownTask(Object target, int time, int channelId) {
            super(target);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4757, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, new Object[]{this, target, Integer.valueOf(time), Integer.valueOf(channelId)});
                return;
            }

            this.time = time;
            this.channelId = channelId;
        }

        @Override
        public void onTick() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4757, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this);
                return;
            }

            Object t = targetRef.get();
            // Stops ticking once the view has been collected, or on the tick after zero was
            // delivered, when time has reached -1.
            if (t == null || time < 0) {
                TickManager.unregister(this);
                return;
            }
            if (!(t instanceof LiveEndToastView)) {
                // A target of any other type leaves the task registered, but it does nothing.
                return;
            }
            LiveEndToastView liveEndToastView = (LiveEndToastView) t;
            // Trace for time 3: the ticks deliver 3, 2, 1 and 0. The callback therefore fires on
            // the fourth tick, and the fifth tick sees -1 and unregisters the task.
            int temp = this.time;
            time--;
            liveEndToastView.onToast(temp, channelId);
        }
    }
}
