package com.tencent.videolite.android.storage.preference.keys;

import app.obmetec.typed.KvBoolean;

public final class PreferenceKeys {
    public static final KvBoolean MATCH_GUIDE_SHOWN = new KvBoolean("kv_match_guide_shown", false);

    private PreferenceKeys() {
    }
}
