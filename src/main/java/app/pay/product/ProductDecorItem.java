/*
 * Wraps a ProductDecorPoster as a list item. It draws with a SingleProductItemView under the
 * PRODUCT_DECOR view type and does not span the full row. Each method first asks
 * PatchRedirectCenter for a redirector keyed by class id 4579 and a per-method index. When one is
 * returned, its result replaces the local body.
 */
package app.pay.product;

import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.pay.ui.view.SingleProductItemView;
import com.tencent.videolite.android.datamodel.cctvjce.ProductDecorPoster;

import app.feed.model.ItemViewTypes;
import app.player.callback.DataReceiver;

/**
 * 商品区域顶部装饰
 */
public class ProductDecorItem extends SimpleViewItem<ProductDecorPoster> {

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4579, (short) 2);
        if (redirector != null) {
            return (int) redirector.redirect((short) 2, this);
        }
        return ItemViewTypes.PRODUCT_DECOR;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4579, (short) 3);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 3, this, parent);
        }
        return new SingleProductItemView(parent.getContext());
    }

    public ProductDecorItem(ProductDecorPoster data) {
        // Java requires super(data) to come first, so the base class stores the poster before any
        // redirector runs, and the redirect cannot prevent that.
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4579, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4579, (short) 4);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 4, this);
        }
        return false;
    }
}
