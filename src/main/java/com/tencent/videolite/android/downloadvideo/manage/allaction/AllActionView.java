/*
 * Shows a tappable row with one icon and one label, and lets its owner set both and attach a click
 * handler to that row. Every method first asks PatchRedirectCenter for a redirector keyed by a
 * pair of numbers. When one is returned, the call and its arguments are handed to it, and in most
 * methods the local body is skipped. The three public view fields are filled only by initView, so
 * loadPage and bindClickListener depend on the three-argument constructor having reached it.
 */
package com.tencent.videolite.android.downloadvideo.manage.allaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ui.binding.ItemBinder;
import app.gesture.TextUtil;

public class AllActionView extends FrameLayout implements ItemBinder {
    public LinearLayout llDownloadState;
    public ImageView ivDownloadState;
    public TextView tvDownloadState;

    public AllActionView(@NonNull Context context) {
        // Chaining runs the three-argument constructor first, so the layout is already inflated
        // before this lookup; a redirector here is called after construction and skips nothing.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8650, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public AllActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes a zero default style attribute, so only the attributes in attrs and the theme
        // style the frame.
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8650, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public AllActionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8650, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            // Returning here skips initView, so the three view fields stay null unless the
            // redirector sets them.
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8650, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Passing this as the root attaches the inflated children directly under this frame, which
        // is why the findViewById calls that follow can find them on this view.
        LayoutInflater.from(context).inflate(R.layout.view_all_action, this);
        llDownloadState = findViewById(R.id.ll_download_state);
        ivDownloadState = findViewById(R.id.iv_download_state);
        tvDownloadState = findViewById(R.id.tv_download_state);

    }

    @Override
    public void loadPage(int iconResId, String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8650, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, iconResId, text);
            return;
        }
        ivDownloadState.setImageResource(iconResId);
        // The text is routed through TextUtil.nullToEmpty before it is set, so a null text
        // argument is not passed straight to setText.
        tvDownloadState.setText(TextUtil.nullToEmpty(text));
    }

    @Override
    public void bindClickListener(OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8650, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, onClickListener);
            return;
        }
        // The listener is set on the inner linear layout rather than on this frame.
        llDownloadState.setOnClickListener(onClickListener);
    }
}
