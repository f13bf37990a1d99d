/*
 * Tracks, per pid, the MatchItemModel objects that show it, so that one status change can be
 * pushed into all of them. Models are held through WeakReference, so registering a model does not
 * keep it alive. getDataModels skips references that have been cleared, and updateDataModels calls
 * updateData(status) on each model still reachable. The shared instance comes from sInstance
 * through getInstance.
 */
package com.tencent.videolite.android.business.framework.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.model.MatchItemModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.eventbus.index.SingletonFactory;

public class MatchIDBookStatusCenter {
    /**
     * Lists are only ever added to. Cleared references stay in the list and are skipped on every
     * read.
     */
    public HashMap<String, List<WeakReference<MatchItemModel>>> dataModelMap;

    public static MatchIDBookStatusCenter getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2261, (short)1);
        if (redirector != null) {
            return (MatchIDBookStatusCenter)redirector.redirect((short)1, new Object[0]);
        }
        return (MatchIDBookStatusCenter)sInstance.get();
    }

    public static final SingletonFactory<MatchIDBookStatusCenter> sInstance;

    static{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2261, (short)7);
        if (redirector != null) {
            redirector.redirect((short)7, new Object[0]);
            // sInstance is final, so both branches must assign it; on the redirected path it is
            // null.
            sInstance = null;
        } else {
            sInstance = new SingletonFactory() {

                {
                    IPatchRedirector redirectCenter = PatchRedirectCenter.getRedirector(2260, (short)1);
                    if (redirectCenter != null) {
                        redirectCenter.redirect((short)1, (Object)this);
                    }
                }

                @Override
                public Object create(Object... objArr) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2260, (short)3);
                    if (redirector != null) {
                        return redirector.redirect((short)3, new Object[]{this, objArr});
                    }
                    // Delegates to createInstance, which ignores objArr and builds a new
                    // MatchIDBookStatusCenter.
                    return createInstance(objArr);
                }

                public MatchIDBookStatusCenter createInstance(Object... objArr) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2260, (short)2);
                    if (redirector != null) {
                        return (MatchIDBookStatusCenter)redirector.redirect((short)2, new Object[]{this, objArr});
                    }
                    return new MatchIDBookStatusCenter();
                }
            };
        }
    }

    public MatchIDBookStatusCenter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2261, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, new Object[]{this});
        } else {
            // The map is created only when no redirector is returned.
            dataModelMap = new HashMap<>();
        }
    }

    public List<MatchItemModel> getDataModels(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2261, (short)4);
        if (redirector != null) {
            return (List)redirector.redirect((short)4, new Object[]{this, pid});
        }
        // 收集尚未被回收的dataModel
        List<WeakReference<MatchItemModel>> temp = dataModelMap.get(pid);
        // An unknown pid yields an empty list, never null.
        List<MatchItemModel> validDataModel = new ArrayList<>();
        if (temp != null)
            for (WeakReference<MatchItemModel> modelRef : temp) {
                MatchItemModel validDataModelTmp = modelRef.get();
                if (validDataModelTmp != null) {
                    validDataModel.add(validDataModelTmp);
                }
            }
        return validDataModel;
    }

    public void registerDataModel(String pid, MatchItemModel model) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2261, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, new Object[]{this, pid, model});
            return;
        }
        // Creates the list for a pid on first use. Registering the same model twice adds two
        // references, so updateDataModels then calls its updateData twice.
        List<WeakReference<MatchItemModel>> temp = dataModelMap.get(pid);
        if (temp == null) {
            temp = new ArrayList<>();
            dataModelMap.put(pid, temp);
        }
        temp.add(new WeakReference<>(model));
    }

    public void updateDataModels(String pid, int status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2261, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, new Object[]{this, pid, status});
            return;
        }
        // Iterates a fresh list of strong references rather than dataModelMap itself, so a
        // registerDataModel call made inside updateData cannot disturb this loop.
        List<MatchItemModel> dataModels = getDataModels(pid);
        for (MatchItemModel m : dataModels) {
            // 同步数据源
            m.updateData(status);
        }
    }
}
