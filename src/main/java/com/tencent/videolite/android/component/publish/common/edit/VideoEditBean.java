/*
 * A Serializable holder for video edit data: an int buzEnv that defaults to 1, a jump URL, and
 * lists of video entries, topic ids and topic names. The string constants spell out each field's
 * name.
 */
package com.tencent.videolite.android.component.publish.common.edit;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.List;

public class VideoEditBean implements Serializable {
    public static final String BUZ_ENV = "buzEnv";
    public static final String VIDEO_JUMP_URL = "videoJumpUrl";
    public static final String VIDEO_LIST = "videoList";
    public static final String VIDEO_TOPIC_ID_LIST = "videoTopicIdList";
    public static final String VIDEO_TOPIC_LIST = "videoTopicList";
    public int buzEnv;
    public String videoJumpUrl;
    public List<String> videoList;
    public List<String> videoTopicIdList;
    public List<String> videoTopicList;

    public VideoEditBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8241, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        } else {
            // buzEnv defaults to 1 only when no redirector is present, and otherwise it stays 0
            // unless the redirector sets it.
            this.buzEnv = 1;
        }
    }
}
