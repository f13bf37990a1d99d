/*
 * Drives a timeline of shader transitions over a video stream. Steps queued with addStep become
 * TransitionBaseFilter instances in prepare, each starting at the matching entry of positions and
 * lasting its configured duration. For each frame, renderFrame asks updateState whether the time
 * is idle, just before a transition (capture the outgoing frame into cachedFrame) or inside one
 * (blend the live frame with cachedFrame through the active filter). setPositions and addStep come
 * before prepare, and prepare before apply or renderFrame, since transitions stays null until
 * prepare runs.
 */
package app.render.shader;

import android.text.TextUtils;

import com.tencent.aekit.openrender.internal.Frame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.media.video.render.GLFilter;

public class TransitionRender extends TransitionBaseFilter {
    public final static String TAG11 = "TransitionRender";
    /**
     * Milliseconds before each position during which the outgoing frame is captured.
     */
    public static int transitionWindow = 300;
    public static final int STATE_IDLE = 0;
    public static final int STATE_CAPTURE = 1;
    public static final int STATE_BLEND = 2;

    public List<TransitionBaseFilter> transitions;
    public GLFilter captureFilter;

    public Frame cachedFrame;
    public List<TransitionShaders.ShaderConfig> pendingSteps;
    public List<Long> positions;
    public int state;
    public long activeIndex;
    public float[] commonFloat = new float[4];
    public int[] savedIndices = new int[]{-1, -1, -1, -1};

    public void setPositions(List<Long> times) {
        if (null != times && times.size() > 0) {
            // Sorts the caller's list in place, then adopts it only if its smallest value is
            // positive; [0, 2000] is rejected and the previous positions remain.
            Collections.sort(times);
            if (times.get(0) > 0) {
                positions = times;
            }
        }
    }

    public void addStep(TransitionShaders.ShaderConfig step) {
        pendingSteps.add(step);
    }

    public void release() {
        if (null != transitions) {
            transitions.clear();
            transitions = null;
        }

        if (null != captureFilter) {
            captureFilter = null;
        }

        if (null != cachedFrame) {
            cachedFrame.n();
            cachedFrame = null;
        }
    }

    public void prepare() {
        // Clears filters from an earlier prepare so rebuilding does not append a second set after
        // them.
        releaseTransitions(transitions);

        if (null == transitions) {
            transitions = new ArrayList<>();
        }

        if (null != pendingSteps) {
            buildTransitions(pendingSteps);
        }
    }

    public Frame renderFrame(Frame frame, long currTimeMs) {
        updateState(currTimeMs);
        // Idle and capture both return null, meaning this renderer produced no output for the
        // frame.
        if (state == STATE_IDLE) {
            return null;
        } else if (state == STATE_CAPTURE) {
            // The capture filter is created and applied lazily on the first captured frame, on the
            // thread that calls renderFrame.
            if (null == captureFilter) {
                captureFilter = new GLFilter();
                captureFilter.apply();
            }

            // Each captured frame replaces the previous one, so cachedFrame holds the last frame
            // captured before blending starts.
            if (null != cachedFrame && null != captureFilter) {
                cachedFrame.n();
                cachedFrame = captureFilter.render(frame);
            }

            return null;
        }

        if (null == cachedFrame || null == transitions || transitions.isEmpty()) {
            return null;
        }

        // activeIndex was set by updateState in this same call; the modulo keeps the lookup within
        // transitions.
        int index = (int) (activeIndex % transitions.size());

        return transitions.get(index).renderTransition(frame, cachedFrame, (int) currTimeMs);
    }

    public TransitionRender() {
        super();

        state = STATE_IDLE;
        // Stays -1 until updateState enters a transition window.
        activeIndex = -1;
        // A non-null placeholder so the first capture has a frame to replace.
        cachedFrame = new Frame();
        pendingSteps = new ArrayList<>();
        positions = null;
    }

    public TransitionRender(String fshSources, int type) {
        super("attribute vec4 position;attribute vec4 inputTextureCoordinate;varying vec2 textureCoordinate;void main() {    gl_Position = position;    textureCoordinate = inputTextureCoordinate.xy;}", fshSources, type);
        state = STATE_IDLE;
        activeIndex = -1;
        cachedFrame = new Frame();
        pendingSteps = new ArrayList<>();
        positions = null;
    }

    // Picks idle, capture of the outgoing frame, or blending for the given time.
    private void updateState(long currentTimeMs) {
        // Trace with transitionWindow 300, positions [1000] and a filter whose endTime is 1500: at
        // 600, 600+300 < 1000 gives idle; at 800 capture; from 1000 through 1500 blend with
        // activeIndex 0, though a first call inside the window coming from idle only moves to
        // capture and the next call moves to blend; after 1500 the loop ends and the state is
        // idle.
        if (currentTimeMs < 0 || null == transitions || null == positions || positions.size() == 0) {
            state = STATE_IDLE;
            return;
        }

        // Playback at exactly time 0 resets commonFloat to zeros and savedIndices to -1.
        if (currentTimeMs == 0) {
            resetCommonParams();
        }

        // Positions are sorted ascending, so the first position not yet finished decides the
        // state; transitions needs at least as many filters as positions because endTime is looked
        // up by the same index.
        for (int i = 0; i < positions.size(); i++) {
            long position = positions.get(i);
            long endTime = transitions.get(i).endTime;
            if (currentTimeMs + transitionWindow < position) {
                state = STATE_IDLE;
                return;
            }
            if (currentTimeMs < position) {
                state = STATE_CAPTURE;
                return;
            }
            if (currentTimeMs <= endTime) {
                if (state == STATE_IDLE) {
                    state = STATE_CAPTURE;
                    return;
                }
                if (state == STATE_CAPTURE) {
                    state = STATE_BLEND;
                }
                activeIndex = (long) i;
                return;
            }
        }

        state = STATE_IDLE;
    }

    private void resetCommonParams() {
        commonFloat[0] = 0;
        commonFloat[1] = 0;
        commonFloat[2] = 0;
        commonFloat[3] = 0;
        savedIndices[0] = -1;
        savedIndices[1] = -1;
        savedIndices[2] = -1;
        savedIndices[3] = -1;
    }

    private void releaseTransitions(List<TransitionBaseFilter> filterList) {
        if (null == filterList) {
            return;
        }

        for (TransitionBaseFilter filter : filterList) {
        }

        filterList.clear();
    }

    private void buildTransitions(List<TransitionShaders.ShaderConfig> steps) {
        if (null == steps || steps.isEmpty() || null == positions || positions.isEmpty()) {
            // No usable steps: fall back to a single pass-through filter at position 0.
            positions = new ArrayList<>();
            // With positions [0] and a fallback filter whose endTime stays 0, only time 0 falls in
            // a window, and it reaches the capture state.
            positions.add((long) 0);
            transitions.add(new TransitionBaseFilter(-1));
            return;
        }

        // Steps and positions pair by index up to the shorter list; extra entries of either are
        // ignored.
        for (int i = 0; i < steps.size() && i < positions.size(); i++) {
            TransitionShaders.ShaderConfig stepConfig = steps.get(i);

            String fsh = stepConfig.shaderSources.get("fsh");
            String vsh = stepConfig.shaderSources.get("vsh");
            // A step without a fragment shader is skipped and no filter is added for it.
            if (TextUtils.isEmpty(fsh)) {
                continue;
            }

            if (TextUtils.isEmpty(vsh)) {
                vsh = "attribute vec4 position;attribute vec4 inputTextureCoordinate;varying vec2 textureCoordinate;void main() {    gl_Position = position;    textureCoordinate = inputTextureCoordinate.xy;}";
            }
            TransitionBaseFilter filter = new TransitionBaseFilter(vsh, fsh, stepConfig.type);

            float[] commonParam = new float[4];
            if (null != stepConfig.commonFloats) {
                // Copies at most four values and leaves the rest at zero: commonFloats {0.5, 2}
                // becomes (0.5, 2, 0, 0).
                for (int idx = 0; idx < 4; idx++) {
                    if (idx >= stepConfig.commonFloats.length) {
                        break;
                    }
                    commonParam[idx] = stepConfig.commonFloats[idx];
                }
            }
            long posStart = positions.get(i);
            // The filter's window runs from its position to position plus duration, e.g. 1000 and
            // 500 give [1000, 1500].
            filter.setTiming(posStart, posStart + stepConfig.duration, commonParam[0], commonParam[1], commonParam[2], commonParam[3]);
            transitions.add(filter);
        }
    }

    /**
     * Each built filter gets its own apply; GLFilter's apply for this outer filter is not called.
     */
    @Override
    public void apply() {
        for (TransitionBaseFilter filter : transitions) {
            filter.apply();
        }
    }
}
