/*
 * Fetches an id string from a system service in another package over Binder; the four constructor
 * fields select the service and its interface. isSupported checks that the service component
 * resolves, and isAvailable checks that its package is installed. getOaid binds the service and
 * waits up to three seconds for the binder. It then sends one transaction, reads back a string,
 * and unbinds.
 */
package app.device.ids;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class BaseIdProvider implements IdProvider {

    /**
     * Transaction code sent on the binder; 1 is also IBinder.FIRST_CALL_TRANSACTION, the first
     * code open to user calls.
     */
    private static final int TRANSACTION_GET_ID = 1;
    /**
     * onServiceConnected is delivered on the main thread. A getOaid call made on the main thread
     * cannot receive the binder and always waits out this timeout.
     */
    private static final long BIND_TIMEOUT_SECONDS = 3;

    public final String servicePackage;
    public final String serviceClass;
    public final String serviceAction;
    public final String interfaceDescriptor;

    public BaseIdProvider(String servicePackage, String serviceClass, String serviceAction, String interfaceDescriptor) {
        this.servicePackage = servicePackage;
        this.serviceClass = serviceClass;
        this.serviceAction = serviceAction;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    private Intent serviceIntent() {
        // Without an action the intent matches by component alone; with one, the service must
        // match both the action and the component.
        Intent intent = serviceAction != null ? new Intent(serviceAction) : new Intent();
        intent.setComponent(new ComponentName(servicePackage, serviceClass));
        return intent;
    }

    @Override
    public boolean isSupported(Context context) {
        try {
            // resolveService returns null when nothing matches. Any exception, such as a null
            // package or class, also counts as unsupported.
            return context != null && context.getPackageManager().resolveService(serviceIntent(), 0) != null;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(servicePackage, 0) != null;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        // This capacity-1 queue hands the binder from the main-thread callback to the waiting
        // thread. offer never blocks, so a second connection while the first is unread is dropped.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound = false;
        try {
            bound = context.bindService(serviceIntent(), connection, Context.BIND_AUTO_CREATE);
            if (!bound) {
                return null;
            }
            // poll returns null after the timeout, which gives a null id.
            IBinder binder = binders.poll(BIND_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (binder == null) {
                return null;
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(interfaceDescriptor);
                // Only action-based services receive the caller's package, its signing certificate
                // SHA-1 and the "OUID" string after the token. A service bound by component alone
                // gets just the interface token.
                if (serviceAction != null) {
                    data.writeString(context.getPackageName());
                    data.writeString(signatureSha1(context));
                    data.writeString("OUID");
                }
                binder.transact(TRANSACTION_GET_ID, data, reply, 0);
                // readException rethrows an error the service wrote into the reply, and the outer
                // catch turns it into null.
                reply.readException();
                return reply.readString();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable e) {
            return null;
        } finally {
            // Unbinding happens only after a successful bindService. Errors during unbinding are
            // ignored so they cannot replace the returned value.
            if (bound) {
                try {
                    context.unbindService(connection);
                } catch (Throwable e) {
                    // ignore
                }
            }
        }
    }

    private static String signatureSha1(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        // Only the first signature is hashed. Each digest byte becomes two lowercase hex digits,
        // so 0x0A gives "0a" and the 20-byte SHA-1 gives 40 characters.
        byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
