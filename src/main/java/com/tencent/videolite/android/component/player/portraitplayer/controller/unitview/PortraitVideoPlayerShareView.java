/*
 * Shows the portrait player's share button with a share count and keeps that count current. On
 * each new player context, initShareInfo shows the view and fills the count from the video's share
 * item if either the share check or the forward check passes; otherwise the view is hidden. A tap
 * posts ShowPortraitMoreDialogEvent with false instead of sharing directly. While attached to a
 * window, the view is registered on the default EventBus, so onSharedResultEvent can copy a new
 * share number into the share item and run initShareInfo again to redraw the count.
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
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitMoreDialogEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.share2.ShareManager;
import app.ui.util.DebounceClickListener;

public class PortraitVideoPlayerShareView extends PortraitVideoPlayerBaseUnitView {

    /**
     * The click target and also the view handed to reportCommentView; filled by findView.
     */
    public LinearLayout llShare;
    public ImageView ivShare;
    /**
     * May be null if the layout lacks tv_share_count; initShareInfo and onSharedResultEvent both
     * check it before use.
     */
    public TextView tvShareCount;

    public PortraitVideoPlayerShareView(Context context) {
        super(context);
        // Hotfix hook: an installed patch may take over each method through its redirector
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8889, (short) 1);
        // No return follows here: super(context) has already run, so the redirector can only add
        // to construction, not skip it.
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitVideoPlayerShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8889, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitVideoPlayerShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8889, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }


    @Override
    public void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8889, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        llShare = findViewById(R.id.ll_share);
        ivShare = findViewById(R.id.iv_share);
        tvShareCount = findViewById(R.id.tv_share_count);
    }

    @Override
    public int getLayoutInflate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8889, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return R.layout.portrait_video_player_normal_share_view;
    }

    @Override
    public void initClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8889, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // The listener sits on the llShare container, not on ivShare, and uses the one-argument
        // DebounceClickListener.
        llShare.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            {
                // Instance initializer of the anonymous listener; its redirector gets the listener
                // and the enclosing view, and construction goes on either way.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8888, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitVideoPlayerShareView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8888, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // False separates this from the more button's true on the same event type. No
                // reportUserEvent is sent here, only the EventCollector click.
                EventBus.getDefault().post(new ShowPortraitMoreDialogEvent(false));

                EventCollector.getInstance().onViewClicked(v);
            }
        }));
    }


    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8889, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playerContext);
            return;
        }
        super.setPlayerContext(playerContext);

        // Visibility for the new context is decided before reportCommentView sees llShare.
        initShareInfo();

        reportCommentView(llShare, "share");
    }


    /**
     * Both branches need a share item with a non-empty shareId and canShare set, and only the
     * non-poster branch also checks the global switch. Example: a non-poster video whose item has
     * a shareId and canShare true still returns false while isShareEnabled() is false, whereas a
     * poster video with the same item returns true.
     */
    private boolean getShareSwitch() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8889, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        VideoInfo videoInfo = getVideoInfo();
        // No video info means no share, and getForwardSwitch answers the same way, so
        // initShareInfo hides the view.
        if (videoInfo == null) {
            return false;
        }
        if (isPosterType()) {
            if (getVideoInfo().getShareItem() != null
                    && !TextUtils.isEmpty(getVideoInfo().getShareItem().shareId)
                    && getVideoInfo().getShareItem().canShare) {
                return true;
            }
            return false;
        } else {
            // Only non-poster videos are gated by the global share switch.
            if (!ShareManager.getShareApi().isShareEnabled()) {
                return false;
            }
            if (getVideoInfo().getShareItem() != null
                    && !TextUtils.isEmpty(getVideoInfo().getShareItem().shareId)
                    && getVideoInfo().getShareItem().canShare) {
                return true;
            }
            return false;
        }
    }

    private boolean getForwardSwitch() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8889, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this);
        }
        VideoInfo videoInfo = getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        // Forwarding only needs a forward item with isShow true; the global share switch is not
        // consulted.
        if (getVideoInfo().getForwardItem() != null && getVideoInfo().getForwardItem().isShow) {
            return true;
        } else {
            return false;
        }
    }

    private void initShareInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8889, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Example: share false and forward true still make the view VISIBLE, and the count text is
        // still taken from the share item.
        if (getShareSwitch() || getForwardSwitch()) {
            UIHelper.setViewVisibility(this, VISIBLE);
            if (tvShareCount != null) {
                tvShareCount.setText(ShareUtils.shareCountText(getVideoInfo().getShareItem()));
            }
        } else {
            UIHelper.setViewVisibility(this, GONE);
        }
    }


    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8889, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        super.onAttachedToWindow();
        // The isRegistered check stops a repeated attach from registering twice, which the default
        // EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8889, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        super.onDetachedFromWindow();
        // Unregistering on detach stops share results from reaching a view that has left the
        // window.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The subscription uses the default options, so EventBus delivers on whichever thread posts
     * the result.
     */
    @Subscribe
    public void onSharedResultEvent(ShareUtils.ShareResultEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8889, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, event);
            return;
        }
        // With no count view, there is nothing to refresh.
        if (tvShareCount == null) {
            return;
        }
        // A result is applied only when ShareUtils.isSameShareEvent matches it to this video's
        // share item; results for other items are ignored.
        if (getVideoInfo() != null && getVideoInfo().getShareItem() != null && ShareUtils.isSameShareEvent(event, getVideoInfo().getShareItem())) {
            // The new number is written onto the share item returned by getShareItem, and
            // initShareInfo then formats it through ShareUtils.shareCountText.
            getVideoInfo().getShareItem().shareNum = event.shareItem.shareNum;
            initShareInfo();
        }
    }
}
