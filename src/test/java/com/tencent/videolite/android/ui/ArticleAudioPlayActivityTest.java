/*
 * Checks that tapping play on the article audio page makes the player start loading the article's
 * audio. The shadow media player is given info for the audio URL. A one-item play list is put into
 * the shared ArticlePlayerMgr singleton before the page is built. The play button is then clicked,
 * and the page's loading indicator must be visible.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.ArticleReadBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 25: the article audio page's play button has the player load the article's audio. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ArticleAudioPlayActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void playButtonLoadsTheArticleAudio() throws Exception {
        String audio = "https://audio.example/art5.mp3";
        // The shadow player looks up this entry by the exact URL the page will set; 60_000 is the
        // duration in milliseconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60_000, -1));
        // Each play-list entry carries the audio address under addr and a title.
        JSONArray playList = new JSONArray().put(new JSONObject().put("addr", audio).put("title", "News"));
        // The data goes into the singleton before the activity is built, so it is already in place
        // when the page opens.
        ArticlePlayerMgr.getInstance().setData(new ArticleReadBean("art5", "", "", playList, new JSONObject(), 0));
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/ArticleAudioPlayActivity");
        ArticleAudioPlayActivity page = Robolectric.buildActivity(ArticleAudioPlayActivity.class, intent).setup().get();

        page.findViewById(R.id.iv_play).performClick();
        ShadowLooper.idleMainLooper();
        // The player now prepares the article's audio (preparation never completes here) and the page shows it loading.
        assertEquals(View.VISIBLE, page.playLoading.getVisibility());
    }
}
