/*
 * Holds typed references to the views of a toolbar layout whose root is a LinearLayout, so callers
 * can reach each child without their own lookups. An instance comes from inflate, which inflates
 * the layout resource and passes its root to bind, or from bind called directly on an already
 * inflated view. bind finds each required child by id and builds the binding only when all
 * thirteen are present. Every method and the constructor first ask PatchRedirectCenter for a
 * redirector under key 1539 and their own index from 1 to 6; when one is returned, they hand the
 * call to it and skip their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.circlepage.ui.widget.CircleRadiusView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutCircleHomeToolBarBinding implements ViewBinding {
    /**
     * Root of the layout as given to bind, which casts the view it receives to LinearLayout.
     * getRoot and getRootLayout both return this field.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImageView circleBack;

    @NonNull
    public ImageView circleHomeBgBlack;

    @NonNull
    public TextView circleName;

    @NonNull
    public ImageView circlePhoto;

    @NonNull
    public FrameLayout circleRadiusContainer;

    @NonNull
    public CircleRadiusView circleRadiusView;

    @NonNull
    public ImageView circleRadiusViewBg;

    @NonNull
    public ImageView circleShare;

    @NonNull
    public ConstraintLayout clTitleBar;

    @NonNull
    public TextView joinCircle;

    @NonNull
    public TextView joinedCircle;

    @NonNull
    public FrameLayout toolBarTopView;

    @NonNull
    public LiteImageView toolBarViewBg;

    public LayoutCircleHomeToolBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView circleBack,
            @NonNull ImageView circleHomeBgBlack, @NonNull TextView circleName, @NonNull ImageView circlePhoto,
            @NonNull FrameLayout circleRadiusContainer, @NonNull CircleRadiusView circleRadiusView,
            @NonNull ImageView circleRadiusViewBg, @NonNull ImageView circleShare,
            @NonNull ConstraintLayout clTitleBar, @NonNull TextView joinCircle, @NonNull TextView joinedCircle,
            @NonNull FrameLayout toolBarTopView, @NonNull LiteImageView toolBarViewBg) {
        // When a redirector is returned, the constructor exits before any assignment, so this body
        // leaves the fields below null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1539, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, circleBack, circleHomeBgBlack, circleName, circlePhoto,
                    circleRadiusContainer, circleRadiusView, circleRadiusViewBg, circleShare, clTitleBar, joinCircle,
                    joinedCircle, toolBarTopView, toolBarViewBg);
            return;
        }
        this.rootView = rootView;
        this.circleBack = circleBack;
        this.circleHomeBgBlack = circleHomeBgBlack;
        this.circleName = circleName;
        this.circlePhoto = circlePhoto;
        this.circleRadiusContainer = circleRadiusContainer;
        this.circleRadiusView = circleRadiusView;
        this.circleRadiusViewBg = circleRadiusViewBg;
        this.circleShare = circleShare;
        this.clTitleBar = clTitleBar;
        this.joinCircle = joinCircle;
        this.joinedCircle = joinedCircle;
        this.toolBarTopView = toolBarTopView;
        this.toolBarViewBg = toolBarViewBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root as a plain View for the ViewBinding interface by delegating to
        // getRootLayout. So when index 6 has no redirector, a redirector on index 2 still decides
        // what this returns.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1539, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1539, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static LayoutCircleHomeToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1539, (short) 3);
        if (redirector != null) {
            return (LayoutCircleHomeToolBarBinding) redirector.redirect((short) 3, inflater);
        }
        // Passes a null parent and false, so the view is inflated with no parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCircleHomeToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1539, (short) 4);
        if (redirector != null) {
            // The three arguments go in an Object array, with the boolean boxed, because the
            // redirect call here takes them as objects.
            return (LayoutCircleHomeToolBarBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater is always told not to attach, and attaching is done by hand below. As a
        // result, bind receives the layout's own root rather than the parent that an attaching
        // inflate would return.
        View root = inflater.inflate(R.layout.layout_circle_home_tool_bar, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. The parent must then be non-null, since a
            // null parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCircleHomeToolBarBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1539, (short) 5);
        if (redirector != null) {
            return (LayoutCircleHomeToolBarBinding) redirector.redirect((short) 5, rootView);
        }
        // id always holds the id of the lookup in progress, and the nested checks fall through on
        // the first null, leaving id on the missing view. For example, if circle_back is found but
        // circle_home_bg_black is not, the later lookups never run and id is
        // R.id.circle_home_bg_black when the error is built.
        int id = R.id.circle_back;
        // findViewById searches the given view and its descendants. The cast throws
        // ClassCastException if the view under this id has a different type.
        ImageView circleBack = (ImageView) rootView.findViewById(id);
        if (circleBack != null) {
            id = R.id.circle_home_bg_black;
            ImageView circleHomeBgBlack = (ImageView) rootView.findViewById(id);
            if (circleHomeBgBlack != null) {
                id = R.id.circle_name;
                TextView circleName = (TextView) rootView.findViewById(id);
                if (circleName != null) {
                    id = R.id.circle_photo;
                    ImageView circlePhoto = (ImageView) rootView.findViewById(id);
                    if (circlePhoto != null) {
                        id = R.id.circle_radius_container;
                        FrameLayout circleRadiusContainer = (FrameLayout) rootView.findViewById(id);
                        if (circleRadiusContainer != null) {
                            id = R.id.circle_radius_view;
                            CircleRadiusView circleRadiusView = (CircleRadiusView) rootView.findViewById(id);
                            if (circleRadiusView != null) {
                                id = R.id.circle_radius_view_bg;
                                ImageView circleRadiusViewBg = (ImageView) rootView.findViewById(id);
                                if (circleRadiusViewBg != null) {
                                    id = R.id.circle_share;
                                    ImageView circleShare = (ImageView) rootView.findViewById(id);
                                    if (circleShare != null) {
                                        id = R.id.cl_title_bar;
                                        ConstraintLayout clTitleBar = (ConstraintLayout) rootView.findViewById(id);
                                        if (clTitleBar != null) {
                                            id = R.id.join_circle;
                                            TextView joinCircle = (TextView) rootView.findViewById(id);
                                            if (joinCircle != null) {
                                                id = R.id.joined_circle;
                                                TextView joinedCircle = (TextView) rootView.findViewById(id);
                                                if (joinedCircle != null) {
                                                    id = R.id.tool_bar_top_view;
                                                    FrameLayout toolBarTopView = (FrameLayout) rootView.findViewById(id);
                                                    if (toolBarTopView != null) {
                                                        id = R.id.tool_bar_view_bg;
                                                        LiteImageView toolBarViewBg = (LiteImageView) rootView.findViewById(id);
                                                        if (toolBarViewBg != null) {
                                                            // Reached only when all thirteen lookups found a
                                                            // view. The cast requires the passed root to be a
                                                            // LinearLayout; otherwise a ClassCastException is
                                                            // thrown instead of the missing-view error.
                                                            return new LayoutCircleHomeToolBarBinding((LinearLayout) rootView, circleBack, circleHomeBgBlack, circleName, circlePhoto, circleRadiusContainer, circleRadiusView, circleRadiusViewBg, circleShare, clTitleBar, joinCircle, joinedCircle, toolBarTopView, toolBarViewBg);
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
        // getResourceName turns the numeric id into its full resource name for the message, so the
        // NullPointerException names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
