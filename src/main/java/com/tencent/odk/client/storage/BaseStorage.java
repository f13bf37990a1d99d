/*
 * Reads a stored ID record from a backing store. Each subclass says whether its store can be used
 * and returns the raw stored string for a type. readRecord passes that string through
 * NetworkSwitchManager.encrypt and parses it as JSON into an IdRecord.
 */
package com.tencent.odk.client.storage;

import android.content.Context;
import android.os.Build;

public abstract class BaseStorage {
    public Context context = null;

    public abstract boolean isAvailable();

    public abstract String readId(int i);

    public BaseStorage(Context context2) {
        this.context = context2;
    }

    private String readRaw(int i) {
        // When the store is unavailable, this returns null without calling readId, so readRecord
        // also returns null.
        if (!isAvailable()) {
            return null;
        }
        return encrypt(readId(i));
    }

    public String encrypt(String str) {
        return NetworkSwitchManager.encrypt(str);
    }

    public IdRecord readRecord(int i) {
        String readRaw = readRaw(i);
        if (readRaw != null) {
            return IdRecord.parse(readRaw);
        }
        return null;
    }

    public String getKeyName(int i) {
        // Type 1 gets "_" plus Build.ID appended, so its key differs between OS builds; every
        // other type shares one fixed key.
        if (i == 1) {
            return NetworkSwitchManager.encrypt("4kU51lpn/yhGrnX5oOksmQnkX/4Q") + "_" + Build.ID;
        }
        return NetworkSwitchManager.encrypt("4kU5z1V96TJUomD1vOU9lgj9Tw==");
    }
}
