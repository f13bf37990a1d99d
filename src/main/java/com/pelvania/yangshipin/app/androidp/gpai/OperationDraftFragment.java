/*
 * Shows the locally saved drafts as a vertical, card-style list driven by a RefreshManager.
 * onCreate stores the host activity as the context, onCreateView inflates the layout and binds its
 * views, and onViewCreated configures the RefreshManager and fires the first request. For each
 * request, createHttp reads the drafts from DBManager into the shared drafts field and attaches a
 * placeholder TopicListRequest as payload; doParseForNetWork then turns those drafts, not the
 * payload, into DraftItemModel rows. Every method first asks PatchRedirectCenter for a redirector
 * and, when one is returned, hands the call to it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.gpai;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.gpai.Draft;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.model.DraftItemModel;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.GShootTopic;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGShootItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TopicListRequest;

import java.util.List;

import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose list content comes from the draft database rather than from a server response,
 * although it reuses the network-parse hooks of the list framework.
 */
public class OperationDraftFragment extends CommonFragment {
    public static final String TAG = "OperationDraftFragment";
    /**
     * Inflated in onCreateView; initView looks up every bound view inside it, so it must be set
     * before initView runs.
     */
    public View mRootView;

    public ImpressionRecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LoadingPlaceHolderView loading_include;
    public CommonEmptyView empty_include;
    /**
     * Host activity captured in onCreate; used later for the layout manager and for the footer
     * string resources.
     */
    public Context mContext;
    /**
     * Created lazily on the first createHttp and reused for every later request.
     */
    public TopicListRequest topicListRequest;
    /**
     * Stays null until onViewCreated runs initRefreshManager, which is why starLoadFresh checks
     * it.
     */
    public RefreshManager mRefreshManager;
    /**
     * True when the latest database read returned null or an empty list.
     */
    public boolean isDataEmpty;
    /**
     * Written by createHttp on each request and read by doParseForNetWork, so a parse only sees
     * drafts if createHttp ran before it.
     */
    public List<Draft> drafts;

    private TopicListRequest createOperationPageListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)3);
        if (redirector != null) {
            return (TopicListRequest)redirector.redirect((short)3, this);
        }
        // The request only travels as the payload of the list request; parsing never reads it
        // back.
        TopicListRequest topicListRequest = new TopicListRequest();
        topicListRequest.dataKey = "";
        topicListRequest.paging = new Paging();
        return topicListRequest;
    }

    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)7);
        if (redirector != null) {
            redirector.redirect((short)7, this);
            return;
        }
        // Runs from onCreate, before any view exists, so the context is ready for initView and
        // initRefreshManager.
        mContext = getActivity();
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)6);
        if (redirector != null) {
            redirector.redirect((short)6, this);
            return;
        }
        this.swipe_target = this.mRootView.findViewById(R.id.swipe_target);
        this.swipe_to_load_layout = this.mRootView.findViewById(R.id.swipe_to_load_layout);
        this.loading_include = this.mRootView.findViewById(R.id.loading_include);
        // Starts hidden (8 is View.GONE); the RefreshManager receives this view as its loading
        // view and controls it from then on.
        this.loading_include.setVisibility(8);
        this.empty_include = this.mRootView.findViewById(R.id.empty_include);
        // Vertical list that never scrolls horizontally
        this.swipe_target.setLayoutManager(new LinearLayoutManager(this.mContext, 1, false) {
            {
                // The instance initializer only offers the freshly built object to a redirector;
                // the superclass constructor has already run with the vertical orientation and
                // non-reversed layout.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(280, (short)1);
                if (redirector1 != null) {
                    redirector1.redirect((short)1, this, OperationDraftFragment.this, OperationDraftFragment.this.mContext, 1, false);
                }
            }

            @Override
            public boolean canScrollHorizontally() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(280, (short)2);
                if (redirector != null) {
                    return (Boolean)redirector.redirect((short)2, this);
                }
                return false;
            }
        });
    }

    public boolean doParseForNetWork(int operationMode, Object payload, List rstList, DataParser.ParseResult resultObj, RequestBuilder requestBuilder, int serverCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)11);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)11, this, operationMode, payload, rstList, resultObj, requestBuilder, serverCode);
        }
        // A null list means no database read has produced a list for this request; false is
        // returned without filling resultObj.
        if (this.drafts == null) {
            return false;
        }
        // An empty draft list is reported as a failed parse with errorCode -2000 and errorType 1;
        // errorType 1 is the value processFailed tests before clearing the shown rows.
        if (Utils.isEmpty(this.drafts)) {
            resultObj.errorCode = -2000;
            resultObj.errorMsg = "\u6682\u65e0\u6570\u636e";
            resultObj.errorType = 1;
            resultObj.success = false;
            return false;
        }
        // The no-more-data flag is reset before rows are built.
        this.mRefreshManager.setNoMoreData(false);
        if (this.drafts.size() > 0) {
            // Each draft becomes one ONAGShootItem wrapped in a DraftItemModel, in the order the
            // database returned them.
            for (int i = 0; i < this.drafts.size(); i++) {
                ONAGShootItem ITEMS = new ONAGShootItem();
                // Numeric id and creation time are turned into strings by concatenation, e.g. id
                // 42 becomes "42".
                ITEMS.id = "" + this.drafts.get(i).getId();
                ITEMS.coverImageURL = this.drafts.get(i).getVideoCoverImagePath();
                ITEMS.videoUrl = this.drafts.get(i).getVideoFilePath();
                ITEMS.content = this.drafts.get(i).getVideoDesc();
                ITEMS.timeStamp = "" + this.drafts.get(i).getCreateTime();
                String topicJsonList = this.drafts.get(i).getTopicJsonList();
                ITEMS.topic = new GShootTopic();
                // The stored topic is expected to be a JSON object such as
                // {"topicName":"news","topicId":"7"}; getString throws JSONException when a key is
                // missing, which is caught and printed, and the item is still added with whatever
                // topic fields were set before the throw.
                if (!TextUtils.isEmpty(topicJsonList)) {
                    try {
                        JSONObject jsonObject = new JSONObject(topicJsonList);
                        ITEMS.topic.topicName = jsonObject.getString("topicName");
                        ITEMS.topic.topicId = jsonObject.getString("topicId");
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // TextUtils.isEmpty is true for both null and "", so a draft without topic
                    // JSON gets empty name and id strings.
                    ITEMS.topic.topicName = "";
                    ITEMS.topic.topicId = "";
                }
                ITEMS.playDuration = this.drafts.get(i).getPlayDuration();
                DraftItemModel itemModel = new DraftItemModel(ITEMS);
                // These getters can return null, so the model keeps its own default unless the
                // draft stores a value.
                if (this.drafts.get(i).getAgreeProtocol() != null) {
                    itemModel.isAgree = this.drafts.get(i).getAgreeProtocol();
                }
                if (this.drafts.get(i).getSave2Album() != null) {
                    itemModel.isAlbum = this.drafts.get(i).getSave2Album();
                }
                rstList.add(itemModel);
            }
        }
        // With no rows produced the parse fails with errorCode -2001 and errorType 1, mirroring
        // the empty-draft case above.
        if (rstList.size() == 0) {
            resultObj.errorCode = -2001;
            resultObj.errorMsg = "\u6682\u65e0\u6570\u636e";
            resultObj.errorType = 1;
            resultObj.success = false;
            return false;
        }
        // Success only after at least one row has been added to rstList.
        resultObj.success = true;
        return true;
    }

    public void initRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)8);
        if (redirector != null) {
            redirector.redirect((short)8, this);
            return;
        }
        // Must run after initView: it reads swipe_target, and the cast below works only because
        // initView installed a LinearLayoutManager.
        this.mRefreshManager = new RefreshManager();
        final RecyclerView recycleView = this.swipe_target;
        final LinearLayoutManager manager = (LinearLayoutManager)recycleView.getLayoutManager();
        recycleView.addOnScrollListener(new LinearOnScrollListener(manager){
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(281, (short)1);
                if (redirector1 != null) {
                    redirector1.redirect((short)1, this, OperationDraftFragment.this, manager);
                }
            }

            @Override
            public void onLoadMore() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(281, (short)2);
                if (redirector != null) {
                    redirector.redirect((short)2, this);
                    return;
                }
            }
        });
        // Load-more is on with a preload count of 5, pull-to-refresh is off, and the empty view is
        // shown when a parse fails; the footer model takes the refreshing, empty and retry strings
        // from resources.
        this.mRefreshManager.setRecyclerView(this.swipe_target).setSwipeToLoadLayout(this.swipe_to_load_layout).setLoadingView(this.loading_include).setEmptyView(this.empty_include).setLoadMoreEnabled(true).setLoadingMoreModel(new LoadingMoreModel(mContext.getString(R.string.refresh_footer_refreshing), mContext.getString(R.string.refresh_footer_empty), mContext.getString(R.string.refresh_footer_retry), 1)).setPreloadCount(5).setLoadCallback(new LoadCallbackAdapter(){
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(285, (short)1);
                if (redirector1 != null) {
                    redirector1.redirect((short)1, this, OperationDraftFragment.this);
                }
            }

            @Override
            public void refreshMoreSuccess(List dataList) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(285, (short)2);
                if (redirector != null) {
                    redirector.redirect((short)2, this, dataList);
                    return;
                }
                // Pushes the manager's own current data list back into it so the adapter redraws
                // with it.
                mRefreshManager.updateDataList(mRefreshManager.getDataList());
            }

            @Override
            public void loadMoreSuccess(List loadMoreData) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(285, (short)3);
                if (redirector != null) {
                    redirector.redirect((short)3, this, loadMoreData);
                    return;
                }
            }

            @Override
            public void refreshMoreFail() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(285, (short)4);
                if (redirector != null) {
                    redirector.redirect((short)4, this);
                    return;
                }
            }
        }).setRefreshEnabled(false).setEmptyViewEnabled(true).setDataParser(new DataParser(){
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(284, (short)1);
                if (redirector1 != null) {
                    redirector1.redirect((short)1, this, OperationDraftFragment.this);
                }
            }

            @Override
            public void onSetRequestingCallback(boolean requesting) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(284, (short)2);
                if (redirector != null) {
                    redirector.redirect((short)2, this, requesting);
                    return;
                }
            }

            @Override
            public void createHttp(RequestBuilder requestBuilder, int operationMode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(284, (short)4);
                if (redirector != null) {
                    redirector.redirect((short)4, this, requestBuilder, operationMode);
                    return;
                }
                // Built once; the same request object is reused as payload on later loads.
                if (OperationDraftFragment.this.topicListRequest == null) {
                    OperationDraftFragment.this.topicListRequest = OperationDraftFragment.this.createOperationPageListRequest();
                }
                // The draft table is read on every request and kept on the fragment for
                // doParseForNetWork.
                OperationDraftFragment.this.drafts = DBManager.getInstance().loadDrafts(true);
                // Both a null result and a zero-size list count as empty.
                if (OperationDraftFragment.this.drafts != null && OperationDraftFragment.this.drafts.size() > 0) {
                    OperationDraftFragment.this.isDataEmpty = false;
                } else {
                    OperationDraftFragment.this.isDataEmpty = true;
                }
                // Payload is set last, after the drafts are in place, so the following parse sees
                // this request's data.
                requestBuilder.setPayload(OperationDraftFragment.this.topicListRequest);
            }

            @Override
            public boolean processFailed(ListRefreshHelper mHelper, List<?> mData, DataParser.ParseResult resultObj, int errCode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(284, (short)3);
                if (redirector != null) {
                    return (Boolean)redirector.redirect((short)3, this, mHelper, mData, resultObj, errCode);
                }
                // When errCode is 1001 and the parse marked the result with errorType 1, the
                // current rows are cleared before the default failure handling, so rows from an
                // earlier load are not left on screen.
                if (errCode == 1001 && resultObj != null && resultObj.errorType == 1) {
                    mData.clear();
                }
                return super.processFailed(mHelper, mData, resultObj, errCode);
            }

            @Override
            public boolean doParseForLocal(int operationMode, Object payload, List rstList, DataParser.ParseResult resultObj, RequestBuilder requestBuilder, int serverCode, ObjectCodec objectCodec) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(284, (short)5);
                if (redirector != null) {
                    return (Boolean)redirector.redirect((short)5, this, operationMode, payload, rstList, resultObj, requestBuilder, serverCode, objectCodec);
                }
                // Always reports no local result, so rows come only from the network-parse path.
                return false;
            }

            @Override
            public boolean doParseForNetWork(int operationMode, Object payload, List rstList, DataParser.ParseResult resultObj, RequestBuilder requestBuilder, int serverCode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(284, (short)6);
                if (redirector != null) {
                    return (Boolean)redirector.redirect((short)6, this, operationMode, payload, rstList, resultObj, requestBuilder, serverCode);
                }
                // Delegates to the outer doParseForNetWork, which builds the rows from the drafts
                // field.
                return OperationDraftFragment.this.doParseForNetWork(operationMode, payload, rstList, resultObj, requestBuilder, serverCode);
            }
        }).setOnItemListener(new SimpleAdapter.OnItemListener(){
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(283, (short)1);
                if (redirector1 != null) {
                    redirector1.redirect((short)1, this, OperationDraftFragment.this);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(283, (short)2);
                if (redirector != null) {
                    redirector.redirect((short)2, new Object[]{this, holder, position, id});
                    return;
                }
                // Every click is logged with its position and id before any other handling.
                LogTools.dispatchAction("SimpleTracer", "OnItemListener", "", "OnItemListener :: onClick - position: " + position + ", id:" + id);
                // Clicks are forwarded only while the host activity exists and is not finishing,
                // so onItemClick never runs against a closing screen.
                if (OperationDraftFragment.this.getActivity() != null && !OperationDraftFragment.this.getActivity().isFinishing()) {
                    OperationDraftFragment.this.onItemClick(holder, position, id);
                }
            }
        }).setOnEventListener(new SimpleAdapter.OnEventListener(){
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(282, (short)1);
                if (redirector1 != null) {
                    redirector1.redirect((short)1, this, OperationDraftFragment.this);
                }
            }

            @Override
            public void onEvent(RecyclerView.ViewHolder holder, int event, int position, Object data) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(282, (short)2);
                if (redirector != null) {
                    redirector.redirect((short)2, this, holder, event, position, data);
                    return;
                }
            }
        });
        // Components are initialized before the first request; the request with mode 1003 then
        // runs createHttp and the parse, giving the initial list right after the view is created.
        this.mRefreshManager.initComponents(false);
        this.mRefreshManager.requestWithMode(1003);
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)19);
        if (redirector != null) {
            return (String)redirector.redirect((short)19, this);
        }
        return "";
    }

    @Override
    public boolean isViewPageFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)18);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)18, this);
        }
        return false;
    }

    public void onItemClick(RecyclerView.ViewHolder holder, int position, int id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)10);
        if (redirector != null) {
            redirector.redirect((short)10, new Object[]{this, holder, position, id});
            return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        this.initData();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)4);
        if (redirector != null) {
            return (View)redirector.redirect((short)4, this, inflater, container, savedInstanceState);
        }
        // Inflated without attaching; the container only supplies layout params, and the fragment
        // framework attaches the returned view.
        this.mRootView = inflater.inflate(R.layout.fragment_draft_feed, container, false);
        // Binds the views before onViewCreated, which relies on them in initRefreshManager.
        this.initView();
        View view = this.mRootView;
        // The collector is told about the new root view before it is returned.
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)15);
        if (redirector != null) {
            redirector.redirect((short)15, this);
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)17);
        if (redirector != null) {
            redirector.redirect((short)17, this);
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)14);
        if (redirector != null) {
            redirector.redirect((short)14, this);
            return;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)13);
        if (redirector != null) {
            redirector.redirect((short)13, this);
            return;
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)12);
        if (redirector != null) {
            redirector.redirect((short)12, this);
            return;
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The RefreshManager is set up here because the views bound by initView in onCreateView
        // already exist at this point.
        this.initRefreshManager();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)16);
        if (redirector != null) {
            redirector.redirect((short)16, this, isVisibleToUser);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Reloads the draft list with the same mode as the first load; before onViewCreated there is
     * no manager and the call does nothing.
     */
    public void starLoadFresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)9);
        if (redirector != null) {
            redirector.redirect((short)9, this);
            return;
        }
        if (this.mRefreshManager != null) {
            this.mRefreshManager.requestWithMode(1003);
        }
    }

    public OperationDraftFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(286, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
            return;
        }
        // Starts as not empty until the first database read decides otherwise.
        isDataEmpty = false;
    }
}
