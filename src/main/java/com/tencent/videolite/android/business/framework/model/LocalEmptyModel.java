/*
 * Wraps a LocalEmptyBean as a list model whose createItem yields a LocalEmptyItem, and holds the
 * EmptyClickListener that item calls on tap. Callers start with builder(type), optionally chain
 * setHeight and hideTip, which write straight into the one bean the Builder owns, then call build;
 * the listener is attached afterwards with setOnEmptyClickListener. Each method defers to a
 * PatchRedirectCenter redirector (ids 2677 and 2675) when one is returned.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class LocalEmptyModel extends SimpleModel<LocalEmptyBean> {

    public LocalEmptyModel(LocalEmptyBean localEmptyBean) {
        super(localEmptyBean);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2677, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, localEmptyBean);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2677, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new LocalEmptyItem(this);
    }

    /**
     * Shortcut for new Builder(type); the type follows LocalEmptyBean's 1/2/3 scheme.
     */
    public static Builder builder(int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2677, (short) 3);
        if (redirector != null) {
            return (Builder) redirector.redirect((short) 3, new Object[]{Integer.valueOf(type)});
        }
        return new Builder(type);
    }

    /**
     * Read by LocalEmptyItem on every tap; null means taps are ignored.
     */
    public EmptyClickListener listener;

    public void setOnEmptyClickListener(EmptyClickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2677, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, listener);
            return;
        }
        this.listener = listener;
    }

    /**
     * Receives the bean type of the tapped placeholder, such as 3 for no network.
     */
    public interface EmptyClickListener {

        void onEmptyClick(int type);

    }

    /**
     * Offers no title or tips setters, so custom text needs the four-argument LocalEmptyBean
     * constructor.
     */
    public static class Builder {

        public LocalEmptyBean bean;

        public Builder(int type) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2675, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, type);
                return;
            }
            bean = new LocalEmptyBean(type);
        }

        public Builder setHeight(int height) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2675, (short) 2);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 2, this, height);
            }
            bean.height = height;
            return this;
        }

        public Builder hideTip() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2675, (short) 3);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 3, this);
            }
            bean.needHideTip = true;
            return this;
        }

        /**
         * Wraps the bean filled by the earlier calls; with no setters called, the model has height
         * 0 and visible tips.
         */
        public LocalEmptyModel build() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2675, (short) 4);
            if (redirector != null) {
                return (LocalEmptyModel) redirector.redirect((short) 4, this);
            }
            return new LocalEmptyModel(bean);
        }

    }
}
