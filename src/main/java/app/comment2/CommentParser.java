/*
 * Turns a VideoComment into a CommentItem subtype chosen by its richtype, decoding the raw content
 * bytes as text where needed. parseComment is the entry point and dispatches to the three parse
 * methods. Each method first checks PatchRedirectCenter and returns the redirector's result
 * instead when one exists.
 */
package app.comment2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ImageComment;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;

import app.comment.entity.CommentImageItem;
import app.comment.entity.CommentItem;
import app.comment.entity.CommentTextItem;
import app.comment.entity.EmptyComment;
import app.comment.entity.UnsupportedComment;

public class CommentParser {
   /**
    * Same values as in CommentRichTypes; parseComment switches on the literal numbers 0, 1 and 2,
    * so these constants must stay in step with those cases.
    */
   public static final int RICH_TYPE_IMAGE = 1;
   public static final int RICH_TYPE_OTHER = 2;
   public static final int RICH_TYPE_TEXT = 0;

   public static CommentItem parseComment(VideoComment vc) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6471, (short)2);
      if ($redirector_ != null) {
         return (CommentItem)$redirector_.redirect((short)2, vc);
      } else if (vc == null) {
         return null;
      } else {
         int richtype = vc.richtype;
         byte[] content = vc.content;
         // Example: richtype 1 gives a CommentImageItem carrying both the decoded text and
         // vc.imageComment. Richtype 2 gives an EmptyComment with the content ignored. Any value
         // outside 0 to 2, such as 5, gives an UnsupportedComment.
         switch(richtype) {
            case 0:
               return parseTextComment(content);
            case 1:
               return parseImageComment(content, vc.imageComment);
            case 2:
               return parseOtherComment(content);
            default:
               return new UnsupportedComment();
         }
      }
   }

   public static CommentItem parseImageComment(byte[] content, ImageComment imageComment) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6471, (short)4);
      if ($redirector_ != null) {
         return (CommentItem)$redirector_.redirect((short)4, content, imageComment);
      } else {
         CommentImageItem item = new CommentImageItem();
         // new String(byte[]) decodes with the platform default charset and throws
         // NullPointerException if content is null; the same holds for the text path below.
         item.text = new String(content);
         item.image = imageComment;
         return item;
      }
   }

   public static CommentItem parseOtherComment(byte[] content) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6471, (short)5);
      // Content is ignored; every non-redirected call returns a fresh EmptyComment.
      return $redirector_ != null ? (CommentItem)$redirector_.redirect((short)5, content) : new EmptyComment();
   }

   public static CommentItem parseTextComment(byte[] content) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6471, (short)3);
      if ($redirector_ != null) {
         return (CommentItem)$redirector_.redirect((short)3, content);
      } else {
         CommentTextItem item = new CommentTextItem();
         item.text = new String(content);
         return item;
      }
   }

   public CommentParser() {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6471, (short)1);
      if ($redirector_ != null) {
         $redirector_.redirect((short)1, this);
      }

   }
}
