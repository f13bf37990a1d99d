/*
 * show builds the title from cpCidData and places a fresh list fragment; hide removes that
 * fragment before the base hide runs. Callers set the cid data, current vid and top view through
 * the setters before show, since setTitle and setContent read them at that point. The listener
 * hears true on show and false once in doHide, after which it is dropped. The top view takes
 * clicks only while the list is shown. refreshCurrentHighlightPos rebuilds both title and list,
 * but only while showing.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.NavPortraitContentFragment;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.BaseFloatView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;

import app.listener.BooleanCallback;
import app.videodetail.portrait.PortraitVideoDataCenter;

/**
 * Float view listing the videos of the current portrait detail page. The list itself is a
 * NavPortraitContentFragment placed in video_list_container, bound to the page's hash code.
 */
public class PortraitDetailVideoListDialog extends BaseFloatView {

    public static final String TAG = "PortraitDetailVideoListDialog";
    public FragmentActivity context;
    public BooleanCallback listener;
    public View rootView;
    public View topView;
    public TextView titleView;
    public TextView secondTitleView;
    public View titleRootView;
    public ImageView closeView;
    public CPCidData cpCidData;
    public String cid;
    public String currentPlayVid;
    public int portraitDetailFragmentHashCode;
    public boolean canLoopPlay;
    public NavPortraitContentFragment contentFragment;

    public PortraitDetailVideoListDialog(FragmentActivity context, ViewGroup parent, int hashCode, boolean fromEvent,
            boolean canLoopPlay, BooleanCallback listener) {
        super(context, parent);
        this.context = context;
        this.portraitDetailFragmentHashCode = hashCode;
        this.canLoopPlay = canLoopPlay;
        this.listener = listener;
        // Inflated without a parent. setContentView hands it to the base float view, and findView
        // looks up the title views inside it.
        rootView = View.inflate(context, R.layout.dialog_portrait_video_list_content, null);
        rootView.setBackgroundResource(R.drawable.bg_corner12_1d1b28_circle);
        setContentView(rootView);
        if (fromEvent) {
            // Only a dialog opened from an event fades in from the bottom; otherwise no show
            // animation is set here.
            setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_from_bottom));
        }
        findView();
    }

    private void findView() {
        titleRootView = rootView.findViewById(R.id.title_container);
        titleView = rootView.findViewById(R.id.title_tv);
        secondTitleView = rootView.findViewById(R.id.second_title);
        closeView = rootView.findViewById(R.id.title_close_iv);
        // Closing goes through hide, so the list fragment is removed and the hide animation is
        // set.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
    }

    private void setTitle() {
        // The title is the cid data's name, or null when no cid data is set; the second title is
        // always hidden.
        ONAViewHelper.bindTextInfo(titleView, cpCidData != null ? cpCidData.name : null);
        UIHelper.setViewVisibility(secondTitleView, View.GONE);
        UIHelper.setViewVisibility(titleRootView, View.VISIBLE);
    }

    private void setContent() {
        // The data center's current list is shown when it has one; otherwise the cid's own list
        // is requested from its page context.
        String dataKey = PortraitVideoDataCenter.getInstance().getTitle(portraitDetailFragmentHashCode);
        // For example, with no current list key for this hash code but cid data set, the cid's
        // cidDataKey is used. With neither, dataKey stays as getTitle returned it.
        if (TextUtils.isEmpty(dataKey) && cpCidData != null) {
            dataKey = cpCidData.cidDataKey;
        }
        Bundle bundle = new Bundle();
        // The fragment gets the page hash code, the list key and the cid's page context, which is
        // null when there is no cid data.
        bundle.putInt("portraitDetailFragmentHashCode", portraitDetailFragmentHashCode);
        bundle.putString("dataKey", dataKey);
        bundle.putString("pageContext", cpCidData != null ? cpCidData.cidPageContext : null);
        // The earlier fragment is removed and dropped before a new one is made, so each call
        // rebuilds the list with the current vid.
        removeContent();
        contentFragment = new NavPortraitContentFragment();
        contentFragment.setArguments(bundle);
        contentFragment.setCurrentPlayId(currentPlayVid);
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state, at the cost of the change possibly being lost on restore. The fragment is tagged
        // TAG.
        context.getSupportFragmentManager().beginTransaction()
                .replace(R.id.video_list_container, contentFragment, TAG)
                .commitAllowingStateLoss();
    }

    private void removeContent() {
        // No transaction is run on a finishing activity, but the field is cleared either way.
        if (contentFragment != null && context != null && !context.isFinishing()) {
            context.getSupportFragmentManager().beginTransaction().remove(contentFragment).commitAllowingStateLoss();
        }
        contentFragment = null;
    }

    /**
     * Rebuilds the list so the row of the current vid is the highlighted one.
     */
    public void refreshCurrentHighlightPos() {
        // A hidden dialog has no list to rebuild; show builds a fresh one anyway.
        if (!isShowing()) {
            return;
        }
        setTitle();
        setContent();
    }

    @Override
    public void show() {
        super.show();
        setTitle();
        setContent();
        // The top view takes clicks while the list is up, and hide makes it unclickable again.
        if (topView != null) {
            topView.setClickable(true);
        }
        if (listener != null) {
            listener.onEnabledChanged(true);
        }
    }

    @Override
    public void hide() {
        // The hide animation is set on every hide, whether or not show had an animation.
        setHideAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out_from_top));
        if (topView != null) {
            topView.setClickable(false);
        }
        // The list fragment is removed before the base hide runs.
        removeContent();
        super.hide();
    }

    @Override
    public void doHide() {
        // The listener is told once and then released, as in the nav dialogs.
        if (listener != null) {
            // The listener is nulled, so a second doHide reports nothing, and a later show on this
            // instance no longer reports true.
            listener.onEnabledChanged(false);
            listener = null;
        }
        super.doHide();
    }

    public void setCidData(CPCidData cpCidData) {
        this.cpCidData = cpCidData;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCurrentPlayVid(String vid) {
        this.currentPlayVid = vid;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }
}
