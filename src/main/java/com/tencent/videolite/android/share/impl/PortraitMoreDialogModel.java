/*
 * Carries the data for one row of the portrait "more" dialog. It adds three things to
 * ShareDialogModel: a description text, a description image resource and a flag for the forward
 * arrow, all of which PortraitMoreDialogItem reads in bindView. createItem pairs the model with a
 * new PortraitMoreDialogItem. Each constructor passes its arguments to the matching
 * ShareDialogModel constructor and then sets the three added fields to empty text, -1 and false,
 * unless a redirector takes the call first.
 */
package com.tencent.videolite.android.share.impl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;

import app.share.model.ShareItem2;
import app.feed.model.SimpleItem;

public class PortraitMoreDialogModel extends ShareDialogModel {

    /**
     * Shown under the label when non-empty; the empty default hides the description view.
     */
    public String descText;
    /**
     * Drawable resource id for the description image. Any value of 0 or less, including the -1
     * default, hides the image.
     */
    public int descImage;
    /**
     * Controls whether the forward arrow is shown; false by default.
     */
    public boolean isShowGoView;

    /**
     * Each call builds a new item bound to this model, so the item sees later field changes on its
     * next bind.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9628, (short) 5);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 5, this);
        }
        return new PortraitMoreDialogItem(this);
    }

    /**
     * Factory that Android uses to rebuild models and arrays from a Parcel; it is assigned in the
     * static block below.
     */
    public static final Parcelable.Creator<PortraitMoreDialogModel> CREATOR;

    public PortraitMoreDialogModel(@StringRes int str, @DrawableRes int png, SimpleShareItemType iconInfo) {
        super(str, png, iconInfo);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9628, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(str), Integer.valueOf(png), iconInfo});
            return;
        }
        // Defaults that keep the description text, description image and arrow hidden until the
        // caller sets them.
        descText = "";
        descImage = -1;
        isShowGoView = false;
    }

    public PortraitMoreDialogModel(@StringRes int str, @DrawableRes int png, @DrawableRes int gray, SimpleShareItemType iconInfo) {
        super(str, png, gray, iconInfo);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9628, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, Integer.valueOf(str), Integer.valueOf(png), Integer.valueOf(gray), iconInfo);
            return;
        }
        descText = "";
        descImage = -1;
        isShowGoView = false;
    }

    public PortraitMoreDialogModel(ShareItem2 model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9628, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, model);
            return;
        }
        descText = "";
        descImage = -1;
        isShowGoView = false;
    }

    /**
     * super(in) reads the parent's fields from the Parcel; the three fields declared here are not
     * read from it and take their defaults.
     */
    public PortraitMoreDialogModel(Parcel in) {
        super(in);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9628, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, in);
            return;
        }
        descText = "";
        descImage = -1;
        isShowGoView = false;
    }

    static {
        // CREATOR is a static final field, so each branch assigns it exactly once. When a
        // redirector exists for this initializer, CREATOR is set to null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9628, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator() {
                {
                    // Runs when the anonymous Creator is constructed, before it is stored in
                    // CREATOR.
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9627, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                @Override
                public Object createFromParcel(Parcel parcel) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9627, (short) 5);
                    if (redirector != null) {
                        return redirector.redirect((short) 5, this, parcel);
                    }
                    // Goes through createModel, which builds the instance with the Parcel
                    // constructor.
                    return createModel(parcel);
                }

                public PortraitMoreDialogModel createModel(Parcel parcel) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9627, (short) 2);
                    if (redirector != null) {
                        return (PortraitMoreDialogModel) redirector.redirect((short) 2, this, parcel);
                    }
                    return new PortraitMoreDialogModel(parcel);
                }

                @Override
                public Object[] newArray(int size) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9627, (short) 4);
                    if (redirector != null) {
                        return (Object[]) redirector.redirect((short) 4, this, size);
                    }
                    // Goes through createModelArray, which returns an array of the requested size
                    // with every slot null.
                    return createModelArray(size);
                }

                public PortraitMoreDialogModel[] createModelArray(int size) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9627, (short) 3);
                    if (redirector != null) {
                        return (PortraitMoreDialogModel[]) redirector.redirect((short) 3, this, size);
                    }
                    return new PortraitMoreDialogModel[size];
                }
            };
        }
    }
}
