/*
 * A frame holding a row with a task name, an optional time and an exchange button, inflated from
 * view_reissue_point when built; the setters change the texts, the time's visibility, and the
 * button's listener and look.
 */
package com.tencent.videolite.android.business.badge.part.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class PointExchangeView extends FrameLayout {

    private TextView tvTaskName;
    private TextView tvTaskTime;
    private TextView tvExchange;

    public PointExchangeView(Context context) {
        this(context, null);
    }

    public PointExchangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointExchangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_reissue_point, this);
        tvTaskName = findViewById(R.id.tv_task_name);
        tvTaskTime = findViewById(R.id.tv_task_time);
        tvExchange = findViewById(R.id.tv_exchange);
    }

    public void setTaskName(String name) {
        tvTaskName.setText(name);
    }

    public void setTaskTime(String time) {
        tvTaskTime.setText(time);
        // An empty or null time hides the line so it takes no space.
        tvTaskTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
    }

    public void setExchangeClickListener(View.OnClickListener listener) {
        tvExchange.setOnClickListener(listener);
    }

    public void setCanExchangeStyle(boolean canExchange) {
        // The button stays clickable when exchange is not possible; only its alpha drops to 0.3,
        // so a tap still reaches the listener.
        tvExchange.setAlpha(canExchange ? 1.0f : 0.3f);
    }
}
