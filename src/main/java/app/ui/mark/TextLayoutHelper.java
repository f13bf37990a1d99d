/*
 * Builds single-line StaticLayouts for text, ending overflowing text with an ellipsis, and caches
 * them in one static LruCache shared by every instance. The static block looks up a 13-argument
 * StaticLayout constructor by reflection, one that takes a text direction, an ellipsize mode and a
 * maximum line count. If that lookup fails, the fields stay null and createLayout uses the public
 * constructor, which sets neither ellipsizing nor a line limit. Instances hold only the mainBanner
 * flag, which selects the mask drawable and the padding.
 */
package app.ui.mark;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.collection.LruCache;

import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.SystemReflectUtil;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.component.log.LogTools;

import java.lang.reflect.Constructor;

/**
 * 提供绘制文字的辅助类，为文字生成的{@link Layout}添加缓存。
 */
@SuppressWarnings("unused")
public class TextLayoutHelper {

    public static final String TAG = "DrawTextHelper";

    /**
     * LruCache counts entries here, so it holds 100 layouts, evicting the least recently used;
     * being static, it is shared across all helpers.
     */
    public static LruCache<String, Layout> layoutCache = new LruCache<>(100);

    public static Constructor<?> staticLayoutConstructor;
    public static Object textDirection;
    public boolean mainBanner;
    public Drawable maskDrawable = null;

    static {
        // Any failure is logged and swallowed, leaving the reflective fields null, so createLayout
        // takes the fallback path.
        try {
            Class<?> staticLayoutClazz = Class.forName("android.text.StaticLayout");
            Class<?> textDirectionHeuristicClazz = getTextDirectionClass();
            staticLayoutConstructor = staticLayoutClazz
                    .getConstructor(CharSequence.class, int.class, int.class, TextPaint.class,
                            int.class, Layout.Alignment.class, textDirectionHeuristicClazz, float.class,
                            float.class, boolean.class, TextUtils.TruncateAt.class, int.class, int.class);
            textDirection = resolveTextDirection(textDirectionHeuristicClazz);
        } catch (Exception e) {
            LogTools.logVerboseWithThrowable(TAG, e, e.getLocalizedMessage());
        }
    }

    /**
     * 测量给出文字的宽度
     */
    public static int measureTextWidth(CharSequence text, Paint paint, int max) {
        // measureText returns a float, which is capped at max and then truncated: 130.7 with max
        // 186 gives 130, and with max 120 gives 120.
        return (int) Math.min(paint.measureText(text, 0, text.length()), max);
    }

    /**
     * 测量文字的高度
     */
    public static int getTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // bottom minus top spans the font's full vertical extent, which is taller than ascent to
        // descent alone; the cast drops the fraction.
        return (int) (metrics.bottom - metrics.top);
    }


    public Drawable getMaskDrawable() {
        // Loaded once per instance, then reused; bitmap filtering smooths it when scaled.
        if (maskDrawable == null) {
            int resId = mainBanner ? R.drawable.mask_main_banner : R.drawable.mask_poster_landscape;
            maskDrawable = Utils.getResources().getDrawable(resId);
            maskDrawable.setFilterBitmap(true);
        }
        return maskDrawable;
    }

    public int getPadding() {
        return mainBanner ? MarkDimens.dimen11 : MarkDimens.dimen02;
    }

    /**
     * 获取文字的TextDirectionHeuristic
     */
    @SuppressWarnings("JavaReflectionInvocation") public static Object resolveTextDirection(Class<?> clazz) {
        // When hasJellyBeanMR2 reports true the constant is used directly; otherwise it is read by
        // reflection from the class passed in.
        if (AndroidUtils.hasJellyBeanMR2()) {
            return TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
        return SystemReflectUtil.getStaticField(clazz, "FIRSTSTRONG_LTR");
    }

    /**
     * 生成缓存key。组成规则：
     * <ol>
     *     <li>文本哈希值</li>
     *     <li>Size</li>
     *     <li>颜色</li>
     *     <li>最大宽度</li>
     * </ol>
     * 下面几种情况会导致cache的key不一样
     * <ol>
     *     <li>cache文本不一样</li>
     *     <li>cache文本Size/颜色不一样</li>
     *     <li>最大宽度不一样</li>
     * </ol>
     */
    private String buildCacheKey(CharSequence text, TextPaint paint, int maxWidth) {
        // Concatenates hash, size, color and width without separators: hash 12345, size 45.0,
        // color -1 and width 186 give "1234545.0-1186".
        return text.toString().hashCode() + String.valueOf(paint.getTextSize()) + paint.getColor()
                + maxWidth;
    }

    public static Class<?> getTextDirectionClass() throws ClassNotFoundException {
        if (AndroidUtils.hasJellyBeanMR2()) {
            return TextDirectionHeuristic.class;
        }
        return Class.forName("android.text.TextDirectionHeuristic");
    }

    /**
     * 获取{@link Layout}，优先从缓存中读取。
     *
     * @return 使用的Text所生成的Layout
     */
    public Layout getLayout(CharSequence text, TextPaint paint, int maxWidth) {
        String key = buildCacheKey(text, paint, maxWidth);
        // A hit returns the same Layout object to every caller with an equal key, so callers must
        // not change it.
        Layout layout = layoutCache.get(key);
        if (layout != null) {
            return layout;
        }

        layout = createLayout(text, paint, maxWidth);
        //缓存当前Layout，后期使用
        layoutCache.put(key, layout);
        return layout;
    }

    private Layout createLayout(CharSequence text, TextPaint paint, int maxWidth) {
        if (textDirection != null && staticLayoutConstructor != null) {
            try {
                // Whole text, ALIGN_NORMAL, spacing multiplier 1 and extra 0, include padding, END
                // ellipsis at maxWidth and at most one line.
                Object[] args = new Object[]{text, 0, text.length(),
                        paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, textDirection, 1f,
                        0f, true, TextUtils.TruncateAt.END, maxWidth, 1};
                return (StaticLayout) staticLayoutConstructor.newInstance(args);
            } catch (Exception e) {
                // If the reflective call fails, the fallback layout is built with the public
                // constructor, with no ellipsis, no line limit and no extra font padding.
                LogTools.logVerboseWithThrowable(TAG, e, e.getLocalizedMessage());
                return new StaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            }
        }

        return new StaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    public TextLayoutHelper(boolean mainBanner) {
        this.mainBanner = mainBanner;
    }

}
