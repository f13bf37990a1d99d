/*
 * Shows a two-tab picker, with the picture tab on the left and the video tab on the right, and
 * reports which tab is chosen. setup sets the UIType and hides the tab that mode excludes. Every
 * selection, whether from a click or from code, goes through the private select(int, boolean).
 * That method rejects types the current mode does not allow, marks the chosen tab as selected and
 * notifies the listener. Clicks are also gated by mSwitchEnabled and ignored on the tab that is
 * already chosen.
 */
package com.tencent.videolite.android.component.publish.common.shooting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class TakeChooseIndicator extends LinearLayout {

    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;

    public enum UIType {
        ALL,
        ONLY_PICTURE,
        ONLY_VIDEO
    }

    public interface OnSelectListener {
        void onSelect(int type, boolean isClick);
    }

    private final TextView mPictureTab;
    private final TextView mVideoTab;
    private OnSelectListener mOnSelectListener;
    private UIType mUIType = UIType.ALL;
    /**
     * Starts at 0, which matches neither tab, so no tab shows as selected until the first select.
     * Before that, a click on either tab passes the type != mSelectedType check.
     */
    private int mSelectedType;
    private boolean mSwitchEnabled = true;
    private boolean mNeedReport = true;

    public TakeChooseIndicator(Context context) {
        this(context, null);
    }

    public TakeChooseIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakeChooseIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Tabs are added in this order, so the picture tab is the first child and sits on the
        // left.
        mPictureTab = addTab(context, R.string.take_choose_picture, TYPE_PICTURE);
        mVideoTab = addTab(context, R.string.take_choose_video, TYPE_VIDEO);
    }

    private TextView addTab(Context context, int textRes, final int type) {
        TextView tab = new TextView(context);
        tab.setText(textRes);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> {
            // Clicking the current tab does nothing, so the listener never hears a click that
            // changes nothing; selection from code skips this check.
            if (mSwitchEnabled && type != mSelectedType) {
                select(type, true);
            }
        });
        // Width 0 with weight 1 splits the row evenly; when setup hides one tab as GONE, the other
        // takes the full width.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setNeedReport(boolean needReport) {
        mNeedReport = needReport;
    }

    public boolean isNeedReport() {
        return mNeedReport;
    }

    /**
     * mUIType is stored before select so that the filter applies the new mode. For example,
     * setup(TYPE_VIDEO, ONLY_PICTURE) hides the video tab, but the select is then rejected and the
     * previous selection stays.
     */
    public void setup(int type, UIType uiType) {
        mUIType = uiType;
        mPictureTab.setVisibility(uiType == UIType.ONLY_VIDEO ? View.GONE : View.VISIBLE);
        mVideoTab.setVisibility(uiType == UIType.ONLY_PICTURE ? View.GONE : View.VISIBLE);
        select(type, false);
    }

    public void selectPageWithType(int type, UIType uiType) {
        setup(type, uiType);
    }

    public void selectPage(int type) {
        select(type, false);
    }

    public void select(int type) {
        select(type, false);
    }

    /**
     * A rejected type returns silently: the selection, the tab states and the listener are all
     * left untouched.
     */
    private void select(int type, boolean isClick) {
        if ((mUIType == UIType.ONLY_PICTURE && type != TYPE_PICTURE)
                || (mUIType == UIType.ONLY_VIDEO && type != TYPE_VIDEO)) {
            return;
        }
        mSelectedType = type;
        mPictureTab.setSelected(type == TYPE_PICTURE);
        mVideoTab.setSelected(type == TYPE_VIDEO);
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelect(type, isClick);
        }
    }

    public int getSelectedType() {
        return mSelectedType;
    }

    public void show(boolean anim) {
        setVisibility(View.VISIBLE);
        if (anim) {
            // Alpha is reset to 0 first, so the fade always starts from fully transparent even if
            // the view was already showing.
            setAlpha(0f);
            animate().alpha(1f).start();
        }
    }

    public void setIndicatorVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSwitchEnabled(boolean enabled) {
        mSwitchEnabled = enabled;
    }

    public void setHorScrollEnabled(boolean enabled) {
        // Writes the same flag as setSwitchEnabled, so either call gates tab clicks.
        mSwitchEnabled = enabled;
    }
}
