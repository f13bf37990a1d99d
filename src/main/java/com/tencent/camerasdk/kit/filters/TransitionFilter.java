package com.tencent.camerasdk.kit.filters;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import app.render.shader.TransitionRender;
import app.render.shader.TransitionShaders;
import com.tencent.ttpic.baseutils.log.LogUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 转场滤镜逻辑
 */
public final class TransitionFilter extends Filter{
    
    public TransitionFilter(@Nullable List<Long> transitionPoints, @Nullable List<? extends TransitionShaders.ShaderConfig> configs) {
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
    public List<? extends TransitionShaders.ShaderConfig> configs;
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
                TransitionShaders.ShaderConfig config = (TransitionShaders.ShaderConfig) element;
                tr.addStep(config);
            }
        }

        tr.prepare();
        tr.apply();
        transitionRender = tr;
    }

    public final void applyTransition(@NotNull final List<? extends TransitionShaders.ShaderConfig> cfg, @NotNull final List<Long> points) {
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
