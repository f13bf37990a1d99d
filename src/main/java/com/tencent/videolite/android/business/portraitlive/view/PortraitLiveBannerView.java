/*
 * Renders a rounded banner for one of two kinds of data, picked by its runtime type: a
 * ClickListenerHolder shows a fixed "more live" entry, and a MoreLiveCarouselInfo shows a carousel
 * item loaded from its URLs. setData stores the object and then sets the background, icon, title
 * and click handler in turn. The stored data field is read again at click time and by report, so
 * both always act on the latest item. Carousel clicks call an optional callback, post a stop-loop
 * event and route the action URL through jumpAction. That method either posts one of three
 * EventBus events or opens the URL.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.MoreLiveCarouselInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import app.route2.ActionUtils;
import app.video.model.track.UrlHolder;
import app.video.model.track.FloatLiveInfo;
import app.video.model.track.TitleHolder;
import app.live.room.routing.TabSchemeUtils;
import app.live.comment.portrait.ReportParamsFactory;
import app.common.framework.base.feature.live.event.CarouselLoopEvent;
import app.portrait.live.observer.ClickListenerHolder;
import app.ai.digest.markdown.PageReporter2;
import app.image.request.ImageRequestBuilder2;
import app.ai.digest.markdown.PageIdProvider;
import app.gesture.TextViewHelper;

public class PortraitLiveBannerView extends ConstraintLayout {
    @LayoutRes
    public final static int LAYOUT_RES;
    public final static int LEFT_RADIUS = 12;

    static {
        LAYOUT_RES = R.layout.portrait_live_banner_view;
    }

    public ConstraintLayout clContainer;
    public LiteImageView livBannerBg;
    public LiteImageView livBannerPic;
    public TextView tvBannerTitle;

    /**
     * Holds the last non-null object passed to setData; it stays null until the first call, so
     * clicks and reports before then find neither known type.
     */
    public Object data;
    public Context mContext;

    public ReportParamsFactory reportParamsFactory;
    /**
     * Reported as is_carousel, 1 when true and 0 when false.
     */
    public boolean isCarouse;

    private void bindView() {
        // The layout is attached to this view, so the child lookups below resolve against the new
        // children.
        LayoutInflater.from(mContext).inflate(LAYOUT_RES, this, true);
        clContainer = findViewById(R.id.cl_container);
        livBannerBg = findViewById(R.id.liv_banner_bg);
        livBannerPic = findViewById(R.id.liv_banner_pic);
        tvBannerTitle = findViewById(R.id.tv_banner_title);
    }

    private void init() {
        // Must be set before bindView, because the inflater is built from mContext.
        mContext = getContext();
        bindView();
        viewSettings();
    }

    private void viewSettings() {
        // Rounds the container's outline with a 12 dp radius converted to pixels.
        UIHelper.setRoundRectOutlineExtendRight(clContainer, AppUIUtils.dip2px(12.0F));
    }


    public PortraitLiveBannerView(@NonNull Context context) {
        super(context);
        init();
    }

    public PortraitLiveBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PortraitLiveBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PortraitLiveBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setData(Object data) {
        // A null argument is ignored, so the previous data, images, title and listener stay as
        // they were.
        if (data == null) return;
        this.data = data;
        setBannerBg(data);
        setBannerHeadPic(data);
        setBannerTitle(data);
        setAction(data);
    }

    private void setBannerBg(Object data) {
        // getViewBgImgUri returns "" for anything that is not a MoreLiveCarouselInfo; the same
        // error and placeholder drawable is set either way, and disk caching is off.
        String url = getViewBgImgUri(data);
        ImageRequestBuilder2.create()
                .loadStringWithScale(livBannerBg, url, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_more_live_banner, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_more_live_banner, ImageView.ScaleType.FIT_XY)
                .setDisableDiskCache(true)
                .execute();
    }

    private void setBannerHeadPic(Object data) {
        // Data of any other type leaves the icon unchanged; the title and click handler setters
        // branch the same way.
        if (data instanceof ClickListenerHolder) {
            livBannerPic.setImageResource(R.drawable.icon_little_planet);
        } else if (data instanceof MoreLiveCarouselInfo) {
            loadHeadPicFromNet((MoreLiveCarouselInfo) data);
        }
    }

    private void setBannerTitle(Object data) {
        if (data instanceof ClickListenerHolder) {
            TextViewHelper.setTextIfNotEmpty(tvBannerTitle, "更多直播");
        } else if (data instanceof MoreLiveCarouselInfo) {
            MoreLiveCarouselInfo moreLiveCarouselInfo = (MoreLiveCarouselInfo) data;
            TextViewHelper.setTextIfNotEmpty(tvBannerTitle, moreLiveCarouselInfo.name);
        }
    }

    private void setAction(Object data) {
        if (data instanceof ClickListenerHolder) {
            // The more-live entry gets a new listener that wraps the holder's own listener, while
            // carousel items share the single moreLiveCarouselClickListener field.
            setOnClickListener(createMoreLiveItemClickListener(data));
        } else if (data instanceof MoreLiveCarouselInfo) {
            setOnClickListener(moreLiveCarouselClickListener);
        }
    }

    private View.OnClickListener createMoreLiveItemClickListener(Object data) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports a click before delegating to the holder's listener, then passes this
                // banner rather than v to that listener.
                report(false);
                ((ClickListenerHolder) data).getClickListener().onClick(PortraitLiveBannerView.this);
                EventCollector.getInstance().onViewClicked(v);
            }
        };
    }

    private void loadHeadPicFromNet(MoreLiveCarouselInfo moreLiveCarouselInfo) {
        // Falls back to an empty URL when given null, though setBannerHeadPic only calls this
        // after an instanceof check.
        String url = moreLiveCarouselInfo == null ? "" : moreLiveCarouselInfo.iconUrl;
        ImageRequestBuilder2.create()
                .loadStringWithScale(livBannerPic, url, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_more_live_banner, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_more_live_banner, ImageView.ScaleType.FIT_XY)
                .setDisableDiskCache(true)
                .execute();
    }

    private String getViewBgImgUri(Object data) {
        String uri = "";
        if (data instanceof MoreLiveCarouselInfo) {
            uri = ((MoreLiveCarouselInfo) data).imgUrl;
        }
        return uri;
    }

    public OnClickListener moreLiveCarouselClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the field at click time rather than capturing the item, so after a later
            // setData a click acts on the newest carousel item.
            if (data instanceof MoreLiveCarouselInfo) {
                if (onMoreLiveCarouselClick != null) {
                    onMoreLiveCarouselClick.onCarouselClick();
                }
                // Posted after the callback and before any jump, even when the item has no action.
                sendStopLoopEvent();
                Action action = ((MoreLiveCarouselInfo) data).actionUrl;
                if (action != null) {
                    jumpAction(action.url);
                }
            }
            // Runs on every click, including when data is not a carousel item.
            EventCollector.getInstance().onViewClicked(v);
        }
    };


    /**
     * Routing order matters: the float-H5 check comes before the tab and camera matchers, so a URL
     * naming FloatH5InteractActivity is never passed to them or to ActionUtils. Empty or null
     * URLs do nothing.
     */
    private void jumpAction(String currUrl) {
        if (TextUtils.isEmpty(currUrl)) return;
        if (currUrl.contains("FloatH5InteractActivity")) {
            int firstIndex = currUrl.indexOf("?");
            // Requires a '?' that is neither the first nor the last character; for "a?b" the index
            // is 1 and the length is 3, so it continues.
            if (firstIndex <= 0 || firstIndex >= currUrl.length() - 1) {
                return;
            }
            try {
                String des = URLDecoder.decode(currUrl.substring(firstIndex + 1), "UTF-8");
//                  再截断
                if (des.contains("url")) {
                    int url = des.indexOf("=");
                    if (url > 0 && url < des.length() - 1) {
                        String realUrl = des.substring(url + 1);
                        if (!TextUtils.isEmpty(realUrl))
                            EventBus.getDefault().post(new FloatLiveInfo(realUrl));
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // The Java platform must support UTF-8, so this catch exists only to satisfy the
                // checked exception.
                e.printStackTrace();
            }
        } else if (TabSchemeUtils.isTabUrl(currUrl)) {
            // Tab URLs are checked before camera URLs, so a URL matching both posts only a
            // TitleHolder.
            EventBus.getDefault().post(new TitleHolder(currUrl));
        } else if (TabSchemeUtils.isCameraUrl(currUrl)) {
            EventBus.getDefault().post(new UrlHolder(currUrl));
        } else {
            // Only URLs matching none of the earlier checks reach the generic opener, which uses
            // this view's context.
            ActionUtils.openUrl(getContext(), currUrl);
        }
    }

    private void sendStopLoopEvent() {
        // Posts the event with false, the flag this class uses to stop the carousel loop.
        EventBus.getDefault().post(new CarouselLoopEvent(false));
    }

    /**
     * Optional; the carousel listener checks it for null before calling it.
     */
    public MoreLiveCarouselClick onMoreLiveCarouselClick;

    public void setOnMoreLiveCarouselClick(MoreLiveCarouselClick onMoreLiveCarouselClick) {
        this.onMoreLiveCarouselClick = onMoreLiveCarouselClick;
    }

    public interface MoreLiveCarouselClick {
        void onCarouselClick();
    }

    /**
     * Sets the values report reads, so it should be called before any report.
     */
    public void setReportParams(ReportParamsFactory reportParamsFactory, boolean isCarouse) {
        this.reportParamsFactory = reportParamsFactory;
        this.isCarouse = isCarouse;
    }

    public void report(boolean isExposure) {
        // Without a factory, only the keys added below are sent.
        Map<String, Object> params = (reportParamsFactory == null) ? new HashMap<>() : reportParamsFactory.createParamsMap();
        params.put("is_carousel", this.isCarouse ? 1 : 0);
        if (data instanceof ClickListenerHolder) {
            params.put("item_id", "more_live");
        } else if (data instanceof MoreLiveCarouselInfo) {
            // For carousel items, item_id is the Action object itself rather than its url string;
            // other data types get no item_id.
            params.put("item_id", ((MoreLiveCarouselInfo) data).actionUrl);
        }
        params.put("item_type", 13);

        // Sends "imp" when isExposure is true and "clck" otherwise, under the current page id.
        PageReporter2.reportEvent(
                isExposure ? "imp" : "clck",
                "more_live",
                PageIdProvider.getCurPageId(),
                params);
    }

}
