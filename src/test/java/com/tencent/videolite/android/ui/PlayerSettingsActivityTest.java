/*
 * Builds the player settings activity directly by class, checks that automatic format is the
 * default choice, then clicks a format, a live player strategy, the live proxy checkbox and the
 * single-point config entry. The checks read the player's static config fields and the URL table
 * afterwards, so the screen has to write each choice straight into the config the player reads.
 * Unlike the other screen tests, it uses neither the backend rule nor the MMKV shadow.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.config.UrlConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import start.Agreed;

/** Job 17: choices on the player settings screen go into the config the player reads. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSettingsActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void choicesAreStoredInThePlayerConfig() {
        // An explicit intent is enough here; this screen is not opened through the scheme router.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerSettingsActivity.class);
        PlayerSettingsActivity activity = Robolectric.buildActivity(PlayerSettingsActivity.class, intent).setup().get();
        // Before any click the automatic format is checked, so the mp4 value asserted below comes
        // from the click.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_vod_fmt_auto)).isChecked());

        activity.findViewById(R.id.rb_vod_fmt_mp4).performClick();
        activity.findViewById(R.id.rb_live_player_strategy_self_soft).performClick();
        activity.findViewById(R.id.cb_use_proxy_live).performClick();
        // This entry's click is what switches the vinfo_cgi_host URL checked at the end.
        activity.findViewById(R.id.tv_single_point_config).performClick();
        // Runs anything the clicks posted to the main looper before the config is read.
        ShadowLooper.idleMainLooper();

        assertEquals("mp4", TVKMediaPlayerConfig.PlayerConfig.vod_fmt.getValue());
        assertEquals("self_soft", TVKMediaPlayerConfig.PlayerConfig.live_player.getValue());
        assertTrue(TVKMediaPlayerConfig.PlayerConfig.live_use_proxy.getValue());
        assertEquals("http://vod-config.example/pre/playvinfo", UrlConfig.getUrl("vinfo_cgi_host"));
    }
}
