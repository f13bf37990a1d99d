/*
 * A holder that cannot be instantiated, for the shared source_trace entry.
 */
package com.tencent.videolite.android.business.config.base;

import app.obmetec.typed.KvString;

public final class AppConfig {

    public static final KvString SOURCE_TRACE = new KvString("source_trace", "");

    private AppConfig() {
    }
}
