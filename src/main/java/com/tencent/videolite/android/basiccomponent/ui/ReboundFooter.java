/*
 * A footer for a rebound layout that shows a "查看更多" tip and switches it to "松开进入" once the pull
 * reaches the trigger point. onReachTrigger flips the text and reports the release impression,
 * onReboundStart turns that flipped state into a pending action, and onReboundEnd runs the
 * callback's doAction if pending, restores the text through reset and clears both impression flags
 * for the next pull. Impressions go through impOnlyOne on the callback, guarded by the impressed
 * flags so each fires at most once between clears.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.R;

public class ReboundFooter extends LinearLayout implements ReboundLayout.ReboundTrigger {

    public static final String TAG = "ReboundFooter";
    public TextView tipsView;  // 显示字
    public boolean showingMore = true;  // 当前是否显示"查看更多"
    public boolean impressedEnter;  //  已上报"查看更多"曝光
    public boolean impressedRelease;  //  已上报"松开进入"曝光
    public boolean pendingAction = false;  //  回弹结束后是否触发进入

    /**
     * With no callback this does nothing and the flag stays false, so the impression is still sent
     * once a callback is set and this runs again.
     */
    private void reportEnterOnce() {
        if (callback != null && !impressedEnter) {
            callback.impOnlyOne(true);
            impressedEnter = true;
        }
    }

    private void reportReleaseOnce() {
        if (callback != null && !impressedRelease) {
            callback.impOnlyOne(false);
            impressedRelease = true;
        }
    }

    public interface FooterCallback {
        void impOnlyOne(boolean isEnter);  //  曝光埋点，true为"查看更多"，false为"松开进入"

        void doAction();  //  触发进入事件
    }

    /**
     * The callback under the names some callers use.
     */
    public interface CallBack extends FooterCallback {
    }

    /**
     * Also an empty extension; setCallBack accepts either name since both are FooterCallback.
     */
    public interface FooterCallBack extends FooterCallback {
    }

    public FooterCallback callback;

    public void setCallBack(FooterCallback callback) {
        this.callback = callback;
    }

    public ReboundFooter(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ReboundFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReboundFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * getLayoutId can be overridden, but the inflated layout must contain R.id.footer_tips or
     * tipsView stays null.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        tipsView = view.findViewById(R.id.footer_tips);
    }

    public int getLayoutId() {
        return R.layout.view_rebound_footer;
    }

    /**
     * Passes the value as the first margin argument of UIHelper.setMargins and zero for the other
     * three.
     */
    public void setTipsMargin(int marginTop) {
        UIHelper.setMargins(tipsView, marginTop, 0, 0, 0);
    }

    public void setOffset(int offset) {
        setTipsMargin(offset);
    }

    public void setTextSize(int sp) {
        tipsView.setTextSize(sp);
    }

    public void setLineSpaceMultiplier(float multiplier) {
        tipsView.setLineSpacing(0f, multiplier);
    }

    @Override
    public void reset() {
        // Reported before the early return, so the enter impression fires even when the text
        // already shows "查看更多".
        reportEnterOnce();
        if (showingMore) {
            return;
        }
        tipsView.setText("查看更多");
        showingMore = true;
    }

    public void setTextColor(int color, float alpha) {
        tipsView.setTextColor(color);
        tipsView.setAlpha(alpha);
    }

    @Override
    public void onReboundStart() {
        // True only if onReachTrigger flipped the text before the rebound began.
        pendingAction = !showingMore;
    }

    @Override
    public void onReboundEnd() {
        // doAction runs before reset, so the callback still sees showingMore as false.
        if (callback != null && pendingAction) {
            callback.doAction();
            pendingAction = false;
        }
        reset();
        // Cleared after reset, whose reportEnterOnce has just fired if no enter impression was
        // sent during this pull, so the next pull can report both impressions again.
        impressedEnter = false;
        impressedRelease = false;
    }

    @Override
    public void onReachTrigger() {
        if (!showingMore) {  //  不重复提示
            return;
        }
        tipsView.setText("松开进入");
        showingMore = false;
        reportReleaseOnce();
    }

}
