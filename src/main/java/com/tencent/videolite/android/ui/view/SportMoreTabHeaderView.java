/*
 * A header for a sports tab that inflates its own layout into itself. It fills fields inherited
 * from HomeTabHeaderView with the views it finds. A search tap goes to the listener and is then
 * reported to EventCollector. The logo-name slot gets a hidden view that is never attached, and
 * setLogoNameVisible controls the title text instead. The constructors chain to the three-argument
 * form. When PatchRedirectCenter returns a redirector, the call is handed to it.
 */
package com.tencent.videolite.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.theme.ThemeColorHelper;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SportMoreTabHeaderView extends HomeTabHeaderView {

    public TextView titleView;
    public LinearLayout optInfoContainer;

    public SportMoreTabHeaderView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18590, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public void inflateViews(@NotNull Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18590, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context);
            return;
        }
        // Attaching to this makes inflate return this header itself, so the lookups below search
        // the whole inflated layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_sport_tab_header, this, true);
        titleView = view.findViewById(R.id.head_title);
        // These two ids come from the R class of com.example.evvivo, not the app's.
        searchContainer = view.findViewById(com.example.evvivo.R.id.search_home_container);
        topContainer = view.findViewById(com.example.evvivo.R.id.top_container);
        logoIv = view.findViewById(R.id.logo_iv);
        // 占位的 Logo 名称视图，默认隐藏
        ImageView fakeLogoName  = new ImageView(context);
        fakeLogoName.setVisibility(GONE);
        logoIvName = fakeLogoName;
        specialLogoIv = view.findViewById(R.id.iv_special_logo);
        searchIv = view.findViewById(R.id.search_home_iv);
        optInfoContainer = view.findViewById(R.id.opt_info_container);
        // The listener is called only when it is set. The click is reported to EventCollector in
        // both cases.
        searchContainer.setOnClickListener(v -> {
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(18590, (short) 7);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 7, this, v);
                return;
            }
            if (listener != null) {
                listener.onSearchClick();
            }
            EventCollector.getInstance().onViewClicked(v);
        });
        colorHelper = new ThemeColorHelper(getContext());
    }

    @Override
    public void setLogoNameVisible(boolean isVisible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18590, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, isVisible);
            return;
        }
        // titleView is assigned only in inflateViews, so this method needs inflateViews to have
        // run first and needs the layout to contain head_title. GONE also frees the title's layout
        // space, where INVISIBLE would keep it.
        if (isVisible) {
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
    }

    /**
     * Passes style 0, so any default styling comes only from attrs.
     */
    public SportMoreTabHeaderView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18590, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context, attrs);
        }
    }

    /**
     * Passes null attrs and style 0 directly to the three-argument constructor, without going
     * through the two-argument form.
     */
    public SportMoreTabHeaderView(@NotNull Context context) {
        this(context, null, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18590, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, context);
        }
    }
}
