/*
 * Builds OperationPageActivity from jump intents made by SchemeRouter and reads its feeds through
 * the FeedView helpers. The first test opens op_spring, checks the two tab names, and scrolls the
 * first tab's list to its end so that every page of cards loads. It then taps the second tab and
 * checks that the pager moved and that the tab shows its own cards. The second test opens op_gone
 * and expects the retry view with an empty tab list that stays after a retry tap. It also opens a
 * URL without dataKey, which must finish at create with a toast.
 */
package com.tencent.videolite.android.operationpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.route.SchemeRouter;
import start.Agreed;
import start.FeedView;
import start.ShadowMMKV;
import start.WithBackend;

/**
 * Job 21: an operation page shows the title and tabs its data key names and each tab's cards page by page; one
 * whose tabs the backend refuses offers a retry; one opened without a data key closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class OperationPageActivityTest {

    /**
     * Applied around each test method as a JUnit rule.
     */
    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pageShowsItsTabsAndEachTabsCards() throws Exception {
        OperationPageActivity page = Robolectric.buildActivity(OperationPageActivity.class,
                SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                        "zalnetia://pelvania.com/OperationPageActivity?dataKey=op_spring&type=1")).setup().get();
        // Each step that loads data is followed by FeedView.settle before any assertion reads the
        // views.
        FeedView.settle();

        assertEquals(Arrays.asList("踏青", "茶事"), FeedView.texts(page.navBarList, R.id.nav_bar));
        OperationPageFragment walk = (OperationPageFragment) page.pagerAdapter.getItem(0);
        // Scrolling to the end loads the later pages; the six expected titles end with the two
        // that the second tab shows on its own.
        FeedView.scrollToEnd(walk.swipeTarget);
        assertEquals(Arrays.asList("海边日出航拍", "古城街巷漫步", "城市夜景延时摄影", "城市早高峰纪实", "山区茶园春采", "茶艺入门第一课"),
                FeedView.posterTitles(walk.swipeTarget));

        // Scrolls the tab bar first so that the second tab has a view holder, because
        // findViewHolderForAdapterPosition returns null for a position with no laid-out view.
        page.navBarList.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        page.navBarList.findViewHolderForAdapterPosition(1).itemView.performClick();
        FeedView.settle();
        // The tab tap must switch the pager to index 1.
        assertEquals(1, page.operationViewPager.getCurrentItem());
        OperationPageFragment tea = (OperationPageFragment) page.pagerAdapter.getItem(1);
        // The second tab's fragment is taken from the pager adapter, and its list holds just its
        // own two cards.
        assertEquals(Arrays.asList("山区茶园春采", "茶艺入门第一课"), FeedView.posterTitles(tea.swipeTarget));
    }

    @Test
    public void refusedTabsShowTheRetryViewAndAPageWithoutDataKeyCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OperationPageActivity page = Robolectric.buildActivity(OperationPageActivity.class,
                SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/OperationPageActivity?dataKey=op_gone&type=1")).setup().get();
        FeedView.settle();
        View empty = page.findViewById(R.id.empty_include);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) empty.findViewById(R.id.text_tip_2)).getText().toString());
        // Refused tabs leave the tab bar's adapter with zero items.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.nav_bar_list)).getAdapter().getItemCount());

        // Retry tap: the refusal is the same, so the empty view stays and the page does not close.
        empty.findViewById(R.id.center_layout).performClick();
        FeedView.settle();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertFalse(page.isFinishing());

        OperationPageActivity noKey = Robolectric.buildActivity(OperationPageActivity.class,
                SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/OperationPageActivity?type=1")).create().get();
        assertTrue(noKey.isFinishing());
        // The toast is read right after create, so it comes from the page opened without dataKey.
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }
}
