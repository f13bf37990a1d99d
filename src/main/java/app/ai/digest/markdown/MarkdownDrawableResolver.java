/*
 * Resolves image URLs using the drawable scheme to bundled drawable resources, so Markdown images
 * such as the play icon come from app resources. It takes the resource name from the text after
 * the scheme prefix and looks it up by name.
 */
package app.ai.digest.markdown;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Collection;
import java.util.Collections;

public class MarkdownDrawableResolver extends io.noties.markwon.image.SchemeHandler {
    public final Context context;
    public final AIMarkdownHelper owner;

    public MarkdownDrawableResolver(AIMarkdownHelper owner, Context context) {
        this.context = context;
        this.owner = owner;
    }

    @NonNull
    @Override
    public io.noties.markwon.image.ImageItem handle(@NonNull String str, @NonNull Uri uri) {
        // Skip the "drawable://" prefix to get the resource name
        int id = context.getResources().getIdentifier(
                str.substring(11),
                "drawable", context.getPackageName());

        Drawable drawable;
        try {
            // An unknown name makes getIdentifier return 0, and getDrawable then throws, so the
            // catch substitutes the fixed play-icon drawable.
            drawable = ContextCompat.getDrawable(context, id);
        } catch (Exception e){
            LogTools.logVerbose(AIMarkdownHelper.TAG, "播放图标解析异常，走指定");
            drawable = ContextCompat.getDrawable(context, R.drawable.ai_digest_play_icon_holder_for_markdown);
        }

        return io.noties.markwon.image.ImageItem.withResult(drawable);
    }

    @NonNull
    @Override
    public Collection<String> supportedSchemes() {
        // ImagesPlugin routes only URLs with this scheme to handle.
        return Collections.singleton("drawable");
    }
}
