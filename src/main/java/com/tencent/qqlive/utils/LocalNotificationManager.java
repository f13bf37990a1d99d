/*
 * Keeps a per-action list of weakly held receivers and calls them directly on the sender's thread.
 * register and unregister prune cleared references while scanning, but send only skips them. A
 * list, once created for an action, stays in the map even when it is empty. Locking happens in two
 * steps: the map lock covers only lookup or creation, and then the list itself is locked for
 * scanning or dispatch.
 */
package com.tencent.qqlive.utils;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class LocalNotificationManager {
	/**
	 * Guarded by its own monitor, and each list is guarded by itself rather than by the map.
	 */
	public final HashMap<String, ArrayList<WeakReference<INotificationReceiver>>> mReceivers;

	public static class Instance_Holder {
		public static final LocalNotificationManager INSTANCE = new LocalNotificationManager();
	}

	public static LocalNotificationManager getInstance() {
		return Instance_Holder.INSTANCE;
	}

	private LocalNotificationManager() {
		mReceivers = new HashMap<>();
	}

	/**
	 * Registering the same receiver twice for one action keeps a single entry, since matching is
	 * by reference identity.
	 */
	public void register(String action, INotificationReceiver receiver) {
		if (action == null) throw new NullPointerException("action");
		if (receiver == null) throw new NullPointerException("receiver");
		ArrayList<WeakReference<INotificationReceiver>> receivers;
		synchronized (mReceivers) {
			receivers = mReceivers.get(action);
			if (receivers == null) {
				receivers = new ArrayList<>();
				mReceivers.put(action, receivers);
			}
		}
		synchronized (receivers) {
			boolean bFound = false;
			// Walking backwards lets remove(i) drop cleared references without skipping the
			// element that shifts into slot i.
			for (int i = receivers.size() - 1; i >= 0; i--) {
				INotificationReceiver r = receivers.get(i).get();
				if (r == null) {//已被回收
					receivers.remove(i);//移除无效数据
				} else if (r == receiver) {
					bFound = true;
				}
			}
			if (!bFound) {//还没有注册
				receivers.add(new WeakReference<>(receiver));
			}
		}
	}

	public void send(String action, Bundle extra) {
		if (action == null) throw new NullPointerException("action");
		ArrayList<WeakReference<INotificationReceiver>> receivers;
		synchronized (mReceivers) {
			receivers = mReceivers.get(action);
		}
		if (receivers != null) {
			synchronized (receivers) {
				// Receivers run synchronously while the list lock is held, so a register or
				// unregister for this action from another thread waits until the loop finishes.
				int len = receivers.size();
				for (int i = 0; i < len; ++i) {
					WeakReference<INotificationReceiver> ref = receivers.get(i);
					INotificationReceiver receiver = ref.get();
					if (receiver != null) {
						receiver.onReceive(action, extra);
					}
				}
			}
		}
	}

	public void unregister(String action, INotificationReceiver receiver) {
		// Unlike register, null arguments are ignored here instead of throwing.
		if (action == null || receiver == null) return;
		ArrayList<WeakReference<INotificationReceiver>> receivers;
		synchronized (mReceivers) {
			receivers = mReceivers.get(action);
		}
		if (receivers != null) {
			synchronized (receivers) {
				for (int i = receivers.size() - 1; i >= 0; --i) {
					WeakReference<INotificationReceiver> ref = receivers.get(i);
					INotificationReceiver r = ref.get();
					if (r == null || r == receiver) {
						receivers.remove(i);
					}
				}
			}
		}
	}

	public interface INotificationReceiver {
		void onReceive(String action, Bundle extra);
	}
}
