/*
 * Gives typed access to the views of the item_live_room_game_vertical layout, whose root is a
 * LinearLayout. Callers reach the first and second avatars, names and scores in normal and small
 * form, plus date, time, stage, state and a subscribe button, without repeated lookups. The static
 * inflate methods build the layout and pass its root to bind. bind resolves every required child
 * by id and then calls the constructor to store them. The constructor and every method first ask
 * PatchRedirectCenter for a redirector under this class's number and the method's own index; when
 * one is returned, the call is handed to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Holds view references only and keeps no other state; the fields are public and not final, so any
 * caller can replace a view after binding.
 */
public final class ItemLiveRoomGameVerticalBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot_2 returns it typed as LinearLayout and getRoot returns
     * it as a plain View.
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
     * Unlike the single-game binding, this is found through its own id, R.id.container, inside
     * bind rather than taken from the root.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView date;

    @NonNull
    public TextView gameStage;

    @NonNull
    public LinearLayout gameStageContainer;

    @NonNull
    public TextView gameState;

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
    public Button subscribeBtn;

    @NonNull
    public FrameLayout subscribeContainer;

    @NonNull
    public TextView time;

    /**
     * Only stores the given views and does no lookup or null check of its own, so bind is what
     * guarantees that each argument is non-null.
     */
    public ItemLiveRoomGameVerticalBinding(@NonNull LinearLayout rootView, @NonNull LiteImageView avatarFirst, @NonNull LiteImageView avatarFirstSmall, @NonNull LiteImageView avatarSecond, @NonNull LiteImageView avatarSecondSmall, @NonNull LinearLayout container, @NonNull TextView date, @NonNull TextView gameStage, @NonNull LinearLayout gameStageContainer, @NonNull TextView gameState, @NonNull LinearLayout leftContainer, @NonNull TextView nameFirst, @NonNull TextView nameFirstSmall, @NonNull TextView nameSecond, @NonNull TextView nameSecondSmall, @NonNull LinearLayout rightContainer, @NonNull TextView scoreFirst, @NonNull TextView scoreFirstSmall, @NonNull TextView scoreSecond, @NonNull TextView scoreSecondSmall, @NonNull TextView scoreSplit, @NonNull Button subscribeBtn, @NonNull FrameLayout subscribeContainer, @NonNull TextView time) {
        // When a redirector exists it receives this object and all 24 views, and the constructor
        // returns at once, leaving every field null despite the @NonNull marks.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1347, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, avatarFirst, avatarFirstSmall, avatarSecond,
                    avatarSecondSmall, container, date, gameStage, gameStageContainer, gameState, leftContainer,
                    nameFirst, nameFirstSmall, nameSecond, nameSecondSmall, rightContainer, scoreFirst, scoreFirstSmall,
                    scoreSecond, scoreSecondSmall, scoreSplit, subscribeBtn, subscribeContainer, time);
            return;
        }
        this.rootView = rootView;
        this.avatarFirst = avatarFirst;
        this.avatarFirstSmall = avatarFirstSmall;
        this.avatarSecond = avatarSecond;
        this.avatarSecondSmall = avatarSecondSmall;
        this.container = container;
        this.date = date;
        this.gameStage = gameStage;
        this.gameStageContainer = gameStageContainer;
        this.gameState = gameState;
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
        this.subscribeBtn = subscribeBtn;
        this.subscribeContainer = subscribeContainer;
        this.time = time;
    }

    /**
     * Meets the ViewBinding contract by forwarding to getRoot_2, so a redirector on either index
     * can change the result; without one the caller gets rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1347, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Typed variant of getRoot, for callers that need LinearLayout methods on the root without
     * casting.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1347, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not
     * attached; the same as inflate(inflater, null, false).
     */
    @NonNull
    public static ItemLiveRoomGameVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1347, (short) 3);
        if (redirector != null) {
            return (ItemLiveRoomGameVerticalBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveRoomGameVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1347, (short) 4);
        // The boolean is boxed with Boolean.valueOf so all three arguments fit in the Object array
        // handed to the redirector.
        if (redirector != null) {
            return (ItemLiveRoomGameVerticalBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing the real parent but false lets the parent supply layout params while still
        // returning the root itself. With true, inflate would return the parent, and bind's cast
        // to LinearLayout would then apply to the wrong view.
        View root = inflater.inflate(R.layout.item_live_room_game_vertical, parent, false);
        // Attaching is done by hand after inflation; a true flag with a null parent throws
        // NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated view, such as a reused item view. It either returns a binding
     * with every field filled or throws, and never returns a partly bound object.
     */
    @NonNull
    public static ItemLiveRoomGameVerticalBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1347, (short) 5);
        if (redirector != null) {
            return (ItemLiveRoomGameVerticalBinding) redirector.redirect((short) 5, rootView);
        }
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null, so only the earliest missing
            // view is reported; if date and time were both absent, the message would name date.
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

            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.game_stage;
            TextView gameStage = rootView.findViewById(id);
            if (gameStage == null) {
                break missingId;
            }

            id = R.id.game_stage_container;
            LinearLayout gameStageContainer = rootView.findViewById(id);
            if (gameStageContainer == null) {
                break missingId;
            }

            id = R.id.game_state;
            TextView gameState = rootView.findViewById(id);
            if (gameState == null) {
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

            id = R.id.subscribe_btn;
            Button subscribeBtn = rootView.findViewById(id);
            if (subscribeBtn == null) {
                break missingId;
            }

            id = R.id.subscribe_container;
            FrameLayout subscribeContainer = rootView.findViewById(id);
            if (subscribeContainer == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of another type throws
            // ClassCastException even after every child was found.
            return new ItemLiveRoomGameVerticalBinding((LinearLayout) rootView, avatarFirst,
                    avatarFirstSmall, avatarSecond, avatarSecondSmall, container, date, gameStage,
                    gameStageContainer, gameState, leftContainer, nameFirst, nameFirstSmall,
                    nameSecond, nameSecondSmall, rightContainer, scoreFirst, scoreFirstSmall,
                    scoreSecond, scoreSecondSmall, scoreSplit, subscribeBtn, subscribeContainer,
                    time);
        }
        // Reached only through a break. id still holds the failed lookup's value, and
        // getResourceName turns it into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull promise on bind's return
        // value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
