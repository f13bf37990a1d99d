/*
 * Binds the item_search_schedule_match layout, a LinearLayout root holding twenty-three required
 * child views, to typed public fields. The inflate overloads build the view tree and pass its root
 * to bind. bind checks each required id in a fixed order, stops at the first one findViewById
 * cannot resolve, and reports that id by resource name in a NullPointerException. When every view
 * is found, bind hands them to the constructor, which stores them. The constructor and each method
 * first consult PatchRedirectCenter under their own slot number; a non-null redirector takes over
 * the call and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.LiveIconView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchScheduleMatchBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Same object as rootView; bind takes both from the root rather than looking one up by id.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView dyBtn;

    @NonNull
    public View gapLine;

    @NonNull
    public TextView matchBookBtn;

    @NonNull
    public TextView matchDate;

    @NonNull
    public TextView matchDesc;

    @NonNull
    public TextView matchHour;

    @NonNull
    public LinearLayout matchInfo;

    @NonNull
    public LiveIconView matchLiveBtnBox;

    @NonNull
    public TextView matchTips;

    @NonNull
    public ImageView matchTipsArrow;

    @NonNull
    public LinearLayout matchTipsBox;

    @NonNull
    public LiteImageView matchVip;

    @NonNull
    public TextView matchWatchCount;

    /**
     * teamA and teamB, with their goal, icon and name views, are looked up the same way but under
     * separate ids, so each side can be filled on its own.
     */
    @NonNull
    public RelativeLayout teamA;

    @NonNull
    public TextView teamAGoal;

    @NonNull
    public LiteImageView teamAIcon;

    @NonNull
    public TextView teamAName;

    @NonNull
    public RelativeLayout teamB;

    @NonNull
    public TextView teamBGoal;

    @NonNull
    public LiteImageView teamBIcon;

    @NonNull
    public TextView teamBName;

    @NonNull
    public LinearLayout teamInfoBox1;

    @NonNull
    public View verticalDivider;

    public ItemSearchScheduleMatchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                          @NonNull TextView dyBtn, @NonNull View gapLine,
                                          @NonNull TextView matchBookBtn, @NonNull TextView matchDate,
                                          @NonNull TextView matchDesc, @NonNull TextView matchHour,
                                          @NonNull LinearLayout matchInfo, @NonNull LiveIconView matchLiveBtnBox,
                                          @NonNull TextView matchTips, @NonNull ImageView matchTipsArrow,
                                          @NonNull LinearLayout matchTipsBox, @NonNull LiteImageView matchVip,
                                          @NonNull TextView matchWatchCount, @NonNull RelativeLayout teamA,
                                          @NonNull TextView teamAGoal, @NonNull LiteImageView teamAIcon,
                                          @NonNull TextView teamAName, @NonNull RelativeLayout teamB,
                                          @NonNull TextView teamBGoal, @NonNull LiteImageView teamBIcon,
                                          @NonNull TextView teamBName, @NonNull LinearLayout teamInfoBox1,
                                          @NonNull View verticalDivider) {
        // If a redirector is returned for slot 1, it receives this instance and all twenty-five
        // arguments, and none of the fields below are assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1446, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, dyBtn, gapLine, matchBookBtn, matchDate,
                    matchDesc, matchHour, matchInfo, matchLiveBtnBox, matchTips, matchTipsArrow, matchTipsBox, matchVip,
                    matchWatchCount, teamA, teamAGoal, teamAIcon, teamAName, teamB, teamBGoal, teamBIcon, teamBName,
                    teamInfoBox1, verticalDivider);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.dyBtn = dyBtn;
        this.gapLine = gapLine;
        this.matchBookBtn = matchBookBtn;
        this.matchDate = matchDate;
        this.matchDesc = matchDesc;
        this.matchHour = matchHour;
        this.matchInfo = matchInfo;
        this.matchLiveBtnBox = matchLiveBtnBox;
        this.matchTips = matchTips;
        this.matchTipsArrow = matchTipsArrow;
        this.matchTipsBox = matchTipsBox;
        this.matchVip = matchVip;
        this.matchWatchCount = matchWatchCount;
        this.teamA = teamA;
        this.teamAGoal = teamAGoal;
        this.teamAIcon = teamAIcon;
        this.teamAName = teamAName;
        this.teamB = teamB;
        this.teamBGoal = teamBGoal;
        this.teamBIcon = teamBIcon;
        this.teamBName = teamBName;
        this.teamInfoBox1 = teamInfoBox1;
        this.verticalDivider = verticalDivider;
    }

    /**
     * Returns the root typed as View for the ViewBinding interface by going through getRoot_2. A
     * redirector on slot 2 therefore also affects this method whenever slot 6 has none.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1446, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Typed variant of getRoot that returns the stored rootView as a LinearLayout, so callers need
     * no cast.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1446, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchScheduleMatchBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1446, (short) 3);
        if (redirector != null) {
            return (ItemSearchScheduleMatchBinding) redirector.redirect((short) 3, inflater);
        }
        // Passing a null parent with no attachment means the inflated root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchScheduleMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1446, (short) 4);
        if (redirector != null) {
            return (ItemSearchScheduleMatchBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToParent false and adding the view afterwards keeps the inflated
        // root, not the parent, as the view passed to bind. The parent is still used for layout
        // params.
        View root = inflater.inflate(R.layout.item_search_schedule_match, parent, false);
        // A true attachToParent requires a non-null parent; with null, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchScheduleMatchBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1446, (short) 5);
        if (redirector != null) {
            return (ItemSearchScheduleMatchBinding) redirector.redirect((short) 5, rootView);
        }
        // id is reassigned before each lookup. After a break it still holds the id that failed,
        // and the code after the block uses it to build the message.
        int id;
        missingId: {
            // The root must itself be a LinearLayout; any other view type throws
            // ClassCastException here, before any id lookup.
            LinearLayout container = (LinearLayout) rootView;

            // Lookups run in this order, and the first missing view ends the search. If both
            // match_date and team_b are absent, only match_date is reported, because it is checked
            // earlier.
            id = R.id.dy_btn;
            // findViewById searches the root and all its descendants. If two views shared an id,
            // the first one found in the tree would be bound.
            TextView dyBtn = rootView.findViewById(id);
            if (dyBtn == null) {
                break missingId;
            }

            id = R.id.gap_line;
            View gapLine = rootView.findViewById(id);
            if (gapLine == null) {
                break missingId;
            }

            id = R.id.match_book_btn;
            TextView matchBookBtn = rootView.findViewById(id);
            if (matchBookBtn == null) {
                break missingId;
            }

            id = R.id.match_date;
            TextView matchDate = rootView.findViewById(id);
            if (matchDate == null) {
                break missingId;
            }

            id = R.id.match_desc;
            TextView matchDesc = rootView.findViewById(id);
            if (matchDesc == null) {
                break missingId;
            }

            id = R.id.match_hour;
            TextView matchHour = rootView.findViewById(id);
            if (matchHour == null) {
                break missingId;
            }

            id = R.id.match_info;
            LinearLayout matchInfo = rootView.findViewById(id);
            if (matchInfo == null) {
                break missingId;
            }

            id = R.id.match_live_btn_box;
            LiveIconView matchLiveBtnBox = rootView.findViewById(id);
            if (matchLiveBtnBox == null) {
                break missingId;
            }

            id = R.id.match_tips;
            TextView matchTips = rootView.findViewById(id);
            if (matchTips == null) {
                break missingId;
            }

            id = R.id.match_tips_arrow;
            ImageView matchTipsArrow = rootView.findViewById(id);
            if (matchTipsArrow == null) {
                break missingId;
            }

            id = R.id.match_tips_box;
            LinearLayout matchTipsBox = rootView.findViewById(id);
            if (matchTipsBox == null) {
                break missingId;
            }

            id = R.id.match_vip;
            LiteImageView matchVip = rootView.findViewById(id);
            if (matchVip == null) {
                break missingId;
            }

            id = R.id.match_watch_count;
            TextView matchWatchCount = rootView.findViewById(id);
            if (matchWatchCount == null) {
                break missingId;
            }

            id = R.id.team_a;
            RelativeLayout teamA = rootView.findViewById(id);
            if (teamA == null) {
                break missingId;
            }

            id = R.id.team_a_goal;
            TextView teamAGoal = rootView.findViewById(id);
            if (teamAGoal == null) {
                break missingId;
            }

            id = R.id.team_a_icon;
            LiteImageView teamAIcon = rootView.findViewById(id);
            if (teamAIcon == null) {
                break missingId;
            }

            id = R.id.team_a_name;
            TextView teamAName = rootView.findViewById(id);
            if (teamAName == null) {
                break missingId;
            }

            id = R.id.team_b;
            RelativeLayout teamB = rootView.findViewById(id);
            if (teamB == null) {
                break missingId;
            }

            id = R.id.team_b_goal;
            TextView teamBGoal = rootView.findViewById(id);
            if (teamBGoal == null) {
                break missingId;
            }

            id = R.id.team_b_icon;
            LiteImageView teamBIcon = rootView.findViewById(id);
            if (teamBIcon == null) {
                break missingId;
            }

            id = R.id.team_b_name;
            TextView teamBName = rootView.findViewById(id);
            if (teamBName == null) {
                break missingId;
            }

            id = R.id.team_info_box1;
            LinearLayout teamInfoBox1 = rootView.findViewById(id);
            if (teamInfoBox1 == null) {
                break missingId;
            }

            id = R.id.vertical_divider;
            View verticalDivider = rootView.findViewById(id);
            if (verticalDivider == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups found a view. The root is passed twice,
            // as rootView and as container.
            return new ItemSearchScheduleMatchBinding((LinearLayout) rootView, container, dyBtn, gapLine, matchBookBtn,
                    matchDate, matchDesc, matchHour, matchInfo, matchLiveBtnBox, matchTips, matchTipsArrow,
                    matchTipsBox, matchVip, matchWatchCount, teamA, teamAGoal, teamAIcon, teamAName, teamB, teamBGoal,
                    teamBIcon, teamBName, teamInfoBox1, verticalDivider);
        }
        // Converts the failing numeric id into its package:type/name resource name so the
        // exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
