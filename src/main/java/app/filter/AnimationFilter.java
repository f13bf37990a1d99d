/*
 * Animates float uniforms of a custom GLSL program over time. Each Animation2 holds a time window
 * and a list of Params, and each Param is interpolated linearly from beginValue to endValue across
 * that window. onInit builds the program from shaderSource and registers every stored param at 0,
 * and onClear releases it. onRender hands the first input to renderFrame, which maps the timestamp
 * into the filter's window (wrapping when loop is set), picks the animations whose window contains
 * it, sets their interpolated uniforms and renders. addAnimations works both before and after
 * onInit.
 */
package app.filter;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.tencent.aekit.openrender.UniformParam;
import app.video.render.shader.program.GlslProgram;

public final class AnimationFilter extends Filter {
    public final String shaderSource;
    /**
     * startTimeMs and durationMs share one millisecond timeline with the frame timestamps and with
     * each Animation2's beginTsMs, and renderFrame compares them directly with no offset.
     */
    public final long startTimeMs;
    public final long durationMs;
    public final boolean loop;
    /**
     * Filled only by addAnimations and scanned on every frame; its order decides the order in
     * which params are added to the program.
     */
    public final List<Animation2> animations;
    /**
     * Null until onInit() builds it and again after onClear(). While it is null, frames pass through
     * untouched.
     */
    public GlslProgram glslFilter;

    public AnimationFilter(@Nullable String shaderSource, long beginTsMs, long durationMs, boolean loop) {
        this.shaderSource = shaderSource;
        this.startTimeMs = beginTsMs;
        this.durationMs = durationMs;
        this.loop = loop;

        animations = new ArrayList<>();
    }

    // loop 默认为 true
    public AnimationFilter(@Nullable String shaderSource, long beginTsMs, long durationMs) {
        this(shaderSource, beginTsMs, durationMs, true);
    }

    // 进入下一帧时重置着色器的参数
    @NotNull
    public final Frame renderFrame(@NotNull Frame frame, long currentTsMs) {
        // Before onInit, after onClear, or with no animations, the frame comes back unchanged.
        if (glslFilter == null || animations.isEmpty()) {
            return frame;
        }
        // Without looping the window is half-open: a frame at startTimeMs is processed, and one at
        // startTimeMs + durationMs is not.
        if (!loop && (currentTsMs < startTimeMs || currentTsMs >= startTimeMs + durationMs)) {
            return frame;
        }
        // Folds later times back into the window: start 1000, duration 500 and ts 2300 give 1000 +
        // 1300 % 500 = 1300. durationMs must be positive here, since a long modulo by zero throws
        // ArithmeticException. Times before startTimeMs are used as they are.
        if (loop && currentTsMs >= startTimeMs + durationMs) {
            currentTsMs = startTimeMs + ((currentTsMs - startTimeMs) % durationMs);
        }
        // 取当前时间段涉及的动画
        List<Animation2> activeAnimations = new ArrayList<>();
        for (Animation2 it : animations) {
            // Each animation's window is also half-open, so one with durationMs 0 is never picked
            // and the division below never divides by zero.
            if (currentTsMs >= it.getBeginTsMs() && currentTsMs < it.getBeginTsMs() + it.getDurationMs()) {
                activeAnimations.add(it);
            }
        }

        // 依次将多个动画的参数添加到过滤器
        for (Animation2 animation : activeAnimations) {
            for (AnimationFilter.Param param : animation.getParams()) {
                // percent runs from 0 at beginTsMs toward 1 at the end. With begin 1200, duration
                // 400 and ts 1300 it is 0.25, and a param going from 0 to 2 gets 0.5. The end is
                // excluded, so endValue itself is never quite reached.
                float percent = ((float) (currentTsMs - animation.getBeginTsMs()) / (float) animation.getDurationMs());
                float value = param.getBeginValue() + ((param.getEndValue() - param.getBeginValue()) * (float) percent);
                glslFilter.addParam(new UniformParam.FloatUniform(param.getName(), value));
            }
        }
        // This render also runs when no animation is active at this time; no uniform is set in
        // that call.
        return glslFilter.render(frame);
    }

    /**
     * Registers each param at 0 if the program already exists. Otherwise onInit() registers them later
     * from the stored list. The animations are stored either way.
     */
    public final void addAnimations(@NotNull List<Animation2> list) {
        if (glslFilter != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                for (AnimationFilter.Param param : ((AnimationFilter.Animation2) iterator.next()).getParams()) {
                    glslFilter.addParam(new UniformParam.FloatUniform(param.getName(), 0.0f));
                }
            }
        }
        animations.addAll(list);
    }

    @Override
    public void onClear() {
        if (glslFilter != null) {
            glslFilter.clearGLSLSelf();
        }
        glslFilter = null;
    }

    @Override
    public void onInit() {
        // Builds the program whether or not one exists. Params of animations already stored are
        // registered at 0 here, and those of animations added later are registered by
        // addAnimations.
        GlslProgram newMusicFilter = new GlslProgram(shaderSource);
        newMusicFilter.ApplyGLSLFilter();
        for (AnimationFilter.Animation2 animation : animations) {
            for (AnimationFilter.Param param : animation.getParams()) {
                newMusicFilter.addParam(new UniformParam.FloatUniform(param.getName(), 0.0f));
            }
        }
        glslFilter = newMusicFilter;
    }

    @Override
    @NotNull
    public Frame onRender(@NotNull List<Frame> inputs, long tsMs) {
        // Only the first input is used, and an empty list throws IndexOutOfBoundsException.
        return renderFrame(inputs.get(0), tsMs);
    }

    /**
     * 自定义着色器中的特定参数
     * <p>
     * name : 参数名
     */
    public static final class Param {
        @NotNull
        public String name;
        public float beginValue;
        public float endValue;

        public Param(@NotNull String name, float beginValue, float endValue) {
            this.name = name;
            this.beginValue = beginValue;
            this.endValue = endValue;
        }

        // 自定义着色器中的参数名
        @NotNull
        public final String getName() {
            return this.name;
        }

        public final float getBeginValue() {
            return this.beginValue;
        }

        public final float getEndValue() {
            return this.endValue;
        }

        public final void setBeginValue(float beginValue) {
            this.beginValue = beginValue;
        }

        public final void setEndValue(float endValue) {
            this.endValue = endValue;
        }

        public final void setName(@NotNull String name) {
            this.name = name;
        }

        @NotNull
        public final String component1() {
            return this.name;
        }

        public final float component2() {
            return this.beginValue;
        }

        public final float component3() {
            return this.endValue;
        }

        @NotNull
        public final AnimationFilter.Param copy(@NotNull String name, float beginValue, float endValue) {
            return new AnimationFilter.Param(name, beginValue, endValue);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof AnimationFilter.Param) {
                    AnimationFilter.Param other = (AnimationFilter.Param) o;
                    // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, and
                    // hashCode uses floatToIntBits to stay consistent with that.
                    if (Objects.equals(name, other.name) && Float.compare(beginValue, other.beginValue) == 0
                            && Float.compare(endValue, other.endValue) == 0) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String paramName = name;
            // The fields are mutable and feed this hash, so changing a Param while it sits in a
            // HashSet or is a HashMap key breaks lookups.
            return ((paramName != null ? paramName.hashCode() : 0) * 31 + Float.floatToIntBits(beginValue)) * 31
                    + Float.floatToIntBits(endValue);
        }

        @Override
        @NotNull
        public String toString() {
            return "Param(name=" + name + ", beginValue=" + beginValue + ", endValue=" + endValue + ")";
        }
    }

    // 单个动画对应着色器的多个参数
    public static final class Animation2 {

        /**
         * Stored as passed, not copied, and final only as a reference; the no-arg constructor
         * supplies an immutable empty list.
         */
        @NotNull
        public final List<AnimationFilter.Param> params;
        public long beginTsMs;
        public long durationMs;

        public Animation2(long beginTsMs, long durationMs, @NotNull List<AnimationFilter.Param> params) {
            this.beginTsMs = beginTsMs;
            this.durationMs = durationMs;
            this.params = params;
        }

        public Animation2() {
            // A zero duration means renderFrame never treats this animation as active.
            this(0L, 0L, Collections.emptyList());
        }

        public final long getBeginTsMs() {
            return this.beginTsMs;
        }

        public final long getDurationMs() {
            return this.durationMs;
        }

        @NotNull
        public final List<AnimationFilter.Param> getParams() {
            return this.params;
        }

        public final void setBeginTsMs(long beginTsMs) {
            this.beginTsMs = beginTsMs;
        }

        public final void setDurationMs(long durationMs) {
            this.durationMs = durationMs;
        }

        public final long component1() {
            return this.beginTsMs;
        }

        public final long component2() {
            return this.durationMs;
        }

        @NotNull
        public final List<AnimationFilter.Param> component3() {
            return this.params;
        }

        @NotNull
        public final Animation2 copy(long beginTsMs, long durationMs, @NotNull List<AnimationFilter.Param> params) {
            // The new instance shares the given params list rather than a copy of it.
            return new Animation2(beginTsMs, durationMs, params);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof Animation2) {
                    Animation2 other = (Animation2) o;
                    // params are compared with List equals, which compares the lists element by
                    // element through Param.equals.
                    if (beginTsMs == other.beginTsMs && durationMs == other.durationMs
                            && Objects.equals(params, other.params)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            long begin = beginTsMs;
            long duration = durationMs;
            List<AnimationFilter.Param> paramList = params;
            // Each long is folded into an int by XOR of its high and low halves, the same mix that
            // Long.hashCode uses.
            return ((int) (begin ^ begin >>> 32) * 31 + (int) (duration ^ duration >>> 32)) * 31
                    + (paramList != null ? paramList.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "Animation(beginTsMs=" + beginTsMs + ", durationMs=" + durationMs + ", params=" + params + ")";
        }
    }
}
