/*
 * Binds the item_medal_rank layout, whose GridLayout root holds text views for the rank, country
 * and medal counts, a flag image and a more image. inflate creates the layout from its resource
 * and passes the root to bind. bind casts the root, looks up eleven children by id in a fixed
 * order, and passes all thirteen references to the constructor. Each method first asks
 * PatchRedirectCenter for a redirector under this class's number and its own index, and returns
 * the redirected result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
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

public final class ItemMedalRankBinding implements ViewBinding {
    @NonNull
    public GridLayout rootView;

    /**
     * bind sets both container and rootView from the one root, so the two fields refer to the same
     * GridLayout object.
     */
    @NonNull
    public GridLayout container;

    @NonNull
    public TextView copperNum;

    @NonNull
    public TextView country;

    @NonNull
    public LiteImageView flag;

    @NonNull
    public TextView goldNum;

    @NonNull
    public LinearLayout layoutCountry;

    @NonNull
    public LinearLayout layoutMedal;

    @NonNull
    public LinearLayout layoutRank;

    @NonNull
    public ImageView more;

    @NonNull
    public TextView rankNum;

    @NonNull
    public TextView silverNum;

    @NonNull
    public TextView totalNum;

    public ItemMedalRankBinding(@NonNull GridLayout rootView, @NonNull GridLayout container,
            @NonNull TextView copperNum, @NonNull TextView country, @NonNull LiteImageView flag,
            @NonNull TextView goldNum, @NonNull LinearLayout layoutCountry, @NonNull LinearLayout layoutMedal,
            @NonNull LinearLayout layoutRank, @NonNull ImageView more, @NonNull TextView rankNum,
            @NonNull TextView silverNum, @NonNull TextView totalNum) {
        // When a redirector exists, the arguments go to it and this body assigns none of the
        // fields below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1332, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, copperNum, country, flag, goldNum, layoutCountry,
                    layoutMedal, layoutRank, more, rankNum, silverNum, totalNum);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.copperNum = copperNum;
        this.country = country;
        this.flag = flag;
        this.goldNum = goldNum;
        this.layoutCountry = layoutCountry;
        this.layoutMedal = layoutMedal;
        this.layoutRank = layoutRank;
        this.more = more;
        this.rankNum = rankNum;
        this.silverNum = silverNum;
        this.totalNum = totalNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootLayout, so both return the same GridLayout unless either call is
        // redirected.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1332, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public GridLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1332, (short) 2);
        if (redirector != null) {
            return (GridLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemMedalRankBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1332, (short) 3);
        if (redirector != null) {
            return (ItemMedalRankBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedalRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1332, (short) 4);
        if (redirector != null) {
            return (ItemMedalRankBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater never attaches, so parent only supplies layout params; a true
        // attachToParent with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_medal_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedalRankBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1332, (short) 5);
        if (redirector != null) {
            return (ItemMedalRankBinding) redirector.redirect((short) 5, rootView);
        }
        // id tracks the lookup in progress, so the error path after the block can name the first
        // missing view.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a GridLayout throws
            // ClassCastException before any child is searched. The medal detail binding instead
            // casts after its lookups.
            GridLayout container = (GridLayout) rootView;

            id = R.id.copper_num;
            // Lookups run in the order below and stop at the first null, so ids after a missing
            // one are never checked.
            TextView copperNum = rootView.findViewById(id);
            if (copperNum == null) {
                break missingId;
            }

            id = R.id.country;
            TextView country = rootView.findViewById(id);
            if (country == null) {
                break missingId;
            }

            id = R.id.flag;
            LiteImageView flag = rootView.findViewById(id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.gold_num;
            TextView goldNum = rootView.findViewById(id);
            if (goldNum == null) {
                break missingId;
            }

            id = R.id.layout_country;
            LinearLayout layoutCountry = rootView.findViewById(id);
            if (layoutCountry == null) {
                break missingId;
            }

            id = R.id.layout_medal;
            LinearLayout layoutMedal = rootView.findViewById(id);
            if (layoutMedal == null) {
                break missingId;
            }

            id = R.id.layout_rank;
            LinearLayout layoutRank = rootView.findViewById(id);
            if (layoutRank == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.rank_num;
            TextView rankNum = rootView.findViewById(id);
            if (rankNum == null) {
                break missingId;
            }

            id = R.id.silver_num;
            TextView silverNum = rootView.findViewById(id);
            if (silverNum == null) {
                break missingId;
            }

            id = R.id.total_num;
            TextView totalNum = rootView.findViewById(id);
            if (totalNum == null) {
                break missingId;
            }

            // rootView is cast again here and reaches the same object already held in container.
            return new ItemMedalRankBinding((GridLayout) rootView, container, copperNum, country, flag, goldNum,
                    layoutCountry, layoutMedal, layoutRank, more, rankNum, silverNum, totalNum);
        }
        // For example, with copper_num and country present but flag missing, id equals R.id.flag
        // when the block breaks. getResourceName turns it into the package-qualified name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
