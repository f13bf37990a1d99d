/*
 * Abstract base for a feed item model. It wraps the original data of type T with the bookkeeping
 * ItemServerInfo asks for: server id and type, a cursor exposed as the hot time, and a duplicate
 * flag. It also holds layout settings read from a string map. setDataKeyMap is the one place that
 * fills the colours, background image, margins, indexId, shapeType and poll interval, and it keeps
 * the map in mExtra so getDataKeyMap can return it. Subclasses supply createItem, and each
 * implemented method first offers its call to a PatchRedirectCenter redirector, returning that
 * result instead of running its own body.
 */
package com.tencent.videolite.android.component.simperadapter.recycler.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;

public abstract class SimpleModel<T> implements ItemServerInfo, Serializable {
    public T mOriginData;
    /**
     * setDataKeyMap stores the raw map here under TAG_DATA_KEY_MAP. The constructor creates the
     * map with capacity 4.
     */
    public HashMap<String, Object> mExtra;
    /**
     * 获取数据来源的id
     */
    public String  mServerId;
    public String  mServerType;  //服务器类型
    public boolean mAllowDuplicate; //是否允许重复
    /**
     * Read and written only through getHotTime and setHotTime.
     */
    public String  mCursor;
    public long    mSaveTime; //数据存储的实际
    public String  bgColor;
    public String  tintColor;
    public String  bgImage;
    /**
     * Pixel values converted from dp values in the data-key map. Each keeps its old value (0 on a
     * new model) when its key is empty or missing.
     */
    public int                     topMargin;
    public int                     fakeBottomMargin;
    public int                     bottomMargin;
    public String                  indexId;
    public String                  shapeType;

    /**
     * Seconds taken from the "autoFreshSec" key; 0 when the key is absent or its value cannot be
     * parsed.
     */
    public int pollIntervalSec;

    public static final String KEY_INDEX_ID = "indexId";
    public static final String KEY_POLL_INTERVAL = "autoFreshSec";

    public SimpleModel(T data) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, this, data);
            return;
        }
        // These fields start non-null before setDataKeyMap runs. That method later sets shapeType
        // to "0" when its key is missing.
        indexId = "";
        shapeType = "";
        mExtra = new HashMap<String, Object>(4);
        mOriginData = data;
    }

    /**
     * Returns mOriginData exactly as passed to the constructor.
     */
    public T getTag() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 2);
        if (iPatchRedirector != null)
            return (T)iPatchRedirector.redirect((short)2, this);
        return mOriginData;
    }

    @Override
    public String getServerId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 3);
        if (iPatchRedirector != null) {
            return (String)iPatchRedirector.redirect((short)3, this);
        }
        return mServerId;
    }

    @Override
    public String getServerType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 4);
        if (iPatchRedirector != null)
            return (String)iPatchRedirector.redirect((short)4, this);
        return mServerType;
    }

    @Override
    public void setServerType(String serverType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)5, this, serverType);
            return;
        }
        mServerType = serverType;
    }

    @Override
    public void setServerId(String serverId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)6, this, serverId);
            return;
        }
        mServerId = serverId;
    }

    /**
     * This class never sets the save time itself; it is only stored through setSaveTime.
     */
    public long getSaveTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 7);
        if (iPatchRedirector != null)
            return ((Long)iPatchRedirector.redirect((short)7, this)).longValue();
        return mSaveTime;
    }


    public void setSaveTime(long saveTime) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)8, this, Long.valueOf(saveTime));
            return;
        }
        mSaveTime = saveTime;
    }

    /**
     * Only stores the flag; nothing in this class acts on it.
     */
    @Override
    public void setAllowDuplicate(boolean allowDuplicate) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)11, this, Boolean.valueOf(allowDuplicate));
            return;
        }
        this.mAllowDuplicate = allowDuplicate;
    }

    @Override
    public boolean isAllowDuplicate() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 10);
        if (iPatchRedirector != null)
            return ((Boolean)iPatchRedirector.redirect((short)10, this)).booleanValue();
        return mAllowDuplicate;
    }

    /**
     * The key is the server id itself, so models with equal mServerId have equal keys.
     */
    @Override
    public String getKey() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 9);
        if (iPatchRedirector != null)
            return (String)iPatchRedirector.redirect((short)9, this);
        return mServerId;
    }

    @Override
    public void setHotTime(String cursor) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)12, this, cursor);
            return;
        }
        this.mCursor = cursor;
    }

    @Override
    public String getHotTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 13);
        if (iPatchRedirector != null)
            return (String)iPatchRedirector.redirect((short)13, this);
        return mCursor;
    }

    public abstract SimpleItem createItem();

    /**
     * If Utils.isEmpty reports the map empty, the three strings and indexId become "", shapeType
     * becomes "0" and the poll interval 0. Otherwise a missing key gives null through Map.get,
     * except shapeType, which falls back to "0". Margin parse errors are caught inside getMargin,
     * so they never stop the later fields from being set.
     */
    public void setDataKeyMap(Map<String, String> dataKeyMap) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)14, this, dataKeyMap);
            return;
        }
        this.bgColor = Utils.isEmpty(dataKeyMap) ? "" : dataKeyMap.get("bgColor");
        this.tintColor = Utils.isEmpty(dataKeyMap) ? "" : dataKeyMap.get("tintColor");
        this.bgImage = Utils.isEmpty(dataKeyMap) ? "" : dataKeyMap.get("bgImage");
        getMargin(dataKeyMap);
        this.indexId = Utils.isEmpty(dataKeyMap) ? "" : dataKeyMap.get(KEY_INDEX_ID);
        this.shapeType = (!Utils.isEmpty(dataKeyMap) && dataKeyMap.containsKey("shapeType")) ? dataKeyMap.get("shapeType") : "0";
        this.pollIntervalSec = getPollInterval(dataKeyMap);
        // The map is stored even when empty, so getDataKeyMap returns the last one passed, or null
        // if setDataKeyMap never ran.
        mExtra.put(TAG_DATA_KEY_MAP, dataKeyMap);
    }


    public static final String TAG_DATA_KEY_MAP = "tag_data_key_map";

    @Override
    public Map<String, String> getDataKeyMap() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 17);
        if (iPatchRedirector != null)
            return (Map<String, String>)iPatchRedirector.redirect((short)17, this);
        return (Map<String, String>)this.mExtra.get(TAG_DATA_KEY_MAP);
    }

    /**
     * All three parses share one try. If topMargin is "abc", parseInt throws before any
     * assignment, so no margin changes and only the exception message is logged.
     */
    private void getMargin(Map<String, String> dataKeyMap) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)16, this, dataKeyMap);
            return;
        }
        try {
            String topMa = Utils.isEmpty(dataKeyMap) ? "" : dataKeyMap.get("topMargin");
            String fakeBottomMa = Utils.isEmpty(dataKeyMap) ? "" : dataKeyMap.get("topMargin");
            String bottomMa = Utils.isEmpty(dataKeyMap) ? "" : dataKeyMap.get("bottomMargin");
            if (!TextUtils.isEmpty(topMa)) {
                this.topMargin = AppUIUtils.dip2px(Integer.parseInt(topMa));
            }
            if (!TextUtils.isEmpty(fakeBottomMa)) {
                this.fakeBottomMargin = AppUIUtils.dip2px(Integer.parseInt(fakeBottomMa));
            }
            if (!TextUtils.isEmpty(bottomMa)) {
                this.bottomMargin = AppUIUtils.dip2px(Integer.parseInt(bottomMa));
            }
        } catch (Exception e) {
            LogTools.logVerbose2("tag_data_key_map", e.getMessage());
        }
    }

    public String getIndexId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 24);
        if (iPatchRedirector != null)
            return (String)iPatchRedirector.redirect((short)24, this);
        return indexId;
    }

    public void setIndexId(String indexId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 26);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)26, this, indexId);
            return;
        }
        this.indexId = indexId;
    }

    public int getTopMargin() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 19);
        if (iPatchRedirector != null)
            return ((Integer)iPatchRedirector.redirect((short)19, this)).intValue();
        return topMargin;
    }

    public int getFakeBottomMargin() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 20);
        if (iPatchRedirector != null)
            return ((Integer)iPatchRedirector.redirect((short)20, this)).intValue();
        return fakeBottomMargin;
    }

    public int getBottomMargin() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 21);
        if (iPatchRedirector != null)
            return ((Integer)iPatchRedirector.redirect((short)21, this)).intValue();
        return bottomMargin;
    }

    public String getTintColor() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 22);
        if (iPatchRedirector != null)
            return (String)iPatchRedirector.redirect((short)22, this);
        return tintColor;
    }

    public String getBgImage() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 23);
        if (iPatchRedirector != null)
            return (String)iPatchRedirector.redirect((short)23, this);
        return bgImage;
    }

    public String getBgColor() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 18);
        if (iPatchRedirector != null)
            return (String)iPatchRedirector.redirect((short)18, this);
        return bgColor;
    }

    /**
     * Returns "" on a new model, and "0" after setDataKeyMap if the key was absent.
     */
    public String getShapeType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 25);
        if (iPatchRedirector != null)
            return (String)iPatchRedirector.redirect((short)25, this);
        return shapeType;
    }

    /**
     * Fixed at the value parsed by the last setDataKeyMap call; the map is not read again.
     */
    public int getPollIntervalSec() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 27);
        if (iPatchRedirector != null)
            return ((Integer)iPatchRedirector.redirect((short)27, this)).intValue();
        return pollIntervalSec;
    }

    private int getPollInterval(Map<String, String> dataKeyMap) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10962, (short) 15);
        if (iPatchRedirector != null)
            return ((Integer)iPatchRedirector.redirect((short)15, this, dataKeyMap)).intValue();
        // A null map or missing key returns 0. An unparsable value such as "abc" prints the stack
        // trace and also returns 0, while "30" returns 30 and negative numbers pass through
        // unchanged.
        int pollInterval = 0;
        if (dataKeyMap != null && dataKeyMap.containsKey(KEY_POLL_INTERVAL)) {
            try {
                pollInterval = Integer.parseInt(dataKeyMap.get(KEY_POLL_INTERVAL));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pollInterval;
    }
}
