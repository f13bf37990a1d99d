/*
 * Gives typed access to the views of the item_live_room_single_game layout: avatars, names and
 * scores for a first and second entry in normal and small form, plus date, time, stage, status and
 * their containers. inflate builds the layout without letting the inflater attach it, attaches it
 * only on request, and passes the root to bind. bind resolves each required child by id, in field
 * order, before calling the constructor. The constructor and every method first ask
 * PatchRedirectCenter for a redirector under this class's number and the method's own index; a
 * non-null redirector takes over the call and the local body does not run.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * Holds view references only; the public, non-final fields can be reassigned by any caller after
 * binding.
 */
public final class ItemLiveRoomSingleGameBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot_2 as a LinearLayout and by getRoot as a View.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LiteImageView avatarFirst;

    @NonNull
    public LiteImageView avatarFirstSmall;

    @NonNull
    public LiteImageView avatarSecond;

    @NonNull
    public LiteImageView avatarSecondSmall;

    /**
     * Always the same object as rootView when built through bind, because bind assigns the root
     * itself instead of searching for an id.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView date;

    @NonNull
    public LinearLayout gameScoreContainer;

    @NonNull
    public TextView gameStage;

    @NonNull
    public TextView gameStatus;

    @NonNull
    public LinearLayout leftContainer;

    @NonNull
    public TextView nameFirst;

    @NonNull
    public TextView nameFirstSmall;

    @NonNull
    public TextView nameSecond;

    @NonNull
    public TextView nameSecondSmall;

    @NonNull
    public LinearLayout rightContainer;

    @NonNull
    public TextView scoreFirst;

    @NonNull
    public TextView scoreFirstSmall;

    @NonNull
    public TextView scoreSecond;

    @NonNull
    public TextView scoreSecondSmall;

    @NonNull
    public TextView scoreSplit;

    @NonNull
    public TextView time;

    /**
     * Copies the 22 given views into fields without checking them; bind is responsible for passing
     * only non-null views.
     */
    public ItemLiveRoomSingleGameBinding(@NonNull LinearLayout rootView, @NonNull LiteImageView avatarFirst, @NonNull LiteImageView avatarFirstSmall, @NonNull LiteImageView avatarSecond, @NonNull LiteImageView avatarSecondSmall, @NonNull LinearLayout container, @NonNull TextView date, @NonNull LinearLayout gameScoreContainer, @NonNull TextView gameStage, @NonNull TextView gameStatus, @NonNull LinearLayout leftContainer, @NonNull TextView nameFirst, @NonNull TextView nameFirstSmall, @NonNull TextView nameSecond, @NonNull TextView nameSecondSmall, @NonNull LinearLayout rightContainer, @NonNull TextView scoreFirst, @NonNull TextView scoreFirstSmall, @NonNull TextView scoreSecond, @NonNull TextView scoreSecondSmall, @NonNull TextView scoreSplit, @NonNull TextView time) {
        // With a redirector present, this object and every argument go to it and the constructor
        // returns early, so every field stays null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1348, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, avatarFirst, avatarFirstSmall, avatarSecond,
                    avatarSecondSmall, container, date, gameScoreContainer, gameStage, gameStatus, leftContainer,
                    nameFirst, nameFirstSmall, nameSecond, nameSecondSmall, rightContainer, scoreFirst, scoreFirstSmall,
                    scoreSecond, scoreSecondSmall, scoreSplit, time);
            return;
        }
        this.rootView = rootView;
        this.avatarFirst = avatarFirst;
        this.avatarFirstSmall = avatarFirstSmall;
        this.avatarSecond = avatarSecond;
        this.avatarSecondSmall = avatarSecondSmall;
        this.container = container;
        this.date = date;
        this.gameScoreContainer = gameScoreContainer;
        this.gameStage = gameStage;
        this.gameStatus = gameStatus;
        this.leftContainer = leftContainer;
        this.nameFirst = nameFirst;
        this.nameFirstSmall = nameFirstSmall;
        this.nameSecond = nameSecond;
        this.nameSecondSmall = nameSecondSmall;
        this.rightContainer = rightContainer;
        this.scoreFirst = scoreFirst;
        this.scoreFirstSmall = scoreFirstSmall;
        this.scoreSecond = scoreSecond;
        this.scoreSecondSmall = scoreSecondSmall;
        this.scoreSplit = scoreSplit;
        this.time = time;
    }

    /**
     * ViewBinding entry point; it forwards to getRoot_2, so the plain result is rootView unless a
     * redirector for index 6 or index 2 steps in.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1348, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Same root as getRoot but typed as LinearLayout, so callers need no cast.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1348, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching, identical to calling the three-argument
     * inflate with null and false.
     */
    @NonNull
    public static ItemLiveRoomSingleGameBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1348, (short) 3);
        if (redirector != null) {
            return (ItemLiveRoomSingleGameBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveRoomSingleGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1348, (short) 4);
        if (redirector != null) {
            return (ItemLiveRoomSingleGameBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is given only for layout params; false keeps inflate returning the layout's
        // own root, which bind then casts to LinearLayout.
        View root = inflater.inflate(R.layout.item_live_room_single_game, parent, false);
        // Manual attach after inflation; parent must be non-null whenever attachToParent is true,
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view that is already inflated, for instance a reused item view, and returns a
     * complete binding or throws, never a partial one.
     */
    @NonNull
    public static ItemLiveRoomSingleGameBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1348, (short) 5);
        if (redirector != null) {
            return (ItemLiveRoomSingleGameBinding) redirector.redirect((short) 5, rootView);
        }
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Each lookup records its id before searching, so a break leaves id naming the first
            // view that was not found; with game_stage and time both absent, game_stage is
            // reported.
            id = R.id.avatar_first;
            LiteImageView avatarFirst = rootView.findViewById(id);
            if (avatarFirst == null) {
                break missingId;
            }

            id = R.id.avatar_first_small;
            LiteImageView avatarFirstSmall = rootView.findViewById(id);
            if (avatarFirstSmall == null) {
                break missingId;
            }

            id = R.id.avatar_second;
            LiteImageView avatarSecond = rootView.findViewById(id);
            if (avatarSecond == null) {
                break missingId;
            }

            id = R.id.avatar_second_small;
            LiteImageView avatarSecondSmall = rootView.findViewById(id);
            if (avatarSecondSmall == null) {
                break missingId;
            }

            // No lookup or null check happens here: the container field takes the root, so the
            // cast fails with ClassCastException if the root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.game_score_container;
            LinearLayout gameScoreContainer = rootView.findViewById(id);
            if (gameScoreContainer == null) {
                break missingId;
            }

            id = R.id.game_stage;
            TextView gameStage = rootView.findViewById(id);
            if (gameStage == null) {
                break missingId;
            }

            id = R.id.game_status;
            TextView gameStatus = rootView.findViewById(id);
            if (gameStatus == null) {
                break missingId;
            }

            id = R.id.left_container;
            LinearLayout leftContainer = rootView.findViewById(id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.name_first;
            TextView nameFirst = rootView.findViewById(id);
            if (nameFirst == null) {
                break missingId;
            }

            id = R.id.name_first_small;
            TextView nameFirstSmall = rootView.findViewById(id);
            if (nameFirstSmall == null) {
                break missingId;
            }

            id = R.id.name_second;
            TextView nameSecond = rootView.findViewById(id);
            if (nameSecond == null) {
                break missingId;
            }

            id = R.id.name_second_small;
            TextView nameSecondSmall = rootView.findViewById(id);
            if (nameSecondSmall == null) {
                break missingId;
            }

            id = R.id.right_container;
            LinearLayout rightContainer = rootView.findViewById(id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.score_first;
            TextView scoreFirst = rootView.findViewById(id);
            if (scoreFirst == null) {
                break missingId;
            }

            id = R.id.score_first_small;
            TextView scoreFirstSmall = rootView.findViewById(id);
            if (scoreFirstSmall == null) {
                break missingId;
            }

            id = R.id.score_second;
            TextView scoreSecond = rootView.findViewById(id);
            if (scoreSecond == null) {
                break missingId;
            }

            id = R.id.score_second_small;
            TextView scoreSecondSmall = rootView.findViewById(id);
            if (scoreSecondSmall == null) {
                break missingId;
            }

            id = R.id.score_split;
            TextView scoreSplit = rootView.findViewById(id);
            if (scoreSplit == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, so rootView and container end up as
            // the same LinearLayout.
            return new ItemLiveRoomSingleGameBinding((LinearLayout) rootView, avatarFirst,
                    avatarFirstSmall, avatarSecond, avatarSecondSmall, container, date,
                    gameScoreContainer, gameStage, gameStatus, leftContainer, nameFirst,
                    nameFirstSmall, nameSecond, nameSecondSmall, rightContainer, scoreFirst,
                    scoreFirstSmall, scoreSecond, scoreSecondSmall, scoreSplit, time);
        }
        // Only reached through a break; the resource name gives the full package:type/name string
        // of the missing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the id's name is thrown rather than returning null,
        // matching bind's @NonNull return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
