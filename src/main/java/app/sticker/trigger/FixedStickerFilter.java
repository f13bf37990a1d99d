/*
 * Sticker filter whose default width and size come straight from the shared StickerContext,
 * ignoring the render frame passed in.
 */
package app.sticker.trigger;

import com.tencent.filter.BaseFilter;

public class FixedStickerFilter extends StickerFilterBase {
    public FixedStickerFilter(StickerContext context, BaseFilter delegate) {
        super(context, delegate);
    }

    @Override
    public int getDefaultWidth(RenderFrame rf) {
        return context.getDefaultWidth();
    }

    @Override
    public int[] getDefaultSize(RenderFrame rf) {
        return context.getDefaultSize();
    }
}
