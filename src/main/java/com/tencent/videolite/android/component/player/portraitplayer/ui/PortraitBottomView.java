/*
 * Shows a bottom panel with a title, a look-time text and a description inflated from
 * portrait_bottom_view, and reports taps on its down icon to a CloseBottomListener. Construction
 * inflates the layout and caches the child views. setBottomData then fills the three texts and
 * stores the listener that the click handler reads. Each method first asks PatchRedirectCenter for
 * a redirector and, when one is returned, hands the call to it.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

public class PortraitBottomView extends FrameLayout {
    public ImageView imgDown;
    public TextView tvTitle;
    public TextView tvLookTime;
    public TextView tvDes;

    public Context context;
    public CloseBottomListener listener;

    public PortraitBottomView(@NonNull Context context) {
        this(context, null);
        // The chained three-argument constructor has already run; this redirect comes afterwards
        // and does not undo or skip that setup.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(7971, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, context);
        }
    }

    public PortraitBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(7971, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(7971, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            // Returning here skips initView, so the view fields stay null unless the redirector
            // assigns them.
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(7971, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, context);
            return;
        }
        // Passing this as the root attaches the inflated children to this FrameLayout and returns
        // this view, so findViewById and rootView.findViewById search the same tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.portrait_bottom_view, this);
        imgDown = findViewById(R.id.img_down);
        imgDown.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(7969, (short) 1);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 1, this, PortraitBottomView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(7969, (short) 2);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 2, this, v);
                    return;
                }
                // The listener is read at click time, so one stored later by setBottomData still
                // takes effect; with none set, the tap is only reported.
                if (listener != null) {
                    listener.closeBottom();
                }
                // The click is reported to EventCollector whether or not a listener was set, after
                // closeBottom has run.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvLookTime = rootView.findViewById(R.id.tv_look_time);
        tvDes = rootView.findViewById(R.id.tv_des);
    }

    /**
     * Replaces the stored listener and fills the three texts. It needs initView to have run first,
     * because the TextViews are assigned there. A null listener leaves the down icon doing nothing
     * but event reporting.
     */
    public void setBottomData(String name, String view, String des, CloseBottomListener listener) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(7971, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this, name, view, des, listener);
            return;
        }
        this.listener = listener;
        tvTitle.setText(name);
        tvLookTime.setText(view);
        tvDes.setText(des);
    }

    /**
     * Callback run when the down icon is tapped.
     */
    public interface CloseBottomListener {
        void closeBottom();
    }
}
