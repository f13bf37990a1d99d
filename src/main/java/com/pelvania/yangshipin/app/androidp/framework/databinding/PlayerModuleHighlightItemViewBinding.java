/*
 * Binds the highlight item layout, whose root is a LinearLayout, to its back image and to its
 * description and name text views. Both inflate overloads inflate the layout detached, optionally
 * add it to a parent, and pass the new root to bind. bind casts the root and finds the three child
 * views by ID before calling the constructor. Each method first checks PatchRedirectCenter for a
 * redirector and, if one is present, returns or ends through it instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleHighlightItemViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public LinearLayout playerModuleHighlightItem;

    @NonNull
    public ImageView playerModuleHighlightItemBack;

    @NonNull
    public TextView playerModuleHighlightItemDes;

    @NonNull
    public TextView playerModuleHighlightItemName;

    public PlayerModuleHighlightItemViewBinding(@NonNull LinearLayout rootView,
                                                @NonNull LinearLayout playerModuleHighlightItem,
                                                @NonNull ImageView playerModuleHighlightItemBack,
                                                @NonNull TextView playerModuleHighlightItemDes,
                                                @NonNull TextView playerModuleHighlightItemName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1671, (short) 1);
        if (redirector != null) 
{
            redirector.redirect((short) 1, this, rootView, playerModuleHighlightItem, playerModuleHighlightItemBack,
                    playerModuleHighlightItemDes, playerModuleHighlightItemName);
            return;
        }
        this.rootView = rootView;
        this.playerModuleHighlightItem = playerModuleHighlightItem;
        this.playerModuleHighlightItemBack = playerModuleHighlightItemBack;
        this.playerModuleHighlightItemDes = playerModuleHighlightItemDes;
        this.playerModuleHighlightItemName = playerModuleHighlightItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1671, (short) 2);
        if (redirector != null) 
{
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModuleHighlightItemViewBinding inflate(@NonNull LayoutInflater inflater) 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1671, (short) 3);
        if (redirector != null) 
{
            return (PlayerModuleHighlightItemViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Convenience form with no parent and no attachment, so the returned root stays detached
        // and gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModuleHighlightItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1671, (short) 4);
        if (redirector != null) 
{
            // The boolean is boxed so that the three arguments travel to the redirector in one
            // Object array.
            return (PlayerModuleHighlightItemViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here; parent only supplies layout parameters, and attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.player_module_highlight_item_view, parent, false);
        // A true attachToParent requires a non-null parent, since addView is then called on it
        // directly.
        if (attachToParent) 
{
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModuleHighlightItemViewBinding bind(@NonNull View rootView) 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1671, (short) 5);
        if (redirector != null) 
{
            return (PlayerModuleHighlightItemViewBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        missingId: {
            // The root itself is the item container. The cast runs before any lookup, so a root
            // that is not a LinearLayout throws ClassCastException rather than the missing-view
            // exception.
            LinearLayout playerModuleHighlightItem = (LinearLayout) rootView;

            // Each lookup stores its ID in id before searching, so breaking out of the labeled
            // block leaves id naming the first view that was not found.
            id = R.id.player_module_highlight_item_back;
            ImageView playerModuleHighlightItemBack = rootView.findViewById(id);
            if (playerModuleHighlightItemBack == null) 
{
                break missingId;
            }

            id = R.id.player_module_highlight_item_des;
            TextView playerModuleHighlightItemDes = rootView.findViewById(id);
            if (playerModuleHighlightItemDes == null) 
{
                break missingId;
            }

            id = R.id.player_module_highlight_item_name;
            TextView playerModuleHighlightItemName = rootView.findViewById(id);
            if (playerModuleHighlightItemName == null) 
{
                break missingId;
            }

            return new PlayerModuleHighlightItemViewBinding((LinearLayout) rootView,
                    playerModuleHighlightItem, playerModuleHighlightItemBack, playerModuleHighlightItemDes,
                    playerModuleHighlightItemName);
        }
        // Example: a root with the back and des views but no name view breaks at the third check,
        // and the message ends with the resource name for player_module_highlight_item_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
