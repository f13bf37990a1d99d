/*
 * Wraps the original heading span factory so every Markdown heading is styled as level 4, whatever
 * its number of # marks.
 */
package app.ai.digest.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;

public class ParagraphStyleFactory implements io.noties.markwon.SpanFactory {
    public final io.noties.markwon.core.factory.HeadingSpanFactory delegate;
    public final MarkdownPlugin plugin;

    public ParagraphStyleFactory(MarkdownPlugin plugin, io.noties.markwon.core.factory.HeadingSpanFactory delegate) {
        this.plugin = plugin;
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public Object getSpans(@NonNull io.noties.markwon.MarkwonConfiguration node, @NonNull io.noties.markwon.RenderProps visitor) {
        // Overwrites the level prop before delegating, e.g. a level-1 "# Title" gets the same
        // spans as "#### Title".
        visitor.set(CoreProps.HEADING_LEVEL, 4);
        return delegate.getSpans(node, visitor);
    }
}
