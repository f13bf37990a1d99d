/*
 * Checks the share sheet from three entry points. The title bar's more icon on FeedBackActivity
 * opens it and cancel closes it. On a post's detail page and on a video's detail page, the
 * copy-link row sends a ShareAction request and copies the link the response carries. For the
 * post, a second open of the page shows the counted share. Each wait is keyed to a request logged
 * in Backend.LOG after a size mark, so only requests the current step made can satisfy it.
 */
package com.tencent.videolite.android.share.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import android.app.Application;
import android.content.Intent;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.circlepage.ui.component.PostDetailActivity;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.ui.FeedBackActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.route.SchemeRouter;
import app.route.SchemeRouter2;
import backend.Backend;
import backend.community.Shown;
import start.Agreed;
import start.ShadowMMKV;
import start.WithBackend;

/**
 * Job 55: the title bar's more icon on an H5 page opens the share sheet with its share channels;
 * cancel closes it. A post's share sheet (WeChat, QQ and Weibo absent here) copies the link the
 * stand-in's ShareAction answers, which counts the share on the post's toolbar; so does a video's
 * share sheet on its detail page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ShareDialogTest {

    /**
     * The rule wraps each test; the tests read Backend.LOG it feeds through size marks and
     * Shown.await.
     */
    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void moreIconOpensTheShareSheetAndCancelClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // FeedBackActivity serves as the H5 page whose title bar carries the more icon.
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/FeedBackActivity");
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();

        // The click lands on the title bar's tool_view_container, which holds the more icon.
        page.titleBar.findViewById(R.id.tool_view_container).performClick();
        ShadowLooper.idleMainLooper();
        // getLatestDialog returns the most recently shown dialog; the cast fails the test if the
        // sheet was not the last one shown.
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet must list at least one share channel.
        assertTrue(sheet.shareRecyclerView.getAdapter().getItemCount() > 0);

        sheet.findViewById(R.id.cancel_button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isShowing());
    }

    /**
     * Opens a post the way a link does. SchemeRouter2.doAction runs on a bare host activity, the
     * host's started intent builds OpenActivity, and OpenActivity's started intent builds
     * PostDetailActivity. The method returns only after a MomentCommentList request made since the
     * mark.
     */
    private PostDetailActivity openPost(String postId) throws Exception {
        // Taken before anything starts, so an earlier test's comment-list request cannot satisfy
        // the wait.
        int mark = Backend.LOG.size();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/PostDetailActivity?post_id=" + postId);
        Activity router = Robolectric.buildActivity(OpenActivity.class, shadowOf(host).getNextStartedActivity()).create().get();
        PostDetailActivity page = Robolectric.buildActivity(PostDetailActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
        Shown.await(mark, "MomentCommentList");
        return page;
    }

    @Test
    public void postShareSheetCopiesTheLinkAndTheShareIsCounted() throws Exception {
        PostDetailActivity page = openPost("p5000001");
        View share = page.findViewById(R.id.bottom_circle_share_ll);
        // Before any share, the share label reads the word 分享 rather than a count.
        assertEquals("分享", ((TextView) page.findViewById(R.id.bottom_circle_share_tv)).getText().toString());

        share.performClick();
        ShadowLooper.idleMainLooper();
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // WeChat is not on this device: its channel is left off the sheet.
        assertFalse(Shown.texts(sheet.shareRecyclerView).contains("微信"));
        // The mark is taken just before the click, so the wait matches only the ShareAction that
        // this copy click sends.
        int mark = Backend.LOG.size();
        View copy = null;
        // Scans the rows the RecyclerView has laid out; a later matching row overrides an earlier
        // one. The row() helper below does the same search but fails with the sheet's texts
        // listed.
        for (int i = 0; i < sheet.shareRecyclerView.getChildCount(); i++) {
            View row = sheet.shareRecyclerView.getChildAt(i);
            if (Shown.texts(row).contains("复制链接")) {
                copy = row;
            }
        }
        copy.performClick();
        Shown.await(mark, "ShareAction");

        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the one the ShareAction response carried for post p5000001.
        assertEquals("http://api.video.example/share/post/p5000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also dismisses the sheet.
        assertFalse(sheet.isShowing());

        // A second open of the same post loads it again, and the share counted by ShareAction now
        // shows as 1.
        TextView count = openPost("p5000001").findViewById(R.id.bottom_circle_share_tv);
        assertEquals("1", count.getText().toString());
    }

    /**
     * Returns the first laid-out row whose texts contain the given text. When no row matches, it
     * throws an AssertionError that lists everything shown on the sheet, so a missing channel
     * reads clearly in the failure.
     */
    private static View row(ShareDialog sheet, String text) {
        for (int i = 0; i < sheet.shareRecyclerView.getChildCount(); i++) {
            View row = sheet.shareRecyclerView.getChildAt(i);
            if (Shown.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError(text + " not on the sheet: " + Shown.texts(sheet.shareRecyclerView));
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void videoShareSheetCopiesTheVideosLink() throws Exception {
        int mark = Backend.LOG.size();
        // The link carries the video's vid v1000003 and its cid c2000002.
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/VideoDetailActivity?vid=v1000003&cid=c2000002");
        VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // Waits for the VideoDetails request this page made, so the share button has its video
        // data.
        Shown.await(mark, "VideoDetails");

        page.findViewById(R.id.share_ll).performClick();
        ShadowLooper.idleMainLooper();
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // A fresh mark, so the earlier VideoDetails traffic cannot satisfy the ShareAction wait.
        mark = Backend.LOG.size();
        row(sheet, "复制链接").performClick();
        Shown.await(mark, "ShareAction");

        // the stand-in's link is made from the shareId the request carried: the video's vid
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link ends in the vid, matching the shareId that the ShareAction request carried.
        assertEquals("http://api.video.example/share/video/v1000003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
