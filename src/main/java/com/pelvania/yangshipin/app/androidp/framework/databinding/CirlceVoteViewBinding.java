/*
 * Ties the views of the cirlce_vote_view layout to public fields so callers can reach them without
 * their own findViewById calls. A caller gets an instance either through an inflate overload,
 * which inflates the layout and passes the new tree to bind, or by calling bind on a view that is
 * already inflated; bind resolves each child id and hands the views to the constructor. Every
 * method first asks PatchRedirectCenter for a redirector under class number 1047 and its own slot
 * number. When one is returned, the method passes it the call and its arguments and returns its
 * result instead of running the local body.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Holds view references only and creates no views itself. Its twenty public fields are not final,
 * so they keep what the constructor assigned unless a caller overwrites them.
 */
public final class CirlceVoteViewBinding implements ViewBinding {
    /**
     * bind fills this with the same root LinearLayout it passes for bigBackground, so the two
     * fields refer to one view.
     */
    @NonNull
    public LinearLayout rootView;

    /**
     * This is the root view again, not a child found by id, so a change made through either field
     * affects the same layout.
     */
    @NonNull
    public LinearLayout bigBackground;

    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView content;

    @NonNull
    public ImageView ivOptionOnePercent;

    @NonNull
    public ImageView ivOptionTwoPercent;

    @NonNull
    public TextView leftTime;

    @NonNull
    public LinearLayout leftTimeLayout;

    @NonNull
    public TextView optionOne;

    @NonNull
    public TextView optionOnePercent;

    @NonNull
    public RelativeLayout optionOnePercentLayout;

    @NonNull
    public TextView optionTwo;

    @NonNull
    public TextView optionTwoPercent;

    @NonNull
    public RelativeLayout optionTwoPercentLayout;

    @NonNull
    public TextView participateNum;

    @NonNull
    public LinearLayout participateNumLayout;

    @NonNull
    public LinearLayout pickOneOfTwoContainer;

    @NonNull
    public RecyclerView recyclerView;

    @NonNull
    public LinearLayout share;

    @NonNull
    public TextView title;

    public CirlceVoteViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bigBackground,
            @NonNull LinearLayout container, @NonNull TextView content,
            @NonNull ImageView ivOptionOnePercent, @NonNull ImageView ivOptionTwoPercent,
            @NonNull TextView leftTime, @NonNull LinearLayout leftTimeLayout,
            @NonNull TextView optionOne, @NonNull TextView optionOnePercent,
            @NonNull RelativeLayout optionOnePercentLayout, @NonNull TextView optionTwo,
            @NonNull TextView optionTwoPercent, @NonNull RelativeLayout optionTwoPercentLayout,
            @NonNull TextView participateNum, @NonNull LinearLayout participateNumLayout,
            @NonNull LinearLayout pickOneOfTwoContainer, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout share, @NonNull TextView title) {
        // Slot 1 is the constructor. When a redirector is returned, none of the assignments below
        // runs, and the fields stay null unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1047, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, bigBackground, container, content, ivOptionOnePercent, ivOptionTwoPercent, leftTime, leftTimeLayout, optionOne, optionOnePercent, optionOnePercentLayout, optionTwo, optionTwoPercent, optionTwoPercentLayout, participateNum, participateNumLayout, pickOneOfTwoContainer, recyclerView, share, title);
            return;
        }
        // No argument is checked for null here, so the @NonNull annotations hold only because bind
        // found every view before calling this.
        this.rootView = rootView;
        this.bigBackground = bigBackground;
        this.container = container;
        this.content = content;
        this.ivOptionOnePercent = ivOptionOnePercent;
        this.ivOptionTwoPercent = ivOptionTwoPercent;
        this.leftTime = leftTime;
        this.leftTimeLayout = leftTimeLayout;
        this.optionOne = optionOne;
        this.optionOnePercent = optionOnePercent;
        this.optionOnePercentLayout = optionOnePercentLayout;
        this.optionTwo = optionTwo;
        this.optionTwoPercent = optionTwoPercent;
        this.optionTwoPercentLayout = optionTwoPercentLayout;
        this.participateNum = participateNum;
        this.participateNumLayout = participateNumLayout;
        this.pickOneOfTwoContainer = pickOneOfTwoContainer;
        this.recyclerView = recyclerView;
        this.share = share;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Slot 6 serves the ViewBinding contract with a plain View. Without a redirector it
        // forwards to getRoot_2 instead of reading the field, so a redirector on slot 2 also
        // shapes what getRoot returns.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1047, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        // Returns the root typed as LinearLayout, for callers that need layout-specific methods
        // without a cast.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1047, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static CirlceVoteViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1047, (short) 4);
        if (redirector != null) {
            return (CirlceVoteViewBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // Inflates with attachToRoot false even when z is true and then attaches the view itself.
        // viewGroup is still passed so the root gets layout params generated by that parent.
        View inflate = layoutInflater.inflate(R.layout.cirlce_vote_view, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the view has been attached. If a child id is missing, the exception
        // comes after the view is already inside viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static CirlceVoteViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1047, (short) 3);
        if (redirector != null) {
            return (CirlceVoteViewBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Same as inflate(layoutInflater, null, false): with no parent, the root gets no
        // parent-generated layout params and is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CirlceVoteViewBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1047, (short) 5);
        if (redirector != null) {
            return (CirlceVoteViewBinding) redirector.redirect((short) 5, view);
        }
        // The root must itself be a LinearLayout, or this cast throws ClassCastException before
        // any lookup. The same reference later fills both rootView and bigBackground.
        LinearLayout linearLayout = (LinearLayout) view;
        // Holds the id of the view being looked up, reported if it is missing
        int i = R.id.container;
        // Lookups run in a fixed order under view and stop at the first id that findViewById
        // cannot find. For example, if container and content resolve but iv_option_one_percent
        // does not, i still holds R.id.iv_option_one_percent when control falls through to the
        // throw. A view that is found but has another class throws ClassCastException at its cast
        // instead.
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
        if (linearLayout2 != null) {
            i = R.id.content;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.iv_option_one_percent;
                ImageView imageView = (ImageView) view.findViewById(i);
                if (imageView != null) {
                    i = R.id.iv_option_two_percent;
                    ImageView imageView2 = (ImageView) view.findViewById(i);
                    if (imageView2 != null) {
                        i = R.id.left_time;
                        TextView textView2 = (TextView) view.findViewById(i);
                        if (textView2 != null) {
                            i = R.id.left_time_layout;
                            LinearLayout linearLayout3 = (LinearLayout) view.findViewById(i);
                            if (linearLayout3 != null) {
                                i = R.id.option_one;
                                TextView textView3 = (TextView) view.findViewById(i);
                                if (textView3 != null) {
                                    i = R.id.option_one_percent;
                                    TextView textView4 = (TextView) view.findViewById(i);
                                    if (textView4 != null) {
                                        i = R.id.option_one_percent_layout;
                                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                                        if (relativeLayout != null) {
                                            i = R.id.option_two;
                                            TextView textView5 = (TextView) view.findViewById(i);
                                            if (textView5 != null) {
                                                i = R.id.option_two_percent;
                                                TextView textView6 = (TextView) view.findViewById(i);
                                                if (textView6 != null) {
                                                    i = R.id.option_two_percent_layout;
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(i);
                                                    if (relativeLayout2 != null) {
                                                        i = R.id.participate_num;
                                                        TextView textView7 = (TextView) view.findViewById(i);
                                                        if (textView7 != null) {
                                                            i = R.id.participate_num_layout;
                                                            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(i);
                                                            if (linearLayout4 != null) {
                                                                i = R.id.pick_one_of_two_container;
                                                                LinearLayout linearLayout5 = (LinearLayout) view.findViewById(i);
                                                                if (linearLayout5 != null) {
                                                                    i = R.id.recycler_view;
                                                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                                                                    if (recyclerView != null) {
                                                                        i = R.id.share;
                                                                        LinearLayout linearLayout6 = (LinearLayout) view.findViewById(i);
                                                                        if (linearLayout6 != null) {
                                                                            i = R.id.title;
                                                                            TextView textView8 = (TextView) view.findViewById(i);
                                                                            if (textView8 != null) {
                                                                                // Reached only when all eighteen lookups succeed.
                                                                                // The root is passed twice, first as rootView and
                                                                                // then as bigBackground, and the remaining arguments
                                                                                // follow the constructor's positional order.
                                                                                return new CirlceVoteViewBinding(linearLayout, linearLayout, linearLayout2, textView, imageView, imageView2, textView2, linearLayout3, textView3, textView4, relativeLayout, textView5, textView6, relativeLayout2, textView7, linearLayout4, linearLayout5, recyclerView, linearLayout6, textView8);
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
        // getResourceName turns the last id tried into its resource name for the message. The
        // error is a NullPointerException, so the message is what tells it apart from other null
        // failures.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
