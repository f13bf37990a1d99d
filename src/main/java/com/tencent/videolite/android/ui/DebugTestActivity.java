/*
 * Holds a static boolean debug flag stored under kv_debug_simple_adapter with a default of false.
 * The flag is created in the static initializer unless a patch redirector takes over class
 * initialization.
 */
package com.tencent.videolite.android.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.obmetec.typed.KvBoolean;

public class DebugTestActivity extends AppCompatActivity {
    public static final String DEFAULT_TEST_PLAYER_CONFIG = "";
    public static KvBoolean KV_DEBUG_SIMPLE_ADAPTER;

    public DebugTestActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15620, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15620, (short) 2);
        if (redirector != null) {
            // With a redirector present, KV_DEBUG_SIMPLE_ADAPTER is not assigned here and stays
            // null unless the redirected code assigns it.
            redirector.redirect((short) 2);
        } else {
            KV_DEBUG_SIMPLE_ADAPTER = new KvBoolean("kv_debug_simple_adapter", Boolean.FALSE);
        }
    }
}
