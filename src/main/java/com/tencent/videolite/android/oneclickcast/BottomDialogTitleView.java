/*
 * A RelativeLayout that inflates the view_bottom_dialog_title layout into itself, showing a title
 * text and a close icon, and passes taps on the icon to an optional listener. All four
 * constructors call the same initView after super, so the child views exist whichever constructor
 * the layout inflater uses. The click handler reads closeListener at click time, so a listener set
 * after construction still takes effect. Each tap is also reported to EventCollector. Each method
 * first asks PatchRedirectCenter for a redirector and hands the call to it when one exists.
 */
package com.tencent.videolite.android.oneclickcast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

/**
 * 闪投弹窗标题View
 */
public class BottomDialogTitleView extends RelativeLayout {
    /**
     * Filled by initView from the inflated layout, and written to by setDialogTitle.
     */
    public TextView titleView;
    public ImageView closeIcon;
    /**
     * Stays null until setCloseIvClickListener is called. While it is null, taps are only reported
     * and nothing else happens.
     */
    public CloseClickListener closeListener;

    public BottomDialogTitleView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9417, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public BottomDialogTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9417, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public BottomDialogTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9417, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    public BottomDialogTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9417, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes));
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9417, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_dialog_title, this, true);
        titleView = findViewById(R.id.tv_dialog_title);
        closeIcon = findViewById(R.id.iv_dialog_close);
        closeIcon.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9415, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, BottomDialogTitleView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(9415, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, v);
                    return;
                }
                // A missing listener is skipped rather than treated as an error.
                if (closeListener != null)
                    closeListener.onCloseClick();
                // Runs after the listener and also when no listener is set, so every tap on the
                // icon is reported.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    public void setDialogTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9417, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, title);
            return;
        }
        titleView.setText(title);
    }

    public void setCloseIvClickListener(CloseClickListener closeListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9417, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, closeListener);
            return;
        }
        // Replaces any earlier listener. Passing null turns the close callback off while keeping
        // tap reporting.
        this.closeListener = closeListener;
    }

    /**
     * The single callback fired when the close icon is tapped.
     */
    public interface CloseClickListener {
        void onCloseClick();
    }
}
