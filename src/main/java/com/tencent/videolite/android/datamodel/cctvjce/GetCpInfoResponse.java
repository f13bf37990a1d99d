/*
 * Carries a reply with an error code, message, a cp's display strings, video and fan counts and
 * three nested structs, and converts it to and from JCE's tagged binary form. readFrom fills the
 * fields from tags 0 to 11 and writeTo emits them under the same tags, so the two methods must
 * change together. The static cache_ objects give the stream a type sample for each nested struct.
 * Every method and the static initializer first asks PatchRedirectCenter for a redirector; when
 * one exists, the call is handed to it and the body is skipped entirely.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetCpInfoResponse extends JceStruct {
   /**
    * Type samples passed to stream.read for tags 9 to 11, built once in the static block; they
    * tell the reader which struct type to decode.
    */
   public static Action cache_action;
   public static Impression cache_impression;
   public static DecorPoster cache_decorPoster;
   public int errCode;
   public String errMsg;
   public String cp_avatar;
   public String cp_name;
   public String introduction;
   public String video_cnt_fmt;
   public String fans_cnt_fmt;
   /**
    * The numeric counts travel beside the preformatted _fmt strings; both are sent, and nothing in
    * this class keeps the two forms consistent.
    */
   public int video_cnt;
   public long fans_cnt;
   public Action action;
   public Impression impression;
   public DecorPoster decorPoster;

   public void readFrom(JceInputStream stream) {
      // When a redirector is registered for this method, it receives this object and the stream,
      // and none of the decoding below runs.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12018, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // Tag 0 is read as required, so a payload without errCode fails to decode. Every other tag
      // is optional: an absent numeric tag keeps the value passed in, so video_cnt stays 0 on a
      // freshly built instance.
      this.errCode = stream.read(this.errCode, 0, true);
      this.errMsg = stream.readString(1, false);
      this.cp_avatar = stream.readString(2, false);
      this.cp_name = stream.readString(3, false);
      this.introduction = stream.readString(4, false);
      this.video_cnt_fmt = stream.readString(5, false);
      this.fans_cnt_fmt = stream.readString(6, false);
      this.video_cnt = stream.read(this.video_cnt, 7, false);
      this.fans_cnt = stream.read(this.fans_cnt, 8, false);
      // Nested structs are decoded against the static samples and cast back to the field type;
      // tags must match the ones writeTo uses.
      this.action = (Action)stream.read(cache_action, 9, false);
      this.impression = (Impression)stream.read(cache_impression, 10, false);
      this.decorPoster = (DecorPoster)stream.read(cache_decorPoster, 11, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12018, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      // errCode, video_cnt and fans_cnt are primitives and are always written. Strings and structs
      // are written only when non-null, so a null field is simply absent on the wire and a reader
      // falls back to its own default.
      stream.write(this.errCode, 0);
      if (this.errMsg != null) {
         stream.write(this.errMsg, 1);
      }

      if (this.cp_avatar != null) {
         stream.write(this.cp_avatar, 2);
      }

      if (this.cp_name != null) {
         stream.write(this.cp_name, 3);
      }

      if (this.introduction != null) {
         stream.write(this.introduction, 4);
      }

      if (this.video_cnt_fmt != null) {
         stream.write(this.video_cnt_fmt, 5);
      }

      if (this.fans_cnt_fmt != null) {
         stream.write(this.fans_cnt_fmt, 6);
      }

      stream.write(this.video_cnt, 7);
      stream.write(this.fans_cnt, 8);
      if (this.action != null) {
         stream.write(this.action, 9);
      }

      if (this.impression != null) {
         stream.write(this.impression, 10);
      }

      if (this.decorPoster != null) {
         stream.write(this.decorPoster, 11);
      }

   }

   public GetCpInfoResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12018, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      // Strings default to empty and nested structs to null, so a fresh instance writes all six
      // strings but none of tags 9 to 11.
      this.errCode = 0;
      this.errMsg = "";
      this.cp_avatar = "";
      this.cp_name = "";
      this.introduction = "";
      this.video_cnt_fmt = "";
      this.fans_cnt_fmt = "";
      this.video_cnt = 0;
      this.fans_cnt = 0L;
      this.action = null;
      this.impression = null;
      this.decorPoster = null;
   }

   public GetCpInfoResponse(int errCode, String errMsg, String cp_avatar, String cp_name, String introduction, String video_cnt_fmt, String fans_cnt_fmt, int video_cnt, long fans_cnt, Action action, Impression impression, DecorPoster decorPoster) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12018, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, cp_avatar, cp_name, introduction, video_cnt_fmt, fans_cnt_fmt, Integer.valueOf(video_cnt), Long.valueOf(fans_cnt), action, impression, decorPoster);
         return;
      }
      // Defaults are set first and then overwritten by the arguments. A null argument therefore
      // ends up null, not empty, and writeTo then omits that tag.
      this.errCode = 0;
      this.errMsg = "";
      this.cp_avatar = "";
      this.cp_name = "";
      this.introduction = "";
      this.video_cnt_fmt = "";
      this.fans_cnt_fmt = "";
      this.video_cnt = 0;
      this.fans_cnt = 0L;
      this.action = null;
      this.impression = null;
      this.decorPoster = null;
      this.errCode = errCode;
      this.errMsg = errMsg;
      this.cp_avatar = cp_avatar;
      this.cp_name = cp_name;
      this.introduction = introduction;
      this.video_cnt_fmt = video_cnt_fmt;
      this.fans_cnt_fmt = fans_cnt_fmt;
      this.video_cnt = video_cnt;
      this.fans_cnt = fans_cnt;
      this.action = action;
      this.impression = impression;
      this.decorPoster = decorPoster;
   }

   static {
      // Static setup also goes through the redirector; the three type samples are created only
      // when none is present.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12018, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_action = new Action();
         cache_impression = new Impression();
         cache_decorPoster = new DecorPoster();
      }
   }
}
