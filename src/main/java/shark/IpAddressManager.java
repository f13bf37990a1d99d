/*
 * Chooses the server address lists for the connection layer according to the device's IP stack
 * mode. It prefers cached IPv4 and IPv6 lists for the current network and falls back to the
 * runtime's built-in lists. The constructor registers a connectivity listener that clears the
 * disabled flag and the fail count on reconnect. It also registers an IpStackPushHandler that
 * fills ipCache from server pushes and sets the report interval. detectIpStack stores its result
 * in cachedIpStack, which getIpStack reuses. The report timing fields at the bottom are read and
 * written by IpStackReporter.
 */
package shark;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

// ipv4/ipv6分开缓存以及去取,根据当前的IPStack模式来使用
public final class IpAddressManager implements HostProvider
{
    public Context context;
    public SharkNetworkManager sharkSession;
    /**
     * Bound to the runtime's looper in the constructor, so every IpStackReporter posted by
     * scheduleReport runs on that thread.
     */
    public Handler handler;

    /**
     * Per-network address cache: the IPv4 list sits under the getCacheKey key and the IPv6 list
     * under that same key plus "_ipv6".
     */
    public ClientInfo ipCache;
    /**
     * Holds the last detectIpStack result (4, 3 or 1); 0 means not yet detected, so getIpStack
     * runs detection on demand.
     */
    public int cachedIpStack = 0;
    /**
     * While true, detectIpStack reports 4 without consulting the detector; the connectivity
     * listener resets it on reconnect.
     */
    public boolean disabled = false;

    public IpAddressManager(Context context, ClientInfo ipCache, SharkNetworkManager sharkSession)
    {
        lastReportTime = 0L;
        reportInterval = 0;
        lastCheckTime = 0L;
        failCount = 0;
        disabled = false;
        cachedIpStack = 0;
        this.context = context;
        this.ipCache = ipCache;
        this.sharkSession = sharkSession;
        handler = new Handler(this.sharkSession.appRuntime.getLooper());
        ConnectivityMonitor connectivitymonitor = ConnectivityMonitor.getInstance();
        // A new connection clears disabled and failCount, so the next detection starts from a
        // clean state.
        ConnectivityMonitor.ConnectionListener connectionlistener = new ConnectivityMonitor.ConnectionListener() {

            @Override
            public final void onConnected()
            {
                disabled = false;
                failCount = 0;
            }

            @Override
            public final void onDisconnected()
            {
            }
        };
        // The add is done under the monitor's lock, and the contains check keeps the listener list
        // free of duplicates.
        synchronized (connectivitymonitor.lock)
        {
            if (!connectivitymonitor.listeners.contains(connectionlistener))
                connectivitymonitor.listeners.add(connectionlistener);
        }
        SharkImpl sharkimpl = this.sharkSession.appRuntime;
        IpStackPushHandler ipstackpushhandler = new IpStackPushHandler(this);
        // The same push handler is given to the runtime for commands 10162 and 10171, each with
        // its response prototype.
        sharkimpl.completeRequest(10162, new DnsResponse(), ipstackpushhandler);
        sharkimpl.completeRequest(10171, new IntervalPush(), ipstackpushhandler);
    }

    // 已有地址不到2个时，默认地址追加到末尾
    // 已有地址至少2个时，默认地址插在第一个已有地址之后
    private List<String> buildAddressList(List<String> list, boolean ipv6)
    {
        // Example: cached [a, b, c] with defaults [d, e] gives [a, d, e, b, c]; cached [a] gives
        // [a, d, e]; null or empty gives [d, e].
        ArrayList result = new ArrayList();
        if (list != null && list.size() > 0)
            result.addAll(list);
        List addressList;
        if (ipv6)
            addressList = sharkSession.appRuntime.getQuaternaryList();
        else
            addressList = sharkSession.appRuntime.getPrimaryList();
        int what = result.size();
        addressList = IpAddressList.normalize(addressList, true);
        if (what < 2)
            result.addAll(addressList);
        else
            result.addAll(1, addressList);

        return result;
    }

    /**
     * Returns the entry only while isValid holds; a stale entry is overwritten with expiry 0 and
     * no addresses, and null is returned.
     */
    private IpAddressList getValidCache(String cacheKey)
    {
        IpAddressList item = ipCache.get(cacheKey);
        if (item != null)
            if (item.isValid())
                return item;
            else
                ipCache.put(cacheKey, 0L, null);
        return null;
    }

    public static int getDefaultIpStack()
    {
        // Returns 2 when the platform value is 4 or the type lookup yields -1; otherwise it
        // returns the looked-up network type.
        int what = 2;
        if (4 != DeviceInfo2.platform)
        {
            int type = NetworkInfo2.getType(AppContext.context);
            if (-1 != type)
                what = type;
        }
        return what;
    }

    @Override
    public final int getIpStack()
    {
        if (cachedIpStack != 0)
            return cachedIpStack;
        else
            return detectIpStack();
    }

    @Override
    public final boolean fillHosts(List<String> listOne, List<String> listTwo)
    {
        // Detection runs again on every call, which also refreshes cachedIpStack.
        int what = detectIpStack();
        String cacheKeyOne = getCurrentCacheKey();
        String cacheKeyTwo = cacheKeyOne + "_ipv6";
        IpAddressList addressListOne = getValidCache(cacheKeyOne);
        IpAddressList addressListTwo = getValidCache(cacheKeyTwo);
        boolean flag;
        // Stack 4 needs only a valid IPv4 cache and 3 only a valid IPv6 cache; any other stack
        // needs both to be valid before the cache is used.
        if (what == 4)
            flag = addressListOne != null && addressListOne.isValid();
        else if (what == 3)
            flag = addressListTwo != null && addressListTwo.isValid();
        else
            flag = addressListOne != null && addressListOne.isValid() && addressListTwo != null && addressListTwo.isValid();
        if (flag)
        {
            // Stack 1 puts IPv6 first in listOne and IPv4 in listTwo, 2 does the reverse, 3 fills
            // listOne with IPv6 only, and 4 fills it with IPv4 only.
            if (what != 1)
            {
                if (what != 2)
                    listOne.addAll(what != 3 ? buildAddressList(addressListOne.addresses, false) : buildAddressList(addressListTwo.addresses, true));
                else
                {
                    listOne.addAll(buildAddressList(addressListOne.addresses, false));
                    // Reassigning the parameter changes only the local variable; the caller's
                    // listOne already holds its addresses.
                    listOne = buildAddressList(addressListTwo.addresses, true);
                    listTwo.addAll(listOne);
                }
            } else
            {
                listOne.addAll(buildAddressList(addressListTwo.addresses, true));
                listOne = buildAddressList(addressListOne.addresses, false);
                listTwo.addAll(listOne);
            }
            return true;
        }
        // Without a usable cache, the runtime's lists are copied raw: primary and secondary for
        // IPv4, quaternary and quinary for IPv6, in the same order as above.
        if (what != 1)
        {
            if (what != 2)
            {
                if (what != 3)
                {
                    listOne.addAll(sharkSession.appRuntime.getPrimaryList());
                    listOne.addAll(sharkSession.appRuntime.getSecondaryList());
                } else
                {
                    listOne.addAll(sharkSession.appRuntime.getQuaternaryList());
                    listOne.addAll(sharkSession.appRuntime.getQuinaryList());
                }
                // A false result tells the caller that the lists come from the built-in defaults,
                // not from the cache.
                return false;
            }
            listOne.addAll(sharkSession.appRuntime.getPrimaryList());
            listOne.addAll(sharkSession.appRuntime.getSecondaryList());
            listTwo.addAll(sharkSession.appRuntime.getQuaternaryList());
            listTwo.addAll(sharkSession.appRuntime.getQuinaryList());
        } else
        {
            listOne.addAll(sharkSession.appRuntime.getQuaternaryList());
            listOne.addAll(sharkSession.appRuntime.getQuinaryList());
            listTwo.addAll(sharkSession.appRuntime.getPrimaryList());
            listTwo.addAll(sharkSession.appRuntime.getSecondaryList());
        }
        return false;
    }

    public final int detectIpStack()
    {
        // A disabled manager or a disabled data source falls back to 4, the IPv4-only mode in
        // fillHosts.
        if (disabled)
        {
            cachedIpStack = 4;
            return cachedIpStack;
        }
        if (!sharkSession.appRuntime.config.holder.getDataSource().isEnabled())
        {
            cachedIpStack = 4;
            return cachedIpStack;
        }
        // Detector result 2 maps to 3 and result 3 maps to 1; every other value maps to 4.
        int what = IpStackDetector.detect();
        int stack = 4;
        switch (what)
        {
        case 2: // '\002'
            stack = 3;
            break;

        case 3: // '\003'
            stack = 1;
            break;
        }
        cachedIpStack = stack;
        return cachedIpStack;
    }

    public final void scheduleReport()
    {
        handler.post(new IpStackReporter(this));
    }

    public final String getCurrentCacheKey()
    {
        return getCacheKey(DeviceUtil.getNetworkType(context));
    }

    // 缓存key: <sharkPkg>_st<subtype>_ 后接 wifi_ 或 apn_<网络类型>
    public final String getCacheKey(int i)
    {
        // Example: package "p" and subtype 5 give "p_st5_wifi_" for type 1 and "p_st5_apn_3" for
        // type 3.
        String result = "";
        result = result + sharkSession.appRuntime.config.sharkPackage;
        result = (new StringBuilder(String.valueOf(result))).append("_st").append(sharkSession.appRuntime.config.subtype).append("_").toString();
        String str = null;
        if (i == 1)
            str = "wifi_";
        else
            str = (new StringBuilder("apn_")).append(i).toString();
        result = (new StringBuilder(String.valueOf(result))).append(str).toString();
        return result;
    }

    /**
     * lastReportTime is in epoch milliseconds and reportInterval is in seconds; 0 in either means
     * unset for IpStackReporter.
     */
    public long lastReportTime;
    public int reportInterval;
    public long lastCheckTime;
    public int failCount;
}
