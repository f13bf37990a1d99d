package app.ai.digest.markdown;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AppUIUtils;

/**
 * Registers the paragraph and link span factories and rewrites the play symbol before parsing.
 */
public class MarkdownPlugin extends q.a.a.a_2 {

    public final int color;
    public final AIMarkdownHelper helper;

    public MarkdownPlugin(AIMarkdownHelper helper, int color) {
        this.color = color;
        this.helper = helper;
    }

    @Override
    public void f(@NonNull q.a.a.j_2.a_2 registry) {
        // The existing factory is captured so the replacement wraps it instead of discarding its
        // spans.
        final q.a.a.w.d.e delegate = (q.a.a.w.d.e) registry.b(x.b.c.m_2.class);
        registry.f(x.b.c.m_2.class, new ParagraphStyleFactory(this, delegate));
        registry.f(x.b.c.r_2.class, new AILinkSpanFactory(this));
    }

    // Replaces the play symbol with an image that the drawable resolver loads
    @NonNull
    @Override
    public String g(@NonNull String markdown) {
        return markdown.replaceAll("▶","![play](drawable://ai_digest_play_icon_holder_for_markdown)");
    }

    @Override
    public void j(@NonNull q.a.a.w.b_2.a_2 builder) {
        com.pelvania.yangshipin.app.androidp.framework.R(this.color)
                .Q(false)
                .C(AppUIUtils.dip2px(5.0F));
    }
}
