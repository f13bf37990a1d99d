package app.ai.digest.markdown;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.business.framework.utils.AILinkSpan;

import io.noties.markwon.core.CoreProps;

/*
 * Markdown中的内链处理工厂
 */
public class AILinkSpanFactory implements q.a.a.u_2 {

    public final MarkdownPlugin plugin;

    public AILinkSpanFactory(MarkdownPlugin plugin) {
        this.plugin = plugin;
    }

    @NonNull
    @Override
    public Object a(@NonNull q.a.a.g_2 node, @NonNull q.a.a.r_2 visitor) {
        // The tag is read at render time from the shared helper, so it is whatever item id
        // bindData last stored.
        return new AILinkSpan(node.h(),
                CoreProps.e.g(visitor), node.e(),
                AIMarkdownHelper.getDataTag(plugin.helper));
    }
}
