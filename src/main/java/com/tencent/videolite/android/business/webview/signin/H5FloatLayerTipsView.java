/*
 * Overlay for an H5 float layer that switches between a loading animation and an error panel with
 * a retry control, and keeps the chosen mode in the public state field. Each constructor inflates
 * the layout once through initView, which caches the three child views; reset and setState then
 * only toggle their visibility, and setRetryBtnClickListener passes a click handler to the retry
 * view. Every method first asks PatchRedirectCenter for a redirector using this class id and its
 * own method id, and if one is returned it hands the call over and skips its own body.
 */
package com.tencent.videolite.android.business.webview.signin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

public class H5FloatLayerTipsView extends FrameLayout {
    public LoadingFlashView loadingView;
    public View errorView;
    public TextView retryView;

    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    /**
     * Holds 0 after construction or reset. Otherwise it holds whatever setState last received,
     * even a value that matches neither constant.
     */
    public int state;

    public H5FloatLayerTipsView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6347, (short) 1);
        if (redirector != null) {
            // When the call is redirected, initView is skipped, so the three view fields are left
            // null.
            redirector.redirect((short) 1, this, context);
            return;
        }
        state = 0;
        initView(context);
    }

    public H5FloatLayerTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6347, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        state = 0;
        initView(context);
    }

    public H5FloatLayerTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6347, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        state = 0;
        initView(context);
    }

    public void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6347, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Passing this as the parent attaches the inflated layout to this view. The returned view
        // is therefore this frame, and the lookups search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_h5_float_tips, this);
        loadingView = view.findViewById(R.id.h5_float_Loading);
        errorView = view.findViewById(R.id.h5_float_error_ll);
        retryView = view.findViewById(R.id.h5_float_retry_tv);
    }

    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6347, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Hides both panels so that neither loading nor error shows, and returns state to the same
        // 0 it had after construction.
        state = 0;
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    public void setState(int uiState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6347, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, uiState);
            return;
        }
        this.state = uiState;
        // Only the two constants change visibility. For example, setState(2) hides the loading
        // view and shows the error view, while setState(0) or any other value just records the
        // number and leaves both views as they were.
        if (uiState == STATE_LOADING) {
            loadingView.setVisibility(VISIBLE);
            errorView.setVisibility(GONE);
        } else if (uiState == STATE_ERROR) {
            loadingView.setVisibility(GONE);
            errorView.setVisibility(VISIBLE);
        }
    }

    public void setRetryBtnClickListener(OnClickListener clickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6347, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, clickListener);
            return;
        }
        // The listener is set on the retry text view only, not on the whole error panel.
        this.retryView.setOnClickListener(clickListener);
    }
}
