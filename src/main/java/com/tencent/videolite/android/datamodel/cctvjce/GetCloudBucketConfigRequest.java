/*
 * Holds a cloud bucket config request, a bucketID and a version string, and serializes them as JCE
 * tags 0 and 1. bucketID is required on read and written without a null check, while version is
 * optional on both sides. Every constructor and method first consults a redirector under class id
 * 12015 and delegates when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetCloudBucketConfigRequest extends JceStruct {
   public String bucketID;
   public String version;

   public GetCloudBucketConfigRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12015, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, (Object)this);
      } else {
         this.bucketID = "";
         this.version = "";
      }
   }

   public GetCloudBucketConfigRequest(String bucketID, String version) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12015, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, this, bucketID, version);
      } else {
         // Defaults are replaced by the arguments, so a null bucketID passed here reaches writeTo
         // unguarded.
         this.bucketID = "";
         this.version = "";
         this.bucketID = bucketID;
         this.version = version;
      }
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12015, (short)4);
      if (redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // A stream without tag 0 fails to decode; a missing version decodes as null.
         this.bucketID = stream.readString(0, true);
         this.version = stream.readString(1, false);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12015, (short)3);
      if (redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         // Unlike version, bucketID is written unconditionally, matching its required flag in
         // readFrom.
         stream.write(this.bucketID, 0);
         if (this.version != null) {
            stream.write(this.version, 1);
         }
      }
   }
}
