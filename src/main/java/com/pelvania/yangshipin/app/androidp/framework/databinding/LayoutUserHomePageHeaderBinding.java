/*
 * Holds typed references to the 25 child views of a user home page header laid out under a
 * FrameLayout root. Both inflate overloads funnel into bind, which finds every child by ID in a
 * fixed order and passes them, with the root cast to FrameLayout, to the constructor. If any child
 * is missing, bind throws NullPointerException naming the first missing ID. getRoot calls
 * getRootLayout, which returns rootView. Each method and the constructor hand the call to a
 * redirector from PatchRedirectCenter when one is returned and then skip their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.MarkSpanTextView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutUserHomePageHeaderBinding implements ViewBinding {

    /**
     * The view given to bind, cast to FrameLayout; getRoot and getRootLayout both return it.
     */
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public TextView age;

    @NonNull
    public TextView certification;

    /**
     * Each counter pairs a LinearLayout with a TextView (circle, fans, follow, like); both halves
     * are required, so a layout with only one of them fails in bind.
     */
    @NonNull
    public LinearLayout circleLayout;

    @NonNull
    public TextView circleNum;

    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView description;

    /**
     * edit and follow are looked up as Button, so bind throws ClassCastException if either ID
     * belongs to a view of another type.
     */
    @NonNull
    public Button edit;

    @NonNull
    public LinearLayout fansLayout;

    @NonNull
    public TextView fansNum;

    @NonNull
    public Button follow;

    @NonNull
    public LinearLayout followLayout;

    @NonNull
    public TextView followNum;

    /**
     * holder is the only child kept as a plain View, so any view type with this ID is accepted
     * without a cast.
     */
    @NonNull
    public View holder;

    @NonNull
    public LinearLayout likeLayout;

    @NonNull
    public TextView likeNum;

    /**
     * markIcon, posterMarklabel, userBg and userIcon are cast to MarkSpanTextView, MarkLabelView
     * and LiteImageView, so the layout must declare these types or subclasses of them.
     */
    @NonNull
    public MarkSpanTextView markIcon;

    @NonNull
    public FrameLayout operationsLayout;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public ImageView sex;

    @NonNull
    public FrameLayout sexAgeLayout;

    @NonNull
    public LiteImageView userBg;

    @NonNull
    public LiteImageView userIcon;

    @NonNull
    public TextView userName;

    @NonNull
    public ImageView vip;

    @NonNull
    public FrameLayout vipLayout;

    public LayoutUserHomePageHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView age, @NonNull TextView certification, @NonNull LinearLayout circleLayout, @NonNull TextView circleNum, @NonNull LinearLayout container, @NonNull TextView description, @NonNull Button edit, @NonNull LinearLayout fansLayout, @NonNull TextView fansNum, @NonNull Button follow, @NonNull LinearLayout followLayout, @NonNull TextView followNum, @NonNull View holder, @NonNull LinearLayout likeLayout, @NonNull TextView likeNum, @NonNull MarkSpanTextView markIcon, @NonNull FrameLayout operationsLayout, @NonNull MarkLabelView posterMarklabel, @NonNull ImageView sex, @NonNull FrameLayout sexAgeLayout, @NonNull LiteImageView userBg, @NonNull LiteImageView userIcon, @NonNull TextView userName, @NonNull ImageView vip, @NonNull FrameLayout vipLayout) {
        // With a redirector present, none of the 26 fields is assigned by this constructor; the
        // redirector receives this and all 26 arguments in parameter order.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1600, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, age, certification, circleLayout, circleNum, container, description, edit, fansLayout, fansNum, follow, followLayout, followNum, holder, likeLayout, likeNum, markIcon, operationsLayout, posterMarklabel, sex, sexAgeLayout, userBg, userIcon, userName, vip, vipLayout);
            return;
        }
        // Each parameter is stored in the field of the same name with no null check; the @NonNull
        // annotations are only a contract, which bind keeps by checking every lookup before
        // calling here.
        this.rootView = rootView;
        this.age = age;
        this.certification = certification;
        this.circleLayout = circleLayout;
        this.circleNum = circleNum;
        this.container = container;
        this.description = description;
        this.edit = edit;
        this.fansLayout = fansLayout;
        this.fansNum = fansNum;
        this.follow = follow;
        this.followLayout = followLayout;
        this.followNum = followNum;
        this.holder = holder;
        this.likeLayout = likeLayout;
        this.likeNum = likeNum;
        this.markIcon = markIcon;
        this.operationsLayout = operationsLayout;
        this.posterMarklabel = posterMarklabel;
        this.sex = sex;
        this.sexAgeLayout = sexAgeLayout;
        this.userBg = userBg;
        this.userIcon = userIcon;
        this.userName = userName;
        this.vip = vip;
        this.vipLayout = vipLayout;
    }

    @NonNull
    public static LayoutUserHomePageHeaderBinding bind(@NonNull View view) {
        // A non-null redirector returns the binding directly, so none of the lookups or the
        // exception below run.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1600, (short) 5);
        if (iPatchRedirector != null) {
            return (LayoutUserHomePageHeaderBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // Lookups run in field declaration order, from age to vip_layout, each nested inside the
        // previous success; id is overwritten before each lookup so it always names the view being
        // sought when the chain breaks.
        int id = R.id.age;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.certification;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
                id = R.id.circle_layout;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                if (linearLayout != null) {
                    id = R.id.circle_num;
                    TextView textView3 = (TextView) view.findViewById(id);
                    if (textView3 != null) {
                        // Each lookup casts straight to the field's type, so a view with this ID
                        // that is not a LinearLayout fails with ClassCastException rather than the
                        // missing-view NullPointerException.
                        id = R.id.container;
                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                        if (linearLayout2 != null) {
                            id = R.id.description;
                            TextView textView4 = (TextView) view.findViewById(id);
                            if (textView4 != null) {
                                id = R.id.edit;
                                Button button = (Button) view.findViewById(id);
                                if (button != null) {
                                    id = R.id.fans_layout;
                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(id);
                                    if (linearLayout3 != null) {
                                        // Worked example: if the layout lacks fans_num, age
                                        // through fans_layout are found, id is then set to
                                        // R.id.fans_num, the null check fails, control falls
                                        // through every enclosing if, and the message is the fixed
                                        // prefix followed by the resource name ending in
                                        // id/fans_num.
                                        id = R.id.fans_num;
                                        TextView textView5 = (TextView) view.findViewById(id);
                                        if (textView5 != null) {
                                            id = R.id.follow;
                                            Button button2 = (Button) view.findViewById(id);
                                            if (button2 != null) {
                                                id = R.id.follow_layout;
                                                LinearLayout linearLayout4 = (LinearLayout) view.findViewById(id);
                                                if (linearLayout4 != null) {
                                                    id = R.id.follow_num;
                                                    TextView textView6 = (TextView) view.findViewById(id);
                                                    if (textView6 != null) {
                                                        id = R.id.holder;
                                                        // findViewById searches the root and all its
                                                        // descendants, so if an ID occurs more than once in
                                                        // the header tree only one of those views is bound.
                                                        View findViewById = view.findViewById(id);
                                                        if (findViewById != null) {
                                                            id = R.id.like_layout;
                                                            LinearLayout linearLayout5 = (LinearLayout) view.findViewById(id);
                                                            if (linearLayout5 != null) {
                                                                id = R.id.like_num;
                                                                TextView textView7 = (TextView) view.findViewById(id);
                                                                if (textView7 != null) {
                                                                    id = R.id.mark_icon;
                                                                    MarkSpanTextView markSpanTextView = (MarkSpanTextView) view.findViewById(id);
                                                                    if (markSpanTextView != null) {
                                                                        id = R.id.operations_layout;
                                                                        FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
                                                                        if (frameLayout != null) {
                                                                            id = R.id.poster_marklabel;
                                                                            MarkLabelView markLabelView = (MarkLabelView) view.findViewById(id);
                                                                            if (markLabelView != null) {
                                                                                id = R.id.sex;
                                                                                // sex and vip are both ImageView, while
                                                                                // sex_age_layout and vip_layout are both
                                                                                // FrameLayout, so these pairs can be swapped in the
                                                                                // argument list without any compile error.
                                                                                ImageView imageView = (ImageView) view.findViewById(id);
                                                                                if (imageView != null) {
                                                                                    id = R.id.sex_age_layout;
                                                                                    FrameLayout frameLayout2 = (FrameLayout) view.findViewById(id);
                                                                                    if (frameLayout2 != null) {
                                                                                        id = R.id.user_bg;
                                                                                        // user_bg and user_icon are both LiteImageView;
                                                                                        // their order here and in the constructor call must
                                                                                        // stay matched, since swapping them still compiles.
                                                                                        LiteImageView liteImageView = (LiteImageView) view.findViewById(id);
                                                                                        if (liteImageView != null) {
                                                                                            id = R.id.user_icon;
                                                                                            LiteImageView liteImageView2 = (LiteImageView) view.findViewById(id);
                                                                                            if (liteImageView2 != null) {
                                                                                                id = R.id.user_name;
                                                                                                TextView textView8 = (TextView) view.findViewById(id);
                                                                                                if (textView8 != null) {
                                                                                                    id = R.id.vip;
                                                                                                    ImageView imageView2 = (ImageView) view.findViewById(id);
                                                                                                    if (imageView2 != null) {
                                                                                                        // vip_layout is the last required child; once it is
                                                                                                        // found, no further checks remain and the binding is
                                                                                                        // built.
                                                                                                        id = R.id.vip_layout;
                                                                                                        FrameLayout frameLayout3 = (FrameLayout) view.findViewById(id);
                                                                                                        if (frameLayout3 != null) {
                                                                                                            // Arguments follow the constructor's parameter
                                                                                                            // order; several share a type, such as the eight
                                                                                                            // TextView parameters, so a misplaced argument would
                                                                                                            // compile but bind the wrong view. The root is cast
                                                                                                            // to FrameLayout here, after all children are found,
                                                                                                            // so a root of another type throws
                                                                                                            // ClassCastException only at this point.
                                                                                                            return new LayoutUserHomePageHeaderBinding((FrameLayout) view, textView, textView2, linearLayout, textView3, linearLayout2, textView4, button, linearLayout3, textView5, button2, linearLayout4, textView6, findViewById, linearLayout5, textView7, markSpanTextView, frameLayout, markLabelView, imageView, frameLayout2, liteImageView, liteImageView2, textView8, imageView2, frameLayout3);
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
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutUserHomePageHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1600, (short) 3);
        if (iPatchRedirector != null) {
            return (LayoutUserHomePageHeaderBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // Delegates with no parent and attachToParent false, so the returned root is detached and
        // has no parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot and getRootLayout each check for their own redirector, so getRoot may be
        // redirected while getRootLayout is not, and the other way round.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1600, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1600, (short) 2);
        if (iPatchRedirector != null) {
            return (FrameLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static LayoutUserHomePageHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1600, (short) 4);
        if (iPatchRedirector != null) {
            return (LayoutUserHomePageHeaderBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent is given only for layout params; attachToRoot is false, and attaching is done
        // below with addView, which needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_user_home_page_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind receives the inflated header root, not the parent, so rootView is the inflated
        // FrameLayout whether or not it was attached.
        return bind(inflate);
    }
}
