/*
 * Represents one group, pairing a join executor and an exit executor whose prebuilt messages both
 * carry the session's group info and a process-wide id. The constructor assigns the id and builds
 * both executors, so both exist before any other method runs. startJoin and stop then switch
 * between joining and exiting, each finishing one executor before starting the other. The notify
 * methods forward server result codes to the matching executor.
 */
package app.belmevo.group;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.belmevo.business.ExitGroupExecutor;
import com.tencent.videolite.android.business.belmevo.business.JoinGroupExecutor;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;

import app.ws.message.MessageFactory;

import java.util.concurrent.atomic.AtomicLong;

// Every method first asks the hotfix framework whether a patch takes over the call.
public class GroupSession{
    /**
     * Shared source of session ids, starting at 1. getAndIncrement gives each unpatched
     * constructed session its own value: the first gets 1, the second 2.
     */
    public static AtomicLong idCounter;

    public long id;
    public GroupInfo groupInfo;
    public JoinGroupExecutor joinExecutor;
    public ExitGroupExecutor exitExecutor;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10570, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            idCounter = new AtomicLong(1L);
        }
    }

    private void createExecutors(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10570, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Both messages are built once here from the current groupInfo and id, so those must be
        // set before this call; the constructor keeps that order.
        WsMessage join = MessageFactory.createJoinGroupMessage(groupInfo, id);
        WsMessage exit = MessageFactory.createExitGroupMessage(groupInfo, id);
        joinExecutor = new JoinGroupExecutor(join);
        exitExecutor = new ExitGroupExecutor(exit);
    }

    public GroupSession(GroupInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10570, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, info);
            return;
        }
        id = idCounter.getAndIncrement();
        groupInfo = info;

        createExecutors();
    }

    public void stop(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10570, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Finishes the join side before starting the exit, the reverse of the order used in
        // startJoin.
        joinExecutor.finishJoin();
        exitExecutor.startExit();
    }

    public void startJoin(GroupSessionCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10570, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, callback);
            return;
        }
        // Mirror of stop: the exit side is finished first, then the join starts with the caller's
        // callback.
        exitExecutor.finishExit();
        joinExecutor.startJoin(callback);
    }

    public void notifyExitResult(int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10570, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, code);
            return;
        }
        if (exitExecutor != null) {
            exitExecutor.onExitResult(code);
        }
    }

    public void notifyJoinResult(int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10570, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, code);
            return;
        }
        joinExecutor.onJoinResult(code);
    }
}
