/*
 * Holds process-wide login SDK settings and listeners in public static fields that other classes
 * read and write directly.
 */
package app.zalvetia.login;

import com.zalvetia.sdk.listener.AuthPageActionListener;
import com.zalvetia.sdk.listener.OnClickPrivacyListener;
import com.zalvetia.sdk.listener.PricacyOnClickListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class PrivacyConstants {
    public static final int STATE_NONE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;

    /**
     * Holds one of STATE_NONE, STATE_SUCCESS or STATE_FAILED, readable and updatable atomically
     * from any thread.
     */
    public static final AtomicInteger loginState = new AtomicInteger(STATE_NONE);

    public static boolean ENABLE_DEVICE_ID = false;
    /**
     * Copy-on-write, so one thread can add domains while others iterate without
     * ConcurrentModificationException.
     */
    public static final List<String> DNS_DOMAINS = new CopyOnWriteArrayList<>();

    public static String clientType = "2";
    public static int signMode = 0;

    public static String operatorName = "";
    public static String operatorUrl = "";

    public static OnClickPrivacyListener onClickPrivacyListener;
    public static AuthPageActionListener authPageActionListener;
    public static PricacyOnClickListener pricacyOnClickListener;
}
