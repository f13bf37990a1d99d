/*
 * Holds three values as one Serializable object: a list of SimpleModel items, a
 * DataParser.ParseResult, and a String-to-String map. The constructor sets all three, and the
 * getters return the stored references unchanged. Java serialization of an instance succeeds only
 * if the list, the map and the parse result are serializable at runtime.
 */
package com.tencent.videolite.android.component.refreshmanager.cache;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.pagelist.state.DataParser;

public class FeedsCacheBean implements Serializable {

    /**
     * The fields are public, so callers can read or replace them without going through the
     * accessors below.
     */
    public List<SimpleModel> cacheList;
    public DataParser.ParseResult result;
    public Map<String, String> itemDataKeyMap;


    /**
     * References are stored as passed, with no copying or null checks, so later changes made
     * through the caller's list or map show up here.
     */
    public FeedsCacheBean(List<SimpleModel> cacheList, DataParser.ParseResult result, Map<String, String> itemDataKeyMap) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10867, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, cacheList, result, itemDataKeyMap);
            return;
        }
        this.cacheList = cacheList;
        this.result = result;
        this.itemDataKeyMap = itemDataKeyMap;
    }

    public List<SimpleModel> getCacheList() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10867, (short) 2);
        if (patchRedirector != null) {
            // The redirector's result gets an unchecked raw cast; a value of the wrong type fails
            // only where the caller uses an element.
            return (List) patchRedirector.redirect((short) 2, this);
        }
        return cacheList;
    }


    /**
     * Replaces the list reference only; the parse result and the map stay as they were.
     */
    public void setCacheList(List<SimpleModel> cacheList) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10867, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, cacheList);
            return;
        }
        this.cacheList = cacheList;
    }

    public DataParser.ParseResult getResult() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10867, (short) 4);
        if (patchRedirector != null) {
            return (DataParser.ParseResult) patchRedirector.redirect((short) 4, this);
        }
        return result;
    }

    public void setResult(DataParser.ParseResult result) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10867, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this, result);
            return;
        }
        this.result = result;
    }

    /**
     * No setter exists for the map, so after construction it changes only through the public
     * field.
     */
    public Map<String, String> getItemDataKeyMap() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10867, (short) 6);
        if (patchRedirector != null) {
            return (Map) patchRedirector.redirect((short) 6, this);
        }
        return itemDataKeyMap;
    }
}
