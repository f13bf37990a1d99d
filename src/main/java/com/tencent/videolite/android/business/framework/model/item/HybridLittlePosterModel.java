/*
 * Holds one DecorPoster together with the title line count, the item count that picks the cell
 * layout, and shared sizing values. It creates the HybridLittlePosterItem that renders it, and
 * that item reads line, itemCount and layoutParams on each bind. Each method first defers to a
 * non-null redirector from PatchRedirectCenter.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;

import app.feed.model.SimpleItem;

public class HybridLittlePosterModel extends SimpleModel<DecorPoster> {
    public int line;
    public int itemCount;
    public LayoutParams layoutParams;

    /**
     * If the redirector handles construction, the constructor returns early, leaving line and
     * itemCount at 0 and layoutParams null.
     */
    public HybridLittlePosterModel(DecorPoster data, int line, int itemCount,
            LayoutParams layoutParams) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2753, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data, Integer.valueOf(line), Integer.valueOf(itemCount),
                    layoutParams);
            return;
        }
        this.line = line;
        this.itemCount = itemCount;
        this.layoutParams = layoutParams;
    }

    /**
     * Each call returns a new item wrapping this model, so all such items share this model's
     * layoutParams object.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2753, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new HybridLittlePosterItem(this);
    }

    /**
     * Plain int sizes passed unchanged to UIHelper by the item; the constructor sets no field, so
     * any field the caller leaves unset stays 0.
     */
    public static class LayoutParams {

        // 四宫格时需要设置的间距参数
        public int listMargin;
        public int itemMarginRight;
        public int itemWidth;
        public int itemImgHeight;
        // 多宫格平均分配时需要设置的间距参数
        public int averageItemWidth;
        public int averageItemImgHeight;

        public LayoutParams() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2752, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
}
