/*
 * Checks the static URL settings. The current environment picks each key's URL, and an unknown
 * environment or an unknown key yields an empty string. A delivered map overrides only keys
 * already registered and leaves the other keys at their defaults. Because the environment is
 * static state, it is set back to 1 after each test.
 */
package com.tencent.qqlive.tvkplayer.tools.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** The playback-info server settings that every playback reads (first-commit UrlConfig). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the settings need no application; the start has its own test
public class UrlConfigTest {

    @After
    public void backToOnline() {
        // Without this reset, a test that ends on environment 2 or 9 would leave later readers of
        // UrlConfig on that environment.
        UrlConfig.setCurrentEnv(1);
    }

    @Test
    public void environmentPicksEachKeysUrlAndAnUnknownEnvironmentClearsThem() {
        UrlConfig.setCurrentEnv(2);
        assertEquals("http://vod-staging.streaming.example/playvinfo", UrlConfig.getUrl("vinfo_cgi_host"));
        UrlConfig.setCurrentEnv(1);
        assertEquals("https://vod.streaming.example/playvinfo", UrlConfig.getUrl("vinfo_cgi_host"));
        // Environment 9 is not known, so even a registered key returns "" rather than a URL.
        UrlConfig.setCurrentEnv(9);
        assertEquals("", UrlConfig.getUrl("vinfo_cgi_host"));
        assertEquals("", UrlConfig.getUrl("no_such_key"));
    }

    @Test
    public void deliveredConfigOverridesOnlyRegisteredKeys() {
        HashMap<String, String> delivered = new HashMap<>();
        delivered.put("vinfo_cgi_host", "http://127.0.0.1:8080/playvinfo");
        delivered.put("not_registered", "http://127.0.0.1:8080/other");
        // The map holds one registered key and one unregistered key; only the first takes effect,
        // so not_registered still reads "" and vinfo_cgi_host_bk keeps its default.
        UrlConfig.setUrlConfig(delivered);
        assertEquals("http://127.0.0.1:8080/playvinfo", UrlConfig.getUrl("vinfo_cgi_host"));
        assertEquals("", UrlConfig.getUrl("not_registered"));
        assertEquals("https://vod-backup.streaming.example/playvinfo", UrlConfig.getUrl("vinfo_cgi_host_bk"));
    }
}
