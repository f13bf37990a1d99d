/*
 * Feed fragment for the 4K channel that colors the page header from the background color of the
 * top list item and applies gray or normal themes from the feed response. After each successful
 * refresh it keeps the refresh manager's item list in mSimpleItemList. setHeadColor reads bgColor
 * from the item at a position; refreshMoreSuccess, setHeadStyle and setUserVisibleHint(true) drive
 * it, and only while the fragment is visible to the user. handleGrayTheme reads the is_gray key,
 * records the state in GrayManager and restyles the header and the attached children of
 * swipe_target; postChangeViewTheme then broadcasts the state on the event bus. The color leaves
 * this class through HeadColorListener, which setmHeadColorListener installs.
 */
package com.tencent.videolite.android.ui.fragment;

import android.graphics.Color;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.model.K4BigPictureModel;
import com.tencent.videolite.android.business.framework.model.K4TwoPictureModel;
import com.tencent.videolite.android.business.framework.model.K4VideoDescribeModel;
import com.tencent.videolite.android.business.framework.model.item.K4BigPictureItem;
import com.tencent.videolite.android.business.framework.model.item.K4TwoPictureItem;
import com.tencent.videolite.android.business.framework.model.item.K4VideoDescribeItem;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONA4KBigPictureItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONA4KTwoPictureItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONA4KVideoDescribeItem;

import java.util.ArrayList;

import app.home.feed.GrayStateHolder;
import app.feed.model.SimpleItem;
import app.ai.digest.markdown.GrayManager;
import app.ai.digest.markdown.ViewThemeSwitcher;

public class Tv4kFeedFragment
extends TvFeedFragment {
    public static final String TAG = "Tv4kFeedFragment";
    /**
     * Receives the header color. While it is null, setHeadColor updates neither the listener nor
     * the head space view.
     */
    public HeadColorListener mHeadColorListener;
    /**
     * Snapshot of the refresh manager's items, taken in refreshMoreSuccess. setHeadColor indexes
     * into it and does nothing while it is null or empty.
     */
    public ArrayList<SimpleItem> mSimpleItemList;

    public Tv4kFeedFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15816, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this);
        }
    }

    /**
     * Picks the header color for the item at position n2. Positions outside the list, such as -1,
     * do nothing.
     */
    private void setHeadColor(int n2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15816, (short)5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)5, (Object)this, (Object)n2);
            return;
        }
        if (this.mSimpleItemList != null && this.mSimpleItemList.size() > 0 && n2 >= 0 && n2 < this.mSimpleItemList.size()) {
            int n3;
            SimpleItem object = this.mSimpleItemList.get(n2);
            // Only the three 4K item types carry a bgColor; any other item gives 0, which is fully
            // transparent. Any exception while reading or parsing the color string is logged, and
            // the color also falls back to 0.
            try {
                if (object instanceof K4BigPictureItem) {
                    object = (K4BigPictureItem)object;
                    n3 = Color.parseColor(((ONA4KBigPictureItem)((K4BigPictureModel)object.getModel()).mOriginData).bgColor);
                } else if (object instanceof K4TwoPictureItem) {
                    object = (K4TwoPictureItem)object;
                    n3 = Color.parseColor(((ONA4KTwoPictureItem)((K4TwoPictureModel)object.getModel()).mOriginData).bgColor);
                } else if (object instanceof K4VideoDescribeItem) {
                    object = (K4VideoDescribeItem)object;
                    n3 = Color.parseColor(((ONA4KVideoDescribeItem)((K4VideoDescribeModel)object.getModel()).mOriginData).bgColor);
                } else {
                    n3 = 0;
                }
            }
            catch (Exception exception) {
                LogTools.dispatchAction("SimpleTracer", "Tv4kFeedFragment", "", "Tv4kFeedFragment get color error:" + exception);
                n3 = 0;
            }
            // The listener and the head space view are updated together, and only when a listener
            // is set.
            if (this.mHeadColorListener != null) {
                this.mHeadColorListener.setHeadColor(n3);
                this.setHeadSpaceViewColor(n3);
            }
        }
    }

    @Override
    public void handleGrayTheme(FeedListResponse feedListResponse) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15816, (short)7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)7, (Object)this, (Object)feedListResponse);
            return;
        }
        // Skips all theming when the response, its key map or swipe_target is missing. In that
        // case grayStateEnum keeps its previous value.
        if (feedListResponse == null || feedListResponse.itemDataKeyMap == null || swipe_target == null) {
            return;
        }
        // Kept on the fragment so the event posted later by postChangeViewTheme reads this state.
        grayStateEnum = GrayStateEnum.getState(feedListResponse.itemDataKeyMap.get("is_gray"));
        GrayManager.getInstance().setGrayState(this.mChannelId, grayStateEnum);
        // The per-channel state is always recorded, but the shared TAB_TV state is written only
        // while this fragment is visible.
        if (this.mIsFragmentVisibility) {
            GrayManager.getInstance().setGrayState("TAB_TV", grayStateEnum);
        }
        // Only children attached at this moment are restyled; rows bound later are not covered by
        // this loop.
        int n2 = swipe_target.getChildCount();
        if (GrayStateEnum.isGlobalGray(grayStateEnum)) {
            ViewThemeSwitcher.applyGrayTheme(this.headSpaceView);
            if (this.refreshLinearHeader != null) {
                this.refreshLinearHeader.setWhiteAnimationFile();
            }
            for (int i2 = 0; i2 < n2; ++i2) {
                ViewThemeSwitcher.applyGrayThemeIfNotLoopBoard(swipe_target.getChildAt(i2));
            }
        } else {
            if (GrayStateEnum.isFrameworkGray(grayStateEnum)) {
                // Framework gray flags only the loading-more model, while the rows get the
                // identity theme. No branch here sets the flag back to false.
                this.loadingMoreModel.isFrameworkGrayTv4k = true;
            }
            ViewThemeSwitcher.applyIdentityTheme(this.headSpaceView);
            if (this.refreshLinearHeader != null) {
                this.refreshLinearHeader.setDefaultAnimationFile();
            }
            for (int i3 = 0; i3 < n2; ++i3) {
                ViewThemeSwitcher.applyIdentityTheme(swipe_target.getChildAt(i3));
            }
        }
        this.postChangeViewTheme();
    }

    @Override
    public String getPageId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15816, (short)9);
        if (iPatchRedirector != null) {
            return (String)iPatchRedirector.redirect((short)9, (Object)this);
        }
        return "page_channel_4k";
    }

    @Override
    public void postChangeViewTheme() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15816, (short)8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)8, (Object)this);
            return;
        }
        // Posted so the event goes out after the current handler work. Visibility is checked again
        // when the task runs, so a fragment hidden in between posts nothing.
        HandlerUtils.post(() -> {
            IPatchRedirector iPatchRedirector1 = PatchRedirectCenter.getRedirector(15816, (short)10);
            if (iPatchRedirector1 != null) {
                iPatchRedirector1.redirect((short)10, (Object)this);
                return;
            }
            if (this.mIsFragmentVisibility) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new GrayStateHolder(grayStateEnum, true));
            }
        });
    }

    @Override
    public void refreshMoreSuccess() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15816, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        // The superclass runs first, so the data helper already holds the refreshed items when the
        // list is read.
        super.refreshMoreSuccess();
        if (this.mRefreshManager != null) {
            this.mSimpleItemList = this.mRefreshManager.getDataHelper().getSimpleItemList();
            if (this.getUserVisibleHint()) {
                // topVisibleItemPosition comes from the superclass, so the header follows the item
                // currently at the top.
                this.setHeadColor(topVisibleItemPosition);
            }
        }
    }

    @Override
    public void setHeadStyle(int n2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15816, (short)4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)4, (Object)this, (Object)n2);
            return;
        }
        // Changes arriving while the fragment is hidden are dropped. setUserVisibleHint(true)
        // recomputes the color from the top item.
        if (this.getUserVisibleHint()) {
            this.setHeadColor(n2);
        }
    }

    @Override
    public void setUserVisibleHint(boolean bl) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15816, (short)3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)3, (Object)this, (Object)bl);
            return;
        }
        super.setUserVisibleHint(bl);
        if (bl) {
            // Recolors when the fragment becomes visible, using the top visible item.
            this.setHeadColor(topVisibleItemPosition);
        }
    }

    public void setmHeadColorListener(HeadColorListener headColorListener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15816, (short)6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)6, (Object)this, (Object)headColorListener);
            return;
        }
        this.mHeadColorListener = headColorListener;
    }

    /**
     * Implemented by whatever owns the header. It receives a parsed ARGB color, or 0 when none
     * could be read.
     */
    public static interface HeadColorListener {
        public void setHeadColor(int color);
    }

}
