package app.videodetail.portrait;

import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.List;

/**
 * Delivers cached and freshly pulled template data in one callback.
 */
public interface TemplateItemListener {
    /**
     * 数据回调
     *
     * @param cachedItem          本地缓存数据
     * @param pulledItem          拉取数据
     * @param pulledTemplateItems 拉取的数据列表
     */
    void data(TemplateItem cachedItem, TemplateItem pulledItem, List<TemplateItem> pulledTemplateItems);
}
