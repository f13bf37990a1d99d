package com.tencent.qqlive.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable的着色
 */

public class DrawableTintHelper {


    /**
     * 安全获取Drawable, 用于着色
     * <p>有ConstantState时基于它创建新的Drawable，再wrap并mutate
     * @param drawable Drawable
     * @return 可着色的Drawable
     */
    @NonNull
    public static Drawable getCanTintDrawable(@NonNull Drawable drawable) {
        // A new instance from the ConstantState is tinted, so other drawables sharing that state
        // keep their look. Without a ConstantState, the passed drawable itself is wrapped and
        // mutated, so the tint lands on it.
        Drawable source = drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState != null) {
            source = constantState.newDrawable();
        }
        // mutate gives the wrapper its own state, so setTint does not leak into shared resources.
        return DrawableCompat.wrap(source).mutate();
    }

    /**
     * 对Drawable着色
     * @param drawable 要着色的Drawable
     * @param color 着色
     * @return 着色后的Drawable
     */
    public static Drawable tintDrawable(@NonNull Drawable drawable, int color) {
        // drawable must not be null, because getCanTintDrawable calls getConstantState on it.
        Drawable canTintDrawable = getCanTintDrawable(drawable);
        DrawableCompat.setTint(canTintDrawable, color);
        return canTintDrawable;
    }

    /**
     * 对Drawable着色
     * @param drawable 要着色的Drawable
     * @param colors 着色样式
     * @return 着色后的Drawable
     */
    public static Drawable tintListDrawable(@NonNull Drawable drawable, ColorStateList colors) {
        Drawable canTintDrawable = getCanTintDrawable(drawable);
        DrawableCompat.setTintList(canTintDrawable, colors);
        return canTintDrawable;
    }

    /**
     * 对Drawable着色
     * @param drawable 要着色的Drawable
     * @param color 着色的颜色值
     * @return 着色后的Drawable
     */
    public static Drawable tintListDrawable(@NonNull Drawable drawable, int color) {
        // A single-colour ColorStateList, so the result matches tintDrawable with the same colour
        // in every state.
        return tintListDrawable(drawable, ColorStateList.valueOf(color));
    }

    /**
     * 对Drawable着色
     * @param drawableRes       要着色的Drawable
     * @param colorRes Drawable着色的颜色 Res
     * @param context           上下文
     * @return 着色后的Drawable
     */
    public static Drawable tintResDrawable(@NonNull Drawable drawableRes,
                                           @ColorRes int colorRes, Context context) {
        // Resources.getColor(int) resolves the colour without the context theme.
        return tintDrawable(drawableRes, context.getResources().getColor(colorRes));
    }

    /**
     * 对Res 的Drawable着色
     * @param drawableRes       Drawable资源ID
     * @param colorRes Drawable着色的颜色 Res
     * @param context           上下文
     * @return 着色后的Drawable
     */
    @SuppressWarnings("deprecation")
    public static Drawable tintResDrawable(@DrawableRes int drawableRes,
                                           @ColorRes int colorRes, Context context) {
        // getDrawable returns null for an unresolvable id, and tinting a null drawable throws
        // NullPointerException.
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        return tintDrawable(drawable, context.getResources().getColor(colorRes));
    }

    /**
     * 对ImageView里的Drawable着色
     * @param imageView ImageView
     * @param color     着色
     */
    public static void tintImageView(ImageView imageView, int color) {
        // The ImageView must already have a drawable. A null drawable throws NullPointerException
        // in getCanTintDrawable.
        imageView.setImageDrawable(tintDrawable(imageView.getDrawable(), color));
    }

    /**
     * 对TextView右边Drawable着色
     * @param textView  TextView
     * @param drawableRes  右边的Drawable资源ID
     * @param colorRes 着色的颜色id
     * @param context      上下文
     */
    public static void tintTextViewRightDrawable(TextView textView, @DrawableRes int drawableRes,
                                                 @ColorRes int colorRes, Context context) {
        Drawable drawable = tintResDrawable(drawableRes, colorRes, context);
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is applied
        // first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Replaces the left, top and bottom compound drawables with null.
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 对ImageView里的Drawable着色
     * @param imageView ImageView
     * @param drawableRes  Drawable资源ID
     * @param colorRes 着色的颜色id
     * @param context      上下文
     */
    public static void tintImageView(ImageView imageView, @DrawableRes int drawableRes,
                                     @ColorRes int colorRes, Context context) {
        imageView.setImageDrawable(tintResDrawable(drawableRes, colorRes, context));
    }
}
