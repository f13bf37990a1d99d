/*
 * Gives nine-grid images rounded outer corners with matching placeholders, and can also round a
 * bitmap directly. applyGridCorners caps the image count at nine and uses it with the cell
 * position to choose which corners of that cell are rounded. It then sets the corner radii and a
 * placeholder with the same corner shape on the image's hierarchy. toRoundedBitmap works on its
 * own: it copies a bitmap into a new one clipped to a rounded rectangle and recycles the source.
 */
package n.z.h0.a.u.f.n.ninegrid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.DrawableRes;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.generic.RoundingParams;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.CommunitySingleImageInfo;

import java.util.List;

/**
 * 圆角 | 处理
 */
public class RoundCornerUtils {

    /** 设置矩形九宫格的四个角的预览效果 */
    public static void applyGridCorners(LiteImageView image, int position, List<CommunitySingleImageInfo> firstUrlList) {
        // A null or empty list gives count 0, which matches no case, and lists longer than nine
        // count as nine.
        final int count = firstUrlList == null || firstUrlList.size() == 0 ? 0 : Math.min(firstUrlList.size(), 9);
        // The plain placeholder is set first so any cell that matches no branch ends with it;
        // setCorners is not called for such cells, so their rounding params stay as previously
        // set.
        setPlaceholder(image, R.drawable.bg_radius_ngv_ph_non);
        switch (count) {
            // Three by three: only cells 0, 2, 6 and 8 take a corner.
            case 9:
                if (position == 0) { // 左上
                    setCorners(image, true, false, false, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tl);
                } else if (position == 2) { // 右上
                    setCorners(image, false, true, false, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tr);
                } else if (position == 8) { // 右下
                    setCorners(image, false, false, true, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_br);
                } else if (position == 6) { // 左下
                    setCorners(image, false, false, false, true);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_bl);
                }
                break;
            // One row of three: the first cell rounds both left corners, the last both right
            // corners, and the middle cell gets none.
            case 3:
                if (position == 0) { // 左上
                    setCorners(image, true, false, false, true);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tl_bl);
                } else if (position == 2) { // 右上
                    setCorners(image, false, true, true, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tr_br);
                }
                break;
            // A single image rounds all four corners.
            case 1:
                setCorners(image, true, true, true, true);
                setPlaceholder(image, R.drawable.bg_radius_ngv_ph_all);
                break;
            // Any position other than 0 is treated as the right cell.
            case 2:
                if (position == 0) { // 左上
                    setCorners(image, true, false, false, true);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tl_bl);
                } else { // 右
                    setCorners(image, false, true, true, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tr_br);
                }
                break;
            // Two by two, with positions 0 to 3 running row by row.
            case 4:
                if (position == 0) { // 左上
                    setCorners(image, true, false, false, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tl);
                } else if (position == 1) { // 右上
                    setCorners(image, false, true, false, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tr);
                } else if (position == 2) { // 左下
                    setCorners(image, false, false, false, true);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_bl);
                } else if (position == 3) { // 右下
                    setCorners(image, false, false, true, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_br);
                }
                break;
            // Cell 2 takes both right corners here, and cells 3 and 4 take the bottom-left and
            // bottom-right corners.
            case 5:
                if (position == 0) { // 左上
                    setCorners(image, true, false, false, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tl);
                } else if (position == 2) { // 右上
                    setCorners(image, false, true, true, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tr_br);
                } else if (position == 3) { // 左下
                    setCorners(image, false, false, false, true);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_bl);
                } else if (position == 4) { // 右下
                    setCorners(image, false, false, true, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_br);
                }
                break;
            case 6:
                if (position == 0) { // 左上
                    setCorners(image, true, false, false, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tl);
                } else if (position == 5) { // 右下
                    setCorners(image, false, false, true, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_br);
                } else if (position == 2) { // 右上
                    setCorners(image, false, true, false, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tr);
                } else if (position == 3) { // 左下
                    setCorners(image, false, false, false, true);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_bl);
                }
                // 无 break，继续执行 case 7
            case 7:
                // Reached for count 7 and by fall-through from count 6. For count 6, positions 0,
                // 2 and 5 get the same corners again, and position 3 matches nothing here, so it
                // keeps the bottom-left rounding set above.
                if (position == 0) { // 左上
                    setCorners(image, true, false, false, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tl);
                } else if (position == 2) { // 右上
                    setCorners(image, false, true, false, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tr);
                } else if (position == 5) { // 右下
                    setCorners(image, false, false, true, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_br);
                } else if (position == 6) { // 左下
                    // Sets both bottom corners and the matching two-corner placeholder.
                    setCorners(image, false, false, true, true);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_br_bl);
                }
                break;
            case 8:
                if (position == 0) { // 左上
                    setCorners(image, true, false, false, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tl);
                } else if (position == 2) { // 右上
                    setCorners(image, false, true, false, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_tr);
                } else if (position == 5 || position == 7) { // 右下
                    setCorners(image, false, false, true, false);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_br);
                } else if (position == 6) { // 左下
                    setCorners(image, false, false, false, true);
                    setPlaceholder(image, R.drawable.bg_radius_ngv_ph_bl);
                }
                break;
        }
    }

    /**
     * Each flag picks the d06 radius or 0 for its corner, in RoundingParams.fromCornersRadii
     * order: top-left, top-right, bottom-right, bottom-left. With an overlay color set, Fresco
     * rounds by painting white over the cut-off corners instead of clipping the bitmap.
     */
    private static void setCorners(LiteImageView image, boolean tl, boolean tr, boolean br, boolean bl) {
        float radius = UIHelper.t(R.dimen.d06);
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(tl ? radius : 0, tr ? radius : 0, br ? radius : 0, bl ? radius : 0);
        roundingParams.setOverlayColor(Color.WHITE);
        image.getHierarchy().setRoundingParams(roundingParams);
    }

    private static void setPlaceholder(LiteImageView image, @DrawableRes int placeholderId) {
        // Replaces any placeholder set earlier in the same call, which is how the specific
        // placeholders override the plain one.
        image.getHierarchy().setPlaceholderImage(placeholderId);
    }

    /** 实现圆角 | 处理 */
    public static Bitmap toRoundedBitmap(Bitmap bitmap, final int radius) {
        // ARGB_8888 gives the output an alpha channel, so the area outside the rounded rectangle
        // can stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        // The same radius is used for both the x and y curve of each corner.
        final float adjustedRadius = radius;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, adjustedRadius, adjustedRadius, paint);
        // With SRC_IN, the bitmap drawn next keeps its pixels only where the opaque rounded
        // rectangle was painted, so only the mask's opacity matters, not its color.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        // The source is recycled after copying, so callers must not use the bitmap they passed in
        // after this returns.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle(); // 释放源位图的内存
        }

        return output;
    }


}
