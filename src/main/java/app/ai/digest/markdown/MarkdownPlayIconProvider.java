/*
 * Supplies the play-icon drawable as the placeholder shown for a Markdown image while it loads.
 */
package app.ai.digest.markdown;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;

import io.noties.markwon.image.AsyncDrawable;

public class MarkdownPlayIconProvider implements io.noties.markwon.image.ImagesPlugin.PlaceholderProvider {

    public final Context context;
    public final AIMarkdownHelper owner;

    public MarkdownPlayIconProvider(AIMarkdownHelper owner, Context context) {
        this.context = context;
        this.owner = owner;
    }

    @Nullable
    @Override
    public Drawable providePlaceholder(@NonNull AsyncDrawable request) {
        // The request is not consulted, so every image gets the same placeholder resource, fetched
        // again on each call.
        return ContextCompat.getDrawable(context, R.drawable.ai_digest_play_icon_holder_for_markdown);
    }
}
