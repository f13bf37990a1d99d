/*
 * Wraps an ArrayList of PublishTagBean so that a whole tag list can be passed or serialized as one
 * object. The constructor and both accessors first consult PatchRedirectCenter, and use the
 * redirector's result when one is returned.
 */
package com.tencent.videolite.android.business.framework.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 标签列表结构
 */
public class PublishTagListBean implements Serializable {

    /**
     * Null until set. The setter stores the caller's list itself, so later additions to that list
     * appear here.
     */
    public ArrayList<PublishTagBean> publishTagBeans;

    public PublishTagListBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2265, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public ArrayList<PublishTagBean> getPublishTagBeans() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2265, (short) 2);
        if (redirector != null) {
            // Raw ArrayList cast: element types are not checked, so a wrong element fails only
            // when it is read as a PublishTagBean.
            return (ArrayList) redirector.redirect((short) 2, this);
        }
        return publishTagBeans;
    }

    public void setPublishTagBeans(ArrayList<PublishTagBean> publishTagBeans) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2265, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, publishTagBeans);
            return;
        }
        this.publishTagBeans = publishTagBeans;
    }
}
