/*
 * Places a sticker from a fixed layout canvas of 720x960, or 960x720 when turned, rather than from
 * tracked points. buildLayoutPoints fits the target ratio inside the canvas and records nine
 * points in pixels and in normalized form; updatePosition places a relative sticker from those
 * points, or an absolute one from its stored position, then maps the canvas onto the preview by
 * filling its width or height and cropping the overflow equally on both sides. Body and face
 * callbacks recompute unless computed is set, a viewport size change recomputes, and hand input is
 * ignored.
 */
package app.sticker.trigger;

import android.graphics.PointF;

import com.tencent.ttpic.openapi.model.StickerItem;
import com.tencent.ttpic.util.AlgoUtils;

import java.util.ArrayList;
import java.util.List;

import app.render.gl.GlTextureIO;

/**
 * 固定布局位置
 */

public class CanvasFitPosition extends AbstractStickerHandler {

    /**
     * When set, body and face callbacks skip the update; resetState clears it.
     */
    public boolean computed = false;
    /**
     * A new value from setTargetRatio takes effect at the next updatePosition, which rebuilds the
     * layout points.
     */
    public float targetRatio = 3 / 4.0f;
    public List<PointF> canvasPoints = new ArrayList<>();           // 具体像素点
    public List<PointF> normalizedPoints = new ArrayList<>();       // 归一化的序列点

    /**
     * Each critical ratio equals the canvas width over height for that orientation, so a narrower
     * target gets side margins and any other gets top and bottom margins.
     */
    private static final float CRITICAL_RATIO_LANDSCAPE = 3.0f / 4.0f;
    private static final float CRITICAL_RATIO_PORTRAIT = 4.0f / 3.0f;
    private static final float BODY_CANVAS_WIDTH = 720.0f;
    private static final float BODY_CANVAS_HEIGHT = 960.0f;

    public CanvasFitPosition(StickerItem sticker, String entry) {
        super(sticker, entry);
        // Fills the point lists at once for portrait and the default 3:4 ratio; no method here
        // changes the scale afterward.
        buildLayoutPoints(0, targetRatio);
        stateData.scale = 1.0f;
    }

    @Override
    public void resetState() {
        super.resetState();
        computed = false;
    }

    @Override
    public void setViewport(int width, int height, double scale) {
        // Recomputes only when the size differs from the stored preview size.
        if (previewWidth != width || previewHeight != height) {
            updatePosition(0);
        }
        super.setViewport(width, height, scale);
    }

    @Override
    public void applyBodyPoints(List<PointF> bodyPoints2D) {
        if (computed) {
            return;
        }
        updatePosition(0);
    }

    @Override
    public void applyFacePoints(List<PointF> facePoints2D, float[] eulerAngleArray) {
        if (computed) {
            return;
        }
        updatePosition(0);
    }

    @Override
    public void applyHandPoints(List<PointF> handPoints2D, int id) {
    }

    /**
     * 主动要求按照固定比例适配面板
     */
    public void setTargetRatio(float ratio) {
        this.targetRatio = ratio;
    }

    /**
     * 根据角度及比例得到适配得序列点
     */
    private void buildLayoutPoints(int orientation, float ratio) {
        canvasPoints.clear();
        normalizedPoints.clear();
        // Only 0 and 180 count as portrait; any other value, 90 and 270 included, swaps the
        // canvas.
        boolean portrait = orientation == 0 || orientation == 180;     // 竖屏
        float bodyCanvasWidth = portrait ? BODY_CANVAS_WIDTH : BODY_CANVAS_HEIGHT;         // 720/960
        float bodyCanvasHeight = portrait ? BODY_CANVAS_HEIGHT : BODY_CANVAS_WIDTH;        // 960/720
        float criticalRatio = portrait ? CRITICAL_RATIO_LANDSCAPE : CRITICAL_RATIO_PORTRAIT;

        float screenWidth = bodyCanvasWidth, screenHeight = bodyCanvasHeight;
        // Taken from the full canvas before fitting; the margins are symmetric, so it is also the
        // fitted area's center.
        float centerX = screenWidth / 2, centerY = screenHeight / 2;

        if (ratio < criticalRatio) {
            // 左右留白
            screenWidth = screenHeight * ratio;
            // Example, portrait at 9:16: width 960 * 0.5625 = 540, so left = 90 and right = 630.
            // Both branches add the nine points in the same order, center, three top, middle left
            // and right, three bottom, which is what the pivot and align indices select.
            float left = (bodyCanvasWidth - screenWidth) / 2;
            float right = bodyCanvasWidth - left;
            float top = 0;
            float bottom = screenHeight;
            //中心
            canvasPoints.add(new PointF(centerX, centerY)); // 0
            //顶部
            canvasPoints.add(new PointF(left, top));      // 1
            canvasPoints.add(new PointF(centerX, top));     // 2
            canvasPoints.add(new PointF(right, top));       // 3
            //中部
            canvasPoints.add(new PointF(left, centerY));    // 4
            canvasPoints.add(new PointF(right, centerY));  // 5
            //底部
            canvasPoints.add(new PointF(left, bottom));   // 6
            canvasPoints.add(new PointF(centerX, bottom));  // 7
            canvasPoints.add(new PointF(right, bottom));    // 8
        } else {
            // 上下留白
            screenHeight = screenWidth / ratio;
            // Example, portrait at 1:1: height 720, so top = 120 and bottom = 840.
            float top = (bodyCanvasHeight - screenHeight) / 2;
            float bottom = bodyCanvasHeight - top;
            float left = 0;
            float right = screenWidth;
            // 中心
            canvasPoints.add(new PointF(centerX, centerY)); // 0
            // 顶部
            canvasPoints.add(new PointF(left, top));      // 1
            canvasPoints.add(new PointF(centerX, top));     // 2
            canvasPoints.add(new PointF(right, top));       // 3
            // 中部
            canvasPoints.add(new PointF(left, centerY));    // 4
            canvasPoints.add(new PointF(right, centerY));  // 5
            // 底部
            canvasPoints.add(new PointF(left, bottom));   // 6
            canvasPoints.add(new PointF(centerX, bottom));  // 7
            canvasPoints.add(new PointF(right, bottom));    // 8
        }
        // 归一化 序列点
        for (PointF point : canvasPoints) {
            // Divides by the full canvas, not the fitted area: left = 90 on a 720 wide canvas
            // becomes 0.125.
            PointF p = new PointF(point.x / bodyCanvasWidth, point.y / bodyCanvasHeight);
            normalizedPoints.add(p);
        }
    }

    public void updatePosition(int orientation) {
        // 计算布局位置（更新仿射位置）
        if (sticker == null || sticker.position == null || sticker.position.length < 2) {
            // Without at least two position values the default positions are used.
            stateData.positions = GlTextureIO.DEFAULT_POSITIONS;
            return;
        }
        // The layout follows the orientation only when sticker.orienting is set, otherwise the
        // portrait layout is built.
        buildLayoutPoints(sticker.orienting ? orientation : 0, targetRatio);

        int stickerWidth = sticker.width;
        int stickerHeight = sticker.height;
        // Only a type equal to RELATIVE.g is placed from the layout points; every other type takes
        // the absolute branch.
        if (sticker.type == com.tencent.ttpic.util.o_2.a_2.RELATIVE.g) {
            boolean landscape = orientation == 90 || orientation == 270;     // 横屏
            float bodyCanvasWidth = landscape ? BODY_CANVAS_HEIGHT : BODY_CANVAS_WIDTH;         // 960/720
            float bodyCanvasHeight = landscape ? BODY_CANVAS_WIDTH : BODY_CANVAS_HEIGHT;        // 720/960

            // 根据面板及归一化坐标计算贴纸的绝对坐标
            List<PointF> points = canvasPoints;
            List<PointF> normalPoints = normalizedPoints;

            float scale = 1.0f;
            if (sticker.relativeScaleType == 0) {
                // scalePivots must hold two indices below nine. Example: portrait at 3:4 puts
                // points 1 and 3 at (0,0) and (720,0), so a scaleFactor of 360 gives scale 2; any
                // relativeScaleType other than 0 keeps scale 1.
                scale = AlgoUtils.getDistance(points.get(sticker.scalePivots[0]),
                        points.get(sticker.scalePivots[1])) / sticker.scaleFactor;
            }
            // Truncated to whole pixels: 100x50 at scale 2 becomes 200x100.
            stickerWidth = (int) (sticker.width * scale);
            stickerHeight = (int) (sticker.height * scale);

            // Stays (0,0) with no align indices, more than two, or an index beyond the nine
            // points.
            float[] alignPoint = {0.0f, 0.0f};
            if (sticker.alignFacePoints != null && sticker.alignFacePoints.length >= 1) {
                if (sticker.alignFacePoints.length == 1) {
                    if (sticker.alignFacePoints[0] < normalPoints.size()) {
                        alignPoint[0] = normalPoints.get(sticker.alignFacePoints[0]).x;
                        alignPoint[1] = normalPoints.get(sticker.alignFacePoints[0]).y;
                    }
                } else if (sticker.alignFacePoints.length == 2) {
                    if (sticker.alignFacePoints[0] < normalPoints.size() && sticker.alignFacePoints[1] < normalPoints.size()) {
                        alignPoint[0] = (normalPoints.get(sticker.alignFacePoints[0]).x + normalPoints.get(sticker.alignFacePoints[1]).x) / 2.0f;
                        alignPoint[1] = (normalPoints.get(sticker.alignFacePoints[0]).y + normalPoints.get(sticker.alignFacePoints[1]).y) / 2.0f;
                    }
                }
            }

            if (sticker.anchorPoint != null && sticker.anchorPoint.length >= 2) {
                // Written back into sticker.position, so it persists on the StickerItem and feeds
                // the offsets below; without an anchor the old position stays. Example: align
                // (0.5,0.5), anchor (100,50), scale 2 on 720x960 gives about (0.222, 0.396).
                sticker.position[0] = (alignPoint[0] - sticker.anchorPoint[0] * scale / bodyCanvasWidth);
                sticker.position[1] = (alignPoint[1] - sticker.anchorPoint[1] * scale / bodyCanvasHeight);
            }

            float widthHeightRatio = (float) previewWidth / (float) previewHeight;
            // The threshold is the canvas aspect, 4:3 for 90 or 270 and 3:4 otherwise: a preview
            // at least that wide fills its width and crops the canvas top and bottom, else it
            // fills its height and crops the sides.
            if (widthHeightRatio >= (orientation == 90 || orientation == 270 ? 4.0 / 3.0 : 0.75)) {
                // 按宽度撑满
                float previewScale = (float) previewWidth / bodyCanvasWidth;
                int mappedHeight = (int) (orientation == 90 || orientation == 270 ? previewWidth * 0.75 : previewWidth / 0.75);
                // Example, 1080x1080 portrait: mappedHeight is 1440, so 180 is cropped above and
                // offsetY = 1440 * position[1] - 180.
                int offsetY = (int) (mappedHeight * sticker.position[1]) - (mappedHeight - previewHeight) / 2;
                int offsetX = (int) (previewWidth * sticker.position[0]);
                if (sticker.scaleDirection == 0) {
                    stateData.positions = AlgoUtils.calPositionsTriangles(offsetX, offsetY + stickerHeight * previewScale, offsetX + stickerWidth * previewScale, offsetY,
                            previewWidth, previewHeight);
                } else {
                    // 计算缩放因素
                    float[] tmpPos = AlgoUtils.calPositionsTriangles(offsetX, offsetY + stickerHeight * previewScale, offsetX + stickerWidth * previewScale, offsetY,
                            previewWidth, previewHeight);
                    // A non-zero scaleDirection passes the rectangle, the current triggerState
                    // volume and anchorPointAudio to adjustPositionTriangles, so the result
                    // depends on the volume at this call.
                    stateData.positions = AlgoUtils.adjustPositionTriangles(tmpPos, (float) triggerState.getVolume(), sticker.anchorPointAudio,
                            sticker.scaleDirection);
                }
            } else {
                // 按高度撑满
                float previewScale = (float) previewHeight / bodyCanvasHeight;
                // Example, 1080x1920 portrait: previewScale 1920 / 960 = 2, mappedWidth 1440, so
                // offsetX = 1440 * position[0] - 180.
                int mappedWidth = (int) (orientation == 90 || orientation == 270 ? previewHeight / 0.75 : previewHeight * 0.75);
                int offsetY = (int) (previewHeight * sticker.position[1]);
                int offsetX = (int) (mappedWidth * sticker.position[0]) - (mappedWidth - previewWidth) / 2;
                if (sticker.scaleDirection == 0) {
                    stateData.positions = AlgoUtils.calPositionsTriangles(offsetX, offsetY + stickerHeight * previewScale, offsetX + stickerWidth * previewScale, offsetY,
                            previewWidth, previewHeight);
                } else {
                    // 计算缩放因素
                    float[] tmpPos = AlgoUtils.calPositionsTriangles(offsetX, offsetY + stickerHeight * previewScale, offsetX + stickerWidth * previewScale, offsetY,
                            previewWidth, previewHeight);
                    stateData.positions = AlgoUtils.adjustPositionTriangles(tmpPos, (float) triggerState.getVolume(), sticker.anchorPointAudio,
                            sticker.scaleDirection);
                }
            }
        } else {
            //ABSOLUTE
            if ((double) previewWidth / previewHeight >= 0.75) {
                // 按宽度撑满
                double previewScale = previewWidth / 720.0;
                // Absolute stickers ignore orientation: they always use the 720x960 canvas, the
                // 3:4 threshold and the unscaled sticker size with the stored position.
                int mappedHeight = (int) (previewWidth / 0.75);
                int offsetY = (int) (mappedHeight * sticker.position[1]) - (mappedHeight - previewHeight) / 2;
                int offsetX = (int) (previewWidth * sticker.position[0]);
                if (sticker.scaleDirection == 0) {
                    stateData.positions = AlgoUtils.calPositionsTriangles(offsetX, (float) (offsetY + stickerHeight * previewScale), (float) (offsetX + stickerWidth * previewScale), offsetY,
                            previewWidth, previewHeight);
                } else {
                    // 计算缩放因素
                    float[] tmpPos = AlgoUtils.calPositionsTriangles(offsetX, (float) (offsetY + stickerHeight * previewScale), (float) (offsetX + stickerWidth * previewScale), offsetY,
                            previewWidth, previewHeight);
                    stateData.positions = AlgoUtils.adjustPositionTriangles(tmpPos, (float) triggerState.getVolume(), sticker.anchorPointAudio,
                            sticker.scaleDirection);
                }
            } else {
                // 按高度撑满
                double previewScale = previewHeight / 960.0;
                int mappedWidth = (int) (previewHeight * 0.75);
                int offsetY = (int) (previewHeight * sticker.position[1]);
                int offsetX = (int) (mappedWidth * sticker.position[0]) - (mappedWidth - previewWidth) / 2;
                if (sticker.scaleDirection == 0) {
                    stateData.positions = AlgoUtils.calPositionsTriangles(offsetX, (float) (offsetY + stickerHeight * previewScale), (float) (offsetX + stickerWidth * previewScale), offsetY,
                            previewWidth, previewHeight);
                } else {
                    // 计算缩放因素
                    float[] tmpPos = AlgoUtils.calPositionsTriangles(offsetX, (float) (offsetY + stickerHeight * previewScale), (float) (offsetX + stickerWidth * previewScale), offsetY,
                            previewWidth, previewHeight);
                    stateData.positions = AlgoUtils.adjustPositionTriangles(tmpPos, (float) triggerState.getVolume(), sticker.anchorPointAudio,
                            sticker.scaleDirection);
                }
            }
        }
    }

}
