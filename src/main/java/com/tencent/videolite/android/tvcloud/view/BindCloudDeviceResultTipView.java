/*
 * Builds a small tip panel from a layout resource and offers chainable setters for its action
 * text, step-completion text and image. Each constructor and method first asks PatchRedirectCenter
 * for a redirector keyed by 916 and its own index. When one is returned, the call is handed to it
 * and the local body, including initViews, is skipped; otherwise the body runs. The three view
 * fields are filled once by initViews during construction and are then only read by the setters,
 * so on a redirected instance the setters see whatever state the redirector left.
 */
package com.tencent.videolite.android.tvcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.dlna.R;

public class BindCloudDeviceResultTipView extends FrameLayout {

    /**
     * Holds the value returned by inflate with this view as root, which is this FrameLayout itself
     * rather than the layout's top element.
     */
    public View rootView;
    public TextView actionName;
    public TextView stepCompleteName;
    public ImageView tipImage;

    public BindCloudDeviceResultTipView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(916, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }

        initViews();
    }

    public BindCloudDeviceResultTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(916, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }

        initViews();
    }

    public BindCloudDeviceResultTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(916, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }

        initViews();
    }

    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(916, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Passing this as root attaches the inflated layout as children of this view, so the
        // lookups below search this view's own subtree.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_scan_bind_device_tip, this);
        actionName = rootView.findViewById(R.id.tip_action_name);
        stepCompleteName = rootView.findViewById(R.id.tip_step_complete_name);
        tipImage = rootView.findViewById(R.id.tip_img);
    }

    public BindCloudDeviceResultTipView setActionName(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(916, (short) 5);
        if (redirector != null) {
            return (BindCloudDeviceResultTipView) redirector.redirect((short) 5, this, text);
        }
        // A null text is ignored so the previous label stays, whereas setStepCompleteName guards
        // on the view instead and forwards a null text unchanged.
        if (text != null) {
            actionName.setText(text);
        }
        return this;
    }

    public BindCloudDeviceResultTipView setStepCompleteName(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(916, (short) 6);
        if (redirector != null) {
            return (BindCloudDeviceResultTipView) redirector.redirect((short) 6, this, text);
        }
        if (stepCompleteName != null) {
            stepCompleteName.setText(text);
        }
        return this;
    }

    /**
     * resId must be a drawable resource ID; it is applied only when the tip_img view was found in
     * the inflated layout.
     */
    public BindCloudDeviceResultTipView setTipImage(int resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(916, (short) 7);
        if (redirector != null) {
            return (BindCloudDeviceResultTipView) redirector.redirect((short) 7, this, resId);
        }
        if (tipImage != null) {
            tipImage.setImageResource(resId);
        }
        return this;
    }
}
