/*
 * Request of two longs, taskId under JCE tag 0 and modId under tag 1, with encoding methods and
 * constructors that each check PatchRedirectCenter for a redirector before doing their own work.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetHomeTabWelfareEntryActionRequest extends JceStruct {
   public long taskId;
   public long modId;

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12021, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // taskId is required, so decoding fails if tag 0 is missing. modId is optional and keeps its
      // current value when absent, which is 0 on a fresh instance.
      this.taskId = stream.read(this.taskId, 0, true);
      this.modId = stream.read(this.modId, 1, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12021, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      // Both longs are always written, even when zero, because primitives have no absent state
      // here.
      stream.write(this.taskId, 0);
      stream.write(this.modId, 1);
   }

   public GetHomeTabWelfareEntryActionRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12021, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.taskId = 0L;
      this.modId = 0L;
   }

   public GetHomeTabWelfareEntryActionRequest(long taskId, long modId) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12021, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, Long.valueOf(taskId), Long.valueOf(modId)});
         return;
      }
      // The zero defaults are overwritten at once by the arguments.
      this.taskId = 0L;
      this.modId = 0L;
      this.taskId = taskId;
      this.modId = modId;
   }
}
