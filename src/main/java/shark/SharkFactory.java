/*
 * Registry and builder for named AppContext instances. builder stores the Android context and
 * returns a Builder with default settings. Builder.build returns the instance already registered
 * under the package and instance name pair, or else creates and registers a new one. Instances
 * live in a static map keyed by the two names joined with "-", and LOCK guards it. build also
 * holds the class lock, so two threads building the same pair get the same object, and settings on
 * a later Builder for an existing pair are ignored.
 */
package shark;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public class SharkFactory
{
  public static Object LOCK;
  public static Map<String, AppContext> instances;
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14158, (short)5);
    if (redirector != null)
    {
      redirector.redirect((short)5);
    }
    else
    {
      LOCK = new Object();
      instances = new HashMap();
    }
  }
  
  public SharkFactory()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14158, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
    }
  }
  
  public static Builder builder(Context context)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14158, (short)2);
    if (redirector != null) {
      return (Builder)redirector.redirect((short)2, context);
    }
    if (context == null)
    {
      // fall back to the context remembered by an earlier call
      context = AppContext.context;
      if (context == null) {
        throw new RuntimeException("SharkFactory.builder(): context must not be null!");
      }
    }
    else
    {
      // A non-null context is stored in AppContext so later calls may pass null.
      AppContext.setContext(context);
    }
    return new Builder(context, (byte)0);
  }
  
  public static AppContext getInstance(String sharkPkg, String instanceName)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14158, (short)3);
    if (redirector != null) {
      return (AppContext)redirector.redirect((short)3, sharkPkg, instanceName);
    }
    // Both parts must be non-empty, or an exception is thrown. A pair that is not registered
    // yields null rather than an exception.
    if ((!TextUtils.isEmpty(sharkPkg)) && (!TextUtils.isEmpty(instanceName)))
    {
      String key = sharkPkg + "-" + instanceName;
      synchronized (LOCK)
      {
        return (AppContext)instances.get(key);
      }
    }
    throw new IllegalArgumentException("getShark: neither sharkPkg nor instanceName can be null!");
  }
  
  public static void putInstance(String sharkPkg, String instanceName, AppContext instance)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14158, (short)4);
    if (redirector != null)
    {
      redirector.redirect((short)4, sharkPkg, instanceName, instance);
      return;
    }
    // No emptiness check is made here, and an existing entry under the same key is replaced.
    String key = sharkPkg + "-" + instanceName;
    synchronized (LOCK)
    {
      instances.put(key, instance);
      return;
    }
  }
  
  /**
   * A mutable settings holder whose public fields are set directly before build, which passes the
   * whole Builder to the AppContext constructor.
   */
  public static final class Builder
  {
    public String sharkPkg;
    public String instanceName;
    public Reporter reporter;
    public Monitor monitor;
    public Listener listener;
    public DataSource dataSource;
    public ClientInfo clientInfo;
    public boolean logEnabled;
    public boolean testMode;
    public Settings2 settings;
    public int serverType;
    public boolean httpEnabled;
    public boolean tcpEnabled;
    public boolean ipv6Enabled;
    public boolean foregroundOnly;
    public int maxPacketSize;
    public int heartbeatInterval;
    public int heartbeatTimeout;
    public int maxRetryCount;
    public int maxConnectCount;
    public long connectTimeoutMillis;
    public String guid;
    public boolean autoConnect;
    public boolean keepAlive;
    public long idleTimeoutSeconds;
    public int startDelay;
    public boolean reportEnabled;
    public boolean statsEnabled;
    public boolean wifiOnly;
    public Context context;
    
    public Builder(Context context)
    {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14157, (short)1);
      if (redirector != null)
      {
        redirector.redirect((short)1, this, context);
        return;
      }
      this.logEnabled = false;
      this.testMode = false;
      this.settings = new Settings2();
      this.serverType = 0;
      this.httpEnabled = true;
      this.tcpEnabled = true;
      this.ipv6Enabled = false;
      this.foregroundOnly = false;
      // 1048576 bytes is 1024 × 1024, one mebibyte.
      this.maxPacketSize = 1048576;
      this.heartbeatInterval = 270;
      this.heartbeatTimeout = 300;
      this.maxRetryCount = 5;
      this.maxConnectCount = 5;
      this.connectTimeoutMillis = 3000L;
      this.guid = "";
      this.autoConnect = true;
      this.keepAlive = true;
      this.idleTimeoutSeconds = 300L;
      this.startDelay = 0;
      this.reportEnabled = true;
      this.statsEnabled = true;
      this.wifiOnly = false;
      this.context = context;
    }
    
    /**
     * The extra byte overload is the one SharkFactory.builder uses. It runs the plain constructor,
     * then makes its own redirect check.
     */
    public Builder(Context context, byte dummy)
    {
      this(context);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14157, (short)3);
      if (redirector != null) {
        redirector.redirect((short)3, new Object[] { this, context, Byte.valueOf(dummy) });
      }
    }
    
    public final AppContext build()
    {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14157, (short)2);
      if (redirector != null) {
        return (AppContext)redirector.redirect((short)2, this);
      }
      // Logging is switched on or off globally before the name check, so the setting takes effect
      // even when build then throws.
      Logger2.setLogEnabled(this.logEnabled);
      if ((!TextUtils.isEmpty(this.sharkPkg)) && (!TextUtils.isEmpty(this.instanceName))) {
        // Holding the class lock across getInstance and putInstance makes the lookup and insert
        // one step; LOCK alone only guards each call separately.
        synchronized (SharkFactory.class)
        {
          AppContext instance = SharkFactory.getInstance(this.sharkPkg, this.instanceName);
          if (instance != null) {
            return instance;
          }
          instance = new AppContext(this);
          SharkFactory.putInstance(this.sharkPkg, this.instanceName, instance);
          return instance;
        }
      }
      throw new IllegalArgumentException("SharkFactory.buid(): neither sharkPkg nor instanceName can be null!");
    }
  }
}
