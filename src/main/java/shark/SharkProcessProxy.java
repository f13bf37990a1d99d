/*
 * Carries requests and pushes between this process and another endpoint reached through Bundles
 * sent by ipcSender. Outgoing requests enter pendingRequests under lock. Work handler message 1
 * moves them into sentRequests keyed by seqNo and hands them to a PendingSender on the executor,
 * which sends each one and schedules message 2 as its timeout. A response and a timeout both end
 * in dispatchResponse, which removes the request from sentRequests, so only the first of the two
 * reaches the callback. registerPush and unregisterPush maintain pushCallbacks and tell the other
 * endpoint about each change.
 */
package shark;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class SharkProcessProxy {
	/**
	 * Guards pendingRequests, sentRequests and pushCallbacks; every access to them in these
	 * classes holds it.
	 */
	public Object lock;
	public int pid;
	public SeqGenerator seqGenerator;
	public Monitor ipcSender;
	public SharkImpl channel;
	public Handler workHandler;
	public ClientInfo listener;
	public ExecutorService executor;
	/**
	 * Requests already handed to a PendingSender, keyed by seqNo, each waiting for a response or
	 * its timeout; dispatchResponse removes entries one at a time.
	 */
	public Map<Integer, PushRequest> sentRequests;
	/**
	 * One entry per push command: the template message used to decode the push and the handler for
	 * it.
	 */
	public Map<Integer, Pair<BaseMessage, PushHandler>> pushCallbacks;

	/**
	 * Requests queued for the next message 1 on workHandler; it is cleared each time its contents
	 * move into sentRequests.
	 */
	public ArrayList<PushRequest> pendingRequests;

	// Gives ThreadHooker the first chance to run the task, otherwise submits to the executor itself.
	public static Future submitHooked(ExecutorService service, Runnable runnable) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14210, (short) 3);
		if (redirector != null) {
			return (Future) redirector.redirect((short) 3, service, runnable);
		}
		Future future = ThreadHooker.submit(service, runnable);
		if (future != null) {
			return future;
		}
		return service.submit(runnable);
	}

	// Same as submitHooked, used by the work handler.
	public static Future submitHookedFromWorkHandler(ExecutorService service, Runnable runnable) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14209, (short) 3);
		if (redirector != null) {
			return (Future) redirector.redirect((short) 3, service, runnable);
		}
		Future future = ThreadHooker.submit(service, runnable);
		if (future != null) {
			return future;
		}
		return service.submit(runnable);
	}

	public SharkProcessProxy(ClientInfo listener, SharkImpl channel) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14210, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this, listener, channel);
			return;
		}
		// The collections and lock are created only when no redirector has taken the constructor.
		lock = new Object();
		pendingRequests = new ArrayList<PushRequest>();
		sentRequests = new HashMap<Integer, PushRequest>();
		pushCallbacks = new HashMap<Integer, Pair<BaseMessage, PushHandler>>();

		this.listener = listener;
		this.channel = channel;
		// This process's id, sent with every request as s.pid.
		pid = android.os.Process.myPid();

		// The handler runs on the channel's looper, so processMessage executes on that looper's
		// thread.
		workHandler = new WorkHandler(channel.getLooper());
		executor = SharkThreads.createSerialExecutor();
		seqGenerator = new SeqGenerator();
		ipcSender = channel.config.monitor;
	}

	/**
	 * Completes the request with this seqNo. Removing it under the lock means a response and its
	 * timeout cannot both deliver, because whichever comes second finds nothing.
	 */
	public final void dispatchResponse(int seqNo, int respSeqNo, int cmd, byte[] rpd, int rc, int drc) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14210, (short) 5);
		if (redirector != null) {
			redirector.redirect((short) 5, this, Integer.valueOf(seqNo), Integer.valueOf(respSeqNo), Integer.valueOf(cmd), rpd,
					Integer.valueOf(rc), Integer.valueOf(drc));
			return;
		}
		PushRequest request = null;
		synchronized (lock) {
			request = sentRequests.remove(seqNo);
		}

		// Unknown or already finished seqNos, and requests without a callback, stop here; push
		// replies built by SharkProcessProxy$5 always take this exit.
		if ((request == null) || (request.callback == null)) {
			return;
		}

		// Cancels the pending timeout message 2 whose obj is this request; after a timeout has
		// fired, there is nothing left to remove.
		workHandler.removeMessages(2, request);
		final PushRequest request2 = request;
		final int respSeqNo1 = respSeqNo;
		NamedRunnable task = new NamedRunnable() {
			{
				IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14206, (short) 1);
				if (redirector1 != null) {
					redirector1.redirect((short) 1, this, SharkProcessProxy.this, request2, Integer.valueOf(respSeqNo1),
							Integer.valueOf(cmd), Integer.valueOf(rc), Integer.valueOf(drc), rpd);
				}
			}

			@Override
			public final void runTask() {
				IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14206, (short) 2);
				if (redirector1 != null) {
					redirector1.redirect((short) 2, this);
					return;
				}
				PushRequest r = request2;
				ReportCallback callback = r.callback;
				// A ResponseCallback receives the raw bytes without decoding; any other callback
				// gets the payload decoded against pairInfo.
				if (callback instanceof ResponseCallback) {
					((ResponseCallback) callback).onResponse(respSeqNo1, cmd, rc, drc, rpd);
					return;
				}

				BaseMessage message = JceCodec.decode(rpd, r.pairInfo);
				request2.callback.onReport(cmd, rc, drc, message);
			}
		};

		// Channel type 8 runs the callback on the main thread and 16 on the channel's outer
		// callback queue. Other types with priority below 96 are posted to the background pool.
		int channelType = FlagUtil.channelType(request.flags);
		if (channelType != 8) {
			if (channelType == 16) {
				this.channel.postToOuterCallbackQueue(task);
			} else {
				if (FlagUtil.priority(request.flags) >= 96) {
					SharkThreads.removeBackgroundTask(task);
				} else {
					SharkThreads.postToBackground(task);
				}
			}
		} else {
			SharkThreads.postToMain(task);
		}

	}

	/**
	 * Turns a failure into a response with no payload, errorCode as retCode and zero dataRetCode,
	 * so failures reach callers through the same callback path.
	 */
	public static void reportFailure(SharkProcessProxy proxy, int seqNo, int cmd, int errorCode) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14210, (short) 6);
		if (redirector != null) {
			redirector.redirect((short) 6,
					new Object[]{proxy, Integer.valueOf(seqNo), Integer.valueOf(cmd), Integer.valueOf(errorCode)});
			return;
		}
		proxy.dispatchResponse(seqNo, 0, cmd, null, errorCode, 0);
	}

	public final void registerPush(final long connId, final int cmd, BaseMessage connInfo,
			int flags, PushHandler handler) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14210, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, Long.valueOf(connId), Integer.valueOf(cmd), connInfo, Integer.valueOf(flags), handler);
			return;
		}
		// The check and put share the lock, so two registrations racing for one cmd leave exactly
		// one handler and send one s.rt 2 bundle.
		synchronized (lock) {
			// A second registration for a cmd already present is ignored: its handler is not
			// stored and nothing is sent.
			if (!pushCallbacks.containsKey(Integer.valueOf(cmd))) {
				pushCallbacks.put(Integer.valueOf(cmd), new Pair<>(connInfo, handler));

				final int cmd1 = cmd;
				final int flags1 = flags;
				submitHooked(executor, new NamedRunnable("shark-regpush-fp") {
					{
						IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14199, (short) 1);
						if (redirector1 != null) {
							redirector1.redirect((short) 1, this, SharkProcessProxy.this, "shark-regpush-fp", Integer.valueOf(cmd1),
									Integer.valueOf(flags1), Long.valueOf(connId));
						}
					}

					@Override
					public final void runTask() {
						IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14199, (short) 2);
						if (redirector1 != null) {
							redirector1.redirect((short) 2, this);
							return;
						}
						// Sent as s.rt 2 with s.ci, s.cm and s.f; unregisterPush sends s.rt 3
						// without s.ci.
						Bundle bundle = new Bundle();
						bundle.putInt("s.rt", 2);
						bundle.putLong("s.ci", connId);
						bundle.putInt("s.cm", cmd1);
						bundle.putInt("s.f", flags1);
						ipcSender.send(bundle);
					}
				});
			}
		}

	}

	/**
	 * Removes the handler for cmd and returns it, or returns null when none was registered, in
	 * which case no bundle is sent.
	 */
	public final PushHandler unregisterPush(int cmd, int flags) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14210, (short) 4);
		if (redirector != null) {
			return (PushHandler) redirector.redirect((short) 4, new Object[]{this, Integer.valueOf(cmd), Integer.valueOf(flags)});
		}
		PushHandler handler = null;
		synchronized (lock) {
			Pair pair = pushCallbacks.remove(Integer.valueOf(cmd));
			if (pair != null) {
				handler = (PushHandler) pair.second;
			}
		}

		if (handler != null) {
			final int cmd1 = cmd;
			final int flags1 = flags;
			submitHooked(executor, new NamedRunnable("shark-unregpush-fp") {
				{
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14200, (short) 1);
					if (redirector1 != null) {
						redirector1.redirect((short) 1, this, SharkProcessProxy.this, "shark-unregpush-fp", Integer.valueOf(cmd1),
								Integer.valueOf(flags1));
					}
				}

				@Override
				public final void runTask() {
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14200, (short) 2);
					if (redirector1 != null) {
						redirector1.redirect((short) 2, this);
						return;
					}
					Bundle bundle = new Bundle();
					bundle.putInt("s.rt", 3);
					bundle.putInt("s.cm", cmd1);
					bundle.putInt("s.f", flags1);
					ipcSender.send(bundle);
				}
			});
		}

		return handler;
	}

	/**
	 * Serialises queue flushing and timeouts on the channel's looper. Message 1 flushes
	 * pendingRequests, and message 2 with a PushRequest as obj reports that request as timed out;
	 * other codes are ignored.
	 */
	public final class WorkHandler extends NamedHandler {
		public WorkHandler(Looper looper) {
			super(looper, "SharkProcessProxy-WorkHandler");
			IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14209, (short) 1);
			if (redirector != null) {
				redirector.redirect((short) 1, this, SharkProcessProxy.this, looper);
			}
		}

		@Override
		public final void processMessage(Message message) {
			IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14209, (short) 2);
			if (redirector != null) {
				redirector.redirect((short) 2, this, message);
				return;
			}
			try {
				int what = message.what;
				if (what != 1) {
					if (what != 2) {
						return;
					}

					PushRequest request = (PushRequest) message.obj;
					// The request is reported with the code derived from -2050000; if a response
					// already removed it from sentRequests, dispatchResponse drops this report.
					int code = ErrorCodes.getCode(-2050000);
					SharkProcessProxy.reportFailure(SharkProcessProxy.this, request.seqNo, request.cmd, code);
				} else {
					// Each flush gets a new PendingSender holding a snapshot of the queue, so
					// requests added later wait for the next message 1.
					PendingSender pending = new PendingSender((byte) 0);

					synchronized (SharkProcessProxy.this.lock) {
						ArrayList<PushRequest> pendingRequests = SharkProcessProxy.this.pendingRequests;
						synchronized (SharkProcessProxy.this.lock) {
							pending.requests.addAll(pendingRequests);
						}

						// Requests enter sentRequests before the sender is submitted, so even a
						// fast response or timeout finds its entry.
						for (PushRequest request : SharkProcessProxy.this.pendingRequests) {
							SharkProcessProxy.this.sentRequests.put(request.seqNo, request);
						}

						SharkProcessProxy.this.pendingRequests.clear();
					}

					submitHookedFromWorkHandler(SharkProcessProxy.this.executor, pending);
				}
			} catch (Exception ex) {
				return;
			}
		}
	}

	/**
	 * One outgoing request, holding what PendingSender needs to encode and send it; seqNo
	 * identifies it in sentRequests.
	 */
	public final class PushRequest {
		public long timeout;
		public ReportCallback callback;
		public long connId;
		public long pushHandleId;
		public long pushHandleTimeout;
		public int pushSeqNo;
		public int flags;
		public int seqNo;
		public int cmd;
		public BaseMessage connInfo;
		public BaseMessage pairInfo;
		public byte[] requestData;
		public long createdAt;
		public int retryCount;

		public PushRequest(int seqNo, int pushSeqNo, long pushHandleId, long connId, int cmd, BaseMessage connInfo, byte[] requestData, BaseMessage pairInfo, int flags, ReportCallback callback, long timeout, long pushHandleTimeout) {
			IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14207, (short) 1);
			if (redirector != null) {
				redirector.redirect((short) 1, this, SharkProcessProxy.this, Integer.valueOf(seqNo), Integer.valueOf(pushSeqNo),
						Long.valueOf(pushHandleId), Long.valueOf(connId), Integer.valueOf(cmd), connInfo, requestData, pairInfo,
						Integer.valueOf(flags), callback, Long.valueOf(timeout), Long.valueOf(pushHandleTimeout));
				return;
			}
			// createdAt is stamped here, so PendingSender's expiry check counts time spent queued
			// as well as time in flight.
			createdAt = System.currentTimeMillis();
			retryCount = 0;
			this.seqNo = seqNo;
			this.pushSeqNo = pushSeqNo;
			this.pushHandleId = pushHandleId;
			this.cmd = cmd;
			this.connId = connId;
			this.connInfo = connInfo;
			this.requestData = requestData;
			this.pairInfo = pairInfo;
			this.flags = flags;
			this.callback = callback;
			this.timeout = timeout;
			this.pushHandleTimeout = pushHandleTimeout;
		}

	}

	/**
	 * Sends a batch of requests on the executor, or fails them immediately when the device check
	 * is off or they have waited too long.
	 */
	public final class PendingSender extends NamedRunnable {
		public List<PushRequest> requests;

		public PendingSender() {
			IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14208, (short) 1);
			if (redirector != null) {
				redirector.redirect((short) 1, this, SharkProcessProxy.this);
				return;
			}
			requests = new ArrayList<>();
		}

		public PendingSender(byte marker) {
			this();
			IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14208, (short) 3);
			if (redirector != null) {
				redirector.redirect((short) 3, new Object[]{this, SharkProcessProxy.this, Byte.valueOf(marker)});
			}
		}

		@Override
		public final void runTask() {
			IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14208, (short) 2);
			if (redirector != null) {
				redirector.redirect((short) 2, this);
				return;
			}
			// The device check is read once per batch, so every request in it takes the same
			// branch.
			boolean enabled = DeviceUtil.isEnabled();

			for (PushRequest request : requests) {

				SharkProcessProxy shark;
				int seqNo;
				int cmd;
				int code;
				// When disabled, each request is failed with code -1000002 and never sent.
				if (!enabled) {
					shark = SharkProcessProxy.this;
					seqNo = request.seqNo;
					cmd = request.cmd;
					code = -1000002;
				} else {
					boolean isExpired;
					// Math.abs keeps elapsed non-negative if the clock moves backwards: a clock
					// set back 3000 ms before createdAt gives 3000.
					long elapsed = Math.abs(System.currentTimeMillis() - request.createdAt);
					long limit = request.timeout;
					// Example: a timeout of 10000 expires after 10000 ms of waiting, and otherwise
					// gets a timeout message after 15000 ms. A timeout of 0 or -1 uses 605000 ms
					// for both.
					if (limit <= 0L) {
						limit = 605000L;
					}

					isExpired = elapsed >= limit;
					if (!isExpired) {
						long waitTime;

						if (request.timeout > 0L) {
							waitTime = request.timeout + 5000L;
						} else {
							waitTime = 605000L;
						}
						// Reports a timeout failure if no response arrives in time.
						Message message = Message.obtain(SharkProcessProxy.this.workHandler, 2, request);
						SharkProcessProxy.this.workHandler.sendMessageDelayed(message, waitTime);

						// Pre-encoded bytes are used when present; otherwise connInfo is encoded
						// now, on the executor thread.
						byte[] requestData = request.requestData;
						if (requestData == null) {
							requestData = JceCodec.encode(request.connInfo);
						}
						Bundle bundle = new Bundle();
						bundle.putInt("s.rt", 1);
						bundle.putInt("s.pid", SharkProcessProxy.this.pid);
						bundle.putInt("s.cm", request.cmd);
						bundle.putLong("s.ci", request.connId);
						bundle.putInt("s.isn", request.seqNo);
						bundle.putInt("s.psn", request.pushSeqNo);
						bundle.putLong("s.phid", request.pushHandleId);
						bundle.putByteArray("s.rqd", requestData);
						bundle.putInt("s.f", request.flags);
						bundle.putLong("s.t", request.timeout);
						bundle.putLong("s.pht", request.pushHandleTimeout);
						bundle.putLong("s.bt", request.createdAt);
						// s.dt carries retryCount, which is set to 0 at construction.
						bundle.putInt("s.dt", request.retryCount);
						SharkProcessProxy.this.ipcSender.send(bundle);
						// A sent request skips the failure report below; only expired ones fall
						// through.
						continue;
					}
					shark = SharkProcessProxy.this;
					seqNo = request.seqNo;
					cmd = request.cmd;
					// Expired before sending: the request is failed with -1000017, and
					// reportFailure below removes it from sentRequests.
					code = -1000017;
				}

				SharkProcessProxy.reportFailure(shark, seqNo, cmd, code);
			}
		}
	}
}
