/*
 * Shows a bottom popup card with a poster image, an optional ad label and a close button. setData
 * stores the data and binds it: it sizes the card, loads the image, shows the view and tags the
 * poster for reporting, or hides the view when there is no image URL. Tapping the poster routes
 * the action URL either to an EventBus event (tab, camera or floating H5 link) or to ActionUtils.
 * scheduleAutoHide posts a task that hides the card after ten seconds, and cancelAutoHide removes
 * it.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.BottomPopupWindow;

import java.util.HashMap;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.dialog.SafeClickListener;
import app.live.room.routing.TabSchemeUtils;
import app.route2.ActionUtils;
import app.video.model.track.FloatLiveInfo;
import app.video.model.track.TitleHolder;
import app.video.model.track.UrlHolder;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;

public class BottomPopupWindowView extends FrameLayout {

    /**
     * Compared with popupData.type to decide whether the ad label is shown and which report values
     * are sent.
     */
    public static final Integer TYPE_AD = 1;

    public ViewGroup closeLayout;
    public LiteImageView posterImage;
    public TextView adLabel;
    /**
     * Set true by a successful bind; set false by the close button, auto-hide or empty data.
     */
    public boolean popupShown;
    public Runnable autoHideTask;
    /**
     * Set after posting, so later scheduleAutoHide calls do not post the task twice.
     */
    public boolean autoHideScheduled;
    public BottomPopupWindow popupData;


    public BottomPopupWindowView(@NonNull Context context) {
        this(context, null);
    }

    public BottomPopupWindowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomPopupWindowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created once, so cancelAutoHide can remove the same Runnable instance from the handler.
        autoHideTask = new Runnable() {
            @Override
            public void run() {
                popupShown = false;
                setVisibility(GONE);
            }
        };
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing true for attachToRoot inflates the layout's children directly into this
        // FrameLayout before findViewById runs.
        LayoutInflater.from(context).inflate(R.layout.bottom_pupup_window_layout, this, true);
        posterImage = findViewById(R.id.poster);
        adLabel = findViewById(R.id.ad_tv);
        closeLayout = findViewById(R.id.close_layout);
        closeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the click report before the card is hidden.
                reportElementData(v, "live_popup_card_close", true);
                popupShown = false;
                setVisibility(GONE);
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        posterImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Does nothing when no data is bound or the action URL is missing or empty.
                if (popupData == null || popupData.actionUrl == null || TextUtils.isEmpty(popupData.actionUrl.url)) {
                    return;
                }
                String url = popupData.actionUrl.url;
                // Checked in order: tab URL posts a TitleHolder, camera URL posts a UrlHolder, and
                // an extractable floating H5 URL posts a FloatLiveInfo. Only when all three fail
                // is the action dispatched through ActionUtils.
                if (TabSchemeUtils.isTabUrl(url)) {
                    TitleHolder holder = new TitleHolder(url);
                    EventBus.getDefault().post(holder);
                } else if (TabSchemeUtils.isCameraUrl(url)) {
                    UrlHolder h = new UrlHolder(url);
                    EventBus.getDefault().post(h);
                } else {
                    String uri = TabSchemeUtils.extractFloatH5Url(url);
                    if (!TextUtils.isEmpty(uri)) {
                        FloatLiveInfo info = new FloatLiveInfo(uri);
                        EventBus.getDefault().post(info);
                    } else {
                        ActionUtils.dispatchAction(getContext(), popupData.actionUrl);
                    }
                }
            }
        });
    }

    private String getPid() {
        if (getContext() instanceof VideoLiveActivity) {
            return ((VideoLiveActivity) getContext()).getPid();
        }
        // Returns an empty string when the host is not a VideoLiveActivity.
        return "";
    }

    /**
     * For an ad (type equal to TYPE_AD) the params are is_ad "1" and item_type "12"; otherwise
     * they are "-1" and "13". The close button passes true to send a click event, while bindData
     * passes false and only tags the poster.
     */
    private void reportElementData(View v, String id, boolean clickReport) {
        if (popupData == null) {
            return;
        }
        ReportCenter.getReportProvider().setElementId(v, id);
        Map<String, Object> map = new HashMap<>();
        map.put("is_ad", popupData.type == TYPE_AD ? "1" : "-1");
        map.put("item_id", popupData.imgUrl);
        map.put("item_type", popupData.type == TYPE_AD ? "12" : "13");
        ReportCenter.getReportProvider().setElementParams(v, map);
        if (clickReport) {
            ReportCenter.getReportProvider().reportEvent(ReportCenter.CLICK_EVENT, v, new java.util.HashMap<String, Object>());
        }

    }


    /**
     * Height keeps a 274:75 proportion to width. For example, with a 1080 px minimum side and a
     * 306 px margin, width = 774 and height = (774 * 75) / 274 = 211 after truncation.
     */
    private void updateLayoutSize() {
        Context context = getContext();
        int screenWidth = UIHelper.getScreenMinSide(context);
        int marginLeft = AppUtils.dip2px(102);
        // Portrait live hosts use a slightly larger margin, 104 dp instead of 102 dp.
        if (context instanceof PortraitLiveActivity) {
            marginLeft = AppUtils.dip2px(104);
        }
        int width = screenWidth - marginLeft;
        int height = (int)((width * 75.0f) / 274);
        UIHelper.setLayoutSize(BottomPopupWindowView.this, width, height);
    }


    private void bindData(BottomPopupWindow bottomPopupWindow) {
        // Null data or an empty image URL hides the card and clears popupShown instead of binding.
        if (bottomPopupWindow == null || TextUtils.isEmpty(bottomPopupWindow.imgUrl)) {
            setVisibility(GONE);
            popupShown = false;
            return;
        }
        updateLayoutSize();
        setVisibility(VISIBLE);
        popupShown = true;
        // The label is only ever made visible here.
        if (bottomPopupWindow.type == TYPE_AD) {
            adLabel.setVisibility(VISIBLE);
        }
        ImageRequestBuilder2.create().loadString(posterImage, bottomPopupWindow.imgUrl)
                .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .execute();
        UIHelper.setRoundRectOutline(posterImage, AppUtils.dip2px(6.0f));
        reportElementData(posterImage, "live_popup_card", false);
    }

    public boolean isPopupShown() {
        return popupShown;
    }

    /**
     * Posts only when the card is visible and no task is pending; the delay of 10 * 1000 ms is ten
     * seconds.
     */
    public void scheduleAutoHide() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (autoHideScheduled) {
            return;
        }
        HandlerUtils.postDelayed(autoHideTask, 10 * 1000);
        autoHideScheduled = true;
    }

    public void cancelAutoHide() {
        HandlerUtils.removeCallbacks(autoHideTask);
    }

    /**
     * The data is stored before binding, so the click handlers and reports read it. Passing null
     * hides the card.
     */
    public void setData(BottomPopupWindow data) {
        this.popupData = data;
        bindData(data);
    }
}
