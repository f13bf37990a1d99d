/*
 * Binds the item_live_room_game_horizontal layout to eighteen typed child fields under a
 * LinearLayout root: an arrow, a MaxWidthLinearLayout container, two parallel sets of first-team
 * and second-team views, and state and time texts. inflate builds the tree and passes its root to
 * bind. bind looks up every child by id and stops at the first one missing; otherwise it hands all
 * of them, with the cast root, to the constructor. Each member first asks PatchRedirectCenter for
 * a redirector under this class's key and, if it gets one, delegates the call and returns that
 * result instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.MaxWidthLinearLayout;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemLiveRoomGameHorizontalBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImageView arrow;

    @NonNull
    public MaxWidthLinearLayout container;

    /**
     * The seven first-team fields from here on each have a second-team counterpart of the same
     * type, and bind fills every one of them from its own id.
     */
    @NonNull
    public LinearLayout firstTeamContainer;

    @NonNull
    public LiteImageView firstTeamIcon;

    @NonNull
    public LiteImageView firstTeamIconDouble;

    @NonNull
    public TextView firstTeamName;

    @NonNull
    public TextView firstTeamNameDouble;

    @NonNull
    public TextView firstTeamPointsScore1;

    @NonNull
    public TextView firstTeamPointsScore2;

    @NonNull
    public LinearLayout secondTeamContainer;

    @NonNull
    public LiteImageView secondTeamIcon;

    @NonNull
    public LiteImageView secondTeamIconDouble;

    @NonNull
    public TextView secondTeamName;

    @NonNull
    public TextView secondTeamNameDouble;

    @NonNull
    public TextView secondTeamPointsScore1;

    @NonNull
    public TextView secondTeamPointsScore2;

    /**
     * state and time are the last two lookups in bind, so a missing one is reported only after all
     * sixteen earlier views have been found.
     */
    @NonNull
    public TextView state;

    @NonNull
    public TextView time;

    /**
     * Parameters arrive in the same order in which bind looks them up and the fields are declared.
     * Many neighbours share a type, such as the four score TextViews, so swapping two arguments
     * still compiles and callers must keep this order.
     */
    public ItemLiveRoomGameHorizontalBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
            @NonNull MaxWidthLinearLayout container, @NonNull LinearLayout firstTeamContainer,
            @NonNull LiteImageView firstTeamIcon, @NonNull LiteImageView firstTeamIconDouble,
            @NonNull TextView firstTeamName, @NonNull TextView firstTeamNameDouble,
            @NonNull TextView firstTeamPointsScore1, @NonNull TextView firstTeamPointsScore2,
            @NonNull LinearLayout secondTeamContainer, @NonNull LiteImageView secondTeamIcon,
            @NonNull LiteImageView secondTeamIconDouble, @NonNull TextView secondTeamName,
            @NonNull TextView secondTeamNameDouble, @NonNull TextView secondTeamPointsScore1,
            @NonNull TextView secondTeamPointsScore2, @NonNull TextView state, @NonNull TextView time) {
        // A hotfix patch, when installed, takes over every member of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1346, (short) 1);
        // When redirected, all nineteen arguments including this go to the redirector and none of
        // the fields are assigned here.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, arrow, container, firstTeamContainer, firstTeamIcon,
                    firstTeamIconDouble, firstTeamName, firstTeamNameDouble, firstTeamPointsScore1,
                    firstTeamPointsScore2, secondTeamContainer, secondTeamIcon, secondTeamIconDouble, secondTeamName,
                    secondTeamNameDouble, secondTeamPointsScore1, secondTeamPointsScore2, state, time);
            return;
        }
        this.rootView = rootView;
        this.arrow = arrow;
        this.container = container;
        this.firstTeamContainer = firstTeamContainer;
        this.firstTeamIcon = firstTeamIcon;
        this.firstTeamIconDouble = firstTeamIconDouble;
        this.firstTeamName = firstTeamName;
        this.firstTeamNameDouble = firstTeamNameDouble;
        this.firstTeamPointsScore1 = firstTeamPointsScore1;
        this.firstTeamPointsScore2 = firstTeamPointsScore2;
        this.secondTeamContainer = secondTeamContainer;
        this.secondTeamIcon = secondTeamIcon;
        this.secondTeamIconDouble = secondTeamIconDouble;
        this.secondTeamName = secondTeamName;
        this.secondTeamNameDouble = secondTeamNameDouble;
        this.secondTeamPointsScore1 = secondTeamPointsScore1;
        this.secondTeamPointsScore2 = secondTeamPointsScore2;
        this.state = state;
        this.time = time;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1346, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Exposes the root as View for ViewBinding; getRoot_2 returns the typed LinearLayout and
        // can be patched on its own.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1346, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemLiveRoomGameHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1346, (short) 3);
        if (redirector != null) {
            return (ItemLiveRoomGameHorizontalBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as the three-argument form with no parent and no attaching, so the caller must
        // place getRoot() into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveRoomGameHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1346, (short) 4);
        if (redirector != null) {
            // The boolean is boxed so that inflater, parent and flag travel together in one Object
            // array.
            return (ItemLiveRoomGameHorizontalBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // false makes inflate return the layout root instead of the parent, which bind needs. A
        // given parent only lends layout params, and attaching afterwards with attachToParent true
        // requires it to be non-null.
        View root = inflater.inflate(R.layout.item_live_room_game_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveRoomGameHorizontalBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1346, (short) 5);
        if (redirector != null) {
            return (ItemLiveRoomGameHorizontalBinding) redirector.redirect((short) 5, rootView);
        }
        // Each findViewById writes its id into id before the null test, so a break leaves the
        // failing id here. Lookups run in field order, and only the first missing view is
        // reported.
        int id;
        missingId: {
            ImageView arrow = rootView.findViewById(id = R.id.arrow);
            if (arrow == null) {
                break missingId;
            }

            // The result is typed as MaxWidthLinearLayout through findViewById's generic return,
            // so a view of another type under this id fails with ClassCastException, not with the
            // missing-view message.
            MaxWidthLinearLayout container = rootView.findViewById(id = R.id.container);
            if (container == null) {
                break missingId;
            }

            LinearLayout firstTeamContainer = rootView.findViewById(id = R.id.first_team_container);
            if (firstTeamContainer == null) {
                break missingId;
            }

            LiteImageView firstTeamIcon = rootView.findViewById(id = R.id.first_team_icon);
            if (firstTeamIcon == null) {
                break missingId;
            }

            LiteImageView firstTeamIconDouble = rootView.findViewById(id = R.id.first_team_icon_double);
            if (firstTeamIconDouble == null) {
                break missingId;
            }

            TextView firstTeamName = rootView.findViewById(id = R.id.first_team_name);
            if (firstTeamName == null) {
                break missingId;
            }

            TextView firstTeamNameDouble = rootView.findViewById(id = R.id.first_team_name_double);
            if (firstTeamNameDouble == null) {
                break missingId;
            }

            TextView firstTeamPointsScore1 = rootView.findViewById(id = R.id.first_team_points_score1);
            if (firstTeamPointsScore1 == null) {
                break missingId;
            }

            TextView firstTeamPointsScore2 = rootView.findViewById(id = R.id.first_team_points_score2);
            if (firstTeamPointsScore2 == null) {
                break missingId;
            }

            LinearLayout secondTeamContainer = rootView.findViewById(id = R.id.second_team_container);
            if (secondTeamContainer == null) {
                break missingId;
            }

            LiteImageView secondTeamIcon = rootView.findViewById(id = R.id.second_team_icon);
            if (secondTeamIcon == null) {
                break missingId;
            }

            LiteImageView secondTeamIconDouble = rootView.findViewById(id = R.id.second_team_icon_double);
            if (secondTeamIconDouble == null) {
                break missingId;
            }

            TextView secondTeamName = rootView.findViewById(id = R.id.second_team_name);
            if (secondTeamName == null) {
                break missingId;
            }

            TextView secondTeamNameDouble = rootView.findViewById(id = R.id.second_team_name_double);
            if (secondTeamNameDouble == null) {
                break missingId;
            }

            TextView secondTeamPointsScore1 = rootView.findViewById(id = R.id.second_team_points_score1);
            if (secondTeamPointsScore1 == null) {
                break missingId;
            }

            TextView secondTeamPointsScore2 = rootView.findViewById(id = R.id.second_team_points_score2);
            if (secondTeamPointsScore2 == null) {
                break missingId;
            }

            TextView state = rootView.findViewById(id = R.id.state);
            if (state == null) {
                break missingId;
            }

            TextView time = rootView.findViewById(id = R.id.time);
            if (time == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eighteen lookups succeed, so a wrong
            // root type surfaces here as ClassCastException.
            return new ItemLiveRoomGameHorizontalBinding((LinearLayout) rootView, arrow, container,
                    firstTeamContainer, firstTeamIcon, firstTeamIconDouble, firstTeamName,
                    firstTeamNameDouble, firstTeamPointsScore1, firstTeamPointsScore2,
                    secondTeamContainer, secondTeamIcon, secondTeamIconDouble, secondTeamName,
                    secondTeamNameDouble, secondTeamPointsScore1, secondTeamPointsScore2, state,
                    time);
        }
        // For example, a layout lacking second_team_points_score2 passes the first fifteen checks
        // and throws NullPointerException, with a message that ends in
        // id/second_team_points_score2 after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
