/*
 * Holds the three rich-type codes for comment content (text 0, image 1 and other 2), matching the
 * values CommentParser switches on; instances carry no state.
 */
package app.comment2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CommentRichTypes {
   public static final int RICH_TYPE_IMAGE = 1;
   public static final int RICH_TYPE_OTHER = 2;
   public static final int RICH_TYPE_TEXT = 0;

   public CommentRichTypes() {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6472, (short)1);
      if ($redirector_ != null) {
         $redirector_.redirect((short)1, this);
      }

   }
}
