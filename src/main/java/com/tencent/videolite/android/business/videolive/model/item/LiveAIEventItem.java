/*
 * Binds one AI-detected event as a row of a RecyclerView timeline. The row shows the event text
 * with a colored category label drawn as an inline image, a poster image, and dashed line segments
 * chosen by the row's place in the list. A tap and a gated long press are passed on to the item's
 * listeners, and both report tracking data. On the row bound at position 0, a delayed guide bubble
 * plays a 5.2-second keyframe animation. A selected highlight clears itself after 3 seconds. The
 * guide and the selection are driven by two Runnables posted through HandlerUtils, which share the
 * last bound holder in viewHolder.
 */
package com.tencent.videolite.android.business.videolive.model.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.videolive.bean.AiKanDianBean;
import com.tencent.videolite.android.business.videolive.model.LiveAIEventModel;
import com.tencent.videolite.android.business.videolive.view.VerticalDashLineView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.EventCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.ui.util.UriUtils2;
import app.feed.model.ItemViewTypes;
import app.feed.model.ItemIdentifiable;
import app.feed.model.SimpleItem;
import app.config.flags.AppContextHolder;
import app.common.GsonUtil;
import app.lottie2.VerticalImageSpan;
import app.live.comment.ui.LiveBackgroundStyle;
import common.shared.lib.core.business.config.pref.GuideConfig;
import app.config.flags.RemoteConfig;
import app.dialog.SafeClickListener;
import com.tencent.videolite.android.reportapi.PageReportHelper;

// 直播AI事件列表条目。//
public class LiveAIEventItem extends SimpleItem<LiveAIEventModel> implements ItemIdentifiable {

    /**
     * Fallback used when the category has no color string; it sets both the label text color and
     * the label stroke, the stroke at 20% alpha.
     */
    public static final String DEFAULT_EVENT_COLOR = "#4BC5B6";
    /**
     * How long a highlight stays; updateSelectedState(true) posts deselectRunnable with this
     * delay.
     */
    public static final int SELECT_RESET_DELAY_MS = 3000;
    /**
     * Same length as the 5200 literal in startGuideAnimation, so a keyframe fraction there times
     * 5200 gives its time in milliseconds, e.g. 0.0385 is about 200 ms.
     */
    public static final int ANIMATION_DURATION_MS = 5200;
    /**
     * Wait between a bind (or refreshGuide) and hideGuideRunnable, which is what shows the guide
     * bubble.
     */
    public static final int SHOW_DELAY_MS = 1000;

    /**
     * Same text as the toast shown on long press while the event ID is not yet in posterIDs.
     */
    public static final String GENERATING_TOAST_TEXT = "海报生成中，请稍后再试";

    /**
     * Holder from the latest bindView; the runnables, the animation listener and the guide helpers
     * read it and check it for null first.
     */
    public ViewHolder viewHolder;
    /**
     * The running guide animation, or null; cleared both by its end listener and by
     * resetGuideView.
     */
    public Animator animator;
    /**
     * When run, this shows the guide rather than hiding it, and only if the row is still on
     * screen.
     */
    public Runnable hideGuideRunnable;
    /**
     * Clears the selection once SELECT_RESET_DELAY_MS has passed.
     */
    public Runnable deselectRunnable;

    public LiveAIEventItem(LiveAIEventModel model) {
        super(model);
        // Returns without side effects if the row has scrolled away. Otherwise it sets guideShown
        // to false, which makes shouldShowGuide fail on later checks while the flag stays false.
        // The background is set before the animation starts, so the first visible frame already
        // has the gradient.
        hideGuideRunnable = new Runnable() {
            @Override
            public void run() {
                if (viewHolder != null && viewHolder.guideContainer != null) {
                    if (!isVisible()) {
                        return;
                    }
                    GuideConfig.guideShown.set(false);
                    UIHelper.setRoundRectOutline(viewHolder.guideContainer, AppUtils.dip2px(6));
                    drawGradientBackground();
                    startGuideAnimation();
                }
            }
        };
        // The model flag is cleared first, so a later rebind keeps the row unselected;
        // updateSelectedState(false) only swaps the background and posts nothing.
        deselectRunnable = () -> {
            mModel.isSelected = false;
            updateSelectedState(false);
        };
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.LIVE_AI_EVENT;
    }

    // 检查holder所指视图是否可见//
    private boolean isVisible() {
        if (viewHolder == null)
            return false;
        if (!viewHolder.itemView.isShown()) { // 从“根视图”自顶向底依次检查visibility
            return false;
        }
        Rect bounds = new Rect(); // 检查当前视图可见范围
        boolean localVisible = viewHolder.itemView.getLocalVisibleRect(bounds);
        return localVisible;
    }

    /**
     * 设置事件标签：根据事件分类动态生成带颜色背景的标签，用于凸显不同事件类型（如“进球”“点球”）
     */
    private void setEventLabel(TextView tv, @NonNull String title, @NonNull EventCategory eventCategory) {
        // With an empty eventName, the title is shown as plain text. Otherwise the label is drawn
        // into a bitmap that replaces the first eventName.length() characters. For a two-character
        // name, the image span covers indices 0 to 2 and the title follows as ordinary text.
        // eventCategory must be non-null, because its fields are read at once.
        Context context = tv.getContext();
        //标签文字
        String eventName = eventCategory.eventName;
        if (TextUtils.isEmpty(eventName)) {
            tv.setText(title);
            return;
        }
        //标签颜色（默认蓝绿色）
        String eventcolor = eventCategory.eventcolor;
        if (TextUtils.isEmpty(eventcolor)) {
            eventcolor = DEFAULT_EVENT_COLOR;
        }
        //标签和事件文本拼接（例如“进球 1-0”）
        String text = eventName + title;
        //构建标签
        TextView eventTv = new TextView(context);
        eventTv.setText(eventName);
        //设置标签背景（透明色+彩色边框）
        GradientDrawable drawable = new GradientDrawable();
        // Color 0 is fully transparent, so only the colored stroke outlines the label.
        drawable.setColor(0);
        int stroke = AppUIUtils.dip2px(1);
        int radius = AppUIUtils.dip2px(2);
        drawable.setStroke(stroke, ColorUtils.getColorWithAlpha(0.2f, ColorUtils.parseColor(eventcolor)));
        drawable.setCornerRadius(radius);
        drawable.setShape(GradientDrawable.RECTANGLE);
        eventTv.setBackground(drawable);
        //设置标签文字样式
        eventTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        eventTv.setTextColor(ColorUtils.parseColor(eventcolor));
        eventTv.setIncludeFontPadding(false);
        eventTv.setGravity(Gravity.CENTER);
        int xPadding = AppUIUtils.dip2px(4);
        int yPadding = AppUIUtils.dip2px(1);
        int margin = AppUIUtils.dip2px(3);
        eventTv.setPadding(xPadding, yPadding, xPadding, yPadding);
        //包装标签到布局（添加右边距）
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.rightMargin = margin;
        LinearLayout ll = new LinearLayout(context);
        ll.addView(eventTv, lp);
        //将标签布局转换为透明背景的图片（用于拼接到TextView）
        ll.setDrawingCacheEnabled(true);
        int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ll.measure(wSpec, hSpec);
        ll.layout(0, 0, ll.getMeasuredWidth(), ll.getMeasuredHeight());
        // The cache is copied into its own bitmap before destroyDrawingCache, so the span keeps
        // valid pixels.
        Bitmap b = Bitmap.createBitmap(ll.getDrawingCache());
        ll.destroyDrawingCache();
        //将图片包装为Span（用于富文本）
        BitmapDrawable bd = new BitmapDrawable(b);
        // The span's bounds are the bitmap width plus one more margin; these bounds decide how
        // much horizontal room the span takes in the line.
        int w = b.getWidth() + margin;
        int h = b.getHeight();
        bd.setBounds(0, 0, w, h);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        VerticalImageSpan imgSpan = new VerticalImageSpan(bd);
        ssb.setSpan(imgSpan, 0, eventName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置到TextView
        tv.setText(ssb);
    }

    /**
     * 绘制引导区域的渐变背景（从深色到透明的渐变，提升视觉层次）
     */
    private void drawGradientBackground() {
        // Returns early when no holder is bound or the layout has no guide container.
        if (viewHolder == null)
            return;
        if (viewHolder.guideContainer == null)
            return;
        //设置渐变背景（从右侧深色向左侧渐变至透明）
        final int[] colors;
        int c;
        // A portrait style uses the C2C4CB base color and any other style uses F0F0F0; both get
        // the same alpha stops of 0.9, 0.9, 0.7 and 0.
        if (LiveBackgroundStyle.isPortrait(((LiveAIEventModel) getModel()).pid)) {
            c = ColorUtils.getColor(R.color.color_C2C4CB);
            colors = new int[]{
                    ColorUtils.getColorWithAlpha(0.9f, c), ColorUtils.getColorWithAlpha(0.9f, c),
                    ColorUtils.getColorWithAlpha(0.7f, c),
                    ColorUtils.getColorWithAlpha(0f, c),
            };
        } else {
            c = ColorUtils.getColor(R.color.color_F0F0F0);
            colors = new int[]{
                    ColorUtils.getColorWithAlpha(0.9f, c), ColorUtils.getColorWithAlpha(0.9f, c),
                    ColorUtils.getColorWithAlpha(0.7f, c),
                    ColorUtils.getColorWithAlpha(0f, c),
            };
        }
        PaintDrawable bgDrawable = new PaintDrawable();
        bgDrawable.setCornerRadius(AppUtils.dip2px(6));
        // The gradient runs from x = width to x = 0, so stop 0 is the right edge. For a 200px-wide
        // container, x from 200 to 100 is 90% opaque, x = 60 is 70%, and x = 0 is transparent.
        float[] positions = new float[]{0f, 0.5f, 0.7f, 1f};
        // resize receives the drawable's real size, so the gradient follows the container's width
        // after layout.
        bgDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(
                        width,
                        0f,
                        0f,
                        0f,
                        colors,
                        positions,
                        Shader.TileMode.CLAMP);
            }
        });
        viewHolder.guideContainer.setBackground(bgDrawable);
    }

    /**
     * 构建埋点上报参数：包含事件相关的核心信息（pid/chid/vid/分类等），用于数据埋点
     */
    private Map<String, Object> buildReportParams() {
        // With an empty vid, it puts pid, chid and point_time. Otherwise it puts vid, cid and
        // offset. type_id, tag_name and point_id are added only when a category exists, and
        // point_time may be a null value, which HashMap accepts.
        Map<String, Object> params = new HashMap<>();
        if (TextUtils.isEmpty(mModel.vid)) {
            params.put("pid", mModel.pid);
            params.put("chid", mModel.chid);
            params.put("point_time", getPointTime());
            if (mModel.mOriginData.eventCategory != null) {
                params.put("type_id", mModel.mOriginData.eventCategory.eventType);
                params.put("tag_name", mModel.mOriginData.eventCategory.eventName);
                params.put("point_id", mModel.mOriginData.eventID);
            }
        } else {
            params.put("vid", mModel.vid);
            params.put("cid", mModel.cid);
            params.put("offset", mModel.offset);
            if (mModel.mOriginData.eventCategory != null) {
                params.put("type_id", mModel.mOriginData.eventCategory.eventType);
                params.put("tag_name", mModel.mOriginData.eventCategory.eventName);
                params.put("point_id", mModel.mOriginData.eventID);
            }
        }
        return params;
    }

    /**
     * 从事件动作URL中提取时间戳参数，用于生成埋点中的时间点信息
     */
    private String getPointTime() {
        // Returns null when there is no action or URL. Otherwise it returns the
        // sid_seeback_timestamp query value, which is null if the parameter is absent.
        if (mModel.mOriginData.eventAction != null
                && !TextUtils.isEmpty(mModel.mOriginData.eventAction.url)) {
            Map<String, String> params =
                    UriUtils2.getQueryParams(Uri.parse(mModel.mOriginData.eventAction.url));
            return params.get("sid_seeback_timestamp");
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The holder is kept so the runnables and helpers posted later can reach the views.
        viewHolder = (ViewHolder) holder;
        UIHelper.setRoundRectOutline(viewHolder.circle, AppUtils.dip2px(6));
        UIHelper.setRoundRectOutline(viewHolder.contentContainer, AppUtils.dip2px(6));
        //绑定数据（标题、分类、封面）
        viewHolder.title.setText(mModel.mOriginData.textInfo);

        // Removes this item's pending show and cancels its animation, then hides the guide view,
        // which a recycled holder may still show from an earlier bind.
        HandlerUtils.removeCallbacks(hideGuideRunnable);
        resetGuideView();

        // Only position 0 can show the guide.
        if (shouldShowGuide(position))
            HandlerUtils.postDelayed(hideGuideRunnable, SHOW_DELAY_MS);

        // An empty pid is styled like the portrait style, with dark text; otherwise the title and
        // event text use light colors.
        if (isPidEmpty() || LiveBackgroundStyle.isPortrait(((LiveAIEventModel) getModel()).pid)) {
            viewHolder.title.setTextColor(ColorUtils.getColor(R.color.color_731D1B28));
            viewHolder.event.setTextColor(ColorUtils.getColor(R.color.color_1d1b28));
        } else {
            viewHolder.title.setTextColor(ColorUtils.getColor(R.color.color_80F0F0F0));
            viewHolder.event.setTextColor(ColorUtils.getColor(R.color.color_F0F0F0));
        }

        // eventTxt and eventCategory must be non-null to match setEventLabel's preconditions.
        setEventLabel(viewHolder.event, mModel.mOriginData.eventTxt, mModel.mOriginData.eventCategory);

        // The same placeholder, stretched with FIT_XY, is shown while loading and on error.
        ImageRequestBuilder2.create()
                .loadString(viewHolder.poster, mModel.mOriginData.eventImgURL)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .execute();
        //设置时间轴线条样式（虚线样式）
        viewHolder.topLine.setDashColor(AppContextHolder.getContext().getResources().getColor(R.color.color_d7000f_30));
        viewHolder.topLine.setDashGap(AppUtils.dip2px(2));
        viewHolder.topLine.setDashWidth(AppUtils.dip2px(2));
        viewHolder.topLine.setStrokeWidth(AppUtils.dip2px(1));
        viewHolder.bottomLine.setDashColor(AppContextHolder.getContext().getResources().getColor(R.color.color_d7000f_30));
        viewHolder.bottomLine.setDashGap(AppUtils.dip2px(2));
        viewHolder.bottomLine.setDashWidth(AppUtils.dip2px(2));
        viewHolder.bottomLine.setStrokeWidth(AppUtils.dip2px(1));
        //根据布局位置（首/尾/中间）调整时间轴线条和外边距（确保列表连贯性）
        if (isFirst()) {
            UIHelper.setViewVisibility(viewHolder.topLine, View.INVISIBLE);
            if (getDataCount() == 1) {
                UIHelper.setViewVisibility(viewHolder.bottomLine, View.INVISIBLE);
            } else {
                UIHelper.setViewVisibility(viewHolder.bottomLine, View.VISIBLE);
            }
        } else if (isLast()) {
            UIHelper.setViewVisibility(viewHolder.bottomLine, View.INVISIBLE);
            UIHelper.setViewVisibility(viewHolder.topLine, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(viewHolder.topLine, View.VISIBLE);
            UIHelper.setViewVisibility(viewHolder.bottomLine, View.VISIBLE);
        }
        // The margin is reset to 0 on other rows because recycled holders may carry the 8dp from a
        // last row.
        if (isLast()) {
            UIHelper.setMargins(viewHolder.itemView, 0, 0, 0, AppUtils.dip2px(8));
        } else {
            UIHelper.setMargins(viewHolder.itemView, 0, 0, 0, AppUtils.dip2px(0));
        }
        //设置点击事件
        viewHolder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                resetGuideView();
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onClick(v);
                }
            }
        });
        //设置长按事件（海报流程）
        // 禁用系统反馈（包括震动）
        viewHolder.itemView.setHapticFeedbackEnabled(false);
        // Returning false when pid is empty leaves the press unconsumed, so Android can still
        // deliver the click on release. The other rejections return true and swallow the press
        // quietly.
        viewHolder.itemView.setOnLongClickListener(v -> {
            if (isPidEmpty())
                return false;
            if (!isKandianConfigOn())
                return true;
            // Reads the model from the view's tag rather than mModel, so the tag must hold a
            // LiveAIEventModel here.
            if (TextUtils.isEmpty(((LiveAIEventModel) viewHolder.itemView.getTag()).mOriginData.eventID))
                return true;

            // 启用长按震动反馈
            viewHolder.itemView.setHapticFeedbackEnabled(true);

            // An event ID missing from posterIDs, or posterIDs being null or empty, gets the toast
            // instead of the poster flow.
            if (!isPosterEvent()) {
                ToastHelper.showShortToast(v.getContext(), "海报生成中，请稍后再试");
                return true;
            }
            resetGuideView();
            // Not null-checked, so a long-press listener must be set whenever a press passes the
            // checks above.
            getOnItemLongClickListener().onLongClick(v);
            // The element ID and params are bound to contentContainer before reportEvent.
            // buildReportParams runs again for the event, so both maps reflect the current model.
            PageReportHelper.getInstance().setElementId(viewHolder.contentContainer, "AI_highlights_events_long_press");
            PageReportHelper.getInstance().setElementParams(viewHolder.contentContainer, buildReportParams());
            PageReportHelper.getInstance().bindElement(viewHolder.contentContainer);
            PageReportHelper.getInstance().reportEvent("clck", viewHolder.contentContainer, buildReportParams());
            return true;
        });

        //设置选中状态（高亮选中的事件）
        HandlerUtils.removeCallbacks(deselectRunnable);
        updateSelectedState(mModel.isSelected);

        // itemView gets its own element ID, apart from the long-press ID set on contentContainer.
        PageReportHelper.getInstance().setElementId(viewHolder.itemView, "AI_highlights_events");
        PageReportHelper.getInstance().setElementParams(viewHolder.itemView, buildReportParams());
    }

    /**
     * If posterIDs is ["a","b"] and the eventID is "b", this returns true; a null or empty list
     * returns false.
     */
    private boolean isPosterEvent() {
        if (mModel.posterIDs == null || mModel.posterIDs.isEmpty()) {
            return false;
        } else {
            return mModel.posterIDs.contains(mModel.mOriginData.eventID);
        }
    }

    /**
     * Reads and parses the remote JSON string on every call, that is, on each bind and each long
     * press. A parse exception, a null bean or a disabled flag all give false.
     */
    private boolean isKandianConfigOn() {
        boolean result = false;
        try {
            String aiKanDianConfig = RemoteConfig.getStringOr("ai_config", "ai_kandian_config", "");
            AiKanDianBean aiKanDianBean = GsonUtil.fromJsonOrDefault(aiKanDianConfig, AiKanDianBean.class, "");
            if (aiKanDianBean != null && aiKanDianBean.isKandianConfigOn())
                result = true;
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * True for both null and empty pid.
     */
    private boolean isPidEmpty() {
        return TextUtils.isEmpty(((LiveAIEventModel) getModel()).pid);
    }

    /**
     * Looks up the row's views once per holder; findViewById returns null for an ID the layout
     * lacks, which is why guideContainer is null-checked elsewhere.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public VerticalDashLineView topLine;
        public View circle;
        public VerticalDashLineView bottomLine;
        public TextView event;
        public TextView title;
        public LiteImageView poster;
        public View contentContainer;
        public View guideContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.top_line);
            circle = itemView.findViewById(R.id.circle);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            event = itemView.findViewById(R.id.event);
            title = itemView.findViewById(R.id.title);
            poster = itemView.findViewById(R.id.poster);
            contentContainer = itemView.findViewById(R.id.content_container);
            guideContainer = itemView.findViewById(R.id.guide_container);
        }
    }

    // 首个item：海报事件、AI看点配置开启、pid不为空、引导开关开启时展示引导
    private boolean shouldShowGuide(int position) {
        boolean isPoster = isPosterEvent();
        if (!isPoster)
            return false;
        if (!isKandianConfigOn())
            return false;
        if (isPidEmpty())
            return false;
        if (!GuideConfig.guideShown.get())
            return false;
        if (position != 0)
            return false;

        return true;
    }

    private void startGuideAnimation() {
        if (viewHolder == null)
            return;
        if (viewHolder.guideContainer == null)
            return;
        // -- 初始化状态
        View guide = viewHolder.guideContainer;
        // Starts invisible at scale 1, so a new run never begins from a canceled pulse.
        guide.setAlpha(0f);
        guide.setScaleX(1f);
        guide.setScaleY(1f);
        UIHelper.setViewVisibility(guide, View.VISIBLE);
        // -- 配置
        guide.post(() -> {
            // Pivot at the right edge and vertical middle, so the pulses grow from the bubble's
            // right side.
            guide.setPivotX(guide.getWidth()); // 必须在 post 里取 width/height
            guide.setPivotY(guide.getHeight() / 2f);
        });
        // At 5200 ms, the bubble fades in over the first 200 ms, holds full alpha until about 4800
        // ms, then fades out over the last 400 ms.
        Keyframe k0 = Keyframe.ofFloat(0f, 0f);
        Keyframe k1 = Keyframe.ofFloat(0.0385f, 1f);
        Keyframe k2 = Keyframe.ofFloat(0.9231f, 1f);
        Keyframe k3 = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder PVH_ALPHA = PropertyValuesHolder.ofKeyframe(
                "alpha",
                k0,
                k1,
                k2,
                k3
        );
        // Two pulses: scale reaches 1.05 at 600 ms, falls to 1 at 1000 ms, reaches 1.05 at 1400
        // ms, and settles at 1 by 1800 ms for the rest of the run.
        Keyframe kx0 = Keyframe.ofFloat(0f, 1f);
        Keyframe kx1 = Keyframe.ofFloat(0.0385f, 1f);
        Keyframe kx2 = Keyframe.ofFloat(0.1154f, 1.05f);
        Keyframe kx3 = Keyframe.ofFloat(0.1923f, 1f);
        Keyframe kx4 = Keyframe.ofFloat(0.2692f, 1.05f);
        Keyframe kx5 = Keyframe.ofFloat(0.3462f, 1f);
        Keyframe kx6 = Keyframe.ofFloat(1f, 1f);
        PropertyValuesHolder PVH_SCALE_X = PropertyValuesHolder.ofKeyframe(
                "scaleX",
                kx0,
                kx1,
                kx2,
                kx3,
                kx4,
                kx5,
                kx6
        );
        // Same times and values as the X keyframes, so the bubble scales evenly.
        Keyframe ky0 = Keyframe.ofFloat(0f, 1f);
        Keyframe ky1 = Keyframe.ofFloat(0.0385f, 1f);
        Keyframe ky2 = Keyframe.ofFloat(0.1154f, 1.05f);
        Keyframe ky3 = Keyframe.ofFloat(0.1923f, 1f);
        Keyframe ky4 = Keyframe.ofFloat(0.2692f, 1.05f);
        Keyframe ky5 = Keyframe.ofFloat(0.3462f, 1f);
        Keyframe ky6 = Keyframe.ofFloat(1f, 1f);
        PropertyValuesHolder PVH_SCALE_Y = PropertyValuesHolder.ofKeyframe(
                "scaleY",
                ky0,
                ky1,
                ky2,
                ky3,
                ky4,
                ky5,
                ky6
        );
        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(
                guide,
                PVH_ALPHA,
                PVH_SCALE_X,
                PVH_SCALE_Y
        );
        animator1.setDuration(5200);
        // A linear interpolator keeps keyframe fractions mapped straight to elapsed time.
        animator1.setInterpolator(new LinearInterpolator());
        // -- 启动
        animator = animator1;
        // Android calls onAnimationEnd after cancel() too, so a canceled run also clears the field
        // and hides the guide with GONE.
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (viewHolder != null && viewHolder.guideContainer != null) {
                    viewHolder.guideContainer.setAlpha(0f);
                    UIHelper.setViewVisibility(viewHolder.guideContainer, View.GONE);
                }
            }
        });
        animator.start();
    }

    /**
     * 重置/隐藏气泡
     */
    private void resetGuideView() {
        // cancel() fires the end listener at once, which already nulls the field; setting null
        // here also covers an animator that was never started. The scale is reset so a pulse cut
        // off at 1.05 is not left enlarged.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (viewHolder == null)
            return;
        if (viewHolder.guideContainer == null)
            return;
        View guide = viewHolder.guideContainer;
        guide.setAlpha(0f);
        guide.setScaleX(1f);
        guide.setScaleY(1f);
        UIHelper.setViewVisibility(guide, View.GONE);
    }

    /**
     * 更新未选中状态的背景（非抢眼样式）
     */
    private void updateUnselectedBackground() {
        // Callers must make sure viewHolder is non-null, because it is used without a check.
        if (isPidEmpty() || LiveBackgroundStyle.isPortrait(((LiveAIEventModel) getModel()).pid)) {
            viewHolder.contentContainer.setBackgroundResource(R.drawable.bg_corner6_ffffff_circle);
        } else {
            viewHolder.contentContainer.setBackgroundResource(R.drawable.bg_corner6_ffffff_10_circle);
        }
    }

    /**
     * 根据选中状态更新UI样式
     */
    private void updateSelectedState(boolean selected) {
        // Selecting posts the deselect timer before setting the highlight. The highlight is 10%
        // red for an empty pid or the portrait style, and 20% red otherwise.
        if (viewHolder == null)
            return;
        if (selected) {
            HandlerUtils.postDelayed(deselectRunnable, SELECT_RESET_DELAY_MS);
            if (isPidEmpty() || LiveBackgroundStyle.isPortrait(((LiveAIEventModel) getModel()).pid)) {
                viewHolder.contentContainer.setBackgroundResource(R.drawable.bg_corner6_d7000f_10per);
            } else {
                viewHolder.contentContainer.setBackgroundResource(R.drawable.bg_corner6_d7000f_20_circle);
            }
        } else {
            updateUnselectedBackground();
        }
    }

    @Override
    public long getItemId() {
        // Requires a non-null eventID. The int hash is widened to long, so "ab" gives 97 * 31 + 98
        // = 3105 and negative hashes stay negative.
        return ((LiveAIEventModel) mModel).mOriginData.eventID.hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_ai_event;
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        // Stops a pending show and hides the guide, so a row that has left the screen does not
        // animate later.
        super.detached(holder);
        HandlerUtils.removeCallbacks(hideGuideRunnable);
        resetGuideView();
    }

    public void refreshGuide() {
        // Repeats the guide steps from bindView using the holder of the last bind, so it does
        // nothing visible if viewHolder is null.
        HandlerUtils.removeCallbacks(hideGuideRunnable);
        resetGuideView();
        if (shouldShowGuide(0))
            HandlerUtils.postDelayed(hideGuideRunnable, SHOW_DELAY_MS);
    }
}
