/*
 * Extends the shared feed fragment with a search entry box, a horizontal row of search filter
 * chips and a sign-in card. A successful network parse stores the hot-word list from the
 * FeedListResponse. After each load-more success the hint text picks a word from that list using
 * lastSearchHintIndex, which grows each time the fragment becomes visible. Filter chips are built
 * from a JSON string in the channel's feedBusinessMap, and a chip click looks up the same parsed
 * map by position. Sign-in clicks log the user in if needed, post a sign-up request, and on
 * errCode 0 mark the item signed, refresh its row and follow the button's jump action.
 */
package com.tencent.videolite.android.ui.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.est.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import app.ui.util.UriUtils2;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment;
import com.tencent.videolite.android.business.framework.model.item.SignInModel;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.webview.signin.H5SignInView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.SearchFilterOptionModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONASignInItem;
import com.tencent.videolite.android.datamodel.cctvjce.OneWeekSignUpRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OneWeekSignUpResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.reportapi.EventActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.route.RouteUriData;
import app.route.SchemeRouter;
import login.callback.LoginCallback;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.pagelist.state.DataParser;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.ActionPayload;
import app.feed.server.ItemServerInfo;
import app.config.flags.AppContextHolder;
import app.gesture.TextUtil;
import app.route2.ActionUtils;

/**
 * Behaviour comes from overriding the parse, view-setup, click and visibility hooks of
 * CommonFeedFragment, so each override calls super first and then adds the search or sign-in step.
 */
public class CommonFeedWithSearchFragment extends CommonFeedFragment {
    public static final String TAG = "CommonFeedWithSearchFragment";

    public TextView search_hint_tv;
    public ViewGroup searchInputBox;
    /**
     * Holds the raw Gson maps of the filter entries, in the same order as the chip models, so a
     * chip's adapter position indexes straight into this list.
     */
    public ArrayList<LinkedTreeMap<String, String>> filterJsons = new ArrayList<>();

    public String hasSearchRecommendWord;
    /**
     * Replaced on every successful network parse, so it becomes null if the latest response
     * carries no hot-word list.
     */
    public List<TextInfo> searchRecommendWords;

    public static final String FILTER_ENTRY_LIST = "filter_entry_list";
    /**
     * Only ever incremented and read modulo the word count, so it can grow without bound; with 3
     * words and an index of 4, the word at position 1 is shown.
     */
    public int lastSearchHintIndex = 0;
    public RecyclerView filter_list;

    @Override
    public boolean doParseForNetWork(
            int type,
            Object data,
            List currentData,
            DataParser.ParseResult parseResult,
            RequestBuilder requestBuilder,
            int protocol) {
        // The base class decides whether parsing succeeded, and only then is data cast. The cast
        // assumes a ResponseData whose result is a FeedListResponse; any other shape throws
        // ClassCastException.
        boolean isok = super.doParseForNetWork(type, data, currentData, parseResult, requestBuilder, protocol);
        if (isok) {
            ResponseData response = (ResponseData) data;
            FeedListResponse tempResponse = (FeedListResponse) response.getResult();

            searchRecommendWords = tempResponse.searchHotWordList;
        }
        return isok;
    }

    @Override
    public ItemServerInfo doParseItem(ObjectCodec codec, TemplateItem item) {
        return super.doParseItem(codec, item);
    }

    @Override
    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.layout_common_feed_with_search;
    }

    @Override
    public void findView() {
        // Base views are bound first, then the three search-specific views are looked up in the
        // same root view.
        super.findView();
        searchInputBox = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.search_input_container);
        search_hint_tv = (TextView) mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.search_hint_tv);
        filter_list = (RecyclerView) mRootView.findViewById(com.example.evvivo.R.id.filter_list);
    }

    @Override
    public void initView() {
        // Relies on findView having bound searchInputBox, search_hint_tv and filter_list; if it
        // has not, the calls below throw NullPointerException.
        super.initView();
        // 初始化搜索输入框
        initSearchInputBox();
        // 搜索入口筛选
        initSearchFilterAdapter();
    }

    private void initSearchFilterAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        filter_list.setLayoutManager(layoutManager);
        // getSearchFilterList also fills filterJsons and shows filter_list as side effects, so the
        // click handler's lookups depend on this call having run.
        SimpleAdapter adapter = new SimpleAdapter(filter_list, new SectionedItemList().appendContentModels(getSearchFilterList()));
        filter_list.setAdapter(adapter);
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder vh, int position, int id) {
                super.onClick(vh, position, id);
                handleSearchFilterClick(vh, position, id);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initSearchInputBox() {
        searchInputBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search page opens only when the bundle, its channelItem and the channel id
                // are all present, but the click is reported to EventCollector in every case.
                if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null && mFeedFragmentBundleBean.channelItem.id != null) {
                    String id = mFeedFragmentBundleBean.channelItem.id;

                    Action act = new Action();
                    // The hint is appended only when recommend words exist, and it takes the
                    // currently displayed text, which is the rotated word set in
                    // refreshMoreSuccess.
                    act.url = "" + id + "&hint=" + ((searchRecommendWords != null && searchRecommendWords.size() > 0) ? search_hint_tv.getText().toString() : "");
                    ActionUtils.dispatchAction(mContext, act);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // Stays blank until the first refreshMoreSuccess fills it.
        search_hint_tv.setText("");
    }

    private List<SearchFilterOptionModel> getSearchFilterList() {
        if (mFeedFragmentBundleBean == null) {
            return null;
        }
        List<SearchFilterOptionModel> searchFilterList = new ArrayList<>();
        // Only the bundle is null-checked, so a missing channelItem or feedBusinessMap throws
        // NullPointerException here.
        String json = mFeedFragmentBundleBean.channelItem.feedBusinessMap.get(FILTER_ENTRY_LIST);
        if (TextUtil.isEmpty(json)) {
            return null;
        }
        // Gson turns each JSON object in the array into a LinkedTreeMap, which the loop below
        // casts element by element.
        ArrayList jsonArrayList = new Gson().fromJson(json, ArrayList.class);
        if (jsonArrayList == null) {
            return null;
        }
        if (jsonArrayList.size() == 0) {
            return null;
        }
        // The row is made visible only when at least one entry parsed; on every early return its
        // visibility is left as it was.
        UIHelper.setViewVisibility(filter_list, View.VISIBLE);
        filterJsons = jsonArrayList;

        for (int i = 0; i < jsonArrayList.size(); i++) {
            // A non-object array element, such as a bare string, makes this cast throw
            // ClassCastException.
            LinkedTreeMap<String, String> json1 = (LinkedTreeMap<String, String>) jsonArrayList.get(i);
            SearchFilterOptionModel sifom = new SearchFilterOptionModel(json1);
            searchFilterList.add(sifom);
        }
        return searchFilterList;
    }

    private void handleSearchFilterClick(RecyclerView.ViewHolder vh, int position, int id) {
        // Reacts only to filter items and only to clicks on their container view.
        if (vh.getItemViewType() == ItemViewTypes.SEARCH_FILTER_TYPE) {
            if (id == R.id.container) {
                if (filterJsons == null) {
                    return;
                }
                LinkedTreeMap<String, String> optionJson = filterJsons.get(position);
                if (optionJson == null) {
                    return;
                }

                // Writes into the stored map itself, so the channel id and title stay in
                // filterJsons after the click, and repeat clicks overwrite the same keys.
                optionJson.put("", mFeedFragmentBundleBean.channelItem.id);
                optionJson.put("title", mFeedFragmentBundleBean.channelItem.title);
                Action act = new Action();
                String filterActionUrl = "";
                // The whole option map, including the channel fields just added, is passed as the
                // "option" parameter of the action URL.
                act.url = ActionUtils.createUrlBuilder(filterActionUrl)
                        .addParam("option", optionJson)
                        .build();
                ActionUtils.dispatchAction(mContext, act);
            }
        }

    }


    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position, int id) {
        // Only items of view type 19 are handled in this override; clicks on other view types get
        // no handling here.
        int type = vh.getItemViewType();
        if (type == 19) {
            SignInModel signInModel = (SignInModel) vh.itemView.getTag();
            // Guards against a missing tag, missing origin data or missing sign-in button before
            // either click target is read.
            if (signInModel != null && signInModel.mOriginData != null && ((ONASignInItem) signInModel.mOriginData).signInBtn != null) {
                // Both the background and the button lead to the same handler with the button's
                // jumpAction.
                if (id == com.example.evvivo.R.id.sign_in_background) {
                    handleSignInCardClick(position, signInModel, ((ONASignInItem) signInModel.mOriginData).signInBtn.jumpAction);
                }
                if (id == com.example.evvivo.R.id.sign_in_btn) {
                    handleSignInCardClick(position, signInModel, ((ONASignInItem) signInModel.mOriginData).signInBtn.jumpAction);
                }
            }
        }
    }

    private void handleSignInCardClick(int position, SignInModel model, Action targetAction) {
        // An already signed item only shows a toast and sends no request.
        if (((ONASignInItem) model.mOriginData).isSigned) {
            ToastHelper.showShortToast(getActivity(), "您已经签过到了");
            return;
        }
        if (!LoginServer.getInstance().isLoggedIn()) {//未登录  去登录
            // The login dialog opens only when the host activity is an EventActivity, but the
            // observer below is registered in either case.
            if (getActivity() instanceof EventActivity) {
                LoginServer.getInstance().login(getActivity(), ((EventActivity) getActivity()).getPageId(), 7, LoginPageType.LOGIN_DIALOG);
            }

            // The observer removes itself either after its first login callback or when the login
            // activity is destroyed, so each click registers at most one observer.
            LoginServer.getInstance().registerObserver2(new LoginCallback() {
                @Override
                public void onLogin(LoginType loginType, int resultCode, String resultMessage) {
                    super.onLogin(loginType, resultCode, resultMessage);
                    // Sign-in runs whatever resultCode the login callback reports.
                    doSignIn(model, position, targetAction);
                    LoginServer.getInstance().unregisterObserver2(this);
                }

                //登录页面退出时取消注册
                @Override
                public void onLoginActivityDestroy() {
                    super.onLoginActivityDestroy();
                    LoginServer.getInstance().unregisterObserver2(this);
                }
            });
        } else {
            doSignIn(model, position, targetAction);
        }
    }

    private void doSignIn(SignInModel model, int position, Action targetAction) {
        // The callback runs only after the server answers with errCode 0, while the report at the
        // end fires right away, before any response.
        postSignInRequest(new Runnable() {
            @Override
            public void run() {
                notifySignInItemStateChanged(model, position);
                if (targetAction != null && !TextUtils.isEmpty(targetAction.url)) {
                    // Routing works like this: an H5FloatActivity target has its decoded "url"
                    // query parameter opened in a floating web view, any other named activity gets
                    // the action dispatched, and an unparsable URI or a blank activity name does
                    // nothing.
                    RouteUriData routeUriData = SchemeRouter.parseSchemeUri(targetAction.url);
                    if (routeUriData == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(routeUriData.activityName)) {
                        return;
                    }
                    if (routeUriData.activityName.equals("H5FloatActivity")) {
                        Map<String, String> params = SchemeRouter.parseQueryParams(routeUriData.uri);
                        String url = UriUtils2.decode(params.get("url"));
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        generateFloatWebView(url);
                    } else {
                        ActionUtils.dispatchAction(getActivity(), targetAction);
                    }
                }
            }
        });
        doSignInReport(model);
    }

    private void doSignInReport(SignInModel signInModel) {
        String p1 = ((ONASignInItem) signInModel.mOriginData).reportParams;
        if (!TextUtils.isEmpty(p1)) {
            // String.replace changes every occurrence, so "a=register&b=register" becomes
            // "a=reg_success&b=reg_success".
            p1 = p1.replace("register", "reg_success");
        }
        String p2 = ((ONASignInItem) signInModel.mOriginData).reportKey;
        if (!TextUtils.isEmpty(p2)) {
            // A report is sent only when reportKey is present; reportParams may still be null or
            // empty.
            MTAReport.reportKeyValues("common_button_item_click", "reportKey", p2, "reportParams", p1);
        }
    }

    private void generateFloatWebView(String url) {
        // Sized to fill its parent and starts loading the URL as soon as it is created.
        H5SignInView mSignInWebView = new H5SignInView(getActivity());
        mSignInWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSignInWebView.loadUrl(url);
    }

    private void notifySignInItemStateChanged(SignInModel signInModel, int position) {
        ((ONASignInItem) signInModel.mOriginData).isSigned = true;
        ToastHelper.showShortToast(AppContextHolder.getAppContext(), AppContextHolder.getAppContext().getResources().getString(com.pelvania.yangshipin.app.androidp.R.string.your_account_has_take_fuli));
        if (swipe_target != null && swipe_target.getAdapter() != null) {
            // Passing a payload asks the adapter for a partial rebind of that single row, not a
            // full rebind.
            ActionPayload payload = ActionPayload.create(position, 0);
            swipe_target.getAdapter().notifyItemChanged(position, payload);
        }
    }

    private void postSignInRequest(final Runnable callback) {
        OneWeekSignUpRequest request = new OneWeekSignUpRequest("");
        // The request is marked pending and bound to the fragment's lifecycle, and the
        // OneWeekSignUpRequest travels as the tag.
        HttpEngine.createRequest(JceHttpPostTask.class).setStatePending().setLifecycle(getLifecycle()).setTag(request).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int seqno, RequestData requestData, ResponseData responseData) {
                super.onSuccess(seqno, requestData, responseData);
                // Once the activity is gone or finishing, the response is dropped without any
                // toast or callback.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                Object result = responseData.getResult();
                // A result of the wrong type is logged and ignored, so the item stays unsigned.
                if (!(result instanceof OneWeekSignUpResponse)) {
                    LogTools.dispatchReport("SimpleTracer", "OneWeekSignUpResponse class exception", "", "");
                    return;
                }

                OneWeekSignUpResponse signUpResponse = (OneWeekSignUpResponse) result;
                int code = signUpResponse.errCode;
                LogTools.dispatchAction("SimpleTracer", TAG, "", "" + code + "" + signUpResponse.errMsg);
                // errCode 0 counts as success and posts the callback through HandlerUtils; any
                // other code shows the server's errMsg, or the generic sign-in failure text when
                // errMsg is empty.
                if (code == 0) {
                    HandlerUtils.post(callback);
                } else {
                    if (!TextUtils.isEmpty(signUpResponse.errMsg)) {
                        ToastHelper.showShortToast(AppContextHolder.getAppContext(), signUpResponse.errMsg);
                        return;
                    }
                    ToastHelper.showShortToast(AppContextHolder.getAppContext(), AppContextHolder.getAppContext().getResources().getString(com.pelvania.yangshipin.app.androidp.R.string.sign_in_fail));
                }
            }

            @Override
            public void onFailure(int seqno, RequestData requestData, ResponseData responseData, Throwable throwable) {
                super.onFailure(seqno, requestData, responseData, throwable);
                LogTools.dispatchAction("SimpleTracer", TAG, "", "" + seqno + "" + throwable.toString());
                // Transport failures always show the generic sign-in failure text.
                ToastHelper.showShortToast(AppContextHolder.getAppContext(), AppContextHolder.getAppContext().getResources().getString(com.pelvania.yangshipin.app.androidp.R.string.sign_in_fail));
            }
        }).getRequestType();
    }

    @Override
    public void refreshMoreSuccess() {
        super.refreshMoreSuccess();
        // The hint is refreshed only here, so a change to lastSearchHintIndex shows up after the
        // next successful load-more.
        if (searchRecommendWords != null && searchRecommendWords.size() > 0) {
            search_hint_tv.setText(searchRecommendWords.get(lastSearchHintIndex % searchRecommendWords.size()).text);
        } else {
            search_hint_tv.setText("");
        }
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeResumePause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeResumePause);
        if (isVisibleToUser) {
            // Each time the fragment becomes visible the index moves one step, so the next refresh
            // shows the following word in the list.
            lastSearchHintIndex++;
        }
    }

}
