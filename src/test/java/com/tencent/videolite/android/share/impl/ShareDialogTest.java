package com.tencent.videolite.android.share.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.ui.FeedBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 55: the title bar's more icon on an H5 page opens the share sheet with its share channels; cancel closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ShareDialogTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void moreIconOpensTheShareSheetAndCancelClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/FeedBackActivity");
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();

        page.titleBar.findViewById(R.id.tool_view_container).performClick();
        ShadowLooper.idleMainLooper();
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(sheet.shareRecyclerView.getAdapter().getItemCount() > 0);

        sheet.findViewById(R.id.cancel_button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isShowing());
    }
}
