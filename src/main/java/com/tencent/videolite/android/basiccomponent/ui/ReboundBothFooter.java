/*
 * Trailing panel shown past the end of a ReboundBothLayout, whose tip text and side effects follow
 * the layout's rebound callbacks. While it is dragged within the boundary the text reads see_more.
 * Once past it, the text becomes release_to_enter, a short vibration plays and impOnlyOne(false)
 * is reported. If the rebound animation then starts in that state, doAction runs. isSeeMore
 * carries the state between callbacks, and the two hasReported flags cap each report at once per
 * drag until onReboundEnd clears them.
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

public class ReboundBothFooter extends LinearLayout implements ReboundBothLayout.ReboundStateListener {
    public static final String TAG = "ReboundBothFooter";
    public ImageView iconView;
    /**
     * True while see_more is showing. It guards both text swaps, so each swap, the vibration and
     * the report happen once per crossing rather than on every scroll frame.
     */
    public boolean isSeeMore = true;
    /**
     * Set only for the span between onReboundStart and the doAction call; it stays true when no
     * callback is set.
     */
    public boolean isPendingAction = false;
    public boolean hasReportedTop;
    public boolean hasReportedBottom;
    public FooterCallback callback;
    public TextView tipsView;

    public interface FooterCallback {
        void doAction();

        void impOnlyOne(boolean isTop);
    }

    public ReboundBothFooter(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ReboundBothFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReboundBothFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onReboundReset() {
        // The layout calls this on every scroll step inside the boundary, but hasReportedTop keeps
        // the impOnlyOne(true) report to one per drag.
        reportTopExposure();
        if (isSeeMore) {
            return;
        }
        tipsView.setText(tipsView.getContext().getString(R.string.see_more));
        isSeeMore = true;
    }

    @Override
    public void onReboundStart() {
        // If the text still reads release_to_enter when the rebound starts, the pull went past the
        // boundary, so the action fires now, as the return animation begins.
        isPendingAction = !isSeeMore;
        if (callback != null && isPendingAction) {
            callback.doAction();
            isPendingAction = false;
        }
    }

    @Override
    public void onReboundEnd() {
        // The reset runs before the flags are cleared, so its report belongs to the drag that just
        // ended and the next drag can report again.
        onReboundReset();
        hasReportedTop = false;
        hasReportedBottom = false;
    }

    @Override
    public void onReleaseReady() {
        if (!isSeeMore) {
            return;
        }
        tipsView.setText(tipsView.getContext().getString(R.string.release_to_enter));
        isSeeMore = false;
        // The vibration and the bottom report happen only on the see_more to release transition,
        // not on later frames that stay past the boundary.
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
        // attachToRoot is true, so the returned view is this footer itself and the lookups find
        // its new children. getLayoutId runs during construction, so an override must supply both
        // footer_tips and iv_both_footer.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        tipsView = view.findViewById(R.id.footer_tips);
        iconView = view.findViewById(R.id.iv_both_footer);
    }

    public int getLayoutId() {
        return R.layout.view_rebound_both_footer;
    }


    public void setIconColor(int iconColor) {
        iconView.setColorFilter(iconColor);
    }

    public void setTipsLeftMargin(int leftMargin) {
        // Only the first of the four margin values is set; the others are passed as zero.
        UIHelper.setMargins(tipsView, leftMargin, 0, 0, 0);
    }

    public void setCallBack(FooterCallback callBack) {
        callback = callBack;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        // The extra spacing stays at zero and line height is scaled by the multiplier alone.
        tipsView.setLineSpacing(0, multiplier);
    }

    public void setTextColor(int color, float alpha) {
        tipsView.setTextColor(color);
        tipsView.setAlpha(alpha);
    }

    public void setTextSize(int textSize) {
        // The size is taken in dp rather than sp, so it does not follow the system font scale.
        tipsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }
}
