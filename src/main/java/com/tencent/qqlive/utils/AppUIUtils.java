/*
 * Static helpers for Android view work: reading system bar sizes from framework resources or by
 * reflection, querying screen size and orientation, converting between dp, sp and px, changing
 * layout params, margins and padding, tinting drawables, widening touch areas and walking child
 * views. Most helpers read resources from the app context that UtilsConfig or Utils supplies, so
 * that context must be set before any call. The only fields are constants. Layout and margin
 * updates treat Integer.MIN_VALUE (NOT_CHANGE) as "leave this side as it is", and they call
 * setLayoutParams only when a value actually changes.
 */
package com.tencent.qqlive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.TouchDelegate;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppUIUtils {
    public static final int KEYBOARD_DISMISS_DURATION = 800;
    /** 表示不修改对应的尺寸或边距 */
    public static final int NOT_CHANGE = Integer.MIN_VALUE;

    /**
     * 获取系统中dimen下的资源值
     * @param resource
     * @return
     */
    public static int getSystemDimenResources(String resource) {
        Resources resources = UtilsConfig.getAppContext().getResources();
        // The name is looked up in the framework package. getIdentifier returns 0 when the name
        // does not exist, so an unknown name yields 0 rather than an exception.
        int resid = resources.getIdentifier(resource,"dimen", "android");
        if (resid <= 0) {
            return 0;
        }

        // The id comes from the app context's resources, but the pixel size is read through
        // Utils.getResources().
        return Utils.getResources().getDimensionPixelSize(resid);
    }

    /**
     * 获取StatusBar的高度
     */
    public static int getStatusBarHeight(){
        int statusBarHeight = 0;

        try {
            // From API 30 the public identifier lookup is used. Older releases read the resource
            // id from a static field of the internal R$dimen class.
            if (Build.VERSION.SDK_INT >= 30) {
                statusBarHeight = getSystemDimenResources("status_bar_height");
            }else {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                 Field field = c.getField("status_bar_height");
                 int x = Integer.parseInt(field.get(obj).toString());
                 statusBarHeight = Utils.getResources().getDimensionPixelSize(x);
            }
        }catch (Exception e1) {
            // Any reflection or parse failure is only logged, and the method then returns 0.
            e1.printStackTrace();
        }

        return statusBarHeight;
    }


    /**
     * 获得竖屏时的可视屏幕宽度，即竖屏时的屏幕宽度
     * @return 竖屏时的可视屏幕宽度
     */
    public static int getVerticalScreenWidth() {
        // Taking the shorter side gives the portrait width in either orientation; for example,
        // 2340x1080 in landscape yields 1080.
        return Math.min(Utils.getResources().getDisplayMetrics().widthPixels,
                Utils.getResources().getDisplayMetrics().heightPixels);
    }


    /**
     * 获得竖屏时的可视屏幕高度，即竖屏时的屏幕高度
     * @return 竖屏时的可视屏幕高度
     */
    public static int getVerticalScreenHeight() {
        // Taking the longer side gives the portrait height in either orientation.
        return Math.max(Utils.getResources().getDisplayMetrics().widthPixels,
                Utils.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * 判断当前页面是否为横屏展示
     * @param activity
     * @return true为横屏， false为非横屏
     */
    public static boolean isLandScreen(Activity activity) {
        // In multi-window mode this reports false without comparing the sizes.
        if (MultiWindowObserver.isInMultiWindowMode(activity)) {
            return false;
        }
        // This compares the app-wide display metrics, not the activity's own window size.
        return AppUIUtils.getScreenWidth() > AppUIUtils.getScreenHeight();
    }

    /**
     * 判断TextView当前显示文字是否已经超出最大显示行数
     * @param text
     * @param paint
     * @param width
     * @param maxline
     * @return boolean
     */
    public static boolean isLineLimit(Paint paint, String text, final int width, final int maxline) {

        // Null or empty text is never over the limit.
        if (TextUtils.isEmpty(text)) return false;

        // tempIndex is where the current line starts. line counts line breaks, so true means at
        // least maxline+1 lines; a maxline of 0 or less gives true for any non-empty text.
        int tempIndex = 0, line = 0;

        Rect bounds = new Rect();

        final int MaxLength = 128;
        // Only the first 128 characters are measured, which bounds the cost of getTextBounds on
        // long strings.
        int length = (text.length() > MaxLength)? MaxLength: text.length();

        for(int i = tempIndex;(i < length) && (line < maxline); ){
            // This measures the growing substring from the line start up to i. For example, at
            // width 100 with 30 px per char, the range [0,4) measures 120 px, so tempIndex and i
            // drop back to 3, line becomes 1, and measuring restarts at index 3.
            paint.getTextBounds(text, tempIndex, ++i, bounds);
            // This checks the character just after the measured range; a newline there starts a
            // new line at that index.
            if(i < length && text.charAt(i) == '\n'){
                tempIndex = i;
                line++;
            }else if(bounds.width() > width){
                tempIndex = i - 1;
                i = tempIndex;
                line++;
            }
        }

        return (line >= maxline)? true:false;
    }

    public static void expandTouchArea(View view, int topPadding, int leftPadding,
            int rightPadding, int bottomPadding) {
        if (view == null) {
            return;
        }

        // The arguments are dimension resource ids, not pixels; an id of 0 or less becomes 0 px.
        final int top = getDimen(topPadding);
        final int left = getDimen(leftPadding);
        final int right = getDimen(rightPadding);
        final int bottom = getDimen(bottomPadding);

        // The delegate is built in a posted runnable so the view's left, top, right and bottom
        // have been set by layout before they are read.
        view.post(new ExpandTouchRunnable(view, top, left, right, bottom));
    }


    /**
     * 按给定偏移调整View的点击区域，并设置到父View的TouchDelegate
     * @param view
     * @param topPadding
     * @param leftPadding
     * @param bottomPadding
     * @param rightPadding
     */
    public static void expandTouchAreaAdvanced(View view, int topPadding, int leftPadding,
                                       int bottomPadding, int rightPadding) {

        // The offsets are raw pixels added to the hit rect. To grow outward, top and left must be
        // negative: the rect (10,10,50,50) with -5,-5,5,5 becomes (5,5,55,55).
        Rect delegateArea = new Rect();
        TouchDelegate delegate;
        view.getHitRect(delegateArea);

        delegateArea.right += rightPadding;
        delegateArea.left += leftPadding;
        delegateArea.top += topPadding;
        delegateArea.bottom += bottomPadding;

        delegate = new TouchDelegate(delegateArea, view);
        // A parent holds a single TouchDelegate, so this replaces any delegate the parent already
        // had.
        if(View.class.isInstance(view.getParent())) {
            ((View)view.getParent()).setTouchDelegate(delegate);
        }
    }


    public static int getDimen(int dimenId) {
        return getDimen(UtilsConfig.getAppContext().getResources(), dimenId);
    }

    public static int getDimen(Resources resources, int dimenId) {
        // Ids of 0 or less return 0, so callers can pass 0 to mean no extra size.
        if (dimenId > 0) {
            return resources.getDimensionPixelSize(dimenId);
        }

        return 0;
    }

    public static boolean isViewVisible(View view) {
        // Unlike isVisible this accepts null. Both INVISIBLE and GONE count as not visible.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * 检查给定的View是否可见。
     *
     * @param ui 给定的View
     * @return 表示可见性的布尔值。true，表示可见；否则，为false。
     */
    public static boolean isVisible(@NonNull View ui) {
        return ui.getVisibility() == View.VISIBLE;
    }

    public static void hideSystemBars(Activity activity) {
        // A finishing activity is left alone.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Set the IMMERSIVE flag.
            // Set the content to appear under the system bars so that the content
            // doesn't resize when the system bars hide and show.
            View decorView = activity.getWindow().getDecorView();
            // Only the navigation bar is hidden, because the status bar flag is not included.
            // IMMERSIVE keeps the bar hidden until the user swipes from the edge.
            int uiOptions =
                     View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public static void showSystemBars(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = activity.getWindow().getDecorView();
            // Resetting to LAYOUT_STABLE alone clears the hide and immersive flags that
            // hideSystemBars set.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }


    public static int sp2px(@NonNull Context context, float sp) {
        // This uses display density; for example, 14 sp at density 3.0 gives 42 + 0.5 = 42.5,
        // which truncates to 42.
        float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (sp * fontScale + 0.5f);
    }

    public static int px2sp(@NonNull Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int dip2px(float dip) {
        Resources r = Utils.getResources();
        float scale = r.getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds non-negative values to the nearest integer: 10 dip
        // at 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dip * scale + 0.5f);
    }

    public static int px2dip(float px) {
        float scale = Utils.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static float getTextOffsetY(int height, Paint targetPaint) {
        Paint.FontMetrics fm = targetPaint.getFontMetrics();
        // This is the baseline that centres the font box in height, equal to height/2 -
        // (top+bottom)/2. With height 100, top -40 and bottom 10 it gives 75 - 10 = 65, so the box
        // spans 25 to 75.
        return (height + (fm.bottom - fm.top)) / 2 - fm.bottom;
    }

    public static void setTextWithHtml(TextView view, String text) {
        if (view == null) {
            return;
        }

        // Null and empty text both clear the view.
        if (TextUtils.isEmpty(text)) {
            view.setText("");
            return;
        }
        // Only text containing '<' goes through Html.fromHtml, so plain text with entities such as
        // &amp; is shown literally.
        if (text.indexOf('<') >= 0) {
            view.setText(Html.fromHtml(text));
        } else {
            view.setText(text);
        }
    }

    public static int convertPxToDip(Context context, int px) {
        // The rounding term follows the sign, so negatives round away from zero: -5 px at density
        // 2.0 gives -2.5 - 0.5 = -3, while px2dip gives -2.
        return (int)(px / context.getResources().getDisplayMetrics().density + (px>=0 ? 1 : -1)*0.5f);
    }

    public static int convertDipToPx(Context context, int dip) {
        return  (int)(dip * context.getResources().getDisplayMetrics().density + (dip >= 0 ? 1 : -1)*0.5f);
    }

    public static boolean isShouldUseTextureView(final Context context) {
        // This is true only when AndroidUtils.hasOreo() holds and the external display check
        // succeeds.
        return (AndroidUtils.hasOreo() && isValidHuaWeiExtDisplay(context));
    }

    public static boolean isValidHuaWeiExtDisplay(final Context context) {
        boolean isValid = false;

        final String utilsName = "android.util.HwPCUtils";
        try {
            // The class and method are looked up by reflection. Any exception, such as the class
            // being absent on this device, leaves the result false.
            Class aClass = Class.forName(utilsName);
            Method method = aClass.getMethod("isValidExtDisplayId", Context.class);
            isValid = (Boolean) method.invoke(null, context);
            String msg = "isValidExtDisplayId = " + isValid;

        } catch (Exception e) {
        }

        return isValid;
    }


    /**
     * 设置viewgroup和子view为gone
     * @param viewGroup
     */
    public static void setViewGroupGoneWhileInRecyclerView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        viewGroup.setVisibility(View.GONE);
        // Only direct children are hidden, whereas setEnabled walks the whole subtree.
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View child = viewGroup.getChildAt(i);
            child.setVisibility(View.GONE);
        }
    }

    public static void setEnabled(View view, boolean isEnabled) {
        if (view == null) {
            return;
        }

        view.setEnabled(isEnabled);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            for (int i = 0; i < count; ++i) {
                View child = viewGroup.getChildAt(i);
                // The recursion goes depth-first, so every descendant gets the same enabled state.
                setEnabled(child, isEnabled);
            }
        }
    }

    public static int dpToPx(Context context, int dp) {
        // The metrics come from the default display through WindowManager, not from the context's
        // Resources.
        DisplayMetrics displayMetrics = getDeviceDisplayMetrics(context);
        int actualPx = (int) (dp * displayMetrics.density + 0.5f);
        return actualPx;
    }

    public static DisplayMetrics getDeviceDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int getScreenWidth() {
        Resources resources = UtilsConfig.getAppContext().getResources();
        // Missing resources or metrics give 0 rather than an exception. The value follows the
        // current orientation, unlike getVerticalScreenWidth.
        if (resources == null) {
            return 0;
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        return (dm == null) ? 0 : dm.widthPixels;
    }


    public static int getScreenHeight() {
        Resources resources = UtilsConfig.getAppContext().getResources();
        if (resources == null) {
            return 0;
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        return (dm == null) ? 0 : dm.heightPixels;
    }

    /**
     * 获取屏幕的实际高度，获取失败时返回竖屏时的可视屏幕高度
     * @return
     */
    public static int getScreenRealHeight() {
        final WindowManager wm = (WindowManager) UtilsConfig.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        final Display home = (wm != null ? wm.getDefaultDisplay() : null);
        final Point point = new Point();

        if (home != null) {
            // From API 17 getRealSize reports the full display size. For API 14 to 16 the raw size
            // methods are looked up by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                home.getRealSize(point);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                try {
                    Method mGetRawH = Display.class.getMethod("getRawWidth");
                    Method mGetRawW = Display.class.getMethod("getRawHeight");
                    point.x = (int) mGetRawH.invoke(home);
                    point.y = (int) mGetRawW.invoke(home);
                } catch (Exception e) {
                    // ignored
                }
            }
        }

        // The larger side is returned, so the result is the long edge in either orientation. If
        // every lookup fails, point stays (0,0) and the method falls back to
        // getVerticalScreenHeight.
        int size = Math.max(point.x, point.y);
        if (size <= 0) {
            size = getVerticalScreenHeight();
        }
        return size;
    }

    public static float getDensity() {
        Resources r = Utils.getResources();
        return r.getDisplayMetrics().density;
    }

    public static void updateLayout(View view, int newWidth, int newHeight) {
        if (view == null)
            return;

        LayoutParams lp = view.getLayoutParams();
        if (lp == null)
            return;

        boolean needUpdate = false;

        // NOT_CHANGE skips a dimension, and an equal value counts as no change.
        if (newWidth != Integer.MIN_VALUE) {
            if (lp.width != newWidth) {
                lp.width = newWidth;
                needUpdate = true;
            }
        }

        if (newHeight != Integer.MIN_VALUE) {
            if (lp.height != newHeight) {
                lp.height = newHeight;
                needUpdate = true;
            }
        }

        // setLayoutParams runs only when something changed, which avoids an extra layout request.
        if (needUpdate) {
            view.setLayoutParams(lp);
            // Before API 14 the minimum size is also set to the new width and height.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                view.setMinimumWidth(lp.width);
                view.setMinimumHeight(lp.height);
            }
        }
    }

    public static boolean hasNavBar(Context context) {
        Resources resources = context.getResources();
        // The framework boolean resource tells whether a navigation bar is configured.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean hasNav = resources.getBoolean(id);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            // The qemu.hw.mainkeys property overrides the resource: "1" means hardware keys and no
            // bar, while "0" forces a bar.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // Without the resource, releases below KitKat report no bar. Newer ones assume a bar
            // when there is no permanent menu key.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                return false;
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    public static int getNavigationBarHeight(Context context) {
        return getNavigationBarHeight(context, true);
    }

    public static int getNavigationBarHeight(Context context, boolean verticalScreen) {
        int navigationBarHeight = 0;
        // The result is 0 when there is no navigation bar or when the lookup fails. verticalScreen
        // chooses between the portrait and landscape dimension.
        if (hasNavBar(context)) {
            try {
                if (Build.VERSION.SDK_INT >= 30) {
                    if (verticalScreen) {
                        navigationBarHeight = getSystemDimenResources("navigation_bar_height");
                    }else {
                        navigationBarHeight = getSystemDimenResources("navigation_bar_height_landscape");
                    }
                }else {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field navigationBarHeightField = null;
                    if (verticalScreen) {
                        navigationBarHeightField = c.getField("navigation_bar_height");
                    }else {
                        navigationBarHeightField = c.getField("navigation_bar_height_landscape");
                    }
                    int navigationBarHeightId = Integer.parseInt(navigationBarHeightField.get(obj).toString());
                    navigationBarHeight = context.getResources().getDimensionPixelSize(navigationBarHeightId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return navigationBarHeight;
    }

    public static String getNavBarOverride() {
        String sNavBarOverride = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                // SystemProperties.get(String) is a hidden API reached by reflection. The result
                // is null below KitKat or on any Throwable.
                Method m = c.getDeclaredMethod("get", new Class[] { String.class });
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null,
                        new Object[] { "qemu.hw.mainkeys" });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return sNavBarOverride;

    }

    public static void measureView(View view) {
        LayoutParams p = view.getLayoutParams();
        if (p == null) {
            // Views without layout params are measured as MATCH_PARENT wide and WRAP_CONTENT tall.
            p = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }

        // The parent spec 0 is UNSPECIFIED with size 0. A positive width therefore becomes EXACTLY
        // that width, while MATCH_PARENT or WRAP_CONTENT stays unconstrained.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A positive height is measured exactly, and anything else is unconstrained. Callers read
        // getMeasuredWidth or getMeasuredHeight afterwards.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
    }

    public static float getDrawTextY(Paint paint, int height) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        // This uses the same centring formula as getTextOffsetY, but height / 2 is computed in
        // integer arithmetic first.
        float textY = height / 2 + fontHeight / 2 - fontMetrics.bottom;
        return textY;
    }

    public static Drawable createColorFilterDrawable(int resId, int color) {
        Resources resources = Utils.getResources();
        Drawable drawable = resources.getDrawable(resId);
        if (drawable != null) {
            // mutate() comes before the filter so the tint does not spread to other drawables
            // loaded from the same resource. SRC_IN keeps the drawable's alpha shape and replaces
            // its colour.
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        return drawable;
    }

    public static Drawable getColorFilterDrawable(int resId, String colorStr) {
        Resources resources = Utils.getResources();
        Drawable drawable = resources.getDrawable(resId);
        if (drawable != null) {
            drawable.mutate();
            // Color.TRANSPARENT is passed to ColorUtils.parseColor as its default.
            drawable.setColorFilter(ColorUtils.parseColor(colorStr, Color.TRANSPARENT), PorterDuff.Mode.SRC_IN);
        }

        return drawable;
    }

    public static Drawable getColorFilterDrawable(int resId, int colorAttrId) {
        Resources resources = Utils.getResources();
        Drawable drawable = resources.getDrawable(resId);
        if (drawable != null) {
            drawable.mutate();
            // The colour is resolved through Utils.getColor from the given id.
            drawable.setColorFilter(Utils.getColor(colorAttrId), PorterDuff.Mode.SRC_IN);
        }

        return drawable;
    }

    public static int getCurrentDimensionPixelSize(int attrId, int defaultVal) {
        return getCurrentDimensionPixelSize(new int[]{attrId}, defaultVal);
    }

    public static int getCurrentDimensionPixelSize(int[] attrId, int defaultVal) {
        return getCurrentDimensionPixelSize(attrId, 0, defaultVal);
    }

    public static int getCurrentDimensionPixelSize(int[] attrId, int num, int defaultVal) {
        int result = defaultVal;
        // With a null array or no current theme, defaultVal is returned.
        if (attrId == null || ThemeInflater.getCurrentTheme() == null) {
            return result;
        }

        TypedArray a = ThemeInflater.getCurrentTheme().obtainStyledAttributes(attrId);
        if (a != null) {
            // num indexes into attrId; for example, {a, b} with num 1 reads b. A missing attribute
            // yields defaultVal. The TypedArray is recycled after the read.
            result = a.getDimensionPixelSize(num, defaultVal);
            a.recycle();
        }

        return result;
    }

    /**
     * 设置View的paddingBottom
     */
    public static void setBottomPadding(@androidx.annotation.NonNull View view, int bottomPx) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPx);
    }

    /**
     * 设置View的paddingTop
     */
    public static void setTopPadding(@androidx.annotation.NonNull View view, int topPx) {
        view.setPadding(view.getPaddingLeft(), topPx, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 重设view的宽高
     * @param view  需要重设宽高的view
     * @param width 需要重设的宽
     * @param height 需要重设的高
     */
    public static void setViewSize(@androidx.annotation.NonNull View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        if (lp == null) {
            // A view without params gets plain ViewGroup.LayoutParams with the given size.
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    /**
     * 在已有LayoutParams时重设view的宽高
     * @return 没有LayoutParams时返回false
     */
    public static boolean setFixedSize(@androidx.annotation.NonNull View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        // Unlike setViewSize, a view without params is left untouched and the method returns
        // false.
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
            return true;
        }
        return false;
    }

    public static Drawable shaderDrawable(Drawable drawable, int color) {

        Drawable newDrawable=drawable.mutate();
        newDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return newDrawable;
    }

    /**
     * 文字为空时隐藏View，否则设置文字并显示
     * @param view 需要处理的View
     * @param text 需要设置的文字
     */
    public static void setTextOrGone(@androidx.annotation.NonNull TextView view, CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            // Empty text only hides the view, so the previous text stays in it.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 设置view可见与不可见
     */
    public static void setVisibility(@androidx.annotation.NonNull View view, boolean visible) {
        view.setVisibility(visible? View.VISIBLE: View.GONE);
    }

    /**
     * 设置viewGroup的margin属性
     * @param view  viewGroup
     * @param bottomPx bottoom边距
     */
    public static void setBottomMargin(@androidx.annotation.NonNull View view, int bottomPx) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp;

        if (lp instanceof ViewGroup.MarginLayoutParams) {
            mlp = (ViewGroup.MarginLayoutParams) lp;
        } else {
            // Params that are not margin params are replaced by MarginLayoutParams that copy only
            // the width and height.
            mlp = new ViewGroup.MarginLayoutParams(lp);
        }
        mlp.bottomMargin = bottomPx;
        view.setLayoutParams(mlp);
    }

    /**
     * 设置viewGroup的margin属性
     * @param view  viewGroup
     * @param topPx top边距
     */
    public static void setTopMargin(@androidx.annotation.NonNull View view, int topPx) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp;

        if (lp instanceof ViewGroup.MarginLayoutParams) {
            mlp = (ViewGroup.MarginLayoutParams) lp;
        } else {
            mlp = new ViewGroup.MarginLayoutParams(lp);
        }
        mlp.topMargin = topPx;
        view.setLayoutParams(mlp);
    }

    public static void setRightMargin(@androidx.annotation.NonNull View view, int rightPx) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Unlike setTopMargin and setBottomMargin, non-margin params are left unchanged.
        if(lp instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            params.rightMargin = rightPx;
            view.setLayoutParams(params);
        }
    }

    public static void updateLayoutMargin(View view, int left, int top, int right, int bottom) {
        if (view == null)
            return;

        LayoutParams baseLp = view.getLayoutParams();
        if (baseLp == null)
            return;

        // The RelativeLayout, LinearLayout and FrameLayout params all extend MarginLayoutParams,
        // and each branch passes them to updateMargin. Params without margins are ignored.
        if (baseLp instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)baseLp;
            updateMargin(view, lp, left, top, right, bottom);
        }
        else if (baseLp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)baseLp;
            updateMargin(view, lp, left, top, right, bottom);
        }
        else if (baseLp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)baseLp;
            updateMargin(view, lp, left, top, right, bottom);
        }
        else if (baseLp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)baseLp;
            updateMargin(view, lp, left, top, right, bottom);
        }

    }

    public static void updateMargin(View view, ViewGroup.MarginLayoutParams lp, int left, int top, int right, int bottom) {
        boolean needUpdate = false;

        // A side is written only when it is not NOT_CHANGE and it differs. For example, top=8 on a
        // view whose top margin is already 8, with the other sides NOT_CHANGE, changes nothing and
        // skips setLayoutParams.
        if(left != Integer.MIN_VALUE && lp.leftMargin != left) {
            lp.leftMargin = left;
            needUpdate = true;
        }

        if(top != Integer.MIN_VALUE && lp.topMargin != top) {
            lp.topMargin = top;
            needUpdate = true;
        }

        if(right != Integer.MIN_VALUE && lp.rightMargin != right) {
            lp.rightMargin = right;
            needUpdate = true;
        }

        if(bottom != Integer.MIN_VALUE && lp.bottomMargin != bottom) {
            lp.bottomMargin = bottom;
            needUpdate = true;
        }

        if(needUpdate){
            view.setLayoutParams(lp);
        }
    }

    /**
     * 遍历VieGroup的所有子元素, 不包括子子元素
     *
     */
    public static void traverseAllChild(ViewGroup parent, OnTraverseListener listener) {
        if (parent == null || listener == null) {
            return;
        }
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }

        // Children are visited in index order, and only at the first level.
        for (int index = 0; index < childCount; ++index) {
            listener.onChildVisited(parent.getChildAt(index));
        }
    }


    public static void traverseAllChildRecursion(ViewGroup parent, OnTraverseListener listener) {
        if (parent == null || listener == null) {
            return;
        }
        int childCount = parent.getChildCount();
        if (childCount <= 0) {
            return;
        }

        for (int index = 0; index < childCount; ++index) {
            View child = parent.getChildAt(index);
            // This is a pre-order walk: each child is reported before its own descendants.
            listener.onChildVisited(child);
            if (child instanceof ViewGroup) {
                traverseAllChildRecursion((ViewGroup) child, listener);
            }
        }
    }

    /**
     * 遍历接口
     */
    public interface OnTraverseListener {
        /**
         * 当遍历到某子元素时
         */
        void onChildVisited(View v);
    }

    /**
     * Holds the target weakly, so a posted run that has not executed yet does not keep the view in
     * memory. If the view is collected first, run does nothing.
     */
    public static class ExpandTouchRunnable implements Runnable {
        public WeakReference<View> mTargetViewReference;
        public int mDeltaLeft;
        public int mDeltaTop;
        public int mDeltaRight;
        public int mDeltaBottom;

        public ExpandTouchRunnable(View targetView, int deltaLeft, int deltaTop, int deltaRight, int deltaBottom) {
            mTargetViewReference = new WeakReference<>(targetView);
            mDeltaLeft = deltaLeft;
            mDeltaTop = deltaTop;
            mDeltaRight = deltaRight;
            mDeltaBottom = deltaBottom;
        }

        @Override
        public void run() {
            View targetView = mTargetViewReference.get();
            if (targetView == null) {
                return;
            }
            ViewParent parent = targetView.getParent();
            if (parent != null && parent instanceof View) {
                // The bounds are in the parent's coordinates and grow outward by each delta. A
                // view at (100,100,140,140) with all deltas 20 gets (80,80,160,160).
                Rect bounds = new Rect(targetView.getLeft() - mDeltaLeft, targetView.getTop() - mDeltaTop,
                        targetView.getRight() + mDeltaRight, targetView.getBottom() + mDeltaBottom);
                TouchDelegate delegate = new TouchDelegate(bounds, targetView);
                ((View) parent).setTouchDelegate(delegate);
            }
        }
    }
}
