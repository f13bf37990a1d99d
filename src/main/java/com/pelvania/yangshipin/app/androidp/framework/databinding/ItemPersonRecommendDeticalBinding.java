/*
 * Binds the item_person_recommend_detical layout: a root LinearLayout, which also serves as the
 * container field, and four children found by id. inflate inflates the layout and passes its root
 * to bind. bind looks up the children in order and builds the binding, or throws naming the first
 * id it could not find. The constructor and every method first check PatchRedirectCenter under key
 * 1380 with a per-method slot. If a redirector is returned, the call is handed to it instead.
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

public final class ItemPersonRecommendDeticalBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Same object as rootView; bind supplies the root for both.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView personImageTitle;

    @NonNull
    public LiteImageView personImageView;

    @NonNull
    public TextView personImgDes;

    @NonNull
    public MarkLabelView posterMarklabel;

    public ItemPersonRecommendDeticalBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView personImageTitle,
            @NonNull LiteImageView personImageView, @NonNull TextView personImgDes,
            @NonNull MarkLabelView posterMarklabel) {
        // A redirected construction returns before the assignments below, leaving every field null
        // unless the redirector fills it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1380, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, personImageTitle, personImageView,
                    personImgDes, posterMarklabel);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.personImageTitle = personImageTitle;
        this.personImageView = personImageView;
        this.personImgDes = personImgDes;
        this.posterMarklabel = posterMarklabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRoot_2, which returns the root typed as LinearLayout. The two use
        // separate slots, 6 and 2.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1380, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1380, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemPersonRecommendDeticalBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1380, (short) 3);
        if (redirector != null) {
            return (ItemPersonRecommendDeticalBinding) redirector.redirect((short) 3, inflater);
        }
        // Null parent and false: the root is returned detached, with no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonRecommendDeticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1380, (short) 4);
        if (redirector != null) {
            return (ItemPersonRecommendDeticalBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Never attaches during inflation; attachment happens by hand below. A non-null parent
        // still supplies layout params. attachToParent true with a null parent makes addView throw
        // a NullPointerException.
        View root = inflater.inflate(R.layout.item_person_recommend_detical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonRecommendDeticalBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1380, (short) 5);
        if (redirector != null) {
            return (ItemPersonRecommendDeticalBinding) redirector.redirect((short) 5, rootView);
        }
        // On a missing child, id holds the id that was not found.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before the first child is searched for.
            LinearLayout container = (LinearLayout) rootView;

            // From here each lookup assigns id before searching, so every break leaves id set. The
            // first missing child in this order is the one reported.
            id = R.id.person_image_title;
            TextView personImageTitle = rootView.findViewById(id);
            if (personImageTitle == null) {
                break missingId;
            }

            id = R.id.person_image_view;
            LiteImageView personImageView = rootView.findViewById(id);
            if (personImageView == null) {
                break missingId;
            }

            id = R.id.person_img_des;
            TextView personImgDes = rootView.findViewById(id);
            if (personImgDes == null) {
                break missingId;
            }

            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }

            // The root is cast again and fills both rootView and container.
            return new ItemPersonRecommendDeticalBinding((LinearLayout) rootView, container,
                    personImageTitle, personImageView, personImgDes, posterMarklabel);
        }
        // Reached only after a break; getResourceName turns the int id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
