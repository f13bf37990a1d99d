/*
 * Callback contract through which implementers learn of the start, change and end of a fold, and
 * of configuration changes.
 */
package app.fold.base;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

public interface FoldStateListener {
    void onFoldStart();

    void onFoldChanged(boolean isFolded);

    void onFoldEnd();

    /**
     * 配置变化回调
     *
     * @param newConfig 新的配置信息
     */
    void onConfigurationChanged(@NonNull Configuration newConfig);
}
