/*
 * Positions a sticker on tracked points: the midpoint of one or two align points, shifted by the
 * sticker's anchor, gives the rectangle passed to calPositionsTriangles and, relative to the
 * viewport center, the translation; the distance between two scale pivots over scaleFactor gives
 * the scale. The body, hand and face paths differ in which coordinates are divided by previewScale
 * and where rotation comes from. setViewport must run first, as center is set only there;
 * incomplete config or empty input resets the state.
 */
package app.sticker.trigger;

import android.graphics.Point;
import android.graphics.PointF;

import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.ttpic.openapi.model.StickerItem;
import com.tencent.ttpic.util.AlgoUtils;

import java.util.List;

/**
 * 基于锚点人脸区域对应的矩形的中心点及其尺寸定位的贴纸
 */

public class AnchorStickerPosition extends AbstractStickerHandler {

    /**
     * Integer viewport midpoint from integer division; a 721x1280 viewport gives (360, 640).
     */
    public Point center;

    public AnchorStickerPosition(StickerItem sticker, String entry) {
        super(sticker, entry);
    }

    // 是否需要计算位置,通过校验关键参数判断
    public static boolean hasAlignPoints(StickerItem sticker) {
        if (sticker == null) {
            return false;
        }
        // Checks exactly the entries the apply methods always read, but not whether those indices
        // fit a given point list.
        return sticker.alignFacePoints != null && sticker.alignFacePoints.length > 0 && sticker.anchorPoint != null &&
                sticker.anchorPoint.length >= 2 && sticker.scalePivots != null && sticker.scalePivots.length >= 2;
    }

    @Override
    public void setViewport(int width, int height, double scale) {
        super.setViewport(width, height, scale);
        center = new Point(width / 2, height / 2);
    }

    @Override
    public void applyBodyPoints(List<PointF> bodyPoints) {
        // 是否需要计算位置,通过校验关键参数判断
        if (CollectionUtils.isEmpty(bodyPoints) || !hasAlignPoints(sticker)) {
            resetState();
            return;
        }
        // The point list must hold every align and pivot index; with one align index p2 is p1, so
        // the midpoint is that point itself.
        PointF p1 = bodyPoints.get(sticker.alignFacePoints[0]);
        PointF p2 = bodyPoints.get((sticker.alignFacePoints.length == 1) ? sticker.alignFacePoints[0] : sticker.alignFacePoints[1]);
        PointF efp = new PointF((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
        PointF startFp = new PointF(efp.x - sticker.anchorPoint[0], efp.y - sticker.anchorPoint[1]);
        PointF stopFp = new PointF(startFp.x + sticker.width, startFp.y + sticker.height);
        // Example: align points (100,200) and (140,200) give midpoint (120,200); anchor (30,40)
        // puts the start at (90,160), and a 60x80 sticker stops at (150,240).
        stateData.positions = AlgoUtils.calPositionsTriangles(startFp.x, stopFp.y, stopFp.x, startFp.y, previewWidth, previewHeight);

        stateData.translate[0] = efp.x - center.x;
        stateData.translate[1] = efp.y - center.y;

        //根据绑点计算缩放系数
        PointF bp1 = new PointF(bodyPoints.get(sticker.scalePivots[0]).x, bodyPoints.get(sticker.scalePivots[0]).y);
        PointF bp2 = new PointF(bodyPoints.get(sticker.scalePivots[1]).x, bodyPoints.get(sticker.scalePivots[1]).y);
        // Pivots (0,0) and (30,40) are 50 apart, so a scaleFactor of 100 gives 0.5; body points
        // are used unscaled, unlike hand and face points.
        stateData.scale = (float) (Math.sqrt(Math.pow(bp1.x - bp2.x, 2) + Math.pow(bp1.y - bp2.y, 2)) / sticker.scaleFactor);

        // With a single align point the rotation array is left as it was.
        if (sticker.alignFacePoints.length > 1) {
            // 需要计算前端人脸角度
            float zRotateImageAngleJoint = (float) Math.atan2(p1.y - p2.y, p1.x - p2.x);
            // atan2 yields radians and sticker.angle is subtracted directly; the example points
            // above give atan2(0, -40) = π.
            stateData.rotation[0] = 0f;
            stateData.rotation[1] = 0f;
            stateData.rotation[2] = zRotateImageAngleJoint - sticker.angle;
        }
    }

    @Override
    public void applyHandPoints(List<PointF> handPoints2D, int id) {
        // 是否需要计算位置,通过校验关键参数判断
        if (CollectionUtils.isEmpty(handPoints2D) || !hasAlignPoints(sticker)) {
            resetState();
            return;
        }
        // Same placement as the body path, but below only the scale pivots are divided by
        // previewScale; midpoint and translation stay in raw hand coordinates.
        PointF p1 = handPoints2D.get(sticker.alignFacePoints[0]);
        PointF p2 = handPoints2D.get((sticker.alignFacePoints.length == 1) ? sticker.alignFacePoints[0] : sticker.alignFacePoints[1]);
        PointF efp = new PointF((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
        PointF startFp = new PointF(efp.x - sticker.anchorPoint[0], efp.y - sticker.anchorPoint[1]);
        PointF stopFp = new PointF(startFp.x + sticker.width, startFp.y + sticker.height);
        stateData.positions = AlgoUtils.calPositionsTriangles(startFp.x, stopFp.y, stopFp.x, startFp.y, previewWidth, previewHeight);

        stateData.translate[0] = efp.x - center.x;
        stateData.translate[1] = efp.y - center.y;

        //根据绑点计算缩放系数
        PointF bp1 = new PointF(handPoints2D.get(sticker.scalePivots[0]).x, handPoints2D.get(sticker.scalePivots[0]).y);
        bp1.x *= (1f / previewScale);
        bp1.y *= (1f / previewScale);
        PointF bp2 = new PointF(handPoints2D.get(sticker.scalePivots[1]).x, handPoints2D.get(sticker.scalePivots[1]).y);
        bp2.x *= (1f / previewScale);
        bp2.y *= (1f / previewScale);
        stateData.scale = (float) (Math.sqrt(Math.pow(bp1.x - bp2.x, 2) + Math.pow(bp1.y - bp2.y, 2)) / sticker.scaleFactor);

        // Hand stickers never rotate.
        stateData.rotation[0] = 0;
        stateData.rotation[1] = 0;
        stateData.rotation[2] = 0f;
    }

    @Override
    public void applyFacePoints(List<PointF> facePoints2D, float[] eulerAngle) {
        // 是否需要计算位置,通过校验关键参数判断
        if (CollectionUtils.isEmpty(facePoints2D) || eulerAngle == null
                || eulerAngle.length < 3 || !hasAlignPoints(sticker)) {
            // Face input also needs three Euler angles, as all three are read below.
            resetState();
            return;
        }
        PointF p1 = facePoints2D.get(sticker.alignFacePoints[0]);
        PointF p2 = facePoints2D.get((sticker.alignFacePoints.length == 1) ? sticker.alignFacePoints[0] : sticker.alignFacePoints[1]);
        PointF efp = new PointF((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
        // Only the face path divides the midpoint by previewScale, so it moves both the rectangle
        // and the translation; a previewScale of 0.5 doubles it.
        efp.x *= (1f / previewScale);
        efp.y *= (1f / previewScale);
        PointF startFp = new PointF(efp.x - sticker.anchorPoint[0], efp.y - sticker.anchorPoint[1]);
        PointF stopFp = new PointF(startFp.x + sticker.width, startFp.y + sticker.height);
        stateData.positions = AlgoUtils.calPositionsTriangles(startFp.x, stopFp.y, stopFp.x, startFp.y, previewWidth, previewHeight);

        stateData.translate[0] = efp.x - center.x;
        stateData.translate[1] = efp.y - center.y;

        //根据绑点计算缩放系数
        PointF bp1 = new PointF(facePoints2D.get(sticker.scalePivots[0]).x, facePoints2D.get(sticker.scalePivots[0]).y);
        bp1.x *= (1f / previewScale);
        bp1.y *= (1f / previewScale);
        PointF bp2 = new PointF(facePoints2D.get(sticker.scalePivots[1]).x, facePoints2D.get(sticker.scalePivots[1]).y);
        bp2.x *= (1f / previewScale);
        bp2.y *= (1f / previewScale);
        stateData.scale = (float) (Math.sqrt(Math.pow(bp1.x - bp2.x, 2) + Math.pow(bp1.y - bp2.y, 2)) / sticker.scaleFactor);

        // The third Euler angle is negated in both branches; the first two are kept only when
        // support3D is 1.
        if (sticker.support3D == 1) {
            stateData.rotation[0] = eulerAngle[0];
            stateData.rotation[1] = eulerAngle[1];
            stateData.rotation[2] = (-eulerAngle[2]);
        } else {
            stateData.rotation[0] = 0;
            stateData.rotation[1] = 0;
            stateData.rotation[2] = (-eulerAngle[2]);
        }
    }

}
