/*
 * Serializable set of publish parameters for a cut video: circle id, default circle id, circle
 * name, file path, image URL and needKvData, which is held as a String. Each field has a string
 * key constant spelled the same as the field. The constructor assigns nothing, so every field
 * starts null unless a redirector for class 11390 sets it.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class CutVideoPublishBean implements Serializable {

    public static final String CIRCLE_ID         = "circleId";
    public static final String DEFAULT_CIRCLE_ID = "defaultCircleId";
    public static final String CIRCLE_NAME       = "circleName";
    public static final String FILE_PATH         = "filePath";
    public static final String IMAGE_URL         = "imageUrl";
    public static final String NEED_KV_DATA      = "needKvData";

    public String circleId;
    public String defaultCircleId;
    public String circleName;
    public String filePath;
    public String imageUrl;
    public String needKvData;

    public CutVideoPublishBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11390, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
