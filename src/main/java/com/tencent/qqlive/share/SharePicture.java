/*
 * Parcelable pair of an image url and an optional thumbnail url whose getters do not return null:
 * the url getter maps null to "", and the thumbnail getter falls back to it.
 */
package com.tencent.qqlive.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SharePicture implements Parcelable{
	public String url;
	public String thumbUrl;
	
	public SharePicture(String url,String thumbUrl) {
		this.url = url;
		this.thumbUrl = thumbUrl;
	}
	
	public String getThumbUrl () {
		// A null or empty thumbnail falls back to the full url, so thumbUrl null with url "a.jpg"
		// yields "a.jpg".
		return TextUtils.isEmpty(thumbUrl) ? getUrl () : thumbUrl;
	}
	
	public String getUrl () {
		return null == url ? "" : url;
	}

	public static final Creator<SharePicture> CREATOR = new Creator<SharePicture>() {
		
		@Override
		public SharePicture[] newArray(int size) {
			return new SharePicture[size];
		}
		
		@Override
		public SharePicture createFromParcel(Parcel parcel) {
			// Reads in the same order writeToParcel writes, url then thumbUrl; changing the order
			// on one side only would swap the two fields.
			String url = parcel.readString ();
			String thumbUrl = parcel.readString ();
			return new SharePicture(url, thumbUrl);
		}
	};
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(url);
		parcel.writeString(thumbUrl);
	}

}
