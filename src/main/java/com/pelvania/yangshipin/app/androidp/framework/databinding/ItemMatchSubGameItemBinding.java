/*
 * Binds the views of the item_match_sub_game_item layout: inflate builds the tree and passes it to
 * bind, which looks up 25 child views by ID in a fixed order, throws on the first one missing, and
 * otherwise hands them and the root to the constructor, which stores them in 27 public fields. The
 * root fills two of those fields. Every method first asks PatchRedirectCenter for a redirector
 * under one shared first key and its own method index; when one is returned, the call and its
 * arguments go to it and the body is skipped. getRoot runs through getRoot_2, so both redirect
 * points precede the stored root.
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

public final class ItemMatchSubGameItemBinding implements ViewBinding {
    /**
     * Holds the same object as llSubGameContainer, since bind passes the root view for both.
     */
    @NonNull
    public LinearLayout rootView;

    /**
     * First of the 25 IDs bind looks up; if the layout lacks it, bind fails before any other view
     * is checked.
     */
    @NonNull
    public LinearLayout bottomContainerNotRivalType;

    @NonNull
    public LinearLayout bottomContainerRivalType;

    @NonNull
    public LinearLayout firstTeamContainer;

    /**
     * The LiteImageView fields (team icons, their double variants and ivLiveStatus) are cast
     * directly from findViewById, so a view of another class carrying the same ID throws
     * ClassCastException in bind.
     */
    @NonNull
    public LiteImageView firstTeamIcon;

    @NonNull
    public LiteImageView firstTeamIconDouble;

    @NonNull
    public TextView firstTeamName;

    @NonNull
    public TextView firstTeamNameDouble;

    /**
     * Each team's two score views are separate IDs, score1 looked up before score2, and the first
     * team's pair is checked before any second-team view.
     */
    @NonNull
    public TextView firstTeamPointsScore1;

    @NonNull
    public TextView firstTeamPointsScore2;

    @NonNull
    public LiteImageView ivLiveStatus;

    @NonNull
    public LinearLayout llScrollStatusControl;

    @NonNull
    public LinearLayout llStatusContainer;

    /**
     * Not found by ID: bind fills it with the root view itself, so it is the same object as
     * rootView and changes to one show on the other.
     */
    @NonNull
    public LinearLayout llSubGameContainer;

    @NonNull
    public TextView notRivalGameName;

    @NonNull
    public TextView scheduleTv;

    /**
     * Lookups for the second team start here, 15th of 25, right after the not_rival_game_name and
     * schedule_tv text views.
     */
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
     * Declared as plain View and filled without a cast, so any view class carrying the
     * timeline_left_half ID is accepted; the same holds for timelineRightHalf.
     */
    @NonNull
    public View timelineLeftHalf;

    @NonNull
    public View timelineRightHalf;

    /**
     * Looked up 24th of 25, just before tvStatus, so it is reported missing only when every
     * earlier view was found.
     */
    @NonNull
    public LinearLayout topContainer;

    @NonNull
    public TextView tvStatus;

    public ItemMatchSubGameItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomContainerNotRivalType, @NonNull LinearLayout bottomContainerRivalType,
            @NonNull LinearLayout firstTeamContainer, @NonNull LiteImageView firstTeamIcon,
            @NonNull LiteImageView firstTeamIconDouble, @NonNull TextView firstTeamName,
            @NonNull TextView firstTeamNameDouble, @NonNull TextView firstTeamPointsScore1,
            @NonNull TextView firstTeamPointsScore2, @NonNull LiteImageView ivLiveStatus,
            @NonNull LinearLayout llScrollStatusControl, @NonNull LinearLayout llStatusContainer,
            @NonNull LinearLayout llSubGameContainer, @NonNull TextView notRivalGameName, @NonNull TextView scheduleTv,
            @NonNull LinearLayout secondTeamContainer, @NonNull LiteImageView secondTeamIcon,
            @NonNull LiteImageView secondTeamIconDouble, @NonNull TextView secondTeamName,
            @NonNull TextView secondTeamNameDouble, @NonNull TextView secondTeamPointsScore1,
            @NonNull TextView secondTeamPointsScore2, @NonNull View timelineLeftHalf, @NonNull View timelineRightHalf,
            @NonNull LinearLayout topContainer, @NonNull TextView tvStatus) {
        // The constructor takes every view in field order; when redirected it returns before any
        // assignment, so the redirector receives the full argument list and none of the 27 fields
        // is set here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1326, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, bottomContainerNotRivalType, bottomContainerRivalType, firstTeamContainer, firstTeamIcon, firstTeamIconDouble, firstTeamName, firstTeamNameDouble, firstTeamPointsScore1, firstTeamPointsScore2, ivLiveStatus, llScrollStatusControl, llStatusContainer, llSubGameContainer, notRivalGameName, scheduleTv, secondTeamContainer, secondTeamIcon, secondTeamIconDouble, secondTeamName, secondTeamNameDouble, secondTeamPointsScore1, secondTeamPointsScore2, timelineLeftHalf, timelineRightHalf, topContainer, tvStatus);
            return;
        }
        // Each argument goes to the field of the same name; the parameter order is fixed by the
        // call at the end of bind, which has to be kept in step if a view is added or removed.
        this.rootView = rootView;
        this.bottomContainerNotRivalType = bottomContainerNotRivalType;
        this.bottomContainerRivalType = bottomContainerRivalType;
        this.firstTeamContainer = firstTeamContainer;
        this.firstTeamIcon = firstTeamIcon;
        this.firstTeamIconDouble = firstTeamIconDouble;
        this.firstTeamName = firstTeamName;
        this.firstTeamNameDouble = firstTeamNameDouble;
        this.firstTeamPointsScore1 = firstTeamPointsScore1;
        this.firstTeamPointsScore2 = firstTeamPointsScore2;
        this.ivLiveStatus = ivLiveStatus;
        this.llScrollStatusControl = llScrollStatusControl;
        this.llStatusContainer = llStatusContainer;
        this.llSubGameContainer = llSubGameContainer;
        this.notRivalGameName = notRivalGameName;
        this.scheduleTv = scheduleTv;
        this.secondTeamContainer = secondTeamContainer;
        this.secondTeamIcon = secondTeamIcon;
        this.secondTeamIconDouble = secondTeamIconDouble;
        this.secondTeamName = secondTeamName;
        this.secondTeamNameDouble = secondTeamNameDouble;
        this.secondTeamPointsScore1 = secondTeamPointsScore1;
        this.secondTeamPointsScore2 = secondTeamPointsScore2;
        this.timelineLeftHalf = timelineLeftHalf;
        this.timelineRightHalf = timelineRightHalf;
        this.topContainer = topContainer;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        // Returns the stored LinearLayout with its concrete type, while getRoot below returns it
        // as View.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1326, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Its own redirect index lets getRoot be replaced independently of getRoot_2, to which it
        // otherwise delegates.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1326, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Without redirection this calls getRoot_2, so a redirector registered for getRoot_2 also
        // reaches this path.
        return getRoot_2();
    }

    @NonNull
    public static ItemMatchSubGameItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // When redirected, the one-argument inflate returns the redirector's result cast to this
        // binding type, and the path through bind is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1326, (short) 3);
        if (redirector != null) {
            return (ItemMatchSubGameItemBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // With a null parent and false, the item is inflated without parent layout params and left
        // detached; callers attach it themselves.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMatchSubGameItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The three arguments, with the flag boxed, are packed into one Object array for the
        // redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1326, (short) 4);
        if (redirector != null) {
            return (ItemMatchSubGameItemBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // Inflating with attachToRoot false lets viewGroup supply layout params without attaching;
        // when z is true the view is added afterwards, so viewGroup must then be non-null or
        // addView throws a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_match_sub_game_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Both inflate overloads reach bind through this line unless redirected, so they share its
        // lookups and its exception.
        return bind(inflate);
    }

    @NonNull
    public static ItemMatchSubGameItemBinding bind(@NonNull View view) {
        // A redirected bind skips every lookup below, so neither the missing-view check nor the
        // root cast runs; the redirector's result is cast to this binding type.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1326, (short) 5);
        if (redirector != null) {
            return (ItemMatchSubGameItemBinding) redirector.redirect((short) 5, view);
        }
        // id always holds the ID of the lookup in progress; e.g. if the first nine lookups succeed
        // and iv_live_status is absent, id equals R.id.iv_live_status when the throw at the end
        // runs.
        int id = R.id.bottom_container_not_rival_type;
        // findViewById checks the root and its descendants and returns null when no view has the
        // ID; each null falls straight through the nested ifs to the throw.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
        if (linearLayout != null) {
            id = R.id.bottom_container_rival_type;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
            if (linearLayout2 != null) {
                id = R.id.first_team_container;
                LinearLayout linearLayout3 = (LinearLayout) view.findViewById(id);
                if (linearLayout3 != null) {
                    id = R.id.first_team_icon;
                    LiteImageView liteImageView = (LiteImageView) view.findViewById(id);
                    if (liteImageView != null) {
                        id = R.id.first_team_icon_double;
                        LiteImageView liteImageView2 = (LiteImageView) view.findViewById(id);
                        if (liteImageView2 != null) {
                            id = R.id.first_team_name;
                            TextView textView = (TextView) view.findViewById(id);
                            if (textView != null) {
                                id = R.id.first_team_name_double;
                                TextView textView2 = (TextView) view.findViewById(id);
                                if (textView2 != null) {
                                    id = R.id.first_team_points_score1;
                                    TextView textView3 = (TextView) view.findViewById(id);
                                    if (textView3 != null) {
                                        id = R.id.first_team_points_score2;
                                        TextView textView4 = (TextView) view.findViewById(id);
                                        if (textView4 != null) {
                                            id = R.id.iv_live_status;
                                            LiteImageView liteImageView3 = (LiteImageView) view.findViewById(id);
                                            if (liteImageView3 != null) {
                                                id = R.id.ll_scroll_status_control;
                                                LinearLayout linearLayout4 = (LinearLayout) view.findViewById(id);
                                                if (linearLayout4 != null) {
                                                    id = R.id.ll_status_container;
                                                    LinearLayout linearLayout5 = (LinearLayout) view.findViewById(id);
                                                    if (linearLayout5 != null) {
                                                        // The root cast sits after the twelfth lookup, so a
                                                        // root that is not a LinearLayout raises
                                                        // ClassCastException only once those twelve children
                                                        // exist.
                                                        LinearLayout linearLayout6 = (LinearLayout) view;
                                                        // There is no lookup for llSubGameContainer; its
                                                        // constructor slot receives the root cast just
                                                        // above, and lookups resume with the thirteenth ID.
                                                        id = R.id.not_rival_game_name;
                                                        TextView textView5 = (TextView) view.findViewById(id);
                                                        if (textView5 != null) {
                                                            id = R.id.schedule_tv;
                                                            TextView textView6 = (TextView) view.findViewById(id);
                                                            if (textView6 != null) {
                                                                id = R.id.second_team_container;
                                                                LinearLayout linearLayout7 = (LinearLayout) view.findViewById(id);
                                                                if (linearLayout7 != null) {
                                                                    id = R.id.second_team_icon;
                                                                    LiteImageView liteImageView4 = (LiteImageView) view.findViewById(id);
                                                                    if (liteImageView4 != null) {
                                                                        id = R.id.second_team_icon_double;
                                                                        LiteImageView liteImageView5 = (LiteImageView) view.findViewById(id);
                                                                        if (liteImageView5 != null) {
                                                                            id = R.id.second_team_name;
                                                                            TextView textView7 = (TextView) view.findViewById(id);
                                                                            if (textView7 != null) {
                                                                                id = R.id.second_team_name_double;
                                                                                TextView textView8 = (TextView) view.findViewById(id);
                                                                                if (textView8 != null) {
                                                                                    id = R.id.second_team_points_score1;
                                                                                    TextView textView9 = (TextView) view.findViewById(id);
                                                                                    if (textView9 != null) {
                                                                                        id = R.id.second_team_points_score2;
                                                                                        TextView textView10 = (TextView) view.findViewById(id);
                                                                                        if (textView10 != null) {
                                                                                            id = R.id.timeline_left_half;
                                                                                            // No cast here: both timeline halves are kept as
                                                                                            // plain View, so a missing view is the only way
                                                                                            // these two steps fail.
                                                                                            View findViewById = view.findViewById(id);
                                                                                            if (findViewById != null) {
                                                                                                id = R.id.timeline_right_half;
                                                                                                View findViewById2 = view.findViewById(id);
                                                                                                if (findViewById2 != null) {
                                                                                                    id = R.id.top_container;
                                                                                                    LinearLayout linearLayout8 = (LinearLayout) view.findViewById(id);
                                                                                                    if (linearLayout8 != null) {
                                                                                                        id = R.id.tv_status;
                                                                                                        TextView textView11 = (TextView) view.findViewById(id);
                                                                                                        if (textView11 != null) {
                                                                                                            // Argument order follows the field order; the root
                                                                                                            // appears first as rootView and again in the
                                                                                                            // fourteenth slot as llSubGameContainer.
                                                                                                            return new ItemMatchSubGameItemBinding(linearLayout6, linearLayout, linearLayout2, linearLayout3, liteImageView, liteImageView2, textView, textView2, textView3, textView4, liteImageView3, linearLayout4, linearLayout5, linearLayout6, textView5, textView6, linearLayout7, liteImageView4, liteImageView5, textView7, textView8, textView9, textView10, findViewById, findViewById2, linearLayout8, textView11);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; the message ends with the resource name of the
        // ID that failed, e.g. if every view but tv_status is found, it names tv_status.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
