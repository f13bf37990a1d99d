/*
 * A lazily created singleton reads the application's font scale once and keeps it current through
 * registered component callbacks. Each change is stored, and the observers are then notified on
 * the main thread. The stored scale also sizes text through setTextSizeScaled, while setTextSize
 * leaves the scaling to the system.
 */
package com.tencent.videolite.android.reportapi;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import com.tencent.qqlive.utils.AndroidUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the system font scale: text sizes set through it follow the scale, and the registered
 * observers are told when the scale changes.
 */
public class FontScaleManager {
    /**
     * Volatile, so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile FontScaleManager sInstance;

    /**
     * Copy-on-write list: notification iterates a snapshot, so observers may register or
     * unregister while being notified.
     */
    private final CopyOnWriteArrayList<FontScaleChangeListener> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private float fontScale = 1.0f;

    private FontScaleManager() {
        Application application = AndroidUtils.getCurrentApplication();
        // Without an application the scale stays at 1.0 and no callbacks are registered, so it
        // never changes afterwards.
        if (application == null) {
            return;
        }
        fontScale = application.getResources().getConfiguration().fontScale;
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                onFontScale(newConfig.fontScale);
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    public static FontScaleManager getInstance() {
        if (sInstance == null) {
            synchronized (FontScaleManager.class) {
                if (sInstance == null) {
                    sInstance = new FontScaleManager();
                }
            }
        }
        return sInstance;
    }

    private void onFontScale(float newScale) {
        // Configuration changes that leave the font scale as it was, such as a rotation, notify no
        // one.
        if (newScale == fontScale) {
            return;
        }
        fontScale = newScale;
        // Observers run in a task posted to the main looper after the new scale is stored, so
        // getFontScale already returns the new value when they run.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (FontScaleChangeListener observer : observers) {
                    observer.fontScaleChange();
                }
            }
        });
    }

    public float getFontScale() {
        return fontScale;
    }

    public float getScale() {
        return fontScale;
    }

    public void registerObserver(FontScaleChangeListener observer) {
        // Null and duplicate observers are ignored, so each observer is told once per change.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(FontScaleChangeListener observer) {
        observers.remove(observer);
    }

    /**
     * Sets the size in sp, which the system scales by the font scale.
     */
    public void setTextSize(TextView textView, float sizeSp) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }

    public void applyTextSize(TextView textView, float sizeSp) {
        setTextSize(textView, sizeSp);
    }

    /**
     * Sets the size in dp multiplied by the current font scale.
     */
    public void setTextSizeScaled(TextView textView, float sizeDp) {
        if (textView != null) {
            // For example, 14 at a scale of 1.3 gives 18.2 dp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp * fontScale);
        }
    }
}
