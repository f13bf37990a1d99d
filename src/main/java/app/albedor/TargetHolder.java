/*
 * Wraps one CommentDetail: the constructor stores it and getTarget returns it. Each call first
 * asks PatchRedirectCenter for a redirector and lets it handle the call when one is returned.
 */
package app.albedor;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.model.comment.CommentDetail;

public class TargetHolder {
   public CommentDetail target;

   public TargetHolder(CommentDetail target) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6386, (short)1);
      if ($redirector_ != null) {
         $redirector_.redirect((short)1, this, target);
      } else {
         // Assigned only on the non-redirected path, so a redirected construction leaves this
         // block's assignment skipped.
         this.target = target;
      }
   }

   public CommentDetail getTarget() {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6386, (short)2);
      return $redirector_ != null ? (CommentDetail)$redirector_.redirect((short)2, this) : this.target;
   }
}
