/*
 * Routes download state and progress events to listener groups keyed by a string tag. An instance
 * comes from a shared SingletonFactory through getInstance, and it inherits a tag-to-group map
 * from ManagerBase. dispatchStateChange and dispatchProgressChange log the event, look up the
 * group for the tag and, if one exists, the nested DownloadObserverGroup calls each non-null
 * DownloadListener2 in it. getObserverGroup gives ManagerBase a new DownloadObserverGroup on each
 * call. Every method first checks a patch redirector and, when one is registered, hands the call
 * to it and skips its own body.
 */
package app.download.manager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.download.meta.DownloadState;

import app.eventbus.index.ManagerBase;
import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;
import n.z.h0.a.l0.listener.DownloadListener2;
import app.media.client.core.download.record.DownloadRecord;

public class DownloadManager2 extends ManagerBase{

    /**
     * Assigned only in the static block's normal path; if the static redirector for slot 8 is
     * present, it stays null unless that redirector sets it.
     */
    public static SingletonFactory<DownloadManager2> factory;

    static {
        // Hot-patch hook: a registered redirector replaces the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10459, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            // Anonymous factory whose create ignores its varargs and always builds a plain
            // DownloadManager2 when no redirector handles slot 2.
            factory=new SingletonFactory<DownloadManager2>() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10457, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                @Override
                public DownloadManager2 create(Object... objects) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10457, (short) 2);
                    if (redirector != null) {
                        return (DownloadManager2) redirector.redirect((short) 2, this, objects);
                    }
                    return new DownloadManager2();
                }
            };
        }
    }

    public static DownloadManager2 getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10459, (short) 2);
        if (redirector != null) {
            return (DownloadManager2) redirector.redirect((short) 2);
        }
        // Depends on the static block having assigned factory; the factory's create builds the
        // instance that get returns.
        return factory.get();
    }

    /**
     * Group of DownloadListener2 observers for one tag; each notify method fans a single event out
     * to every observer in the group.
     */
    public static class DownloadObserverGroup extends ObservableBase<DownloadListener2>{
        public void notifyStateChange(DownloadState state, DownloadRecord record){
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10458, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, state, record);
                return;
            }
            // Observers are called in the order getObservers returns them, and null entries are
            // skipped rather than ending the loop.
            for(DownloadListener2 observer : getObservers()){
                if(observer!=null){
                    observer.onStateChanged(state,record);
                }
            }
        }

        public void notifyProgress(long curBytes, long totalBytes, DownloadRecord record){
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10458, (short) 3);
            if (redirector != null) {
                // This hook passes the receiver and the boxed byte counts as one explicit Object
                // array.
                redirector.redirect((short) 3, new Object[]{this, Long.valueOf(curBytes), Long.valueOf(totalBytes), record});
                return;
            }
            for(DownloadListener2 observer : getObservers()){
                if(observer!=null){
                    observer.onProgress(curBytes, totalBytes, record);
                }
            }
        }

        public DownloadObserverGroup() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10458, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    @Override
    public ObservableBase getObserverGroup(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10459, (short) 6);
        if (redirector != null) {
            return (ObservableBase) redirector.redirect((short) 6, this);
        }
        // Returns a new group on each call instead of a cached one; whether a group is reused is
        // decided by ManagerBase.
        return newObserverGroup();
    }

    public DownloadObserverGroup newObserverGroup(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10459, (short) 5);
        if (redirector != null) {
            return (DownloadObserverGroup) redirector.redirect((short) 5, this);
        }
        return new DownloadObserverGroup();
    }

    public void dispatchStateChange(String tag,DownloadState state, DownloadRecord record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10459, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, tag, state, record);
            return;
        }

        // Logs verbosely on every dispatch, so busy progress updates produce one log line each.
        LogTools.V("SimpleTracer", "DownloadImpl_Observer",
                "", "dispatchStateChange "+state);
        // The cast assumes that every group in the map came from getObserverGroup; a group of any
        // other type would throw ClassCastException here.
        DownloadObserverGroup group=(DownloadObserverGroup)getObserverMap().get(tag);
        // When no group is registered for the tag, the event is dropped without notice.
        if(group!=null){
            group.notifyStateChange(state, record);
        }
    }

    public void dispatchProgressChange(String tag,long curBytes, long totalBytes, DownloadRecord record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10459, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, tag, Long.valueOf(curBytes), Long.valueOf(totalBytes), record);
            return;
        }
        LogTools.V("SimpleTracer", "DownloadImpl_Observer",
                "", "dispatchProgressChange cur=" + curBytes+", total="+totalBytes);
        DownloadObserverGroup group=(DownloadObserverGroup)getObserverMap().get(tag);
        if(group!=null){
            group.notifyProgress(curBytes, totalBytes, record);
        }
    }

    public DownloadManager2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10459, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
