/*
 * Holds the display and reporting data for one share dialog entry and creates the matching
 * ShareDialogItem through createItem. An entry is built either from resource ids plus a share item
 * type, which later picks the type-based report key, or from a ShareItem2, which supplies texts
 * and resources and whose title picks the title-based key. The item reads these public fields
 * directly and may overwrite reportExtraParams while building impressions. Parceling carries only
 * the three resource ids, and each constructor and method first defers to a PatchRedirectCenter
 * redirector when one is present.
 */
package com.tencent.videolite.android.share.impl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;

import app.feed.model.SimpleItem;
import app.share.model.ShareItem2;

public class ShareDialogModel extends SimpleModel implements Parcelable {

    /**
     * Label resource, used by bindView only when iconText is empty and this value is above 0.
     */
    @StringRes
    public int mTextId;
    @DrawableRes
    public int mIconId;
    /**
     * Icon background resource. With 0, setBackgroundResource clears the background.
     */
    @DrawableRes
    public int mIconBgId;
    public String iconText;
    public String iconDes;
    public String iconTextColor;
    /**
     * Query-string params that ShareDialogItem.buildImpression parses, and for skip and timer
     * entries rewrites.
     */
    public String reportExtraParams;
    /**
     * Selects the 48dp layout and on-bind impression reporting in ShareDialogItem. No constructor
     * sets it, so callers must set it after construction.
     */
    public boolean isPortraitModel = false;

    /**
     * Set only by the resource-id constructors, and its mItemType value selects the report key.
     */
    public SimpleShareItemType mItemType;
    /**
     * Set only by the ShareItem2 constructor. Its title and runtime class drive the report keys
     * and the timer drawing.
     */
    public ShareItem2 mIconInfo;

    /**
     * Leaves mIconBgId at 0, so bindView draws no icon background.
     */
    public ShareDialogModel(@StringRes int mTextId, @DrawableRes int mIconId, SimpleShareItemType mItemType) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9647, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(mTextId), Integer.valueOf(mIconId), mItemType});
            return;
        }
        this.mTextId = mTextId;
        this.mIconId = mIconId;
        this.mItemType = mItemType;
    }

    public ShareDialogModel(@StringRes int mTextId, @DrawableRes int mIconId, @DrawableRes int mIconBgId, SimpleShareItemType mItemType) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9647, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, Integer.valueOf(mTextId), Integer.valueOf(mIconId),
                    Integer.valueOf(mIconBgId), mItemType);
            return;
        }
        this.mTextId = mTextId;
        this.mIconId = mIconId;
        this.mIconBgId = mIconBgId;
        this.mItemType = mItemType;
    }

    /**
     * item must not be null. mItemType stays null, so the report key comes only from item.title.
     */
    public ShareDialogModel(ShareItem2 item) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9647, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, item);
            return;
        }
        // The subtitle becomes the label text, which bindView prefers over titleRes, and
        // selectedIconRes fills the background slot.
        this.iconText = item.subtitle;
        this.iconDes = item.description;
        this.iconTextColor = item.description;
        this.mTextId = item.titleRes;
        this.mIconId = item.iconRes;
        this.mIconBgId = item.selectedIconRes;
        this.mIconInfo = item;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9647, (short) 5);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 5, this);
        }
        // Each call makes a new item bound to this same model, so every item it creates reads and
        // may change these fields.
        return new ShareDialogItem(this);
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9647, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return "ShareDialogModel{" +
               "mTextId=" + mTextId +
               ", mIconId=" + mIconId +
               ", mItemType=" + mItemType +
               '}';
    }

    @Override
    public int describeContents() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9647, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9647, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, dest, flags);
            return;
        }
        // Only the three ids are written, in this order, and the Parcel constructor must read them
        // back in the same order. All other fields come back as defaults: null strings and type,
        // isPortraitModel false.
        dest.writeInt(this.mTextId);
        dest.writeInt(this.mIconId);
        dest.writeInt(this.mIconBgId);
    }

    public ShareDialogModel(Parcel in) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9647, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, in);
            return;
        }
        this.mTextId = in.readInt();
        this.mIconId = in.readInt();
        this.mIconBgId = in.readInt();
    }

    /**
     * Required by Parcelable. The static block builds it, and leaves it null when a redirector is
     * present.
     */
    public static final Creator<ShareDialogModel> CREATOR;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9647, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
            CREATOR = null;
        } else {
            CREATOR = new Creator<ShareDialogModel>() {
                {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(9646, (short) 1);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 1, this);
                    }
                }

                @Override
                public ShareDialogModel createFromParcel(Parcel source) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(9646, (short) 2);
                    if (innerRedirector != null) {
                        return (ShareDialogModel) innerRedirector.redirect((short) 2, this, source);
                    }
                    // Goes through the Parcel constructor, so rebuilt models carry only the
                    // resource ids.
                    return new ShareDialogModel(source);
                }

                @Override
                public ShareDialogModel[] newArray(int size) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(9646, (short) 3);
                    if (innerRedirector != null) {
                        return (ShareDialogModel[]) innerRedirector.redirect((short) 3, this, size);
                    }
                    return new ShareDialogModel[size];
                }
            };
        }
    }
}
