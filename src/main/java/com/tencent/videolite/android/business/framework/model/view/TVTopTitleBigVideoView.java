/*
 * Card with a tappable title row over an inner TVBigVideoView, filled from an
 * ONATVTopTitleBigVideoItem. setData stores the item, hides the inner view's title, passes
 * tvBigVideoItem on and binds the poster's firstLine to the title. Player setup and the follow
 * view are forwarded to the inner view. A title tap with a non-empty action url goes one of two
 * ways: if the url starts with the portrait-detail prefix, the inner view's verticalClick handles
 * it; otherwise new_page=true is added to the url and the action is dispatched. In each method, a
 * redirector from PatchRedirectCenter, when present, takes the call in place of the local body.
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
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVTopTitleBigVideoItem;

import app.route2.ActionUtils;
import app.player.callback.PlayFollowable;
import app.player.callback.DataReceiver;
import app.feed.player.detail.ZalreZoApi;
import app.player.playable.PlayableCard;

public class TVTopTitleBigVideoView extends LinearLayout implements DataReceiver, PlayFollowable {

    /**
     * Title text bound from the poster's firstLine and used as the tap target.
     */
    public TextView                     titleView;
    /**
     * Inner video view that receives the data, player API, playable card and portrait taps.
     */
    public TVBigVideoView               tvBigVideoView;
    /**
     * Item from the last setData call; the click handler reads and rewrites its action url.
     */
    public ONATVTopTitleBigVideoItem    item;

    public TVTopTitleBigVideoView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3738, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public TVTopTitleBigVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3738, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public TVTopTitleBigVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3738, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3738, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // attachToRoot true puts the layout's children straight into this view, so the lookups
        // below search it.
        LayoutInflater.from(context).inflate(R.layout.layout_tv_top_title_big_video, this, true);
        tvBigVideoView  = findViewById(R.id.tv_big_video_view);
        // Hidden here and again in every setData call.
        tvBigVideoView.showTitle(false);
        titleView = findViewById(R.id.title);
        // The tap handler reads item at click time, so it follows whatever setData stored last.
        titleView.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3737, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, TVTopTitleBigVideoView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3737, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // A tap before setData, or with any null link or an empty url, skips both branches
                // and is only reported.
                if (item != null
                        && item.tvBigVideoItem != null
                        && item.tvBigVideoItem.bigVideoItem != null
                        && item.tvBigVideoItem.bigVideoItem.poster != null
                        && item.tvBigVideoItem.bigVideoItem.poster.poster != null
                        && item.tvBigVideoItem.bigVideoItem.poster.poster.action != null
                        && !TextUtils.isEmpty(item.tvBigVideoItem.bigVideoItem.poster.poster.action.url)) {
                    // Portrait detail links are handled by the video view itself; others open as a new page
                    if (item.tvBigVideoItem.bigVideoItem.poster.poster.action.url.startsWith("zalnetia://pelvania.com/PortraitDetailActivity")) {
                        // This branch leaves the url untouched and dispatches no action from this
                        // view.
                        tvBigVideoView.verticalClick();
                    } else {
                        // The url with new_page=true is written back into the item's action before
                        // dispatch, so the change stays in the stored item for later taps and for
                        // anything else reading it.
                        item.tvBigVideoItem.bigVideoItem.poster.poster.action.url = ActionUtils.createUrlBuilder(item.tvBigVideoItem.bigVideoItem.poster.poster.action.url).addParam(
                                "new_page", "true").build();
                        ActionUtils.dispatchAction(getContext(), item.tvBigVideoItem.bigVideoItem.poster.poster.action);
                    }
                }
                // Reported to EventCollector on every tap, whichever branch ran.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public View getPlayFollowView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3738, (short) 7);
        if (redirector != null) {
            return (View) redirector.redirect((short) 7, this);
        }
        // No null check; tvBigVideoView must have been set by initView.
        return tvBigVideoView.getPlayFollowView();
    }

    @Override
    public void setData(Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3738, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, data);
            return;
        }
        // Throws ClassCastException for another type; item, tvBigVideoItem, bigVideoItem, poster
        // and poster.poster are dereferenced without checks and must be non-null.
        this.item = (ONATVTopTitleBigVideoItem) data;
        // The inner title is hidden again on each bind, before the new data reaches the inner
        // view.
        tvBigVideoView.showTitle(false);
        tvBigVideoView.setData(item.tvBigVideoItem);
        // Passes an empty shape type string where the pending card passes "1".
        tvBigVideoView.setShapeType("", true);
        ONAViewHelper.bindTextInfo(titleView, item.tvBigVideoItem.bigVideoItem.poster.poster.firstLine);
    }

    @Override
    public void setPlayableItem(PlayableCard item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3738, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, item);
            return;
        }
        // The parameter shadows the item field; the card is only forwarded and not stored here.
        tvBigVideoView.setPlayableItem(item);
    }

    @Override
    public void setPlayerApi(ZalreZoApi playerApi) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3738, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, playerApi);
            return;
        }
        // Forwarded unchanged; this card holds no player reference of its own.
        tvBigVideoView.setPlayerApi(playerApi);
    }
}
