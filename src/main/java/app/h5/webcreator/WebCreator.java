/*
 * Defines how WebViews are supplied: set up with a builder, obtain a non-null wrapper for a
 * context, and hand the wrapper back through recycle.
 */
package app.h5.webcreator;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.webview.webcreator.CustomWebViewWrapper;
import com.tencent.videolite.android.webview.webcreator.WebCreatorBuilder;

public interface WebCreator {
    void setup(WebCreatorBuilder builder);

    void recycle(CustomWebViewWrapper wrapper);

    @NonNull
    CustomWebViewWrapper obtainWrapper(Context context);
}
