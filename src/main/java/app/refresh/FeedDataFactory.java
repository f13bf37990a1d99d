/*
 * Supplies the refresh view machinery with an HTTP request builder and a template-item codec,
 * creating a new instance on every call.
 */
package app.refresh;

import com.tencent.videolite.android.feed.HttpProxyImpl;

import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import refresh.ui.impl.BaseRefreshViewFactory;

public class FeedDataFactory extends BaseRefreshViewFactory {

    @Override
    public RequestBuilder createRequestParams() {
        return new HttpProxyImpl();
    }

    @Override
    public ObjectCodec getPageConfig() {
        return new TemplateItemConverter();
    }
}
