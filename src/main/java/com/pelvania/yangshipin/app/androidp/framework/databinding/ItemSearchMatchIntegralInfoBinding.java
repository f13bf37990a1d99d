/*
 * Keeps direct references to the views of the item_search_match_integral_info row layout, so a
 * caller can fill in rank, icon, name and the four stat texts without repeated lookups. Both
 * inflate overloads create the layout and pass it to bind. bind finds the seven children by id,
 * throws if any is absent, and builds the binding through the constructor. Each method first asks
 * PatchRedirectCenter for a redirector. When one is returned, the call goes to it and the local
 * body is skipped, so the fields are set only when the local path runs.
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
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchMatchIntegralInfoBinding implements ViewBinding {
    /**
     * Root of the row. bind casts whatever view it is given to LinearLayout, so binding a view
     * whose root has another type fails with ClassCastException before any field is set.
     */
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TextView rankText;
    @NonNull
    public TextView teamFV;
    @NonNull
    public LiteImageView teamIcon;
    @NonNull
    public TextView teamMatchCount;
    @NonNull
    public TextView teamName;
    @NonNull
    public TextView teamRecent;
    @NonNull
    public TextView teamVRate;

    /**
     * The argument order must match the call in bind. Six of the arguments are TextView, so
     * swapping two of them would still compile but would wire text into the wrong widgets.
     */
    public ItemSearchMatchIntegralInfoBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LiteImageView liteImageView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        // When a redirector is returned, the constructor forwards itself and its arguments and
        // returns at once, leaving every field of this instance unassigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1434, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, linearLayout, textView, textView2, liteImageView, textView3, textView4, textView5, textView6);
            return;
        }
        this.rootView = linearLayout;
        this.rankText = textView;
        this.teamFV = textView2;
        this.teamIcon = liteImageView;
        this.teamMatchCount = textView3;
        this.teamName = textView4;
        this.teamRecent = textView5;
        this.teamVRate = textView6;
    }

    /**
     * Satisfies ViewBinding with a plain View by returning whatever getRoot_2 yields, so callers
     * through the interface and callers wanting the LinearLayout share one lookup.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1434, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Typed accessor for the root, used by getRoot. It returns the rootView field as stored, with
     * no lookup.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1434, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * Convenience form with no parent and no attachment. Because the parent is null, the root's
     * layout_ attributes have no parent to be resolved against.
     */
    @NonNull
    public static ItemSearchMatchIntegralInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1434, (short) 3);
        if (redirector != null) {
            return (ItemSearchMatchIntegralInfoBinding) redirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchMatchIntegralInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1434, (short) 4);
        if (redirector != null) {
            return (ItemSearchMatchIntegralInfoBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // The parent is passed so it can supply layout params, but attachToRoot is always false
        // here. Attachment happens explicitly below, so the inflated view, not the parent, goes to
        // bind. With z true, viewGroup must be non-null or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_search_match_integral_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemSearchMatchIntegralInfoBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1434, (short) 5);
        if (redirector != null) {
            return (ItemSearchMatchIntegralInfoBinding) redirector.redirect((short) 5, view);
        }
        // Holds the id of the first child found missing. Only the failure branches assign it, and
        // the throw below reads it.
        int i;
        // Children are checked in a fixed order: rank_text, team_f_v, team_icon, team_match_count,
        // team_name, team_recent, team_v_rate. The first null stops the search, so only one
        // missing id is reported even if several are absent.
        TextView textView = (TextView) view.findViewById(R.id.rank_text);
        if (textView != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.team_f_v);
            if (textView2 != null) {
                LiteImageView liteImageView = (LiteImageView) view.findViewById(R.id.team_icon);
                if (liteImageView != null) {
                    TextView textView3 = (TextView) view.findViewById(R.id.team_match_count);
                    if (textView3 != null) {
                        TextView textView4 = (TextView) view.findViewById(R.id.team_name);
                        if (textView4 != null) {
                            TextView textView5 = (TextView) view.findViewById(R.id.team_recent);
                            if (textView5 != null) {
                                TextView textView6 = (TextView) view.findViewById(R.id.team_v_rate);
                                if (textView6 != null) {
                                    return new ItemSearchMatchIntegralInfoBinding((LinearLayout) view, textView, textView2, liteImageView, textView3, textView4, textView5, textView6);
                                }
                                i = R.id.team_v_rate;
                            } else {
                                i = R.id.team_recent;
                            }
                        } else {
                            i = R.id.team_name;
                        }
                    } else {
                        i = R.id.team_match_count;
                    }
                } else {
                    i = R.id.team_icon;
                }
            } else {
                i = R.id.team_f_v;
            }
        } else {
            i = R.id.rank_text;
        }
        // Example: if team_icon is missing, i is R.id.team_icon and the message is the prefix plus
        // its full resource name in package:type/entry form, ending in id/team_icon.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
