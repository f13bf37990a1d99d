/*
 * Comment entry for the portrait player, showing an icon with a count or a fixed label. It hides
 * itself when there is no video info, the feature config is disabled, or the comment info has no
 * target id. setPlayerContext refreshes this state and tags llComment for page reporting with
 * element id "comment". A debounced click posts ShowCommentListDialogEvent on the default
 * EventBus, carrying data from buildVideoData. needRegister is not overridden, so this view is
 * never registered on the player's bus.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowCommentListDialogEvent;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import org.greenrobot.eventbus.EventBus;

import app.eventbus.index.ApiProvider;
import app.ui.util.DebounceClickListener;
import app.ui.util.FormatUtils;

public class PortraitVideoPlayerCommentView extends PortraitVideoPlayerBaseUnitView {

    /**
     * These three are assigned in findView during the base constructor and have no initializers;
     * initClick depends on llComment already being set.
     */
    public LinearLayout llComment;
    public ImageView ivComment;
    public TextView tvCommentCount;

    public PortraitVideoPlayerCommentView(Context context) {
        super(context);
        // The base constructor has already inflated the layout, found the views and attached the
        // click listener before this runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8857, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitVideoPlayerCommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8857, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitVideoPlayerCommentView(Context context, @Nullable AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8857, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }


    @Override
    public int getLayoutInflate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8857, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // The layout must contain ll_comment, iv_comment and tv_comment_count for findView.
        return R.layout.portrait_video_player_normal_comment_view;
    }


    @Override
    public void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8857, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        llComment = (LinearLayout) findViewById(R.id.ll_comment);
        ivComment = (ImageView) findViewById(R.id.iv_comment);
        tvCommentCount = (TextView) findViewById(R.id.tv_comment_count);
    }

    @Override
    public void initClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8857, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // The listener is wrapped in DebounceClickListener instead of being set directly.
        llComment.setOnClickListener(new DebounceClickListener(new OnClickListener() {
            {
                // Instance initializer of the listener; it runs when initClick creates the
                // listener.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8856, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PortraitVideoPlayerCommentView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The video data is null when there is no player context, and the server source is
                // "" when there is no video info.
                VideoData videoData = buildVideoData();
                EventBus.getDefault().post(new ShowCommentListDialogEvent(videoData,
                        getVideoInfo() != null ? getVideoInfo().getServerFrom() : ""));
                // Click collection is told only after the event is posted.
                EventCollector.getInstance().onViewClicked(v);
            }
        }));
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8857, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playerContext);
            return;
        }
        // super runs first so getVideoInfo reflects the new context before initComment and the
        // report tagging read it.
        super.setPlayerContext(playerContext);
        initComment();
        // Tags llComment even when initComment has just hidden the view.
        reportCommentView(llComment,"comment");
    }

    private void initComment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8857, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Each early exit hides the whole view, so a missing target id or a disabled feature
        // leaves no comment entry.
        if (getVideoInfo() == null) {
            UIHelper.setViewVisibility(this, View.GONE);
            return;
        }
        CommentIconInfo commentInfo = getVideoInfo().getCommentInfo();
        if (!ApiProvider.getFeatureConfig().isEnabled() || commentInfo == null || TextUtils.isEmpty(commentInfo.targetId)) {
            UIHelper.setViewVisibility(this, View.GONE);
            return;
        }
        UIHelper.setViewVisibility(this, View.VISIBLE);
        int commentCount = commentInfo.count;
        // A count above zero, such as 12, goes through formatCountShort; zero or a negative count
        // shows the fixed label instead of a number.
        if (commentCount > 0) {
            tvCommentCount.setText(FormatUtils.formatCountShort(commentCount));
        } else {
            tvCommentCount.setText("\u8bc4\u8bba");
        }
    }
}
