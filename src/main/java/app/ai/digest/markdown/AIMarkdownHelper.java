/*
 * Renders AI digest text in one of two ways: as Markdown through a Markwon instance, or through
 * the existing text binders. A remote switch, read once at construction, chooses between them. The
 * constructor wires three plugins into Markwon, and each keeps a reference back to this helper:
 * image loading with a drawable-scheme handler and a play-icon placeholder, clickable-link
 * movement, and MarkdownPlugin. bindData stores the item id in dataTag before rendering.
 * AILinkSpanFactory reads that tag when it builds link spans, so links carry the id from the
 * latest bind.
 */
package app.ai.digest.markdown;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.ui.AIDigestTextView;

import app.config.flags.AppContextHolder;
import app.eventbus.index.SingletonFactory;
import app.config.flags.RemoteConfig;

public class AIMarkdownHelper {

    public static final String TAG = "AIMarkDownUtil";
    public static final String CONFIG_NAME = "ai_config";
    public static final String KEY_MARKDOWN_SWITCH = "android_markdown_switch";
    public static final int DEFAULT_MARKDOWN_SWITCH = 0;

    /**
     * Read only in the constructor, so config changes reach only helpers created afterwards.
     */
    public int markdownSwitch;
    public io.noties.markwon.Markwon markwon;
    public String dataTag;

    public AIMarkdownHelper() {
        markdownSwitch = RemoteConfig.getInt(CONFIG_NAME, KEY_MARKDOWN_SWITCH, DEFAULT_MARKDOWN_SWITCH);

        final Context context = AppContextHolder.getContext();
        // Color.parseColor throws IllegalArgumentException for an unparseable configured colour,
        // which would abort construction.
        final int color = Color.parseColor(getSummaryColour());
        markwon = io.noties.markwon.Markwon.builder(context)
                .usePlugin(io.noties.markwon.image.ImagesPlugin.create(builder -> {
                    builder.addSchemeHandler(new MarkdownDrawableResolver(this, context))
                            .placeholderProvider(new MarkdownPlayIconProvider(this, context));
                }))
                .usePlugin(io.noties.markwon.movement.MovementMethodPlugin.create())
                .usePlugin(new MarkdownPlugin(this, color))
                .build();
    }

    public static String getDataTag(AIMarkdownHelper helper) {
        return helper.dataTag;
    }

    private String getSummaryColour() {
        return RemoteConfig.getStringOr(CONFIG_NAME, "ai_summary_text_colour", "#3983DC");
    }

    public void bindData(TextView textView, TextInfo textInfo, String itemId, String pageId) {
        dataTag = itemId;
        // Only the value 1 enables Markdown. Any other value, including the default 0, uses the
        // plain binders below.
        if (markdownSwitch == 1 && markwon != null) {
            markwon.setMarkdown(textView, textInfo.text);
            return;
        }
        if (textView instanceof AIDigestTextView) {
            ((AIDigestTextView) textView).setData(textInfo, itemId, pageId);
        } else {
            ONAViewHelper.bindTextInfo(textView, textInfo);
        }
    }

    public static final SingletonFactory<AIMarkdownHelper> INSTANCE_FACTORY = new SingletonFactory<AIMarkdownHelper>() {
        // Ignores its arguments, so every helper is built the same way from remote config and the
        // app context.
        @Override
        public AIMarkdownHelper create(Object... args) {
            return new AIMarkdownHelper();
        }
    };

    public static AIMarkdownHelper getInstance() {
        return INSTANCE_FACTORY.get();
    }
}
