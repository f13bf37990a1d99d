/*
 * Leading panel shown before the start of a ReboundBothLayout, driving its title text, vibration
 * and exposure reports from the layout's rebound callbacks. Within the boundary the title reads
 * see_more. Once dragged past it, the title becomes release_to_enter, a short vibration plays and
 * impOnlyOne(false) is reported. If the rebound animation then starts in that state, doAction is
 * called. isSeeMore holds the state between callbacks, and hasReportedTop and hasReportedBottom
 * cap each report at once per drag until onReboundEnd clears them.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.R;

import app.player.util.VibrationHelper;

public class ReboundBothHeader extends LinearLayout implements ReboundBothLayout.ReboundStateListener {
    public static final String TAG = "ReboundBothHeader";
    public ImageView iconView;
    public TextView titleView;
    /**
     * True while see_more is shown. It guards both title swaps, so text changes, vibration and
     * reports happen once per crossing instead of on every scroll frame.
     */
    public boolean isSeeMore = true;
    /**
     * Set only for the span between onReboundStart and the doAction call; it is left true when no
     * callback is set.
     */
    public boolean isPendingAction = false;
    public boolean hasReportedTop;
    public boolean hasReportedBottom;
    public HeaderCallback callback;

    public interface HeaderCallback {
        void doAction();

        void impOnlyOne(boolean isTop);
    }

    public ReboundBothHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ReboundBothHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReboundBothHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onReboundReset() {
        // The layout calls this on each scroll step inside the boundary; hasReportedTop keeps the
        // impOnlyOne(true) report to one per drag.
        reportTopExposure();
        if (isSeeMore) {
            return;
        }
        titleView.setText(titleView.getContext().getString(R.string.see_more));
        isSeeMore = true;
    }

    @Override
    public void onReboundStart() {
        // A release-ready title at the start of the rebound means the pull passed the boundary, so
        // doAction runs as the header animates away.
        isPendingAction = !isSeeMore;
        if (callback != null && isPendingAction) {
            callback.doAction();
            isPendingAction = false;
        }
    }

    @Override
    public void onReboundEnd() {
        // Resetting first lets the final top report count for the drag that just ended; clearing
        // the flags afterwards lets the next drag report both again.
        onReboundReset();
        hasReportedTop = false;
        hasReportedBottom = false;
    }

    @Override
    public void onReleaseReady() {
        if (!isSeeMore) {
            return;
        }
        titleView.setText(titleView.getContext().getString(R.string.release_to_enter));
        isSeeMore = false;
        // Vibration and the bottom report happen only on the transition from see_more, not on
        // every frame spent past the boundary.
        VibrationHelper.vibrateShort();
        reportBottomExposure();
    }

    private void reportTopExposure() {
        if (callback == null || hasReportedTop) {
            return;
        }
        callback.impOnlyOne(true);
        hasReportedTop = true;
    }

    private void reportBottomExposure() {
        if (callback == null || hasReportedBottom) {
            return;
        }
        callback.impOnlyOne(false);
        hasReportedBottom = true;
    }

    private void initView(Context context) {
        // attachToRoot is true, so the result is this header itself and the lookups search its new
        // children. An overriding getLayoutId runs during construction and must supply both
        // iv_both_header and tv_both_header.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        iconView = view.findViewById(R.id.iv_both_header);
        titleView = view.findViewById(R.id.tv_both_header);
    }

    public int getLayoutId() {
        return R.layout.view_rebound_both_header;
    }


    public void setIconColor(int iconColor) {
        iconView.setColorFilter(iconColor);
    }

    public void setTitleRightMargin(int rightMargin) {
        // Only the last of the four margin values is set; the others are passed as zero.
        UIHelper.setMargins(titleView, 0, 0, 0, rightMargin);
    }

    public void setCallBack(HeaderCallback callBack) {
        callback = callBack;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        // Line height is scaled by the multiplier, with no extra spacing added.
        titleView.setLineSpacing(0, multiplier);
    }

    public void setTextColor(int color, float alpha) {
        titleView.setTextColor(color);
        titleView.setAlpha(alpha);
    }

    public void setTextSize(int textSize) {
        // The size is in dp, so it ignores the user's font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }
}
