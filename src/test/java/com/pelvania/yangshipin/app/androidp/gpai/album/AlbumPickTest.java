/*
 * Checks that the album route carries its topic through to the list fragment. The route URI goes
 * to SchemeRouter2, which starts OpenActivity; building that activity yields the intent for
 * AlbumActivity. After the main looper idles, the list fragment is looked up by its class-name tag
 * and its topicName argument is read.
 */
package com.pelvania.yangshipin.app.androidp.gpai.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter2;
import start.ShadowMMKV;

/** Job 36: upload a video — the album opened for a topic lists the videos for that topic. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AlbumPickTest {

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void albumOpenedForATopicShowsTheVideoListForThatTopic() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/AlbumActivity?topicName=WorldCup");
        Intent open = shadowOf(host).getNextStartedActivity();
        // OpenActivity is only created, which is enough for it to start the screen the route
        // names; that intent is taken from it.
        Activity router = Robolectric.buildActivity(OpenActivity.class, open).create().get();
        Intent screen = shadowOf(router).getNextStartedActivity();

        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, screen).setup().get();
        // Fragment transactions commit asynchronously, so idling lets the album's setup commit the
        // list fragment before the lookup.
        ShadowLooper.idleMainLooper();

        AlbumListFragment list = (AlbumListFragment) album.getSupportFragmentManager()
                .findFragmentByTag(AlbumListFragment.class.getName());
        assertNotNull(list);
        // The topic from the URI's query must reach the fragment unchanged, as its topicName
        // argument.
        assertEquals("WorldCup", list.getArguments().getString("topicName"));
    }
}
