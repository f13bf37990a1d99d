/*
 * Shows the search drawable as a title-bar tool that returns itself as the tool view and hands out
 * the listener stored by setClickListener. Each constructor and method first looks up a redirector
 * from PatchRedirectCenter with key 4326 and its own method index. A non-null redirector receives
 * the call with this and the arguments, the local body is skipped, and for methods with a result
 * its return value is cast and passed back. Without a redirector, the constructors set TAG and
 * then call initView, which only sets the image.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import ui.header.ToolViewProvider;

public class SearchIconView extends AppCompatImageView implements ToolViewProvider {

    /**
     * Set only on the constructor path that is not redirected, so it may be null when
     * provideEventListener logs with it.
     */
    public String TAG;

    public OnClickListener clickListener;

    public SearchIconView(Context context) {
        super(context);
        // Indexes 1 to 3 tell the constructors apart. The three-argument form boxes defStyleAttr
        // into an Object array with the other arguments.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4326, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    public SearchIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4326, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    public SearchIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4326, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    public void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4326, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // A redirected initView leaves the image unset unless the redirector sets it.
        setImageResource(R.drawable.icon_home_tab_search);
    }

    @Override
    public View provideToolView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4326, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, this);
        }
        return this;
    }

    @Override
    public OnClickListener provideEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4326, (short) 6);
        if (redirector != null) {
            return (OnClickListener) redirector.redirect((short) 6, this);
        }
        // A missing listener is logged and null is still returned.
        if (clickListener == null) {
            LogTools.logVerbose2(TAG, "未设置点击事件");
        }
        return clickListener;
    }

    /**
     * Returns this so the setter can be chained. A redirected call returns whatever the redirector
     * gives, cast to this type.
     */
    public SearchIconView setClickListener(OnClickListener clickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4326, (short) 7);
        if (redirector != null) {
            return (SearchIconView) redirector.redirect((short) 7, this, clickListener);
        }
        this.clickListener = clickListener;
        return this;
    }

}
