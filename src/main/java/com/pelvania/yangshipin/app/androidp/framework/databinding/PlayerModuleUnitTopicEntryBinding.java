/*
 * Gives typed access to a layout whose root is a LinearLayout holding a TextView and a Fresco
 * SimpleDraweeView. inflate(inflater) delegates to the three-argument inflate, which inflates the
 * layout and calls bind. bind looks up both children and passes them with the root to the
 * constructor, which only stores them. getRoot returns the root through getRoot_2. Each method
 * first checks PatchRedirectCenter and, if a redirector is returned, lets it produce the result
 * instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * The three public fields are set only by the constructor; bind guarantees both children were
 * found before constructing.
 */
public final class PlayerModuleUnitTopicEntryBinding implements ViewBinding {

    @NonNull
    public TextView playerModuleUnitTopicEntryContent;

    @NonNull
    public SimpleDraweeView playerModuleUnitTopicEntryTag;

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public static PlayerModuleUnitTopicEntryBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1777, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModuleUnitTopicEntryBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // i is overwritten before each lookup so that, when the chain falls through to the throw,
        // it holds the first id that was not found. If the content TextView exists but the tag
        // view does not, i is player_module_unit_topic_entry_tag and the message names that id.
        int i = R.id.player_module_unit_topic_entry_content;
        TextView textView = (TextView) rootView.findViewById(i);
        if (textView != null) {
            i = R.id.player_module_unit_topic_entry_tag;
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) rootView.findViewById(i);
            if (simpleDraweeView != null) {
                // Reached only when both lookups succeed; a root that is not a LinearLayout throws
                // ClassCastException here.
                return new PlayerModuleUnitTopicEntryBinding((LinearLayout) rootView, textView, simpleDraweeView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static PlayerModuleUnitTopicEntryBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1777, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerModuleUnitTopicEntryBinding) iPatchRedirector.redirect((short) 3, (Object) inflater);
        }
        // Inflates detached and without a parent, so the root's layout params come only from the
        // layout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1777, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1777, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return getRoot_2();
    }

    /**
     * Stores the references without lookup or null checks, so a caller that skips bind must pass
     * the correct views.
     */
    public PlayerModuleUnitTopicEntryBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull SimpleDraweeView simpleDraweeView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1777, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, linearLayout, textView, simpleDraweeView);
            return;
        }
        this.rootView = linearLayout;
        this.playerModuleUnitTopicEntryContent = textView;
        this.playerModuleUnitTopicEntryTag = simpleDraweeView;
    }

    @NonNull
    public static PlayerModuleUnitTopicEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1777, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModuleUnitTopicEntryBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is given for layout params only; attaching happens in the addView below,
        // which throws NullPointerException if attachToParent is true and parent is null.
        View inflate = inflater.inflate(R.layout.player_module_unit_topic_entry, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
