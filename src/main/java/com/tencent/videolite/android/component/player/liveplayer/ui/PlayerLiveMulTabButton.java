/*
 * Renders up to two live-stream tab names plus a "show more" group as a compact button, and turns
 * taps into events on an EventBus supplied by the caller. setData hides the whole view for a null
 * or empty list; otherwise it stores the bus and calls updateView. updateView picks visibilities
 * from the tab count, fills the two tab texts, then setBtnStyle applies the visibilities and the
 * padding. Every method first asks PatchRedirectCenter for a redirector; when one is returned, the
 * call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.liveplayer.event.LWMulTabPanelEvent;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;

import java.util.List;

import app.gesture.TextViewHelper;

import org.greenrobot.eventbus.EventBus;

public class PlayerLiveMulTabButton extends LinearLayout {

    /**
     * Horizontal tab padding in dp, converted by AppUtils.dip2px in setPaddingStyle: 12 when the
     * show-more group is hidden, 6 when it is visible. The smaller value makes room for the extra
     * group.
     */
    public static final int NOT_SHOW_MORE_STATE_TV_LEFT_AND_RIGHT_PADDING_DP = 12;
    public static final int SHOW_MORE_STATE_TV_LEFT_AND_RIGHT_PADDING_DP = 6;
    @LayoutRes
    public static final int LAYOUT_RES;

    static {
        // LAYOUT_RES is the layout that init inflates. When a redirector exists at class load, it
        // is set to 0 and the named layout is not used.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15);
            LAYOUT_RES = 0;
        } else {
            LAYOUT_RES = R.layout.player_module_live_bottom_multab_btn;
        }
    }

    /**
     * Child views looked up by bindView from the inflated layout. They stay null until init has
     * run its local path.
     */
    public ImageView ivBg;
    public TextView tvTabFirst;
    public TextView tvTabSecond;
    public ImageView ivShowMore;
    public TextView tvShowMore;
    public Group groupShowMore;
    /**
     * Set by init from getContext() before inflating.
     */
    public Context mContext;
    /**
     * Assigned only by setData with a non-empty list. While it is null, postEvent drops every
     * event, so taps before that point post nothing.
     */
    public EventBus eventBus;
    /**
     * One listener instance is shared by the first tab text, the show-more icon and the show-more
     * text, so all three open the panel at index 0.
     */
    public OnClickListener showFirstTab;
    public OnClickListener showSecondTab;

    /**
     * The listeners must be created before init(), because viewSettings attaches them. Calling
     * init first would register null listeners. If the constructor is redirected, neither the
     * listeners nor init are set up here.
     */
    public PlayerLiveMulTabButton(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        showFirstTab = new OnClickListener() {
            {
                // This instance initializer consults its own redirector but does not return, so
                // building the listener always finishes.
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7732, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, PlayerLiveMulTabButton.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7732, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, view);
                    return;
                }
                // Two events are posted, in order: first the multi-tab overlay is marked visible,
                // then the panel event carries the tab index, 0 here.
                postEvent(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_MUL_TAB, true));
                postEvent(new LWMulTabPanelEvent(true, 0));
                // The click is reported to EventCollector even when no EventBus has been set.
                EventCollector.getInstance().onViewClicked(view);
            }
        };
        showSecondTab = new OnClickListener() {
            {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7733, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, PlayerLiveMulTabButton.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7733, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, view);
                    return;
                }
                postEvent(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_MUL_TAB, true));
                // Same sequence as the first-tab listener, but it requests panel index 1.
                postEvent(new LWMulTabPanelEvent(true, 1));
                EventCollector.getInstance().onViewClicked(view);
            }
        };
        init();
    }

    /**
     * Same setup as the single-argument constructor, with XML attributes passed to LinearLayout.
     */
    public PlayerLiveMulTabButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        showFirstTab = new OnClickListener() {
            {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7732, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, PlayerLiveMulTabButton.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7732, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, view);
                    return;
                }
                postEvent(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_MUL_TAB, true));
                postEvent(new LWMulTabPanelEvent(true, 0));
                EventCollector.getInstance().onViewClicked(view);
            }
        };
        showSecondTab = new OnClickListener() {
            {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7733, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, PlayerLiveMulTabButton.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7733, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, view);
                    return;
                }
                postEvent(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_MUL_TAB, true));
                postEvent(new LWMulTabPanelEvent(true, 1));
                EventCollector.getInstance().onViewClicked(view);
            }
        };
        init();
    }

    /**
     * The int defStyleAttr is boxed into an Object array for the redirect call, unlike the shorter
     * constructors.
     */
    public PlayerLiveMulTabButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        showFirstTab = new OnClickListener() {
            {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7732, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, PlayerLiveMulTabButton.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7732, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, view);
                    return;
                }
                postEvent(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_MUL_TAB, true));
                postEvent(new LWMulTabPanelEvent(true, 0));
                EventCollector.getInstance().onViewClicked(view);
            }
        };
        showSecondTab = new OnClickListener() {
            {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7733, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, PlayerLiveMulTabButton.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7733, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, view);
                    return;
                }
                postEvent(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_MUL_TAB, true));
                postEvent(new LWMulTabPanelEvent(true, 1));
                EventCollector.getInstance().onViewClicked(view);
            }
        };
        init();
    }

    /**
     * The order matters. The layout is inflated with attachToRoot true, so its children become
     * children of this LinearLayout. bindView can only find them after that, and viewSettings
     * needs the views that bindView bound.
     */
    private void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        } else {
            mContext = getContext();
            LayoutInflater.from(mContext).inflate(LAYOUT_RES, this, true);
            bindView();
            viewSettings();
        }
    }

    private void bindView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The layout must contain these ids, because viewSettings calls methods on four of the
        // looked-up views directly.
        ivBg = findViewById(R.id.iv_bg);
        tvTabFirst = findViewById(R.id.tv_tab_first);
        tvTabSecond = findViewById(R.id.tv_tab_sec);
        ivShowMore = findViewById(R.id.iv_show_more);
        tvShowMore = findViewById(R.id.tv_show_more);
        groupShowMore = findViewById(R.id.group_show_more);
    }

    private void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // ivBg and groupShowMore get no listener. Both show-more views reuse showFirstTab rather
        // than a listener of their own.
        tvTabFirst.setOnClickListener(showFirstTab);
        tvTabSecond.setOnClickListener(showSecondTab);
        ivShowMore.setOnClickListener(showFirstTab);
        tvShowMore.setOnClickListener(showFirstTab);
    }


    /**
     * For a null or empty list only the root is hidden. The previous eventBus and texts are left
     * as they were, so an earlier bus still receives clicks if the view is shown again.
     */
    public void setData(List<LiveTabInfo> tabs, EventBus eventBus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, tabs, eventBus);
        } else if (tabs == null || tabs.size() == 0) {
            UIHelper.setViewVisibility(this, GONE);
        } else {
            this.eventBus = eventBus;
            updateView(tabs);
        }
    }

    private void updateView(List<LiveTabInfo> tabs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, tabs);
            return;
        }
        // This guards a null list when updateView is reached without going through setData's
        // check.
        if (tabs == null) {
            return;
        }
        // tabFirstVis starts at 0, which equals View.VISIBLE. So cases 1, 2 and default keep the
        // first tab visible without assigning it, and only case 0 sets it to GONE.
        int tabFirstVis = 0;
        int tabSecondVis;
        int showMoreVis;
        int visibility;
        // Tab count maps to visibilities. With 1 tab, only the first tab shows. With 2 tabs, both
        // tabs show. With 3 or more, for example 5, both tabs and the show-more group show. With
        // 0, everything is GONE, including the root.
        switch (tabs.size()) {
            case 0: {
                visibility = GONE;
                showMoreVis = GONE;
                tabSecondVis = GONE;
                tabFirstVis = GONE;
                break;
            }
            case 1:
                visibility = VISIBLE;
                showMoreVis = GONE;
                tabSecondVis = GONE;
                break;
            case 2:
                visibility = VISIBLE;
                showMoreVis = GONE;
                tabSecondVis = VISIBLE;
                break;
            default:
                visibility = VISIBLE;
                showMoreVis = VISIBLE;
                tabSecondVis = VISIBLE;
                break;
        }
        // Only the names at index 0 and 1 are ever displayed. Tabs beyond the second are reached
        // only through the panel opened by the show-more views. Each size check keeps get() within
        // the list's bounds.
        if (tabs.size() >= 1) {
            TextViewHelper.setTextOrHide(tvTabFirst, tabs.get(0).tabName);
        }
        if (tabs.size() >= 2) {
            TextViewHelper.setTextOrHide(tvTabSecond, tabs.get(1).tabName);
        }
        // Visibilities are computed above and applied in one place, so the root, the tabs and the
        // group stay consistent.
        setBtnStyle(visibility, tabFirstVis, tabSecondVis, showMoreVis);
    }

    /**
     * A null bus or a null event makes this a no-op, with no exception raised.
     */
    private void postEvent(Object e) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, e);
        } else if (this.eventBus != null) {
            if (e != null) {
                this.eventBus.post(e);
            }
        }
    }

    /**
     * Visibility is applied before padding. When the root is GONE, padding is skipped because
     * nothing is drawn.
     */
    private void setBtnStyle(int visibility, int tabFirstVis, int tabSecondVis, int showMoreVis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, Integer.valueOf(visibility), Integer.valueOf(tabFirstVis), Integer.valueOf(tabSecondVis), Integer.valueOf(showMoreVis));
            return;
        }
        setWidgetsVisibility(visibility, tabFirstVis, tabSecondVis, showMoreVis);
        if (visibility == GONE) {
            return;
        }
        setLayout(showMoreVis);
    }

    private void setWidgetsVisibility(int visibility, int tabFirstVis, int tabSecondVis, int showMoreVis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, Integer.valueOf(visibility), Integer.valueOf(tabFirstVis), Integer.valueOf(tabSecondVis), Integer.valueOf(showMoreVis));
            return;
        }
        // The root's visibility is set here as well. A button hidden earlier by setData with an
        // empty list becomes visible again once non-empty data arrives.
        UIHelper.setViewVisibility(this, visibility);
        UIHelper.setViewVisibility(tvTabFirst, tabFirstVis);
        UIHelper.setViewVisibility(tvTabSecond, tabSecondVis);
        // The whole show-more group (icon plus text) is toggled through the constraint Group
        // rather than view by view.
        UIHelper.setViewVisibility(groupShowMore, showMoreVis);
    }

    /**
     * This forwards to setPaddingStyle. Only the show-more state decides the layout.
     */
    private void setLayout(int showMoreVis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, showMoreVis);
        } else {
            setPaddingStyle(showMoreVis);
        }
    }

    /**
     * All three values come from the same constant in each branch. With 3 or more tabs, the first
     * tab's right and the second tab's left and right use 6 dp. With 1 or 2 tabs they use 12 dp.
     */
    private void setPaddingStyle(int showMoreVis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7734, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, showMoreVis);
            return;
        }
        int tabFirstPaddingRight;
        int tabSecondPaddingLeft;
        int tabSecondPaddingRight;
        if (showMoreVis == VISIBLE) {
            tabFirstPaddingRight = AppUtils.dip2px((float) SHOW_MORE_STATE_TV_LEFT_AND_RIGHT_PADDING_DP);
            tabSecondPaddingLeft = AppUtils.dip2px((float) SHOW_MORE_STATE_TV_LEFT_AND_RIGHT_PADDING_DP);
            tabSecondPaddingRight = AppUtils.dip2px((float) SHOW_MORE_STATE_TV_LEFT_AND_RIGHT_PADDING_DP);
        } else {
            tabFirstPaddingRight = AppUtils.dip2px((float) NOT_SHOW_MORE_STATE_TV_LEFT_AND_RIGHT_PADDING_DP);
            tabSecondPaddingLeft = AppUtils.dip2px((float) NOT_SHOW_MORE_STATE_TV_LEFT_AND_RIGHT_PADDING_DP);
            tabSecondPaddingRight = AppUtils.dip2px((float) NOT_SHOW_MORE_STATE_TV_LEFT_AND_RIGHT_PADDING_DP);
        }
        // The first tab receives only a right padding and the second tab receives left and right.
        // The remaining sides get -100 in both branches, so only the computed horizontal sides
        // change between states.
        UIHelper.setPadding(tvTabFirst, -100, -100, tabFirstPaddingRight, -100);
        UIHelper.setPadding(tvTabSecond, tabSecondPaddingLeft, -100, tabSecondPaddingRight, -100);
    }


}
