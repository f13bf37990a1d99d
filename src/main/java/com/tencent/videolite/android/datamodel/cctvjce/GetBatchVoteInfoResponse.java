/*
 * Holds one batch vote reply and converts it to and from the JCE tagged binary format: an error
 * code, a message, and a map from string keys to VoteInfoDetail. readFrom and writeTo share the
 * tags 0 (errCode), 1 (msg) and 2 (the map), so they must change together. Each constructor, the
 * static initializer and both methods first ask PatchRedirectCenter for a redirector under class
 * id 12010. When it returns one, the call goes to that redirector and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class GetBatchVoteInfoResponse extends JceStruct {
   /**
    * Template passed to JceInputStream when decoding tag 2; its single entry tells the reader
    * which key and value types to build.
    */
   public static Map<String, VoteInfoDetail> cache_voteDataList;
   public int errCode;
   public String msg;
   public Map<String, VoteInfoDetail> voteDataList;

   public GetBatchVoteInfoResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12010, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, (Object)this);
      } else {
         this.errCode = 0;
         this.msg = "";
         this.voteDataList = null;
      }
   }

   public GetBatchVoteInfoResponse(int errCode, String msg, Map<String, VoteInfoDetail> voteDataList) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12010, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, new Object[]{this, Integer.valueOf(errCode), msg, voteDataList});
      } else {
         // Defaults are set first and then overwritten by the arguments, so a null argument leaves
         // the field null rather than empty.
         this.errCode = 0;
         this.msg = "";
         this.voteDataList = null;
         this.errCode = errCode;
         this.msg = msg;
         this.voteDataList = voteDataList;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12010, (short)5);
      if (redirector != null) {
         redirector.redirect((short)5);
      } else {
         // Built only on the local path; the empty-keyed entry carries the map's element types and
         // is not real data.
         cache_voteDataList = new HashMap();
         VoteInfoDetail detail = new VoteInfoDetail();
         cache_voteDataList.put("", detail);
      }
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12010, (short)4);
      if (redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // errCode and the map are required, so decoding fails if tag 0 or tag 2 is absent; msg is
         // optional and comes back null when its tag is missing.
         this.errCode = stream.read(this.errCode, 0, true);
         this.msg = stream.readString(1, false);
         this.voteDataList = (Map)stream.read((Object)cache_voteDataList, 2, true);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12010, (short)3);
      if (redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         stream.write(this.errCode, 0);
         // A null msg is simply omitted, which readFrom accepts because tag 1 is optional; the map
         // has no guard, matching its required flag on read.
         if (this.msg != null) {
            stream.write(this.msg, 1);
         }

         stream.write(this.voteDataList, 2);
      }
   }
}
