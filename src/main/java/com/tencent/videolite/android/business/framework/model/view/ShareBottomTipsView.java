/*
 * Shows a dismissable tip bar over the share area. Tapping the close control, or anywhere else on
 * the bar, hides the bar, tells the optional OnListener which of the two was tapped, and then
 * reports the click to EventCollector. Each constructor, the setter and both click handlers first
 * check for a redirector under their own id and skip their own body when one is found.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;

public class ShareBottomTipsView extends FrameLayout {


    /**
     * May be null, and both click handlers check for that, so the bar still hides when no listener
     * is set. It is public, so it can be assigned directly as well as through setOnListener.
     */
    public OnListener mOnListener;

    public ShareBottomTipsView(@NonNull Context context) {
        super(context);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3680, (short) 1);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public ShareBottomTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3680, (short) 2);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public ShareBottomTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3680, (short) 3);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3680, (short) 4);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 4, this, context);
            return;
        }
        // attachToRoot is true, so the tip layout becomes this FrameLayout's child and
        // findViewById below searches it.
        LayoutInflater.from(context).inflate(R.layout.layout_share_bottom_tips, this, true);
        View closeView = findViewById(R.id.close_tips);
        int size = AppUIUtils.dip2px(10.f);
        // Adds 10dp on each side of the close control's touch area, so a small icon is easier to
        // hit without changing its drawn size.
        AppUIUtils.expandTouchAreaAdvanced(closeView, size, size, size, size);
        // This listener makes the close control consume its own taps, so a tap on it triggers only
        // onCloseClick, never the whole-bar onShareClick.
        closeView.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3677, (short) 1);
                if (patchRedirect != null) {
                    patchRedirect.redirect((short) 1, this, ShareBottomTipsView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3677, (short) 2);
                if (patchRedirect != null) {
                    patchRedirect.redirect((short) 2, this, v);
                    return;
                }
                // The bar is hidden before the callback, so the listener already sees it as GONE
                // and may show it again.
                setVisibility(View.GONE);

                if (mOnListener != null) {
                    mOnListener.onCloseClick();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // Handles taps anywhere on the bar outside the close control. It follows the same steps
        // but reports onShareClick instead.
        setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3678, (short) 1);
                if (patchRedirect != null) {
                    patchRedirect.redirect((short) 1, this, ShareBottomTipsView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3678, (short) 2);
                if (patchRedirect != null) {
                    patchRedirect.redirect((short) 2, this, v);
                    return;
                }
                setVisibility(View.GONE);

                if (mOnListener != null) {
                    mOnListener.onShareClick();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

    }

    /**
     * Replaces any earlier listener. Passing null turns the callbacks off while the bar keeps
     * hiding itself on tap.
     */
    public void setOnListener(OnListener mOnListener) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3680, (short) 5);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 5, this, mOnListener);
            return;
        }
        this.mOnListener = mOnListener;
    }

    /**
     * Only one of the two methods runs for a given tap, and the bar is always hidden by the time
     * either one is called.
     */
    public interface OnListener {

        void onCloseClick();

        void onShareClick();
    }

}
