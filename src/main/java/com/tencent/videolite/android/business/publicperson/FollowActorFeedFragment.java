/*
 * Shows a paged feed of classification items for one data key and type, and drives the feed player
 * embedded in it. onCreate reads the key, type and last-played vid from the arguments.
 * onActivityCreated asks the refresh manager for a mode-1003 load and, if the page is visible,
 * schedules autoplay and reports an impression. Each load builds a fresh request in
 * createCustomFeedRequest, and doParseForNetWork stores the returned paging contexts for the next
 * request and turns the response items into list entries. Every method and both runnables first
 * check PatchRedirectCenter for a redirector and, if one is found, hand the call over instead of
 * running the body.
 */
package com.tencent.videolite.android.business.publicperson;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.SearchEmptyModel;
import com.tencent.videolite.android.business.framework.model.item.CPTwoPosterModel;
import com.tencent.videolite.android.datamodel.cctvjce.CPClassificationListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CPClassificationListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.feedplayerapi.attachlogic.BaseAttachLayer;

import java.util.HashMap;
import java.util.List;

import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.RequestBuilder;
import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerEvent;
import app.player.playable.PlayableCard;
import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.PlayerLayoutHelper;
import app.ui.template.content.ContentType;
import app.ui.template.event.EventBase;

import org.greenrobot.eventbus.Subscribe;

public class FollowActorFeedFragment extends ZalreZoFragment {
    public static final String TAG = "FollowActorFeedFragment";

    /**
     * Sent as the request's dataKey and reported as item_id. It starts as an empty string and
     * becomes null if the arguments lack the key, since Bundle.getString returns null then.
     */
    public String mDataKey;
    /**
     * Sent as the request type and mapped to the page id by getPageId.
     */
    public String mDataType;
    /**
     * Copied into every CPTwoPosterModel the parser produces.
     */
    public String lastPlayingVid;
    /**
     * The request built most recently; each call to createCustomFeedRequest replaces it.
     */
    public CPClassificationListRequest mRequest;
    /**
     * True between onResume and onPause; read only by isRealUserVisible.
     */
    public boolean isResume;
    /**
     * Set true when the detail fragment starts expanding and false when it starts collapsing.
     */
    public boolean isExpandState;


    /**
     * Optional callback run on player events of type 4; while it is null, nothing is notified.
     */
    public OnEventCompleteListener mOnEventComplete;

    /**
     * Screen width captured in onCreate and used as the offset in scrollAttachLayer.
     */
    public int screenWidth;

    public FollowActorFeedFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mDataKey = "";
        mDataType = "";
        isResume = false;
    }

    /**
     * Builds a request carrying the current key and type with an empty Paging; the caller fills in
     * the paging contexts afterwards.
     */
    private CPClassificationListRequest createRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 13);
        if (redirector != null) {
            return (CPClassificationListRequest) redirector.redirect((short) 13, this);
        }
        CPClassificationListRequest request = new CPClassificationListRequest();
        request.dataKey = this.mDataKey;
        request.type = this.mDataType;
        request.paging = new Paging();
        return request;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // Captured once here; nothing in this class updates it after a configuration change.
        screenWidth = UIHelper.getContextScreenWidth(getContext());
        initData();
    }


    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Stores the hosting activity in the inherited mContext field.
        mContext = getActivity();
        Bundle arguments = getArguments();
        // Without arguments the constructor defaults stay: empty key and type, and a null vid.
        if (arguments != null) {
            this.mDataKey = arguments.getString("dataKey");
            this.mDataType = arguments.getString("DATA_TYPE");
            this.lastPlayingVid = arguments.getString("vid");
        }
    }

    @Override
    public void onDetailFragmentCollapseStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onDetailFragmentCollapseStart();
        isExpandState = false;
    }

    @Override
    public void onDetailFragmentExpandStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onDetailFragmentExpandStart();
        isExpandState = true;
    }

    public void releasePlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        if (mZalreZoApi != null) {
            mZalreZoApi.release();
        }
    }

    public void scrollAttachLayer(int x) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, x);
            return;
        }
        // Copies the field to a local so the null check and the later use see the same object.
        ZalreZoApi api = mZalreZoApi;
        if (api == null) {
            return;
        }
        BaseAttachLayer attachLayer = api.getAttachLayer();

        // Keeps the current vertical scroll and moves horizontally to x minus the screen width.
        // With a 1080-pixel screen, x of 1080 gives scroll 0 and x of 540 gives -540.
        if (attachLayer != null && attachLayer.getRootLayout() != null) {
            int y = attachLayer.getRootLayout().getScrollY();
            attachLayer.getRootLayout().scrollTo(
                    x - screenWidth
                    , y);
        }
    }


    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 25);
        if (redirector != null) {
            return (String) redirector.redirect((short) 25, this);
        }
        return ContentType.toTabId(mDataType);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);

        // The initial load is requested before the visibility check, so hidden pages still fetch
        // data; only autoplay and the impression report depend on visibility.
        if (mRefreshManager != null) {
            mRefreshManager.requestWithMode(1003);
        }
        if (!getUserVisibleHint()) {
            return;
        }
        // The configured delay is a string. When it is missing or not a number, parseLong throws,
        // the exception is printed and the 500 ms default stays; a value of "800" gives 800 ms.
        String delay = (String) KvConfig.autoPlayDelayMs.getValue();
        long delayMs = 500;
        try {
            delayMs = Long.parseLong(delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        beginPlay(delayMs);

        HashMap<String, String> reportMap = new HashMap<>();
        reportMap.put("item_type", "cpid");
        reportMap.put("item_id", mDataKey);
        // Reports an imp event for this key; the string map is copied into an Object-valued map
        // because that is the type the reporter call takes.
        ReportCenter.getReportProvider().reportEvent("imp", mRootView, new HashMap<String, Object>(reportMap));
    }

    /**
     * Schedules a single attempt to resume playback after delay milliseconds. The player is
     * checked when the runnable runs, not when it is posted.
     */
    public void beginPlay(long delay) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, delay);
            return;
        }
        HandlerUtils.postDelayed(new Runnable() {
            {
                // Instance initializer of the runnable: a registered redirector is told about the
                // new instance, but construction continues either way.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(4909, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, FollowActorFeedFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4909, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Playback resumes only when the player API exists and hasNext returns false.
                if (mZalreZoApi != null && !mZalreZoApi.hasNext()) {
                    mZalreZoApi.resumePlayback();
                }
            }
        }, delay);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        return R.layout.fragment_follow_actor_feed;
    }

    @Override
    public boolean isNeedEnableHeader() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, this);
        }
        return false;
    }

    @Override
    public boolean interceptByCustomRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this);
        }
        return true;
    }

    @Override
    public Object createCustomFeedRequest(int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 12);
        if (redirector != null) {
            return redirector.redirect((short) 12, this, mode);
        }
        // A new request object is built on every call, so the paging fields start empty each time.
        mRequest = createRequest();
        // Mode 1001 sends the stored refreshContext, 1002 sends the stored pageContext and 1003
        // sends neither. Any other mode leaves both as the fresh Paging sets them.
        if (mode == 1001) {
            mRequest.paging.refreshContext = this.refreshContext;
            mRequest.paging.pageContext = "";
        } else if (mode == 1002) {
            mRequest.paging.refreshContext = "";
            mRequest.paging.pageContext = this.pageContext;
        } else if (mode == 1003) {
            mRequest.paging.refreshContext = "";
            mRequest.paging.pageContext = "";
        }
        return this.mRequest;
    }

    @Override
    public boolean doParseForNetWork(int errorType, Object resultData, List itemList, DataParser.ParseResult errorMessage, RequestBuilder requestBuilder, int requestMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, this, Integer.valueOf(errorType), resultData, itemList,
                    errorMessage, requestBuilder, Integer.valueOf(requestMode));
        }
        // A transport error or a missing refresh manager fails the parse without setting an error
        // code or message.
        if (errorType != 0 || mRefreshManager == null) {
            errorMessage.success = false;
            return false;
        }

        // Assumes resultData is a ResponseData wrapping a CPClassificationListResponse; any other
        // type makes the cast throw.
        CPClassificationListResponse response = (CPClassificationListResponse) ((ResponseData) resultData).getResult();

        // A server error is passed on with its code repeated in the message, so errCode 5 yields
        // the text "5 errorcode=5" with error type 2.
        if (response.errCode != 0) {
            errorMessage.success = false;
            errorMessage.errorCode = response.errCode;
            errorMessage.errorMsg = response.errCode + " errorcode=" + errorMessage.errorCode;
            errorMessage.errorType = 2;
            return false;
        }

        // Stores the contexts that createCustomFeedRequest sends next time: mode 1001 keeps only
        // refreshContext, 1002 only pageContext, and 1003 both.
        if (requestMode == 1001) {
            this.refreshContext = response.paging.refreshContext;
        } else if (requestMode == 1002) {
            this.pageContext = response.paging.pageContext;
        } else if (requestMode == 1003) {
            this.refreshContext = response.paging.refreshContext;
            this.pageContext = response.paging.pageContext;
        }

        // Only a hasNextPage value of exactly 1 means more pages; any other value ends paging.
        this.mRefreshManager.setHasNextPage(response.paging.hasNextPage == 1);

        // Items that doParseItem cannot turn into a model come back null and are dropped. The rest
        // are tagged with the group id and the duplicate flag before being appended.
        for (int i = 0; i < response.data.size(); i++) {
            TemplateItem templateItem = response.data.get(i);
            ItemServerInfo info = doParseItem(mRefreshManager.getRequestContext(), templateItem);
            if (info != null) {
                info.setServerId(templateItem.groupId);
                info.setAllowDuplicate(templateItem.duplicate == 1);
                itemList.add(info);

                // Poster cards get the last played vid and are flagged with fromCPPage.
                if (info instanceof CPTwoPosterModel) {
                    ((CPTwoPosterModel) info).lastPlayingVid = lastPlayingVid;
                    ((CPTwoPosterModel) info).fromCPPage = true;
                }
                // item type 8 is the empty placeholder card
                if (templateItem.itemType == 8) {
                    // Placeholder cards are cast to SearchEmptyModel. They take the list view's
                    // current width when that view exists, and a height of 300 dp converted to
                    // pixels.
                    if (swipe_target != null) {
                        ((SearchEmptyModel) info).customWidth = swipe_target.getWidth();
                    }
                    ((SearchEmptyModel) info).customHeight = AppUIUtils.dip2px(300.0F);
                }
            }

        }

        // An empty result counts as success only when the server reports hasNextPage 0 on a
        // mode-1002 load. Otherwise it fails with code -2001, error type 1 and a fixed message.
        if (itemList.size() == 0) {

            if (response.paging.hasNextPage == 0 && requestMode == 1002) {
                errorMessage.success = true;
                return true;
            }

            errorMessage.success = false;
            errorMessage.errorCode = -2001;
            errorMessage.errorMsg = "\u6682\u65e0\u6570\u636e";
            errorMessage.errorType = 1;
            return false;
        } else {
            errorMessage.success = true;
            return true;
        }
    }


    /**
     * Returns true; the reload itself is done in onConfigurationChanged below.
     */
    @Override
    public boolean refreshBySelfOnConfigurationChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 21);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 21, this);
        }
        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);

        // Reloads the current data source only when the activity is not in the player screen style
        // and a data source exists.
        if (!PlayerLayoutHelper.isInPlayerScreenStyle(getActivity())) {
            if (mRefreshManager != null && mRefreshManager.getDataSource() != null) {
                mRefreshManager.loadData(mRefreshManager.getDataSource());
            }
        }
    }

    /**
     * True only while the page is marked visible and sits between onResume and onPause.
     */
    private boolean isRealUserVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 22);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 22, this);
        }
        return getUserVisibleHint() && isResume;
    }

    @Subscribe
    public void onUpdatePlayerContainerPosEvent(EventBase eventBase) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, eventBase);
            return;
        }
        // The work is posted through HandlerUtils, so visibility is checked when the runnable runs
        // rather than when the event arrives. Only a visible page re-enables scrolling of the
        // player.
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(4910, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, FollowActorFeedFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4910, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                if (getUserVisibleHint()) {
                    if (mZalreZoApi != null) {
                        mZalreZoApi.setScrollable(true);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this);
            return;
        }
        super.onResume();
        isResume = true;
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        super.onStart();

        // Unmutes the attached player layer each time the fragment starts, if both the player and
        // its layer exist.
        if (mZalreZoApi != null && mZalreZoApi.getAttachLayer() != null) {
            mZalreZoApi.getAttachLayer().setMuted(false);
        }
    }


    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this);
            return;
        }
        super.onPause();
        isResume = false;
    }

    @Override
    public void onPlayerEvent(PlayerEvent eventInfo, PlayableCard playableCard) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, eventInfo, playableCard);
            return;
        }
        super.onPlayerEvent(eventInfo, playableCard);
        // The base class sees every event first; only events of type 4 then reach the listener,
        // and only when one has been set.
        int type = eventInfo.getType();
        if (type == 4 && mOnEventComplete != null) {
            mOnEventComplete.complete();
        }
    }

    public void setmOnEventComplete(OnEventCompleteListener mOnEventComplete) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4912, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, mOnEventComplete);
            return;
        }
        this.mOnEventComplete = mOnEventComplete;
    }

    /**
     * Callback set through setmOnEventComplete and run from onPlayerEvent.
     */
    public interface OnEventCompleteListener {
        void complete();
    }


}
