/*
 * Shows a topic page: onCreate reads a TopicBundleBean from the launching intent, closes the
 * screen when it has no topicId, records report parameters, and hosts a ThematicFragment that gets
 * the bean as an argument. When the bean carries a nextPage JSON string, doSecondJump turns it
 * into a route URL and opens it right away. A player screen-style listener, registered in onCreate
 * and removed in onDestroy, changes the status bar only while this activity is on top and its
 * newest fragment is the ThematicFragment. Each method first asks PatchRedirectCenter for a
 * redirector and, if one exists, hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.datamodel.model.TopicBundleBean;
import com.tencent.videolite.android.ui.thematic.ThematicFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import app.route.RouteUriData;
import app.route.SchemeRouter;
import n.z.h0.a.v2.report.ReportCenter;
import app.home.cache.FullScreenHelper;
import app.route2.ActionUtils;
import app.ai.digest.markdown.PageIdProvider;
import app.common.JsonUtils;
import app.gesture.FragmentHelper;

public class ThematicActivity extends CommonActivity {
    /**
     * Assigned in the constructor and shared by onCreate and onDestroy, so the same instance is
     * added and later removed from the observer.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener mPlayerScreenStyleListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A non-null redirector replaces the whole method body, so none of the setup below runs in
        // that case.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15519, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thematic);

        TopicBundleBean topicBundleBean = SchemeRouter.parseIntent(getIntent(), TopicBundleBean.class);
        // A missing bean or an empty topicId leaves nothing to show, so the activity closes before
        // any fragment or listener is added.
        if (topicBundleBean == null || TextUtils.isEmpty(topicBundleBean.topicId)) {
            finish();
            return;
        }
        // Report parameters are set before the fragment is added, so they already hold the topic
        // id when the page is reported.
        setPageReportParams(topicBundleBean.topicId);
        Bundle bundle = new Bundle();
        // The fragment reads the bean back under this key, so the two must match.
        bundle.putSerializable("key_topic_bundle_bean", topicBundleBean);
        FragmentHelper.addFragmentToActivity(this, R.id.thematic_content_layout, ThematicFragment.class, bundle, null);
        PlayerScreenStyleObserver.getInstance().addListener(mPlayerScreenStyleListener);
        // An empty nextPage means the topic page itself is the destination; otherwise the forward
        // jump is made on top of it.
        if (!TextUtils.isEmpty(topicBundleBean.nextPage)) {
            doSecondJump(topicBundleBean);
        }
    }

    public ThematicActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15519, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mPlayerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
            {
                // The redirect here does not return, because an initializer block has nothing to
                // skip.
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(15496, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, ThematicActivity.this);
                }
            }

            @Override
            public void enterPortraitSW(Context context) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15496, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, context);
                    return;
                }
                // Both checks keep the status bar alone when another fragment covers the topic
                // page or another activity is in front.
                if (isShowingThematicFragment() && ActivityMonitor.getTopActivity() == ThematicActivity.this) {
                    // Full screen and picture-in-picture handle the status bar themselves, so the
                    // transparent style is applied only in the normal portrait layout.
                    if (!PlayerScreenStyleObserver.isFullScreen() && !PipControllerUtils.isInPip(ThematicActivity.this)) {
                        FullScreenHelper.getInstance().setTransparentStatusBarAsync(ThematicActivity.this, 1);
                    }
                }
            }

            @Override
            public void enterPortraitLW(Context context) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15496, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, context);
                    return;
                }
                if (isShowingThematicFragment() && ActivityMonitor.getTopActivity() == ThematicActivity.this) {
                    FullScreenHelper.getInstance().setBlackStatusBarAsync(ThematicActivity.this);
                }
            }

            @Override
            public void enterLandscapeLW(Context context) {
                // Landscape needs no change here; only a redirector can give this callback any
                // effect.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15496, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, context);
                }
            }
        };
    }

    private void doSecondJump(TopicBundleBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15519, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, bean);
            return;
        }
        // nextPage is a JSON object whose "activity" key names the target and whose other keys
        // become query parameters.
        Map<String, String> secondJumpMap = JsonUtils.toStringMap(bean.nextPage);
        StringBuilder builder = new StringBuilder();
        builder.append("zalnetia://pelvania.com/");
        String activityName = secondJumpMap.get("activity");
        // Without an "activity" key no URL is built and nothing opens.
        if (activityName != null) {
            builder.append(activityName);
            Activity activity = ActivityMonitor.getPreviousActivity();
            // 结束残留的专题页
            if (activity instanceof ThematicActivity) {
                activity.finish();
            }
            boolean isPutQuestionMark = true;
            // For example, {"activity":"TopicList","id":"a b"} gives the prefix plus
            // "TopicList?id=a%20b"; the first parameter gets "?" and later ones "&", in the map's
            // iteration order.
            for (Map.Entry<String, String> entry : secondJumpMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if ("activity".equals(key)) {
                    continue;
                }
                if (isPutQuestionMark) {
                    builder.append("?");
                    isPutQuestionMark = false;
                } else {
                    builder.append("&");
                }
                builder.append(key).append("=").append(Uri.encode(value));
            }
            ActionUtils.openUrl(this, builder.toString());

            // 判断如果是首页，直接结束自己
            RouteUriData uriData = SchemeRouter.parseSchemeUri(builder.toString());
            // When the jump goes to the home screen, this page is closed so it does not stay under
            // it.
            if (uriData != null && TextUtils.equals(uriData.activityName, "HomeActivity")) {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15519, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // The page id is set before super.onResume so that code run during resume sees the topic
        // page id.
        PageIdProvider.setPageId("page_topic");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15519, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        super.onDestroy();
        // Removing the listener here stops the observer from calling into a destroyed activity.
        PlayerScreenStyleObserver.getInstance().removeListener(mPlayerScreenStyleListener);
    }

    private boolean isShowingThematicFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15519, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }

        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                // Only the last fragment in the manager's list is checked, so a fragment added
                // later over the topic fragment makes this false.
                return ((Fragment)fragments.get(fragments.size() - 1)) instanceof ThematicFragment;
            }
            return false;
        } catch (Exception exception) {
            return false;
        }

    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15519, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }

        // Matches the id that onResume passes to PageIdProvider.
        return "page_topic";
    }

    /**
     * 设置上报页面参数
     *
     * @param topicId 专题 id
     */
    private void setPageReportParams(String topicId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15519, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, topicId);
            return;
        }
        try {
            Map reportParams = new HashMap<>();
            // The topic is reported with item_type "theme_id" and its id as item_id.
            reportParams.put("item_type", "theme_id");
            reportParams.put("item_id", topicId);
            ReportCenter.getReportProvider().setPageParams(this, reportParams);
        } catch (Exception e) {
        }
    }
}
