/*
 * Serializable parameter holder for a publisher input: an int mediaType, with constants
 * MEDIA_TYPE_VIDEO (1) and MEDIA_TYPE_PIC (2), and a list of media strings. The two string
 * constants name the keys for these fields. The constructor assigns nothing itself, so the fields
 * start as 0 and null unless a redirector runs.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.List;

public class CommPublisherInputParam implements Serializable {
    public static final String MEDIA_BEAN_LIST = "mediaBeanList";
    public static final String MEDIA_TYPE = "mediaType";
    public static final int MEDIA_TYPE_PIC = 2;
    public static final int MEDIA_TYPE_VIDEO = 1;

    public int mediaType;
    public List<String> mediaBeanList;

    public CommPublisherInputParam() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11386, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
