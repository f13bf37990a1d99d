/*
 * A Parcelable, cloneable record of one share. It holds titles and text, urls, a picture list,
 * WeChat-style and QQ mini-program data, a thumbnail with its size, reporting keys and video
 * fields. writeToParcel and CREATOR must keep the same field order and types, because the reader
 * takes values back purely by position. copy, which clone uses, fills a new instance field by
 * field. Several getters are aliases: getImageUrl returns content, getDisplayUrl returns url, and
 * getDefaultDrawableBitmap returns thumbnail.
 */
package com.tencent.qqlive.share;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.qqlive.share.model.QQMiniProgramData;
import com.tencent.qqlive.share.util.ShareUtils;

import app.config.flags.AppContextHolder;

import java.util.ArrayList;

public class ShareContent implements Parcelable, Cloneable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added to only one
     * side shifts every later read onto the wrong value.
     */
    public static final Creator<ShareContent> CREATOR = new Creator<ShareContent>() {
        @Override
        public ShareContent createFromParcel(Parcel in) {
            // This class's loader is passed so the SharePicture items and nested Parcelables in
            // the parcel can be resolved.
            ClassLoader classLoader = ShareContent.class.getClassLoader();
            // The new instance computes a thumbSize from AppContextHolder, which the value read
            // into setThumbSize later replaces.
            ShareContent content = new ShareContent();
            content.setTitle(in.readString());
            content.setContent(in.readString());
            content.setUrl(in.readString());
            content.setDescription(in.readString());
            content.setShareUrl(in.readString());
            content.setIconUrl(in.readString());
            // Parcel.readArrayList returns null when the sender wrote a null list, so pictures can
            // end up null after unparcelling.
            content.setPictures(in.readArrayList(classLoader));
            content.setMiniProgramPath(in.readString());
            content.setMiniProgramId(in.readString());
            content.setMiniProgramUserName(in.readString());
            // An unknown stored value maps to Default through fromInt instead of failing.
            content.setType(ShareContentType.fromInt(in.readInt()));
            content.setThumbSize(in.readInt());
            // Gives back null when a null thumbnail was written.
            content.setThumbnail((Bitmap) in.readParcelable(classLoader));
            // Booleans travel as ints, and only the value 1 reads back as true.
            content.setCacheable(in.readInt() == 1);
            content.setEnabled(in.readInt() == 1);
            content.setExtra(in.readString());
            content.setTimestamp(in.readLong());
            content.setReportKey(in.readString());
            content.setReportId(in.readString());
            content.setRatio(in.readFloat());
            content.setSubTitle(in.readString());
            content.setSingleTitle(in.readString());
            content.setContentTail(in.readString());
            content.setDefaultDrawable(in.readInt());
            // These fields have no setters, so they are assigned directly, matching the direct
            // assignments in copy.
            content.qqMiniProgramData = in.readParcelable(classLoader);
            content.videoId = in.readString();
            content.videoType = in.readString();
            content.publisher = in.readString();
            content.publisherIcon = in.readString();
            content.totalTime = in.readLong();
            content.wxVideoStyle = in.readInt() == 1;
            return content;
        }

        @Override
        public ShareContent[] newArray(int size) {
            return new ShareContent[size];
        }
    };
    private ShareContentType type = ShareContentType.Default;

    private boolean cacheable = false;
    private boolean enabled = true;

    private String title = "";
    private String content = "";
    private String url = "";
    private String description = "";
    private String shareUrl = "";
    private String iconUrl = "";
    private Bitmap thumbnail;
    /**
     * Starts as an empty list, but setPictures and unparcelling can replace it with null.
     */
    private ArrayList<SharePicture> pictures = new ArrayList<>();

    private String miniProgramPath = "";
    private String miniProgramId = "";
    private String miniProgramUserName = "";

    /**
     * Every new instance, including one made while unparcelling, needs AppContextHolder's
     * context here.
     */
    private int thumbSize = ShareUtils.getThumbSize(AppContextHolder.getContext()) ;

    private String extra;
    private long timestamp;
    private String reportKey;
    private String reportId;
    private float ratio;
    private String subTitle = "";
    private String singleTitle = "";
    private String contentTail = "";
    private int defaultDrawable;
    private QQMiniProgramData qqMiniProgramData;
    private String videoId;
    private String videoType;
    private String publisher;
    private String publisherIcon;
    private long totalTime;
    private boolean wxVideoStyle;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public ArrayList<SharePicture> getPictures() {
        return pictures;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public ShareContentType getType() {
        return type;
    }

    public int getThumbSize() {
        return thumbSize;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    /**
     * Replaces the size computed at construction; unparcelling and copy both call this, so the
     * sender's size wins over the receiver's.
     */
    public void setThumbSize(int size) {
        thumbSize = size;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(ShareContentType type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPictures(ArrayList<SharePicture> pictures) {
        this.pictures = pictures;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public void setMiniProgramUserName(String miniProgramUserName) {
        this.miniProgramUserName = miniProgramUserName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeString(shareUrl);
        dest.writeString(iconUrl);
        // Parcel.writeList sends each SharePicture through writeValue, so every element must be a
        // type Parcel can write.
        dest.writeList(pictures);
        dest.writeString(miniProgramPath);
        dest.writeString(miniProgramId);
        dest.writeString(miniProgramUserName);
        // type must not be null here because getValue is called on it.
        dest.writeInt(type.getValue());
        dest.writeInt(thumbSize);
        // Writes a marker for a null thumbnail, which readParcelable turns back into null.
        dest.writeParcelable(thumbnail, 0);
        dest.writeInt(cacheable ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeString(extra);
        dest.writeLong(timestamp);
        dest.writeString(reportKey);
        dest.writeString(reportId);
        dest.writeFloat(ratio);
        dest.writeString(subTitle);
        dest.writeString(singleTitle);
        dest.writeString(contentTail);
        dest.writeInt(defaultDrawable);
        dest.writeParcelable(qqMiniProgramData, 0);
        dest.writeString(videoId);
        dest.writeString(videoType);
        dest.writeString(publisher);
        dest.writeString(publisherIcon);
        dest.writeLong(totalTime);
        // The last value written, which must stay the last one read in createFromParcel.
        dest.writeInt(wxVideoStyle ? 1 : 0);
    }

    protected ShareContent copy() throws CloneNotSupportedException {
        // The Object.clone call acts only as the Cloneable check and its result is thrown away,
        // and a fresh instance is filled instead.
        super.clone();
        ShareContent inst = new ShareContent();
        inst.setTitle(title);
        inst.setContent(content);
        inst.setUrl(url);
        inst.setDescription(description);
        inst.setShareUrl(shareUrl);
        inst.setIconUrl(iconUrl);
        // Hands over the same list object, so adding or removing pictures on either copy changes
        // both.
        inst.setPictures(pictures);

        inst.setMiniProgramPath(miniProgramPath);
        inst.setMiniProgramId(miniProgramId);
        inst.setMiniProgramUserName(miniProgramUserName);

        inst.setType(type);
        inst.setThumbSize(thumbSize);
        // The Bitmap is shared, not duplicated, so recycling it affects the original and the copy
        // alike.
        inst.setThumbnail(thumbnail);
        inst.setCacheable(cacheable);
        inst.setEnabled(enabled);
        inst.setExtra(extra);
        inst.setTimestamp(timestamp);
        inst.setReportKey(reportKey);
        inst.setReportId(reportId);
        inst.setRatio(ratio);
        inst.setSubTitle(subTitle);
        inst.setSingleTitle(singleTitle);
        inst.setContentTail(contentTail);
        inst.setDefaultDrawable(defaultDrawable);
        // Shares the same QQMiniProgramData object with the original.
        inst.qqMiniProgramData = qqMiniProgramData;
        inst.videoId = videoId;
        inst.videoType = videoType;
        inst.publisher = publisher;
        inst.publisherIcon = publisherIcon;
        inst.totalTime = totalTime;
        inst.wxVideoStyle = wxVideoStyle;
        return inst;
    }

    public String getFirstPictureUrl() {
        // Returns the url of the first picture, or null when ShareUtils.isEmpty reports the list
        // as empty.
        return !ShareUtils.isEmpty(pictures) ? pictures.get(0).getUrl() : null;
    }

    public boolean isMiniProgram() {
        // Needs both a non-empty id and a non-empty path, and miniProgramUserName is not checked.
        return !TextUtils.isEmpty(miniProgramId) && !TextUtils.isEmpty(miniProgramPath);
    }

    public ShareContentType getShareContentType() {
        return type;
    }

    public void setShareContentType(ShareContentType type) {
        this.type = type;
    }

    // The image url travels in content (see ShareApiImpl.buildShareContent).
    public String getImageUrl() {
        return content;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSingleTitle() {
        return singleTitle;
    }

    public void setSingleTitle(String singleTitle) {
        this.singleTitle = singleTitle;
    }

    public String getContentTail() {
        return contentTail;
    }

    public void setContentTail(String contentTail) {
        this.contentTail = contentTail;
    }

    public int getDefaultDrawable() {
        return defaultDrawable;
    }

    public void setDefaultDrawable(int defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    /**
     * Returns the thumbnail Bitmap, not anything built from the defaultDrawable resource id.
     */
    public Bitmap getDefaultDrawableBitmap() {
        return thumbnail;
    }

    public String getDisplayUrl() {
        return url;
    }

    public float getAspectRatio() {
        return ratio;
    }

    public String getMiniProgramName() {
        return miniProgramUserName;
    }

    /**
     * Same result as isMiniProgram.
     */
    public boolean isMiniProgrameShare() {
        return isMiniProgram();
    }

    public QQMiniProgramData getQQMiniProgramData() {
        return qqMiniProgramData;
    }

    /**
     * Valid only when the data object exists and both its app id and its path are non-empty.
     */
    public boolean isQQMiniProgramShareValid() {
        return qqMiniProgramData != null && !TextUtils.isEmpty(qqMiniProgramData.mAppId)
                && !TextUtils.isEmpty(qqMiniProgramData.mPath);
    }

    public boolean isWXVideoStyle() {
        return wxVideoStyle;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublisherIcon() {
        return publisherIcon;
    }

    public long getTotalTime() {
        return totalTime;
    }

    /**
     * Each constant carries the int written to the parcel, so changing a value breaks reading
     * parcels written before the change.
     */
    public enum ShareContentType {
        Default(0),
        Image(1),
        Emoji(2),
        LocalImage(3);

        private final int value;

        ShareContentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * A linear scan over the constants: for example 2 returns Emoji, and any value with no
         * match, such as 7, falls back to Default.
         */
        public static ShareContentType fromInt(int i) {
            for (ShareContentType type : ShareContentType.values()) {
                if (type.getValue() == i) {
                    return type;
                }
            }

            return ShareContentType.Default;
        }
    }
}
