/*
 * Maps each registered GroupInfo to one MessageReceiver and fans out session events and messages
 * to receivers. addObserver stores the receiver and joins the group session. The join callback
 * routes to onGroupOpened or onGroupClosed. Incoming messages are keyed by the head's business and
 * groupID. Every receiver whose stored key GroupInfoMatcher accepts gets the event. removeObserver
 * drops the entry and stops that session, so later events no longer reach that receiver through
 * that key.
 */
package app.belmevo.ws;

import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;
import com.tencent.videolite.android.business.belmevo.jce.MessageHead;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;

import app.belmevo.match.GroupInfoMatcher;
import app.belmevo.group.GroupSessionCallback;
import app.belmevo.group.GroupSessionManager;
import app.ws.receiver.MessageReceiver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * WebSocket 消息分发类，按分组把消息与分组状态分发给对应的观察者.
 */
public class WsMessageDispatcher {

    public static final String logTag = "INSTANT_MSG_WsMsgObserver";

    public static WsMessageDispatcher instance;

    /**
     * Created lazily on first call; the second null check inside the lock stops two threads that
     * both passed the outer check from each creating an instance.
     */
    public static WsMessageDispatcher getInstance() {
        if (null == instance) {
            synchronized (WsMessageDispatcher.class) {
                if (null == instance) {
                    instance = new WsMessageDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Holds one receiver per key; adding again under an equal key replaces the earlier receiver.
     */
    public HashMap<GroupInfo, MessageReceiver> groupObservers;

    public WsMessageDispatcher() {
        groupObservers = new HashMap<>();
    }

    /**
     * Returns null only for a null group and an empty set when nothing matches. Callers must check
     * for both cases.
     */
    private Set<MessageReceiver> findObservers(GroupInfo groupInfo) {
        if (null == groupInfo) {
            return null;
        }

        Set<MessageReceiver> set = new HashSet<>();
        // Scans every key rather than doing a direct lookup, because matching uses
        // GroupInfoMatcher and not map equality. The set means a receiver stored under several
        // matching keys is notified once.
        for (GroupInfo key : groupObservers.keySet()) {
            if (GroupInfoMatcher.matches(key, groupInfo)) {
                set.add(groupObservers.get(key));
            }
        }
        return set;
    }

    /**
     * 分组会话建立成功时，通知匹配的观察者.
     */
    public void onGroupOpened(GroupInfo groupInfo) {
        Set<MessageReceiver> set = findObservers(groupInfo);
        if (null == set) {
            return;
        }
        for (MessageReceiver receiver : set) {
            // 理论上不会为空.
            if (null == receiver) {
                continue;
            }
            receiver.onOpen();
        }
    }

    /**
     * 分组会话失败时，通知匹配的观察者.
     */
    public void onGroupClosed(GroupInfo groupInfo) {
        Set<MessageReceiver> set = findObservers(groupInfo);
        if (null == set) {
            return;
        }
        for (MessageReceiver receiver : set) {
            // 理论上不会为空.
            if (null == receiver) {
                continue;
            }
            receiver.onClose();
        }
    }

    /**
     * 收到分组消息时，分发给匹配的观察者.
     */
    public void dispatchMessage(WsMessage message) {
        if (null == message) {
            return;
        }

        MessageHead head = message.head;
        if (null == head) {
            return;
        }

        // A lookup key is built from the head's fields. A null message or head is dropped
        // silently.
        Set<MessageReceiver> set = findObservers(new GroupInfo(head.business, head.groupID));
        if (null == set) {
            return;
        }

        for (MessageReceiver receiver : set) {
            // 理论上不会为空.
            if (null == receiver) {
                continue;
            }
            receiver.onMessage(message);
        }
    }

    // 注册分组的观察者，并加入该分组的会话.
    public void addObserver(final GroupInfo group, MessageReceiver observer) {
        if (null == group || null == observer) {
            return;
        }

        // The receiver is stored before joining, so even a callback that fires during joinSession
        // finds it through findObservers.
        groupObservers.put(group, observer);

        GroupSessionManager.getInstance().joinSession(group, new GroupSessionCallback() {
            @Override
            public void onComplete() {
                onGroupOpened(group);
            }

            @Override
            public void onError() {
                onGroupClosed(group);
            }
        });
    }

    // 移除分组的观察者，并停止该分组的会话.
    public void removeObserver(GroupInfo group) {
        if (null == group) {
            return;
        }

        // Removing the entry first means a close event raised by stopSession reaches no receiver
        // through this key.
        groupObservers.remove(group);
        GroupSessionManager.getInstance().stopSession(group);
    }
}
