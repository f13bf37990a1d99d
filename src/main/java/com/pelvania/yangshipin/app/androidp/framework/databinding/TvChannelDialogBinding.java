/*
 * Binds the TV channel dialog layout: a RelativeLayout root holding two RecyclerViews, an
 * empty-state view, a LinearLayout title bar and a back TextView. bind puts the same root object
 * into both the rootView and root fields, so the binding exposes it under two names. Each method
 * first tries a PatchRedirectCenter redirector and runs its own body only when none is returned.
 * The inflate overloads end in bind, which builds the instance.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;

public final class TvChannelDialogBinding implements ViewBinding {
    @NonNull
    public RecyclerView dataChannel;
    @NonNull
    public CommonEmptyView emptyInclude;
    /**
     * Unlike the other views, root is not looked up by id. bind stores the bound root here, so
     * when built through bind it is the same object as rootView.
     */
    @NonNull
    public RelativeLayout root;
    @NonNull
    public LinearLayout rlTitle;
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public RecyclerView tabChannel;
    @NonNull
    public TextView tvDialogBack;

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1949, (short) 6);
        // Without a redirector, returns the same object as getRoot_2, widened to View.
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1949, (short) 2);
        return (RelativeLayout) (iPatchRedirector != null ? iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView);
    }

    /**
     * The parameter order differs from the field declaration order: rlTitle comes fourth and root
     * fifth. dataChannel and tabChannel share a type, so swapping them still compiles and silently
     * binds the wrong lists.
     */
    public TvChannelDialogBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView dataChannel, @NonNull CommonEmptyView emptyInclude, @NonNull LinearLayout rlTitle, @NonNull RelativeLayout root, @NonNull RecyclerView tabChannel, @NonNull TextView tvDialogBack) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1949, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, dataChannel, emptyInclude, rlTitle, root, tabChannel, tvDialogBack);
            return;
        }
        this.rootView = rootView;
        this.dataChannel = dataChannel;
        this.emptyInclude = emptyInclude;
        this.rlTitle = rlTitle;
        this.root = root;
        this.tabChannel = tabChannel;
        this.tvDialogBack = tvDialogBack;
    }

    @NonNull
    public static TvChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1949, (short) 3);
        return iPatchRedirector != null ? (TvChannelDialogBinding) iPatchRedirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static TvChannelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1949, (short) 4);
        if (iPatchRedirector != null) {
            return (TvChannelDialogBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // parent is used only to build the root's layout parameters. Attaching is done by addView,
        // so bind gets the dialog root, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.tv_channel_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvChannelDialogBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1949, (short) 5);
        if (iPatchRedirector != null) {
            return (TvChannelDialogBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        int id = R.id.data_channel;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
        if (recyclerView != null) {
            id = R.id.empty_include;
            CommonEmptyView commonEmptyView = (CommonEmptyView) rootView.findViewById(id);
            if (commonEmptyView != null) {
                id = R.id.rl_title;
                LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
                if (linearLayout != null) {
                    // The root cast happens mid-chain, after rl_title is found and before
                    // tab_channel is looked up. A root that is not a RelativeLayout throws
                    // ClassCastException before the last two views are checked.
                    RelativeLayout relativeLayout = (RelativeLayout) rootView;
                    id = R.id.tab_channel;
                    RecyclerView recyclerView2 = (RecyclerView) rootView.findViewById(id);
                    if (recyclerView2 != null) {
                        id = R.id.tv_dialog_back;
                        TextView textView = (TextView) rootView.findViewById(id);
                        if (textView != null) {
                            // relativeLayout is passed twice, as rootView and as root, which is
                            // what makes the two fields share one object.
                            return new TvChannelDialogBinding(relativeLayout, recyclerView, commonEmptyView, linearLayout, relativeLayout, recyclerView2, textView);
                        }
                    }
                }
            }
        }
        // id is the last id assigned before a null lookup. With tab_channel missing, the first
        // three lookups and the cast pass, id becomes R.id.tab_channel, and the message carries
        // that name. An unresolvable id makes getResourceName throw Resources.NotFoundException.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
