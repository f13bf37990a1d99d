/*
 * Holds typed references to the views of a countdown ad item layout whose outer root is a
 * FrameLayout, with twenty children ranging from ConstraintLayout helpers to image views and text
 * views. Callers get an instance from inflate, which inflates the layout and passes its root to
 * bind, or from bind on a view already inflated. bind looks up each child by id in a fixed order
 * and builds the binding only when all twenty are found; otherwise it throws, naming the first
 * missing id. Every method and the constructor first ask PatchRedirectCenter for a redirector
 * under key 1541 and their own index from 1 to 6. A returned redirector takes the call, and the
 * local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutCountdownAdItemBinding implements ViewBinding {
    /**
     * Outer FrameLayout passed to bind. This, not the root field, is what getRoot and
     * getRootLayout return.
     */
    @NonNull
    public FrameLayout rootView;

    /**
     * The Barrier and the two Guideline fields are ConstraintLayout helper views. bind requires
     * them like any other child and fails if any is absent.
     */
    @NonNull
    public Barrier brTitleBottom;

    @NonNull
    public Guideline glLeft;

    @NonNull
    public Guideline glRight;

    @NonNull
    public LiteImageView livDayBg;

    @NonNull
    public LiteImageView livHourBg;

    @NonNull
    public LiteImageView livItemBg;

    @NonNull
    public LiteImageView livMinBg;

    @NonNull
    public LiteImageView livSecBg;

    @NonNull
    public MarkLabelView mlvAd;

    /**
     * Inner ConstraintLayout found under R.id.root inside the outer FrameLayout. It is a separate
     * object from rootView, and bind looks it up like any other child.
     */
    @NonNull
    public ConstraintLayout root;

    @NonNull
    public TextView tvDay;

    @NonNull
    public TextView tvDays;

    @NonNull
    public TextView tvHour;

    @NonNull
    public TextView tvHours;

    @NonNull
    public TextView tvMin;

    @NonNull
    public TextView tvMins;

    @NonNull
    public TextView tvPlaceholder;

    @NonNull
    public TextView tvSec;

    @NonNull
    public TextView tvSecs;

    @NonNull
    public TextView tvTitle;

    public LayoutCountdownAdItemBinding(@NonNull FrameLayout rootView, @NonNull Barrier brTitleBottom,
            @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull LiteImageView livDayBg,
            @NonNull LiteImageView livHourBg, @NonNull LiteImageView livItemBg, @NonNull LiteImageView livMinBg,
            @NonNull LiteImageView livSecBg, @NonNull MarkLabelView mlvAd, @NonNull ConstraintLayout root,
            @NonNull TextView tvDay, @NonNull TextView tvDays, @NonNull TextView tvHour, @NonNull TextView tvHours,
            @NonNull TextView tvMin, @NonNull TextView tvMins, @NonNull TextView tvPlaceholder, @NonNull TextView tvSec,
            @NonNull TextView tvSecs, @NonNull TextView tvTitle) {
        // Constructor index 1. When a redirector is returned, the method exits before any
        // assignment, so this body leaves all twenty-one fields null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1541, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, brTitleBottom, glLeft, glRight, livDayBg, livHourBg,
                    livItemBg, livMinBg, livSecBg, mlvAd, root, tvDay, tvDays, tvHour, tvHours, tvMin, tvMins,
                    tvPlaceholder, tvSec, tvSecs, tvTitle);
            return;
        }
        this.rootView = rootView;
        this.brTitleBottom = brTitleBottom;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.livDayBg = livDayBg;
        this.livHourBg = livHourBg;
        this.livItemBg = livItemBg;
        this.livMinBg = livMinBg;
        this.livSecBg = livSecBg;
        this.mlvAd = mlvAd;
        this.root = root;
        this.tvDay = tvDay;
        this.tvDays = tvDays;
        this.tvHour = tvHour;
        this.tvHours = tvHours;
        this.tvMin = tvMin;
        this.tvMins = tvMins;
        this.tvPlaceholder = tvPlaceholder;
        this.tvSec = tvSec;
        this.tvSecs = tvSecs;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootLayout, so both return the outer FrameLayout. With no redirector on
        // index 6, one on index 2 still decides the result.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1541, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1541, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static LayoutCountdownAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1541, (short) 3);
        if (redirector != null) {
            return (LayoutCountdownAdItemBinding) redirector.redirect((short) 3, inflater);
        }
        // Passes a null parent and false, so the item is inflated with no parent and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCountdownAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1541, (short) 4);
        if (redirector != null) {
            // Arguments are wrapped in an Object array with the boolean boxed, as the redirect
            // call takes them as objects.
            return (LayoutCountdownAdItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The local named root here is the inflated outer FrameLayout, not the root field. The
        // inflater is never asked to attach, so the returned view is always the layout root, and
        // bind sees it even when the item is added to a parent below.
        View root = inflater.inflate(R.layout.layout_countdown_ad_item, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true. The parent must then be non-null, or
            // addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCountdownAdItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1541, (short) 5);
        if (redirector != null) {
            return (LayoutCountdownAdItemBinding) redirector.redirect((short) 5, rootView);
        }
        // id is updated before each lookup, and the nested checks stop at the first null, so id
        // ends on the missing view. The order runs from br_title_bottom through the image views
        // and mlv_ad to root and the text views, ending with tv_title. For example, if every view
        // is present except tv_sec, the lookups for tv_secs and tv_title never run, and id is
        // R.id.tv_sec when the error is built.
        int id = R.id.br_title_bottom;
        // findViewById searches the given view and its descendants. The cast throws
        // ClassCastException if the view under this id has a different type.
        Barrier brTitleBottom = (Barrier) rootView.findViewById(id);
        if (brTitleBottom != null) {
            id = R.id.gl_left;
            Guideline glLeft = (Guideline) rootView.findViewById(id);
            if (glLeft != null) {
                id = R.id.gl_right;
                Guideline glRight = (Guideline) rootView.findViewById(id);
                if (glRight != null) {
                    id = R.id.liv_day_bg;
                    LiteImageView livDayBg = (LiteImageView) rootView.findViewById(id);
                    if (livDayBg != null) {
                        id = R.id.liv_hour_bg;
                        LiteImageView livHourBg = (LiteImageView) rootView.findViewById(id);
                        if (livHourBg != null) {
                            id = R.id.liv_item_bg;
                            LiteImageView livItemBg = (LiteImageView) rootView.findViewById(id);
                            if (livItemBg != null) {
                                id = R.id.liv_min_bg;
                                LiteImageView livMinBg = (LiteImageView) rootView.findViewById(id);
                                if (livMinBg != null) {
                                    id = R.id.liv_sec_bg;
                                    LiteImageView livSecBg = (LiteImageView) rootView.findViewById(id);
                                    if (livSecBg != null) {
                                        id = R.id.mlv_ad;
                                        MarkLabelView mlvAd = (MarkLabelView) rootView.findViewById(id);
                                        if (mlvAd != null) {
                                            // Looked up with findViewById like the rest, so a
                                            // missing inner root fails here with its own id in the
                                            // message.
                                            id = R.id.root;
                                            ConstraintLayout root = (ConstraintLayout) rootView.findViewById(id);
                                            if (root != null) {
                                                id = R.id.tv_day;
                                                TextView tvDay = (TextView) rootView.findViewById(id);
                                                if (tvDay != null) {
                                                    id = R.id.tv_days;
                                                    TextView tvDays = (TextView) rootView.findViewById(id);
                                                    if (tvDays != null) {
                                                        id = R.id.tv_hour;
                                                        TextView tvHour = (TextView) rootView.findViewById(id);
                                                        if (tvHour != null) {
                                                            id = R.id.tv_hours;
                                                            TextView tvHours = (TextView) rootView.findViewById(id);
                                                            if (tvHours != null) {
                                                                id = R.id.tv_min;
                                                                TextView tvMin = (TextView) rootView.findViewById(id);
                                                                if (tvMin != null) {
                                                                    id = R.id.tv_mins;
                                                                    TextView tvMins = (TextView) rootView.findViewById(id);
                                                                    if (tvMins != null) {
                                                                        id = R.id.tv_placeholder;
                                                                        TextView tvPlaceholder = (TextView) rootView.findViewById(id);
                                                                        if (tvPlaceholder != null) {
                                                                            id = R.id.tv_sec;
                                                                            TextView tvSec = (TextView) rootView.findViewById(id);
                                                                            if (tvSec != null) {
                                                                                id = R.id.tv_secs;
                                                                                TextView tvSecs = (TextView) rootView.findViewById(id);
                                                                                if (tvSecs != null) {
                                                                                    id = R.id.tv_title;
                                                                                    TextView tvTitle = (TextView) rootView.findViewById(id);
                                                                                    if (tvTitle != null) {
                                                                                        // Reached only when all twenty lookups succeed. The
                                                                                        // outer root is cast to FrameLayout, so a root of
                                                                                        // another type throws ClassCastException instead of
                                                                                        // the missing-view error.
                                                                                        return new LayoutCountdownAdItemBinding((FrameLayout) rootView, brTitleBottom, glLeft, glRight, livDayBg, livHourBg, livItemBg, livMinBg, livSecBg, mlvAd, root, tvDay, tvDays, tvHour, tvHours, tvMin, tvMins, tvPlaceholder, tvSec, tvSecs, tvTitle);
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
        // getResourceName turns the numeric id into its full resource name, so the
        // NullPointerException message names the first view not found. An id unknown to the
        // resources would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
