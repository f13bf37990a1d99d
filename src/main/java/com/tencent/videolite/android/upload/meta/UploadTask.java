/*
 * Describes one part of an upload: an id, an int type, a local path, the resulting URL, a success
 * flag, and width and height. Each is stored under the JSON key that @SerializedName gives it.
 * UploadRecord keeps a list of these and, in updateUploadUrl, calls setUrl and setSucceed together
 * when a part finishes. Each accessor and the constructor first look up a redirector through
 * PatchRedirectCenter; if one is returned the call goes to it, and a setter then leaves its field
 * unchanged.
 */
package com.tencent.videolite.android.upload.meta;

import com.google.gson.annotations.SerializedName;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * Serializable so that a task can be written out with its owning UploadRecord, which is also
 * Serializable; none of the seven fields is transient, so all of them are included.
 */
public class UploadTask implements Serializable {

    /**
     * Gson matches these keys, not the field names, when reading or writing JSON; changing a key
     * means JSON written with the old key no longer fills the field.
     */
    @SerializedName("id")
    public String mId;

    @SerializedName("type")
    public int mType;

    @SerializedName("path")
    public String mPath;

    /**
     * Filled by UploadRecord.updateUploadUrl together with mSucceed; calling setUrl on its own
     * leaves the flag as it was.
     */
    @SerializedName("url")
    public String mUrl;

    /**
     * False for a newly built task; UploadRecord.updateUploadUrl is the shown caller that sets it
     * to true.
     */
    @SerializedName("succeed")
    public boolean mSucceed;

    @SerializedName("width")
    public int mWidth;

    @SerializedName("height")
    public int mHeight;

    /**
     * For the int and boolean accessors, the redirector's Object result is cast to Integer or
     * Boolean and unboxed before it is returned.
     */
    public int getHeight() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 14);
        if (_redirector != null) {
            return ((Integer) _redirector.redirect((short) 14, (Object) this)).intValue();
        }
        return this.mHeight;
    }

    public String getId() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 2);
        if (_redirector != null) {
            return (String) _redirector.redirect((short) 2, (Object) this);
        }
        return this.mId;
    }

    public String getPath() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 6);
        if (_redirector != null) {
            return (String) _redirector.redirect((short) 6, (Object) this);
        }
        return this.mPath;
    }

    public int getType() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 4);
        if (_redirector != null) {
            return ((Integer) _redirector.redirect((short) 4, (Object) this)).intValue();
        }
        return this.mType;
    }

    public String getUrl() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 8);
        if (_redirector != null) {
            return (String) _redirector.redirect((short) 8, (Object) this);
        }
        return this.mUrl;
    }

    public int getWidth() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 12);
        if (_redirector != null) {
            return ((Integer) _redirector.redirect((short) 12, (Object) this)).intValue();
        }
        return this.mWidth;
    }

    public boolean isSucceed() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 10);
        if (_redirector != null) {
            return ((Boolean) _redirector.redirect((short) 10, (Object) this)).booleanValue();
        }
        return this.mSucceed;
    }

    /**
     * Primitive arguments are boxed with valueOf because the redirector takes Objects.
     */
    public void setHeight(int height) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 15);
        if (_redirector != null) {
            _redirector.redirect((short) 15, this, Integer.valueOf(height));
        } else {
            this.mHeight = height;
        }
    }

    public void setId(String id) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 3);
        if (_redirector != null) {
            _redirector.redirect((short) 3, this, id);
        } else {
            this.mId = id;
        }
    }

    public void setPath(String path) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 7);
        if (_redirector != null) {
            _redirector.redirect((short) 7, this, path);
        } else {
            this.mPath = path;
        }
    }

    public void setSucceed(boolean succeed) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 11);
        if (_redirector != null) {
            _redirector.redirect((short) 11, this, Boolean.valueOf(succeed));
        } else {
            this.mSucceed = succeed;
        }
    }

    public void setType(int type) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 5);
        if (_redirector != null) {
            _redirector.redirect((short) 5, this, Integer.valueOf(type));
        } else {
            this.mType = type;
        }
    }

    public void setUrl(String url) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 9);
        if (_redirector != null) {
            _redirector.redirect((short) 9, this, url);
        } else {
            this.mUrl = url;
        }
    }

    public void setWidth(int width) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 13);
        if (_redirector != null) {
            _redirector.redirect((short) 13, this, Integer.valueOf(width));
        } else {
            this.mWidth = width;
        }
    }

    /**
     * Fields keep Java defaults: null strings, 0 for type, width and height, and false for
     * mSucceed. Gson also calls this constructor when it reads a task from JSON.
     */
    public UploadTask() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12791, (short) 1);
        if (_redirector != null) {
            _redirector.redirect((short) 1, this);
        }
    }
}
