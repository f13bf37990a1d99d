/*
 * Builds the span Markwon applies to each Markdown link. The AILinkSpan carries the theme, the
 * link's destination, the link resolver and the item id most recently stored on the helper behind
 * the plugin.
 */
package app.ai.digest.markdown;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.business.framework.utils.AILinkSpan;

import io.noties.markwon.core.CoreProps;

/*
 * Markdown中的内链处理工厂
 */
public class AILinkSpanFactory implements io.noties.markwon.SpanFactory {

    public final MarkdownPlugin plugin;

    public AILinkSpanFactory(MarkdownPlugin plugin) {
        this.plugin = plugin;
    }

    @NonNull
    @Override
    public Object getSpans(@NonNull io.noties.markwon.MarkwonConfiguration node, @NonNull io.noties.markwon.RenderProps visitor) {
        // LINK_DESTINATION.require fails instead of returning null when the destination prop is
        // not set.
        return new AILinkSpan(node.theme(),
                CoreProps.LINK_DESTINATION.require(visitor), node.linkResolver(),
                AIMarkdownHelper.getDataTag(plugin.helper));
    }
}
