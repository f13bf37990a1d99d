/*
 * Binds the live banner layout, a RelativeLayout root holding a drawee image and a text view. The
 * inflate overloads inflate the layout without attaching it, add it to the parent on request, and
 * hand the root to bind. bind finds both children by ID and reuses the cast root as bannerView.
 * Every method defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleLiveBannerViewBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public SimpleDraweeView bannerImg;

    @NonNull
    public TextView bannerTv;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public RelativeLayout bannerView;

    public PlayerModuleLiveBannerViewBinding(@NonNull RelativeLayout rootView,
                                             @NonNull SimpleDraweeView bannerImg, @NonNull TextView bannerTv,
                                             @NonNull RelativeLayout bannerView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1672, (short) 1);
        if (redirector != null) 
{
            redirector.redirect((short) 1, this, rootView, bannerImg, bannerTv, bannerView);
            return;
        }
        this.rootView = rootView;
        this.bannerImg = bannerImg;
        this.bannerTv = bannerTv;
        this.bannerView = bannerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1672, (short) 2);
        if (redirector != null) 
{
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModuleLiveBannerViewBinding inflate(@NonNull LayoutInflater inflater) 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1672, (short) 3);
        if (redirector != null) 
{
            return (PlayerModuleLiveBannerViewBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent and no attachment, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModuleLiveBannerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1672, (short) 4);
        if (redirector != null) 
{
            return (PlayerModuleLiveBannerViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated with attachToRoot false even when attachToParent is true, so the view is added
        // only once, by the addView call below; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.player_module_live_banner_view, parent, false);
        if (attachToParent) 
{
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModuleLiveBannerViewBinding bind(@NonNull View rootView) 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1672, (short) 5);
        if (redirector != null) 
{
            return (PlayerModuleLiveBannerViewBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        missingId: {
            // Setting id before each lookup lets the code after the labeled block report which ID
            // was missing. banner_img is checked before banner_tv, so if both are absent only
            // banner_img is named.
            id = R.id.banner_img;
            SimpleDraweeView bannerImg = rootView.findViewById(id);
            if (bannerImg == null) 
{
                break missingId;
            }

            id = R.id.banner_tv;
            TextView bannerTv = rootView.findViewById(id);
            if (bannerTv == null) 
{
                break missingId;
            }

            // The cast comes after both lookups, so a missing child is reported before a root that
            // is not a RelativeLayout would raise ClassCastException.
            RelativeLayout bannerView = (RelativeLayout) rootView;

            return new PlayerModuleLiveBannerViewBinding((RelativeLayout) rootView, bannerImg, bannerTv,
                    bannerView);
        }
        // getResourceName turns the stored int ID back into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
