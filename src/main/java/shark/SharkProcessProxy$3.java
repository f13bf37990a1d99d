/*
 * Relays push data for one connection to another process. Each onPush call packs its arguments,
 * plus the connection string given at construction, into a Bundle. It then hands that Bundle to
 * the owning proxy's ipcSender on the proxy's executor, so the callback thread does not wait for
 * the send. Each method first checks PatchRedirectCenter for a redirector under its own id and
 * passes the call to it when one is present.
 */
package shark;

import android.os.Bundle;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class SharkProcessProxy$3 implements PushCallback {
	/**
	 * Connection string copied into every forwarded bundle under s.cia.
	 */
	public final String connInfo;
	public final SharkProcessProxy proxy;

	// Gives ThreadHooker the first chance to run the task, otherwise submits to the executor itself.
	public static Future submitHooked(ExecutorService service, Runnable runnable) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14202, (short) 4);
		if (redirector != null) {
			return (Future) redirector.redirect((short) 4, service, runnable);
		}
		Future future = ThreadHooker.submit(service, runnable);
		// The executor receives the task directly only when ThreadHooker returns a null Future.
		if (future != null) {
			return future;
		}
		return service.submit(runnable);
	}

	public SharkProcessProxy$3(SharkProcessProxy proxy, String connInfo) {
		this.proxy = proxy;
		this.connInfo = connInfo;
		// The redirector is consulted after both fields are assigned, so the object is fully set
		// up whether or not one exists.
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14202, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this, proxy, connInfo);
		}
	}

	@Override
	public void onPush(final int pid, final int pushSeqNo, final int seqNo, final int cmd, final int retCode, final int dataRetCode, final byte[] data) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14202, (short) 3);
		// With a redirector present, it handles the push alone and nothing is queued.
		if (redirector != null) {
			redirector.redirect((short) 3, this, Integer.valueOf(pid), Integer.valueOf(pushSeqNo), Integer.valueOf(seqNo),
					Integer.valueOf(cmd), Integer.valueOf(retCode), Integer.valueOf(dataRetCode), data);
			return;
		}
		// Sending happens on the proxy's executor rather than the calling thread; the parameters
		// are final so the anonymous task can capture all seven of them.
		submitHooked(proxy.executor, new NamedRunnable() {
			{
				IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14201, (short) 1);
				if (redirector1 != null) {
					redirector1.redirect((short) 1, this, SharkProcessProxy$3.this, Integer.valueOf(pid), Integer.valueOf(pushSeqNo),
							Integer.valueOf(seqNo), Integer.valueOf(cmd), Integer.valueOf(retCode), Integer.valueOf(dataRetCode), data);
				}
			}

			@Override
			public final void runTask() {
				IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14201, (short) 2);
				if (redirector1 != null) {
					redirector1.redirect((short) 2, this);
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putString("s.cia", connInfo);
				// s.rt 100 sets this bundle apart from the 101 sent by SharkProcessProxy$4 and the
				// 1, 2 and 3 sent by SharkProcessProxy itself.
				bundle.putInt("s.rt", 100);
				bundle.putInt("s.pid", pid);
				bundle.putInt("s.isn", pushSeqNo);
				bundle.putInt("s.sn", seqNo);
				bundle.putInt("s.cm", cmd);
				bundle.putInt("s.rc", retCode);
				bundle.putInt("s.drc", dataRetCode);
				bundle.putByteArray("s.rpd", data);
				proxy.ipcSender.sendPush(bundle);
			}
		});
	}

	@Override
	public void onReport(int cmd, int retCode, int dataRetCode, BaseMessage message) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14202, (short) 2);
		// Without a redirector, a report reaching this callback is dropped and nothing is
		// forwarded.
		if (redirector != null) {
			redirector.redirect((short) 2, this, Integer.valueOf(cmd), Integer.valueOf(retCode), Integer.valueOf(dataRetCode), message);
		}
	}
}
