/*
 * Gives typed access to cn_team_medal_info_view: a FrameLayout root holding three MedalIcNumView
 * views, an ImpressionRecyclerView, a RelativeLayout, a LinearLayout and four TextViews. inflate
 * builds the tree and passes it to bind, which looks up ten child ids in a fixed order and builds
 * the binding, or throws NullPointerException naming the first id it cannot find. Every method
 * first asks PatchRedirectCenter for a redirector with class number 1049 and a per-method slot,
 * and it returns that redirector's result when one exists. The fields are public and not final, so
 * callers may replace them after construction.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.MedalIcNumView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

/**
 * Constructor arguments are positional and include three MedalIcNumView and four TextView
 * parameters in a row. Swapping two of the same type would still compile but bind the wrong views,
 * so bind and the constructor must keep the same order.
 */
public final class CnTeamMedalInfoViewBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public MedalIcNumView bronzeMedalView;

    @NonNull
    public ImpressionRecyclerView cnMedalPosterList;

    @NonNull
    public LinearLayout cnTeamMedalContainerView;

    @NonNull
    public MedalIcNumView goldMedalView;

    @NonNull
    public TextView medalChangeSubscribeBtn;

    @NonNull
    public TextView medalChangeSubscribeDesc;

    @NonNull
    public TextView medalCountNumTv;

    @NonNull
    public MedalIcNumView silverMedalView;

    @NonNull
    public RelativeLayout teamMedalSubscribeView;

    @NonNull
    public TextView teamTitle;

    public CnTeamMedalInfoViewBinding(@NonNull FrameLayout rootView, @NonNull MedalIcNumView bronzeMedalView, @NonNull ImpressionRecyclerView cnMedalPosterList, @NonNull LinearLayout cnTeamMedalContainerView, @NonNull MedalIcNumView goldMedalView, @NonNull TextView medalChangeSubscribeBtn, @NonNull TextView medalChangeSubscribeDesc, @NonNull TextView medalCountNumTv, @NonNull MedalIcNumView silverMedalView, @NonNull RelativeLayout teamMedalSubscribeView, @NonNull TextView teamTitle) {
        // Slot 1: with a redirector present, none of the eleven assignments below runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1049, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, bronzeMedalView, cnMedalPosterList, cnTeamMedalContainerView, goldMedalView, medalChangeSubscribeBtn, medalChangeSubscribeDesc, medalCountNumTv, silverMedalView, teamMedalSubscribeView, teamTitle);
            return;
        }
        this.rootView = rootView;
        this.bronzeMedalView = bronzeMedalView;
        this.cnMedalPosterList = cnMedalPosterList;
        this.cnTeamMedalContainerView = cnTeamMedalContainerView;
        this.goldMedalView = goldMedalView;
        this.medalChangeSubscribeBtn = medalChangeSubscribeBtn;
        this.medalChangeSubscribeDesc = medalChangeSubscribeDesc;
        this.medalCountNumTv = medalCountNumTv;
        this.silverMedalView = silverMedalView;
        this.teamMedalSubscribeView = teamMedalSubscribeView;
        this.teamTitle = teamTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // When slot 6 has no redirector, this delegates to getRoot_2, so a redirector on slot 2
        // still decides the returned root.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1049, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        // Returns the root typed as FrameLayout.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1049, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static CnTeamMedalInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1049, (short) 4);
        if (redirector != null) {
            return (CnTeamMedalInfoViewBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // Inflates without attaching, so the code that follows decides attachment. viewGroup is
        // passed only so the root receives that parent's layout params.
        View inflate = layoutInflater.inflate(R.layout.cn_team_medal_info_view, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Attachment happens before bind. If a child id is missing, the view is already in
        // viewGroup when the exception is thrown.
        return bind(inflate);
    }

    @NonNull
    public static CnTeamMedalInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1049, (short) 3);
        if (redirector != null) {
            return (CnTeamMedalInfoViewBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Delegates with a null parent and z false, so nothing is attached and no parent layout
        // params are applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CnTeamMedalInfoViewBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1049, (short) 5);
        if (redirector != null) {
            return (CnTeamMedalInfoViewBinding) redirector.redirect((short) 5, view);
        }
        // Holds the id of the view being looked up, reported if it is missing
        int i2 = R.id.bronze_medal_view;
        // Lookups stop at the first missing id. For example, if bronze_medal_view and
        // cn_medal_poster_list resolve but cn_team_medal_container_view does not, i2 is left at
        // R.id.cn_team_medal_container_view and that name is reported. A view found under an id
        // but of another class throws ClassCastException at its cast instead.
        MedalIcNumView medalIcNumView = (MedalIcNumView) view.findViewById(i2);
        if (medalIcNumView != null) {
            i2 = R.id.cn_medal_poster_list;
            ImpressionRecyclerView impressionRecyclerView = (ImpressionRecyclerView) view.findViewById(i2);
            if (impressionRecyclerView != null) {
                i2 = R.id.cn_team_medal_container_view;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(i2);
                if (linearLayout != null) {
                    i2 = R.id.gold_medal_view;
                    MedalIcNumView medalIcNumView2 = (MedalIcNumView) view.findViewById(i2);
                    if (medalIcNumView2 != null) {
                        i2 = R.id.medal_change_subscribe_btn;
                        TextView textView = (TextView) view.findViewById(i2);
                        if (textView != null) {
                            i2 = R.id.medal_change_subscribe_desc;
                            TextView textView2 = (TextView) view.findViewById(i2);
                            if (textView2 != null) {
                                i2 = R.id.medal_count_num_tv;
                                TextView textView3 = (TextView) view.findViewById(i2);
                                if (textView3 != null) {
                                    i2 = R.id.silver_medal_view;
                                    MedalIcNumView medalIcNumView3 = (MedalIcNumView) view.findViewById(i2);
                                    if (medalIcNumView3 != null) {
                                        i2 = R.id.team_medal_subscribe_view;
                                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i2);
                                        if (relativeLayout != null) {
                                            i2 = R.id.team_title;
                                            TextView textView4 = (TextView) view.findViewById(i2);
                                            if (textView4 != null) {
                                                // The three MedalIcNumView arguments go in the order
                                                // bronze, gold, silver to match the constructor
                                                // parameters. The root is cast to FrameLayout only
                                                // here, after all ten lookups have succeeded.
                                                return new CnTeamMedalInfoViewBinding((FrameLayout) view, medalIcNumView, impressionRecyclerView, linearLayout, medalIcNumView2, textView, textView2, textView3, medalIcNumView3, relativeLayout, textView4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the last id tried, which is the first one that findViewById could not
        // resolve.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
