/*
 * Turns server template items into view models chosen by their item type, serving as the codec
 * FeedCache uses when rebuilding cached feeds.
 */
package app.refresh;

import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import refresh.ui.api.ObjectCodec;

public class TemplateItemConverter implements ObjectCodec {
    @Override
    public Object decode(Object src, String itemType) {
        if (src instanceof TemplateItem) {
            TemplateItem templateItem = (TemplateItem) src;
            return Jce2ModelUtils.createModel(templateItem, itemType);
        }
        // Non-TemplateItem input throws; FeedCache.createModel catches this and skips the item.
        throw new RuntimeException("data must instanceof TemplateItem");
    }

    @Override
    public byte[] encode(Object dst) {
        return null;
    }
}
