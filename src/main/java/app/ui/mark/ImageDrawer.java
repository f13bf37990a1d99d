/*
 * Computes where an image mark sits inside a host area and loads the bitmaps it needs. Private
 * layout helpers turn a mark's position (0 to 3, one per corner) and its LayoutInfo margins into a
 * Rect. They write into Rect fields that each instance reuses instead of allocating a new Rect per
 * call. loadBitmap hands a miss to ImageLoader, whose success callback invalidates the host view
 * so the next draw can try again.
 */
package app.ui.mark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.LayoutInfo;
import app.common.AppHolder;
import app.image.loader.ImageLoader;

/**
 * 绘制图片的工具类。
 */
public class ImageDrawer {
    /**
     * Static, so one Paint is shared by every instance; the flags smooth edges and scaled bitmap
     * pixels.
     */
    public static final Paint bitmapPaint = new Paint(
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Each compute method lazily creates its own Rect and overwrites it on every call, so a
     * returned Rect stays valid only until that method runs again on the same instance.
     */
    public Rect bitmapBounds, fixedBounds, scaledBounds;

    public View hostView;
    /**
     * Side length of the square box from computeFixedBounds; computeScaledBounds also overwrites
     * it with its 15dp height.
     */
    public int fixedHeight;

    /**
     * Built in the constructor; passed to every load started by loadBitmap.
     */
    public ImageLoader.ResultCallback loadListener;

    /**
     * 绘制方法，目前不绘制任何内容。
     */
    public Rect draw(Canvas canvas, MarkLabel mark, int maxWidth, int maxHeight) throws Exception {
        return drawOther(canvas, mark, maxWidth, maxHeight);
    }

    /**
     * 不绘制任何内容，返回null。
     */
    private Rect drawOther(Canvas canvas, MarkLabel mark, int maxWidth, int maxHeight) throws Exception {
        return null;
    }


    private Rect drawBackground(Canvas canvas, MarkLabel mark, int width, int height) throws Exception {
        // When fixedHeight is not positive this is the shared emptyRect, so the clip below covers
        // nothing.
        Rect rect = computeFixedBounds(width, height, mark);
        // save, clip and restore confine drawColor to the rect and drop the clip afterwards, so
        // later drawing on the canvas is not clipped.
        canvas.save();
        canvas.clipRect(rect);
        canvas.drawColor(ColorUtils.parseColor(mark.getTextInfo().bgColor));
        canvas.restore();
        return rect;
    }


    private Rect drawDrawableImage(Canvas canvas, MarkLabel mark, int maxWidth, int maxHeight) throws Exception {
        // The image URL is read as an integer resource id; Integer.valueOf throws
        // NumberFormatException for non-numeric text.
        Drawable drawable = Utils.getResources().getDrawable(Integer.valueOf(mark.getImageUrl()));
        if (drawable != null) {
            drawable.setFilterBitmap(true);

            Rect bounds = computeDrawableBounds(drawable, maxWidth, maxHeight, mark);
            drawable.setBounds(bounds);
            drawable.draw(canvas);
            return bounds;
        }
        return null;
    }

    /**
     * 根据position返回一个固定的矩形。
     */
    private Rect computeFixedBounds(int maxWidth, int maxHeight, MarkLabel mark) throws Exception {
        if (fixedBounds == null) {
            fixedBounds = new Rect();
        }

        // fixedHeight is used for both width and height, so the box is square.
        if (fixedHeight > 0) {
            layoutInRect(fixedBounds, maxWidth, maxHeight, fixedHeight, fixedHeight, mark);
            return fixedBounds;
        }

        return MarkDimens.emptyRect;
    }

    /**
     * 根据position返回一个指定宽高的矩形。
     */
    private Rect computeScaledBounds(int maxWidth, int maxHeight, MarkLabel mark,
            int intrinsicWidth, int intrinsicHeight) throws Exception {
        if (scaledBounds == null) {
            scaledBounds = new Rect();
        }

        // Returns before the division below, which would otherwise divide by zero.
        if (intrinsicHeight == 0) {
            return MarkDimens.emptyRect;
        }

        int viewWidth = 0;
        int viewHeight = UIHelper.dpToPx(AppHolder.provide(), 15.0F);
        // Side effect: later computeFixedBounds calls on this instance use this 15dp size.
        fixedHeight = viewHeight;
        // Keeps the aspect ratio at a fixed height, multiplying before dividing to limit
        // truncation: a 60x20 image with a 45px height gives 60*45/20 = 135px wide.
        viewWidth = intrinsicWidth * viewHeight / intrinsicHeight;

        layoutInRect(scaledBounds, maxWidth, maxHeight, viewWidth, viewHeight, mark);

        return scaledBounds;
    }

    /**
     * 根据position返回bitmap的矩形。
     */
    private Rect computeBitmapBounds(Bitmap bitmap, int maxWidth, int maxHeight, MarkLabel mark)
            throws Exception {
        return computeScaledBounds(maxWidth, maxHeight, mark, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * 根据position返回drawable的矩形。
     */
    private Rect computeDrawableBounds(Drawable drawable, int maxWidth, int maxHeight, MarkLabel mark)
            throws Exception {
        return computeScaledBounds(maxWidth, maxHeight, mark, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
    }


    /**
     * 根据position计算矩形，将计算结果写入bounds。
     */
    private void layoutInRect(Rect bounds, int maxWidth, int maxHeight, int viewWidth, int viewHeight,
            MarkLabel mark)
            throws Exception {
        int start, top, right, bottom;
        LayoutInfo l = mark.getLayoutInfo();
        // Example for position 3 with maxWidth 300, maxHeight 200, rightMargin 10, bottomMargin 8
        // and a 135x45 view: left 300-10-135 = 155, top 200-45-8 = 147, right 290, bottom 192.
        switch (mark.getPosition()) {
            // 左上
            case 0:
                start = l.leftMargin;
                top = l.topMargin;
                bounds.set(start, top, start + viewWidth, top + viewHeight);
                break;
            // 右上
            case 1:
                right = l.rightMargin;
                top = l.topMargin;
                bounds.set(maxWidth - right - viewWidth, top, maxWidth - right, top + viewHeight);
                break;
            // 左下
            case 2:
                start = l.leftMargin;
                bottom = l.bottomMargin;
                bounds.set(start, maxHeight - viewHeight - bottom, viewWidth + start,
                        maxHeight - bottom);
                break;
            // 右下
            case 3:
                right = l.rightMargin;
                bottom = l.bottomMargin;
                bounds.set(maxWidth - right - viewWidth, maxHeight - viewHeight - bottom,
                        maxWidth - right, maxHeight - bottom);
                break;
            default:
                // Positions outside 0 to 3 throw; the message embeds the mark's own string form.
                throw new Exception("Un-support, style = DrawBitmap, position = " + mark);
        }

    }

    private int valueOrDefault(int value, int defaultValue) {
        // A negative value counts as unset and is replaced by the default; zero is kept.
        if (value < 0) {
            return defaultValue;
        }
        return value;
    }

    /**
     * 加载图片。
     */
    public Bitmap loadBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Bitmap bitmap;
        if (StringUtils.isNumeric(url)) {
            url = "res:///" + url;
        }
        bitmap = ImageLoader.getBitmapFromUri(Uri.parse(url));
        // On a miss this returns null right away and starts a load; onSuccess then invalidates the
        // host view, and the redraw can call this again.
        if (bitmap == null) {
            ImageLoader.loadUrl(url, loadListener);
        }

        return bitmap;
    }

    /**
     * 获取bitmap的矩形。
     */
    public Rect getBitmapBounds(Bitmap bitmap) {
        if (bitmapBounds == null) {
            bitmapBounds = new Rect();
        }
        // Always anchored at the origin, covering the bitmap's full pixel size.
        bitmapBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

        return bitmapBounds;
    }

    /**
     * 设置固定高度。
     */
    public void setFixedHeight(int height) {
        this.fixedHeight = height;
    }

    public ImageDrawer(View view) {
        loadListener = new ImageLoader.ResultCallback() {
            @Override
            public void onSuccess(Bitmap bitmap, String url) {
                // postInvalidate can be called off the UI thread, so this works whichever thread
                // the loader reports on.
                if (hostView != null) {
                    hostView.postInvalidate();
                }
            }

            @Override
            public void onFail(String url) {
            }

            @Override
            public void onCancel(String url) {
            }
        };
        // Default square size until setFixedHeight or computeScaledBounds changes it.
        fixedHeight = MarkDimens.dimen16;
        hostView = view;
    }
}
