/*
 * Extends BaseTitleBar with a second tool slot. getLayoutId names a layout that holds the slot,
 * initView looks the slot up, and setSecondToolView fills it from a ToolViewProvider and makes the
 * whole slot clickable. The constructors build one click listener that forwards taps to the
 * provider's listener while its view is visible, and that reports every tap to EventCollector.
 * Calls must come in the order constructor, initView, setSecondToolView, because the last one
 * needs both the container and the listener. Every method first asks PatchRedirectCenter for a
 * redirector under its own id; when one exists, the call goes to the redirector and the method's
 * own body is skipped.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;

import ui.header.ToolViewProvider;

public class BaseTitleBarWithTwoTools extends BaseTitleBar {

    /**
     * Slot found by id in initView; it stays null until then, so setSecondToolView must not run
     * earlier.
     */
    public ViewGroup secondToolContainer;
    /**
     * Last provider passed to setSecondToolView; the click listener reads it through
     * getSecondToolProvider on each tap, and it is null until a provider is set.
     */
    public ToolViewProvider secondToolProvider;
    /**
     * Built in the constructor and attached to the container by setSecondToolView; it reads the
     * provider when a tap happens, so it needs no rebuilding when the provider changes.
     */
    public View.OnClickListener containerClickListener;

    /**
     * Static accessor the anonymous listener uses to read secondToolProvider, so this read can
     * also be redirected under its own id; it returns null before any provider is set.
     */
    public static ToolViewProvider getSecondToolProvider(BaseTitleBarWithTwoTools tools) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4289, (short) 8);
        if (redirector != null) {
            return (ToolViewProvider) redirector.redirect((short) 8, tools);
        }
        return tools.secondToolProvider;
    }

    public BaseTitleBarWithTwoTools(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4289, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        containerClickListener = createContainerClickListener();
    }

    public BaseTitleBarWithTwoTools(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4289, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        containerClickListener = createContainerClickListener();
    }

    public BaseTitleBarWithTwoTools(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4289, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        containerClickListener = createContainerClickListener();
    }

    public BaseTitleBarWithTwoTools(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4289, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes));
            return;
        }
        containerClickListener = createContainerClickListener();
    }

    @Override
    public void initView(Context context, Object lifecycleOwner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4289, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context, lifecycleOwner);
            return;
        }
        super.initView(context, lifecycleOwner);
        // Runs after super.initView and searches its rootView; the id comes from the layout that
        // getLayoutId names, and findViewById gives null if the id is absent.
        secondToolContainer = rootView.findViewById(R.id.second_tool_view_container);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4289, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return R.layout.layout_base_title_bar_second_tool;
    }


    public void setSecondToolView(ToolViewProvider secondToolProvider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4289, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, secondToolProvider);
            return;
        }
        this.secondToolProvider = secondToolProvider;
        // The provider must return a non-null view, because the view gets layout params and is
        // added directly.
        View toolView = secondToolProvider.provideToolView();
        // Square of AppUIUtils.dip2px(28.0F) on each side; the CENTER gravity in FrameLayout
        // params centres the icon in the slot when the container lays out its children as a
        // FrameLayout does.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUIUtils.dip2px(28.0F), AppUIUtils.dip2px(28.0F));
        layoutParams.gravity = Gravity.CENTER;
        toolView.setLayoutParams(layoutParams);
        // The listener goes on the container rather than on the tool view, so the whole slot is
        // the tap target, and onClick decides whether the tool's own listener runs.
        secondToolContainer.addView(toolView);
        secondToolContainer.setOnClickListener(containerClickListener);
    }

    // Forwards clicks on the container to the second tool's listener while its view is visible.
    private View.OnClickListener createContainerClickListener() {
        return new View.OnClickListener() {
            {
                // Inside an instance initialiser the redirector is only notified, and construction
                // of the listener continues either way.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4288, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, BaseTitleBarWithTwoTools.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4288, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // All four checks must pass before a tap is forwarded: there is a provider, its
                // tool view is non-null, that view is VISIBLE, and its listener is non-null. For
                // example, with the tool view set to GONE the tap is not forwarded, but the report
                // below still runs.
                if (getSecondToolProvider(BaseTitleBarWithTwoTools.this) != null && getSecondToolProvider(BaseTitleBarWithTwoTools.this).provideToolView() != null && getSecondToolProvider(BaseTitleBarWithTwoTools.this).provideToolView().getVisibility() == View.VISIBLE && getSecondToolProvider(BaseTitleBarWithTwoTools.this).provideEventListener() != null) {
                    getSecondToolProvider(BaseTitleBarWithTwoTools.this).provideEventListener().onClick(v);
                }
                // Reached for every tap that is not redirected, whether or not it was forwarded
                // above.
                EventCollector.getInstance().onViewClicked(v);
            }
        };
    }
}
