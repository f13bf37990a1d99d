/*
 * Shows a program booking tip bubble with a title and an arrow that points up or down, then hides
 * it after a remotely configured delay. After hiding, it asks for notification permission unless
 * push guidance is suppressed. Every constructor inflates the same layout and looks up the title
 * and both arrows, so show can rely on those fields.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.activity.util.ActivityMonitor;
import app.config.flags.RemoteConfig;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.videodetail.holder.TitleFlagHolder;

/**
 * 节目预约弹出提示，展示一段时间后自动隐藏
 */
public class ProgramBookPopView extends LinearLayout {

    public TextView titleText;
    public ImageView anchorUp;
    public ImageView anchorDown;

    public ProgramBookPopView(Context context) {
        super(context);
        initView(context);
    }

    public ProgramBookPopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProgramBookPopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view and
     * findViewById on this view finds them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_program_book_pop, this, true);
        titleText = findViewById(R.id.title_tv);
        anchorUp = findViewById(R.id.anchor_view_up);
        anchorDown = findViewById(R.id.anchor_view_down);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Starts the enter animation and posts one delayed hide on each call, so two calls post two
     * separate callbacks.
     */
    public void show(TitleFlagHolder titleFlag) {
        setVisibility(View.VISIBLE);
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.completed_title_pop_show_anim));
        titleText.setText(titleFlag.title);

        // Exactly one arrow is visible: the up arrow when the flag is selected, otherwise the down
        // arrow.
        if (titleFlag.selected) {
            UIHelper.setViewVisibility(anchorUp, View.VISIBLE);
            UIHelper.setViewVisibility(anchorDown, View.GONE);
        } else {
            UIHelper.setViewVisibility(anchorUp, View.GONE);
            UIHelper.setViewVisibility(anchorDown, View.VISIBLE);
        }
        // The value is in seconds, with 3 as the fallback. Zero or negative gives 3000 ms, and 5
        // gives 5000 ms.
        int secondsInt = RemoteConfig.getInt4("vid_tv_guide", "info_bubble_time", 3);
        int delayTimes = secondsInt <= 0 ? 3000 : secondsInt * 1000;
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
                if (NotificationPermissionHelper2.isPushGuideSuppressed()) {
                    return;
                }
                // The permission dialog takes an Activity. When this view's context is not one,
                // the last activity from ActivityMonitor is passed instead.
                if (getContext() instanceof Activity) {
                    NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) getContext(),null);
                } else {
                    NotificationPermissionHelper2.showNotificationPermissionDialog(ActivityMonitor.getLastActivity(),null);
                }
            }
        }, delayTimes);
    }

}
