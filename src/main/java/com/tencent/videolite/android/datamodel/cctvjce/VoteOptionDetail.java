/*
 * Represents one option's count data as a JCE struct. It holds an id and text at tags 0 and 1 and
 * two long counters at tags 2 and 3. It is the element type of VoteInfoDetail.optionList, whose
 * static cache holds one default instance. writeTo and readFrom share the tag numbers, and every
 * step defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VoteOptionDetail extends JceStruct {
   
   public String optionID;
   
   public String optionContent;
   
   /**
    * voteNum and userVoteCnt are independent long counters at tags 2 and 3. This class neither
    * compares nor sums them.
    */
   public long voteNum;
   
   public long userVoteCnt;
   
   /**
    * Builds the default entry that VoteInfoDetail's static block places in its template list.
    */
   public VoteOptionDetail() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12675, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.optionID = "";
      this.optionContent = "";
      this.voteNum = 0L;
      this.userVoteCnt = 0L;
   }
   
   /**
    * Arguments overwrite the defaults; a null optionContent stays null and is omitted on write.
    */
   public VoteOptionDetail(String optionID, String optionContent, long voteNum, long userVoteCnt) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12675, (short) 2);
      if(redirector != null) {
         redirector.redirect((short) 2, this, optionID, optionContent, Long.valueOf(voteNum),
               Long.valueOf(userVoteCnt));
         return;
      }
      this.optionID = "";
      this.optionContent = "";
      this.voteNum = 0L;
      this.userVoteCnt = 0L;
      this.optionID = optionID;
      this.optionContent = optionContent;
      this.voteNum = voteNum;
      this.userVoteCnt = userVoteCnt;
   }
   
   public void writeTo(JceOutputStream _os) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12675, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, _os);
         return;
      }
      // Only optionContent is null-checked. The two counters are always written, so a zero count
      // still produces tags 2 and 3.
      _os.write(this.optionID, 0);
      if(null != this.optionContent) {
         _os.write(this.optionContent, 1);
      }
   
      _os.write(this.voteNum, 2);
      _os.write(this.userVoteCnt, 3);
   }
   
   public void readFrom(JceInputStream _is) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12675, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, _is);
         return;
      }
      // optionID is required. The counters fall back to their current values when their tags are
      // absent.
      this.optionID = _is.readString(0, true);
      this.optionContent = _is.readString(1, false);
      this.voteNum = _is.read(this.voteNum, 2, false);
      this.userVoteCnt = _is.read(this.userVoteCnt, 3, false);
   }
}
