/*
 * Forwards vote callbacks to another VoteListener that it holds only through a weak reference, so
 * the proxy does not keep the real listener reachable. Each of the four callbacks first offers the
 * call to a hotfix redirector, then reads the reference and passes the same arguments on. Once the
 * real listener has been collected, callbacks are dropped without error.
 */
package app.vote.proxy;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.CommunityVoteHelper;
import com.tencent.videolite.android.datamodel.cctvjce.VoteInfoDetail;

import java.lang.ref.WeakReference;
import java.util.Map;

public class VoteListenerProxy implements CommunityVoteHelper.VoteListener {
  /**
   * Set by the constructor; get() returns null after the referent is collected, which every
   * callback checks before forwarding.
   */
  public WeakReference<CommunityVoteHelper.VoteListener> listenerRef;

  /**
   * A redirector returns before listenerRef is assigned, leaving it null unless the patch fills it
   * in.
   */
  public VoteListenerProxy(CommunityVoteHelper.VoteListener originListener) {
    // Hotfix hook: an installed patch may take over this call.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4474, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, originListener);
      return;
    }
    // Raw WeakReference built from the argument; a null originListener is accepted and makes every
    // callback do nothing.
    this.listenerRef = new WeakReference(originListener);
  }

  @Override // com.tencent.videolite.android.business.framework.utils.CommunityVoteHelper.VoteListener
  public void onDialogShowFakeView(String voteId, int type) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4474, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, this, voteId, type);
      return;
    }
    // The referent is read once into a local, so it cannot be cleared between the null check and
    // the forwarded call.
    CommunityVoteHelper.VoteListener listener = this.listenerRef.get();
    if (listener != null) {
      listener.onDialogShowFakeView(voteId, type);
    }
  }

  @Override // com.tencent.videolite.android.business.framework.utils.CommunityVoteHelper.VoteListener
  public void onLoginUpdate(Map<String, VoteInfoDetail> map) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4474, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, map);
      return;
    }
    CommunityVoteHelper.VoteListener listener = this.listenerRef.get();
    if (listener != null) {
      listener.onLoginUpdate(map);
    }
  }

  @Override // com.tencent.videolite.android.business.framework.utils.CommunityVoteHelper.VoteListener
  public void onCancelFakeView(int type, String voteId, boolean isCanceled) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4474, (short) 3);
    if (redirector != null) {
      // Here the int and boolean are boxed into an explicit Object array, while the other
      // callbacks pass their arguments directly.
      redirector.redirect((short) 3, new Object[]{this, Integer.valueOf(type), voteId, Boolean.valueOf(isCanceled)});
      return;
    }
    CommunityVoteHelper.VoteListener listener = this.listenerRef.get();
    if (listener != null) {
      listener.onCancelFakeView(type, voteId, isCanceled);
    }
  }

  @Override // com.tencent.videolite.android.business.framework.utils.CommunityVoteHelper.VoteListener
  public void onVote(int type, String voteId) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4474, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, type, voteId);
      return;
    }
    CommunityVoteHelper.VoteListener listener = this.listenerRef.get();
    if (listener != null) {
      listener.onVote(type, voteId);
    }
  }
}
