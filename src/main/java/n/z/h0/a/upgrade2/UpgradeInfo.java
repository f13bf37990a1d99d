/*
 * Carries one upgrade's version, timestamp, checksum, file size, paths and text as public fields,
 * plus a status and source type exposed through UpgradeStatusProvider. The constructor sets the
 * source type to HOME. The setters and getters read and write the status and source fields, and
 * isForced derives its answer from available and downloadUrl. Each method passes the call to a
 * redirector from PatchRedirectCenter when one is returned.
 */
package n.z.h0.a.upgrade2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.upgrade.constants.SourceType;
import com.tencent.videolite.android.component.upgrade.constants.Status;

import app.upgrade.callback.UpgradeStatusProvider;

public class UpgradeInfo implements UpgradeStatusProvider {
   public boolean available;
   public int updateType;
   public long versionCode;
   public long timestamp;
   public String md5;
   public String savePath;
   public String updateTitle;
   public String tips;
   public String updateDesc;
   public String downloadUrl;
   public long fileSize;
   public Status status;
   public SourceType sourceType;

   @Override
   public void setSourceType(SourceType sourceType) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9761, (short)5);
      if (redirector != null) {
         redirector.redirect((short)5, this, sourceType);
      } else {
         this.sourceType = sourceType;
      }
   }

   @Override
   public void setStatus(Status status) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9761, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, this, status);
      } else {
         this.status = status;
      }
   }

   @Override
   public SourceType getSourceType() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9761, (short)6);
      return redirector != null ? (SourceType)redirector.redirect((short)6, this) : this.sourceType;
   }

   @Override
   public boolean isForced() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9761, (short)4);
      // True only when available is set and Utils.isEmpty reports downloadUrl as non-empty. For
      // example, available=true with downloadUrl "" gives false, and available=false gives false
      // whatever the URL.
      return redirector != null ? (Boolean)redirector.redirect((short)4, this) : this.available && !Utils.isEmpty(this.downloadUrl);
   }

   @Override
   public Status getStatus() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9761, (short)3);
      return redirector != null ? (Status)redirector.redirect((short)3, this) : this.status;
   }

   public UpgradeInfo() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9761, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, this);
      } else {
         // Without this default, getSourceType would return null until setSourceType is called.
         this.sourceType = SourceType.HOME;
      }

   }
}
