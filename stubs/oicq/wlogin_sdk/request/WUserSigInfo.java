// Stand-in for the wtlogin SDK's WUserSigInfo: a signed-in user's tickets by type, and the domains asked for.
package oicq.wlogin_sdk.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WUserSigInfo {
    public byte[] _reserveData;
    public List<String> _domains = new ArrayList<>();
    public Map<Integer, Ticket> _tickets = new HashMap<>();
}
