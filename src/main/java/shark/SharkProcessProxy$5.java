/*
 * Runs one incoming push through the handler registered for its command and queues any reply back
 * into the proxy. The Pair holds a template message and a handler: a RawPushHandler receives the
 * raw bytes, and any other PushHandler receives them decoded against the template. A non-null
 * triple from either becomes a PushRequest. That request is appended to the proxy's
 * pendingRequests under its lock, and work handler message 1 then flushes the queue for sending.
 */
package shark;

import android.util.Pair;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SharkProcessProxy$5 extends NamedRunnable {
	public final Pair pair;
	public final long pushHandleId;
	public final byte[] data;
	public final SharkProcessProxy proxy;
	public final int pushSeqNo;
	public final int cmd;

	public SharkProcessProxy$5(SharkProcessProxy proxy, Pair pair, int pushSeqNo, long pushHandleId, int cmd, byte[] data) {
		this.proxy = proxy;
		this.pair = pair;
		this.pushSeqNo = pushSeqNo;
		this.pushHandleId = pushHandleId;
		this.cmd = cmd;
		this.data = data;
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14205, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this, proxy, pair, Integer.valueOf(pushSeqNo), Long.valueOf(pushHandleId),
					Integer.valueOf(cmd), data);
		}
	}

	@Override
	public final void runTask() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14205, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this);
			return;
		}
		Pair pair = this.pair;
		// The raw branch is tested first, so a RawPushHandler never reaches the decode below.
		if ((pair.second instanceof RawPushHandler)) {
			Triple2 triple2 = ((RawPushHandler)pair.second).onPushData(pushSeqNo, pushHandleId, cmd, data);
			if (triple2 != null) {
				// Reply request: a fresh seqNo from the proxy's generator, the push sequence and
				// handle copied from the push, connId -1, the command from triple2.second and the
				// payload bytes from triple2.third. It has no callback, and its timeout of -1
				// makes PendingSender fall back to 605000 ms.
				SharkProcessProxy.PushRequest request = proxy.new PushRequest(proxy.seqGenerator.next(), pushSeqNo, pushHandleId, -1L,
						((Integer)triple2.second).intValue(), null, (byte[])triple2.third, null, 1073741824, null, -1L, 0L);
				synchronized (proxy.lock) {
					proxy.pendingRequests.add(request);
				}
				// Message 1 must follow the add, because the work handler moves only what is in
				// pendingRequests when it runs.
				proxy.workHandler.sendEmptyMessage(1);
			}
			return;
		}
		// pair.first is the template that JceCodec.decode fills from the pushed bytes.
		Triple2 triple2 = ((PushHandler)pair.second).onPushMessage(pushHandleId, cmd, JceCodec.decode(data, (BaseMessage)pair.first));
		if (triple2 != null) {
			// Same as the raw reply, except triple2.third is a message stored as connInfo, which
			// PendingSender encodes at send time because requestData is null.
			SharkProcessProxy.PushRequest request = proxy.new PushRequest(proxy.seqGenerator.next(), pushSeqNo, pushHandleId, -1L,
					((Integer)triple2.second).intValue(), (BaseMessage)triple2.third, null, null, 1073741824, null, -1L, 0L);
			synchronized (proxy.lock) {
				proxy.pendingRequests.add(request);
			}
			proxy.workHandler.sendEmptyMessage(1);
		}
	}
}
