/*
 * Shows a video's comment list in a bottom-sheet dialog fragment that pages its data through a
 * RefreshManager. onCreateView builds two request models, fills one of them in initLocalRequest,
 * and then creates the manager, which starts with a mode-1003 load. The manager's parser calls
 * back into onCreateHttp to choose and fill the payload, and into doParseForNetWork to turn the
 * response into rows. Between calls the code keeps the paging cursors refreshContext, pageContext
 * and mPaging. When a jump bean is given, results are scanned so the list can scroll to the
 * matching comment or reply. EventBus registration starts in onCreateView and ends in onDestroy,
 * and show and onDismiss use mAdding to keep the fragment from being added twice.
 */
package com.tencent.videolite.android.comment_on.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonCommentEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.comment_on.data.CommentListSortType;
import com.tencent.videolite.android.comment_on.model.VideoCommentModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;
import com.tencent.videolite.android.datamodel.model.JumpCommentBean;
import com.tencent.videolite.android.datamodel.model.LocalResponse;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.List;

import app.eventbus.index.ApiProvider;
import app.account.AccountManager;
import app.albedor.AlbeDorHelper;
import app.pagestats.StatsHelper;
import app.comment.request.CommentFirstPageRequest;
import app.comment.request.CommentListResult;
import app.comment.request.CommentNextPageRequest;
import app.comment.request.CommentSortHelper;
import app.commentsort.CommentSortListener;
import app.comment.CommentService;
import app.listener.BooleanCallback;
import app.config.flags.AppContextHolder;
import app.home.cache.FullScreenHelper;
import app.feed.model.ItemViewTypes;
import app.image.request.ImageRequestBuilder2;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import app.split.SplitScreenHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * All setup data comes in through the constructor and sits in public fields; the views and the
 * request models are only built later, in onCreateView.
 */
public class VideoCommentDialog extends BottomSheetDialogFragment {
  public static final String   TAG = "VideoCommentNewDialog";
  /**
   * Stays null until initRefreshManager runs past its context check, which is why callers test it
   * before use.
   */
  public             RefreshManager   mRefreshManager;
  public             SwipeToLoadLayout swipe_to_load_layout;
  public             ImpressionRecyclerView swipe_target;
  public             CommonCommentEmptyView empty_include;
  public             LoadingFlashView loading_include;
  public             ImageView        arrow_down;
  public             TextView         add_comment;
  public ConstraintLayout clSortType;
  public CommentSortTypeView commentSortTypeView;

  public FragmentActivity activity;
  /**
   * Subtracted from the screen height in getPeekHeight, so the sheet fills the space below the
   * player.
   */
  public int              playerHeight;
  public String        targetId; //vid
  public String        serverFrom;
  public String        objectId;
  public int           objectType;
  /**
   * When set, the first reload (mode 1003) sends jumpVideoCommentListDataModel, and
   * findJumpComment uses its commentId to locate the row to scroll to.
   */
  public JumpCommentBean jumpVideoComment; //这个JavaBean来自评论二级 要跳转回去的数据
  /**
   * Payload for every request except a mode-1003 request made while a jump bean is present.
   */
  public CommentNextPageRequest videoCommentListDataModel;
  public      CommentFirstPageRequest  jumpVideoCommentListDataModel;
  public      SimpleDraweeView avatar;
  /**
   * Cursor taken from the response paging after modes 1001 and 1003 and sent back in the next
   * mode-1001 request.
   */
  public String       refreshContext;
  /**
   * Cursor taken from the response paging after modes 1002 and 1003 and sent back in the next
   * mode-1002 request.
   */
  public String       pageContext;
  /**
   * Replaced by the paging of each successful response; its hasPrePage and hasNextPage flags are
   * copied into the next request.
   */
  public Paging       mPaging               = new Paging();
  public View mRootView;

  /**
   * Set once show commits the add transaction and cleared in onDismiss, so a second show made
   * before isAdded turns true does not add the fragment again.
   */
  public boolean                 mAdding;
  public boolean                 canComment;
  public BooleanCallback         listener;
  /**
   * Read in onStart: true dims the window to 0.6, false makes the dim and the window background
   * fully transparent.
   */
  public boolean                 needMaskBg            = false;
  public PublishCommentListener  publishCommentDialogShowListener;
  /**
   * Copied into the jump model's lastId in initLocalRequest, so setVid only has an effect if it is
   * called before onCreateView.
   */
  public String                  vid;

    /**
     * Only stores its arguments; no view or request model exists until onCreateView.
     */
    public VideoCommentDialog(FragmentActivity activity, int playerHeight, String targetId, String serverFrom,
                            String objectId, int objectType, String commentId, JumpCommentBean jumpVideoComment,
                            boolean canComment, BooleanCallback callback, boolean needMaskBg) {
        this.activity = activity;
        this.playerHeight = playerHeight;
        this.targetId = targetId;
        this.serverFrom = serverFrom;
        this.objectId = objectId;
        this.objectType = objectType;
        this.commentId = commentId;
        this.jumpVideoComment = jumpVideoComment;
        this.canComment = canComment;
        this.listener = callback;
        this.needMaskBg = needMaskBg;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A BottomSheetDialog is returned so that onStart can cast the dialog and reach its
        // design_bottom_sheet container.
        return new BottomSheetDialog(getContext());
    }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    if (getDialog() != null) {
      //去标题
      this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
      Window window = getDialog().getWindow();
      if (window != null) {
        // Dim starts at zero here; onStart sets the final dim once needMaskBg is known to apply.
        window.setDimAmount(0f);
        if (window.getAttributes() != null) {
          window.getAttributes().gravity = Gravity.BOTTOM;
        }
        // ADJUST_NOTHING stops the sheet from resizing or moving when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
      }
    }

    mRootView = View.inflate(activity, R.layout.dialog_video_comment, null);
    if (!FullScreens.isEnabled()) {
      FullScreenHelper.getInstance().setBlackStatusBar(activity);
    }

        // Both models must exist before initLocalRequest fills them and before initRefreshManager
        // fires the first request that reads them; commentApi is ready because field initializers
        // run at construction.
        videoCommentListDataModel = new CommentNextPageRequest(commentApi);
        videoCommentListDataModel.expanded = canComment;
        jumpVideoCommentListDataModel = new CommentFirstPageRequest(commentApi);
        jumpVideoCommentListDataModel.expanded = canComment;
        // 初始化控件
        initView();
        // 初始化头像
        initAvatarView();
        // 初始化网络请求
        initLocalRequest(targetId, serverFrom, objectId, objectType, commentId);
        // 初始化刷新管理器
        initRefreshManager();

        // Registration lets the avatar and login events reach this fragment; onDestroy undoes it.
        EventBus.getDefault().register(this);
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

  public CommentService commentApi = ApiProvider.getFeatureConfig();

  /**
   * Fills only one model: with a jump bean, the jump model gets videoId and sourceTag from the
   * arguments, feedId, cookie and pageSize from the bean, pageNum from the fourth argument and
   * lastId from vid; without one, the next-page model takes the arguments as they are.
   */
  private void initLocalRequest(String videoId, String sourceTag, String feedId, int pageSize, String cookie) {
    if (jumpVideoComment != null) {
      jumpVideoCommentListDataModel.videoId = videoId;
      jumpVideoCommentListDataModel.sourceTag = sourceTag;
      jumpVideoCommentListDataModel.feedId = jumpVideoComment.parent;
      jumpVideoCommentListDataModel.cookie = jumpVideoComment.commentId;
      jumpVideoCommentListDataModel.pageSize = jumpVideoComment.actionType;
      jumpVideoCommentListDataModel.pageNum = pageSize;
      jumpVideoCommentListDataModel.lastId = vid;

    } else {
      videoCommentListDataModel.videoId = videoId;
      videoCommentListDataModel.sourceTag = sourceTag;
      videoCommentListDataModel.feedId = feedId;
      videoCommentListDataModel.pageSize = pageSize;
      videoCommentListDataModel.cookie = cookie;
    }
  }

  /**
   * Example: a screen of 2000 px, a 60 px status bar and a 600 px player give 1340 in split mode
   * and 1400 otherwise.
   */
  public int getPeekHeight() {
    int screenHeight = getResources().getDisplayMetrics().heightPixels;
    if (SplitScreenHelper.isInSplitMode(getContext())) {
      return screenHeight - UIHelper.getStatusBarHeight(getContext()) - playerHeight;
    }
    return screenHeight - playerHeight;
  }

  /**
   * Hooked onto commentSortTypeView in initView, so each sort choice in that view reaches
   * onCommentSortTypeChanged.
   */
  public CommentSortListener mOnSortTypeChangedCallback = new CommentSortListener() {
    @Override
    public void onSortTypeChanged(@NonNull CommentListSortType type) {
      onCommentSortTypeChanged(type);
    }
  };

  /**
   * Null until the first response's sort key is applied; after that it keeps updateDefaultSortType
   * from overriding the user's later choice.
   */
  public String defaultListType;

  /**
   * The type is written into both models (attachId on one, lastId on the other), so whichever
   * payload onCreateHttp picks for the mode-1003 reload carries the new order.
   */
  private void onCommentSortTypeChanged(@NonNull CommentListSortType type) {
    jumpVideoCommentListDataModel.attachId = type.getType();
    videoCommentListDataModel.lastId = type.getType();
    //切换排序方式，就请求最新的数据；
    if (mRefreshManager != null) {
      mRefreshManager.requestWithMode(1003);
    }
  }

  private void initRefreshManager() {
    // Scrolling near the end asks for mode 1002, but only while the manager reports load-more as
    // enabled.
    swipe_target.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) swipe_target.getLayoutManager()) {
      @Override
      public void onLoadMore() {
        if (mRefreshManager != null && mRefreshManager.isLoadMoreEnabled()) {
          mRefreshManager.requestWithMode(1002);
        }
      }
    });

        // Without a context the manager is never created, and every later use of mRefreshManager
        // depends on the null checks.
        if (getContext() == null) return;

    swipe_target.setItemAnimator(null);
    mRefreshManager = new RefreshManager();
    mRefreshManager.setRecyclerView(swipe_target)
        .setSwipeToLoadLayout(swipe_to_load_layout)
        .setLoadingView(loading_include)
        .setEmptyView(empty_include)
        .setHeaderView(new RefreshLinearHeader(AppContextHolder.getAppContext()))
        .setRefreshEnabled(false)
        .setLoadMoreEnabled(false)
        .setCacheEnabled(true)
        .setPageSize(5)
        .setFooterModel(new LoadingMoreModel(
            getContext().getString(R.string.refresh_footer_refreshing),
            getContext().getString(R.string.refresh_footer_empty),
            getContext().getString(R.string.refresh_footer_retry),
            1))
        .setOnItemListener(new SimpleAdapter.OnItemListener() {
          @Override
          public void onClick(RecyclerView.ViewHolder holder, int pos, int viewId) {
            onItemClick(holder, pos, viewId);
          }
        })
        .setOnEventListener(new SimpleAdapter.OnEventListener() {
          @Override
          public void onEvent(RecyclerView.ViewHolder holder, int pos, int viewId, Object object) {
            onItemEvent(holder, pos, viewId, object);
          }
        })
        .setLoadCallback(new LoadCallbackAdapter() {
          @Override
          public void refreshMoreSuccess(List datas) {
            // After a refresh-more, the footer is shown only when the last paging had hasPrePage
            // equal to 1, and the current data source is then redrawn.
            if (mRefreshManager.getFooter() != null) {
              mRefreshManager.getFooter().setFooterVisible(mPaging.hasPrePage == 1);
            }
            mRefreshManager.notifyDataChanged(mRefreshManager.getDataSource());
          }
        })
        .setParser(new DataParser() {
          @Override
          public void createHttp(RequestBuilder requestBuilder, int mode) {
            VideoCommentDialog.this.onCreateHttp(requestBuilder, mode);
          }

                    @Override
                    public boolean doParseForNetWork(int tag, Object reqData, List list, ParseResult parseResult, RequestBuilder builder, int mode) {
                        return VideoCommentDialog.this.doParseForNetWork(tag, reqData, list, parseResult, builder, mode);
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper refer, List<?> pool, ParseResult result, int mode) {
                        // Returns true only when the error type is 4 and false for any other
                        // failure.
                        return result.errorType == 4;
                    }
                });
        // The components must be initialised before the first mode-1003 request is issued.
        mRefreshManager.initComponents(false);
        mRefreshManager.requestWithMode(1003);
    }

    /**
     * Needs mRootView to be inflated already; every lookup is made against it.
     */
    private void initView() {
        swipe_to_load_layout = mRootView.findViewById(R.id.swipe_to_load_layout);
        swipe_target = mRootView.findViewById(R.id.swipe_target);
        empty_include = mRootView.findViewById(R.id.empty_include);
        loading_include = mRootView.findViewById(R.id.loading_include);
        arrow_down = mRootView.findViewById(R.id.arrow_down);
        add_comment = mRootView.findViewById(R.id.add_comment);
        clSortType = mRootView.findViewById(R.id.cl_sort_type);
        commentSortTypeView = mRootView.findViewById(R.id.v_sort_type);
        // The callback and the report parameters must be in place before the first response calls
        // changeSortType on this view.
        commentSortTypeView.setOnSortTypeChangedCallback(mOnSortTypeChangedCallback);
        commentSortTypeView.updateReportParams(objectId, 0);

        arrow_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide both dismisses the dialog and runs the onDestroy cleanup at once.
                VideoCommentDialog.this.hide();
                EventCollector.getInstance().onViewClicked(view);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        swipe_target.setLayoutManager(manager);

        // The bottom comment bar is shown only when the caller allows commenting.
        if (canComment) {
            UIHelper.setViewVisibility(mRootView.findViewById(R.id.comment), View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(mRootView.findViewById(R.id.comment), View.GONE);
        }
        add_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (publishCommentDialogShowListener != null) {
                    publishCommentDialogShowListener.onPublishClicked();
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        avatar = mRootView.findViewById(R.id.avatar);
    }


    /**
   * 定位评论二级发起的id到列表中评论id所在的位置
   */
    private void jumpComment(CommentListResult result) {
        // Scans items in order and scrolls to the first match, then returns at once, so
        // updateCommentSortType at the end runs only when no row matches or swipe_target is null;
        // for example, a match at index 3 scrolls to position 3.
        if (result == null) {
            return;
        }
        int index = 0;
        for (index = 0; index < result.items.size(); index++) {
            if (result.items.get(index) instanceof VideoCommentModel) {
                VideoCommentModel videoCommentModel = (VideoCommentModel) result.items.get(index);
                if (findJumpComment(videoCommentModel)) {
                    if (swipe_target != null) {
                        this.swipe_target.scrollToPosition(index);
                        return;
                    }
                }
            }
        }
        updateCommentSortType(result.loadMore, result.getSortKey());
    }

  /**
   * 查找评论匹配位置，支持二级评论
   */
  private boolean findJumpComment(VideoCommentModel videoCommentModel) {
    // Returns false whenever there is no jump bean; otherwise it matches the top-level commentId
    // or the commentId of any non-null reply.
    if (this.jumpVideoComment != null && videoCommentModel != null) {
      if (!TextUtils.isEmpty(videoCommentModel.mOriginData.commentId) &&
              videoCommentModel.mOriginData.commentId.equals(jumpVideoComment.commentId)) {
        return true;
      }
      ArrayList<VideoComment> replyComments = videoCommentModel.replyComment;
      if (replyComments != null) {
        for (VideoComment replyComment : replyComments) {
          if (replyComment != null && !TextUtils.isEmpty(replyComment.commentId) &&
                  replyComment.commentId.equals(jumpVideoComment.commentId)) {
            return true;
          }
        }
      }
    }
    return false;
  }

    /**
     * 填充数据体
     */
    private void onCreateHttp(RequestBuilder builder, int mode) {
        // mode：1001 刷新，1002 加载更多，1003 重新加载
        if (mode == 1003 && this.jumpVideoComment != null) {
            builder.setPayload(jumpVideoCommentListDataModel);
        } else {
            if (jumpVideoComment != null && jumpVideoCommentListDataModel != null) {
                // The next-page model takes videoId and sourceTag from the jump model, because
                // initLocalRequest only filled the jump model in this case.
                videoCommentListDataModel.sourceTag = jumpVideoCommentListDataModel.sourceTag;
                videoCommentListDataModel.videoId = jumpVideoCommentListDataModel.videoId;
            }
            // pageNum is given the mode value itself, such as 1002 for load-more.
            videoCommentListDataModel.pageNum = mode;
            if (mode == 1001) {
                // A mode-1001 request when rows already exist and no refreshContext is stored
                // sends a null payload and skips the paging setup below.
                if (mRefreshManager != null && mRefreshManager.getAdapter() != null && mRefreshManager.getAdapter().getDataBuilder().getDataCount() > 0 && TextUtils.isEmpty(refreshContext)) {
                    builder.setPayload(null);
                    return;
                }
            }
            // 请求数据的时候，根据mode，返回不同的信息给http服务端。
            Paging paging = new Paging();
            if (mode == 1001) {
                paging.refreshContext = refreshContext;
                paging.pageContext = "";
            } else if (mode == 1002) {
                paging.refreshContext = "";
                paging.pageContext = pageContext;
            } else {
                paging.refreshContext = "";
                paging.pageContext = "";
            }
            paging.hasPrePage = mPaging.hasPrePage;
            paging.hasNextPage = mPaging.hasNextPage;

            videoCommentListDataModel.paging = paging;
            builder.setPayload(videoCommentListDataModel);
        }
    }

    /**
     * 进行网络请求解析
     */
    private boolean doParseForNetWork(int tag, Object reqData, List list, DataParser.ParseResult parseResult, RequestBuilder builder, int mode) {
        // Responses of any other shape are reported as not handled.
        if (!(reqData instanceof LocalResponse)) {
            return false;
        }
        if (!(((LocalResponse) reqData).mObject instanceof CommentListResult)) {
            return false;
        }
        CommentListResult data = (CommentListResult) ((LocalResponse) reqData).mObject;
        // An empty item list counts as handled but failed, with error code -2000 and error type 1;
        // mode 1001 gets one message and every other mode gets another.
        if (Utils.isEmpty(data.items)) {
            parseResult.success = false;
            parseResult.errorCode = -2000;
            if (mode == 1001) {
                parseResult.errorMsg = "\u6682\u65e0\u66f4\u591a\u8bc4\u8bba";
            } else {
                parseResult.errorMsg = "\u6682\u65e0\u6570\u636e";
            }
            parseResult.errorType = 1;
            return true;
        }

        // 更新排序类型view，在UI线程执行
        HandlerUtils.post(() -> updateCommentSortType(data.loadMore, data.getSortKey()));
        list.addAll(data.items);
        // The jump scan is posted only when the response says more items exist.
        if (data.hasMore) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    jumpComment(data);
                }
            });
        }
        // Cursors are updated by mode: 1001 updates refreshContext, 1002 updates pageContext, 1003
        // updates both, and any other mode updates neither.
        mPaging = data.paging;
        if (mPaging != null) {
            if (mode == 1001) {
                refreshContext = mPaging.refreshContext;
            } else if (mode == 1002) {
                pageContext = mPaging.pageContext;
            } else if (mode == 1003) {
                refreshContext = mPaging.refreshContext;
                pageContext = mPaging.pageContext;
            }
            // More pages are reported only when hasNextPage is exactly 1.
            mRefreshManager.setHasMoreData(mPaging.hasNextPage == 1);
        } else {
            // Without paging, the footer is hidden and load-more stops.
            if (mRefreshManager.getFooter() != null) {
                mRefreshManager.getFooter().setFooterVisible(false);
            }
            mRefreshManager.setHasMoreData(false);
        }

        parseResult.success = true;
        return true;
    }

  /**
   * Returns null when the account manager has no user info.
   */
  private String  getAccountHeadUrl(){
    String url = null;
    AccountUserInfoWrapper uw = AccountManager.getInstance().getUserInfo();
    if (uw != null) {
      url = uw.getHeadImageUrl();
    }
    return url;
  }

  private void initAvatarView() {
    String url = getAccountHeadUrl();
    // The same small round drawable serves as placeholder and as error image, and the result is
    // drawn with a circle border.
    ImageRequestBuilder2.create()
            .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
            .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
            .loadString(avatar, url)
            .setCacheEnabled(true)
            .setCircleBorder()
            .execute();
  }

    /**
     * 点击事件
     */
    private void onItemEvent(@NonNull RecyclerView.ViewHolder holder, int pos, int viewId, Object object) {
        // For comment rows only, a tap on expand_ll scrolls that row into view.
        if (holder.getItemViewType() == ItemViewTypes.COMMENT_ITEM_TYPE) {
          if (viewId == R.id.expand_ll && this.swipe_target != null) {
            this.swipe_target.scrollToPosition(pos);
          }
        }
    }

    /**
     * 点击到回复事件
     */
    private void onItemClick(@NonNull RecyclerView.ViewHolder holder, int pos, int viewId) {
        // For comment rows only, the reply button is sent to the same publish listener that the
        // add-comment bar uses.
        if (holder.getItemViewType() == ItemViewTypes.COMMENT_ITEM_TYPE) {
          if (viewId == R.id.reply && publishCommentDialogShowListener != null) {
              publishCommentDialogShowListener.onPublishClicked();
            }
        }
    }

    @Subscribe
    public void onUpdateAvatarEvent(AlbeDorHelper updateAvatarEvent) {
        // Reloads the avatar 500 ms after the event arrives.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                initAvatarView();
            }
        }, 500);
    }

    @Subscribe
    public void onLoginToRefreshEvent(StatsHelper loginToRefreshEvent) {
        // Posts a full mode-1003 reload of the list.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                mRefreshManager.requestWithMode(1003);
                LogTools.logVerbose2(TAG, "onLoginToRefreshEvent: \u70b9\u8d5e\u4f18\u5316 \u5237\u65b0\u8bc4\u8bba\u9762\u677f ---------- ");
            }
        });
    }

  /**
   * 更新评论排序view的可见性
   */
  private void updateCommentSortTypeVisibility(Boolean loadMore) {
    // A null loadMore leaves the sort bar's visibility unchanged.
    if (loadMore == null) {
      return;
    }
    if (loadMore) {
      UIHelper.setViewVisibility(clSortType, View.VISIBLE);
    } else {
      UIHelper.setViewVisibility(clSortType, View.GONE);
    }
  }

  /**
   * 更新评论排序sortType
   */
  private void updateDefaultSortType(String defaultListType) {
    // Only the first call changes the sort view, because it stores the key and later calls find
    // the field already set.
    if (this.defaultListType == null) {
      commentSortTypeView.changeSortType(CommentSortHelper.parseSortType(defaultListType));
      this.defaultListType = defaultListType;
    }
  }

  /**
   * 更新评论排序view的可见性以及默认列表
   */
  private void updateCommentSortType(Boolean loadMore, String defaultListType) {
    updateCommentSortTypeVisibility(loadMore);
    updateDefaultSortType(defaultListType);
  }

  public String commentId;

  @Override
  public void onStart() {
    super.onStart();
    // The cast depends on onCreateDialog having returned a BottomSheetDialog.
    BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      Window window = getDialog().getWindow();
      if (window != null) {
        if (needMaskBg) {
          window.setDimAmount(0.6f);
        } else {
          window.setDimAmount(0f);
          window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
      }
      FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
      if (bottomSheet != null) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        // Both the sheet height and the peek height are set to getPeekHeight, and the sheet opens
        // expanded.
        layoutParams.height = getPeekHeight();
        bottomSheet.setLayoutParams(layoutParams);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        if (behavior != null) {
          behavior.setPeekHeight(getPeekHeight());
          behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
          setBottomSheetCallback(behavior);
        }
      }
    }
  }

  /**
   * The callback replaces any earlier one on the behavior; it is set again each time onStart runs.
   */
  private void setBottomSheetCallback(BottomSheetBehavior<FrameLayout> behavior) {
    behavior.setBottomSheetCallback(mBottomSheetCallback);
  }

  public BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
      // Dragging the sheet fully away dismisses the dialog, and the state is reset to collapsed.
      if (newState == BottomSheetBehavior.STATE_HIDDEN) {
        // 隐藏弹框
        dismissAllowingStateLoss();
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
      }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
  };

  @Override
  public void show(@NonNull FragmentManager manager, @Nullable String tag) {
    // Returns without showing the dialog once the manager has saved its state.
    if (manager.isStateSaved()) {
      return;
    }
    if (!isAdded() && !mAdding) {
      FragmentTransaction ft = manager.beginTransaction();
      if (ft != null) {
        if (listener != null) {
          // The listener gets true before the add and gets false later in onDestroy.
          listener.onEnabledChanged(true);
        }
        ft.add(this, tag);
        mAdding = true;
        ft.commitAllowingStateLoss();
      }
    }
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    // Clearing the flag lets a later show add the fragment again.
    mAdding = false;
    if (getFragmentManager() != null) {
      dismissAllowingStateLoss();
    }
  }

  public void hide() {
    dismissAllowingStateLoss();
    this.onDestroy();
  }

  @Override
  public void onDestroy() {
    // Tells the publish listener first, then unregisters from EventBus, reports false to the
    // listener and drops the publish listener reference.
    super.onDestroy();
    if (publishCommentDialogShowListener != null) {
      publishCommentDialogShowListener.onDialogDestroyed();
    }
    EventBus.getDefault().unregister(this);
    if (listener != null) {
      listener.onEnabledChanged(false);
    }
    publishCommentDialogShowListener = null;
  }

  public void setPublishCommentDialogShowListener(PublishCommentListener publishCommentDialogShowListener) {
    this.publishCommentDialogShowListener = publishCommentDialogShowListener;
  }

  /**
   * Works only after onCreateView, because mRootView is set there.
   */
  public void hideComment() {
    UIHelper.setViewVisibility(mRootView.findViewById(R.id.comment), View.GONE);
  }

  public void setVid(String vid) {
    this.vid = vid;
  }

  /**
   * Implemented by the host: onPublishClicked runs for the add-comment bar and for reply taps, and
   * onDialogDestroyed runs from onDestroy.
   */
  public interface PublishCommentListener {
    void onPublishClicked();

    void onDialogDestroyed();
  }
}
