/*
 * Draws the lyric sentence that matches the current playback time on top of each video frame,
 * using a text texture handled by a TextFilter. Each render adds the offset to the timestamp and
 * looks up a sentence. When the sentence changes, the cached bitmap is dropped and one of two
 * animation lambdas is picked at random. On its first call for a sentence, that lambda draws the
 * text into a bitmap and uploads it into textTexture; on every call it pushes position, alpha and
 * scale uniforms. onInit must run before rendering, since it creates the texture and the
 * TextFilter, and onClear releases both.
 */
package com.tencent.camerasdk.kit.filters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.opengl.GLES20
import android.opengl.GLUtils
import android.text.Layout
import android.text.TextUtils
import com.tencent.aekit.openrender.internal.Frame
import com.tencent.aekit.target.Filter
import com.tencent.camerasdk.davinci.filters.TextFilter
import com.tencent.camerasdk.lyric.data.Lyric
import com.tencent.camerasdk.lyric.data.Sentence
import com.tencent.debug.GlDebug
import com.tencent.render.gles.param.FloatUniform
import app.render.gl.GlTextureIO
import com.tencent.ttpic.baseutils.log.LogUtils
import kotlin.random.Random
import com.text.layout.builder.TextLayoutBuilder

class LyricTextFilter : Filter() {

    // Packs normalized channel values into an ARGB color int.
    private fun makeColor(alpha: Float, red: Float, green: Float, blue: Float): Int {
        // Each channel is scaled to 0..255 and rounded by adding 0.5 before truncation, e.g. alpha
        // 0.3 gives 76.5 + 0.5 = 77 in the top byte, and 1f gives 255.
        return ((alpha * 0xFF + 0.5f).toInt() shl 24) or ((red * 0xFF + 0.5f).toInt() shl 16) or
                ((green * 0xFF + 0.5f).toInt() shl 8) or (blue * 0xFF + 0.5f).toInt()
    }

    /**
     * Stays null before onInit and after onClear; onRender then returns its input frame untouched.
     */
    private var textFilter: TextFilter? = null

    private var lyric: Lyric? = null
    private var currentSentence: Sentence? = null
    /**
     * Set to one entry of demoAnimations on every sentence change, and called with the time
     * elapsed since the sentence started plus frame.i and frame.j.
     */
    private var animation: ((Long, Int, Int) -> Unit)? = null
    /**
     * Added to every render timestamp before the lyric lookup, so a positive value shows lyrics
     * earlier.
     */
    private var offset = 0


    /**
     * The TextFilter is cleared before the texture it samples is deleted; onInit must run again
     * before the next render.
     */
    override fun onClear() {
        textFilter?.clear()
        textFilter = null
        GlTextureIO.deleteTextures(1, arrayOf(textTexture).toIntArray(), 0)
    }

    override fun onInit() {
        // The texture id has to exist before it is handed to the TextFilter as its second input
        // below.
        textTexture = GlTextureIO.createTexture(GLES20.GL_TEXTURE_2D)
        textFilter = TextFilter()
        textFilter!!.setInputTexture2(textTexture)
        textFilter!!.apply()
    }

    override fun onRender(inputs: List<Frame>, ts: Long): Frame {
        // Only the first input is drawn on, so an empty list throws.
        return onRender(inputs[0], ts)
    }

    /**
     * currentSentence is not reset here; onRender picks up a changed sentence by comparing on the
     * next frame.
     */
    fun setLyric(lyric: Lyric, offset: Int) {
        this.lyric = lyric
        this.offset = offset
    }

    fun onRender(frame: Frame, ts: Long): Frame {
        if (textFilter == null) return frame
        // Example: ts 5000 and offset 200 look up position 5200; with no lyric set the index falls
        // back to -1.
        val lyricIndex = lyric?.indexAt((ts + offset).toInt()) ?: -1
        val sentence = lyric?.sentenceAt(lyricIndex)
        // On a change the old bitmap is recycled and nulled, so the new animation redraws the text
        // on its first call.
        if (sentence != currentSentence) {
            sentenceBitmap?.recycle()
            sentenceBitmap = null
            animation = null
            currentSentence = sentence
            // Random.nextInt() % 2 is -1, 0 or 1, and abs maps it to index 0 or 1, e.g. -7 % 2 =
            // -1 becomes 1.
            animation = demoAnimations[Math.abs(Random.nextInt() % 2)]
            LogUtils.d(tag, "onRender: ${sentence?.mText}")
        }
        if (currentSentence != null) {
            // Elapsed time is relative to the sentence start, e.g. ts + offset 5150 with startTime
            // 5000 passes 150, which the animation reads as 0.15 s.
            animation!!(ts + offset - currentSentence!!.startTime, frame.i, frame.j)
        }
        textFilter?.addUniformParam(FloatUniform("videoWidth", frame.i.toFloat()))
        textFilter?.addUniformParam(FloatUniform("videoHeight", frame.j.toFloat()))
        // No text is composited when there is no sentence or when making the bitmap failed; the
        // frame passes through.
        if (sentenceBitmap != null) {
            return textFilter!!.render(frame)
        }
        return frame
    }

    /**
     * Returns null when no layout is built or the bitmap allocation runs out of memory; the
     * animation then retries on its next call because sentenceBitmap stays null.
     */
    private fun genTextBitmap(
        text: String,
        alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
        frameWidth: Int,
        frameHeight: Int
    ): Bitmap? {
        updateTextLayout(text, alignment, frameWidth, frameHeight)
        val localLayout = layout
        localLayout ?: return null
        var height = localLayout!!.height
        // Odd sizes are rounded up to even, e.g. a 301 x 75 layout gives a 302 x 76 bitmap.
        if (height % 2 == 1) height++
        var width = localLayout!!.width
        if (width % 2 == 1) width++
        val result: Bitmap
        try {

            result = Bitmap.createBitmap(
                Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
            )
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            return null
        }

        val canvas = Canvas(result)
        // Adds anti-aliasing and bitmap filtering to every paint used while the layout draws onto
        // this canvas.
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        localLayout?.draw(canvas)
        return result
    }

    /**
     * Text size scales with frame width against 750, e.g. 1080 gives 60 * 1080 / 750 = 86.4,
     * truncated to 86; lines wrap at 70% of the width, 756 for 1080.
     */
    private fun getLayout(
        text: String,
        alignment: Layout.Alignment,
        frameWidth: Int,
        frameHeight: Int
    ): Layout? {
        return TextLayoutBuilder()
            .text(text)
            .textColor(makeColor(1f, 1f, 1f, 1f))
            .alignment(alignment)
            .textSize((60f * frameWidth / 750).toInt())
            .shadow(3f, 1f, 1f, makeColor(0.3f, 0f, 0f, 0f))
            .width((frameWidth * 0.7f).toInt())
            .maxLines(Int.MAX_VALUE)
            .includeFontPadding(true)
            .ellipsizeEnabled(true)
            .ellipsize(TextUtils.TruncateAt.END)
            .build()
    }

    /**
     * Lays out the sample string "ag" with the same size and wrap width as the lyric text and
     * reads its first-line descent; returns -1 when the builder gives no layout.
     */
    private fun updateDescent(
        alignment: Layout.Alignment,
        frameWidth: Int,
        frameHeight: Int
    ): Int {

        val descentlayout: Layout? = TextLayoutBuilder()
            .text("ag")
            .alignment(alignment)
            .textSize((60f * frameWidth / 750).toInt())
            .shadow(3f, 1f, 1f, makeColor(0.3f, 0f, 0f, 0f))
            .width((frameWidth * 0.7).toInt())
            .maxLines(Int.MAX_VALUE)
            .includeFontPadding(true)
            .ellipsizeEnabled(true)
            .ellipsize(TextUtils.TruncateAt.END)
            .build()

        var descent = -1
        if (descentlayout != null) {
            descent = descentlayout!!.getLineDescent(0)
        }
        return descent
    }

    /**
     * Overwrites the layout and descent fields, which genTextBitmap reads straight after this
     * call.
     */
    private fun updateTextLayout(
        text: String,
        alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
        frameWidth: Int,
        frameHeight: Int
    ) {
        descent = updateDescent(alignment, frameWidth, frameHeight)
        layout = getLayout(text, alignment, frameWidth, frameHeight)
    }

    /**
     * Uploads level 0 with the bitmap's own format, uses linear filtering and clamps both axes;
     * the texture stays bound afterward.
     */
    private fun uploadTextBitmap(bitmap: Bitmap?, texture: Int) {
        if (bitmap == null) return
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR
        )
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR
        )
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE
        )
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE
        )
        GlDebug.checkGlError("writeTexture$texture")
    }

    /**
     * Holds 0 until onInit creates the GL texture.
     */
    private var textTexture = 0

    // text
    private var layout: Layout? = null
    /**
     * Null means the current sentence still needs drawing; it is recycled whenever the sentence
     * changes.
     */
    private var sentenceBitmap: Bitmap? = null
    private var descent = -1


    // Entrance animations: one anchored bottom-left, one centered on screen.
    private val demoAnimations: Array<((Long, Int, Int) -> Unit)> = arrayOf(
        animate@{ ts: Long, frameWidth: Int, frameHeight: Int ->
            if (sentenceBitmap == null) {
                // Drawn and uploaded once per sentence; the size uniforms are fractions of the
                // frame, e.g. a 756-pixel-wide bitmap on a 1080 frame gives 0.7.
                sentenceBitmap =  genTextBitmap(
                    currentSentence!!.mText,
                    Layout.Alignment.ALIGN_NORMAL,
                    frameWidth,
                    frameHeight
                )
                if (sentenceBitmap == null) {
                    return@animate
                }
                uploadTextBitmap(sentenceBitmap, textTexture)
                textFilter!!.addUniformParam(
                    FloatUniform(
                        "textImageWidth",
                        sentenceBitmap!!.width.toFloat() / frameWidth
                    )
                )
                textFilter!!.addUniformParam(
                    FloatUniform(
                        "textImageHeight",
                        sentenceBitmap!!.height.toFloat() / frameHeight
                    )
                )
            }
            // The elapsed value is divided by 1000, so the 0.3, 0.4 and 0.5 thresholds below are
            // seconds.
            val time = (ts.toFloat() / 1000)
            textFilter!!.addUniformParam(FloatUniform("text_red", 1f))
            textFilter!!.addUniformParam(FloatUniform("text_green", 1f))
            textFilter!!.addUniformParam(FloatUniform("text_blue", 1f))
            textFilter!!.addUniformParam(FloatUniform("background_red", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_green", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_blue", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_alpha", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_inset_left", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_inset_right", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_inset_top", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_inset_bottom", 0f))
            // During the first 0.3 s, x slides from 1 to 0.1425 while alpha fades in, e.g. at 0.15
            // s x = 1 - 0.15 * 0.8575 / 0.3 ≈ 0.571 and alpha = 0.5.
            if (time < 0.3f) {
                textFilter!!.addUniformParam(
                    FloatUniform(
                        "x",
                        1f + time * (0.1425f - 1f) / 0.3f
                    )
                )
                textFilter!!.addUniformParam(FloatUniform("text_alpha", time / 0.3f))
                textFilter!!.addUniformParam(FloatUniform("width", 0.9f))
            } else {
                textFilter!!.addUniformParam(FloatUniform("x", 0.1425f))
                textFilter!!.addUniformParam(FloatUniform("text_alpha", 1f))
            }
            // Width pulses from 0.9 up to 1.1 over 0.3–0.4 s, then back down to 1 by 0.5 s, e.g.
            // 0.35 s gives 1.0 and 0.45 s gives 1.05; outside that window it is 1.
            if (time > 0.3f && time <= 0.4f) {
                val width = (time - 0.3f) * (1.1f - 0.9f) / 0.1f + 0.9f
                textFilter!!.addUniformParam(FloatUniform("width", width))
            } else if (time > 0.4f && time <= 0.5f) {
                val width = (time - 0.4f) * (1f - 1.1f) / 0.1f + 1.1f
                textFilter!!.addUniformParam(FloatUniform("width", width))
            } else {
                textFilter!!.addUniformParam(FloatUniform("width", 1f))
            }
            // Places the text at 85% of the frame height, with the anchor on the bitmap's
            // left-bottom corner.
            textFilter!!.addUniformParam(FloatUniform("y", 0.85f))
            textFilter!!.addUniformParam(FloatUniform("height", 1f))
            textFilter!!.addUniformParam(FloatUniform("anchorX", 0f))
            textFilter!!.addUniformParam(FloatUniform("anchorY", 1f))
            textFilter!!.addUniformParam(FloatUniform("inset_x", 0f))
            textFilter!!.addUniformParam(FloatUniform("inset_y", 0f))
        },
        animate@{ ts: Long, frameWidth: Int, frameHeight: Int ->  if (sentenceBitmap == null) {
            // Same lazy draw as the first animation, but the lines are centered inside the bitmap.
            sentenceBitmap =  genTextBitmap(
                currentSentence!!.mText,
                Layout.Alignment.ALIGN_CENTER,
                frameWidth,
                frameHeight
            )
            if (sentenceBitmap == null) {
                return@animate
            }
            uploadTextBitmap(sentenceBitmap, textTexture)
            textFilter!!.addUniformParam(
                FloatUniform(
                    "textImageWidth",
                    sentenceBitmap!!.width.toFloat() / frameWidth
                )
            )
            textFilter!!.addUniformParam(
                FloatUniform(
                    "textImageHeight",
                    sentenceBitmap!!.height.toFloat() / frameHeight
                )
            )
        }
            val time = (ts.toFloat() / 1000)
            textFilter!!.addUniformParam(FloatUniform("text_red", 1f))
            textFilter!!.addUniformParam(FloatUniform("text_green", 1f))
            textFilter!!.addUniformParam(FloatUniform("text_blue", 1f))
            textFilter!!.addUniformParam(FloatUniform("background_red", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_green", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_blue", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_alpha", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_inset_left", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_inset_right", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_inset_top", 0f))
            textFilter!!.addUniformParam(FloatUniform("background_inset_bottom", 0f))
            // x slides from 1.5 to 0.5 over the first 0.3 s, e.g. at 0.15 s x = 1.5 - 0.15 / 0.3 =
            // 1.0.
            if (time < 0.3f) {
                textFilter!!.addUniformParam(
                    FloatUniform(
                        "x",
                        1.5f + time * (0.5f - 1.5f) / 0.3f
                    )
                )
                textFilter!!.addUniformParam(FloatUniform("text_alpha", time / 0.3f))
                textFilter!!.addUniformParam(FloatUniform("width", 0.9f))
            } else {
                textFilter!!.addUniformParam(FloatUniform("x", 0.5f))
                textFilter!!.addUniformParam(FloatUniform("text_alpha", 1f))
            }
            // Uses the same 0.9 → 1.1 → 1 width pulse as the first animation.
            if (time > 0.3f && time <= 0.4f) {
                val width = (time - 0.3f) * (1.1f - 0.9f) / 0.1f + 0.9f
                textFilter!!.addUniformParam(FloatUniform("width", width))
            } else if (time > 0.4f && time <= 0.5f) {
                val width = (time - 0.4f) * (1f - 1.1f) / 0.1f + 1.1f
                textFilter!!.addUniformParam(FloatUniform("width", width))
            } else {
                textFilter!!.addUniformParam(FloatUniform("width", 1f))
            }
            // With y 0.5 and both anchors at 0.5, the bitmap's center sits at the frame center
            // once the slide ends.
            textFilter!!.addUniformParam(FloatUniform("y", 0.5f))
            textFilter!!.addUniformParam(FloatUniform("height", 1f))
            textFilter!!.addUniformParam(FloatUniform("anchorX", 0.5f))
            textFilter!!.addUniformParam(FloatUniform("anchorY", 0.5f))
            textFilter!!.addUniformParam(FloatUniform("inset_x", 0f))
            textFilter!!.addUniformParam(FloatUniform("inset_y", 0f))}
    )

}
