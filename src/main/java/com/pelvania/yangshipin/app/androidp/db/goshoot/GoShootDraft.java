/*
 * Holds one draft record as a flat set of boxed fields, any of which may be null, with a getter
 * and setter for each. The images, imagesCOS and exif fields carry JSON array text, and list
 * accessors convert between that text and List<String> with Gson, so the string setter and the
 * list setter for each of them write the same field. Each accessor, constructor and toString
 * repeats the patch lookup on every call with its own short index, and the local body runs only
 * when that lookup returns null. Because the class is Serializable and declares no transient
 * fields, every field listed here is part of its serialized form.
 */
package com.pelvania.yangshipin.app.androidp.db.goshoot;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

// Every member first asks the hot-patch center for a redirector and delegates to it when one is installed.
public class GoShootDraft implements Serializable {
    /**
     * Boxed, so it may be null; the single-argument constructor assigns only this field, and
     * toString prints it first.
     */
    public Long id;
    public String userId;
    public Long createTime;
    public Long updateTime;
    public String postId;
    public String title;
    public String content;
    /**
     * Holds JSON array text that getImageList parses and setImageList writes; setImages stores its
     * argument unchanged, so getImageList only succeeds if that text is a JSON array of strings.
     */
    public String images;
    public String video;
    public Float videoRatio;
    public String videoCover;
    /**
     * Same role as images but for getImageListCOS and setImageListCOS; the two fields are read and
     * written independently and nothing here keeps them in step.
     */
    public String imagesCOS;
    public String videoCOS;
    public String videoCoverCOS;
    public String actId;
    public String actName;
    public Integer source;
    /**
     * A Boolean rather than boolean, so it starts as null; code that unboxes it or isGeoOn without
     * a null check throws NullPointerException.
     */
    public Boolean isExifOn;
    /**
     * JSON array text shared by setExif, setExifList and getExifList, unlike geo, which has no
     * list accessor and stays plain text.
     */
    public String exif;
    public Boolean isGeoOn;
    public String geo;
    /**
     * Printed last by toString; the class puts no range on its values.
     */
    public Integer status;
    public String scheme;

    public String getActId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 32);
        // A redirector's result is cast to String, so a result of any other type throws
        // ClassCastException here instead of falling back to the field; the other getters cast the
        // same way to their own types.
        return redirector != null ? (String) redirector.redirect((short) 32, this) : this.actId;
    }

    public String getActName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 34);
        return redirector != null ? (String) redirector.redirect((short) 34, this) : this.actName;
    }

    public String getContent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 16);
        return redirector != null ? (String) redirector.redirect((short) 16, this) : this.content;
    }

    public Long getCreateTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 8);
        return redirector != null ? (Long) redirector.redirect((short) 8, this) : this.createTime;
    }

    public String getExif() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 40);
        return redirector != null ? (String) redirector.redirect((short) 40, this) : this.exif;
    }

    /**
     * Parses exif as a JSON array of strings and returns a new list on each call, so changing the
     * returned list does not change exif until setExifList is called with it.
     */
    public List<String> getExifList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 54);
        if (redirector != null) {
            return (List) redirector.redirect((short) 54, this);
        }
        // A null exif makes Gson return null rather than an empty list, and text that is not valid
        // JSON makes Gson throw. The anonymous TypeToken subclass keeps the ArrayList<String>
        // element type at runtime so Gson builds strings; its initializer block runs a patch
        // lookup of its own each time one is created.
        return (List) new Gson().fromJson(this.exif, new TypeToken<ArrayList<String>>() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9965, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, GoShootDraft.this);
                }
            }
        }.getType());
    }

    public String getGeo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 44);
        return redirector != null ? (String) redirector.redirect((short) 44, this) : this.geo;
    }

    public Long getId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 4);
        return redirector != null ? (Long) redirector.redirect((short) 4, this) : this.id;
    }

    /**
     * Example: with images set to ["a.jpg","b.jpg"], fromJson yields a two-element list holding
     * "a.jpg" and "b.jpg"; with images null the result is null.
     */
    public List<String> getImageList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 50);
        if (redirector != null) {
            return (List) redirector.redirect((short) 50, this);
        }
        return (List) new Gson().fromJson(this.images, new TypeToken<ArrayList<String>>() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9961, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, GoShootDraft.this);
                }
            }
        }.getType());
    }

    /**
     * Parses imagesCOS only, so it can differ in length or content from getImageList when the two
     * fields were set separately.
     */
    public List<String> getImageListCOS() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 52);
        if (redirector != null) {
            return (List) redirector.redirect((short) 52, this);
        }
        return (List) new Gson().fromJson(this.imagesCOS, new TypeToken<ArrayList<String>>() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9963, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, GoShootDraft.this);
                }
            }
        }.getType());
    }

    /**
     * Returns the stored JSON text unparsed, which is what getImageList reads.
     */
    public String getImages() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 18);
        return redirector != null ? (String) redirector.redirect((short) 18, this) : this.images;
    }

    public String getImagesCOS() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 26);
        return redirector != null ? (String) redirector.redirect((short) 26, this) : this.imagesCOS;
    }

    /**
     * May return null, since the field is never defaulted here.
     */
    public Boolean getIsExifOn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 38);
        return redirector != null ? (Boolean) redirector.redirect((short) 38, this) : this.isExifOn;
    }

    public Boolean getIsGeoOn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 42);
        return redirector != null ? (Boolean) redirector.redirect((short) 42, this) : this.isGeoOn;
    }

    public String getPostId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 12);
        return redirector != null ? (String) redirector.redirect((short) 12, this) : this.postId;
    }

    public String getScheme() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 48);
        return redirector != null ? (String) redirector.redirect((short) 48, this) : this.scheme;
    }

    public Integer getSource() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 36);
        return redirector != null ? (Integer) redirector.redirect((short) 36, this) : this.source;
    }

    /**
     * The returned Integer may be null; comparing it with == against another Integer compares
     * references, not values.
     */
    public Integer getStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 46);
        return redirector != null ? (Integer) redirector.redirect((short) 46, this) : this.status;
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 14);
        return redirector != null ? (String) redirector.redirect((short) 14, this) : this.title;
    }

    public Long getUpdateTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 10);
        // Nothing in this class fills createTime or updateTime on its own; both hold whatever the
        // constructor or setter was given.
        return redirector != null ? (Long) redirector.redirect((short) 10, this) : this.updateTime;
    }

    public String getUserId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 6);
        return redirector != null ? (String) redirector.redirect((short) 6, this) : this.userId;
    }

    public String getVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 20);
        return redirector != null ? (String) redirector.redirect((short) 20, this) : this.video;
    }

    public String getVideoCOS() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 28);
        return redirector != null ? (String) redirector.redirect((short) 28, this) : this.videoCOS;
    }

    public String getVideoCover() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 24);
        return redirector != null ? (String) redirector.redirect((short) 24, this) : this.videoCover;
    }

    public String getVideoCoverCOS() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 30);
        return redirector != null ? (String) redirector.redirect((short) 30, this) : this.videoCoverCOS;
    }

    /**
     * Returns the boxed ratio, which is null until something assigns it.
     */
    public Float getVideoRatio() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 22);
        return redirector != null ? (Float) redirector.redirect((short) 22, this) : this.videoRatio;
    }

    public void setActId(String actId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, actId);
        } else {
            // Reached only when no redirector handled the call; when one did, actId is not
            // assigned here.
            this.actId = actId;
        }
    }

    public void setActName(String actName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this, actName);
        } else {
            this.actName = actName;
        }
    }

    public void setContent(String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, content);
        } else {
            this.content = content;
        }
    }

    public void setCreateTime(Long createTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, createTime);
        } else {
            this.createTime = createTime;
        }
    }

    /**
     * Stores the text with no check, so text that is not a JSON array only shows up later, when
     * getExifList tries to parse it.
     */
    public void setExif(String exif) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, this, exif);
        } else {
            this.exif = exif;
        }
    }

    /**
     * Serializes the list into exif; for example a list holding "x" and "y" becomes the text
     * ["x","y"]. A null list is written as the JSON literal null, which getExifList reads back as
     * null.
     */
    public void setExifList(List<String> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 55);
        if (redirector != null) {
            redirector.redirect((short) 55, this, list);
        } else {
            // Replaces exif entirely, so whichever of setExif and setExifList runs last decides
            // the stored value.
            this.exif = new Gson().toJson(list, new TypeToken<ArrayList<String>>() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9966, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, GoShootDraft.this);
                    }
                }
            }.getType());
        }
    }

    public void setGeo(String geo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 45);
        if (redirector != null) {
            redirector.redirect((short) 45, this, geo);
        } else {
            this.geo = geo;
        }
    }

    public void setId(Long id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, id);
        } else {
            this.id = id;
        }
    }

    /**
     * Writes images as JSON text; for example a list holding "a.jpg" becomes ["a.jpg"], and
     * getImageList then returns a one-element list.
     */
    public void setImageList(List<String> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 51);
        if (redirector != null) {
            redirector.redirect((short) 51, this, list);
        } else {
            // Overwrites whatever setImages stored earlier, since both setters target this field.
            this.images = new Gson().toJson(list, new TypeToken<ArrayList<String>>() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9962, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, GoShootDraft.this);
                    }
                }
            }.getType());
        }
    }

    /**
     * Writes imagesCOS only; images is left as it was.
     */
    public void setImageListCOS(List<String> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 53);
        if (redirector != null) {
            redirector.redirect((short) 53, this, list);
        } else {
            this.imagesCOS = new Gson().toJson(list, new TypeToken<ArrayList<String>>() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9964, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, GoShootDraft.this);
                    }
                }
            }.getType());
        }
    }

    /**
     * Stores the argument as raw text, skipping the JSON conversion that setImageList performs.
     */
    public void setImages(String images) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, images);
        } else {
            this.images = images;
        }
    }

    public void setImagesCOS(String imagesCOS) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this, imagesCOS);
        } else {
            this.imagesCOS = imagesCOS;
        }
    }

    /**
     * Accepts null, which leaves the flag unset rather than false.
     */
    public void setIsExifOn(Boolean isExifOn) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this, isExifOn);
        } else {
            this.isExifOn = isExifOn;
        }
    }

    public void setIsGeoOn(Boolean isGeoOn) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43, this, isGeoOn);
        } else {
            this.isGeoOn = isGeoOn;
        }
    }

    public void setPostId(String postId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, postId);
        } else {
            this.postId = postId;
        }
    }

    public void setScheme(String scheme) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 49);
        if (redirector != null) {
            redirector.redirect((short) 49, this, scheme);
        } else {
            this.scheme = scheme;
        }
    }

    public void setSource(Integer source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, this, source);
        } else {
            this.source = source;
        }
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setStatus(Integer status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 47);
        if (redirector != null) {
            redirector.redirect((short) 47, this, status);
        } else {
            this.status = status;
        }
    }

    public void setTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, title);
        } else {
            this.title = title;
        }
    }

    /**
     * Overwrites the stored time with the given value; no timestamp is taken here.
     */
    public void setUpdateTime(Long updateTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, updateTime);
        } else {
            this.updateTime = updateTime;
        }
    }

    public void setUserId(String userId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, userId);
        } else {
            this.userId = userId;
        }
    }

    public void setVideo(String video) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, video);
        } else {
            this.video = video;
        }
    }

    public void setVideoCOS(String videoCOS) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, videoCOS);
        } else {
            this.videoCOS = videoCOS;
        }
    }

    public void setVideoCover(String videoCover) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, videoCover);
        } else {
            this.videoCover = videoCover;
        }
    }

    public void setVideoCoverCOS(String videoCoverCOS) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, this, videoCoverCOS);
        } else {
            this.videoCoverCOS = videoCoverCOS;
        }
    }

    /**
     * Accepts null and any float, including zero or NaN, with no check.
     */
    public void setVideoRatio(Float videoRatio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, videoRatio);
        } else {
            this.videoRatio = videoRatio;
        }
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 56);
        if (redirector != null) {
            return (String) redirector.redirect((short) 56, this);
        }
        // Prints only three fields, each as "null" when unset; for example id 7, content "hi" and
        // status 1 give "id:7\t hi\t1".
        return "id:" + this.id + "\t " + this.content + "\t" + this.status;
    }

    /**
     * Leaves every field null; with a redirector present the only work is that call.
     */
    public GoShootDraft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Assigns only id, so every other field starts null until a setter runs.
     */
    public GoShootDraft(Long id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id);
        } else {
            this.id = id;
        }
    }

    /**
     * Parameters follow the same order as the field declarations; because many are adjacent
     * Strings or Longs, swapping two at a call site still compiles and stores values in the wrong
     * fields.
     */
    public GoShootDraft(Long id, String userId, Long createTime, Long updateTime, String postId, String title, String content, String images, String video, Float videoRatio, String videoCover, String imagesCOS, String videoCOS, String videoCoverCOS, String actId, String actName, Integer source, Boolean isExifOn, String exif, Boolean isGeoOn, String geo, Integer status, String scheme) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9967, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, id, userId, createTime, updateTime, postId, title, content, images, video, videoRatio, videoCover, imagesCOS, videoCOS, videoCoverCOS, actId, actName, source, isExifOn, exif, isGeoOn, geo, status, scheme);
            // Returns before any assignment, so when a redirector handles construction no field is
            // set by this constructor.
            return;
        }
        this.id = id;
        this.userId = userId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.postId = postId;
        this.title = title;
        this.content = content;
        this.images = images;
        this.video = video;
        this.videoRatio = videoRatio;
        this.videoCover = videoCover;
        this.imagesCOS = imagesCOS;
        this.videoCOS = videoCOS;
        this.videoCoverCOS = videoCoverCOS;
        this.actId = actId;
        this.actName = actName;
        this.source = source;
        this.isExifOn = isExifOn;
        this.exif = exif;
        this.isGeoOn = isGeoOn;
        this.geo = geo;
        this.status = status;
        this.scheme = scheme;
    }
}
