package com.tencent.camerasdk.kit.filters;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.qqfilter.library.transition.TransitionConfig;
import app.render.shader.TransitionRender;
import com.tencent.ttpic.baseutils.log.LogUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 转场滤镜逻辑
 */
@Metadata(bv = {1, 0, 3}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B+\u0012\u0010\b\u0002\u0010\u0017\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u0005\u0012\u0010\b\u0002\u0010\u0015\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0005\u00a2\u0006\u0004\b\u001b\u0010\u000bJ\u000f\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004J)\u0010\n\u001a\u00020\u00022\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00060\u00052\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\b0\u0005\u00a2\u0006\u0004\b\n\u0010\u000bJ\u000f\u0010\f\u001a\u00020\u0002H\u0014\u00a2\u0006\u0004\b\f\u0010\u0004J\u000f\u0010\r\u001a\u00020\u0002H\u0014\u00a2\u0006\u0004\b\r\u0010\u0004J\u001d\u0010\u0011\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u000e2\u0006\u0010\u0010\u001a\u00020\b\u00a2\u0006\u0004\b\u0011\u0010\u0012J%\u0010\u0011\u001a\u00020\u000e2\f\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u000e0\u00052\u0006\u0010\u0010\u001a\u00020\bH\u0016\u00a2\u0006\u0004\b\u0011\u0010\u0014R\u001e\u0010\u0015\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u00058\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0015\u0010\u0016R\u001e\u0010\u0017\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u00058\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0017\u0010\u0016R\u0018\u0010\u0019\u001a\u0004\u0018\u00010\u00188\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0019\u0010\u001a\u00a8\u0006\u001c", d2 = {"Lcom/tencent/camerasdk/kit/filters/TransitionFilter;",
        "Lcom/tencent/aekit/target/Filter;", "", "_applyTransition", "()V", "",
        "Lcom/tencent/qqfilter/library/transition/TransitionConfig$ConfigData;", "cfg", "", "points", "applyTransition",
        "(Ljava/util/List;Ljava/util/List;)V", "onClear", "onInit", "Lcom/tencent/aekit/openrender/internal/Frame;",
        "frame", "tsMs", "onRender",
        "(Lcom/tencent/aekit/openrender/internal/Frame;J)Lcom/tencent/aekit/openrender/internal/Frame;", "inputs",
        "(Ljava/util/List;J)Lcom/tencent/aekit/openrender/internal/Frame;", "configs", "Ljava/util/List;",
        "transitionPoints", "Lcom/tencent/qqfilter/library/transition/TransitionRender;", "transitionRender",
        "Lcom/tencent/qqfilter/library/transition/TransitionRender;", "<init>", "camerakit_release"}, k = 1, mv = {1, 1,
        15}, pn = "", xi = 0, xs = "")
public final class TransitionFilter extends Filter{
    
    public TransitionFilter(@Nullable List<Long> transitionPoints, @Nullable List<? extends TransitionConfig.ConfigData> configs) {
        this.transitionPoints = transitionPoints;
        this.configs = configs;
    }

    // 默认参数构造：mask 中置位的参数取 null
    public TransitionFilter(List transitionPoints, List configs, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : transitionPoints, (mask & 2) != 0 ? null : configs);
    }

    public TransitionFilter() {
        this(null, null, 3, null);
    }
    public List<Long> transitionPoints;
    public List<? extends TransitionConfig.ConfigData> configs;
    public TransitionRender transitionRender;

    private final void _applyTransition() {
        LogUtils.d(tag, "_applyTransition");
        if (this.configs == null && transitionPoints != null) {
            LogUtils.e(tag, "_applyTransition: params is null");
            return;
        }

        TransitionRender tr = new TransitionRender();
        tr.setPositions(transitionPoints);
        Iterable configList = this.configs;
        if (configList != null) {
            Iterator iterator = configList.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                TransitionConfig.ConfigData config = (TransitionConfig.ConfigData) element;
                tr.addStep(config);
            }
        }

        tr.prepare();
        tr.apply();
        transitionRender = tr;
    }

    public final void applyTransition(@NotNull final List<? extends TransitionConfig.ConfigData> cfg, @NotNull final List<Long> points) {
        LogUtils.d(tag, "applyTransition: " + cfg + ", " + points);
        post(new Runnable() {
            @Override
            public final void run() {
                if (transitionRender != null) {
                    onClear();
                }
                TransitionFilter.this.configs = cfg;
                TransitionFilter.this.transitionPoints = points;
                _applyTransition();
            }
        });
    }

    @Override
    @NotNull
    public Frame onRender(@NotNull List<Frame> inputs, long tsMs) {
        return onRender(inputs.get(0), tsMs);
    }

    @NotNull
    public final Frame onRender(@NotNull Frame frame, long tsMs) {
        Frame nf = frame;
        Frame tf = this.transitionRender != null ? transitionRender.renderFrame(frame, tsMs) : nf;
        if (tf == null) {
            tf = nf;
        }

        return tf;
    }

    @Override
    public void onClear() {
        LogUtils.d(tag, "onClear");
        TransitionRender render = transitionRender;
        if (render != null) {
            render.release();
        }

        transitionRender = null;
    }

    @Override
    public void onInit() {
        LogUtils.d(tag, "onInit");
        _applyTransition();
    }
}
