/*
 * Builds a feed of two cards in a plain activity, points an autoplay player API at it, marks the
 * first card as playing and delivers an event of type 4 to the API's event callback. It then
 * checks that the second card was sent an event of type 8 and the first card none. Card is the
 * minimal playable row for this and records the type of each player event it receives. The
 * RecyclerView is attached and given 100 ms of looper time before the API is built against it, so
 * the rows exist first.
 */
package com.tencent.videolite.android.feedplayerapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.player.detail.ZalreZoApiBuilder;
import app.player.core.PlayerEvent;
import app.player.playable.PlayableCard;
import start.Agreed;

/** Job 3 (inline autoplay): when the feed player reports a finished video, play moves on to the next playable card. */
@RunWith(RobolectricTestRunner.class)
public class FeedAutoPlayNextTest {

    @Before
    public void setUp() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void finishedVideoPlaysNextCard() {
        // A bare Activity hosts the feed; the root FrameLayout is also passed to the builder as
        // the fullscreen container.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        RecyclerView feed = new RecyclerView(activity);
        feed.setLayoutManager(new LinearLayoutManager(activity));
        root.addView(feed, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SectionedItemList list = new SectionedItemList();
        Card first = new Card();
        Card next = new Card();
        list.getContentItems().add(first);
        list.getContentItems().add(next);
        feed.setAdapter(new SimpleAdapter(feed, list));
        activity.setContentView(root);
        // Advancing the main looper by 100 ms lets the content view be laid out and the adapter
        // bind the cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The cast to ZalreZoApiImpl gives access to defaultEventCallback, so the test can deliver
        // a player event directly.
        ZalreZoApiImpl api = (ZalreZoApiImpl) ZalreZoApiBuilder.create().setTag(activity).setAutoPlay(true)
                .setParentContainer(feed).setFullscreenContainer(root).build();
        api.setPlayData(first);
        // An event of type 4 is delivered as if the player had raised it; the test treats it as
        // the end of the first video.
        api.defaultEventCallback.onPlayerEvent(PlayerEvent.obtain(4, null));
        // Two seconds of looper time let any delayed move to the next card run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(next.events.contains(8));
        // The first card receives no event at all, while the next card receives type 8.
        assertEquals(0, first.events.size());
    }

    /** A feed row that plays video and records the player events it is sent. */
    static class Card extends SimpleItem<Object> implements PlayableCard {
        /**
         * Event types in arrival order; onPlayEvent is the only writer.
         */
        final List<Integer> events = new ArrayList<>();

        Card() {
            super(new Object());
        }

        /**
         * One view type and the platform's one-line list item layout are enough for the adapter to
         * create rows.
         */
        @Override public int getViewType() { return 1; }
        @Override public int getLayoutId() { return android.R.layout.simple_list_item_1; }
        @Override public void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) { }
        @Override public RecyclerView.ViewHolder createHolder(View itemView) { return new RecyclerView.ViewHolder(itemView) { }; }
        /**
         * Null play view and video info: the test needs only the record of events.
         */
        @Override public View getPlayView(ViewGroup target) { return null; }
        @Override public int getPlayableCardType() { return 0; }
        @Override public Object getVideoInfo(HashMap<String, Object> params) { return null; }
        @Override public void onPlayEvent(PlayerEvent event) { events.add(event.getType()); }
    }
}
