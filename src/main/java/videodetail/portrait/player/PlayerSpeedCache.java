/*
 * Stores one playback speed per tab id for the whole process, reached through getInstance.
 * setSpeed and removeSpeed ignore ids of zero or below. getSpeed answers -1 for any id with no
 * stored value, so -1 means no speed was saved. As in the other classes here, a registered patch
 * redirector replaces each method's local body.
 */
package videodetail.portrait.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

public class PlayerSpeedCache {

    /**
     * Maps a tab id to the last speed stored for it; each setSpeed for the same id overwrites the
     * earlier value.
     */
    public HashMap<Integer, Float> speeds;

    public static volatile PlayerSpeedCache instance;

    public PlayerSpeedCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5673, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        speeds = new HashMap<>();
    }

    public static PlayerSpeedCache getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5673, (short) 2);
        if (redirector != null) {
            return (PlayerSpeedCache) redirector.redirect((short) 2);
        }

        // Double-checked locking. The outer check skips the lock once the instance exists. The
        // inner check stops two threads that both saw null from building two instances. volatile
        // makes the finished object visible to other threads.
        if (instance == null) {
            synchronized (PlayerSpeedCache.class) {
                if (instance == null) {
                    instance = new PlayerSpeedCache();
                }
            }
        }
        return instance;
    }

    public void setSpeed(int tabId, float val){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5673, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, Integer.valueOf(tabId), Float.valueOf(val)});
            return;
        }
        // Example: setSpeed(0, 1.5f) stores nothing, so a later getSpeed(0) still returns -1.
        if(tabId > 0 && speeds != null){
            speeds.put(tabId, val);
        }
    }

    public float getSpeed(int tabId){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5673, (short) 3);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 3, this, tabId);
        }
        float speed = -1f;
        // A missing id yields null from the map, so it is checked before unboxing.
        if(speeds != null && speeds.get(tabId) != null){
            speed = speeds.get(tabId);
        }
        return speed;
    }

    public void removeSpeed(int tabId){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5673, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, tabId);
            return;
        }
        if(tabId > 0 && speeds != null){
            speeds.remove(tabId);
        }
    }
}
