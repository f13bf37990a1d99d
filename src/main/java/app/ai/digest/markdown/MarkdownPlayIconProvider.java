package app.ai.digest.markdown;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;

import q.a.a.y.a_2;

public class MarkdownPlayIconProvider implements q.a.a.y.o_2.c_2 {

    public final Context context;
    public final AIMarkdownHelper owner;

    public MarkdownPlayIconProvider(AIMarkdownHelper owner, Context context) {
        this.context = context;
        this.owner = owner;
    }

    @Nullable
    @Override
    public Drawable a(@NonNull a_2 request) {
        // The request is ignored: every image in the markdown renders as this same play icon.
        return ContextCompat.getDrawable(context, R.drawable.ai_digest_play_icon_holder_for_markdown);
    }
}
