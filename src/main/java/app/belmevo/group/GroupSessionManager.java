/*
 * Keeps one GroupSession per group in a concurrent map and drives those sessions from both
 * directions. Callers open and close groups through joinSession, stopSession, resumeAll and
 * leaveAll. Server replies arrive as WsMessages at handleMessage, whose decoded
 * GroupControlResponse is routed by business type to handleJoin or handleExit; these look up the
 * session and pass it the result code. An exit result also removes the group's entry. Lookups
 * compare keys with GroupInfoMatcher rather than map equality, so a request can find a session
 * stored under a different but matching GroupInfo instance.
 */
package app.belmevo.group;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.instantmsg.data.BusinessType;
import com.tencent.videolite.android.business.belmevo.jce.GroupControlResponse;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;

import app.belmevo.ws.WsMessageDispatcher;
import app.belmevo.match.GroupInfoMatcher;
import app.ws.message.GroupContentCodec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

// Every method first asks the hotfix framework whether a patch takes over the call.
public class GroupSessionManager {
    /**
     * Lazily created singleton; getInstance creates it at most once under the class lock.
     */
    public static GroupSessionManager instance;
    /**
     * Keyed by the GroupInfo first passed to joinSession for that group. A ConcurrentHashMap lets
     * handleMessage, which is not synchronized, iterate and remove entries while synchronized
     * methods also use the map, without ConcurrentModificationException.
     */
    public ConcurrentHashMap<GroupInfo, GroupSession> sessions;

    public GroupSessionManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10569, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        sessions = new ConcurrentHashMap<>();
    }

    public static GroupSessionManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10569, (short) 2);
        if (redirector != null) {
            return (GroupSessionManager) redirector.redirect((short) 2);
        }
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
        if (instance == null) {
            synchronized (GroupSessionManager.class) {
                if (instance == null) {
                    instance = new GroupSessionManager();
                }
            }
        }
        return instance;
    }

    private GroupSession findSession(GroupInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10569, (short) 7);
        if (redirector != null) {
            return (GroupSession) redirector.redirect((short) 7, this, info);
        }
        if (info == null) {
            return null;
        }
        // A linear scan is needed because matching uses GroupInfoMatcher, not the map's own key
        // lookup. The first matching key wins, and if several match, the map's iteration order
        // decides which one that is.
        Iterator<GroupInfo> iterator = sessions.keySet().iterator();
        while (iterator.hasNext()) {
            GroupInfo groupInfo = iterator.next();
            if (GroupInfoMatcher.matches(info, groupInfo)) {
                return sessions.get(groupInfo);
            }
        }
        return null;
    }

    // Same lookup as findSession, but with the stored key as the first argument of the match.
    private GroupSession findSessionReversed(GroupInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10569, (short) 11);
        if (redirector != null) {
            return (GroupSession) redirector.redirect((short) 11, this, info);
        }
        if (info == null) {
            return null;
        }
        Iterator<GroupInfo> iterator = sessions.keySet().iterator();
        while (iterator.hasNext()) {
            GroupInfo groupInfo = iterator.next();
            if (GroupInfoMatcher.matches(groupInfo, info)) {
                return sessions.get(groupInfo);
            }
        }
        return null;
    }

    public synchronized void stopSession(GroupInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10569, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, info);
            return;
        }
        if (info == null) {
            return;
        }
        // A group with no matching session is ignored. The session stays in the map after stop;
        // only an exit result from the server removes it, in handleExit.
        GroupSession session = findSession(info);
        if (session != null) {
            session.stop();
        }
    }

    public synchronized void joinSession(GroupInfo info, GroupSessionCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10569, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, info, callback);
            return;
        }
        if (info == null) {
            return;
        }
        GroupSession session = findSession(info);
        // A new session is stored under the caller's GroupInfo only when no existing key matches.
        // Repeated joins for one group therefore reuse its session and restart its join.
        if (session == null) {
            session = new GroupSession(info);
            sessions.put(info, session);
        }
        session.startJoin(callback);
    }

    public ArrayList<GroupInfo> getGroups(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10569, (short) 13);
        if (redirector != null) {
            return (ArrayList<GroupInfo>) redirector.redirect((short) 13, this);
        }
        return null;
    }

    public void handleMessage(WsMessage message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10569, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, message);
            return;
        }
        if (message == null || message.head == null) {
            return;
        }

        // The payload is decoded before the business check, so a reply that cannot be parsed, or
        // that lacks group info, is dropped whatever its type.
        GroupControlResponse response = GroupContentCodec.parseGroupControlResponse(message.content);
        if (response == null || response.groupInfo == null) {
            return;
        }

        // TextUtils.equals compares the business strings null-safely; any business other than JOIN
        // or EXIT is ignored.
        if (TextUtils.equals(BusinessType.JOIN.getValue(), message.head.business)) {
            handleJoin(response.groupInfo, response.code);
        } else if (TextUtils.equals(BusinessType.EXIT.getValue(), message.head.business)) {
            handleExit(response.groupInfo, response.code);
        }
    }

    private void handleJoin(GroupInfo info, int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10569, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, info, code);
            return;
        }
        GroupSession session = findSessionReversed(info);
        session.notifyJoinResult(code);
    }

    private void handleExit(GroupInfo groupInfo, int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10569, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, groupInfo, code);
            return;
        }
        GroupSession session = findSessionReversed(groupInfo);
        // The exit result is delivered before the entry is removed, so the session still exists
        // when its executor handles the code.
        session.notifyExitResult(code);
        removeSession(groupInfo);
    }

    private void removeSession(GroupInfo groupInfo){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10569, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, groupInfo);
            return;
        }
        if (groupInfo == null) {
            return;
        }
        // Removes every matching key, not just the first, so entries stored under different
        // matching GroupInfo instances all go. The stored key is the first match argument here, as
        // in findSession rather than findSessionReversed.
        Iterator<GroupInfo> iterator = sessions.keySet().iterator();
        while (iterator.hasNext()) {
            GroupInfo info = iterator.next();
            if (GroupInfoMatcher.matches(info, groupInfo)) {
                iterator.remove();
            }
        }
    }

    public synchronized void resumeAll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10569, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // An empty map means there is nothing to resume. The null check only matters if a patch
        // replaced the constructor and left sessions unset.
        if (sessions == null || sessions.size() == 0) {
            return;
        }

        // Restarts the join of each stored session. Each callback captures its own group, so
        // success reports that group as opened to WsMessageDispatcher and failure reports it as
        // closed.
        for (GroupInfo group : sessions.keySet()) {
            GroupSession session = sessions.get(group);
            if (session != null) {
                session.startJoin(new GroupSessionCallback() {
                    {
                        // Instance initializer of the anonymous callback, run when it is created.
                        // It only hands the new callback, the manager and its group to a patch
                        // redirector, if one is registered.
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(10568, (short) 1);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 1, this, GroupSessionManager.this, group);
                        }
                    }

                    @Override
                    public void onComplete() {
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(10568, (short) 3);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 3, this);
                            return;
                        }
                        WsMessageDispatcher.getInstance().onGroupOpened(group);
                    }

                    @Override
                    public void onError() {
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(10568, (short) 2);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 2, this);
                            return;
                        }
                        WsMessageDispatcher.getInstance().onGroupClosed(group);
                    }
                });
            }
        }

    }

    public synchronized void leaveAll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10569, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        if (sessions == null || sessions.size() == 0) {
            return;
        }

        // Reports each stored group to WsMessageDispatcher without touching the sessions
        // themselves; no join or exit is started here.
        for (GroupInfo groupInfo : sessions.keySet()) {
            WsMessageDispatcher.getInstance().onGroupOpened(groupInfo);
        }
    }

}
