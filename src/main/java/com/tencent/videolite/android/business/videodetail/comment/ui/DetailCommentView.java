/*
 * Comment bar for the video detail page: a RelativeLayout that inflates its layout, wires two
 * click areas to a DetailCommentListener and starts loading the user's avatar during construction.
 * The host then calls updateCommentVisibility to show or hide the add-comment entry,
 * requestCommentNum to fetch the count over HTTP, and reportCommentBarExposure to send an
 * impression event. The count callback shows a result only if the VideoData still names the
 * requested target. The display update is posted through HandlerUtils before any view is touched.
 * Each click goes to the listener if one is set and is then reported to EventCollector.
 */
package com.tencent.videolite.android.business.videodetail.comment.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.CommentCountRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CommentCountResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.image.request.ImageRequestBuilder2;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.FormatUtils;

public class DetailCommentView extends RelativeLayout {

    public static final String TAG = "DetailCommentView";

    public View rootView;
    public DetailCommentListener listener;
    public TextView addCommentView;
    public ImageView commentIcon;
    public ViewGroup commentLayout;
    public LiteImageView avatarView;
    public TextView commentNumView;

    public DetailCommentView(Context context) {
        this(context, null);
    }

    public DetailCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every instance inflates its layout and starts the
     * avatar load at construction.
     */
    public DetailCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate adds the layout as a child and returns this view itself,
        // so rootView is this and the lookups search its children.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_detail_comment, this, true);
        avatarView = rootView.findViewById(R.id.avatar);
        commentNumView = rootView.findViewById(R.id.comment_num);
        commentLayout = (ViewGroup) rootView.findViewById(R.id.comment_fl);
        commentIcon = rootView.findViewById(R.id.comment_iv);
        addCommentView = rootView.findViewById(R.id.add_comment);
        commentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can still be unset, but the click is reported to EventCollector
                // either way.
                if (listener != null) {
                    listener.onCommentIconClick();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        addCommentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddCommentClick();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        loadAvatar();
    }

    /**
     * Returns null when AccountManager has no user info wrapper, and loadAvatar passes that null
     * unchanged to the image request.
     */
    private String getAccountHeadUrl() {
        String headUrl = null;
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
        if (userInfoWrapper != null) {
            headUrl = userInfoWrapper.getHeadImageUrl();
        }
        return headUrl;
    }

    /**
     * 在主线程更新评论数显示
     */
    private void showCommentNum(final int commentNum, final String firstValue) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // A non-empty firstValue wins over the number. For example, num 1200 with an empty
                // firstValue shows formatCountShort(1200), while num 0 with firstValue set still
                // gets the active icon and that text. Only a count of zero or less together with
                // empty text gives the default icon and a blank label.
                if (commentNum <= 0 && TextUtils.isEmpty(firstValue)) {
                    commentIcon.setImageResource(R.drawable.icon_detail_comment_default);
                    commentNumView.setText("");
                } else {
                    commentIcon.setImageResource(R.drawable.icon_detail_comment_act);
                    if (!TextUtils.isEmpty(firstValue)) {
                        commentNumView.setText(firstValue);
                    } else {
                        commentNumView.setText(FormatUtils.formatCountShort(commentNum));
                    }
                }
            }
        });
    }

    /**
     * 上报评论栏曝光
     */
    public void reportCommentBarExposure(VideoData videoData, String vid) {
        // owner_id comes from the account, object_id from videoData.vid and targetid from
        // commentIconInfo. Missing data leaves the last two as empty strings, while vid is put in
        // as the caller gave it.
        Map<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("owner_id", AccountManager.getInstance().getInnerId());
        String mPostId = "";
        String targetId = "";
        if (videoData != null) {
            mPostId = videoData.vid;
            if (videoData.commentIconInfo != null) {
                targetId = videoData.commentIconInfo.targetId;
            }
        }
        extraInfo.put("targetid", targetId);
        extraInfo.put("object_id", mPostId);
        extraInfo.put("vid", vid);
        // The element id and params are bound to addCommentView before the imp event is sent, so
        // the reported view carries the same map as the event.
        ReportCenter.getReportProvider().setElementId(addCommentView, "comment_bar");
        ReportCenter.getReportProvider().setElementParams(addCommentView, extraInfo);
        ReportCenter.getReportProvider().reportEvent("imp", addCommentView, extraInfo);
    }

    public void requestCommentNum(final String targetId, VideoData videoData) {
        CommentCountRequest request = new CommentCountRequest();
        request.targetId = targetId;
        HttpEngine
                .createRequest(JceHttpPostTask.class)
                .setRequest(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int errorCode, RequestData requestData, ResponseData attributes) {
                        // A non-zero error code leaves the current display as it was; onFailure
                        // likewise only calls the base handler.
                        if (errorCode != 0) {
                            return;
                        }
                        CommentCountResponse response = (CommentCountResponse) attributes.getResult();
                        // A missing response, a server error or isShow false resets the bar to the
                        // default icon with no text.
                        if (response == null || response.errCode != 0 || !response.isShow) {
                            showCommentNum(0, "");
                            return;
                        }
                        // videoData is the object passed at request time. The count is shown only
                        // if its commentIconInfo still names this targetId; otherwise the result
                        // is only logged.
                        if (videoData != null
                                && videoData.commentIconInfo != null
                                && targetId.equals(videoData.commentIconInfo.targetId)) {
                            showCommentNum(response.num, response.firstValue);
                        } else {
                            LogTools.logVerbose2(TAG, "requestCommentNum targetId is not equal,request targetId = " + targetId);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, RequestData requestData, ResponseData attributes, Throwable exception) {
                        super.onFailure(errorCode, requestData, attributes, exception);
                    }
                })
                .execute();
    }

    public void reset() {
    }

    public void loadAvatar() {
        String headUrl = getAccountHeadUrl();
        // Placeholder and error both use the small circle drawable with FIT_XY, and caching is on.
        ImageRequestBuilder2
                .create()
                .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .loadString(avatarView, headUrl)
                .setCacheEnabled(true)
                .execute();
    }

    public void updateCommentVisibility(VideoData videoData) {
        if (videoData != null
                && videoData.commentIconInfo != null) {
            // canComment false uses INVISIBLE, so the entry and the avatar keep their layout
            // space. Null data or a null commentIconInfo leaves visibility unchanged.
            if (videoData.commentIconInfo.canComment) {
                UIHelper.setViewVisibility(addCommentView, View.VISIBLE);
                UIHelper.setViewVisibility(avatarView, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(addCommentView, View.INVISIBLE);
                UIHelper.setViewVisibility(avatarView, View.INVISIBLE);
            }
        }
    }

    public void setDetailCommentListener(DetailCommentListener listener) {
        this.listener = listener;
    }

    /**
     * Set through setDetailCommentListener, which replaces any earlier listener; until one is set,
     * clicks only reach EventCollector.
     */
    public interface DetailCommentListener {

        void onAddCommentClick();

        void onCommentIconClick();
    }


}
