/*
 * Binds the player_module_live_bottom_multab_btn layout: a ConstraintLayout root with a background
 * image, two tab text views, and a show-more image, text view and Group. The inflate overloads
 * inflate the layout detached, attach it to a parent on request, and pass the root to bind. bind
 * resolves six child IDs in turn and reuses the cast root as linearLayout before building the
 * binding. Each method runs its own body only when PatchRedirectCenter returns no redirector.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleLiveBottomMultabBtnBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public Group groupShowMore;

    @NonNull
    public ImageView ivBg;

    @NonNull
    public ImageView ivShowMore;

    /**
     * Despite its name, this is the ConstraintLayout root itself, the same object as rootView.
     */
    @NonNull
    public ConstraintLayout linearLayout;

    @NonNull
    public TextView tvShowMore;

    @NonNull
    public TextView tvTabFirst;

    @NonNull
    public TextView tvTabSec;

    public PlayerModuleLiveBottomMultabBtnBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull Group groupShowMore, @NonNull ImageView ivBg, @NonNull ImageView ivShowMore,
                                                  @NonNull ConstraintLayout linearLayout, @NonNull TextView tvShowMore,
                                                  @NonNull TextView tvTabFirst, @NonNull TextView tvTabSec) {
        // If a redirector is returned, the assignments below never run on this object.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1673, (short) 1);
        if (redirector != null) 
{
            redirector.redirect((short) 1, this, rootView, groupShowMore, ivBg, ivShowMore, linearLayout,
                    tvShowMore, tvTabFirst, tvTabSec);
            return;
        }
        this.rootView = rootView;
        this.groupShowMore = groupShowMore;
        this.ivBg = ivBg;
        this.ivShowMore = ivShowMore;
        this.linearLayout = linearLayout;
        this.tvShowMore = tvShowMore;
        this.tvTabFirst = tvTabFirst;
        this.tvTabSec = tvTabSec;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1673, (short) 2);
        if (redirector != null) 
{
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModuleLiveBottomMultabBtnBinding inflate(@NonNull LayoutInflater inflater) 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1673, (short) 3);
        if (redirector != null) 
{
            return (PlayerModuleLiveBottomMultabBtnBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and no attachment, so the result carries no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModuleLiveBottomMultabBtnBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1673, (short) 4);
        if (redirector != null) 
{
            // attachToParent is boxed so that all three arguments go to the redirector as one
            // Object array.
            return (PlayerModuleLiveBottomMultabBtnBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot stays false so the layout is added at most once, by the explicit addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.player_module_live_bottom_multab_btn, parent, false);
        if (attachToParent) 
{
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModuleLiveBottomMultabBtnBinding bind(@NonNull View rootView) 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1673, (short) 5);
        if (redirector != null) 
{
            return (PlayerModuleLiveBottomMultabBtnBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        missingId: {
            // Each step stores the ID before searching, so after a break out of the labeled block,
            // id still names the view that was not found.
            id = R.id.group_show_more;
            Group groupShowMore = rootView.findViewById(id);
            if (groupShowMore == null) 
{
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) 
{
                break missingId;
            }

            id = R.id.iv_show_more;
            ImageView ivShowMore = rootView.findViewById(id);
            if (ivShowMore == null) 
{
                break missingId;
            }

            // The root cast sits between the lookups. A missing group_show_more, iv_bg or
            // iv_show_more is reported before a wrong root type, while a missing text view is
            // reported only after the cast succeeds.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            id = R.id.tv_show_more;
            TextView tvShowMore = rootView.findViewById(id);
            if (tvShowMore == null) 
{
                break missingId;
            }

            id = R.id.tv_tab_first;
            TextView tvTabFirst = rootView.findViewById(id);
            if (tvTabFirst == null) 
{
                break missingId;
            }

            id = R.id.tv_tab_sec;
            TextView tvTabSec = rootView.findViewById(id);
            if (tvTabSec == null) 
{
                break missingId;
            }

            return new PlayerModuleLiveBottomMultabBtnBinding((ConstraintLayout) rootView, groupShowMore,
                    ivBg, ivShowMore, linearLayout, tvShowMore, tvTabFirst, tvTabSec);
        }
        // For example, if only tv_tab_sec is missing, the first five lookups pass, the sixth
        // breaks, and the exception message ends with the resource name for tv_tab_sec.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
