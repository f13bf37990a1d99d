/*
 * Binds the actor follow view: a follow image, a drawee icon, a MarkLabelView and a name text view
 * found under a root. inflate fills a required parent with the layout and passes that parent to
 * bind, so the parent becomes the binding's root. bind can also be called alone on any tree
 * holding these IDs. Each method forwards to a PatchRedirectCenter redirector instead of running
 * its body when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;

public final class PlayerModuleLivePlayerActorFollowViewBinding implements ViewBinding {
    /**
     * Typed as View because it is whatever parent or view was handed to bind, not a root created
     * from the layout.
     */
    @NonNull
    public View rootView;

    @NonNull
    public ImageView actorFollowIv;

    @NonNull
    public SimpleDraweeView writerIcon;

    @NonNull
    public MarkLabelView writerMlv;

    @NonNull
    public TextView writerName;

    public PlayerModuleLivePlayerActorFollowViewBinding(@NonNull View rootView,
                                                        @NonNull ImageView actorFollowIv, @NonNull SimpleDraweeView writerIcon,
                                                        @NonNull MarkLabelView writerMlv, @NonNull TextView writerName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1674, (short) 1);
        if (redirector != null) 
{
            redirector.redirect((short) 1, this, rootView, actorFollowIv, writerIcon, writerMlv, writerName);
            return;
        }
        this.rootView = rootView;
        this.actorFollowIv = actorFollowIv;
        this.writerIcon = writerIcon;
        this.writerMlv = writerMlv;
        this.writerName = writerName;
    }

    @Override
    @NonNull
    public View getRoot() 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1674, (short) 2);
        if (redirector != null) 
{
            return (View) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModuleLivePlayerActorFollowViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1674, (short) 3);
        if (redirector != null) 
{
            return (PlayerModuleLivePlayerActorFollowViewBinding) redirector.redirect((short) 3, inflater, parent);
        }
        // Checked explicitly because parent is both the inflation target and the view that bind
        // searches.
        if (parent == null) 
{
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this overload attaches the inflated views to it, so bind(parent)
        // finds them as its children.
        inflater.inflate(R.layout.player_module_live_player_actor_follow_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PlayerModuleLivePlayerActorFollowViewBinding bind(@NonNull View rootView) 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1674, (short) 4);
        if (redirector != null) 
{
            return (PlayerModuleLivePlayerActorFollowViewBinding) redirector.redirect((short) 4, rootView);
        }
        int id;
        missingId: {
            // id is assigned before each lookup so the error path after the labeled block knows
            // which ID failed. Lookups run in the order actor_follow_iv, writer_icon, writer_mlv,
            // writer_name.
            id = R.id.actor_follow_iv;
            ImageView actorFollowIv = rootView.findViewById(id);
            if (actorFollowIv == null) 
{
                break missingId;
            }

            id = R.id.writer_icon;
            SimpleDraweeView writerIcon = rootView.findViewById(id);
            if (writerIcon == null) 
{
                break missingId;
            }

            id = R.id.writer_mlv;
            MarkLabelView writerMlv = rootView.findViewById(id);
            if (writerMlv == null) 
{
                break missingId;
            }

            id = R.id.writer_name;
            TextView writerName = rootView.findViewById(id);
            if (writerName == null) 
{
                break missingId;
            }

            // Reached only when all four lookups returned non-null views.
            return new PlayerModuleLivePlayerActorFollowViewBinding(rootView, actorFollowIv, writerIcon,
                    writerMlv, writerName);
        }
        // Only the first missing ID is reported. With writer_icon and writer_name both absent, the
        // block breaks at writer_icon and the message names only that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
