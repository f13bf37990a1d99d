/*
 * Binds the item_live_topic_header layout, which is an image view and two text views inside a
 * LinearLayout root. inflate creates the tree and passes it to bind, which resolves the three
 * children by ID and throws on the first one absent; getRoot returns the root. A non-null
 * redirector from PatchRedirectCenter, keyed by this class and the method's index, takes over any
 * method it is found for.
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

public final class ItemLiveTopicHeaderBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public SimpleDraweeView circleImage;

    @NonNull
    public TextView circleName;

    @NonNull
    public TextView circleNum;

    /**
     * bind passes the root for both this field and rootView, so they hold the same LinearLayout.
     */
    @NonNull
    public LinearLayout container;

    public ItemLiveTopicHeaderBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView circleImage,
            @NonNull TextView circleName, @NonNull TextView circleNum, @NonNull LinearLayout container) {
        // On redirect, the arguments go to the redirector and this body sets none of the five
        // fields.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1310, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, circleImage, circleName, circleNum, container);
            return;
        }
        this.rootView = rootView;
        this.circleImage = circleImage;
        this.circleName = circleName;
        this.circleNum = circleNum;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1310, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemLiveTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1310, (short) 3);
        if (redirector != null) {
            return (ItemLiveTopicHeaderBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveTopicHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1310, (short) 4);
        if (redirector != null) {
            return (ItemLiveTopicHeaderBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is inflated detached even when attachToParent is true, then added through
        // addView. A true flag with a null parent therefore fails at that call.
        View root = inflater.inflate(R.layout.item_live_topic_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveTopicHeaderBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1310, (short) 5);
        if (redirector != null) {
            return (ItemLiveTopicHeaderBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // id is overwritten before each of the three lookups, so whichever check breaks out leaves
        // id holding the ID reported below.
        missingId: {
            id = R.id.circle_image;
            SimpleDraweeView circleImage = rootView.findViewById(id);
            if (circleImage == null) {
                break missingId;
            }

            id = R.id.circle_name;
            TextView circleName = rootView.findViewById(id);
            if (circleName == null) {
                break missingId;
            }

            id = R.id.circle_num;
            TextView circleNum = rootView.findViewById(id);
            if (circleNum == null) {
                break missingId;
            }

            // container needs no lookup because it is the root. Both this cast and the one in the
            // constructor call throw ClassCastException when the root is another view type.
            LinearLayout container = (LinearLayout) rootView;

            return new ItemLiveTopicHeaderBinding((LinearLayout) rootView, circleImage, circleName, circleNum, container);
        }
        // Turns the numeric ID left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
