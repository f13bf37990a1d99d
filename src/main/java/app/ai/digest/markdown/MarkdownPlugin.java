/*
 * Customizes Markwon for AI digest text. Headings go through ParagraphStyleFactory, links through
 * AILinkSpanFactory, the play symbol becomes a drawable-scheme image, and links take the
 * configured colour without underline.
 */
package app.ai.digest.markdown;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AppUIUtils;

public class MarkdownPlugin extends io.noties.markwon.AbstractMarkwonPlugin {

    public final int color;
    public final AIMarkdownHelper helper;

    public MarkdownPlugin(AIMarkdownHelper helper, int color) {
        this.color = color;
        this.helper = helper;
    }

    @Override
    public void configureSpansFactory(@NonNull io.noties.markwon.MarkwonSpansFactory.Builder registry) {
        // The cast assumes the registered heading factory is a HeadingSpanFactory. It is captured
        // before being replaced so the wrapper can delegate to it.
        final io.noties.markwon.core.factory.HeadingSpanFactory delegate = (io.noties.markwon.core.factory.HeadingSpanFactory) registry.getFactory(org.commonmark.node.Heading.class);
        registry.setFactory(org.commonmark.node.Heading.class, new ParagraphStyleFactory(this, delegate));
        registry.setFactory(org.commonmark.node.Link.class, new AILinkSpanFactory(this));
    }

    // Replaces the play symbol with an image that the drawable resolver loads
    @NonNull
    @Override
    public String processMarkdown(@NonNull String markdown) {
        // Runs on the raw text before parsing, so every ▶ becomes an image node that
        // MarkdownDrawableResolver loads.
        return markdown.replaceAll("▶","![play](drawable://ai_digest_play_icon_holder_for_markdown)");
    }

    @Override
    public void configureTheme(@NonNull io.noties.markwon.core.MarkwonTheme.Builder builder) {
        // Bullet width is 5dp converted to pixels.
        builder.linkColor(this.color)
                .isLinkUnderlined(false)
                .bulletWidth(AppUIUtils.dip2px(5.0F));
    }
}
