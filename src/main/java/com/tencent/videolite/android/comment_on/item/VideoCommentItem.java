/*
 * Binds one top-level video comment row: the author header, a text or image body, the like button,
 * the reply entry points and a nested list of replies that can be paged in. Like state and like
 * count are read first from a shared static comment cache and otherwise from the values sent with
 * the comment. A like click changes the model and that cache, refreshes the row at once, and then
 * hands the change to the cache's observer registration. bindView wires the row and calls
 * setupRefresh, which builds a RefreshManager whose parser builds reply requests and parses their
 * responses. The parser also drives the expand/collapse bar through expandState, and reply rows
 * route their clicks back through onItemClick, so the same like and reply code serves both levels.
 */
package com.tencent.videolite.android.comment_on.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.comment.bean.CommentLikeStateBean;
import com.tencent.videolite.android.comment_on.model.VideoCommentModel;
import com.tencent.videolite.android.comment_on.model.VideoCommentReplyModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconImage;
import com.tencent.videolite.android.datamodel.cctvjce.ImageComment;
import com.tencent.videolite.android.datamodel.cctvjce.LikeIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;
import com.tencent.videolite.android.datamodel.cctvjce.VideoReplyCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VideoReplyCommentListResponse;
import com.tencent.videolite.android.like.LikeStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.eventbus.index.ApiProvider;
import app.account.AccountManager;
import app.config.flags.KvConfig;
import app.ui.mark.MarkLabel;
import preview.photo.PreviewDataSource;
import preview.photo.PreviewLauncher;
import app.route2.ActionUtils;
import app.comment.CommentEventListener;
import app.comment.CommentService;
import app.comment.WeakCommentObserver;
import app.model.comment.CommentDetail;
import app.model.comment.CommentReply;
import app.model.comment.SessionKey;
import app.comment.entity.CommentImageItem;
import app.comment.entity.CommentItem;
import app.comment.entity.CommentTextItem;
import app.comment.entity.UnsupportedComment;
import app.albedor.TargetHolder;
import app.comment2.CommentParser;
import app.pagestats.PageRefReporter;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.http.task.ResponseData;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.config.flags.AppContextHolder;
import app.like.core.LikeRequestBean;
import app.like.core.LikeServiceFactory;
import n.z.h0.a.v2.report.ReportCenter;
import app.net.util.NetworkUtil;
import app.ui.util.CircleDebounceClickListener;
import app.ui.util.FormatUtils;
import app.ui.util.TextFormatUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * One item per top-level comment model. Besides the model, the item keeps the reply paging state
 * for that comment, so expanding and collapsing carry on across rebinds of the same item.
 */
public class VideoCommentItem extends SimpleItem<VideoCommentModel> {

    private static final String TAG = "VideoCommentItem";

    /**
     * Replaced on every bindView by setupRefresh. The expand click and the parser callbacks both
     * use whichever manager the latest bind created.
     */
    private RefreshManager refreshManager;

    /**
     * Static, so every item shares one instance, and each constructor overwrites it. The static
     * getLikeState and reportLikeExposure read it, so at least one item must have been constructed
     * before they are called.
     */
    private static CommentService likeCache;

    /**
     * Rebuilt from scratch by buildReplyRequest each time the refresh manager asks for an HTTP
     * payload.
     */
    private VideoReplyCommentListRequest replyRequest;

    /**
     * Cursor for the next reply page. It is copied from a response only in mode 1002 (the expand
     * load), and it is reset from the stored paging on build and on collapse.
     */
    private String pageContext;

    /**
     * Copied from paging by syncPagingState. On collapse, a value of 1 turns load-more back on.
     */
    private byte hasNextPage;

    //  0默认 1显示展开 2显示收起
    private int expandState;

    /**
     * Holds the paging sent with the comment once buildReplyModels calls setPaging. If replyPaging
     * is null this becomes null, and syncPagingState then keeps the previous cursor values.
     */
    private Paging paging = new Paging();

    /**
     * The first-screen replies built from the comment itself. Collapsing puts this list back into
     * the nested data source.
     */
    private List<VideoCommentReplyModel> replyModels = new ArrayList<>();

    /**
     * Passed to LoginServer.login. Its methods are empty, so the like that follows a login is
     * driven by the observer registered in onLikeClick, not by this callback.
     */
    private LoginResultCallback loginCallback = new LoginResultCallback() {
        @Override
        public void onSuccess(LoginType type) {

        }

        @Override
        public void onFailed(LoginType type, int errCode, String errMsg) {

        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Wrapped in a WeakCommentObserver and registered with each like request. Both callbacks are
     * empty, so request results do not touch the row; the row was already updated optimistically
     * in doLike.
     */
    private CommentEventListener likeListener = new CommentEventListener() {
        @Override
        public void onCommentAdded(String commentID, byte oldState) {
        }

        @Override
        public void onCommentRemoved(String commentID, byte oldState) {
        }
    };


    /**
     * Logs the sent like count (up) and liked flag, then points the shared static cache at the
     * feature config object.
     */
    public VideoCommentItem(VideoCommentModel m) {
        super(m);
        LogTools.logVerbose2(TAG, "VideoCommentItem: 点赞优化 下发点赞数 " + m.mOriginData.up + " 下发点赞态 " + m.mOriginData.liked);
        // Each construction reassigns the static field, so all items use the value from the most
        // recent construction.
        likeCache = ApiProvider.getFeatureConfig();

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_comment;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        // The holder looks up every child view once and sets up the nested reply list's layout
        // manager.
        return new ViewHolder(view);
    }

    /**
     * Binds in a fixed order: header, like icon and count, like click, body by parsed type, nested
     * replies, bottom tags, click listeners and reply visibility. Exposure reporting is posted to
     * run after the method returns. Every call rebinds every part, because RecyclerView reuses
     * holders across different comments.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Without a model or raw comment, nothing is bound and the reused holder keeps the
        // previous row's content.
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        // A null userinfo skips this whole block, so avatar, name, badge, decorations and VIP icon
        // are left as the previous bind set them.
        if (mModel.mOriginData.userinfo != null) {
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_circle_place_holder_small, ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ScaleType.FIT_XY)
                    .loadString(holder.avatar, mModel.mOriginData.userinfo.headImgUrl)
                    .setCacheEnabled(true)
                    .setCircleCrop()
                    .execute();
            holder.name.setText(TextFormatUtils.normalizeDirection(mModel.mOriginData.userinfo.nickname));

            // userinfo.type 1 shows the extra icon loaded from titleIconUrl; any other type hides
            // it, so a reused holder does not keep it.
            if (mModel.mOriginData.userinfo.type == 1) {
                holder.writerAvatar.setVisibility(View.VISIBLE);
                ImageRequestBuilder2.create()
                        .loadString(holder.writerAvatar, mModel.mOriginData.userinfo.titleIconUrl)
                        .setCacheEnabled(true).execute();
            } else {
                holder.writerAvatar.setVisibility(View.GONE);
            }

            // Decorations are shown only when decorPoster exists and its decorList is non-empty.
            // Labels are built by ONAViewHelper and laid out at a 12dp size.
            if (mModel.mOriginData.userinfo.decorPoster == null || Utils.isEmpty(mModel.mOriginData.userinfo.decorPoster.decorList)) {
                UIHelper.setViewVisibility(holder.markLabelView, View.GONE);
            } else {
                UIHelper.setViewVisibility(holder.markLabelView, View.VISIBLE);
                ArrayList<MarkLabel> attributeList = ONAViewHelper
                        .buildDecorList(mModel.mOriginData.userinfo.decorPoster.decorList);
                holder.markLabelView.setLabelAttr(attributeList, AppUIUtils.dip2px(12));
            }

            if (mModel.mOriginData.userinfo.isVip) {
                UIHelper.setViewVisibility(holder.vipImageView, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(holder.vipImageView, View.GONE);
            }
        }
        // Relative time is formatted against the serverTime sent with the comment, not only the
        // comment's own time.
        holder.time.setText(TextFormatUtils.formatRelativeTime(mModel.mOriginData.time, mModel.mOriginData.serverTime));

        // false selects the bind path: the displayed count comes from comparing cache and sent
        // values, and the cache may be rewritten. The click path only shows the cached count.
        updateLikeState(holder, false);

        // The click is reported before handleLikeClick toggles anything, so the state in the
        // "clck" report is the state before the toggle. CircleDebounceClickListener wraps the
        // lambda to damp repeated taps.
        holder.likeFl.setOnClickListener(new CircleDebounceClickListener(v -> {
            reportLikeExposure("clck", mModel.reportObjectType, holder.likeIv, mModel);
            handleLikeClick(mModel, holder);
            EventCollector.getInstance().onViewClicked(v);
        }));

        // The parser decides the body kind. Text, image and unsupported items are handled below;
        // any other result leaves the content view as it was.
        CommentItem commentItem = CommentParser.parseComment(mModel.mOriginData);
        // Hidden up front because holders are reused; only bindCommentContent shows it again for
        // image comments.
        holder.commentImg.setVisibility(View.GONE);
        // The hot marker appears only when hotIcon is non-empty, and it is hidden otherwise so a
        // reused holder does not keep it.
        if (!TextUtils.isEmpty(mModel.mOriginData.hotIcon)) {
            UIHelper.setViewVisibility(holder.ivCommentHot, View.VISIBLE);

            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_radius_place_holder, ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ScaleType.FIT_XY)
                    .loadString(holder.ivCommentHot, mModel.mOriginData.hotIcon).execute();

        } else {
            UIHelper.setViewVisibility(holder.ivCommentHot, View.GONE);
        }
        if (commentItem instanceof CommentTextItem) {
            CommentTextItem textItem = (CommentTextItem) commentItem;
            // An empty text body hides the content view instead of leaving an empty line.
            if (TextUtils.isEmpty(textItem.text)) {
                UIHelper.setViewVisibility(holder.content, View.GONE);
            } else {
                holder.content.setText(textItem.text);
                UIHelper.setViewVisibility(holder.content, View.VISIBLE);
            }
        } else if (commentItem instanceof CommentImageItem) {
            bindCommentContent(holder, (CommentImageItem) commentItem);
        } else if (commentItem instanceof UnsupportedComment) {
            // Fallback text for a comment format the parser does not support.
            holder.content.setText("不支持的评论格式");
            UIHelper.setViewVisibility(holder.content, View.VISIBLE);
        }

        // Runs on every bind and creates a new RefreshManager that is seeded with the comment's
        // preloaded replies.
        setupRefresh(holder);

        bindBottomTags(holder);

        // Taps on the content, the time/reply row and the image row all run the same sequence:
        // report a reply click on the reply view, then post the reply event.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportReplyElement(holder.reply, true);
                postReplyEvent();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        holder.llTimeReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportReplyElement(holder.reply, true);
                postReplyEvent();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        holder.llImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportReplyElement(holder.reply, true);
                postReplyEvent();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // The count text uses the outer item click listener from SimpleItem, not the like toggle
        // bound to likeFl.
        holder.likeNum.setOnClickListener(getOnItemClickListener());

        // Expanding or collapsing depends on expandState, which is set when the bar is last shown.
        holder.expandLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExpandClick(holder);
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // Name and avatar both dispatch the author's action. The null checks run again here
        // because the click happens later than the bind.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.userinfo != null) {
                    ActionUtils.dispatchAction(holder.itemView.getContext(), mModel.mOriginData.userinfo.action);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.userinfo != null) {
                    ActionUtils.dispatchAction(holder.itemView.getContext(), mModel.mOriginData.userinfo.action);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // The VIP icon opens the author's vipUrl instead of the author action.
        holder.vipImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.userinfo != null) {
                    ActionUtils.openUrl(holder.itemView.getContext(), mModel.mOriginData.userinfo.vipUrl);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // canComment hides the reply label. postReplyEvent checks the same flag, so taps on a
        // non-commentable row report a click but post no event.
        if (mModel.canComment) {
            UIHelper.setViewVisibility(holder.reply, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(holder.reply, View.GONE);
        }

        // Posted to the main-thread handler, so the element ids and exposure reports are set after
        // bindView has returned.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                reportUserInfoElement(holder.avatar);
                reportUserInfoElement(holder.name);
                // "imp" makes reportLikeExposure pass true to reportByMTA; the click listener
                // passes "clck", which gives false.
                reportLikeExposure("imp", mModel.reportObjectType, holder.likeFl, mModel);
                reportReplyElement(holder.reply, false);
            }
        });
    }

    /**
     * Opens the full-screen preview for a single image. It needs an Activity context and starts at
     * index 0.
     */
    private void previewImage(ImageComment image, View preview) {
        if (image == null || preview == null) {
            return;
        }
        Context context = preview.getContext();
        // A non-Activity context, such as an application context, makes the tap do nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        PreviewLauncher.getInstance().openPreview((Activity) context, (SimpleDraweeView) preview, 0, new PreviewDataSource() {
            @Override
            public ArrayList<PreviewImgInfo> getUrlList() {
                ArrayList<PreviewImgInfo> infos = new ArrayList<>();
                // The single preview entry uses the large image string, while the row shows
                // smallImageStr. The other fields are 0, 0 and empty.
                infos.add(new PreviewImgInfo(image.lagerImageStr, 0, 0, ""));
                return infos;
            }

            @Override
            public ArrayList<String> getPathList() {
                return null;
            }

            @Override
            public String getPostId() {
                return "";
            }
        });
    }

    /**
     * Handles clicks from the nested reply rows only; rows of any other view type are ignored. The
     * reply model comes from the row's tag, and the clicked view id picks like, reply, profile or
     * VIP handling.
     */
    private void onItemClick(RecyclerView.ViewHolder holder, int position, int id) {
        if (holder.getItemViewType() == ItemViewTypes.TYPE_VIDEO_COMMENT_REPLY) {
            VideoCommentReplyItem.ViewHolder replyHolder = (VideoCommentReplyItem.ViewHolder) holder;
            Object object = replyHolder.itemView.getTag();
            VideoCommentReplyModel replyModel = (VideoCommentReplyModel) object;
            if (id == R.id.like_iv) {
                // The reply row's like reuses the parent's report type and the shared like flow,
                // because the reply holder is also an AnimViewHolder.
                reportLikeExposure("clck", mModel.reportObjectType, replyHolder.likeIv, replyModel);
                handleLikeClick(replyModel, replyHolder);
            } else if (id == R.id.ll_time_reply ||
                    id == R.id.content ||
                    id == R.id.ll_image) {
                reportReplyElement(replyHolder.reply, true);
                // Replying to a reply posts a detail that carries the reply's rootid, not its own
                // id, as root.
                postReplyEventForReply(replyModel);
            } else if (id == R.id.avatar || id == R.id.name) {
                if (replyModel != null && replyModel.mOriginData != null && replyModel.mOriginData.userinfo != null) {
                    ActionUtils.dispatchAction(replyHolder.avatar.getContext(), replyModel.mOriginData.userinfo.action);
                }
            } else if (id == R.id.vip) {
                if (replyModel != null && replyModel.mOriginData != null && replyModel.mOriginData.userinfo != null) {
                    ActionUtils.openUrl(replyHolder.vipImageView.getContext(), replyModel.mOriginData.userinfo.vipUrl);
                }
            }
        }
    }

    /**
     * Guards against a missing model or holder and against an offline network. It then reads the
     * current state (cache first, sent value second) and passes it to onLikeClick to toggle.
     */
    private void handleLikeClick(SimpleModel<VideoComment> model, AnimViewHolder holder) {
        if (model == null || holder == null || holder.itemView == null) {
            return;
        }
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(holder.itemView.getContext(), "当前网络不可用");
            return;
        }
        onLikeClick(model, holder, getLikeState(model));
    }

    /**
     * state is the current state. Unliked moves to liked, but only when online and logged in;
     * liked moves straight to unliked. Any other state value does nothing.
     */
    private void onLikeClick(SimpleModel<VideoComment> model, AnimViewHolder holder, byte state) {
        Context context = holder.itemView.getContext();
        if (state == CommentLikeStateBean.LIKE_TYPE_UNLIKE) {
            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(context, context.getString(R.string.comment_like_network_error));
                return;
            }
            // When logged out, a login dialog opens and a one-shot observer is registered. The
            // method returns, so no like happens until that observer sees a successful login.
            if (!LoginServer.getInstance().isLoggedIn()) {
                LoginServer.getInstance().login(context, "", 2, LoginPageType.LOGIN_DIALOG, loginCallback);
                // 点赞优化 点赞拉起登录
                LoginServer.getInstance().registerObserver2(new LoginCallback() {
                    @Override
                    public void onLogin(LoginType loginType, int code, String message) {
                        super.onLogin(loginType, code, message);
                        // Unregistered first, so one login fires at most one like; a non-zero code
                        // is treated as failure and likes nothing.
                        LoginServer.getInstance().unregisterObserver2(this);
                        if (code != 0) {
                            return;
                        }
                        if (!NetworkUtil.isNetworkReady()) {
                            return;
                        }
                        // Stores the inner account id of the user who logged in to like.
                        KvConfig.LIKE_LOGIN_USER_ID.setValue(AccountManager.getInstance().getInnerId());
                        LogTools.logVerbose2(TAG, "onLogin: 点赞优化 点赞拉起登录成功 userid " + KvConfig.LIKE_LOGIN_USER_ID.getValue());
                        // isImm is true only on this after-login path; it is passed through to the
                        // cache's registerObserver.
                        doLike(model, holder, context, CommentLikeStateBean.LIKE_TYPE_LIKE, true);
                    }

                    @Override
                    public void onLoginActivityDestroy() {
                        super.onLoginActivityDestroy();
                        // Also unregisters when the login screen is destroyed, so an abandoned
                        // login does not leave the observer behind.
                        LoginServer.getInstance().unregisterObserver2(this);
                    }
                });
                return;
            }
            doLike(model, holder, context, CommentLikeStateBean.LIKE_TYPE_LIKE, false);
        } else if (state == CommentLikeStateBean.LIKE_TYPE_LIKE) {
            // Unliking needs no login or network check beyond the one in handleLikeClick.
            doLike(model, holder, context, CommentLikeStateBean.LIKE_TYPE_UNLIKE, false);
        }
    }

    /**
     * state is the target state. The method plays the animation when needed, moves the cached and
     * model counts by one, writes the cache, and refreshes the row through the click path. Last,
     * it registers the request with the cache. Example: sent up 10 with no cache entry; liking
     * gives 11 in both the cache and the model. A later unlike reads 11 from the cache and stores
     * 10.
     */
    private void doLike(SimpleModel<VideoComment> model, AnimViewHolder holder, Context context, byte state, boolean isImm) {
        if (state == CommentLikeStateBean.LIKE_TYPE_LIKE) {
            LogTools.logVerbose2(TAG, "onLikeClick: 点赞优化 点赞");

        } else {
            LogTools.logVerbose2(TAG, "onLikeClick: 点赞优化 取消点赞");
        }
        // The heart animation plays only when liking with no remote like icon configured, because
        // a remote icon is loaded instead.
        if (TextUtils.isEmpty(getLikeIconUrl(model.mOriginData.likeIconInfo, state)) && state == CommentLikeStateBean.LIKE_TYPE_LIKE) {
            tryPlayLikeAnimation(holder, context);
        }
        long likingCount = 0;
        // The cached entry's timestamp field is what this code stores and reads as the like count.
        SessionKey data = likeCache.findComment(model.mOriginData.targetId, model.mOriginData.commentId);
        if (data != null) {
            likingCount = data.timestamp;
            LogTools.logVerbose2(TAG, "onLikeClick: 点赞优化  获取缓存点赞数 " + likingCount);
        } else {
            likingCount = model.mOriginData.up;
            LogTools.logVerbose2(TAG, "onLikeClick: 点赞优化  缓存为空 获取下发点赞数 " + likingCount);
        }
        if (state == CommentLikeStateBean.LIKE_TYPE_LIKE) {
            likingCount++;
            model.mOriginData.up++;
        } else {
            likingCount--;
            model.mOriginData.up--;
        }
        // Both counts are clamped at 0, so unliking a count of 0 stays at 0.
        if (likingCount < 0) {
            likingCount = 0;
        }
        if (model.mOriginData.up < 0) {
            model.mOriginData.up = 0L;
        }
        LogTools.logVerbose2(TAG, "onLikeClick: 点赞优化 点赞加减后的点赞数  缓存 " + likingCount + " 下发 " + model.mOriginData.up);
        // Written before updateLikeState(holder, true), because the click path shows only the
        // cached count and would otherwise show the old number.
        likeCache.setCallback(new SessionKey(model.mOriginData.targetId, model.mOriginData.commentId, likingCount, state));
        // 点赞优化 乐观锁更新ui
        updateLikeState(holder, true);
        // Carries target and comment ids, the new state, and the video and object fields the cache
        // passes on with the like request.
        CommentReply ref = new CommentReply(
                model.mOriginData.targetId,
                model.mOriginData.commentId,
                state,
                model.mOriginData.vid,
                model.mOriginData.dataKey,
                model.mOriginData.objectId,
                model.mOriginData.objectType
        );
        // The observer is held weakly, and its callbacks are empty.
        likeCache.registerObserver(new WeakCommentObserver(likeListener), ref, isImm);
    }

    /**
     * Picks the like icon and count color by holder type: first-level rows use firstLevelColor and
     * reply rows use secondLevelColor. A null context skips the color but still loads the icon.
     */
    private void setLikeIconAndColor(
            LikeIconInfo likeIconInfo,
            RecyclerView.ViewHolder holder,
            Context context,
            byte state,
            int firstLevelColor,
            int secondLevelColor
    ) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            loadLikeIcon(likeIconInfo, viewHolder.likeIv, state);
            if (context != null)
                viewHolder.likeNum.setTextColor(
                        context.getResources()
                                .getColor(firstLevelColor)
                );
        } else if (holder instanceof VideoCommentReplyItem.ViewHolder) {
            VideoCommentReplyItem.ViewHolder viewHolder = (VideoCommentReplyItem.ViewHolder) holder;
            loadLikeIcon(likeIconInfo, viewHolder.likeIv, state);
            if (context != null)
                viewHolder.likeNum.setTextColor(
                        context.getResources()
                                .getColor(secondLevelColor)
                );

        }
    }


    /**
     * Shows the optional text and the small image of an image comment. Without an image, it
     * returns before changing either view.
     */
    private void bindCommentContent(ViewHolder holder, CommentImageItem item) {
        if (holder == null || item == null || item.image == null) {
            return;
        }
        if (item.text != null && !item.text.isEmpty()) {
            UIHelper.setViewVisibility(holder.content, View.VISIBLE);
            holder.content.setText(item.text);
        } else {
            UIHelper.setViewVisibility(holder.content, View.GONE);
        }
        holder.commentImg.setVisibility(View.VISIBLE);
        // Only sets the "comment_pic" element id and params on the image view; no event is sent
        // here.
        reportCommentPic(holder.commentImg);
        // Loads the small image with a 3dp rounded corner and a rounded placeholder and error
        // image.
        ImageRequestBuilder2.create().loadString(holder.commentImg, item.image.smallImageStr).setError(R.drawable.bg_radius_place_holder, ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_radius_place_holder, ScaleType.FIT_XY).setRoundedCorners(AppUtils.dip2px(3)).execute();
        holder.commentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the large version of this same image through previewImage.
                if (item != null && item.image != null) {
                    previewImage(item.image, v);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * With no remote icon address for the state, a local liked or default drawable is used.
     * Otherwise the remote icon loads over a transparent placeholder and error image.
     */
    private void loadLikeIcon(LikeIconInfo iconID, LiteImageView likeIv, byte state) {
        String iconUrl = getLikeIconUrl(iconID, state);
        if (TextUtils.isEmpty(iconUrl)) {
            // Compared with LikeStateBean.STATE_LIKE, which is what setLikeIconAndColor passes in.
            if (state == LikeStateBean.STATE_LIKE) {
                likeIv.setImageResource(R.drawable.like_act_close);
            } else {
                likeIv.setImageResource(R.drawable.like_default);
            }
        } else {
            ImageRequestBuilder2.create().setError(R.drawable.transparent, ScaleType.FIT_XY).setPlaceholder(R.drawable.transparent, ScaleType.FIT_XY).loadString(likeIv, iconUrl).execute();
        }

    }

    /**
     * Returns an empty string unless the icon info has both iconId and scene. The string that
     * buildCacheKey returns is what loadLikeIcon loads as the image address and what doLike tests
     * for emptiness.
     */
    private String getLikeIconUrl(LikeIconInfo iconID, byte state) {
        if (iconID == null || TextUtils.isEmpty(iconID.iconId) || TextUtils.isEmpty(iconID.scene)) {
            return "";
        }
        return LikeServiceFactory.getService().buildCacheKey(new LikeRequestBean(iconID.iconId, iconID.scene, state, (byte) 0));
    }

    /**
     * Static so reply rows can report with their own models. Nothing is sent when userinfo is
     * missing. item_id and item_type are added only for a non-empty objectType, and state is 0 for
     * unliked or 1 for liked. Any other state value leaves the state key out.
     */
    public static void reportLikeExposure(String eventId, String objectType, View view, SimpleModel<VideoComment> model) {
        if (model != null && model.mOriginData != null && model.mOriginData.userinfo != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("comment_owner_id", model.mOriginData.userinfo.vuid);
            map.put("targetid", model.mOriginData.targetId);
            map.put("commentid", model.mOriginData.commentId);
            map.put("object_id", model.mOriginData.objectId);
            map.put("object_type", model.mOriginData.objectType);
            if (!TextUtils.isEmpty(objectType)) {
                map.put("item_id", model.mOriginData.objectId);
                map.put("item_type", objectType);
            }
            map.put("vid", model.mOriginData.vid);
            byte likeState = getLikeState(model);
            if (likeState == CommentLikeStateBean.LIKE_TYPE_UNLIKE) {
                map.put("state", 0);
            } else if (likeState == CommentLikeStateBean.LIKE_TYPE_LIKE) {
                map.put("state", 1);
            }
            map.put("cur_pg", PageRefReporter.buildRefParams());
            map.put("eid", "comment_like");
            PlayerReportHelper.reportByMTA(Objects.equals("imp", eventId), map);
        }
    }

    /**
     * Resolves the like state in the same order everywhere: the cached entry's type first, then
     * the sent liked flag, where 0 means unliked and any other value means liked. Example: no
     * cache and liked 2 gives LIKE_TYPE_LIKE. This reads the static cache, so it needs a
     * constructed item.
     */
    public static byte getLikeState(SimpleModel<VideoComment> model) {
        byte content;
        SessionKey data = likeCache.findComment(model.mOriginData.targetId, model.mOriginData.commentId);
        if (data != null) {
            content = data.type;
            LogTools.logVerbose2(TAG, "onCommentLikeClick: 点赞优化 从缓存获取的点赞状态 " + content);
        } else {
            if (model.mOriginData.liked == 0) {
                content = CommentLikeStateBean.LIKE_TYPE_UNLIKE;
            } else {
                content = CommentLikeStateBean.LIKE_TYPE_LIKE;
            }
            LogTools.logVerbose2(TAG, "onCommentLikeClick: 点赞优化 无缓存 默认状态为未点赞");
        }
        return content;
    }

    /**
     * Attaches the "comment_reply" element id and params to the view, then reports "clck" or "imp"
     * with the same params. Nothing happens when userinfo is missing.
     */
    private void reportReplyElement(View view, boolean isClick) {
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.userinfo != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("comment_owner_id", mModel.mOriginData.userinfo.vuid);
            map.put("targetid", mModel.mOriginData.targetId);
            map.put("commentid", mModel.mOriginData.commentId);
            map.put("object_id", mModel.mOriginData.objectId);
            map.put("object_type", mModel.mOriginData.objectType);
            map.put("vid", mModel.mOriginData.vid);
            if (!TextUtils.isEmpty(mModel.reportObjectType)) {
                map.put("item_id", mModel.mOriginData.objectId);
                map.put("item_type", mModel.reportObjectType);
            }
            ReportCenter.getReportProvider().setElementId(view, "comment_reply");
            ReportCenter.getReportProvider().setElementParams(view, map);
            if (isClick) {
                ReportCenter.getReportProvider().reportEvent("clck", view, map);
            } else {
                ReportCenter.getReportProvider().reportEvent("imp", view, map);
            }

        }
    }

    /**
     * Sets only the element id and params for avatar or name; no event is reported from here.
     */
    private void reportUserInfoElement(View view) {
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.userinfo != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("comment_owner_id", mModel.mOriginData.userinfo.vuid);
            map.put("targetid", mModel.mOriginData.targetId);
            map.put("commentid", mModel.mOriginData.commentId);
            map.put("object_id", mModel.mOriginData.objectId);
            map.put("object_type", mModel.mOriginData.objectType);
            map.put("vid", mModel.mOriginData.vid);
            ReportCenter.getReportProvider().setElementId(view, "comment_user_info");
            ReportCenter.getReportProvider().setElementParams(view, map);
        }
    }

    /**
     * Same fields as the user-info params except object_type, under the "comment_pic" id.
     */
    private void reportCommentPic(View view) {
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.userinfo != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("comment_owner_id", mModel.mOriginData.userinfo.vuid);
            map.put("targetid", mModel.mOriginData.targetId);
            map.put("commentid", mModel.mOriginData.commentId);
            map.put("object_id", mModel.mOriginData.objectId);
            map.put("vid", mModel.mOriginData.vid);
            ReportCenter.getReportProvider().setElementId(view, "comment_pic");
            ReportCenter.getReportProvider().setElementParams(view, map);
        }
    }

    /**
     * For a top-level comment, the comment id is passed twice: as the comment being answered and
     * as the root. The detail is posted on the default EventBus inside a TargetHolder. It is
     * skipped when the row cannot be commented on.
     */
    private void postReplyEvent() {
        if (mModel != null && mModel.canComment) {
            CommentDetail detail = new CommentDetail(
                    mModel.mOriginData.targetId,
                    "", mModel.mOriginData.vid,
                    mModel.serverFrom,
                    mModel.mOriginData.commentId,
                    mModel.mOriginData.commentId,
                    mModel.mOriginData.userinfo,
                    "",
                    mModel.mOriginData.objectId,
                    mModel.mOriginData.objectType);
            EventBus.getDefault().post(new TargetHolder(detail));
        }
    }

    /**
     * serverFrom comes from the parent model, while root and the other ids come from the reply
     * itself.
     */
    private void postReplyEventForReply(VideoCommentReplyModel model) {
        if (model != null && model.canComment) {
            CommentDetail detail = new CommentDetail(
                    model.mOriginData.targetId,
                    "", model.mOriginData.vid,
                    mModel.serverFrom,
                    model.mOriginData.commentId,
                    model.mOriginData.rootid,
                    model.mOriginData.userinfo,
                    "",
                    model.mOriginData.objectId,
                    model.mOriginData.objectType);
            EventBus.getDefault().post(new TargetHolder(detail));
        }
    }


    /**
     * Collects count, display string, show flag and sent liked flag from the parent or the reply
     * row. The cache is consulted only when logged in, so logged-out users see the sent values.
     * The icon is always refreshed; the count is refreshed only when upIsShow is true.
     */
    private void updateLikeState(RecyclerView.ViewHolder holder, boolean isClick) {
        int colorJumpCache = 0;
        Context context = null;
        SessionKey data = null;
        long likeCount = 0;
        String likeNumValue = "";
        boolean isShow = false;
        if (holder != null) {
            context = holder.itemView.getContext();
        }
        if (holder instanceof ViewHolder) {
            likeCount = mModel.mOriginData.up;
            likeNumValue = mModel.mOriginData.upFirstValue;
            isShow = mModel.mOriginData.upIsShow;
            colorJumpCache = mModel.mOriginData.liked;
            if (LoginServer.getInstance().isLoggedIn()) {
                data = likeCache.findComment(mModel.mOriginData.targetId, mModel.mOriginData.commentId);
            }
            LogTools.logVerbose2(TAG, "setLikeState: 点赞优化 获取一级评论状态 ");
        } else if (holder instanceof VideoCommentReplyItem.ViewHolder) {
            // The reply row's model comes from its view tag. A null tag leaves the count at 0 and
            // the cache entry at null.
            Object object = holder.itemView.getTag();
            VideoCommentReplyModel reply = (VideoCommentReplyModel) object;
            if (reply != null) {
                likeCount = reply.mOriginData.up;
                likeNumValue = reply.mOriginData.upFirstValue;
                isShow = reply.mOriginData.upIsShow;
                colorJumpCache = mModel.mOriginData.liked;
                if (LoginServer.getInstance().isLoggedIn()) {
                    data = likeCache.findComment(reply.mOriginData.targetId, reply.mOriginData.commentId);
                }
                LogTools.logVerbose2(TAG, "setLikeState: 点赞优化 获取二级评论状态 ");
            }
        }
        // Runs before the show check, so the icon still follows the like state when the count is
        // hidden.
        updateLikeImage(mModel.mOriginData.likeIconInfo, data, holder, context, colorJumpCache);
        // 点赞优化 不显示点赞数逻辑
        if (!isShow) {
            LogTools.logVerbose2(TAG, "setLikeState: 点赞优化 后台下发不显示点赞数");
            LogTools.logVerbose2(TAG, "setLikeCache: 点赞优化 --------------------------------------");
            return;
        }
        // isClick picks between showing the cached count (click) and reconciling cache with the
        // sent count (bind).
        updateLikeView(data, holder, likeCount, likeNumValue, isClick);
    }

    /**
     * Priority order: the cached type, then the sent liked flag 1 or 0. Any other sent value with
     * no cache entry leaves the icon and color unchanged.
     */
    private void updateLikeImage(
            LikeIconInfo likeIconInfo,
            SessionKey item,
            RecyclerView.ViewHolder holder,
            Context context,
            int colorJumpCache
    ) {
        if ((item != null) && (item.type == CommentLikeStateBean.LIKE_TYPE_LIKE)) {
            setLikeIconAndColor(likeIconInfo, holder, context, LikeStateBean.STATE_LIKE, R.color.color_d7000f, R.color.color_d7000f);
            LogTools.logVerbose2(TAG, "updateLikeImage: 点赞优化 缓存状态为 已点赞");
        } else if ((item != null) && (item.type == CommentLikeStateBean.LIKE_TYPE_UNLIKE)) {
            setLikeIconAndColor(likeIconInfo, holder, context, LikeStateBean.STATE_UNLIKE, R.color.c1, R.color.c1);
            LogTools.logVerbose2(TAG, "updateLikeImage: 点赞优化 缓存状态为 未点赞");
        } else if (colorJumpCache == 1) {
            setLikeIconAndColor(likeIconInfo, holder, context, LikeStateBean.STATE_LIKE, R.color.color_d7000f, R.color.color_d7000f);
            LogTools.logVerbose2(TAG, "updateLikeImage: 点赞优化 下发状态为 已点赞");
        } else if (colorJumpCache == 0) {
            setLikeIconAndColor(likeIconInfo, holder, context, LikeStateBean.STATE_UNLIKE, R.color.c1, R.color.c1);
            LogTools.logVerbose2(TAG, "updateLikeImage: 点赞优化 下发状态为 未点赞");
        }
    }

    /**
     * The click path shows the cached count if it is positive and blank text otherwise. The bind
     * path reconciles the counts and may write back to the cache.
     */
    private void updateLikeView(SessionKey item, RecyclerView.ViewHolder holder, long likeCount, String likeNumValue, boolean isClick) {
        if (isClick) {
            if (item != null && item.timestamp > 0) {
                updateLikeNumText(holder, FormatUtils.formatCountShort(item.timestamp));
                LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 点击 - 更新点赞数 获取缓存数目 " + item.timestamp);
            } else {
                updateLikeNumText(holder, "");
                LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 点击 - 更新点赞数 空");
            }
        } else {
            // Returns -1 when server-formatted text was shown, so the cache write below is
            // skipped.
            long update_shows = updateLikeCount(item, holder, likeCount, likeNumValue);
            logLikeCache(item, holder, update_shows);
        }

    }

    /**
     * Writes the cache, despite its name, but only when logged in and given a count of at least 0.
     * The -1 from custom text skips the write. For reply rows the model comes from the tag.
     */
    private void logLikeCache(SessionKey item, RecyclerView.ViewHolder holder, long update_shows) {
        if ((update_shows >= 0) && (LoginServer.getInstance().isLoggedIn())) {
            if (holder instanceof ViewHolder) {
                byte cache_status = cacheLikeState(item, update_shows, mModel);
                LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 更新缓存 点赞数量与状态 1级评论" + " 状态 " + cache_status + " 数量 " + update_shows + " --------------------------------------");
            } else if (holder instanceof VideoCommentReplyItem.ViewHolder) {
                VideoCommentReplyModel tag = (VideoCommentReplyModel) holder.itemView.getTag();
                if (tag != null) {
                    byte cache_status = cacheLikeState(item, update_shows, tag);
                    LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 更新缓存 点赞数量与状态" + " 状态 " + cache_status + " 数量 " + update_shows + " --------------------------------------");
                }
            }
        }
    }

    /**
     * Keeps the existing cached state, or derives it from the sent liked flag, then saves that
     * state together with the displayed count. It returns the state so it can be logged.
     */
    private byte cacheLikeState(SessionKey likeItem, long update_shows, SimpleModel<VideoComment> model) {
        byte init_status;
        if (likeItem != null) {
            init_status = likeItem.type;
        } else {
            if (model.mOriginData.liked == 0) {
                init_status = CommentLikeStateBean.LIKE_TYPE_UNLIKE;
            } else {
                init_status = CommentLikeStateBean.LIKE_TYPE_LIKE;
            }
        }
        saveLikeCache(new SessionKey(model.mOriginData.targetId, model.mOriginData.commentId, update_shows, init_status));
        return init_status;
    }

    /**
     * Shows the sent count when there is no cache entry, the cached count is 0 or less, or the
     * cached count is at most the sent one. Otherwise the cached count wins. Example: sent 12 and
     * cached 10 show 12 and return 12; sent 5 and cached 7 show 7 and return 7. A non-empty
     * likeNumValue is shown as-is and returns -1.
     */
    private long updateLikeCount(SessionKey item, RecyclerView.ViewHolder holder, long likeCount, String likeNumValue) {
        long updateCount;
        if (item != null) {
            LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 绑定 * 更新点赞数 缓存数 " + item.timestamp);
        } else {
            LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 绑定 * 更新点赞数 下发数 " + likeCount);
        }
        if ((item == null || item.timestamp <= 0 || item.timestamp <= likeCount)) {
            if (likeCount > 0) {
                if (holder instanceof ViewHolder) {
                    if (TextUtils.isEmpty(likeNumValue)) {
                        ((ViewHolder) holder).likeNum.setText(FormatUtils.formatCountShort(likeCount));
                        updateCount = likeCount;
                    } else {
                        ((ViewHolder) holder).likeNum.setText(likeNumValue);
                        updateCount = -1;
                    }
                } else if (holder instanceof VideoCommentReplyItem.ViewHolder) {
                    if (TextUtils.isEmpty(likeNumValue)) {
                        ((VideoCommentReplyItem.ViewHolder) holder).likeNum.setText(FormatUtils.formatCountShort(likeCount));
                        updateCount = likeCount;
                    } else {
                        ((VideoCommentReplyItem.ViewHolder) holder).likeNum.setText(likeNumValue);
                        updateCount = -1;
                    }
                } else {
                    // An unexpected holder type shows nothing and returns 0.
                    updateCount = 0;
                }
                LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 绑定 * 更新点赞数 使用下发数 " + updateCount);
            } else {
                // A sent count of 0 or less blanks the text and returns 0, which is still cached
                // when the user is logged in.
                updateLikeNumText(holder, "");
                updateCount = 0;
                LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 绑定 * 更新点赞数 空 ");
            }
        } else {
            updateLikeNumText(holder, FormatUtils.formatCountShort(item.timestamp));
            updateCount = item.timestamp;
            LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 绑定 * 更新点赞数 缓存数大于下发数 " + item.timestamp);
        }
        return updateCount;
    }

    private void saveLikeCache(SessionKey item) {
        likeCache.setCallback(item);
    }

    /**
     * Holders of any other type are ignored.
     */
    private void updateLikeNumText(RecyclerView.ViewHolder holder, String likeText) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).likeNum.setText(likeText);
        } else if (holder instanceof VideoCommentReplyItem.ViewHolder) {
            ((VideoCommentReplyItem.ViewHolder) holder).likeNum.setText(likeText);
        }
    }

    /**
     * Skips the animation when there is no holder or context.
     */
    private void tryPlayLikeAnimation(AnimViewHolder holder, Context context) {
        if (holder != null && context != null) {
            playLikeAnimation(context, holder);
        }
    }


    /**
     * Hides the static icon and plays the "xin.json" animation in its place. When the animation
     * ends, the icon comes back and the click-path update runs again to set the liked icon and
     * cached count.
     */
    private void playLikeAnimation(Context context, AnimViewHolder holder) {
        holder.likeLv.setVisibility(View.VISIBLE);
        holder.likeIv.setVisibility(View.INVISIBLE);
        holder.likeLv.setAnimation("xin.json");
        holder.likeLv.playAnimation();
        LogTools.logVerbose2(TAG, "onLikeAnimal: 点赞优化   ----   点赞动画");
        holder.likeLv.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                holder.likeLv.setVisibility(View.INVISIBLE);
                holder.likeIv.setVisibility(View.VISIBLE);
                updateLikeState(holder, true);
            }
        });
    }

    /**
     * Sets up the nested reply list. It needs the layout manager that the ViewHolder constructor
     * installs, and returns early without it. Page size is 5, with no pull and no auto load, so
     * later pages load only through the expand bar.
     */
    private void setupRefresh(final ViewHolder holder) {
        if (holder == null || holder.swipeTarget == null || holder.swipeTarget.getLayoutManager() == null) {
            return;
        }
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        // Item animations are turned off for the nested list.
        holder.swipeTarget.setItemAnimator(null);
        // A new manager on every bind; the field then points at the newest one for this item.
        refreshManager = new RefreshManager();
        holder.swipeTarget.addOnScrollListener(scrollListener);
        refreshManager.setRecyclerView(holder.swipeTarget).setSwipeLayout(holder.swipeToLoadLayout).setLoadingView(holder.loadingInclude).setEmptyView(holder.emptyInclude).setPageSize(5).setPullEnabled(false).setAutoLoadMore(false).setParser(new DataParser() {

            @Override
            public void createHttp(RequestBuilder requestBuilder, int mode) {
                // The payload is the freshly built request, which carries the cursor only for mode
                // 1002.
                buildReplyRequest(mode);
                requestBuilder.setPayload(replyRequest);
            }

            @Override
            public boolean doParseForLocal(int i, Object o, List list, ParseResult parseResult, RequestBuilder requestBuilder, int mode, ObjectCodec objectCodec) {
                // Returning false here means no local data is parsed; only network responses fill
                // the list.
                return false;
            }

            @Override
            public boolean doParseForNetWork(int i, Object o, List list, ParseResult parseResult, RequestBuilder requestBuilder, int mode) {
                return parseReplyResponse(i, o, list, parseResult, requestBuilder, mode, holder);
            }

            // On failure the expand spinner is hidden and true is returned to the refresh helper.
            @Override
            public boolean processFailed(ListRefreshHelper helper, List<?> datas, ParseResult result, int mode) {
                holder.loadingExpand.setVisibility(View.GONE);
                return true;
            }

            @Override
            public boolean processSuccess(ListRefreshHelper helper, List<?> datas, List<?> result, int mode) {
                return super.processSuccess(helper, datas, result, mode);
            }

        }).setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
                // Clicks inside reply rows are handed to onItemClick with the clicked view id.
                onItemClick(holder, position, id);
            }
        });

        // Components are initialised before the data source is seeded below.
        refreshManager.initComponents(false);
        // 设置初次展示的数据
        refreshManager.getDataSource().setData(buildReplyModels(holder));
        // The same data source is set again so the manager takes in the seeded replies.
        refreshManager.setDataSource(refreshManager.getDataSource());
    }


    /**
     * Every request asks for replies under this comment, with the comment id as rootId. Only mode
     * 1002 carries the stored pageContext; other modes leave it unset on the new request.
     */
    private void buildReplyRequest(int mode) {
        replyRequest = new VideoReplyCommentListRequest();
        replyRequest.vid = mModel.mOriginData.vid;
        replyRequest.targetId = mModel.mOriginData.targetId;
        replyRequest.rootId = mModel.mOriginData.commentId;
        replyRequest.objectId = mModel.mOriginData.objectId;
        replyRequest.objectType = mModel.mOriginData.objectType;
        replyRequest.dataKey = mModel.mOriginData.dataKey;
        if (mode == 1002) {
            replyRequest.pageContext = pageContext;
        }
    }

    /**
     * Hides the expand spinner on the main thread, then parses only the first response (seq 0). On
     * errCode 0 it updates cursor, load-more flag and expand bar, then appends the replies to
     * list. Server errors report error type 2 with the code appended to the message. The
     * response's paging is read without a null check.
     */
    private boolean parseReplyResponse(int seq, Object respObj, List list, DataParser.ParseResult result, RequestBuilder requestBuilder, int mode, ViewHolder holder) {
        if (holder != null) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    holder.loadingExpand.setVisibility(View.GONE);
                }
            });
        }
        if (seq == 0) {
            VideoReplyCommentListResponse respData = (VideoReplyCommentListResponse) ((ResponseData) respObj).getResult();
            if (respData.errCode == 0) {
                if (mode == 1002) {
                    pageContext = respData.paging.pageContext;
                }

                // Set before updateExpandState, whose posted runnable reads this flag to choose
                // between the expand and collapse labels.
                refreshManager.setLoadMoreEnabled2(respData.paging.hasNextPage == 1);
                updateExpandState(holder);
                // An empty page counts as success only for a 1002 load that reports no next page.
                // Any other empty case fails with -2000 and error type 1.
                if (Utils.isEmpty(respData.replyCommentList)) {
                    if (respData.paging.hasNextPage == 0 && mode == 1002) {
                        result.success = true;
                        return true;
                    } else {
                        result.success = false;
                        result.errorCode = -2000;
                        result.errorMsg = "暂无数据";
                        result.errorType = 1;
                        return false;
                    }
                }
                List<VideoCommentReplyModel> tempList = new ArrayList<>();
                for (VideoComment replyModel : respData.replyCommentList) {
                    // Each reply inherits the parent's canComment flag and report object type.
                    VideoCommentReplyModel model = new VideoCommentReplyModel(replyModel, mModel.canComment);
                    model.reportObjectType = mModel.reportObjectType;
                    tempList.add(model);
                }
                list.addAll(tempList);
                if (list.size() == 0) {
                    if (respData.paging.hasNextPage == 0 && mode == 1002) {
                        result.success = true;
                        return true;
                    } else {
                        result.success = false;
                        result.errorCode = -2001;
                        result.errorMsg = "暂无数据";
                        result.errorType = 1;
                        return false;
                    }
                }
                result.success = true;
            } else {
                result.success = false;
                result.errorCode = respData.errCode;
                result.errorMsg = respData.errMsg + " errorcode=" + result.errorCode;
                result.errorType = 2;
            }
        } else {
            // Responses with a non-zero seq are reported as failed.
            result.success = false;

        }
        return result.success;
    }

    /**
     * Posted to the main thread: while more pages remain, the bar offers expand; once load-more is
     * off, it offers collapse.
     */
    private void updateExpandState(ViewHolder holder) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (refreshManager.isLoadMoreEnabled()) {
                    showExpandHint(holder);
                } else {
                    collapseReplies(holder);
                }
            }
        });
    }

    /**
     * expandState 1 makes the next bar tap load another page. The label comes from the application
     * context's resources.
     */
    private void showExpandHint(ViewHolder holder) {
        expandState = 1;
        Context context = AppContextHolder.getAppContext();

        holder.expandLl.setVisibility(View.VISIBLE);
        holder.expandTv.setText(context.getResources().getString(R.string.video_comment_expand));
        holder.expandArrow.setImageResource(R.drawable.detail_comment_icon_expand);
    }

    /**
     * expandState 2 makes the next bar tap restore the initial replies.
     */
    private void collapseReplies(ViewHolder holder) {
        expandState = 2;
        Context context = AppContextHolder.getAppContext();

        holder.expandLl.setVisibility(View.VISIBLE);
        holder.expandTv.setText(context.getResources().getString(R.string.video_comment_collapse));
        holder.expandArrow.setImageResource(R.drawable.detail_comment_icon_fold);
    }

    /**
     * State 1 requests the next page in mode 1002 and shows the spinner, but only while load-more
     * is enabled. State 2 restores the seeded replies and paging, shows the expand hint and
     * notifies the outer event listener with expandLl. State 0 does nothing.
     */
    private void onExpandClick(ViewHolder holder) {
        if (holder == null) {
            return;
        }
        if (expandState == 1) {
            if (refreshManager.isLoadMoreEnabled()) {
                refreshManager.requestWithMode(1002);
                holder.loadingExpand.setVisibility(View.VISIBLE);
            }
        } else if (expandState == 2) {
            // Resets the cursor to the initial paging before load-more is turned back on, so a
            // later expand starts again after the preloaded replies.
            syncPagingState();
            refreshManager.setLoadMoreEnabled2(hasNextPage == 1);
            refreshManager.getDataSource().setData(getReplyModels());
            showExpandHint(holder);
            refreshManager.setDataSource(refreshManager.getDataSource());

            // Passes null as the event data; the listener gets only the bar view.
            getOnEventListener().onEvent(holder.expandLl, null);
        }
    }

    /**
     * A null paging leaves pageContext and hasNextPage at their previous values.
     */
    private void syncPagingState() {
        if (paging != null) {
            pageContext = paging.pageContext;
            hasNextPage = paging.hasNextPage;
        }
    }

    private List<VideoCommentReplyModel> getReplyModels() {
        return replyModels;
    }

    /**
     * Wraps the replies sent with the comment as reply models and shows the nested list when there
     * is at least one. The expand bar shows only when replyPaging reports hasNextPage 1. The list
     * and paging are stored for a later collapse.
     */
    private List<? extends SimpleModel> buildReplyModels(ViewHolder holder) {
        List<VideoCommentReplyModel> models = new ArrayList<>();
        if (mModel.replyComment != null) {
            for (VideoComment replyModel : mModel.replyComment) {
                VideoCommentReplyModel model = new VideoCommentReplyModel(replyModel, mModel.canComment);
                model.reportObjectType = mModel.reportObjectType;
                models.add(model);
            }
        }
        if (models.size() > 0) {
            holder.swipeToLoadLayout.setVisibility(View.VISIBLE);
        }
        if (mModel.replyPaging != null && mModel.replyPaging.hasNextPage == 1) {
            showExpandHint(holder);
        } else {
            holder.expandLl.setVisibility(View.GONE);
        }

        setReplyModels(models);
        setPaging(mModel.replyPaging);
        syncPagingState();
        return models;
    }

    private void setReplyModels(List<VideoCommentReplyModel> replyModels) {
        this.replyModels = replyModels;
    }

    private void setPaging(Paging paging) {
        this.paging = paging;
    }

    /**
     * Old icons are removed first because the holder may be reused. Each icon is sized in dp from
     * its sent width and height. Every icon after the first gets iconMarginPx of left padding to
     * space it from the previous one.
     */
    private void bindBottomTags(ViewHolder holder) {
        holder.llBottomTags.removeAllViews();
        ArrayList<CommentIconImage> commentIconImages = mModel.mOriginData.commentIconList;
        if (Utils.isEmpty(commentIconImages)) {
            UIHelper.setViewVisibility(holder.llBottomTags, View.GONE);
        } else {
            UIHelper.setViewVisibility(holder.llBottomTags, View.VISIBLE);
            for (int i = 0; i < commentIconImages.size(); i++) {
                CommentIconImage commentIconImage = commentIconImages.get(i);
                ImageView img = new LiteImageView(holder.itemView.getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppUIUtils.dip2px(commentIconImage.width), AppUIUtils.dip2px(commentIconImage.height));
                img.setLayoutParams(lp);
                if (i != 0) {
                    UIHelper.setPaddingIfChanged(img, iconMarginPx, -100, -100, -100);
                }
                ImageRequestBuilder2.create().loadString(img, commentIconImage.markImageUrl).execute();
                holder.llBottomTags.addView(img);
            }
        }


    }

    /**
     * Base for holders that take part in the like flow. Top-level and reply holders both pass
     * through handleLikeClick and the animation as this type; subclasses fill likeLv and likeIv.
     */
    public static class AnimViewHolder extends RecyclerView.ViewHolder {

        public LottieAnimationView likeLv;
        public LiteImageView likeIv;

        public AnimViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the top-level row, including the nested reply list, its loading and empty views
     * and the expand bar.
     */
    public static class ViewHolder extends AnimViewHolder {
        public TextView name;
        public TextView time;
        public TextView content;
        public TextView reply;
        public TextView likeNum;
        public SimpleDraweeView avatar;
        public SimpleDraweeView writerAvatar;
        public LiteImageView ivCommentHot;
        public LiteImageView commentImg;
        public ImageView vipImageView;
        public MarkLabelView markLabelView;
        public ViewGroup likeFl;
        public LinearLayout llTimeReply;
        public LinearLayout llImage;
        public LinearLayout llBottomTags;

        public SwipeToLoadLayout swipeToLoadLayout;
        public LoadingFlashView loadingInclude;
        public LoadingFlashView loadingExpand;
        public CommonEmptyView emptyInclude;
        public ImpressionRecyclerView swipeTarget;

        public ViewGroup expandLl;
        public TextView expandTv;
        public ImageView expandArrow;

        public ViewHolder(View view) {
            super(view);

            avatar = view.findViewById(R.id.avatar);
            markLabelView = view.findViewById(R.id.mlv_comment);
            writerAvatar = view.findViewById(R.id.writer_avatar);
            ivCommentHot = view.findViewById(R.id.iv_comment_hot);
            llTimeReply = view.findViewById(R.id.ll_time_reply);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
            content = view.findViewById(R.id.content);
            llImage = view.findViewById(R.id.ll_image);
            commentImg = view.findViewById(R.id.comment_img);
            likeNum = view.findViewById(R.id.like_num);
            likeIv = view.findViewById(R.id.like_iv);
            likeLv = view.findViewById(R.id.like_lv);

            likeFl = view.findViewById(R.id.like_fl);
            reply = view.findViewById(R.id.reply);
            llBottomTags = view.findViewById(R.id.ll_bottom_tags);

            swipeToLoadLayout = view.findViewById(R.id.swipe_to_load_layout);
            // Swiping is disabled because the nested list loads more only through the expand bar.
            swipeToLoadLayout.disableSwipe();
            loadingInclude = view.findViewById(R.id.loading_include);
            emptyInclude = view.findViewById(R.id.empty_include);
            swipeTarget = view.findViewById(R.id.swipe_target);

            expandLl = view.findViewById(R.id.expand_ll);
            expandTv = view.findViewById(R.id.expand_tv);
            expandArrow = view.findViewById(R.id.expand_arrow);
            vipImageView = view.findViewById(R.id.vip);
            loadingExpand = view.findViewById(R.id.loading_expand);

            // setupRefresh checks for this layout manager and does nothing without it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);

            swipeTarget.setLayoutManager(layoutManager);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
    }

    @Override
    public Object getImpression() {
        // No impression object is returned for this item.
        return null;
    }

    @Override
    public int getViewType() {
        // Top-level rows use TYPE_VIDEO_COMMENT; onItemClick acts only on nested rows of
        // TYPE_VIDEO_COMMENT_REPLY.
        return ItemViewTypes.TYPE_VIDEO_COMMENT;
    }

    /**
     * Computed once at class initialisation; used as the left padding between bottom tag icons.
     */
    static final int iconMarginPx = AppUIUtils.dip2px(4);
}
