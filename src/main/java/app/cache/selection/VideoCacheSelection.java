/*
 * Holds one cached-video selection entry as public fields with a getter and setter for each, and
 * sends the constructor and every accessor through PatchRedirectCenter first. Each method asks for
 * a redirector under class id 8653 and its own short index. When one is returned, the call and its
 * arguments go to it, its result is returned cast or unboxed, and the local field is left
 * untouched. Only when none is returned does the method read or write its own field. The video key
 * is spread over two fields: getVideoKey and setVideoKey work on cacheKey, while setVideoKeyValue
 * and getCacheDir work on videoKey.
 */
package app.cache.selection;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.CacheVideoFileSizeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.UpdateCacheSelectionVideoInfo;

import java.util.List;

/**
 * Indices follow one table. The constructor uses 1, each getter an even index and its setter the
 * next odd one (getName 2 / setName 3, getSpeed 34 / setSpeed 35, up to getToken 74 / setToken
 * 75). Besides 8653, the index is the only value passed to getRedirector to tell methods apart. A
 * new accessor therefore needs an unused pair, and reusing or renumbering an index would make two
 * methods ask for the same redirector.
 */
public class VideoCacheSelection {
    /**
     * Starts null because the constructor never sets it; getSelectionInfo returns the stored
     * reference itself.
     */
    public UpdateCacheSelectionVideoInfo selectionInfo;

    /**
     * Like every field here it is public, so code that reads or writes it directly skips the
     * redirector check that getSpeed and setSpeed make.
     */
    public float speed;

    public float scale;

    public float ratio;

    public int sortOrder;

    public int position;

    public long timestamp;

    public int retryCount;

    public int status;

    public int totalCount;

    public int errorCode;

    public int fileCount;

    /**
     * Read by getVideoKey and written by setVideoKey, not by accessors named after it; no method
     * called getCacheKey or setCacheKey exists.
     */
    public String cacheKey;

    public long duration;

    public int pageIndex;

    public String owner;

    /**
     * Set to an empty string by the constructor only when no redirector handles construction;
     * otherwise it starts null, like the other String fields without constructor defaults.
     */
    public String message;

    public String description;

    public String subtitle;

    public boolean selected;

    public boolean cached;

    public boolean hidden;

    public String coverImage;

    public long lastUpdated;

    public String label;

    public String category;

    /**
     * The constructor sets this to true on its local path; if construction is redirected it keeps
     * Java's default false, and isEnabled then reports false until setEnabled is called.
     */
    public boolean enabled;

    public int quality;

    /**
     * Holds whatever list reference setDecors received; assignment does not copy, so later changes
     * to that list show through getDecors, and a null argument is stored as null.
     */
    public List<Decor> decors;

    public List<Decor> extraDecors;

    /**
     * Written by setVideoKeyValue and read back by getCacheDir. getVideoKey never returns it, so
     * setVideoKeyValue("v") leaves getVideoKey returning whatever cacheKey holds, null on a new
     * object.
     */
    public String videoKey;

    public String url;

    public String name;

    public int itemCount;

    /**
     * Same element type that setFileSizes and getFileSizes use; the list is stored by reference,
     * as with decors.
     */
    public List<com.tencent.videolite.android.datamodel.cctvjce.CacheVideoFileSizeInfo> fileSizes;

    public String region;

    public String token;

    /**
     * The redirected result gets an unchecked cast to List<Decor>. Generic casts do not inspect
     * elements, so an element of another type would only fail where it is read.
     */
    public List<Decor> getDecors() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 10);
        if (redirector != null) {
            return (List<Decor>) redirector.redirect((short) 10, this);
        }
        return this.decors;
    }

    public String getCoverImage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16, this);
        }
        return this.coverImage;
    }

    /**
     * intValue unboxes the redirector's result, so that result must be a non-null Integer; null
     * would throw NullPointerException here instead of returning 0. The other int, long, float and
     * boolean getters unbox the same way.
     */
    public int getFileCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 50);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 50, this)).intValue();
        }
        return this.fileCount;
    }

    public UpdateCacheSelectionVideoInfo getSelectionInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 60);
        if (redirector != null) {
            return (UpdateCacheSelectionVideoInfo) redirector.redirect((short) 60, this);
        }
        return this.selectionInfo;
    }

    /**
     * Returns cacheKey, the field setVideoKey writes, not the videoKey field that setVideoKeyValue
     * fills.
     */
    public String getVideoKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return this.cacheKey;
    }

    public int getStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 44);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 44, this)).intValue();
        }
        return this.status;
    }

    public int getErrorCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 48);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 48, this)).intValue();
        }
        return this.errorCode;
    }

    /**
     * On the local path a freshly constructed object returns true here because the constructor
     * sets enabled; every other boolean getter starts out false.
     */
    public boolean isEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 72);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 72, this)).booleanValue();
        }
        return this.enabled;
    }

    public boolean isHidden() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 68);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 68, this)).booleanValue();
        }
        return this.hidden;
    }

    /**
     * Reports only the stored flag set by setCached; nothing in this class derives it from
     * fileSizes, fileCount or any key.
     */
    public boolean isCached() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 18);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 18, this)).booleanValue();
        }
        return this.cached;
    }

    public boolean isSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 24);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 24, this)).booleanValue();
        }
        return this.selected;
    }

    /**
     * This setter and setScale and setRatio wrap the instance and boxed float in an explicit
     * Object[]. The int, long, boolean and String setters pass the instance and value as separate
     * arguments.
     */
    public void setSpeed(float speed) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, new Object[]{this, Float.valueOf(speed)});
            return;
        }
        this.speed = speed;
    }

    public void setDescription(String description) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, description);
            return;
        }
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 73);
        if (redirector != null) {
            redirector.redirect((short) 73, this, enabled);
            return;
        }
        this.enabled = enabled;
    }

    public void setName(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, name);
            return;
        }
        this.name = name;
    }

    /**
     * Replaces the whole list reference rather than adding to the current one; decors and
     * extraDecors are separate fields with separate accessors.
     */
    public void setExtraDecors(List<Decor> extraDecors) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, extraDecors);
            return;
        }
        this.extraDecors = extraDecors;
    }

    public void setSubtitle(String subtitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, subtitle);
            return;
        }
        this.subtitle = subtitle;
    }

    /**
     * Writes videoKey, which only getCacheDir reads; it changes neither cacheKey nor what
     * getVideoKey returns.
     */
    public void setVideoKeyValue(String videoKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 63);
        if (redirector != null) {
            redirector.redirect((short) 63, this, videoKey);
            return;
        }
        this.videoKey = videoKey;
    }

    /**
     * None of the setters check ranges or nulls. setPageIndex(-1) stores -1 and getPageIndex then
     * returns -1 on the local path.
     */
    public void setPageIndex(int pageIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, pageIndex);
            return;
        }
        this.pageIndex = pageIndex;
    }

    public void setTotalCount(int totalCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 47);
        if (redirector != null) {
            redirector.redirect((short) 47, this, totalCount);
            return;
        }
        this.totalCount = totalCount;
    }

    public void setSortOrder(int sortOrder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, this, sortOrder);
            return;
        }
        this.sortOrder = sortOrder;
    }

    /**
     * Any long is accepted, including negative values; duration is not tied to timestamp or
     * lastUpdated by any code here.
     */
    public void setDuration(long duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, duration);
            return;
        }
        this.duration = duration;
    }

    public void setHidden(boolean hidden) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 69);
        if (redirector != null) {
            redirector.redirect((short) 69, this, hidden);
            return;
        }
        this.hidden = hidden;
    }

    public void setTimestamp(long timestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, this, timestamp);
            return;
        }
        this.timestamp = timestamp;
    }

    public void setCategory(String category) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 57);
        if (redirector != null) {
            redirector.redirect((short) 57, this, category);
            return;
        }
        this.category = category;
    }

    /**
     * itemCount, totalCount and fileCount are three independent ints; setting one never adjusts
     * the others.
     */
    public void setItemCount(int itemCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 67);
        if (redirector != null) {
            redirector.redirect((short) 67, this, itemCount);
            return;
        }
        this.itemCount = itemCount;
    }

    /**
     * Unboxes a Float from the redirector; a null result throws NullPointerException rather than
     * returning 0.0f.
     */
    public float getSpeed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 34);
        if (redirector != null) {
            return ((Float) redirector.redirect((short) 34, this)).floatValue();
        }
        return this.speed;
    }

    public void setLabel(String label) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 55);
        if (redirector != null) {
            redirector.redirect((short) 55, this, label);
            return;
        }
        this.label = label;
    }

    public String getDescription() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return this.description;
    }

    /**
     * Same Object[] calling form as setSpeed; scale and ratio are stored as given, with no
     * clamping.
     */
    public void setScale(float scale) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, new Object[]{this, Float.valueOf(scale)});
            return;
        }
        this.scale = scale;
    }

    public String getName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return this.name;
    }

    public void setPosition(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this, position);
            return;
        }
        this.position = position;
    }

    /**
     * Uses a raw List cast for the redirected result, which the return type then treats as
     * List<Decor> unchecked, as getDecors does.
     */
    public List<Decor> getExtraDecors() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 12);
        if (redirector != null) {
            return (List) redirector.redirect((short) 12, this);
        }
        return this.extraDecors;
    }

    /**
     * Stores the count as given; nothing in this class increments it or compares it with a limit.
     */
    public void setRetryCount(int retryCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43, this, retryCount);
            return;
        }
        this.retryCount = retryCount;
    }

    public String getSubtitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, this);
        }
        return this.subtitle;
    }

    public void setOwner(String owner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, owner);
            return;
        }
        this.owner = owner;
    }

    /**
     * Returns videoKey, not cacheKey. After setVideoKey("k") alone this still returns null, since
     * that call only writes cacheKey.
     */
    public String getCacheDir() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 62);
        if (redirector != null) {
            return (String) redirector.redirect((short) 62, this);
        }
        return this.videoKey;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getFileSizes.
     */
    public void setFileSizes(List<CacheVideoFileSizeInfo> fileSizes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 65);
        if (redirector != null) {
            redirector.redirect((short) 65, this, fileSizes);
            return;
        }
        this.fileSizes = fileSizes;
    }

    public int getPageIndex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 22);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 22, this)).intValue();
        }
        return this.pageIndex;
    }

    public void setRatio(float ratio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, new Object[]{this, Float.valueOf(ratio)});
            return;
        }
        this.ratio = ratio;
    }

    /**
     * Returns totalCount as last set; it is not computed from fileSizes or itemCount.
     */
    public int getTotalCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 46);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 46, this)).intValue();
        }
        return this.totalCount;
    }

    public void setQuality(int quality) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 53);
        if (redirector != null) {
            redirector.redirect((short) 53, this, quality);
            return;
        }
        this.quality = quality;
    }

    public int getSortOrder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 36);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 36, this)).intValue();
        }
        return this.sortOrder;
    }

    public void setToken(String token) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 75);
        if (redirector != null) {
            redirector.redirect((short) 75, this, token);
            return;
        }
        this.token = token;
    }

    /**
     * Unboxes a Long via longValue, so the redirector must return a Long here; another boxed type
     * fails the cast with ClassCastException.
     */
    public long getDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 20);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 20, this)).longValue();
        }
        return this.duration;
    }

    public void setMessage(String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this, message);
            return;
        }
        this.message = message;
    }

    public long getTimestamp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 40);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 40, this)).longValue();
        }
        return this.timestamp;
    }

    public void setRegion(String region) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 59);
        if (redirector != null) {
            redirector.redirect((short) 59, this, region);
            return;
        }
        this.region = region;
    }

    /**
     * Returns an empty string, not null, for an object built on the local constructor path, until
     * setCategory replaces it.
     */
    public String getCategory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 56);
        if (redirector != null) {
            return (String) redirector.redirect((short) 56, this);
        }
        return this.category;
    }

    public void setLastUpdated(long lastUpdated) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 71);
        if (redirector != null) {
            redirector.redirect((short) 71, this, lastUpdated);
            return;
        }
        this.lastUpdated = lastUpdated;
    }

    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 66);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 66, this)).intValue();
        }
        return this.itemCount;
    }

    public void setUrl(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, url);
            return;
        }
        this.url = url;
    }

    public String getLabel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 54);
        if (redirector != null) {
            return (String) redirector.redirect((short) 54, this);
        }
        return this.label;
    }

    public void setDecors(List<Decor> decors) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, decors);
            return;
        }
        this.decors = decors;
    }

    public float getScale() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 30);
        if (redirector != null) {
            return ((Float) redirector.redirect((short) 30, this)).floatValue();
        }
        return this.scale;
    }

    public void setCoverImage(String coverImage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, coverImage);
            return;
        }
        this.coverImage = coverImage;
    }

    public int getPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 38);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 38, this)).intValue();
        }
        return this.position;
    }

    public void setFileCount(int fileCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 51);
        if (redirector != null) {
            redirector.redirect((short) 51, this, fileCount);
            return;
        }
        this.fileCount = fileCount;
    }

    /**
     * Uses if/else instead of an early return, with the same effect as the other setters: the
     * field is written only when no redirector is returned.
     */
    public void setSelectionInfo(UpdateCacheSelectionVideoInfo selectionInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 61);
        if (redirector != null) {
            redirector.redirect((short) 61, this, selectionInfo);
        } else {
            this.selectionInfo = selectionInfo;
        }
    }

    public int getRetryCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 42);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 42, this)).intValue();
        }
        return this.retryCount;
    }

    public String getOwner() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 28);
        if (redirector != null) {
            return (String) redirector.redirect((short) 28, this);
        }
        return this.owner;
    }

    /**
     * Writes cacheKey, the field getVideoKey returns; getCacheDir and setVideoKeyValue, which use
     * videoKey, are not affected.
     */
    public void setVideoKey(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, key);
            return;
        }
        this.cacheKey = key;
    }

    /**
     * Same raw List cast as getExtraDecors on the redirected path; the local path returns the
     * stored reference, possibly null.
     */
    public List<CacheVideoFileSizeInfo> getFileSizes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 64);
        if (redirector != null) {
            return (List) redirector.redirect((short) 64, this);
        }
        return this.fileSizes;
    }

    public void setCached(boolean cached) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, cached);
            return;
        }
        this.cached = cached;
    }

    public float getRatio() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 32);
        if (redirector != null) {
            return ((Float) redirector.redirect((short) 32, this)).floatValue();
        }
        return this.ratio;
    }

    /**
     * status and errorCode are separate ints with separate accessors; setting one never changes
     * the other.
     */
    public void setStatus(int status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 45);
        if (redirector != null) {
            redirector.redirect((short) 45, this, status);
            return;
        }
        this.status = status;
    }

    public int getQuality() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 52);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 52, this)).intValue();
        }
        return this.quality;
    }

    public void setErrorCode(int errorCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 49);
        if (redirector != null) {
            redirector.redirect((short) 49, this, errorCode);
            return;
        }
        this.errorCode = errorCode;
    }

    /**
     * Returns an empty string after local construction, because the constructor initialises token;
     * the redirected construction path leaves it null.
     */
    public String getToken() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 74);
        if (redirector != null) {
            return (String) redirector.redirect((short) 74, this);
        }
        return this.token;
    }

    public void setSelected(boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, selected);
            return;
        }
        this.selected = selected;
    }

    public String getMessage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 26);
        if (redirector != null) {
            return (String) redirector.redirect((short) 26, this);
        }
        return this.message;
    }

    public String getRegion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 58);
        if (redirector != null) {
            return (String) redirector.redirect((short) 58, this);
        }
        return this.region;
    }

    /**
     * Unboxes a Long like getDuration and getTimestamp; the value is only what setLastUpdated
     * stored.
     */
    public long getLastUpdated() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 70);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 70, this)).longValue();
        }
        return this.lastUpdated;
    }

    public String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.url;
    }

    /**
     * The constructor takes index 1. When a redirector handles construction it returns before the
     * defaults below, leaving message, label, category, region and token null and enabled false.
     * On the local path getMessage returns an empty string and isEnabled returns true.
     */
    public VideoCacheSelection() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8653, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Gives these five String fields non-null starting values, so their getters return empty
        // strings on a new object; name, url, description, subtitle, owner, coverImage, cacheKey
        // and videoKey still start null.
        this.message = "";
        this.label = "";
        this.category = "";
        this.region = "";
        // enabled is the only non-String field with a starting value other than Java's default:
        // every numeric field starts at 0, every list at null and the other booleans at false.
        this.enabled = true;
        this.token = "";
    }
}
