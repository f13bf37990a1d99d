/*
 * Shows an empty-state block made of an image, a main tip and a secondary tip, inflated from
 * half_page_empty_view into this FrameLayout. Each of the three constructors calls super and then
 * initViews, which inflates the layout and caches the child views. The setters then write text or
 * an image resource into those cached views. Every method first checks PatchRedirectCenter, and
 * when a redirector is returned it hands the call over and skips its own body.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public class HalfPageEmptyView extends FrameLayout {

    /**
     * Because inflate is called with this view as root and attachToRoot true, it returns this
     * FrameLayout itself, not the layout's top element.
     */
    public View         rootView;
    public LinearLayout centerLayout;

    public LiteImageView tipImage;
    public TextView      tipText;
    public TextView      subTipText;

    /**
     * Meant to run once per instance; each call inflates another copy of the layout into this
     * view.
     */
    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.half_page_empty_view, this, true);
        centerLayout = (LinearLayout) rootView.findViewById(R.id.center_layout);
        tipImage = (LiteImageView) rootView.findViewById(R.id.tip_image);
        tipText = (TextView) rootView.findViewById(R.id.text_tip);
        subTipText = (TextView) rootView.findViewById(R.id.text_sub_tip);
    }

    public void setSubTipText(String subTipText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, subTipText);
            return;
        }
        // The child fields stay null if initViews was redirected, so each setter checks before use
        // and otherwise ignores the call.
        if (this.subTipText != null) {
            this.subTipText.setText(subTipText);
        }
    }

    /**
     * The resource id goes straight to setImageResource; no day or night choice is made here.
     */
    public void setTipImage(int nightResId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, nightResId);
            return;
        }
        if (tipImage != null) {
            tipImage.setImageResource(nightResId);
        }

    }

    public void setTipText(String emptyText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, emptyText);
            return;
        }
        if (tipText != null) {
            tipText.setText(emptyText);
        }

    }

    /**
     * Constructor for creating the view in code; the layout is inflated right after super returns.
     */
    public HalfPageEmptyView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initViews();
    }

    /**
     * Constructor used when inflating from XML; attrs are passed only to FrameLayout.
     */
    public HalfPageEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initViews();
    }

    public HalfPageEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initViews();
    }
}
