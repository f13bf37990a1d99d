/*
 * Builds a tree of render filters, each passing its output frame to every filter added as its
 * target. init and clear walk the whole tree, running each filter's onInit or onClear once per
 * state change. Once a context is set, changes to the target list are posted to it so they run in
 * order with other posted work. render calls onRender, adjusts the frame's reference count for the
 * number of targets, then renders each target with the resulting frame.
 */
package com.tencent.aekit.filter

import com.tencent.aekit.openrender.internal.Frame
import app.render.core.RefCountedFrame as RefFrame
import com.tencent.aekit.target.RenderTarget
import com.tencent.ttpic.baseutils.log.LogUtils

/**
 * 例 1：
 *
 * | filterC -> filterC1
 * |
 * filterA -- filterB
 * |
 * | filterC -> filterC2
 * | filterD
 *
 *
 * 例 2：
 *
 * filterB -|
 *            |
 * filterA -- filterC
 *
 *
 * TODO： filterC 可重用性？
 * TODO: return 优化 -- clearSelf / clearSelfRecursively ?
 */
abstract class RenderFilter : RenderTarget() {
    private val TAG = "Filter" + "-" + Integer.toHexString(this.hashCode())

    private val outputs: MutableList<RenderFilter> = ArrayList()
    private var inited = false

    var onInitCallback: (() -> Unit)? = null

    override fun init() {
        // The flag keeps onInit from running twice, but targets are still visited so ones added
        // before a context existed get it now.
        if (!inited) {
            LogUtils.d(TAG, "init")
            onInit()
            onInitCallback?.invoke()
            // The callback is dropped after its first run, so a later re-init does not fire it
            // again.
            onInitCallback = null
            inited = true
        }

        outputs.forEach { f ->
            f.context = this.context
            f.init()
        }
    }

    override fun clear() {
        if (inited) {
            LogUtils.d(TAG, "clear")
            onClear()
            inited = false
        }

        outputs.forEach(RenderFilter::clear)
    }

    fun clearSelf() {
        LogUtils.d(TAG, "clearSelf")

        // Only this filter is cleared and its targets stay initialized; with no context nothing
        // happens.
        context?.post {
            onClear()
            inited = false
        }
    }

    /**
     * 通过 context 来串行化操作
     */
    fun isolated(): RenderFilter {
        context?.post {
            outputs.clear()
        } ?: run {
            outputs.clear()
        }
        return this
    }

    /**
     * @param t
     * @param isolated 是否在删除后隔离，默认为 false，即后续 target 继续向后执行
     */
    fun removeTarget(t: RenderFilter, isolated: Boolean = false) {
        LogUtils.d(TAG, "removeTarget: $t, $isolated")

        context?.post {
            outputs.remove(t)

            if (isolated) { // 隔离该 filter 以及后续
                t.isolated()
            }
        } ?: run {
            outputs.remove(t)

            if (isolated) { // 隔离该 filter 以及后续
                t.isolated()
            }
        }
    }

    /**
     *
     *                      + this --> outputs[0]
     *      before render   |
     *                      + this --> outputs[1]
     *
     *
     *      after render
     *                      + outputs[0]
     *      this --> render |
     *                      + outputs[1]
     *
     */
    override fun render(frame: RefFrame?, tsMs: Long) {
        context?.let {
            frame?.let {
                val result = onRender(frame.frame, tsMs)
                // 是否生成新 frame，if true -> 新的 frame
                val newFrame = if (result != frame.frame) {
                    frame.release() // 上一个 frame 前进到生命终点
                    RefFrame.of(result)
                            .retain(outputs.size) // 输出 frame
                } else { // 复用
                    // Reuse keeps the frame, retaining one reference per target and releasing the
                    // one this filter held, so three targets add a net two.
                    frame.retain(outputs.size).release()
                    frame
                }

                outputs.forEach { filter ->
                    filter.render(newFrame, tsMs)
                }
            }
        } ?: run {
            LogUtils.e(TAG, "render: context=$context, frame=$frame")
        }
    }


    abstract fun onRender(frame: Frame?, tsMs: Long): Frame?

    abstract fun onInit()
    abstract fun onClear()

    fun addTarget(t: RenderFilter): RenderFilter {
        LogUtils.d(TAG, "addTarget: $t")

        // Without a context the target is only recorded; a later init sets its context and
        // initializes it.
        if (context == null) {
            outputs.add(t)
        } else {
            context?.post {
                outputs.add(t)

                t.context = this.context
                t.init()
            }
        }
        return this
    }
}
