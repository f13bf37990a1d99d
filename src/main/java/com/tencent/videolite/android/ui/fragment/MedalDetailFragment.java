/*
 * Shows a paged list of medal detail items for the match, team and score IDs passed in the
 * fragment arguments, on top of the common feed fragment and its refresh manager. onCreate reads
 * the three IDs, findView binds the title, back button and empty view, and initRefreshManager sets
 * up the empty state and starts the first load. For each page the feed calls
 * createCustomFeedRequest, which sends the IDs plus the last saved paging context, then
 * doParseForNetWork, which turns the response into item models, saves the new paging context and
 * posts title and empty-button updates. Each method first asks PatchRedirectCenter for a
 * redirector, and when one is returned the call is handed to it and the method's own logic does
 * not run.
 */
package com.tencent.videolite.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment;
import com.tencent.videolite.android.business.framework.model.item.MedalDetailItemModel;
import com.tencent.videolite.android.business.framework.model.item.MedalDetailItemModelFirst;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDetailsItem;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDetailsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDetailsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import java.util.Iterator;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.dialog.SafeClickListener;
import app.home.cache.FullScreenHelper;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ClickListener;
import refresh.ui.api.RequestBuilder;
import app.route2.ActionUtils;

public class MedalDetailFragment extends CommonFeedFragment {
    /**
     * Paging context from the latest successful response, sent back in the next request; null
     * until the first response is parsed, so the first request carries null.
     */
    public Paging paging;

    public LinearLayout layoutContentContainer;

    public TextView titleTv;
    public View     backBtn;

    public CommunityEmptyView detailEmptyView;

    /**
     * Action run when the empty view is clicked; it holds whatever the latest parsed response gave
     * as noDataAction and is null before that.
     */
    public Action emptyAction;

    /**
     * Match, team and score IDs copied from the arguments in onCreate; each stays null when its
     * argument or the whole bundle is missing, and is then sent as null in every request.
     */
    public String matchID;
    public String teamID;
    public String scoreID;

    /**
     * Must run before the first request is built, since createCustomFeedRequest copies these
     * fields; onCreate calls it right after the superclass setup.
     */
    private void initData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.matchID = arguments.getString("matchID");
            this.teamID = arguments.getString("teamID");
            this.scoreID = arguments.getString("scoreID");
        }
    }

    /**
     * Looks views up under mRootView, so it only works once the root view exists; findView calls
     * it after super.findView for that reason.
     */
    private void initViews() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
            return;
        }
        this.layoutContentContainer = ((LinearLayout) this.mRootView.findViewById(R.id.layout_content_container));
        this.titleTv = ((TextView) this.mRootView.findViewById(R.id.medal_detail_title_tv));
        this.backBtn = this.mRootView.findViewById(com.example.hippy.R.id.back_icon_white);
        this.detailEmptyView = ((CommunityEmptyView) this.mRootView.findViewById(com.example.hippy.R.id.empty_include));
        // Back tap finishes the host activity, closing this screen along with anything else that
        // activity shows.
        this.backBtn.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15748, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, MedalDetailFragment.this);
                }
            }

            @Override
            public void onNoDoubleClick(View view) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15748, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, view);
                } else {
                    MedalDetailFragment.this.getActivity().finish();
                }
            }
        });
        // Tapping the empty view dispatches the action saved by updateEmptyView; before any
        // response, or after one with no action, that value is null.
        this.detailEmptyView.setOnClickListener(new ClickListener() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15970, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, MedalDetailFragment.this);
                }
            }

            @Override
            public void onClick() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15970, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this);
                } else {
                    ActionUtils.dispatchAction(MedalDetailFragment.this.getContext(), MedalDetailFragment.this.emptyAction);
                }
            }
        });
    }

    /**
     * Stores the action at once so a click uses it straight away, and defers the button change to
     * a Runnable posted through HandlerUtils, which checks again that the view exists when it
     * runs.
     */
    private void updateEmptyView(final Action action) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, this, action);
            return;
        }
        this.emptyAction = action;
        HandlerUtils.post(
                new Runnable() {
                    {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15871, (short) 1);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 1, this, MedalDetailFragment.this, action);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15871, (short) 2);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 2, this);
                        } else if (MedalDetailFragment.this.detailEmptyView != null) {
                            Action currentAction = action;
                            // No action, or an action whose url is empty, hides the button (8 is
                            // View.GONE); otherwise it is shown (0 is View.VISIBLE) with a fixed
                            // label that replaces the one set in initRefreshManager.
                            if (currentAction == null || TextUtils.isEmpty(currentAction.url)) {
                                MedalDetailFragment.this.detailEmptyView.setButtonVisibility(8);
                                return;
                            }
                            MedalDetailFragment.this.detailEmptyView.setButtonVisibility(0);
                            MedalDetailFragment.this.detailEmptyView.setButtonText("代表团主页");
                        }
                    }
                });
    }

    /**
     * Posts the title text instead of setting it on the spot; a null title is passed on to setText
     * unchanged.
     */
    private void updateTitle(final String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, this, str);
            return;
        }
        HandlerUtils.post(
                new Runnable() {
                    {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15779, (short) 1);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 1, this, MedalDetailFragment.this, str);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15779, (short) 2);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 2, this);
                        } else if (MedalDetailFragment.this.titleTv != null) {
                            MedalDetailFragment.this.titleTv.setText(str);
                        }
                    }
                });
    }

    @Override
    public Object createCustomFeedRequest(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 12);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short) 12, this, Integer.valueOf(i));
        }
        MedalDetailsRequest medalDetailsRequest = new MedalDetailsRequest();
        medalDetailsRequest.matchID = this.matchID;
        medalDetailsRequest.teamID = this.teamID;
        medalDetailsRequest.scoreID = this.scoreID;
        medalDetailsRequest.pageContext = this.paging;
        return medalDetailsRequest;
    }

    @Override
    public boolean doParseForNetWork(int i, Object obj, List list, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int i2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 14);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 14, this, Integer.valueOf(i), obj, list, parseResult, requestBuilder, Integer.valueOf(i2))).booleanValue();
        }
        if (i != 0) {
            parseResult.success = false;
            return false;
        }
        ResponseData responseData = (ResponseData) obj;
        if (!(responseData.getResult() instanceof MedalDetailsResponse)) {
            return false;
        }
        MedalDetailsResponse medalDetailsResponse = (MedalDetailsResponse) responseData.getResult();
        // Title and empty-view button are updated before the error check, so a response with a
        // non-zero errCode still changes them.
        updateEmptyView(medalDetailsResponse.noDataAction);
        updateTitle(medalDetailsResponse.title);
        if (medalDetailsResponse.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = medalDetailsResponse.errCode;
            // For example errCode 5 gives a message of the server text followed by " errorcode=5".
            parseResult.errorMsg = medalDetailsResponse.errMessage + " errorcode=" + parseResult.errorCode;
            parseResult.errorType = 2;
            return false;
        }
        // Saved before the item list is checked, so an empty page still moves the paging context
        // forward for the next request.
        this.paging = medalDetailsResponse.paging;
        boolean z = true;
        // Only hasNextPage equal to 1 means more pages; 0 or any other value stops further
        // loading.
        if (medalDetailsResponse.paging.hasNextPage != 1) {
            z = false;
        }
        this.mRefreshManager.setHasMore(z);
        if (Utils.isEmpty(medalDetailsResponse.detailsItemList)) {
            Paging paging2 = medalDetailsResponse.paging;
            // An empty item list counts as success only when there is no next page and the last
            // argument is 1002; any other empty case reports error -2000.
            if (paging2.hasNextPage == 0 && i2 == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            return false;
        }
        // The header item goes only in front of the first page
        if (this.mRefreshManager.getDataBuilder().getContentCount() == 0) {
            list.add(new MedalDetailItemModelFirst());
        }
        if (medalDetailsResponse.detailsItemList != null) {
            Iterator<MedalDetailsItem> it = medalDetailsResponse.detailsItemList.iterator();
            while (it.hasNext()) {
                list.add(new MedalDetailItemModel(it.next(), this.matchID));
            }
        }
        if (list.size() == 0) {
            Paging paging3 = medalDetailsResponse.paging;
            if (paging3.hasNextPage == 0 && i2 == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2001;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            return false;
        }
        // With no further page, the last model added is flagged; e.g. a single page of 3 items
        // with hasNextPage 0 gives the header plus 3 models, and the model at index 3 is marked.
        if (!z) {
            ((MedalDetailItemModel) list.get(list.size() - 1)).isLastItem = true;
        }
        parseResult.success = true;
        return true;
    }

    @Override
    public void findView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
            return;
        }
        // The superclass runs first because initViews reads mRootView.
        super.findView();
        initViews();
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 4);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 4, this)).intValue() : R.layout.fragment_medal_detail;
    }

    @Override
    public void initRefreshManager() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this);
            return;
        }
        super.initRefreshManager();
        // Configures mRefreshManager only after the superclass setup has run, then starts the
        // first load with mode 1003, the same value set as the empty type.
        this.mRefreshManager.setEmptyIcon(getResources().getDrawable(com.example.hippy.R.drawable.icon_user_page_empty));
        this.mRefreshManager.setEmptyText("暂未获得奖牌");
        // Needs detailEmptyView already bound by initViews; this label holds until updateEmptyView
        // posts its own.
        this.detailEmptyView.setButtonText("去代表团主页看看");
        this.mRefreshManager.setEmptyType(1003);
        this.mRefreshManager.requestWithMode(1003);
    }

    @Override
    public boolean interceptByCustomRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 11);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 11, this)).booleanValue() : true;
    }

    @Override
    public int minCountToShowFooter() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 10);
        // Six is the least number of items needed before the list footer is shown.
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 10, this)).intValue() : 6;
    }

    @Override
    public void onRefreshManagerCreate() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
            return;
        }
        super.onRefreshManagerCreate();
        // Pull-to-refresh is turned off on the swipe layout.
        this.swipe_to_load_layout.setRefreshEnabled(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, view, bundle);
            return;
        }
        super.onViewCreated(view, bundle);
        // The status bar becomes transparent, so the content container's top margin is then set to
        // the status bar height to keep content below it, leaving its other margins as they were.
        FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 2);
        // -100 leaves that margin unchanged
        UIHelper.setMargins(this.layoutContentContainer, -100, UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()), -100, -100);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, bundle);
            return;
        }
        super.onCreate(bundle);
        // The IDs are read only after the superclass onCreate has run.
        initData();
    }

    public MedalDetailFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15744, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
