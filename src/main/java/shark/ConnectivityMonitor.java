/*
 * Tracks the device's connectivity and notifies registered listeners and callbacks when it
 * changes. getInstance lazily creates one monitor and registers it for connectivity-change
 * broadcasts. Each broadcast is posted to a Handler on SharkThreads' common looper, where
 * handleNetworkChange compares the new NetworkInfo state with the stored one. Changes into
 * CONNECTED or DISCONNECTED post listener notifications as background tasks, while a debounced
 * handler message later posts a pass over the ChangeCallbacks. Every method and initializer first
 * asks PatchRedirectCenter for a redirector; when one is returned, the call is delegated to it and
 * the local body is skipped.
 */
package shark;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The monitor itself is the object passed to Context.registerReceiver, so connectivity broadcasts
 * arrive at onReceiveIntent.
 */
public class ConnectivityMonitor extends ReceiverBase {
  /**
   * Volatile so that the double-checked locking in getInstance hands other threads a fully
   * constructed monitor.
   */
  public static volatile ConnectivityMonitor instance;
  /**
   * Wall-clock time of the successful receiver registration. It stays 0 until then, and a value of
   * 0 or below turns off the 2 s guard in handleNetworkChange.
   */
  public long lastChangeTime;
  /**
   * Lists are copied under lock before each notification pass, so listeners run without the lock
   * held and the lists may change meanwhile.
   */
  public ArrayList<ConnectionListener> connectedListeners;
  public ArrayList<ChangeCallback> callbacks;
  /**
   * Serializes broadcast handling on one looper and carries message 1, the debounced signal for
   * dispatchCallbacks.
   */
  public Handler handler;
  public ArrayList<ConnectionListener> disconnectedListeners;
  public Object lock;
  /**
   * Set only after registerReceiver succeeds, so a failed attempt is retried on the next
   * getInstance call.
   */
  public boolean registered;

  /**
   * Last known state, compared with each broadcast to decide whether to notify. It starts as
   * UNKNOWN, is seeded by registerReceiver and is overwritten by every broadcast that carries
   * NetworkInfo.
   */
  public NetworkInfo.State networkState;

  public String typeName;

  public String subtypeName;

  /**
   * Time of the most recent broadcast that (re)scheduled the callback dispatch.
   */
  public long lastEventTime;

  static {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14172, (short) 11);
    if (redirector != null) {
      redirector.redirect((short) 11);
    } else {
      instance = null;
    }
  }

  public ConnectivityMonitor() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14172, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }

    this.lastChangeTime = 0L;

    this.registered = false;

    this.networkState = NetworkInfo.State.UNKNOWN;

    this.typeName = null;

    this.subtypeName = null;

    this.lastEventTime = 0L;

    this.lock = new Object();

    this.connectedListeners = new ArrayList();

    this.disconnectedListeners = new ArrayList();

    this.callbacks = new ArrayList();

    // The anonymous Handler is bound to the common looper, so handleMessage and the posted
    // broadcast work run on that looper's thread, one at a time.
    this.handler = new Handler(SharkThreads.getCommonLooper())
    {
      {
        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14165, (short) 1);
        if (redirector1 != null)
          redirector1.redirect((short) 1, this, ConnectivityMonitor.this, getLooper());
      }

      @Override
      public final void handleMessage(Message paramAnonymousMessage)
      {
        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14165, (short) 2);
        if (redirector1 != null) {
          redirector1.redirect((short) 2, this, paramAnonymousMessage);
          return;
        }
        // Only message 1, the debounced change signal, is acted on; any other what value is
        // ignored.
        if (paramAnonymousMessage.what == 1)
          ConnectivityMonitor.dispatchCallbacks(ConnectivityMonitor.this);
      }
    };
  }

  public static ConnectivityMonitor getInstance()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14172, (short) 2);
    if (redirector != null)
      return (ConnectivityMonitor) redirector.redirect((short) 2);

    // Double-checked locking: the inner check stops two threads that both saw null from each
    // constructing a monitor.
    if (instance == null)
      synchronized (ConnectivityMonitor.class)
      {
        if (instance == null)
          instance = new ConnectivityMonitor();
      }

    // Runs on every call, not only the first. registerReceiver returns at once when already
    // registered, and otherwise retries a registration that earlier failed for lack of a context
    // or because of an exception.
    instance.registerReceiver();
    return instance;
  }

  @Override
  public final void onReceiveIntent(Context paramContext, Intent paramIntent)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14172, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, paramContext, paramIntent);
      return;
    }
    // Null intents, null actions and any action other than the connectivity change are dropped.
    if ((paramIntent != null) && (paramIntent.getAction() != null) && ("android.net.conn.CONNECTIVITY_CHANGE".equals(paramIntent.getAction())))
    {
      final Intent localIntent = paramIntent;
      // The work moves off the receiving call onto the handler's looper. Any Throwable from
      // handleNetworkChange is caught and printed, so a malformed broadcast does not escape into
      // the looper.
      this.handler.post(new NamedRunnable()
      {
        {
          IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14166, (short) 1);
          if (redirector1 != null)
            redirector1.redirect((short) 1, this, ConnectivityMonitor.this, localIntent);
        }

        @Override
        public final void doRun() {
          IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14166, (short) 2);
          if (redirector1 != null) {
            redirector1.redirect((short) 2, this);
            return;
          }
          try {
            ConnectivityMonitor.handleNetworkChange(ConnectivityMonitor.this, localIntent);
          } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
          }
        }
      });
    }
  }

  /**
   * Synchronized so two callers cannot both see registered as false and register the receiver
   * twice.
   */
  private synchronized void registerReceiver() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14172, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this);
      return;
    }
    Context context = ContextHolder.appContext;
    // Without an application context nothing is registered and registered stays false.
    if (context == null) {
      return;
    }
    if (this.registered) {
      return;
    }
    try {
      // Seeds the stored state so the first broadcast is compared against the real state. A null
      // NetworkInfo counts as DISCONNECTED. If this throws, the previous values are kept (UNKNOWN
      // on the first attempt).
      NetworkInfo localNetworkInfo = DeviceUtil.getNetworkInfo();
      if (localNetworkInfo != null) {
        this.networkState = localNetworkInfo.getState();
        this.typeName = localNetworkInfo.getTypeName();
        this.subtypeName = localNetworkInfo.getSubtypeName();
      } else {
        this.networkState = NetworkInfo.State.DISCONNECTED;
      }
    } catch (Throwable localThrowable1) {
    }

    try {
      IntentFilter localIntentFilter = new IntentFilter();
      localIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
      // Integer.MAX_VALUE, the highest priority an IntentFilter accepts.
      localIntentFilter.setPriority(2147483647);
      context.registerReceiver(this, localIntentFilter);
      // Set only after registerReceiver returns, so the 2 s guard window starts from a successful
      // registration.
      this.lastChangeTime = System.currentTimeMillis();
      this.registered = true;
    } catch (Throwable localThrowable2) {
    }
  }

  /**
   * Called on the handler thread when message 1 fires. It hands the callback pass to a background
   * task so callbacks never run on the looper.
   */
  public static void dispatchCallbacks(final ConnectivityMonitor paramConnectivityMonitor) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14172, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, paramConnectivityMonitor);
      return;
    }
    SharkThreads.postBackgroundTask(new NamedRunnable()
    {
      {
        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14167, (short) 1);
        if (redirector1 != null)
          redirector1.redirect((short) 1, this, paramConnectivityMonitor);
      }

      @Override
      public final void doRun() {
        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14167, (short) 2);
        if (redirector1 != null) {
          redirector1.redirect((short) 2, this);
          return;
        }
        ArrayList localArrayList;
        synchronized (ConnectivityMonitor.getLock(paramConnectivityMonitor)) {
          // The copy is taken under lock and iterated outside it, and null entries are skipped.
          localArrayList = (ArrayList)ConnectivityMonitor.getCallbacks(paramConnectivityMonitor).clone();
        }
        Iterator localIterator = localArrayList.iterator();
        while (localIterator.hasNext()) {
          ConnectivityMonitor.ChangeCallback localChangeCallback = (ConnectivityMonitor.ChangeCallback)localIterator.next();
          if (localChangeCallback != null)
            localChangeCallback.onNetworkChanged();
        }
      }
    });
  }

  public static void handleNetworkChange(final ConnectivityMonitor paramConnectivityMonitor, Intent paramIntent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14172, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, paramConnectivityMonitor, paramIntent);
      return;
    }
    // Within 2 s of registering no change dispatch is scheduled; otherwise it runs 5 s later.
    if ((paramConnectivityMonitor.lastChangeTime <= 0L) || (System.currentTimeMillis() - paramConnectivityMonitor.lastChangeTime > 2000L)) {
      // Example: registered at 1,000 ms, a broadcast at 2,500 ms gives a gap of 1,500, which is at
      // most 2,000, so nothing is scheduled. A broadcast at 4,000 ms gives a gap of 3,000 and
      // queues the dispatch for 9,000 ms.
      paramConnectivityMonitor.lastEventTime = System.currentTimeMillis();

      // Removing the pending message makes this a debounce. Broadcasts at 4,000 and 7,000 ms leave
      // a single dispatch at 12,000 ms.
      paramConnectivityMonitor.handler.removeMessages(1);
      paramConnectivityMonitor.handler.sendEmptyMessageDelayed(1, 5000L);
    }
    // Without extras or a networkInfo parcelable the method returns before updating the stored
    // state, though the dispatch above may already be queued.
    Bundle localBundle = paramIntent.getExtras();
    if (localBundle == null)
      return;
    NetworkInfo localNetworkInfo = (NetworkInfo)localBundle.getParcelable("networkInfo");
    if (localNetworkInfo == null)
      return;
    NetworkInfo.State localState = localNetworkInfo.getState();
    String str1 = localNetworkInfo.getTypeName();
    String str2 = localNetworkInfo.getSubtypeName();

    NamedRunnable localNamedRunnable;

    // Listeners hear only transitions. UNKNOWN or DISCONNECTED to CONNECTED notifies, CONNECTED to
    // CONNECTED does not.
    if (localState == NetworkInfo.State.CONNECTED) {
      if (paramConnectivityMonitor.networkState != NetworkInfo.State.CONNECTED) {
        localNamedRunnable = new NamedRunnable()
        {
          {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14169, (short) 1);
            if (redirector1 != null)
              redirector1.redirect((short) 1, this, paramConnectivityMonitor);
          }

          @Override
          public final void doRun() {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14169, (short) 2);
            if (redirector1 != null) {
              redirector1.redirect((short) 2, this);
              return;
            }
            ArrayList localArrayList1;
            synchronized (ConnectivityMonitor.getLock(paramConnectivityMonitor)) {
              localArrayList1 = (ArrayList)ConnectivityMonitor.getConnectedListeners(paramConnectivityMonitor).clone();
            }
            Iterator localIterator1 = localArrayList1.iterator();
            while (localIterator1.hasNext()) {
              ConnectivityMonitor.ConnectionListener localConnectionListener = (ConnectivityMonitor.ConnectionListener)localIterator1.next();
              if (localConnectionListener != null)
                localConnectionListener.onConnected();
            }
            ArrayList localArrayList2;
            synchronized (ConnectivityMonitor.getDisconnectedListeners(paramConnectivityMonitor)) {
              localArrayList2 = (ArrayList)ConnectivityMonitor.getDisconnectedListeners(paramConnectivityMonitor).clone();
            }
            Iterator localIterator2 = localArrayList2.iterator();
            while (localIterator2.hasNext()) {
              ConnectivityMonitor.ConnectionListener localConnectionListener = (ConnectivityMonitor.ConnectionListener)localIterator2.next();
              if (localConnectionListener != null)
                localConnectionListener.onConnected();
            }
          }
        };

        SharkThreads.postBackgroundTask(localNamedRunnable);
      }

    }
    else if ((localState == NetworkInfo.State.DISCONNECTED) && (paramConnectivityMonitor.networkState != NetworkInfo.State.DISCONNECTED)) {
      // Disconnect listeners are told only on a change into DISCONNECTED. Other states such as
      // CONNECTING notify nobody but are still stored below.
      localNamedRunnable = new NamedRunnable()
      {
        {
          IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14168, (short) 1);
          if (redirector1 != null)
            redirector1.redirect((short) 1, this, paramConnectivityMonitor);
        }

        @Override
        public final void doRun() {
          IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14168, (short) 2);
          if (redirector1 != null) {
            redirector1.redirect((short) 2, this);
            return;
          }
          ArrayList localArrayList;
          synchronized (ConnectivityMonitor.getLock(paramConnectivityMonitor)) {
            localArrayList = (ArrayList)ConnectivityMonitor.getDisconnectedListeners(paramConnectivityMonitor).clone();
          }
          Iterator localIterator = localArrayList.iterator();
          while (localIterator.hasNext()) {
            ConnectivityMonitor.ConnectionListener localConnectionListener = (ConnectivityMonitor.ConnectionListener)localIterator.next();
            if (localConnectionListener != null)
              localConnectionListener.onDisconnected();
          }
        }
      };

      SharkThreads.postBackgroundTask(localNamedRunnable);
    }

    // Stored for every broadcast that carries NetworkInfo, whether or not anyone was notified, so
    // the next comparison starts from this state.
    paramConnectivityMonitor.networkState = localState;

    paramConnectivityMonitor.typeName = str1;

    paramConnectivityMonitor.subtypeName = str2;
  }

  /**
   * Static accessors used by the anonymous tasks; without a redirector each returns the instance's
   * own field, not a copy.
   */
  public static Object getLock(ConnectivityMonitor paramConnectivityMonitor) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14172, (short) 7);
    if (redirector != null) {
      return redirector.redirect((short) 7, paramConnectivityMonitor);
    }
    return paramConnectivityMonitor.lock;
  }

  public static ArrayList getCallbacks(ConnectivityMonitor paramConnectivityMonitor) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14172, (short) 8);
    if (redirector != null) {
      return (ArrayList) redirector.redirect((short) 8, paramConnectivityMonitor);
    }
    return paramConnectivityMonitor.callbacks;
  }

  public static ArrayList getDisconnectedListeners(ConnectivityMonitor paramConnectivityMonitor) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14172, (short) 9);
    if (redirector != null) {
      return (ArrayList) redirector.redirect((short) 9, paramConnectivityMonitor);
    }
    return paramConnectivityMonitor.disconnectedListeners;
  }

  public static ArrayList getConnectedListeners(ConnectivityMonitor paramConnectivityMonitor) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14172, (short) 10);
    if (redirector != null) {
      return (ArrayList) redirector.redirect((short) 10, paramConnectivityMonitor);
    }
    return paramConnectivityMonitor.connectedListeners;
  }

  /**
   * Both methods are called from background tasks posted through SharkThreads.postBackgroundTask,
   * never on the broadcast or looper thread.
   */
  public static abstract interface ConnectionListener
  {
    public abstract void onDisconnected();

    public abstract void onConnected();
  }

  /**
   * Called once per debounced dispatch, at least 5 s after the broadcast that scheduled it.
   */
  public static abstract interface ChangeCallback
  {
    public abstract void onNetworkChanged();
  }
}
