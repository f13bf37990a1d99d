package com.tencent.videolite.android.reportapi;

/**
 * Told by FontScaleManager when the system font scale changes.
 */
public interface FontScaleChangeListener {
    void fontScaleChange();
}
