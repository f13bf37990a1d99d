/*
 * Response holding an error code, a message and a list of GShootTopic entries, encoded as JCE tags
 * 0 to 2. Every field is optional on read, including errCode, so an empty payload decodes without
 * error and leaves errCode at its prior value. The static one-element list tells the stream the
 * element type for tag 2. Each method defers to a redirector first when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GetGShootTopicResponse extends JceStruct {
   /**
    * Holds exactly one GShootTopic so the list reader knows what type to build for each entry;
    * that element is a type sample, not data.
    */
   public static ArrayList<GShootTopic> cache_topics;
   public int errCode;
   public String errMsg;
   public ArrayList<GShootTopic> topics;

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12020, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // Unlike most responses here, errCode is optional. A missing tag 0 keeps the current value,
      // which is 0 for a new instance.
      this.errCode = stream.read(this.errCode, 0, false);
      this.errMsg = stream.readString(1, false);
      // The raw ArrayList cast leaves the element type unchecked at compile time; elements are
      // decoded against cache_topics.
      this.topics = (ArrayList)stream.read(cache_topics, 2, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12020, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      stream.write(this.errCode, 0);
      if (this.errMsg != null) {
         stream.write(this.errMsg, 1);
      }

      // A null topics list omits tag 2 entirely, which a reader cannot tell apart from a missing
      // list. An empty list is still written.
      if (this.topics != null) {
         stream.write(this.topics, 2);
      }

   }

   public GetGShootTopicResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12020, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.errCode = 0;
      this.errMsg = "";
      // topics starts null, so a default instance writes only tags 0 and 1.
      this.topics = null;
   }

   public GetGShootTopicResponse(int errCode, String errMsg, ArrayList<GShootTopic> topics) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12020, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, topics});
         return;
      }
      this.errCode = 0;
      this.errMsg = "";
      this.topics = null;
      this.errCode = errCode;
      this.errMsg = errMsg;
      this.topics = topics;
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12020, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         // Built only when no redirector takes over static setup.
         cache_topics = new ArrayList();
         GShootTopic topic = new GShootTopic();
         cache_topics.add(topic);
      }
   }
}
