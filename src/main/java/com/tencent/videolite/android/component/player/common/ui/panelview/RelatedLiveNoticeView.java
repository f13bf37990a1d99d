/*
 * Shows a dismissible strip of related live notices with a loop view and a close button. setData
 * stores the cid, tab type and list, then hides the strip when the list is null or empty.
 * Otherwise it feeds the loop view, shows the strip and reports one impression per item. Closing
 * latches isClickedClose, which the setVisibility override enforces so later show requests stay
 * hidden, and posts a RecycleScrollToPosEvent on the default EventBus. onConfigurationChanged
 * toggles a landscape placeholder and the right margin.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.model.view.SimpleLoopView;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RecycleScrollToPosEvent;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsLiveInfo;

import java.util.HashMap;
import java.util.List;

import app.ui.util.UriUtils2;
import app.ai.digest.markdown.PageReporter2;

import org.greenrobot.eventbus.EventBus;

public class RelatedLiveNoticeView extends FrameLayout implements View.OnClickListener {
    public ImageView closeBtn;
    public SimpleLoopView loopView;
    /**
     * Set only by the close button and never reset in this class, so once true every later
     * setVisibility call resolves to GONE.
     */
    public boolean isClickedClose;
    public View placeHolder4Horizontal;
    public String identifyTabType;
    public String cid;
    public List<VideoDetailsLiveInfo> detailsLiveInfos;

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_related_live_notice_view, this);
        loopView = findViewById(R.id.live_notice_loop_view);
        closeBtn = findViewById(R.id.notice_close_btn);
        placeHolder4Horizontal = findViewById(R.id.place_holder_4_horizontal);
        // Only the close button gets this view as its listener here.
        closeBtn.setOnClickListener(this);
    }

    public RelatedLiveNoticeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RelatedLiveNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public RelatedLiveNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onClick(View view) {
        // The hide-and-post path runs only for the close button, but EventCollector is notified
        // for every click this listener receives.
        if (R.id.notice_close_btn == view.getId()) {
            // The flag must be set before setVisibility so the override already forces GONE, also
            // for any later call.
            isClickedClose = true;
            setVisibility(GONE);
            RecycleScrollToPosEvent messageEvent = new RecycleScrollToPosEvent(identifyTabType);
            // The event carries the logo URL of the item showing in the loop view at the moment of
            // closing.
            messageEvent.teamLogoUrl = loopView.getCurrTeamLogoUrl();
            EventBus.getDefault().post(messageEvent);
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Precondition: the parent must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        RelativeLayout.LayoutParams selfParams = (RelativeLayout.LayoutParams) getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            placeHolder4Horizontal.setVisibility(VISIBLE);
            selfParams.rightMargin = PlayerScreenUtils.getFullScreenPadding();
        } else {
            placeHolder4Horizontal.setVisibility(GONE);
            selfParams.rightMargin = 0;
        }
        // Setting the params again is what applies the new margin, since setLayoutParams requests
        // a fresh layout.
        setLayoutParams(selfParams);
    }

    public void setData(String cid, String identifyTabType, List<VideoDetailsLiveInfo> detailsLiveInfos) {
        // The fields are stored before the empty check, so later reports and the close event use
        // the latest cid and tab type even when nothing is shown.
        this.cid = cid;
        this.identifyTabType = identifyTabType;
        this.detailsLiveInfos = detailsLiveInfos;
        if (detailsLiveInfos == null || detailsLiveInfos.size() == 0) { //不需要弹窗
            setVisibility(View.GONE);
            return;
        }

        loopView.setData(cid,detailsLiveInfos);
        // Goes through the override, so a strip closed earlier stays GONE here even though the
        // call asks for VISIBLE.
        setVisibility(View.VISIBLE);

        reportNoticeShowEvent();
    }

    private HashMap<String, Object> getReportNoticeParams(String schema) {
        // Orientation is read from this view's context at report time, so each impression records
        // the current screen state.
        boolean isLandscape = (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        // A null schema leaves pid out of the map; otherwise pid holds whatever
        // UriUtils2.getQueryValue returns for key pid, for example "42" from a schema with pid=42.
        if (schema != null) {
            params.put("pid", UriUtils2.getQueryValue(schema, "pid"));
        }
        params.put("is_fullscr", isLandscape ? "1" : "0");
        return params;
    }

    private void reportNoticeShowEvent() {
        if (detailsLiveInfos == null) {
            return;
        }
        for (VideoDetailsLiveInfo info : detailsLiveInfos) {
            // One impression per list item, so three items give three reports with the same event
            // and page names, differing only in their parameters.
            PageReporter2.reportImpressionWithParams("game_suspension_ball", "page_video_play_long", getReportNoticeParams(info.actionSchema));
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Every visibility change passes through here, including the ones from setData and
        // onClick.
        super.setVisibility(isClickedClose ? GONE : visibility);
    }
}
