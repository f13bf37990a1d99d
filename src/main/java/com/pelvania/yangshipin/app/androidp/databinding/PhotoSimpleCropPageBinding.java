/*
 * Holds typed references to the views of the photo_simple_crop_page layout. Its LinearLayout root
 * contains a RelativeLayout, a CircleShadowView, a ClipImageView, a FrameLayout and three
 * TextViews. inflate passes the inflated root to bind. bind finds all seven children by ID and
 * builds an instance, or throws NullPointerException naming the first one it cannot find. Each of
 * the five members first asks PatchRedirectCenter for a redirector under key 16666 and its own
 * index. A returned redirector handles the call instead of the local body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.view.CircleShadowView;
import com.tencent.videolite.android.ui.view.ClipImageView;

public final class PhotoSimpleCropPageBinding implements ViewBinding {
    /**
     * Unlike the ConstraintLayout roots of the other bindings, this root is a LinearLayout; bind
     * casts to it, so the layout root must be a LinearLayout.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public RelativeLayout crapBottomArea;

    @NonNull
    public CircleShadowView crapCircleShape;

    @NonNull
    public ClipImageView crapImageView;

    @NonNull
    public FrameLayout crapPhotoArea;

    @NonNull
    public TextView crapTips;

    @NonNull
    public TextView cropPhotoCancel;

    @NonNull
    public TextView cropPhotoPick;

    public PhotoSimpleCropPageBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout crapBottomArea, @NonNull CircleShadowView crapCircleShape,
            @NonNull ClipImageView crapImageView, @NonNull FrameLayout crapPhotoArea,
            @NonNull TextView crapTips, @NonNull TextView cropPhotoCancel,
            @NonNull TextView cropPhotoPick) {
        // With a redirector present, all arguments are forwarded and none of the eight fields is
        // assigned by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16666, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, crapBottomArea, crapCircleShape, crapImageView,
                    crapPhotoArea, crapTips, cropPhotoCancel, cropPhotoPick);
            return;
        }
        this.rootView = rootView;
        this.crapBottomArea = crapBottomArea;
        this.crapCircleShape = crapCircleShape;
        this.crapImageView = crapImageView;
        this.crapPhotoArea = crapPhotoArea;
        this.crapTips = crapTips;
        this.cropPhotoCancel = cropPhotoCancel;
        this.cropPhotoPick = cropPhotoPick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root stored by the constructor unless a redirector supplies the
        // result.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16666, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PhotoSimpleCropPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent shortcut for the three-argument overload.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16666, (short) 3);
        if (redirector != null) {
            return (PhotoSimpleCropPageBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoSimpleCropPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16666, (short) 4);
        if (redirector != null) {
            return (PhotoSimpleCropPageBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false keeps the result as the layout root rather than the parent, since bind
        // needs the root itself.
        View root = inflater.inflate(R.layout.photo_simple_crop_page, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoSimpleCropPageBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16666, (short) 5);
        if (redirector != null) {
            return (PhotoSimpleCropPageBinding) redirector.redirect((short) 5, rootView);
        }
        // Each lookup stores its ID here first, so a break leaves the ID of the view that was not
        // found.
        int id;
        missingId: {
            // Lookups go in this fixed order and stop at the first miss; if crap_bottom_area is
            // found but crap_circle_shape is not, the error names crap_circle_shape, and nothing
            // after it is checked.
            id = R.id.crap_bottom_area;
            RelativeLayout crapBottomArea = rootView.findViewById(id);
            if (crapBottomArea == null) {
                break missingId;
            }

            id = R.id.crap_circle_shape;
            CircleShadowView crapCircleShape = rootView.findViewById(id);
            if (crapCircleShape == null) {
                break missingId;
            }

            id = R.id.crap_image_view;
            ClipImageView crapImageView = rootView.findViewById(id);
            if (crapImageView == null) {
                break missingId;
            }

            id = R.id.crap_photo_area;
            FrameLayout crapPhotoArea = rootView.findViewById(id);
            if (crapPhotoArea == null) {
                break missingId;
            }

            id = R.id.crap_tips;
            TextView crapTips = rootView.findViewById(id);
            if (crapTips == null) {
                break missingId;
            }

            id = R.id.crop_photo_cancel;
            TextView cropPhotoCancel = rootView.findViewById(id);
            if (cropPhotoCancel == null) {
                break missingId;
            }

            id = R.id.crop_photo_pick;
            TextView cropPhotoPick = rootView.findViewById(id);
            if (cropPhotoPick == null) {
                break missingId;
            }

            // Built only when all seven lookups returned views.
            return new PhotoSimpleCropPageBinding((LinearLayout) rootView, crapBottomArea,
                    crapCircleShape, crapImageView, crapPhotoArea, crapTips, cropPhotoCancel,
                    cropPhotoPick);
        }
        // getResourceName yields the package:type/entry name of the missing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
