/*
 * Hosts a topic feed page. onCreate parses a TopicPageBundleBean from the launching intent through
 * SchemeRouter and finishes with a toast when none is found. Otherwise it adds
 * TopicHomePageFragment into topic_feed_root and a floating publish entry view. The stored
 * bundleBean is the state that the fragment arguments, the page report and the topic id and origin
 * URL getters all read. A VideoLayoutListener, registered in onCreate and removed in onDestroy,
 * turns the status bar black while one layout source has changed the layout and back to
 * transparent when that same source restores it.
 */
package com.tencent.videolite.android.ui.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.ui.topic.icc.CommonActIcc;
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageActivityIcc;
import com.tencent.videolite.android.ui.topic.icc.TopicPublishEntryIcc;
import com.tencent.videolite.android.ui.topic.view.TopicPagePublishEntryView;
import com.elvomex.icc.event.EventIccService;

import java.util.HashSet;
import java.util.Set;

import kotlin.Pair;

import app.icc.IccProvider;
import app.icc.binding.PayloadMarker;
import app.gesture.FragmentHelper;
import app.feed.player.detail.VideoLayoutListener;
import app.feed.player.detail.VideoLayoutDispatcher;
import n.z.h0.a.v2.report.ReportCenter;
import app.route.SchemeRouter;
import app.home.cache.FullScreenHelper;

import org.cybergarage.R;

import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TopicHomePageActivity extends CommonActivity implements TopicHomePageActivityIcc, CommonActIcc {
    /**
     * Null until parseBundle runs, and stays null when parsing finds nothing; getTopicId and
     * getOriginActionUrl then return null.
     */
    @Nullable
    public TopicPageBundleBean bundleBean;
    /**
     * Hash code of the layout source portraitDFListener is currently following; 0 means none is
     * followed.
     */
    public int portraitDFHashCode;
    @NotNull
    public VideoLayoutListener portraitDFListener;

    public TopicHomePageActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.portraitDFListener = new VideoLayoutListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16912, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, TopicHomePageActivity.this);
                }
            }

            @Override
            public void onLayoutChanged(int sourceHashCode, int state) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16912, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(sourceHashCode), Integer.valueOf(state)});
                    return;
                }
                // Only the source that changed the layout first is followed until it restores it
                if (TopicHomePageActivity.this.portraitDFHashCode != 0) {
                    if (sourceHashCode != TopicHomePageActivity.this.portraitDFHashCode) {
                        return;
                    }
                }
                // Example: with nothing followed, a change from source 42 stores 42 and blackens
                // the bar. A later change from source 7 returns at the check above, while a repeat
                // from 42 applies the black bar again. A source hashing to 0 is stored as 0, so it
                // leaves nothing followed.
                TopicHomePageActivity.this.portraitDFHashCode = sourceHashCode;
                FullScreenHelper.getInstance().setBlackStatusBarAsync(TopicHomePageActivity.this);
            }

            @Override
            public void onLayoutRestored(int sourceHashCode, int state) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16912, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, new Object[]{this, Integer.valueOf(sourceHashCode), Integer.valueOf(state)});
                    return;
                }
                // Restores from any other source are ignored, so source 7 cannot undo the black
                // bar set for 42.
                if (sourceHashCode != TopicHomePageActivity.this.portraitDFHashCode) {
                    return;
                }
                // Clearing to 0 lets the next change from any source be followed; the transparent
                // bar is posted through HandlerUtils, not set inside this callback.
                TopicHomePageActivity.this.portraitDFHashCode = 0;
                final TopicHomePageActivity topicHomePageActivity = TopicHomePageActivity.this;
                Runnable runnable = () -> resetStatusBar(topicHomePageActivity);
                HandlerUtils.post(runnable);
            }

            // Runs from the posted runnable, after onLayoutRestored has returned.
            public final void resetStatusBar(TopicHomePageActivity topicHomePageActivity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16912, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, topicHomePageActivity);
                    return;
                }
                FullScreenHelper.getInstance().setTransparentStatusBarAsync(topicHomePageActivity, 1);
            }
        };
    }

    private final boolean checkParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // A null bean means SchemeRouter parsed nothing from the intent. The toast and finish()
        // end the page, and the false result makes onCreate and onNewIntent skip fragment
        // creation.
        if (this.bundleBean == null) {
            ToastHelper.showDefaultToastRes(this, R.string.wrong_params);
            finish();
            return false;
        }
        return true;
    }

    private final void createFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // The fragment receives the parsed bean under "TopicFeedBundleBean" and the intent's raw
        // extras under "ExtraKey", so extras not mapped into the bean are still reachable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("TopicFeedBundleBean", this.bundleBean);
        bundle.putBundle("ExtraKey", getIntent().getExtras());
        FragmentHelper.addFragmentToActivity(this, com.pelvania.yangshipin.app.androidp.R.id.topic_feed_root, TopicHomePageFragment.class, bundle, null);
        // The publish button is added after the fragment, so it sits on top of it.
        createPublishBtn();
    }

    private final void createPublishBtn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // The entry view is added to the view group found by this id, not to topic_feed_root.
        ViewGroup viewGroup = (ViewGroup) findViewById(16908290);
        TopicPagePublishEntryView topicPagePublishEntryView = new TopicPagePublishEntryView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 85;
        // Margins are DIP_16_PX on the right and 24 dp converted to pixels at the bottom; the 4 dp
        // elevation keeps it drawn above the feed.
        layoutParams.setMargins(0, 0, UIHelper.DIP_16_PX, AppUIUtils.dip2px(24.0f));
        Unit unit = Unit.INSTANCE;
        topicPagePublishEntryView.setLayoutParams(layoutParams);
        topicPagePublishEntryView.setElevation(AppUIUtils.dip2px(4.0f));
        viewGroup.addView(topicPagePublishEntryView);
    }

    private final TopicPageBundleBean parseBundle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 8);
        if (redirector != null) {
            return (TopicPageBundleBean) redirector.redirect((short) 8, this);
        }
        // Reads getIntent(), so the current intent must be set first, as onNewIntent does.
        return SchemeRouter.parseIntent(getIntent(), TopicPageBundleBean.class);
    }

    private final void registerIcc() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        IccProvider.getInstance().bindActivity(this, this);
    }

    private final void setPageReport() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        ReportCenter.ReportProvider reportProvider = ReportCenter.getReportProvider();
        // Tags the page as page_forum_topic, with item_id set to the topic id (null when the bean
        // is null) and item_type fixed to forum_topic_id.
        reportProvider.setPageId(this, "page_forum_topic");
        Pair[] pairArr = new Pair[2];
        TopicPageBundleBean topicPageBundleBean = this.bundleBean;
        pairArr[0] = TuplesKt.to("item_id", topicPageBundleBean == null ? null : topicPageBundleBean.getTopicId());
        pairArr[1] = TuplesKt.to("item_type", "forum_topic_id");
        reportProvider.setPageParams(this, MapsKt.mapOf(pairArr));
    }

    @Override
    @Nullable
    public String getOriginActionUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        TopicPageBundleBean topicPageBundleBean = this.bundleBean;
        return topicPageBundleBean == null ? null : topicPageBundleBean.getOriginalUrl();
    }

    @Override
    @NotNull
    public Set<Class<? extends PayloadMarker>> getSupportedIccServices() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 14);
        if (redirector != null) {
            return (Set) redirector.redirect((short) 14, this);
        }
        // Builds a fresh set on each call, holding only TopicPublishEntryIcc.
        HashSet hashSet = new HashSet();
        hashSet.add(TopicPublishEntryIcc.class);
        return hashSet;
    }

    @Override
    @Nullable
    public String getTopicId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        TopicPageBundleBean topicPageBundleBean = this.bundleBean;
        return topicPageBundleBean == null ? null : topicPageBundleBean.getTopicId();
    }

    @Override
    public void onBackClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, bundle);
            return;
        }
        super.onCreate(bundle);
        // The layout must be in place before createFragment, which adds the fragment into
        // topic_feed_root from this layout.
        setContentView(com.pelvania.yangshipin.app.androidp.R.layout.activity_topic_feed);
        this.bundleBean = parseBundle();
        // On failure, the layout listener and page report are never set up.
        if (!checkParams()) {
            return;
        }
        createFragment();
        VideoLayoutDispatcher.addListener(this.portraitDFListener);
        setPageReport();
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onDestroy();
        // Pairs with the addListener call in onCreate, so the dispatcher stops calling into this
        // activity.
        VideoLayoutDispatcher.removeListener(this.portraitDFListener);
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, intent);
            return;
        }
        super.onNewIntent(intent);
        // setIntent must come before parseBundle, which reads getIntent(); otherwise the old
        // intent would be parsed again.
        setIntent(intent);
        this.bundleBean = parseBundle();
        if (!checkParams()) {
            return;
        }
        // Only the fragment and publish button are created again; the listener registration and
        // page report from onCreate are not repeated here.
        createFragment();
    }

    @Override
    @NotNull
    public EventIccService getEventIccService() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 13);
        if (redirector != null) {
            return (EventIccService) redirector.redirect((short) 13, this);
        }
        // The activity itself is returned as the event service.
        return this;
    }

    @Override
    public void showShareDialog(@Nullable ShareItem shareItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16888, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, shareItem);
            return;
        }
        // A null item is ignored; otherwise ShareUtils performs the share from this activity.
        if (shareItem == null) {
            return;
        }
        ShareUtils.share(this, shareItem);
    }
}
