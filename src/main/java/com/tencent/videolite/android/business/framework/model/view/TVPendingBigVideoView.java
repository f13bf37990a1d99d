/*
 * Card that puts a tappable title row around an inner TVBigVideoView and forwards the player
 * interfaces to that inner view. setData stores an ONATVPendingBigVideoItem, passes its
 * tvBigVideoItem to the inner view and binds the poster's firstLine text to the title. Tapping the
 * title dispatches the poster action when its url is non-empty. Playback calls and the detail and
 * share helpers delegate to the inner view, so initView must have run first. Each method and
 * constructor first asks PatchRedirectCenter for a redirector and, when one is returned, hands it
 * the call and skips its own body.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVPendingBigVideoItem;

import app.route2.ActionUtils;
import app.player.callback.DataReceiver;
import app.player.callback.PlayFollowable;
import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerEvent;
import app.player.playable.PlayableCard;

public class TVPendingBigVideoView extends LinearLayout implements DataReceiver, PlayFollowable {

    /**
     * Title text filled from the poster's firstLine in setData; it is the only click target set up
     * here.
     */
    public TextView                       titleView;
    /**
     * Inner video view found in the inflated layout; every player call is forwarded to it.
     */
    public TVBigVideoView                 tvBigVideoView;
    /**
     * Last item given to setData; null until then, a case the title click checks for.
     */
    public ONATVPendingBigVideoItem       item;


    public TVPendingBigVideoView(Context context) {
        super(context);
        // A redirector takes over construction entirely, so initView does not run and the child
        // view fields stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3727, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public TVPendingBigVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3727, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public TVPendingBigVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3727, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3727, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Inflating with attachToRoot true adds the layout's children directly to this
        // LinearLayout, which is why findViewById on this view finds them next.
        LayoutInflater.from(context).inflate(R.layout.layout_tv_pending_big_video, this, true);
        titleView = findViewById(R.id.title);
        tvBigVideoView = findViewById(R.id.tv_big_video_view);
        // The inner view is configured once here: its play icon is centred, its poster corners are
        // rounded by 6 dp converted to pixels, and its own title is hidden while titleView shows
        // the text.
        tvBigVideoView.setPlayIconInCenter();
        tvBigVideoView.setPosterRoundRadius(AppUIUtils.dip2px(6.0F));
        tvBigVideoView.showTitle(false);

        // Title taps open the poster's action, reached through a chain of fields that may each be
        // null.
        titleView.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3726, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, TVPendingBigVideoView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3726, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Each link from item down to action.url is checked, so a tap before setData, or
                // with an empty url, only records the click.
                if (item != null
                        && item.tvBigVideoItem != null
                        && item.tvBigVideoItem.bigVideoItem != null
                        && item.tvBigVideoItem.bigVideoItem.poster != null
                        && item.tvBigVideoItem.bigVideoItem.poster.poster != null
                        && item.tvBigVideoItem.bigVideoItem.poster.poster.action != null
                        && !TextUtils.isEmpty(item.tvBigVideoItem.bigVideoItem.poster.poster.action.url)) {
                    ActionUtils.dispatchAction(getContext(), item.tvBigVideoItem.bigVideoItem.poster.poster.action);
                }
                // The click is reported to EventCollector whether or not an action was dispatched.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public View getPlayFollowView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3727, (short) 9);
        if (redirector != null) {
            return (View) redirector.redirect((short) 9, this);
        }
        // Dereferences tvBigVideoView without a check, so it relies on initView having set it.
        return tvBigVideoView.getPlayFollowView();
    }

    public void handlePlayEvent(PlayerEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3727, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, event);
            return;
        }
        // Null-guarded, so an event is dropped when the inner view was never looked up.
        if (tvBigVideoView != null) {
            tvBigVideoView.handlePlayEvent(event);
        }
    }

    public void launchPlay(int source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3727, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, source);
            return;
        }
        // Always passes false as the second argument of the inner launchPlay.
        tvBigVideoView.launchPlay(source, false);
    }

    public void onPlayStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3727, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        tvBigVideoView.onPlayStart();
    }

    @Override
    public void setData(Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3727, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, data);
            return;
        }
        // The cast throws ClassCastException for any other type. The item and its chain down to
        // poster.poster are dereferenced here without the checks the click handler makes, so they
        // must all be non-null.
        this.item = (ONATVPendingBigVideoItem) data;
        tvBigVideoView.setData(item.tvBigVideoItem);
        // Shape type "1" is applied after the data is set; the top-title card passes an empty
        // string at the same step.
        tvBigVideoView.setShapeType("1", true);
        ONAViewHelper.bindTextInfo(titleView, item.tvBigVideoItem.bigVideoItem.poster.poster.firstLine);
    }

    @Override
    public void setPlayableItem(PlayableCard item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3727, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, item);
            return;
        }
        // The parameter named item shadows the field; the card goes only to the inner view and
        // this wrapper keeps no reference to it.
        tvBigVideoView.setPlayableItem(item);
    }

    @Override
    public void setPlayerApi(ZalreZoApi playerApi) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3727, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playerApi);
            return;
        }
        // The player API is not kept here; launchPlay and onPlayStart rely on the inner view
        // having received it.
        tvBigVideoView.setPlayerApi(playerApi);
    }

    public void showPortraitDetailFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3727, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Guarded like handlePlayEvent, so the call is a no-op when initView never ran.
        if (tvBigVideoView != null) {
            tvBigVideoView.showPortraitDetailFragment();
        }
    }

    public void showShareTips() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3727, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // Same guard; share tips appear only when the inner view exists.
        if (tvBigVideoView != null) {
            tvBigVideoView.showShareTips();
        }
    }
}
