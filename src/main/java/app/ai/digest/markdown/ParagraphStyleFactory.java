package app.ai.digest.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;

/**
 * Wraps the previously registered paragraph factory.
 */
public class ParagraphStyleFactory implements q.a.a.u_2 {
    public final q.a.a.w.d.e delegate;
    public final MarkdownPlugin plugin;

    public ParagraphStyleFactory(MarkdownPlugin plugin, q.a.a.w.d.e delegate) {
        this.plugin = plugin;
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public Object a(@NonNull q.a.a.g_2 node, @NonNull q.a.a.r_2 visitor) {
        // Must run before delegating so the delegate builds its spans with this value.
        visitor.d(CoreProps.d, 4);
        return delegate.a(node, visitor);
    }
}
