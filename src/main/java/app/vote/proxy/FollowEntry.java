/*
 * Holds a follow record together with an integer position and a string key, as three public
 * mutable fields.
 */
package app.vote.proxy;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;

public class FollowEntry {
  public FollowInfo followInfo;
  public int index;
  public String key;

  /**
   * If a patch redirector exists, it receives the arguments and the constructor returns early,
   * leaving the fields null and 0 unless the patch sets them.
   */
  public FollowEntry(FollowInfo info, int index, String key) {
    // Hotfix hook: an installed patch may take over this call.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4475, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, new Object[]{this, info, Integer.valueOf(index), key});
      return;
    }
    this.followInfo = info;
    this.index = index;
    this.key = key;
  }
}
