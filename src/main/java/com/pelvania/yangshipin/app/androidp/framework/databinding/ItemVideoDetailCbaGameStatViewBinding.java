/*
 * Binds a game stat item layout to eleven typed fields. Its root is a LinearLayout holding a close
 * button, a stat text and, for each of the home and away sides, a logo inside a frame plus name
 * and rank texts. inflate creates the layout, optionally adds it to a parent, and passes it to
 * bind, which finds each child by id and hands them all to the constructor. getRoot goes through
 * getRootLayout, so both return the stored root. Every method first asks the patch redirect center
 * for a redirector keyed by this class number and its own method index; if one exists, it returns
 * that result instead of running the body.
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
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemVideoDetailCbaGameStatViewBinding implements ViewBinding {

    @NonNull
    public LiteImageView awayTeamLogo;

    @NonNull
    public FrameLayout awayTeamLogoParent;

    @NonNull
    public TextView awayTeamName;

    @NonNull
    public TextView awayTeamRank;

    @NonNull
    public ImageView btnClose;

    @NonNull
    public LiteImageView homeTeamLogo;

    @NonNull
    public FrameLayout homeTeamLogoParent;

    @NonNull
    public TextView homeTeamName;

    @NonNull
    public TextView homeTeamRank;

    /**
     * Typed as LinearLayout because bind casts the view it is given; a root of any other class
     * fails that cast.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView tvGameStatItem;

    /**
     * Parameter order is the root, the four away-side views, the close button, the four home-side
     * views, then the stat text; bind passes them in exactly this order.
     */
    public ItemVideoDetailCbaGameStatViewBinding(@NonNull LinearLayout linearLayout, @NonNull LiteImageView liteImageView, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull LiteImageView liteImageView2, @NonNull FrameLayout frameLayout2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1501, (short) 1);
        // A redirected construction leaves every field unassigned by this body.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, linearLayout, liteImageView, frameLayout, textView, textView2, imageView, liteImageView2, frameLayout2, textView3, textView4, textView5);
            return;
        }
        this.rootView = linearLayout;
        this.awayTeamLogo = liteImageView;
        this.awayTeamLogoParent = frameLayout;
        this.awayTeamName = textView;
        this.awayTeamRank = textView2;
        this.btnClose = imageView;
        this.homeTeamLogo = liteImageView2;
        this.homeTeamLogoParent = frameLayout2;
        this.homeTeamName = textView3;
        this.homeTeamRank = textView4;
        this.tvGameStatItem = textView5;
    }

    @NonNull
    public static ItemVideoDetailCbaGameStatViewBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1501, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemVideoDetailCbaGameStatViewBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // Each nested step reassigns `id` before its lookup, so when the chain stops, the
        // exception names the first missing view. For example, if the four away-side views and
        // btn_close are found but home_team_logo is not, the message names home_team_logo.
        int id = R.id.away_team_logo;
        LiteImageView liteImageView = (LiteImageView) view.findViewById(id);
        if (liteImageView != null) {
            id = R.id.away_team_logo_parent;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
            if (frameLayout != null) {
                id = R.id.away_team_name;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R.id.away_team_rank;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        id = R.id.btn_close;
                        ImageView imageView = (ImageView) view.findViewById(id);
                        if (imageView != null) {
                            id = R.id.home_team_logo;
                            LiteImageView liteImageView2 = (LiteImageView) view.findViewById(id);
                            if (liteImageView2 != null) {
                                id = R.id.home_team_logo_parent;
                                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(id);
                                if (frameLayout2 != null) {
                                    id = R.id.home_team_name;
                                    TextView textView3 = (TextView) view.findViewById(id);
                                    if (textView3 != null) {
                                        id = R.id.home_team_rank;
                                        TextView textView4 = (TextView) view.findViewById(id);
                                        if (textView4 != null) {
                                            id = R.id.tv_game_stat_item;
                                            TextView textView5 = (TextView) view.findViewById(id);
                                            if (textView5 != null) {
                                                // The root is cast only after all ten children are
                                                // found. A missing child is therefore reported
                                                // before a root of the wrong class could raise a
                                                // ClassCastException.
                                                return new ItemVideoDetailCbaGameStatViewBinding((LinearLayout) view, liteImageView, frameLayout, textView, textView2, imageView, liteImageView2, frameLayout2, textView3, textView4, textView5);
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
        // getResourceName turns the failing id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same as the three-argument form with no parent and attaching off, so the returned root has
     * no parent until the caller adds it.
     */
    @NonNull
    public static ItemVideoDetailCbaGameStatViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1501, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemVideoDetailCbaGameStatViewBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1501, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Delegating means a redirector installed for getRootLayout also changes what getRoot
        // returns.
        return getRootLayout();
    }

    @NonNull
    public static ItemVideoDetailCbaGameStatViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1501, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemVideoDetailCbaGameStatViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Passing viewGroup with attachToRoot false lets the inflater derive layout params from
        // the parent without adding the view. addView happens separately, only when attachToParent
        // is true, and then viewGroup must not be null or the call throws a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_video_detail_cba_game_stat_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the stored root with its LinearLayout type, which getRoot widens to View.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1501, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
