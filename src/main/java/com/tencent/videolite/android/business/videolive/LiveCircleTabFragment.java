/*
 * Fragment that shows one circle's feed inside a live page, loaded through the base fragment's
 * refresh manager. Its arguments supply the circle, pid and owner ids. onActivityCreated starts
 * the first load in mode 1003, and createCustomFeedRequest builds a CircleHomePageRequest for each
 * mode. doParseForNetWork turns responses into list models, maps circle error codes to empty-state
 * texts and saves paging contexts for the next request. EventBus events, registered from onCreate
 * until onDestroyView, add or remove a child post detail fragment in post_detail_tab.
 */
package com.tencent.videolite.android.business.videolive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.business.circlepage.ui.mode.CirclePageEmptyModel;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.LiveCircleHeaderModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.HashMap;
import java.util.List;

import app.pagelist.state.DataParser;
import app.config.flags.KvConfig;
import app.feed.model2.DividerModel;
import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.live.comment.ui.LiveBackgroundStyle;
import app.route.SchemeRouter;
import app.route2.ActionUtils;
import model.TextHolder;
import refresh.ui.api.RequestBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveCircleTabFragment extends ZalreZoFragment {
    /**
     * Keys with the same text as the literals initData() reads from the arguments.
     */
    public static final String PID = "pid";
    public static final String OWNER_ID = "owner_id";

    /**
     * Child fragment currently placed in post_detail_tab, or null when none is shown.
     * showLivePostDetailFragment sets it and hideLivePostDetailFragment clears it.
     */
    public LivePostDetailTabFragment livePostDetailTabFragment;
    /**
     * The request built most recently. doParseForNetWork stores the response's businessContextMap
     * into it, but the next build replaces this field with a new request object.
     */
    public CircleHomePageRequest mFeedListRequest;
    public String mCircleId;
    /**
     * Unlike mCircleId, these stay null when the fragment has no arguments; parsing copies them
     * into header models.
     */
    public String mPid;
    public String mOwnerId;
    // 圈子已被删除错误码
    public static final int CIRCLE_DELETED = -100;
    // 当前圈子暂时无法访问错误码
    public static final int CIRCLE_ERROR = -113;
    /**
     * doParseForNetWork compares against the literal values of these three codes. It treats -13
     * the same as CIRCLE_ERROR.
     */
    public static final int CIRCLE_REMOVE = -13;

    public LiveCircleTabFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Starts empty, so circle_id in the request is never null when no arguments were passed.
        mCircleId = "";
    }

    /**
     * Builds the in-list placeholder appended when a page has no item of type 75 or 76. Its action
     * opens the circle list for the current user id, and its height is the screen height minus
     * 300dp. For example, if 300dp converts to 900px, a 2000px-high screen gives 1100px.
     */
    private CirclePageEmptyModel getCirclePageEmptyModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 12);
        if (redirector != null) {
            return (CirclePageEmptyModel) redirector.redirect((short) 12, this);
        }
        CirclePageEmptyModel mModels = new CirclePageEmptyModel("");
        Action action = new Action();
        action.url = "zalnetia://pelvania.com/CircleActivity?vuid=" + KvConfig.userId.getValue();
        mModels.action = action;
        mModels.buttonTitle = "发现更多圈子";
        mModels.title = "暂无内容";
        mModels.message = "去看看其他圈子吧";
        mModels.height = UIHelper.getScreenHeight() - AppUIUtils.dip2px(300.0F);
        mModels.drawable = getResources().getDrawable(R.drawable.icon_user_page_empty);
        mModels.mode = 1;
        return mModels;
    }

    @Override
    public boolean interceptAutoPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        return true;
    }

    /**
     * Returns true, and this class supplies its own request object through
     * createCustomFeedRequest().
     */
    @Override
    public boolean interceptByCustomRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are read before registering, so a handler invoked right after registration
        // sees the ids.
        initData();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        // post_detail_tab, which holds the child post fragment, must be reachable from this
        // fragment's view for the child transactions to find it.
        return R.layout.fragment_live_circle_tab;
    }

    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Fills the base class's mContext with the host activity before the arguments are read.
        mContext = getActivity();
        Bundle bundle = getArguments();
        // Without arguments, mCircleId stays empty and mPid and mOwnerId stay null.
        if (bundle != null) {
            mCircleId = bundle.getString("circle_id", "");
            mPid = bundle.getString("pid", "");
            mOwnerId = bundle.getString("owner_id", "");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The first load uses mode 1003, which createCustomFeedRequest sends with both paging
        // contexts empty.
        mRefreshManager.requestWithMode(1003);
        mRefreshManager.setEmptyDrawable(getResources().getDrawable(R.drawable.icon_user_page_empty));
    }

    @Override
    public void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        super.initView();
        // Restyled only when the base layout's empty view is a CommunityEmptyView. In landscape it
        // also gets the dark background and text style.
        if (empty_include instanceof CommunityEmptyView) {
            CommunityEmptyView communityEmptyView = (CommunityEmptyView) empty_include;
            if (!LiveBackgroundStyle.contextIsPortrait(getContext())) {
                communityEmptyView.setBlackBg();
                communityEmptyView.setTextBlackStyle();
            }
            communityEmptyView.setButtonText("发现更多圈子");
            communityEmptyView.setOnClickListener(() -> {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5775, (short) 18);
                if (redirector1 != null) {
                    redirector1.redirect((short) 18, this);
                    return;
                }
                // Checked again at click time, because the click may come after the activity has
                // started finishing.
                if (!(getActivity() == null || getActivity().isFinishing())) {
                    Action action = new Action();
                    action.url = "zalnetia://pelvania.com/CircleActivity?vuid=" + KvConfig.userId.getValue();
                    ActionUtils.dispatchAction(getActivity(), action);
                }
            });
        }
    }

    @Override
    public Object createCustomFeedRequest(int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this, mode);
        }
        // A new request is built on every call. Mode 1001 sends the saved refreshContext, 1002
        // sends the saved pageContext and 1003 sends neither. Any other mode keeps the new
        // request's defaults for both.
        mFeedListRequest = createCircleFeedListRequest();
        if (mode == 1001) {
            mFeedListRequest.refreshContext = refreshContext;
            mFeedListRequest.pageContext = "";
        } else if (mode == 1002) {
            mFeedListRequest.refreshContext = "";
            mFeedListRequest.pageContext = pageContext;
        } else if (mode == 1003) {
            mFeedListRequest.refreshContext = "";
            mFeedListRequest.pageContext = "";
        }
        // scene is put only when the map starts out null, so a non-null map is kept without it.
        // refresh_type is set in either case.
        if (mFeedListRequest.businessContextMap == null) {
            mFeedListRequest.businessContextMap = new HashMap<>();
            mFeedListRequest.businessContextMap.put("scene", "liveCircleTab");
        }
        // Mode 1002 maps to load_more and 1001 to pull_down. Every other mode, 1003 included, is
        // reported as init_loading.
        if (mode == 1002) {
            mFeedListRequest.businessContextMap.put("refresh_type", "load_more");
        } else if (mode == 1001) {
            mFeedListRequest.businessContextMap.put("refresh_type", "pull_down");
        } else {
            mFeedListRequest.businessContextMap.put("refresh_type", "init_loading");
        }
        return mFeedListRequest;
    }

    public CircleHomePageRequest createCircleFeedListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 10);
        if (redirector != null) {
            return (CircleHomePageRequest) redirector.redirect((short) 10, this);
        }
        CircleHomePageRequest request = new CircleHomePageRequest();
        request.circle_id = mCircleId;
        return request;
    }

    @Override
    public boolean doParseForNetWork(int errCode, Object rsp, List data, DataParser.ParseResult parseResult, RequestBuilder rb, int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this, Integer.valueOf(errCode), rsp, data, parseResult, rb,
                    Integer.valueOf(mode));
        } else if (errCode != 0) {
            parseResult.success = false;
            return false;
        } else {
            CircleHomePageResponse response = (CircleHomePageResponse) ((ResponseData) rsp).getResult();
            // On an initial or pull-down load, a missing result shows the no-content empty state
            // with errorType 1.
            if (response == null && mode != 1002) {
                parseResult.success = false;
                parseResult.errorCode = -2000;
                parseResult.errorMsg = "暂无内容";
                parseResult.errorType = 1;
                this.mRefreshManager.setEmptySubtitle("去看看其他圈子吧");
                return false;
            } else if (response.errCode == -13 || response.errCode == -113) {
                parseResult.success = false;
                parseResult.errorCode = -2000;
                parseResult.errorMsg = "无法连接到圈子";
                this.mRefreshManager.setEmptyTitle("无法连接到圈子");
                this.mRefreshManager.setEmptySubtitle("当前圈子暂时无法访问");
                parseResult.errorType = 1;
                return false;
            } else if (response.errCode == -100) {
                parseResult.success = false;
                parseResult.errorCode = -2000;
                parseResult.errorMsg = "无法连接到圈子";
                parseResult.errorType = 1;
                this.mRefreshManager.setEmptyTitle("圈子不存在了");
                this.mRefreshManager.setEmptySubtitle("可以去其他页面看看");
                return false;
            } else if (response.errCode != 0) {
                parseResult.success = false;
                parseResult.errorCode = response.errCode;
                parseResult.errorMsg = response.errMsg + " errorcode=" + parseResult.errorCode;
                parseResult.errorType = 2;
                return false;
            } else {
                // All three modes save both contexts, so the next 1001 or 1002 request continues
                // from this page. Any other mode saves neither.
                if (mode == 1001) {
                    pageContext = response.paging.pageContext;
                    refreshContext = response.paging.refreshContext;
                } else if (mode == 1002) {
                    refreshContext = response.paging.refreshContext;
                    pageContext = response.paging.pageContext;
                } else if (mode == 1003) {
                    refreshContext = response.paging.refreshContext;
                    pageContext = response.paging.pageContext;
                }
                // Goes into the current request object; the next createCustomFeedRequest builds a
                // fresh request, so this map does not carry over to it.
                this.mFeedListRequest.businessContextMap = response.businessContextMap;
                // Load more stays enabled only when hasNextPage is exactly 1.
                this.mRefreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
                // 不含类型 75、76 的条目时视为空
                boolean isEmpty = true;
                // Stops at the first item of type 75 or 76. For example, types [10, 75] give
                // isEmpty false and [10, 20] give true.
                int i2 = 0;
                while (true) {
                    if (i2 >= response.data.size()) {
                        break;
                    }
                    int itemType = response.data.get(i2).itemType;
                    if (itemType == 75 || itemType == 76) {
                        isEmpty = false;
                        break;
                    }
                    i2++;
                }
                // The final load-more page with no such item succeeds without adding anything, so
                // no placeholder is appended below an existing list.
                if (isEmpty && response.paging.hasNextPage == 0 && mode == 1002) {
                    parseResult.success = true;
                    return true;
                }
                for (int i3 = 0; i3 < response.data.size(); i3++) {
                    TemplateItem templateItem = response.data.get(i3);
                    // Items the parser cannot map come back null and are skipped.
                    ItemServerInfo doParseItem = doParseItem(this.mRefreshManager.getPageConfig(), templateItem);
                    if (doParseItem != null) {
                        // Header models get the ids taken from the fragment arguments.
                        if (doParseItem instanceof LiveCircleHeaderModel) {
                            LiveCircleHeaderModel m = (LiveCircleHeaderModel) doParseItem;
                            m.pid = mPid;
                            m.ownerId = mOwnerId;
                            m.circleId = mCircleId;
                        }
                        doParseItem.setServerId(templateItem.groupId);
                        // The item may repeat only when duplicate is 1.
                        doParseItem.setAllowDuplicate(templateItem.duplicate == 1);
                        data.add(doParseItem);
                    }
                }
                // The placeholder goes after any other parsed items, for initial and pull-down
                // loads, and for load-more pages that still report a next page.
                if (isEmpty) {
                    data.add(getCirclePageEmptyModel());
                }
                parseResult.success = true;
                return true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        super.onDestroyView();
        // Balances the register in onCreate, so the fragment receives no events after its view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onHideLivePostDetailTabEvent(DividerModel dividerModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, dividerModel);
        } else {
            hideLivePostDetailFragment();
        }
    }

    @Subscribe
    public void onShowLivePostDetailTabEvent(TextHolder textHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, textHolder);
        } else if (textHolder != null && !TextUtils.isEmpty(textHolder.getText()) && getUserVisibleHint()) {
            showLivePostDetailFragment(textHolder.getText());
        }
    }

    private void showLivePostDetailFragment(String postInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, postInfo);
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            // Each call creates a new child, and replace() swaps out any previous one in
            // post_detail_tab under the same tag.
            this.livePostDetailTabFragment = new LivePostDetailTabFragment();
            Intent intent = SchemeRouter.createJumpIntent(getContext(), postInfo);
            // postInfo is resolved as a scheme link whose intent extras become the child's
            // arguments. When no intent results, the child is added without arguments.
            if (intent != null) {
                this.livePostDetailTabFragment.setArguments(intent.getExtras());
            }
            // commitAllowingStateLoss lets the transaction run even after the host has saved its
            // state, but the change is lost if the state is later restored.
            getChildFragmentManager().beginTransaction().replace(R.id.post_detail_tab, this.livePostDetailTabFragment, LivePostDetailTabFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    private void hideLivePostDetailFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5775, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
        } else if (getActivity() != null && !getActivity().isFinishing() && this.livePostDetailTabFragment != null && getUserVisibleHint()) {
            getChildFragmentManager().beginTransaction().remove(this.livePostDetailTabFragment).commitAllowingStateLoss();
            this.livePostDetailTabFragment = null;
        }
    }
}
