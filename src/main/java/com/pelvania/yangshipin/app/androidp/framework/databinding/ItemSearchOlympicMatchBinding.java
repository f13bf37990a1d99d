/*
 * Holds typed references to the views of the item_search_olympic_match layout, so callers can fill
 * in a match row without repeated lookups. A caller gets an instance from one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or by calling bind directly on a
 * root that is already inflated. bind finds each child by ID and hands them all to the
 * constructor, which stores them in public fields. Every method first asks PatchRedirectCenter for
 * a redirector and, when one is returned, delegates the whole call to it and skips its own body.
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

public final class ItemSearchOlympicMatchBinding implements ViewBinding {
    /**
     * The root of the inflated layout, which getRoot returns.
     */
    @NonNull
    public LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root instead of looking up a
     * child, so it is not a separate container view.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView dyBtn;

    @NonNull
    public View hDivider;

    @NonNull
    public TextView matchBookBtn;

    @NonNull
    public TextView matchDate;

    @NonNull
    public TextView matchDesc;

    @NonNull
    public TextView matchGoToDetail;

    @NonNull
    public TextView matchHour;

    @NonNull
    public LinearLayout matchInfo;

    /**
     * bind casts the view with ID match_live_btn_box to LiveIconView, so the layout must declare
     * that class or a subclass there, or bind throws ClassCastException.
     */
    @NonNull
    public LiveIconView matchLiveBtnBox;

    @NonNull
    public TextView matchName;

    @NonNull
    public TextView matchTips;

    @NonNull
    public ImageView matchTipsArrow;

    @NonNull
    public LinearLayout matchTipsBox;

    /**
     * Like the other LiteImageView fields, this is cast from a view found by ID, so the layout tag
     * must be that class or a subclass.
     */
    @NonNull
    public LiteImageView matchVip;

    @NonNull
    public TextView matchWatchCount;

    @NonNull
    public LinearLayout singleTeamInfo;

    @NonNull
    public LinearLayout tagBox;

    @NonNull
    public TextView tagDesc;

    @NonNull
    public LiteImageView tagFlag;

    @NonNull
    public TextView tagTitle;

    @NonNull
    public View tagVerticalDivider;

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
    public View verticalDivider;

    /**
     * The constructor only stores the views it is given and checks none of them for null, so the
     * guarantee that every view is present comes from bind.
     */
    public ItemSearchOlympicMatchBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView dyBtn, @NonNull View hDivider,
            @NonNull TextView matchBookBtn, @NonNull TextView matchDate,
            @NonNull TextView matchDesc, @NonNull TextView matchGoToDetail,
            @NonNull TextView matchHour, @NonNull LinearLayout matchInfo,
            @NonNull LiveIconView matchLiveBtnBox, @NonNull TextView matchName,
            @NonNull TextView matchTips, @NonNull ImageView matchTipsArrow,
            @NonNull LinearLayout matchTipsBox, @NonNull LiteImageView matchVip,
            @NonNull TextView matchWatchCount, @NonNull LinearLayout singleTeamInfo,
            @NonNull LinearLayout tagBox, @NonNull TextView tagDesc, @NonNull LiteImageView tagFlag,
            @NonNull TextView tagTitle, @NonNull View tagVerticalDivider,
            @NonNull RelativeLayout teamA, @NonNull TextView teamAGoal,
            @NonNull LiteImageView teamAIcon, @NonNull TextView teamAName,
            @NonNull RelativeLayout teamB, @NonNull TextView teamBGoal,
            @NonNull LiteImageView teamBIcon, @NonNull TextView teamBName,
            @NonNull View verticalDivider) {
        // A hotfix patch may take over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1438, (short) 1);
        // When a patch is active, the patched code receives this and every argument, and the
        // assignments below do not run.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, dyBtn, hDivider, matchBookBtn, matchDate,
                    matchDesc, matchGoToDetail, matchHour, matchInfo, matchLiveBtnBox, matchName, matchTips,
                    matchTipsArrow, matchTipsBox, matchVip, matchWatchCount, singleTeamInfo, tagBox, tagDesc, tagFlag,
                    tagTitle, tagVerticalDivider, teamA, teamAGoal, teamAIcon, teamAName, teamB, teamBGoal, teamBIcon,
                    teamBName, verticalDivider);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.dyBtn = dyBtn;
        this.hDivider = hDivider;
        this.matchBookBtn = matchBookBtn;
        this.matchDate = matchDate;
        this.matchDesc = matchDesc;
        this.matchGoToDetail = matchGoToDetail;
        this.matchHour = matchHour;
        this.matchInfo = matchInfo;
        this.matchLiveBtnBox = matchLiveBtnBox;
        this.matchName = matchName;
        this.matchTips = matchTips;
        this.matchTipsArrow = matchTipsArrow;
        this.matchTipsBox = matchTipsBox;
        this.matchVip = matchVip;
        this.matchWatchCount = matchWatchCount;
        this.singleTeamInfo = singleTeamInfo;
        this.tagBox = tagBox;
        this.tagDesc = tagDesc;
        this.tagFlag = tagFlag;
        this.tagTitle = tagTitle;
        this.tagVerticalDivider = tagVerticalDivider;
        this.teamA = teamA;
        this.teamAGoal = teamAGoal;
        this.teamAIcon = teamAIcon;
        this.teamAName = teamAName;
        this.teamB = teamB;
        this.teamBGoal = teamBGoal;
        this.teamBIcon = teamBIcon;
        this.teamBName = teamBName;
        this.verticalDivider = verticalDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Redirect index 2 is used only by getRoot, and a patch must return a LinearLayout or the
        // cast throws ClassCastException.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1438, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchOlympicMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes a null parent and false, so the root gets no LayoutParams
        // from a parent and is not attached anywhere.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1438, (short) 3);
        if (redirector != null) {
            return (ItemSearchOlympicMatchBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchOlympicMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1438, (short) 4);
        if (redirector != null) {
            return (ItemSearchOlympicMatchBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attach set to false makes inflate return the layout's own root instead of
        // parent, which is what bind needs. Parent still supplies LayoutParams for that root, and
        // the view is added afterwards only on request.
        View root = inflater.inflate(R.layout.item_search_olympic_match, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchOlympicMatchBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1438, (short) 5);
        if (redirector != null) {
            return (ItemSearchOlympicMatchBinding) redirector.redirect((short) 5, rootView);
        }
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup just returned null.
        int id;
        // The root itself serves as container, so this cast throws ClassCastException before any
        // child lookup if the layout's root is not a LinearLayout.
        LinearLayout container = (LinearLayout) rootView;
        // Each step sets id before its lookup and breaks out on null, so the lookups run in this
        // fixed order and the first absent view decides the error. For example, if dy_btn through
        // match_name are found but match_tips is missing, the break leaves id equal to
        // R.id.match_tips and no later view is searched.
        missingId: {
            id = R.id.dy_btn;
            // findViewById searches rootView and its descendants. A null rootView fails here with
            // a plain NullPointerException instead of the message below.
            TextView dyBtn = (TextView) rootView.findViewById(id);
            if (dyBtn == null) {
                break missingId;
            }
            id = R.id.h_divider;
            // The divider views are looked up as plain View, so any view class is accepted for
            // these IDs.
            View hDivider = rootView.findViewById(id);
            if (hDivider == null) {
                break missingId;
            }
            id = R.id.match_book_btn;
            TextView matchBookBtn = (TextView) rootView.findViewById(id);
            if (matchBookBtn == null) {
                break missingId;
            }
            id = R.id.match_date;
            TextView matchDate = (TextView) rootView.findViewById(id);
            if (matchDate == null) {
                break missingId;
            }
            id = R.id.match_desc;
            TextView matchDesc = (TextView) rootView.findViewById(id);
            if (matchDesc == null) {
                break missingId;
            }
            id = R.id.match_go_to_detail;
            TextView matchGoToDetail = (TextView) rootView.findViewById(id);
            if (matchGoToDetail == null) {
                break missingId;
            }
            id = R.id.match_hour;
            TextView matchHour = (TextView) rootView.findViewById(id);
            if (matchHour == null) {
                break missingId;
            }
            id = R.id.match_info;
            LinearLayout matchInfo = (LinearLayout) rootView.findViewById(id);
            if (matchInfo == null) {
                break missingId;
            }
            id = R.id.match_live_btn_box;
            LiveIconView matchLiveBtnBox = (LiveIconView) rootView.findViewById(id);
            if (matchLiveBtnBox == null) {
                break missingId;
            }
            id = R.id.match_name;
            TextView matchName = (TextView) rootView.findViewById(id);
            if (matchName == null) {
                break missingId;
            }
            id = R.id.match_tips;
            TextView matchTips = (TextView) rootView.findViewById(id);
            if (matchTips == null) {
                break missingId;
            }
            id = R.id.match_tips_arrow;
            ImageView matchTipsArrow = (ImageView) rootView.findViewById(id);
            if (matchTipsArrow == null) {
                break missingId;
            }
            id = R.id.match_tips_box;
            LinearLayout matchTipsBox = (LinearLayout) rootView.findViewById(id);
            if (matchTipsBox == null) {
                break missingId;
            }
            id = R.id.match_vip;
            LiteImageView matchVip = (LiteImageView) rootView.findViewById(id);
            if (matchVip == null) {
                break missingId;
            }
            id = R.id.match_watch_count;
            TextView matchWatchCount = (TextView) rootView.findViewById(id);
            if (matchWatchCount == null) {
                break missingId;
            }
            id = R.id.single_team_info;
            LinearLayout singleTeamInfo = (LinearLayout) rootView.findViewById(id);
            if (singleTeamInfo == null) {
                break missingId;
            }
            id = R.id.tag_box;
            LinearLayout tagBox = (LinearLayout) rootView.findViewById(id);
            if (tagBox == null) {
                break missingId;
            }
            id = R.id.tag_desc;
            TextView tagDesc = (TextView) rootView.findViewById(id);
            if (tagDesc == null) {
                break missingId;
            }
            id = R.id.tag_flag;
            LiteImageView tagFlag = (LiteImageView) rootView.findViewById(id);
            if (tagFlag == null) {
                break missingId;
            }
            id = R.id.tag_title;
            TextView tagTitle = (TextView) rootView.findViewById(id);
            if (tagTitle == null) {
                break missingId;
            }
            id = R.id.tag_vertical_divider;
            View tagVerticalDivider = rootView.findViewById(id);
            if (tagVerticalDivider == null) {
                break missingId;
            }
            id = R.id.team_a;
            RelativeLayout teamA = (RelativeLayout) rootView.findViewById(id);
            if (teamA == null) {
                break missingId;
            }
            id = R.id.team_a_goal;
            TextView teamAGoal = (TextView) rootView.findViewById(id);
            if (teamAGoal == null) {
                break missingId;
            }
            id = R.id.team_a_icon;
            LiteImageView teamAIcon = (LiteImageView) rootView.findViewById(id);
            if (teamAIcon == null) {
                break missingId;
            }
            id = R.id.team_a_name;
            TextView teamAName = (TextView) rootView.findViewById(id);
            if (teamAName == null) {
                break missingId;
            }
            id = R.id.team_b;
            RelativeLayout teamB = (RelativeLayout) rootView.findViewById(id);
            if (teamB == null) {
                break missingId;
            }
            id = R.id.team_b_goal;
            TextView teamBGoal = (TextView) rootView.findViewById(id);
            if (teamBGoal == null) {
                break missingId;
            }
            id = R.id.team_b_icon;
            LiteImageView teamBIcon = (LiteImageView) rootView.findViewById(id);
            if (teamBIcon == null) {
                break missingId;
            }
            id = R.id.team_b_name;
            TextView teamBName = (TextView) rootView.findViewById(id);
            if (teamBName == null) {
                break missingId;
            }
            id = R.id.vertical_divider;
            View verticalDivider = rootView.findViewById(id);
            if (verticalDivider == null) {
                break missingId;
            }

            // This is reached only when all thirty lookups succeed. The root is passed twice, once
            // cast as rootView and once as container.
            return new ItemSearchOlympicMatchBinding((LinearLayout) rootView, container, dyBtn,
                    hDivider, matchBookBtn, matchDate, matchDesc, matchGoToDetail, matchHour, matchInfo,
                    matchLiveBtnBox, matchName, matchTips, matchTipsArrow, matchTipsBox, matchVip,
                    matchWatchCount, singleTeamInfo, tagBox, tagDesc, tagFlag, tagTitle,
                    tagVerticalDivider, teamA, teamAGoal, teamAIcon, teamAName, teamB, teamBGoal,
                    teamBIcon, teamBName, verticalDivider);
        }
        // getResourceName turns the numeric id into its full name of the form package:type/entry,
        // and that name is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        // The local String named missingId does not clash with the block label, because Java keeps
        // labels and variables in separate namespaces.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
