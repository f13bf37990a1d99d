/*
 * Collects static helpers that reshape and clip views, set colors, sizes, margins and padding,
 * measure screen and window dimensions, convert units, and show toasts. Most setters return early
 * on a null view and skip the write when the requested value already matches, and size, margin and
 * padding calls treat NO_CHANGE (-100) as "keep this side as it is". Screen queries branch on
 * orientation, MagicWindowHelper, DeviceUtils model checks and a manufacturer check, and fall back
 * to getDefaultScreenHeight when a lookup yields nothing. Toast calls from any thread funnel into
 * showToastInternal, which reposts to the main looper and then tries the static toastInterceptor,
 * a ToastHost context and a platform Toast in that order. Shared state is limited to static fields
 * (screenSizeCache, densityDpiCache, sharedTextResult, toastInterceptor), none of which is guarded
 * by a lock.
 */
package com.tencent.videolite.android.basicapi.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;

import app.eventbus.index.log.api.LogHelper;
import app.config.flags.AppContextHolder;
import app.common.AppInitializer;
import app.gesture.MagicWindowHelper;
import lib.shared.common.base.basic.view.RoundOutlineProvider;
import app.gesture.ScreenUtils;
import app.gesture.TextUtil;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHost;
import app.threading.ThreadDispatcher;
import app.ui.util.DeviceUtils;
import app.ui.util.OemUtils;

/**
 * Stateless apart from its public static fields; every member is static, so the class is used
 * without instances and callers reach the helpers directly or through the short forwarding methods
 * near the end.
 */
public class UIHelper {
    /**
     * 省略号
     */
    public static final char ELLIPSIS = 8230;

    /**
     * Consulted by showToastInternal only after it is running on the main thread; when non-null
     * and it returns true, the toast is dropped entirely. It is a plain public static, so
     * setToastInterceptor and direct assignment both replace it and there is only one interceptor
     * at a time.
     */
    public static ToastInterceptor toastInterceptor;

    /**
     * Receives the same arguments showToastInternal was given; the int named centered carries a
     * Gravity value such as Gravity.CENTER, not a boolean flag.
     */
    public interface ToastInterceptor {
        /**
         * @return true if intercepted, else not intercept
         */
        boolean interceptToast(Context context, int iconResId, CharSequence message, long duration, int centered);
    }

    /**
     * Output holder filled by ellipsizeText: the text to draw and the width to reserve for it,
     * both reset to "" and 0 when nothing fits.
     */
    public static class EllipsizeResult {
        /**
         * Either the original text, a prefix followed by ELLIPSIS, or "" when no character fits.
         */
        public String ellipsizedText;
        /**
         * Rounded-up measured width when the whole text fits, otherwise exactly the maxWidth
         * passed to ellipsizeText, or 0 for the empty result.
         */
        public int measuredWidth;
    }


    /**
     * Accepts only the three View visibility constants; setViewVisibility uses it to ignore any
     * other integer instead of passing it to setVisibility.
     */
    public static boolean isValidVisibility(int visibility) {
        return visibility == View.VISIBLE
                || visibility == View.GONE
                || visibility == View.INVISIBLE;
    }

    /**
     * Rounds only the bottom corners: the outline rectangle starts pxRadius above the view, so the
     * top corners fall outside the clipped area. With a radius of 12 the outline is (0, -12,
     * width, height).
     */
    @SuppressWarnings("NullableProblems")
    public static void setRoundRectOutlineShiftUp(View view, float pxRadius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The radius is truncated to int for both the offset and the corner radius, so
                // 12.7f behaves as 12.
                outline.setRoundRect(0, -((int) pxRadius), v.getWidth(), v.getHeight(), (int) pxRadius);
            }
        });
        // Without clipping to the outline, the outline would only affect shadows and the content
        // would still draw with square corners.
        view.setClipToOutline(true);
    }

    /**
     * Rounds only the left corners: the outline extends pxRadius past the right edge, so the right
     * corners lie outside the view and are clipped away.
     */
    @SuppressWarnings("NullableProblems")
    public static void setRoundRectOutlineExtendRight(View view, float pxRadius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth() + (int) pxRadius, v.getHeight(), (int) pxRadius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Rounds only the right corners by moving the outline's left edge pxRadius to the left of the
     * view, pushing the left corners out of view.
     */
    @SuppressWarnings("NullableProblems")
    public static void setRoundRectOutlineShiftLeft(View view, float pxRadius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(-((int) pxRadius), 0, v.getWidth(), v.getHeight(), (int) pxRadius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Rounds only the top corners by extending the outline pxRadius below the view's bottom edge,
     * so the bottom corners are never visible.
     */
    @SuppressWarnings("NullableProblems")
    public static void setRoundRectOutlineExtendBottom(View view, float pxRadius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight() + (int) pxRadius, (int) pxRadius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Unlike the one-sided variants above, this one has an API level check and no null check, and
     * it delegates the outline shape to RoundOutlineProvider.
     */
    public static void setRoundRectOutline(View view, float pxRadius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setOutlineProvider(new RoundOutlineProvider(pxRadius));
            view.setClipToOutline(true);
        }
    }

    public static final int PLACEHOLDER_VALUE = -3;

    public static void setTextColorInt(TextView textView, @ColorInt int color) {
        if (textView == null) {
            return;
        }
        textView.setTextColor(color);
    }

    /**
     * Makes the view focusable in both modes before requesting focus, since requestFocus returns
     * without effect on a view that cannot take focus; requestFocusFromTouch additionally enters
     * touch mode.
     */
    public static void focusView(final View view) {
        if (view == null) {
            return;
        }

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.requestFocusFromTouch();
    }


    /**
     * Sentinel meaning "leave this dimension untouched" for setLayoutSize, applyMargins and
     * setPaddingIfChanged. It is far from the LayoutParams constants MATCH_PARENT (-1) and
     * WRAP_CONTENT (-2), so those can still be passed as real values.
     */
    public static final int NO_CHANGE = -100; // 不改变原有数值

    /**
     * Equals 0.5625, the height-to-width factor of a 16:9 area; a width of 1080 gives a height of
     * 607.5.
     */
    public static final float RATIO_9_16 = (9f / 16); // 常用比例

    public static final int RATIO_WIDTH = 16;

    public static final int RATIO_HEIGHT = 9;

    /**
     * True from API 20 upward, because the comparison is strictly greater than 19.
     */
    public static final boolean IS_ABOVE_KITKAT = Build.VERSION.SDK_INT > 19;

    /**
     * 缓存屏幕分辨率
     */
    public static String screenSizeCache = "";
    /**
     * -1 means not yet read; getDensityDpi fills it once and never refreshes it afterwards.
     */
    public static int densityDpiCache = -1;

    /**
     * 省略文字计算结果的共享实例
     */
    public static EllipsizeResult sharedTextResult = new EllipsizeResult();

    /**
     * 默认的标准间距
     */
    public static final int DEFAULT_MARGIN = (int) AppUtils.dip2px(16.0f);

    public static final int MEDIUM_MARGIN = (int) AppUtils.dip2px(12.0f);

    /**
     * 微间距
     */
    public static final int SMALL_MARGIN = (int) AppUtils.dip2px(8.0f);

    /**
     * 计算 offsetView 相对 firstView 在窗口中的偏移，center 为 true 时取 offsetView 的中心点
     */
    public static void getOffsetBetweenViews(View firstView, View offsetView, int[] offset,boolean center) {
        if (firstView == null || offsetView == null || offset == null || offset.length < 2) {
            return;
        }

        // The caller's array is reused as scratch space: first it holds firstView's window
        // position, then offsetView's, and finally the difference.
        firstView.getLocationInWindow(offset);
        final int left = offset[0];
        final int top = offset[1];

        offsetView.getLocationInWindow(offset);

        int offsetX = offset[0] - left;
        int offsetY = offset[1] - top;

        // Adds half of offsetView's size to point at its centre. Example: firstView at (10, 20),
        // offsetView at (50, 80) sized 40 x 60, center true gives (40 + 20, 60 + 30) = (60, 90).
        if (center) {
            int width = offsetView.getWidth();
            int height = offsetView.getHeight();
            offsetX += width / 2;
            offsetY += height / 2;
        }

        offset[0] = offsetX;
        offset[1] = offsetY;
    }


    public static void observeKeyboardHeight(final Activity activity, final ScreenUtils.ScreenChangeListener listener) {
        // When there is no usable activity the listener still gets one callback, with
        // ScreenUtils.getScreenHeight, so callers always receive some height.
        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onScreenChanged(ScreenUtils.getScreenHeight());
            }

            return;
        }
        final View decorView = activity.getWindow().getDecorView();

        if (decorView instanceof ViewGroup) {
            final ViewGroup parent = (ViewGroup) decorView;

            if (parent.getChildCount() > 0) {
                // Watches the decor view's first child, whose height shrinks as the window is
                // resized for the soft keyboard; every global layout pass reports the current
                // height, including passes where nothing changed.
                parent.getChildAt(0).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final int height = parent.getChildAt(0).getHeight();
                        if (listener != null) {
                            listener.onScreenChanged(height);
                        }
                    }
                });
            }

        }
    }

    /**
     * Get dimenValue according to resId, 0 if resId is not positive
     */
    public static int getDimensionPixelSizeById(int resId) {
        return getDimensionPixelSizeSafe(AppInitializer.getContext().getResources(), resId);
    }

    /**
     * Get dimenValue according to resId, 0 if resId is not positive
     * @param resId An id of a dimen resource to retrieve the
     *                value from
     */
    public static int getDimensionPixelSizeSafe(Resources resources, int resId) {
        // Resource ids are positive, so 0 or a negative id returns 0 without touching Resources; a
        // positive id that does not exist still throws from getDimensionPixelSize.
        if (resId > 0) {
            return resources.getDimensionPixelSize(resId);
        }
        return 0;
    }

    public static void setBackgroundSafe(View view, Drawable drawable) {
        if (view == null) {
            return;
        }

        // Uses the deprecated setBackgroundDrawable, which behaves like setBackground; a null
        // drawable removes the background.
        view.setBackgroundDrawable(drawable);
    }

    /**
     * 格式化数量，超过一万时以万为单位
     *
     * @param count
     */
    public static String formatCount(int count) {
        // Counts above 10000 are shown in units of 10000 with one decimal. 12345 gives "1.2" then
        // "1.2万"; 20000 gives "2.0", whose trailing ".0" is cut to "2万"; exactly 10000 stays
        // "10000".
        if (count > 10000) {
            String rst = String.format("%.1f", count * 1.0d / 10000.0d);

            // Removing two characters drops both the '0' and the decimal separator, which assumes
            // the formatted number always has exactly one digit after the separator.
            if ('0' == rst.charAt(rst.length() - 1)) {
                return rst.substring(0, rst.length() - 2) + "万";
            }

            return rst + "万";
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * 设置背景并保留原有 padding
     */
    public static void setBackgroundResPreservePadding(View view, int resid) {
        if (view == null) {
            return;
        }

        // Padding is saved first because setBackgroundResource can replace the view's padding with
        // the padding of the new drawable, such as a nine-patch's content area.
        int left = view.getPaddingLeft();
        int right = view.getPaddingRight();
        int top = view.getPaddingTop();
        int bottom = view.getPaddingBottom();

        view.setBackgroundResource(resid);

        view.setPadding(left, top, right, bottom);
    }

    /**
     * 设置背景并保留原有 padding
     */
    @SuppressWarnings("deprecation")
    public static void setBackgroundColorPreservePadding(View view, Resources resources, int colorRes) {
        if (view == null) {
            return;
        }
        int left = view.getPaddingLeft();
        int right = view.getPaddingRight();
        int top = view.getPaddingTop();
        int bottom = view.getPaddingBottom();

        // Uses the deprecated Resources.getColor without a theme, so theme-dependent color state
        // is not resolved here.
        view.setBackgroundColor(resources.getColor(colorRes));

        view.setPadding(left, top, right, bottom);
    }


    /**
     * 获取当前屏幕密度
     *
     * @param context 上下文环境
     * @return 返回当前密度
     */
    public static int getDensityDpi(Context context) {
        // The value is read from the application context and cached on the first call with a
        // non-null context; a null context before that returns -1.
        if (densityDpiCache == -1 && context != null) {
            densityDpiCache = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        }
        return densityDpiCache;
    }

    /**
     * Get display width in px
     */
    public static int getDisplayWidth(Activity activity) {
        // Reads the default display's metrics through the activity's WindowManager, which excludes
        // system decoration; there is no null check on the activity.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 设置背景并保留原有 padding
     */
    public static void setBackgroundDrawablePreservePadding(View view, Drawable drawable) {
        if (view == null) {
            return;
        }
        int left = view.getPaddingLeft();
        int right = view.getPaddingRight();
        int top = view.getPaddingTop();
        int bottom = view.getPaddingBottom();

        view.setBackgroundDrawable(drawable);

        view.setPadding(left, top, right, bottom);
    }

    public static void setBackgroundColorSafe(View view, int backgroundColor) {
        if (view == null) {
            return;
        }

        // Any exception from setBackgroundColor is swallowed, so the call never propagates a
        // failure to the caller.
        try {
            view.setBackgroundColor(backgroundColor);
        } catch (Exception e) {
            // ignore it
        }
    }

    /**
     * 通过十六进制字符串设置文字颜色
     *
     * @param textView
     * @param colorText
     */
    public static void setTextColorHex(TextView textView, String colorText) {
        if (textView == null) {
            return;
        }

        // Color.parseColor throws IllegalArgumentException for unknown strings and fails on null
        // or empty input; the catch leaves the text color unchanged in those cases.
        try {
            int color = Color.parseColor(colorText);
            textView.setTextColor(color);
        } catch (Exception e) {
            // ignore it
        }
    }

    /**
     * 加粗文字并测量文字宽度
     *
     * @param content  文字内容
     * @param textView textView
     * @return 加粗后文字宽度
     */
    public static float measureBoldTextWidth(String content, TextView textView) {
        // Works on a copy of the TextView's paint so turning on fake bold does not change how the
        // TextView itself draws.
        TextPaint paint = new TextPaint(textView.getPaint());
        paint.setFakeBoldText(true);
        return paint.measureText(content);
    }

    /**
     * 将color通过十六进制设置给TextView的drawableTop，drawableLeft等
     *
     * @param textView
     * @param colorText
     */
    public static void setCompoundDrawableTint(TextView textView, String colorText) {
        if (textView == null || TextUtils.isEmpty(colorText)) {
            return;
        }

        // getCompoundDrawables returns the start, top, end and bottom slots; empty slots are null
        // and skipped.
        Drawable[] drawables = textView.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                try {
                    int color = Color.parseColor(colorText);
                    // SRC_IN keeps the drawable's alpha shape and fills it with the parsed color,
                    // so a white icon becomes fully the given color.
                    drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                } catch (Exception e) {
                    // On a parse failure the filter color is 0, which under SRC_IN turns the
                    // drawable's pixels fully transparent.
                    drawable.setColorFilter(new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_IN));
                }
            }

        }
    }

    /**
     * 颜色字符串为空或解析失败时使用默认颜色
     *
     * @param textView     目标view
     * @param colorText    颜色字符串
     * @param defaultColor 默认颜色
     */
    public static void setTextColorHexOrDefault(TextView textView, String colorText, @ColorInt int defaultColor) {
        if (textView == null) {
            return;
        }

        // An empty or null string uses defaultColor directly, so parseColor is only tried on
        // non-empty text.
        if (TextUtils.isEmpty(colorText)) {
            textView.setTextColor(defaultColor);
        } else {
            try {
                int color = Color.parseColor(colorText);
                textView.setTextColor(color);
            } catch (Exception e) {
                textView.setTextColor(defaultColor);
            }
        }
    }

    /**
     * 通过十六进制字符串设置背景颜色
     *
     * @param view
     * @param colorText
     */
    public static void setBackgroundColorHex(View view, String colorText) {
        if (view == null) {
            return;
        }

        try {
            int color = Color.parseColor(colorText);
            view.setBackgroundColor(color);
        } catch (Exception e) {
            // ignore it
        }
    }

    /**
     * 方案设置控件为圆形
     *
     * @param view 需要设置的view
     */
    public static void setCircleOutline(View view) {
        if (view == null) {
            return;
        }
        // The corner radius is half the width, so a square view becomes a circle; on a
        // wider-than-tall view the radius exceeds half the height.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getWidth() / 2f);
            }
        });
        view.setClipToOutline(true);
    }

    public static void setViewVisibility(final View view, final int visibility) {
        // The current visibility is read on the calling thread, so a matching value returns before
        // any thread hop.
        if (view == null || view.getVisibility() == visibility) {
            return;
        }

        if (!isValidVisibility(visibility)) {
            return;
        }

        // On the main thread the change is immediate; from other threads it is posted through
        // ThreadDispatcher and any exception from setVisibility is swallowed there.
        if (UIHelper.isMainThread()) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        } else {
            ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (view != null) {
                            view.setVisibility(visibility);
                        }
                    } catch (Exception e) {
                        //ignore it
                    }
                }
            });
        }
    }

    /**
     * 设置是否可点击，不可点击时移除点击监听
     */
    public static void setClickEnabled(boolean isEnabled,
                                       View view,
                                       View.OnClickListener listener) {
        if (view == null) {
            return;
        }

        // Disabling also drops the listener, so the view keeps no reference to it; enabling again
        // needs the listener passed in once more.
        if (isEnabled) {
            view.setOnClickListener(listener);
            view.setClickable(true);
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
    }

    public static boolean clearViewAnimation(View v) {
        if (v == null) {
            return false;
        }
        // Returns true only when an Animation was attached and cleared; property animators are not
        // affected by clearAnimation.
        final Animation anim = v.getAnimation();
        if (anim != null) {
            v.clearAnimation();
            return true;
        }
        return false;
    }


    public static void setLayoutSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        // Views not yet added to a parent often have null LayoutParams, in which case nothing is
        // changed.
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }

        boolean isUpdate = false;
        // Each dimension is only written when it is not NO_CHANGE and differs from the current
        // value. Example: setLayoutSize(v, NO_CHANGE, 200) on a 100 x 150 view writes only height
        // 200.
        if (width != NO_CHANGE) {
            if (lp.width != width) {
                isUpdate = true;
                lp.width = width;
            }
        }

        if (height != NO_CHANGE) {
            if (lp.height != height) {
                isUpdate = true;
                lp.height = height;
            }
        }

        // setLayoutParams is called only after a real change so that no extra layout pass is
        // requested for a no-op call.
        if (isUpdate) {
            view.setLayoutParams(lp);

            if (Build.VERSION.SDK_INT < 14) { // for pre ice cream sandwich
                view.setMinimumWidth(lp.width);
                view.setMinimumHeight(lp.height);
            }
        }
    }

    /**
     * 设置上下左右额margin
     *
     * @param view   待设置控件
     * @param left   左边距
     * @param top    上边距
     * @param right  右边距
     * @param bottom 下边距
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }

        // Every branch ends in the same applyMargins overload, because RelativeLayout,
        // LinearLayout and FrameLayout params all extend MarginLayoutParams; params without
        // margins are left untouched.
        if (lp instanceof RelativeLayout.LayoutParams) {
            applyMargins(view, (RelativeLayout.LayoutParams) lp, left, top, right, bottom);
        } else if (lp instanceof LinearLayout.LayoutParams) {
            applyMargins(view, (LinearLayout.LayoutParams) lp, left, top, right, bottom);
        } else if (lp instanceof FrameLayout.LayoutParams) {
            applyMargins(view, (FrameLayout.LayoutParams) lp, left, top, right, bottom);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            applyMargins(view, (ViewGroup.MarginLayoutParams) lp, left, top, right, bottom);
        }
    }

    /**
     * 在 RelativeLayout 中设置顶部对齐、底部对齐或居中
     */
    public static void setVerticalAlignRule(View view, int rule, int topMargin, int bottomMargin) {
        if (view == null) {
            return;
        }
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }

        // ALIGN_PARENT_TOP is added without removing ALIGN_PARENT_BOTTOM; the bottom branch clears
        // the top rule first; the CENTER_VERTICAL branch clears both and adds CENTER_IN_PARENT.
        // Margins are only set for the top and bottom branches.
        if (lp instanceof RelativeLayout.LayoutParams) {
            final RelativeLayout.LayoutParams relativeLp = (RelativeLayout.LayoutParams) lp;
            if (rule == RelativeLayout.ALIGN_PARENT_TOP) {
                relativeLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                relativeLp.topMargin = topMargin;
            } else if (rule == RelativeLayout.ALIGN_PARENT_BOTTOM) {
                relativeLp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                relativeLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                relativeLp.bottomMargin = bottomMargin;
            } else if (rule == RelativeLayout.CENTER_VERTICAL) {
                relativeLp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                relativeLp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                relativeLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            }
        }
        // Called for every non-null LayoutParams, including non-RelativeLayout params where no
        // rule changed, which still schedules a layout.
        view.setLayoutParams(lp);
    }


    @SuppressLint("NewApi")
    public static void setMinHeightCompat(View view, int minHeight) {
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setMinimumHeight(minHeight);
        } else {
            // On API 16 and above getMinimumHeight is available, so an equal value skips the
            // write.
            if (view.getMinimumHeight() != minHeight) { // 值相同时不重复设置
                view.setMinimumHeight(minHeight);
            }
        }
    }

    public static void setPaddingIfChanged(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }

        boolean isUpdateNeeded = false;
        int currLeft = view.getPaddingLeft();
        int currTop = view.getPaddingTop();
        int currRight = view.getPaddingRight();
        int currBottom = view.getPaddingBottom();

        // Each side resolves to either the requested value or the current one. Example: current
        // (8, 8, 8, 8), call (NO_CHANGE, 12, NO_CHANGE, 8) gives (8, 12, 8, 8) and sets padding
        // once because only top differs.
        if (left != NO_CHANGE && currLeft != left) {
            isUpdateNeeded = true;
        } else {
            left = currLeft;
        }

        if (top != NO_CHANGE && currTop != top) {
            isUpdateNeeded = true;
        } else {
            top = currTop;
        }

        if (right != NO_CHANGE && currRight != right) {
            isUpdateNeeded = true;
        } else {
            right = currRight;
        }

        if (bottom != NO_CHANGE && currBottom != bottom) {
            isUpdateNeeded = true;
        } else {
            bottom = currBottom;
        }

        // When every side is NO_CHANGE or already equal, setPadding is skipped entirely.
        if (isUpdateNeeded) {
            view.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Mutates the given params in place and only reassigns them to the view when at least one
     * margin changed, so an unchanged call triggers no layout.
     */
    public static void applyMargins(View view,
                                    ViewGroup.MarginLayoutParams lp,
                                    int left,
                                    int top,
                                    int right,
                                    int bottom) {
        boolean isUpdateNeeded = false;

        if (left != NO_CHANGE) {
            if (lp.leftMargin != left) {
                isUpdateNeeded = true;
                lp.leftMargin = left;
            }
        }

        if (top != NO_CHANGE) {
            if (lp.topMargin != top) {
                isUpdateNeeded = true;
                lp.topMargin = top;
            }
        }

        if (right != NO_CHANGE) {
            if (lp.rightMargin != right) {
                isUpdateNeeded = true;
                lp.rightMargin = right;
            }
        }

        if (bottom != NO_CHANGE) {
            if (lp.bottomMargin != bottom) {
                isUpdateNeeded = true;
                lp.bottomMargin = bottom;
            }
        }

        if (isUpdateNeeded) {
            view.setLayoutParams(lp);
        }
    }

    public static void setLayoutGravity(View view, int gravity) {
        if (view == null) {
            return;
        }

        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only LinearLayout and FrameLayout params have a layout gravity here; any other params,
        // including null, leave the view untouched.
        if (lp instanceof LinearLayout.LayoutParams) {
            final LinearLayout.LayoutParams linearLp = (LinearLayout.LayoutParams) lp;
            linearLp.gravity = gravity;
            view.setLayoutParams(linearLp);
        } else if (lp instanceof FrameLayout.LayoutParams) {
            final FrameLayout.LayoutParams frameLp = (FrameLayout.LayoutParams) lp;
            frameLp.gravity = gravity;
            view.setLayoutParams(frameLp);
        }
    }

    public static void assertMainThread() {
        // Compares the calling thread's Looper with the main Looper; a thread without a Looper
        // gets null from myLooper and therefore counts as off the main thread.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (isMainThread) {
            return;
        }

        // The outcome of the failed check is up to LogHelper.fail; this method itself returns
        // normally after calling it.
        LogHelper.fail("not in UI thread");
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static int getWidthPercent(Context context, float percent) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics == null) {
            return 0;
        }

        // percent is a fraction of the full width, not a number out of 100: 0.5f on a 1080 px
        // screen gives 540.
        return (int) (metrics.widthPixels * percent);
    }

    public static boolean isXiaomiDevice() {
        // Compares Build.MANUFACTURER case-insensitively with a fixed name; other OEM checks in
        // this class use DeviceUtils or OemUtils instead.
        if ("xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    public static int getNavigationBarHeight(Context context) {

        if( context == null ){
            return 0;
        }
        int result = 0;

        try {
            // Looks up the platform's own dimen resource by name in the "android" package; a
            // missing resource yields id 0 and the result stays 0.
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }

        } catch (Exception e) {
            // ignore it
        }
        return result;
    }

    public static int getVisibleFrameHeight(View view) {
        if (view == null) {
            return getDefaultScreenHeight();
        }
        final Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);

        // In landscape the width of the visible frame is returned instead of its height.
        if (view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return r.width();
        }

        return r.height();
    }

    public static int getDefaultScreenHeight() {
        // Inside a MagicWindowHelper window the current height is returned; otherwise the larger
        // of width and height, so 1080 x 2340 gives 2340 in either orientation.
        if (MagicWindowHelper.isMagicWindow(AppContextHolder.getAppContext())) {
            return Utils.getResources().getDisplayMetrics().heightPixels;
        }
        return Math.max(Utils.getResources().getDisplayMetrics().widthPixels, Utils.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * 屏幕物理尺寸的长边，获取失败时使用默认屏幕高度
     */
    public static int getRealScreenLongSide() {
        WindowManager wm = (WindowManager) AppInitializer.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                // API 17+ exposes getRealSize directly; on 14 to 16 the hidden raw size getters
                // are called by reflection, and below 14 the size stays zero.
                if (sdkInt >= 17) {
                    display.getRealSize(size);
                } else if (sdkInt >= 14) {
                    // 低版本通过反射获取原始尺寸
                    try {
                        size.x = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                        size.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
                    } catch (Exception e) {
                        // ignore it
                    }
                }
            }
        }
        int max = Math.max(size.x, size.y);
        // Any lookup that left both sides at 0 falls back to getDefaultScreenHeight, so the result
        // is never 0 unless that fallback is.
        return max <= 0 ? getDefaultScreenHeight() : max;
    }

    public static int getVisibleRightEdge(Activity act) {
        final Rect r = new Rect();

        if (act == null || act.getWindow() == null) {
            return 0;
        }

        // The visible display frame is in screen coordinates and excludes areas covered by system
        // bars and the soft keyboard.
        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        return r.right;
    }

    public static int getVisibleRight(Activity act) {
        final Rect r = new Rect();

        if (act == null || act.getWindow() == null) {
            return 0;
        }

        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        return r.right;
    }

    public static int getVisibleFrameRight(Activity act) {
        final Rect r = new Rect();

        if (act == null || act.getWindow() == null) {
            return 0;
        }

        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        return r.right;
    }

    /**
     * In landscape this returns the frame's bottom coordinate rather than its right coordinate;
     * both are absolute positions, not a width computed from left and right.
     */
    public static int getVisibleWidth(Activity act) {
        Rect r = new Rect();

        if (act == null || act.getWindow() == null) {
            return 0;
        }

        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        if (act.getResources() != null &&
                act.getResources().getConfiguration() != null &&
                act.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return r.bottom;
        }

        return r.right;
    }

    public static int getVisibleHeight(Activity act) {
        Rect r = new Rect();

        if (act == null || act.getWindow() == null) {
            return 0;
        }

        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        // In landscape the frame's horizontal extent is returned, in portrait its vertical extent.
        // Example: frame (0, 72, 1080, 2200) in portrait gives 2128.
        if (act.getResources() != null &&
                act.getResources().getConfiguration() != null &&
                act.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return r.right - r.left;
        }

        return r.bottom - r.top;
    }

    public static void setScreenBrightness(Activity activity, float light) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Window window = activity.getWindow();
        final float currentLight = window.getAttributes().screenBrightness;
        if (currentLight == light) {
            return;
        }
        // The attributes object is changed in place, but the window only applies it when
        // setAttributes is called with it.
        window.getAttributes().screenBrightness = light;
        window.setAttributes(window.getAttributes());
    }

    public static int getRealScreenHeight(Context context) {
        // No null checks: a null context or WindowManager throws here. getRealSize includes the
        // system bars, unlike getSize.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    public static void setLandscapeFullscreen(Activity activity, boolean isFullscreen) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Fullscreen is tied to landscape: requesting fullscreen also forces landscape, and
        // leaving it forces portrait.
        activity.setRequestedOrientation(isFullscreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // only fullscreen in Landscape
        if (isFullscreen) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static int getScreenMinSide(Context context) {
        if (context == null) {
            return 0;
        }

        // In a MagicWindowHelper window an activity reports its display width instead of the
        // smaller metrics side.
        if (context instanceof Activity && MagicWindowHelper.isMagicWindow(context)) {
            return getDisplayWidth((Activity) context);
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // For that DeviceUtils model, zero metrics are rebuilt from the configuration: density
        // 2.75 and 393 dp gives 1080 px after truncation.
        if (DeviceUtils.isModel22081281ac()) {
            if (width == 0 || height == 0) {
                Configuration configuration = context.getResources().getConfiguration();
                width = (int) (metrics.density * configuration.screenWidthDp);
                height = (int) (metrics.density * configuration.screenHeightDp);
            }
        }
        return Math.min(width, height);
    }

    public static int getActivityShortSide(Activity activity) {
        if (activity == null) {
            return 0;
        }

        int width = 0;
        int height = 0;
        if (activity instanceof Activity && MagicWindowHelper.isMagicWindow(activity)) {
            return getDisplayWidth(activity);
        } else {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
            if (DeviceUtils.isModel22081281ac()) {
                if (width == 0 || height == 0) {
                    Configuration configuration = activity.getResources().getConfiguration();
                    width = (int) (metrics.density * configuration.screenWidthDp);
                    height = (int) (metrics.density * configuration.screenHeightDp);
                }
            }
        }
        // The side is picked by orientation rather than by comparing the two values, so the result
        // relies on the metrics matching the current orientation.
        if (UIHelper.isLandscape(activity)) {//横屏
            return height;
        } else {//竖屏
            return width;
        }
    }


    public static int getActivityLongSide(Activity activity) {
        if (activity == null) {
            return 0;
        }

        int width = 0;
        int height = 0;
        if (MagicWindowHelper.isMagicWindow(activity)) {
            return getDisplayWidth(activity);
        } else {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
            if (DeviceUtils.isModel22081281ac()) {
                if (width == 0 || height == 0) {
                    Configuration configuration = activity.getResources().getConfiguration();
                    width = (int) (metrics.density * configuration.screenWidthDp);
                    height = (int) (metrics.density * configuration.screenHeightDp);
                }
            }
        }
        if (UIHelper.isLandscape(activity)) {//横屏
            return width;
        } else {//竖屏
            return height;
        }
    }

    public static int getContextShortSide(Context context) {
        if (context == null) {
            return 0;
        }

        // Only an Activity gets orientation-aware handling; any other context returns its screen
        // width, whatever the orientation.
        if (context instanceof Activity) {
            return getActivityShortSide((Activity) context);
        } else {
            return getContextScreenWidth(context);
        }
    }

    public static int getContextScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        final DisplayMetrics dm = new DisplayMetrics();
        // Activities report the default display's current metrics; other contexts read their
        // Resources metrics, or for that DeviceUtils model always the configuration dp times
        // density.
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay()
                    .getMetrics(dm);
            return dm.widthPixels;
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            if (DeviceUtils.isModel22081281ac()) {
                Configuration configuration = context.getResources().getConfiguration();
                return (int) (metrics.density * configuration.screenWidthDp);
            } else {
                return metrics != null ? metrics.widthPixels : 0;
            }
        }
    }

    public static int getContextScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        final DisplayMetrics dm = new DisplayMetrics();
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay()
                    .getMetrics(dm);
            return dm.heightPixels;
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            if (DeviceUtils.isModel22081281ac()) {
                Configuration configuration = context.getResources().getConfiguration();
                return (int) (metrics.density * configuration.screenHeightDp);
            } else {
                return metrics != null ? metrics.heightPixels : 0;
            }
        }
    }

    /**
     * 屏幕分辨率，格式为 宽*高，结果会被缓存
     */
    public static String getScreenSize(Context context) {
        // The cache is filled only when both sides are positive, so a failed read is retried on
        // the next call; once set it never changes, even after rotation. Example: "1080*2340".
        if (TextUtil.isEmpty(screenSizeCache) && context != null) {
            int width = getContextScreenWidth(context);
            int height = getContextScreenHeight(context);
            if (width > 0 && height > 0) {
                screenSizeCache = width + "*" + height;
            }
        }
        return screenSizeCache;
    }

    public static int getAvailableHeight(Activity activity) {
        // getVisibleHeight returns 0 for a null activity or window, which triggers the
        // display-based fallback.
        int height = getVisibleHeight(activity);
        if (height == 0) {
            return getDisplayHeightWithoutNav(activity);
        }
        return height;
    }

    @SuppressWarnings("deprecation")
    public static int getDisplayHeightWithoutNav(Activity activity) {
        if (activity == null || activity.getWindowManager() == null || activity.getWindowManager().getDefaultDisplay() == null) {
            return getDefaultScreenHeight();
        }

        DisplayMetrics metrics = new DisplayMetrics();
        int total = 0;
        // For that manufacturer the default display metrics are used and the navigation bar height
        // is added back when the API level is below 17 or a global setting read with default 0 is
        // non-zero.
        if (UIHelper.isXiaomiDevice()) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            total = metrics.heightPixels;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ||
                    Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                total += getNavigationBarHeight(activity);
            }
        } else if (DeviceUtils.isModelV1836a() || DeviceUtils.isAsusI001db() || DeviceUtils.isModelSmG9500()) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            total = metrics.heightPixels;
            if (hasNavigationBar(activity)) {
                total = total - getNavigationBarHeight(activity) - getStatusBarHeight(activity);
            } else {
                total = total - getStatusBarHeight(activity);
            }
        } else {
            total = getDefaultScreenHeight();
        }

        return total;

    }

    public static int getFullHeight(Activity activity) {
        // Starts from the activity's short side; only in landscape on the matching manufacturer is
        // the navigation bar height added under the same setting check as
        // getDisplayHeightWithoutNav.
        int currentHeight = getActivityShortSide(activity);
        int total = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        if (UIHelper.isXiaomiDevice() && UIHelper.isLandscape(activity)) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            total = currentHeight;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ||
                    Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                total = currentHeight + getNavigationBarHeight(activity);
            }
        } else {
            total = currentHeight;
        }
        return total;
    }

    /**
     * Tries the visible frame height first, then getAvailableHeight for OemUtils.isXiaomi, and
     * otherwise OemUtils.getPageContentHeight.
     */
    public static int getWindowContentHeight(Activity activity) {
        int height = getVisibleHeight(activity);
        if (height != 0) {
            return height;
        } else if (OemUtils.isXiaomi()) {
            return getAvailableHeight(activity);
        }
        return OemUtils.getPageContentHeight(activity);
    }

    public static boolean isLandscape(Activity activity) {
        if (activity == null) {
            return false;
        }
        int orientation = activity.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @SuppressWarnings("deprecation")
    public static boolean hasNavigationBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        boolean hasNavigationBar = false;
        // On API 17+ a navigation bar is assumed whenever the real display height differs from the
        // usable height; earlier, when the device has neither a permanent menu key nor a back key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            hasNavigationBar = realSize.y != size.y ? true : false;
        } else {
            boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            hasNavigationBar = !menu && !back ? true : false;
        }

        return hasNavigationBar;
    }

    public static boolean isKeyboardShowing(Activity activity) {
        if (activity == null) {
            return false;
        }
        Rect r = new Rect();
        try {
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return false;
        }
        // Returns true only when the visible frame height equals the real screen height minus the
        // status bar and navigation bar heights exactly; any other height gives false.
        return r.height() == getRealScreenHeight(activity) - getStatusBarHeight(activity) - getNavigationBarHeight(activity);
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest dp: 100 px at density 3 gives 33.33 +
     * 0.5, so 33.
     */
    public static int pxToDp(Context context, float px) {
        if (context == null) {
            return (int) px;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * 带图标的提示Toast
     */
    public static void showIconToast(Context context, int iconId, String message) {
        showCenteredToast(context, iconId, message);
    }

    /**
     * 带图标的提示Toast
     */
    public static void showToastResWithIcon(Context context, int iconId, int resId) {
        if (context == null) {
            return;
        }

        // An empty string resource is not shown; unlike showCenteredToast, this path uses
        // LENGTH_LONG, which a ToastHost receives through showMessage.
        String message = context.getString(resId);
        if (TextUtil.isEmpty(message)) {
            return;
        }

        showToastInternal(context, iconId, message, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    /**
     * 不带图标的提示
     */
    public static void showToastRes(Context context, int resId) {
        // context.getString is called before any null check, so a null context throws here instead
        // of being ignored.
        showToast(context, context.getString(resId));
    }


    public static void showToast(Context context, String message) {
        showCenteredToast(context, 0, message);
    }

    public static void showCenteredToastRes(Context context, int icon, int resId) {
        showCenteredToast(context, icon, context.getString(resId));
    }

    public static void showCenteredToast(Context context, int icon, String message) {
        showToastInternal(context, icon, message, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showToastResWithDuration(Context context, int resId, int gravity) {
        showToastWithDuration(context, context.getString(resId), gravity);
    }

    public static void showToastWithDuration(Context context, String message, int gravity) {
        showToastInternal(context, 0, message, Toast.LENGTH_SHORT, gravity);
    }

    /**
     * The main-thread re-entry point used by showToastInternal's posted Runnable; it calls
     * showToastInternal again with the same arguments.
     */
    public static void dispatchToast(Context context, int iconResId, String message, int toastDuration, int centered) {
        showToastInternal(context, iconResId, message, toastDuration, centered);
    }

    public static void showToastInternal(final Context context,
                                         final int iconResId,
                                         final String message,
                                         final int toastDuration,
                                         final int centered) {
        // A null context or empty message is dropped before any thread hop.
        if (context == null || TextUtil.isEmpty(message)) {
            return;
        }

        // Off the main thread a fresh Handler posts the whole call back; the interceptor and view
        // work only ever run on the main thread.
        if (!isMainThread()) {
            new Handler(Looper.getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            UIHelper.dispatchToast(context, iconResId, message, toastDuration, centered);
                        }
                    });
        } else {
            if (toastInterceptor != null &&
                    toastInterceptor.interceptToast(context, iconResId, message, toastDuration, centered)) {
                return;
            }
            // Contexts implementing ToastHost draw the message themselves: LENGTH_LONG uses
            // showMessage, LENGTH_SHORT becomes 2000 ms, and any other value is passed through as
            // the duration.
            if (context instanceof ToastHost) {
                if (toastDuration == Toast.LENGTH_LONG) {
                    ((ToastHost) context).showMessage(iconResId,
                            message);
                } else {
                    ((ToastHost) context).showMessageWithGravity(iconResId,
                            message,
                            toastDuration == Toast.LENGTH_SHORT ? 2000 : toastDuration,
                            centered);
                }
            } else {
                try {
                    Toast toast = Toast.makeText(context,
                            message,
                            toastDuration);
                    if (toast != null) {
                        // centered is passed straight to setGravity, so it must be a Gravity
                        // value; on newer platforms gravity is ignored for text toasts.
                        toast.setGravity(centered, 0, 0);
                        toast.show();
                    }

                } catch (Exception e) {
                    LogHelper.logException(e);
                }
            }
        }
    }

    public static void setToastInterceptor(ToastInterceptor interceptor) {
        toastInterceptor = interceptor;
    }

    /**
     * remove view from parent
     */
    public static void removeFromParent(View v) {
        if (v == null) {
            return;
        }
        if (v.getParent() == null) {
            return;
        }
        ViewParent parent = v.getParent();

        if (!(parent instanceof ViewGroup)) {
            return;
        }

        // Any exception from removeView is logged through LogHelper instead of being thrown.
        try {
            ((ViewGroup) parent).removeView(v);
        } catch (Exception e) {
            LogHelper.logException(e);
        }
    }

    /**
     * adaptive way to expand the touch area
     */
    public static void expandTouchArea(final View v, final int left, final int top, final int right, final int bottom) {
        // Posted so the hit rect is read after the view has been laid out. Negative left/top and
        // positive right/bottom enlarge the area: (-20, -20, 20, 20) adds 20 px on every side.
        v.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                v.getHitRect(bounds);
                bounds.top += top;
                bounds.bottom += bottom;
                bounds.left += left;
                bounds.right += right;
                TouchDelegate touchDelegate = new TouchDelegate(bounds, v);
                // A parent holds a single TouchDelegate, so a later call for a sibling in the same
                // parent replaces this one.
                if (View.class.isInstance(v.getParent())) {
                    ((View) v.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * 将dp转换为与之相等的px
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 16 dp at density 2.75 is 44 + 0.5, so 44.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 屏幕宽度的 13.75% 加 20dp
     */
    public static int getProportionalWidth(Context context) {
        // Integer arithmetic: 1080 px gives 1080 * 1375 / 10000 = 148, plus 20 dp at density 3
        // (60) gives 208.
        return context.getResources().getDisplayMetrics().widthPixels * 1375 / 10000 + dpToPx(context, 20f);
    }

    public static int getStatusBarHeightCompat(Context context, boolean convert) {
        if (context == null) {
            return 0;
        }
        int height = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                // With convert true the result is in pixels; with false the dimension is divided
                // by density, giving dp truncated toward zero.
                if (convert) {
                    height = context.getResources().getDimensionPixelSize(resourceId);
                } else {
                    height = (int)(context.getResources().getDimension(resourceId) / context.getResources().getDisplayMetrics().density);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or zero resource falls back to 25, either as dp or converted to pixels to
        // match the requested unit.
        int defaultHeight = convert != false ? dpToPx(context, 25f) : 25;
        return height == 0 ? defaultHeight : height;
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        // A zero from the system resource is replaced by AppUIUtils.getStatusBarHeight.
        if (result == 0) {
            result = AppUIUtils.getStatusBarHeight();
        }

        return result;
    }

    /**
     * index of the view in its parent, -1 if it has no ViewGroup parent
     */
    public static int getChildIndex(View child) {
        if (child == null) {
            return -1;
        }
        if (child.getParent() == null) {
            return -1;
        }

        ViewParent parent = child.getParent();
        if (!(parent instanceof ViewGroup)) {
            return -1;
        }
        return ((ViewGroup) parent).indexOfChild(child);
    }

    /**
     * 将 sp 转换为 px
     */
    public static float convertSpToPx(Context context, float sp) {
        if (context == null) {
            return sp;
        }
        // Uses the display metrics' scaled density, so the user's font size setting is applied; a
        // null context returns sp unchanged.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources()
                .getDisplayMetrics());
    }


    /**
     * location of child relative to ancestor, taking scroll into account.
     * returns null if ancestor is not an ancestor of child
     */
    public static int[] getRelativeLocationInAncestor(View child, View ancestor) {
        if (child == null || ancestor == null) {
            LogHelper.fail("invalid params: child:" + child + ",ancestor:" + ancestor);
            return null;
        }

        int[] location = new int[2];
        float x = 0;
        float y = 0;

        // Starts from the child's position in its parent, then climbs: for each intermediate
        // parent it subtracts the parent's scroll and adds the parent's position, stopping at the
        // ancestor without adding the ancestor's own offsets.
        x += child.getLeft();
        y += child.getTop();

        boolean foundAnc = false;
        Object thisParent = child.getParent();
        // The loop ends at the first non-View parent, such as the view root, which means the
        // ancestor was not found.
        while (thisParent instanceof View) {
            final View p = (View) thisParent;

            if (thisParent == ancestor) {
                foundAnc = true;
                break;
            }

            x -= p.getScrollX();
            y -= p.getScrollY();
            x += p.getLeft();
            y += p.getTop();

            thisParent = p.getParent();
        }

        if (!foundAnc) {
            LogHelper.fail("ancestorView:" + ancestor + " is not the ancestor of child : " + child);
            return null;
        }

        // Adding 0.5 rounds positive coordinates to the nearest pixel: 12.6 becomes 13.
        location[0] = (int) (x + 0.5f);
        location[1] = (int) (y + 0.5f);
        return location;
    }

    /**
     * 设置NavigationBar颜色
     */
    public static void setNavigationBarColor(Window window, @ColorInt int color) {
        if (window == null) {
            return;
        }
        // The system only paints the navigation bar color when the window draws the system bar
        // backgrounds, so the flag is set before the color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    public static int getScreenHeightWithNav(Context context) {
        int result = 0;
        if (isXiaomiDevice()) {
            // Adds the navigation bar height only for the matching manufacturer when the global
            // setting is non-zero; otherwise it is the plain screen height.
            if (Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                int realHeight = getContextScreenHeight(context);
                result = realHeight + getNavigationBarHeight(context);
            } else {
                result = getContextScreenHeight(context);
            }
        } else {
            result = getContextScreenHeight(context);
        }

        return result;
    }

    /**
     * 文字超出最大宽度时截断并追加省略号，结果写入 result
     */
    public static void ellipsizeText(String text, int maxWidth, Paint paint, int ellipsisWidth, EllipsizeResult result) {
        // The caller supplies ellipsisWidth; with maxWidth not larger than it, or empty text, the
        // result is "" and 0.
        if (maxWidth > ellipsisWidth && !TextUtil.isEmpty(text)) {
            int textWidth = roundUpWidth(paint.measureText(text));
            if (textWidth <= maxWidth) {
                result.ellipsizedText = text;
                result.measuredWidth = textWidth;
                return;
            }
            StringBuilder builder = new StringBuilder();
            // breakText counts characters that fit in the room left after the ellipsis. Example:
            // maxWidth 100, ellipsisWidth 10, text measuring 130 keeps what fits in 90 px, appends
            // ELLIPSIS, and reports width 100.
            int count = paint.breakText(text, 0, text.length(), true, maxWidth - ellipsisWidth, null);
            if (count < 1) {
                result.ellipsizedText = "";
                result.measuredWidth = 0;
                return;
            }
            result.ellipsizedText = builder.append(text.substring(0, count)).append(ELLIPSIS).toString();
            result.measuredWidth = maxWidth;
            return;
        }
        result.ellipsizedText = "";
        result.measuredWidth = 0;
    }

    public static int roundUpWidth(float width) {
        // Adding 0.999 rounds up any fraction of at least 0.001: 12.01 gives 13, 12.0 stays 12.
        return (int) (width + 0.999f);
    }

    public static boolean isVisible(View view) {
        if (view == null) {
            return false;
        }
        return view.getVisibility() == View.VISIBLE;
    }

    public static void setTintColor(ImageView imageView, @ColorInt int color) {
        if (imageView == null) {
            return;
        }
        try {
            // setColorFilter(int) applies the color with SRC_ATOP over the image; the catch resets
            // the filter to color 0.
            imageView.setColorFilter(color);
        } catch (Exception e) {
            imageView.setColorFilter(0);
        }
    }

    public static void setTintColorHex(ImageView imageView, String colorText) {
        if (imageView == null) {
            return;
        }
        // Empty text and unparsable text both set color 0, a fully transparent filter color.
        if (TextUtils.isEmpty(colorText)) {
            imageView.setColorFilter(0);
        } else {
            try {
                int color = Color.parseColor(colorText);
                imageView.setColorFilter(color);
            } catch (Exception e) {
                imageView.setColorFilter(0);
            }
        }
    }

    // Forms the callers use, each handed to the member that does the work.
    public static final int DIP_12_PX = MEDIUM_MARGIN;
    /**
     * Equals DEFAULT_MARGIN, 16 dp in pixels as computed at class initialization.
     */
    public static final int DIP_16_PX = DEFAULT_MARGIN;
    public static void G0(View view, int visibility) { setViewVisibility(view, visibility); }
    public static void z0(View view, int visibility) { setViewVisibility(view, visibility); }
    public static void B0(View view, int width, int height) { setLayoutSize(view, width, height); }
    public static void setViewSize(View view, int width, int height) { setLayoutSize(view, width, height); }
    public static void setSize(View view, int width, int height) { setLayoutSize(view, width, height); }
    /**
     * Width is passed as NO_CHANGE, so only the height is written.
     */
    public static void setHeight(View view, int height) { setLayoutSize(view, NO_CHANGE, height); }
    public static void L0(View view, int left, int top, int right, int bottom) { setMargins(view, left, top, right, bottom); }
    public static void D0(View view, int left, int top, int right, int bottom) { setMargins(view, left, top, right, bottom); }
    public static void setViewMargin(View view, int left, int top, int right, int bottom) { setMargins(view, left, top, right, bottom); }
    public static void setViewMargins(View view, int left, int top, int right, int bottom) { setMargins(view, left, top, right, bottom); }
    /**
     * The single-side margin forms pass NO_CHANGE for the other three sides, which applyMargins
     * leaves untouched.
     */
    public static void setMarginTop(View view, int top) { setMargins(view, NO_CHANGE, top, NO_CHANGE, NO_CHANGE); }
    public static void setLeftMargin(View view, int left) { setMargins(view, left, NO_CHANGE, NO_CHANGE, NO_CHANGE); }
    public static void setBottomMargin(View view, int bottom) { setMargins(view, NO_CHANGE, NO_CHANGE, NO_CHANGE, bottom); }
    public static void F0(View view, int left, int top, int right, int bottom) { setPaddingIfChanged(view, left, top, right, bottom); }
    public static void setPadding(View view, int left, int top, int right, int bottom) { setPaddingIfChanged(view, left, top, right, bottom); }
    public static void setViewPadding(View view, int left, int top, int right, int bottom) { setPaddingIfChanged(view, left, top, right, bottom); }
    /**
     * Sets the same value on left and right and keeps top and bottom through NO_CHANGE.
     */
    public static void setHorizontalPadding(View view, int padding) { setPaddingIfChanged(view, padding, NO_CHANGE, padding, NO_CHANGE); }
    public static void setRoundCorner(View view, float pxRadius) { setRoundRectOutline(view, pxRadius); }
    public static void setCornerRadius(View view, float pxRadius) { setRoundRectOutline(view, pxRadius); }
    public static void setRoundRadius(View view, float pxRadius) { setRoundRectOutline(view, pxRadius); }
    public static void setBottomRoundCorner(View view, float pxRadius) { setRoundRectOutlineShiftUp(view, pxRadius); }
    public static int getMinScreenSide(Context context) { return getScreenMinSide(context); }
    public static int dp2px(Context context, float dp) { return dpToPx(context, dp); }
    public static int d(Context context, float dp) { return dpToPx(context, dp); }
    public static int px2dp(Context context, float px) { return pxToDp(context, px); }
    public static int getScreenWidth(Context context) { return getContextScreenWidth(context); }
    public static int getScreenHeight(Context context) { return getContextScreenHeight(context); }
    /**
     * Uses the application context, so this goes through the non-Activity branch of
     * getContextScreenWidth.
     */
    public static int getScreenWidth() { return getContextScreenWidth(AppContextHolder.getAppContext()); }
    public static int getScreenHeight() { return getContextScreenHeight(AppContextHolder.getAppContext()); }
    public static int getWindowWidth(Context context) { return getContextScreenWidth(context); }
    public static int getActivityWidth(Context context) { return getContextScreenWidth(context); }
    public static int getActivityHeight(Context context) { return getContextScreenHeight(context); }
    public static int getDisplayHeight(Context context) { return getContextScreenHeight(context); }
    public static int getDisplayHeight() { return getDefaultScreenHeight(); }
    public static String getScreenResolution(Context context) { return getScreenSize(context); }
    public static int getDimension(int resId) { return getDimensionPixelSizeById(resId); }
    public static int getDimen(int resId) { return getDimensionPixelSizeById(resId); }
    public static int getDimenPx(int resId) { return getDimensionPixelSizeById(resId); }
    public static int getDimensionPixelSize(int resId) { return getDimensionPixelSizeById(resId); }
    public static int t(int resId) { return getDimensionPixelSizeById(resId); }
    public static void setBackgroundColor(View view, int backgroundColor) { setBackgroundColorSafe(view, backgroundColor); }
    public static void setRelativeAlignment(View view, int rule, int topMargin, int bottomMargin) { setVerticalAlignRule(view, rule, topMargin, bottomMargin); }
    /**
     * Routes through setMarginTop, so only the top margin changes.
     */
    public static void setSpacing(View view, int top) { setMarginTop(view, top); }

    /**
     * Sets the weight of a view laid out in a LinearLayout; other params are left unchanged.
     */
    public static void setLayoutWeight(View view, float weight) {
        // Non-LinearLayout parents and views without params are skipped because weight exists only
        // on LinearLayout.LayoutParams.
        if (view == null || !(view.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (lp.weight != weight) {
            lp.weight = weight;
            view.setLayoutParams(lp);
        }
    }

    /**
     * Has the view laid out before a player attaches to it, so the player gets its size at once.
     */
    public static void prepareViewForPlay(android.view.View view) {
        // A layout is requested only for a view that has not been laid out since it was last
        // attached.
        if (view != null && !view.isLaidOut()) {
            view.requestLayout();
        }
    }

    /**
     * The side padding of page content: 16dp, the margin most pages use.
     */
    public static int getHorizontalPadding() {
        // Converts 16 dp with the system Resources' density rather than a context, rounding to
        // nearest: density 3 gives 48.
        return (int) (16 * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
