/*
 * Binds the item_search_match layout: a LinearLayout root holding match text fields, buttons, a
 * LiveIconView, a match info group and two team groups, each with a container, a goal text, an
 * icon and a name. inflate(inflater) calls the three-argument inflate with no parent; that
 * inflates the layout and hands the root to bind. bind resolves seventeen children by ID in a
 * fixed order and passes them, with the root, to the constructor, which stores the root as both
 * rootView and container. Every method first checks PatchRedirectCenter for a redirector keyed by
 * 1433 and its own short index, and delegates the whole call to it when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.LiveIconView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchMatchBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * bind sets this to the same instance as rootView, since the root layout is the container.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView dyBtn;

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
    public TextView matchWatchCount;

    /**
     * The teamA and teamB groups have the same shape: a LinearLayout with a goal TextView, a
     * LiteImageView icon and a name TextView, bound field for field in parallel.
     */
    @NonNull
    public LinearLayout teamA;

    @NonNull
    public TextView teamAGoal;

    @NonNull
    public LiteImageView teamAIcon;

    @NonNull
    public TextView teamAName;

    @NonNull
    public LinearLayout teamB;

    @NonNull
    public TextView teamBGoal;

    @NonNull
    public LiteImageView teamBIcon;

    @NonNull
    public TextView teamBName;

    public ItemSearchMatchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView dyBtn, @NonNull TextView matchBookBtn, @NonNull TextView matchDate,
            @NonNull TextView matchDesc, @NonNull TextView matchHour, @NonNull LinearLayout matchInfo,
            @NonNull LiveIconView matchLiveBtnBox, @NonNull TextView matchTips,
            @NonNull TextView matchWatchCount, @NonNull LinearLayout teamA, @NonNull TextView teamAGoal,
            @NonNull LiteImageView teamAIcon, @NonNull TextView teamAName, @NonNull LinearLayout teamB,
            @NonNull TextView teamBGoal, @NonNull LiteImageView teamBIcon, @NonNull TextView teamBName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1433, (short) 1);
        // A redirector receives this and all nineteen views; the field assignments below run only
        // when no redirector is returned.
        if(redirector!=null){ redirector.redirect((short) 1,this, rootView, container, dyBtn, matchBookBtn, matchDate, matchDesc, matchHour, matchInfo, matchLiveBtnBox, matchTips, matchWatchCount, teamA, teamAGoal, teamAIcon, teamAName, teamB, teamBGoal, teamBIcon, teamBName);return;}
        this.rootView = rootView;
        this.container = container;
        this.dyBtn = dyBtn;
        this.matchBookBtn = matchBookBtn;
        this.matchDate = matchDate;
        this.matchDesc = matchDesc;
        this.matchHour = matchHour;
        this.matchInfo = matchInfo;
        this.matchLiveBtnBox = matchLiveBtnBox;
        this.matchTips = matchTips;
        this.matchWatchCount = matchWatchCount;
        this.teamA = teamA;
        this.teamAGoal = teamAGoal;
        this.teamAIcon = teamAIcon;
        this.teamAName = teamAName;
        this.teamB = teamB;
        this.teamBGoal = teamBGoal;
        this.teamBIcon = teamBIcon;
        this.teamBName = teamBName;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1433, (short) 6);
        if(redirector!=null){ return (View)redirector.redirect((short) 6,this);}
        // Returns through getRoot_2 so that both redirector checks, indices 6 and 2, apply before
        // rootView is returned.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1433, (short) 2);
        if(redirector!=null){ return (LinearLayout)redirector.redirect((short) 2,this);}
        return rootView;
    }

    @NonNull
    public static ItemSearchMatchBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1433, (short) 3);
        if(redirector!=null){ return (ItemSearchMatchBinding)redirector.redirect((short) 3,inflater);}
        // With a null parent and attachToParent false, the root is inflated detached and without
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1433, (short) 4);
        if(redirector!=null){ return (ItemSearchMatchBinding)redirector.redirect((short) 4,new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});}
        // The layout is inflated unattached and then added by hand, so the returned binding wraps
        // the layout root; attachToParent true needs a non-null parent, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_search_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchMatchBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1433, (short) 5);
        if(redirector!=null){ return (ItemSearchMatchBinding)redirector.redirect((short) 5,rootView);}
        // id holds the ID of the latest lookup, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            // The root cast happens before any lookup, so a root that is not a LinearLayout throws
            // a ClassCastException instead of the missing-view message.
            LinearLayout container = (LinearLayout) rootView;

            // Each lookup that returns null breaks out of the labeled block to the throw at the
            // end; the binding is built only if all seventeen lookups succeed.
            id = R.id.dy_btn;
            TextView dyBtn = rootView.findViewById(id);
            if (dyBtn == null) {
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
            // The result type comes from the declared variable, so a view with this ID that is not
            // a LiveIconView fails with a ClassCastException rather than reaching the null check.
            LiveIconView matchLiveBtnBox = rootView.findViewById(id);
            if (matchLiveBtnBox == null) {
                break missingId;
            }

            id = R.id.match_tips;
            TextView matchTips = rootView.findViewById(id);
            if (matchTips == null) {
                break missingId;
            }

            id = R.id.match_watch_count;
            TextView matchWatchCount = rootView.findViewById(id);
            if (matchWatchCount == null) {
                break missingId;
            }

            // The team A views are resolved before the team B views, so when views from both
            // groups are missing, the team A view is the one reported.
            id = R.id.team_a;
            LinearLayout teamA = rootView.findViewById(id);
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
            LinearLayout teamB = rootView.findViewById(id);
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

            // rootView and container receive the same cast root object.
            return new ItemSearchMatchBinding((LinearLayout) rootView, container, dyBtn, matchBookBtn,
                    matchDate, matchDesc, matchHour, matchInfo, matchLiveBtnBox, matchTips, matchWatchCount,
                    teamA, teamAGoal, teamAIcon, teamAName, teamB, teamBGoal, teamBIcon, teamBName);
        }
        // Example: if every view up to match_watch_count is found but team_a is not, id equals
        // R.id.team_a and the message ends with that ID's full resource name; later missing views
        // are not checked or reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
