/*
 * Binds one live-channel entry whose logo is loaded into an icon and animated together with a
 * background view. Tapping the icon first reports a click event, then opens the entry's action
 * schema and notifies the event collector. bindView caches both views in fields, and the click
 * handler, the report and the animation helper read those fields, so bindView must run before any
 * of them. The channelId given to the constructor is sent with every click report.
 */
package app.board.pager;

import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsLiveInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.util.UriUtils2;
import app.adapter.item.AbstractAdapterItem;
import app.image.request.ImageRequestBuilder2;
import app.route2.ActionUtils;
import app.ai.digest.markdown.PageReporter2;

public class LiveLoopHolder extends AbstractAdapterItem<VideoDetailsLiveInfo> {

    /**
     * Set only by the constructor and sent as the "cid" value of the click report.
     */
    public String            channelId;
    public View              liveBgView;
    public LiteImageView     liveIconView;

    public LiveLoopHolder(VideoDetailsLiveInfo data, String channelId) {
        super(data);
        this.channelId = channelId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_related_live_loop_view;
    }

    @Override
    public void bindView(View view, int position, List payloads) {
        // Both views are kept in fields because the click listener and startIndicatorAnimation use
        // them after bindView returns.
        liveBgView = view.findViewById(R.id.view_live_bg);
        liveIconView = view.findViewById(R.id.img_live_icon);
        ImageRequestBuilder2.create().loadStringWithScale(liveIconView, data.logoUrl, ImageView.ScaleType.CENTER_INSIDE).execute();
        // Runs on every bind, so rebinding a recycled view restarts both animations.
        startIndicatorAnimation();
        liveIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report is sent before navigation, while the icon's context still shows the
                // current orientation.
                reportSuspensionBall();
                ActionUtils.openUrl(v.getContext(), data.actionSchema);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public Object getImpression() {
        // Returning null means this item supplies no impression data.
        return null;
    }

    private void reportSuspensionBall() {
        boolean isVertical;
        Configuration cf = this.liveIconView.getContext().getResources().getConfiguration();
        int flag = cf.orientation;

        // Only landscape counts as not vertical, so portrait and any other orientation value
        // report "0". For example, landscape gives isVertical false and is_fullscr "1".
        if (flag == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            isVertical = false;
        } else { // 竖屏
            isVertical = true;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cid", channelId);
         // With no action schema the map simply has no "pid" key; otherwise "pid" holds the
         // schema's query value, which may be absent.
         if (data.actionSchema != null) {
             map.put("pid", UriUtils2.getQueryValue(data.actionSchema, "pid"));
         }
        map.put("is_fullscr", isVertical ? "0" : "1");
        PageReporter2.reportClickWithParams("game_suspension_ball", "page_video_play_long", map);
    }

    @Override
    public void bindElement(View view, HashMap<View, String> map) {
    }

    /**
     * The head animation runs on the icon and the circle animation on the background view, both
     * starting together.
     */
    private void startIndicatorAnimation() {
        Animation animation = AnimationUtils.loadAnimation(liveIconView.getContext(),
                R.anim.cba_circle_indicator_head_anim);
        Animation animation1 = AnimationUtils.loadAnimation(liveIconView.getContext(),
                R.anim.cba_circle_indicator_circle1_anim);
        liveIconView.startAnimation(animation);
        liveBgView.startAnimation(animation1);
    }

}
