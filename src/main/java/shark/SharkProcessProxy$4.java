/*
 * Serves as a push responder that relays raw push payloads to another process instead of answering
 * them. onPushData captures the sequence number, handle id, command and bytes. It queues a task on
 * the owning proxy's executor that sends them through ipcSender.sendPush, then returns null at
 * once, so no reply triple is produced here. onPushMessage yields no reply either unless a
 * redirector supplies one. The connection string from the constructor travels in every relayed
 * bundle.
 */
package shark;

import android.os.Bundle;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class SharkProcessProxy$4 implements PushResponder {
	public final String connInfo;
	public final SharkProcessProxy proxy;

	// Gives ThreadHooker the first chance to run the task, otherwise submits to the executor itself.
	public static Future submitHooked(ExecutorService service, Runnable runnable) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14204, (short) 4);
		if (redirector != null) {
			return (Future) redirector.redirect((short) 4, service, runnable);
		}
		Future future = ThreadHooker.submit(service, runnable);
		if (future != null) {
			return future;
		}
		return service.submit(runnable);
	}

	@Override
	public Triple2<Long, Integer, BaseMessage> onPushData(int seqNo, long pushHandleId, int cmd, byte[] data) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14204, (short) 3);
		// A redirector's triple is returned as the reply in place of the relay.
		if (redirector != null) {
			return (Triple2) redirector.redirect((short) 3, this, Integer.valueOf(seqNo), Long.valueOf(pushHandleId),
					Integer.valueOf(cmd), data);
		}
		// seqNo and cmd are copied into locals for the task, while pushHandleId and data are
		// captured directly, so none of these parameters may be reassigned in this method.
		final int seqNo1 = seqNo;
		final int cmd1 = cmd;
		submitHooked(proxy.executor, new NamedRunnable() {
			{
				IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14203, (short) 1);
				if (redirector1 != null) {
					redirector1.redirect((short) 1, this, SharkProcessProxy$4.this, Integer.valueOf(seqNo1), Integer.valueOf(cmd1),
							Long.valueOf(pushHandleId), data);
				}
			}

			@Override
			public final void runTask() {
				IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14203, (short) 2);
				if (redirector1 != null) {
					redirector1.redirect((short) 2, this);
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putString("s.cia", connInfo);
				// s.rt 101 sets this raw push bundle apart from the 100 sent by
				// SharkProcessProxy$3; it carries s.phid and s.phd instead of return codes.
				bundle.putInt("s.rt", 101);
				bundle.putInt("s.sn", seqNo1);
				bundle.putInt("s.cm", cmd1);
				bundle.putLong("s.phid", pushHandleId);
				bundle.putByteArray("s.phd", data);
				proxy.ipcSender.sendPush(bundle);
			}
		});
		// Null is returned whether or not the task has run yet, so the caller never waits on the
		// send and never gets a reply triple from this path.
		return null;
	}

	@Override
	public Triple2<Long, Integer, BaseMessage> onPushMessage(final long connId, final int cmd, BaseMessage data) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14204, (short) 2);
		if (redirector != null) {
			return (Triple2) redirector.redirect((short) 2, new Object[]{this, Long.valueOf(connId), Integer.valueOf(cmd), data});
		}
		// Without a redirector, message-form pushes get no reply.
		return null;
	}

	public SharkProcessProxy$4(SharkProcessProxy proxy, String connInfo) {
		this.proxy = proxy;
		this.connInfo = connInfo;
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14204, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this, proxy, connInfo);
		}
	}
}
