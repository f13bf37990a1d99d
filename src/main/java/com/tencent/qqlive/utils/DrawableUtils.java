/*
 * Builds rounded-rectangle GradientDrawable backgrounds from color ints or hex strings, and
 * starts, stops or checks frame animations inside drawables. AnimationDrawable is handled
 * directly, while a LayerDrawable is searched layer by layer through recursion, so nested layers
 * are reached at any depth. Other drawable types, and null, are ignored.
 */
package com.tencent.qqlive.utils;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

public class DrawableUtils {
    /**
     * 创建带圆角的背景
     * @param hexColor 背景颜色
     * @param backupHexColor 背景颜色解析失败时使用的颜色
     * @param cornerSize 圆角大小
     * @return 颜色都解析失败时返回null
     */
    public static Drawable createCornerDrawable(String hexColor, String backupHexColor, float cornerSize){
        int color;
        try {
            // Any exception, including one from a null or malformed string, moves on to the backup
            // color.
            color = Color.parseColor(hexColor);
        } catch (Exception e) {
            try {
                color = Color.parseColor(backupHexColor);
            } catch (Exception e1) {
                // -1 marks failure; opaque white also equals -1, so a white color string returns
                // null as well.
                color = -1;
            }
        }

        return color != -1 ? createCornerDrawable(color, cornerSize) : null;
    }

    /**
     * 创建一个矩形圆角背景
     * @param color 背景颜色
     * @param cornerSize  圆角像素
     * @return Drawable
     */
    public static Drawable createCornerDrawable(int color, float cornerSize){
        GradientDrawable focusDrawable = new GradientDrawable();
        // The same radius, in pixels, is applied to all four corners.
        focusDrawable.setCornerRadius(cornerSize);
        focusDrawable.setColor(color);
        return focusDrawable;
    }


    /**
     * 是否播放过
     */
    public static boolean hasBegun(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            Drawable currentFrame = drawable.getCurrent();
            Drawable lastFrame = animationDrawable.getFrame(animationDrawable.getNumberOfFrames() - 1);
            // True while the animation runs, or when it rests on its last frame, as a finished
            // one-shot animation does.
            if (animationDrawable.isRunning() || currentFrame == lastFrame) {
                return true;
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int num = layerDrawable.getNumberOfLayers();
            for (int i = 0; i < num; i++) {
                Drawable current = layerDrawable.getDrawable(i);
                // The whole drawable counts as begun as soon as any layer has begun.
                if (hasBegun(current)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 开始播放Drawable动画
     */
    public static void startAnimation(Drawable drawable) {
        traverseAnimationDrawable(drawable, new IAnimationDrawableVisitor() {
            @Override
            public void onAnimationDrawableVisit(AnimationDrawable drawable) {
                drawable.start();
            }
        });
    }

    /**
     * 停止播放Drawable动画 显示第一帧
     */
    public static void stopAnimation(Drawable drawable) {
        traverseAnimationDrawable(drawable, new IAnimationDrawableVisitor() {
            @Override
            public void onAnimationDrawableVisit(AnimationDrawable drawable) {
                drawable.stop();
                // Going back to frame 0 makes the next start play from the beginning, and hasBegun
                // reports false afterwards unless there is only one frame.
                drawable.selectDrawable(0);
            }
        });
    }

    public interface IAnimationDrawableVisitor {
        void onAnimationDrawableVisit(AnimationDrawable drawable);
    }

    /**
     * Calls the visitor on every AnimationDrawable reached, in layer order.
     */
    public static void traverseAnimationDrawable(Drawable drawable, IAnimationDrawableVisitor visitor) {
        if (drawable instanceof AnimationDrawable) {
            visitor.onAnimationDrawableVisit((AnimationDrawable) drawable);
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int num = layerDrawable.getNumberOfLayers();
            for (int i = 0; i < num; i++) {
                Drawable current = layerDrawable.getDrawable(i);
                traverseAnimationDrawable(current, visitor);
            }
        }
    }
}
