/*
 * Binds the tv_dlna_channel_dialog layout: a RelativeLayout root holding an empty-state view, a
 * back ImageView, a title LinearLayout, a tab RecyclerView and a TvBaseChannelContentView.
 * Compared with TvChannelDialogBinding, it has no separate root field, uses an ImageView for back,
 * and holds a content view where that class holds a second RecyclerView. Each method forwards to a
 * PatchRedirectCenter redirector when one is returned and otherwise runs its own body. The inflate
 * overloads end in bind.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.component.player.common.hierarchy.tvchannel.TvBaseChannelContentView;

public final class TvDlnaChannelDialogBinding implements ViewBinding {
    @NonNull
    public CommonEmptyView emptyInclude;
    @NonNull
    public ImageView ivDialogBack;
    @NonNull
    public LinearLayout rlTitle;
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public RecyclerView tabChannel;
    /**
     * bind casts the view found under tv_channel_content_view to this type, so the layout must
     * declare TvBaseChannelContentView or a subclass there.
     */
    @NonNull
    public TvBaseChannelContentView tvChannelContentView;

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1950, (short) 6);
        // Without a redirector, returns the same object as getRoot_2, widened to View.
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1950, (short) 2);
        // Returns the stored root typed as RelativeLayout; a redirect result of any other type
        // throws ClassCastException at this cast.
        return (RelativeLayout) (iPatchRedirector != null ? iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView);
    }

    /**
     * Stores the root and five views exactly as given. With a redirector, the call is forwarded
     * with this and all six views, and the assignments are skipped.
     */
    public TvDlnaChannelDialogBinding(@NonNull RelativeLayout rootView, @NonNull CommonEmptyView emptyInclude, @NonNull ImageView ivDialogBack, @NonNull LinearLayout rlTitle, @NonNull RecyclerView tabChannel, @NonNull TvBaseChannelContentView tvChannelContentView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1950, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, emptyInclude, ivDialogBack, rlTitle, tabChannel, tvChannelContentView);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.ivDialogBack = ivDialogBack;
        this.rlTitle = rlTitle;
        this.tabChannel = tabChannel;
        this.tvChannelContentView = tvChannelContentView;
    }

    @NonNull
    public static TvDlnaChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1950, (short) 3);
        // Inflates with no parent and without attaching, so no parent layout parameters reach the
        // dialog root.
        return iPatchRedirector != null ? (TvDlnaChannelDialogBinding) iPatchRedirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static TvDlnaChannelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1950, (short) 4);
        if (iPatchRedirector != null) {
            return (TvDlnaChannelDialogBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // parent is used only for layout parameters. The manual addView keeps bind working on the
        // dialog root, and a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.tv_dlna_channel_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvDlnaChannelDialogBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1950, (short) 5);
        if (iPatchRedirector != null) {
            return (TvDlnaChannelDialogBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        int id = R.id.empty_include;
        CommonEmptyView commonEmptyView = (CommonEmptyView) rootView.findViewById(id);
        if (commonEmptyView != null) {
            id = R.id.iv_dialog_back;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.rl_title;
                LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
                if (linearLayout != null) {
                    id = R.id.tab_channel;
                    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.tv_channel_content_view;
                        TvBaseChannelContentView tvBaseChannelContentView = (TvBaseChannelContentView) rootView.findViewById(id);
                        if (tvBaseChannelContentView != null) {
                            // The root is cast to RelativeLayout only after all five views are
                            // found, so a root of another type passes every lookup and then throws
                            // ClassCastException.
                            return new TvDlnaChannelDialogBinding((RelativeLayout) rootView, commonEmptyView, imageView, linearLayout, recyclerView, tvBaseChannelContentView);
                        }
                    }
                }
            }
        }
        // id still holds the id of the failed lookup. For example, with only iv_dialog_back
        // missing, empty_include succeeds, id becomes R.id.iv_dialog_back, that lookup returns
        // null, and the message carries its resource name. If the id cannot be resolved,
        // getResourceName throws Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
