/*
 * Persists serializable values under string keys in one KeyValueStore and records their keys in
 * insertion order as a single list in a second store, named after the first with a "_key" suffix.
 * Readers walk that persisted list to fetch values, so getAllAsMap and getAllAsList see a value
 * only if its key is on the list. Every public method synchronizes on the instance, so the two
 * stores and the in-memory list change together.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.thirdparties.KeyValueStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PersistentCache
{
    public KeyValueStore dataStore = null;
    public KeyValueStore keyStore = null;
    /**
     * In-memory key list, built only from put and remove calls on this instance; each of those
     * calls saves it whole under storeName in keyStore.
     */
    public ArrayList<String> keys = new ArrayList();
    public String storeName = null;

    public PersistentCache(Context paramContext, String paramString)
    {
        dataStore = KeyValueStore.getInstance(paramContext, paramString);
        storeName = (paramString + "_key");
        keyStore = KeyValueStore.getInstance(paramContext, storeName);
    }

    /**
     * Builds a map from each listed, non-empty key to its stored Properties and skips keys whose
     * value is gone; it returns an empty map when the list is missing or empty. Values are cast to
     * Properties, so another Serializable type under a listed key throws ClassCastException.
     */
    public synchronized Map<String, Properties> getAllAsMap()
    {
        ArrayList localArrayList = (ArrayList)keyStore.get(storeName);
        if ((localArrayList != null) && (localArrayList.size() > 0))
        {
            Map<String, Properties> localMap = new HashMap();
            int i = 0;
            while (i < localArrayList.size())
            {
                String str = (String)localArrayList.get(i);
                if (!TextUtils.isEmpty(str))
                {
                    Properties localProperties = (Properties)dataStore.get(str);
                    if (localProperties != null) {
                        localMap.put(str, localProperties);
                    }
                }
                i += 1;
            }
            return localMap;
        }
        return new HashMap();
    }

    // returns all stored values and clears both stores
    public synchronized Object getAllAsList()
    {
        ArrayList localArrayList1 = (ArrayList)keyStore.get(storeName);
        // Returns null when no keys are listed, and also when none of the listed keys still has a
        // value; the stores are cleared in that second case as well.
        if ((localArrayList1 != null) && (localArrayList1.size() > 0))
        {
            ArrayList localArrayList2 = null;
            int i = 0;
            while (i < localArrayList1.size())
            {
                String str = (String)localArrayList1.get(i);
                if (!TextUtils.isEmpty(str))
                {
                    Object localObject = dataStore.get(str);
                    if (localObject != null)
                    {
                        if (localArrayList2 == null) {
                            localArrayList2 = new ArrayList();
                        }
                        localArrayList2.add(localObject);
                    }
                }
                i += 1;
            }
            dataStore.clear();
            keyStore.clear();
            keys.clear();
            return localArrayList2;
        }
        return null;
    }

    public synchronized void put(String paramString, Serializable paramSerializable)
    {
        if ((paramSerializable == null) || (TextUtils.isEmpty(paramString))) {
            return;
        }
        // Removing and then adding the key moves it to the end, so a repeated put leaves one entry
        // at its newest position.
        dataStore.remove(paramString);
        dataStore.put(paramString, paramSerializable);
        keys.remove(paramString);
        keys.add(paramString);
        // The whole key list is rewritten after each change.
        keyStore.remove(storeName);
        keyStore.put(storeName, keys);
    }

    public synchronized void remove(String paramString)
    {
        if (TextUtils.isEmpty(paramString)) {
            return;
        }
        dataStore.remove(paramString);
        keys.remove(paramString);
        keyStore.remove(storeName);
        keyStore.put(storeName, keys);
    }
}
