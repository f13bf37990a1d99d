/*
 * Binds the item_search_live_left_pic_right_3_line layout: a LinearLayout root holding a poster
 * image, a MarkLabelView and three lines of text. inflate(inflater) calls the three-argument
 * inflate with no parent, which inflates the layout and passes the root to bind. bind resolves the
 * five children by ID and passes them, with the root, to the constructor, which stores the root
 * twice, as rootView and as container. Every method first checks PatchRedirectCenter for a
 * redirector keyed by 1432 and its own short index, and delegates the whole call when one is
 * returned.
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
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchLiveLeftPicRight3LineBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView firstLineTextView;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public LiteImageView posterView;

    @NonNull
    public TextView secondLineTextView;

    @NonNull
    public TextView thirdLineTextView;

    public ItemSearchLiveLeftPicRight3LineBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView firstLineTextView,
            @NonNull MarkLabelView posterMarklabel, @NonNull LiteImageView posterView,
            @NonNull TextView secondLineTextView, @NonNull TextView thirdLineTextView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1432, (short) 1);
        // A redirector receives this and all seven views, and the assignments below run only when
        // none is returned.
        if(redirector!=null){ redirector.redirect((short) 1,this, rootView, container, firstLineTextView, posterMarklabel, posterView, secondLineTextView, thirdLineTextView);return;}
        this.rootView = rootView;
        this.container = container;
        this.firstLineTextView = firstLineTextView;
        this.posterMarklabel = posterMarklabel;
        this.posterView = posterView;
        this.secondLineTextView = secondLineTextView;
        this.thirdLineTextView = thirdLineTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1432, (short) 6);
        if(redirector!=null){ return (View)redirector.redirect((short) 6,this);}
        // Forwards to getRoot_2, so a getRoot call passes redirector checks 6 and 2 before it
        // returns rootView.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1432, (short) 2);
        if(redirector!=null){ return (LinearLayout)redirector.redirect((short) 2,this);}
        return rootView;
    }

    @NonNull
    public static ItemSearchLiveLeftPicRight3LineBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1432, (short) 3);
        if(redirector!=null){ return (ItemSearchLiveLeftPicRight3LineBinding)redirector.redirect((short) 3,inflater);}
        // Passing a null parent with attachToParent false leaves the inflated root detached for
        // the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchLiveLeftPicRight3LineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1432, (short) 4);
        if(redirector!=null){ return (ItemSearchLiveLeftPicRight3LineBinding)redirector.redirect((short) 4,new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});}
        // Inflated unattached and then added by hand; attachToParent set to true with a null
        // parent throws a NullPointerException in addView.
        View root = inflater.inflate(R.layout.item_search_live_left_pic_right_3_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchLiveLeftPicRight3LineBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1432, (short) 5);
        if(redirector!=null){ return (ItemSearchLiveLeftPicRight3LineBinding)redirector.redirect((short) 5,rootView);}
        // id keeps the ID of the most recent lookup, so that after a break it identifies the
        // missing view.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type fails with a
            // ClassCastException rather than a missing-view message.
            LinearLayout container = (LinearLayout) rootView;

            // Each null result breaks out of the labeled block; the binding is returned only if
            // all five lookups succeed.
            id = R.id.first_line_text_view;
            TextView firstLineTextView = rootView.findViewById(id);
            if (firstLineTextView == null) {
                break missingId;
            }

            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }

            id = R.id.poster_view;
            LiteImageView posterView = rootView.findViewById(id);
            if (posterView == null) {
                break missingId;
            }

            id = R.id.second_line_text_view;
            TextView secondLineTextView = rootView.findViewById(id);
            if (secondLineTextView == null) {
                break missingId;
            }

            id = R.id.third_line_text_view;
            TextView thirdLineTextView = rootView.findViewById(id);
            if (thirdLineTextView == null) {
                break missingId;
            }

            // The cast root and container are the same object, passed in both positions.
            return new ItemSearchLiveLeftPicRight3LineBinding((LinearLayout) rootView, container,
                    firstLineTextView, posterMarklabel, posterView, secondLineTextView, thirdLineTextView);
        }
        // Example: if first_line_text_view and poster_marklabel are found but poster_view is not,
        // id equals R.id.poster_view and the exception message ends with its full resource name;
        // only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
