/*
 * Builds a title-bar tool icon as an image view that sizes itself to a centered 15dp square and
 * hands a ToolViewProvider consumer both itself and a click listener the caller sets. Every
 * constructor and method first asks PatchRedirectCenter for a redirector under key 4325 and its
 * own method index. When a redirector is returned, the call goes to it and the local body is
 * skipped. Otherwise the constructors set TAG and run initView, and the listener stored by
 * setClickListener is what provideEventListener later returns.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;

import app.common.AppHolder;
import ui.header.ToolViewProvider;

public class MoreIconView extends AppCompatImageView implements ToolViewProvider {
    /**
     * Assigned in the constructors rather than at declaration, so it stays null when a constructor
     * is redirected.
     */
    public String TAG;

    /**
     * Returned unchanged by provideEventListener, and null until setClickListener is called.
     */
    public OnClickListener clickListener;


    public MoreIconView(Context context) {
        super(context);
        // A non-null redirector replaces the rest of the constructor, so neither TAG nor initView
        // runs on that path.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4325, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    public MoreIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4325, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    public MoreIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4325, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    public void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4325, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Uses the context from AppHolder.provide(), not the view's own context, and the int cast
        // truncates the float pixel value, e.g. 31.5 becomes 31.
        int width = (int) UIHelper.dpToPx(AppHolder.provide(), 15.0F);
        // The params are set on the view itself, so a parent that adds it without params of its
        // own gets this centered square.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, width);
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);
        setImageResource(R.drawable.share_refresh_more);
    }

    @Override
    public View provideToolView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4325, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, this);
        }
        return this;
    }

    @Override
    public OnClickListener provideEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4325, (short) 6);
        if (redirector != null) {
            return (OnClickListener) redirector.redirect((short) 6, this);
        }
        // A null listener is logged under TAG and still returned.
        if (clickListener == null) {
            LogTools.logVerbose2(TAG, "未设置点击事件");
        }
        return clickListener;
    }

    public MoreIconView setClickListener(OnClickListener clickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4325, (short) 7);
        if (redirector != null) {
            return (MoreIconView) redirector.redirect((short) 7, this, clickListener);
        }
        this.clickListener = clickListener;
        return this;
    }

}
