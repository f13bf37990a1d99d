/*
 * Turns a TemplateItem into a view model for an ObjectCodec. Only decoding is done locally, since
 * encode yields null unless a patch redirector supplies bytes.
 */
package app.ui.template;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import refresh.ui.api.ObjectCodec;

public class TemplateDataConverter implements ObjectCodec {

    public TemplateDataConverter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4908, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public Object decode(Object data, String algtype) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4908, (short) 2);
        if (redirector != null) {
            return redirector.redirect((short) 2, this, data, algtype);
        }
        // Null and every other type fail the instanceof test and throw, so callers must pass a
        // TemplateItem.
        if (!(data instanceof TemplateItem)) {
            throw new RuntimeException("data must instanceof TemplateItem");
        } else {
            TemplateItem templateItem = (TemplateItem) data;
            // algtype is passed through unchanged to the model factory.
            return Jce2ModelUtils.createModel(templateItem, algtype);
        }
    }

    @Override
    public byte[] encode(Object model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4908, (short) 3);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 3, this, model);
        }
        // There is no local encoding: without a redirector this always returns null.
        return null;
    }
}
