/*
 * Builds a title bar as a FrameLayout with three slots (back, title and tool), each filled by a
 * provider object. initView inflates the layout named by getLayoutId into this view, finds the
 * three containers and the divider, and starts with the divider hidden. setBackView, setTitleView
 * and setToolView each store their provider, add its view to the matching container and set a
 * click listener on that container. Tool clicks go through the shared clickListener, which
 * forwards to the tool provider's listener only while its view is VISIBLE and always reports the
 * click to EventCollector. Most methods first ask PatchRedirectCenter for a redirector, and a
 * non-null one takes over the call.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.gesture.ScreenUtils;
import ui.header.HeaderViewProvider;
import ui.header.ToolViewProvider;

public class BaseTitleBar extends FrameLayout {

    /**
     * Inflating with attachToRoot true returns the root, so this holds the title bar itself, and
     * the lookups below search its newly added children.
     */
    public View rootView;

    public ViewGroup backViewContainer;
    public ViewGroup titleViewContainer;
    public ViewGroup toolViewContainer;

    /**
     * The provider fields stay null until the matching setter runs; setTitleTextSize,
     * setTitleTextColor and the tool show/hide methods check for that.
     */
    public HeaderViewProvider backView;
    public ITitleView titleView;
    public ToolViewProvider toolView;

    public View titleDivide;

    public BaseTitleBar(Context context) {
        super(context);
        // If a redirector is returned, it replaces initView, so the containers and the divider are
        // not looked up here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet);
            return;
        }
        initView(context, attributeSet);
    }

    public BaseTitleBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context, attributeSet);
    }

    @TargetApi(21)
    public BaseTitleBar(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attributeSet, Integer.valueOf(defStyleAttr),
                    Integer.valueOf(defStyleRes));
            return;
        }
        initView(context, attributeSet);
    }

    /**
     * The static accessor reads the field directly. clickListener calls it for each check, so it
     * always sees the current tool provider.
     */
    public static ToolViewProvider getToolViewOf(BaseTitleBar bar) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 20);
        if (redirector != null) {
            return (ToolViewProvider) redirector.redirect((short) 20, bar);
        }
        return bar.toolView;
    }

    /**
     * initView calls this from the constructor, so an override runs before any field of a subclass
     * has been initialised. A replacement layout must contain the same four ids that initView
     * looks up.
     */
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return R.layout.layout_base_title_bar;
    }

    public void initView(Context context, Object attributeSet) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context, attributeSet);
            return;
        }
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        backViewContainer = (ViewGroup) rootView.findViewById(R.id.back_view_container);
        titleViewContainer = (ViewGroup) rootView.findViewById(R.id.title_view_container);
        toolViewContainer = (ViewGroup) rootView.findViewById(R.id.tool_view_container);
        titleDivide = rootView.findViewById(R.id.title_divide);
        // The bar starts with the divider hidden and a bottom margin of 0, through the same path a
        // caller would use.
        setTitleDivideVisible(false);
    }

    public void setTitleDivideVisible(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, visible);
            return;
        }
        // The divider's visibility and this view's bottom margin change together. The bottom
        // argument is the wg dimension when the divider is shown and 0 when it is hidden; the
        // other three arguments are -100 in both branches.
        AppUIUtils.setVisibility(titleDivide, visible);
        if (visible) {
            UIHelper.setMargins(this, -100, -100, -100, ScreenUtils.getDimenPixelOffset(R.dimen.wg));
        } else {
            UIHelper.setMargins(this, -100, -100, -100, 0);
        }
    }

    /**
     * Only shows the divider; unlike setTitleDivideVisible(true), it leaves this view's margins as
     * they are.
     */
    public void showTitleDivide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        AppUIUtils.setVisibility(titleDivide, true);
    }

    /**
     * A single listener instance, created with the bar, that setToolView installs on the tool
     * container. Its initializer consults a redirector under its own number but has no further
     * body to skip.
     */
    public OnClickListener clickListener = new OnClickListener() {
        {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4286, (short) 1);
            if (redirector1 != null) {
                redirector1.redirect((short) 1, this, BaseTitleBar.this);
            }
        }

        @Override
        public void onClick(View v) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4286, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, v);
                return;
            }
            // Forwarding needs four things in turn: a tool provider, a tool view, that view being
            // VISIBLE, and a provider listener. If any check fails, forwarding is skipped, but the
            // click is still reported below. With the tool view hidden, for example, a tap on the
            // container reaches only EventCollector.
            if (getToolViewOf(BaseTitleBar.this) != null) {
                if (getToolViewOf(BaseTitleBar.this).provideToolView() != null) {
                    if (getToolViewOf(BaseTitleBar.this).provideToolView().getVisibility() == View.VISIBLE) {
                        if (getToolViewOf(BaseTitleBar.this).provideEventListener() != null) {
                            getToolViewOf(BaseTitleBar.this).provideEventListener().onClick(v);
                        }
                    }
                }
            }
            // This is reached both when the click was forwarded and when it was not, so every
            // tool-container click is reported.
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    /**
     * GONE makes the tool view drop out of layout and also makes clickListener stop forwarding,
     * because it requires VISIBLE. The container keeps its listener, so clicks on it are still
     * reported.
     */
    public void hideToolView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        if (toolView != null) {
            View hideView = toolView.provideToolView();
            if (hideView != null) {
                hideView.setVisibility(GONE);
            }
        }
    }

    public View getTitleDivide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 19);
        if (redirector != null) {
            return (View) redirector.redirect((short) 19, this);
        }
        return titleDivide;
    }

    public ITitleView getTitleView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 10);
        if (redirector != null) {
            return (ITitleView) redirector.redirect((short) 10, this);
        }
        return titleView;
    }

    public ToolViewProvider getToolView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 12);
        if (redirector != null) {
            return (ToolViewProvider) redirector.redirect((short) 12, this);
        }
        return toolView;
    }

    public HeaderViewProvider getBackView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 11);
        if (redirector != null) {
            return (HeaderViewProvider) redirector.redirect((short) 11, this);
        }
        return backView;
    }

    /**
     * The provider's view is centred in the back container at its wrap-content size. The
     * provider's listener goes on the container, so a tap anywhere in the container triggers it.
     * Each call adds another child; earlier children are not removed here.
     */
    public void setBackView(HeaderViewProvider backViewProvider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, backViewProvider);
            return;
        }
        backView = backViewProvider;
        View backViewT = null;
        backViewT = backViewProvider.provideBackView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        backViewT.setLayoutParams(params);
        backViewContainer.addView(backViewT);
        backViewContainer.setOnClickListener(backViewProvider.provideEventListener());
    }

    public void setTitleView(ITitleView titleProvider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, titleProvider);
            return;
        }
        titleView = titleProvider;
        // Unlike the back and tool views, the title view is added without new layout params, so it
        // keeps its own params or the container's defaults. Its listener is attached directly to
        // the container, with no visibility check.
        View titleViewT = titleProvider.provideTitleView();
        titleViewContainer.addView(titleViewT);
        titleViewContainer.setOnClickListener(titleProvider.provideEventListener());
    }

    public void setTitleTextSize(int size) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, size);
            return;
        }
        // Before setTitleView has run, titleView is null and the size is dropped rather than
        // stored for later; the same holds for the colour setter below.
        if (titleView != null) {
            titleView.setTitleTextSize(size);
        }
    }

    public void setTitleTextColor(int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, color);
            return;
        }
        if (titleView != null) {
            titleView.setTitleTextColor(color);
        }
    }

    /**
     * The tool view is centred at wrap-content size like the back view. The container gets the
     * shared clickListener rather than the provider's listener, so tool clicks pass through its
     * visibility check.
     */
    public void setToolView(ToolViewProvider provider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, provider);
            return;
        }
        toolView = provider;
        View toolViewT = null;
        toolViewT = provider.provideToolView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        toolViewT.setLayoutParams(params);
        toolViewContainer.addView(toolViewT);
        toolViewContainer.setOnClickListener(clickListener);
    }

    public void showToolView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4287, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // VISIBLE turns forwarding in clickListener back on. Nothing happens if no tool provider
        // was set or if it returns no view.
        if (toolView != null) {
            View hideView = toolView.provideToolView();
            if (hideView != null) {
                hideView.setVisibility(VISIBLE);
            }
        }
    }
}
