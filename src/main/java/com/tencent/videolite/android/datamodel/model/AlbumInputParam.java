/*
 * Serializable parameter bundle with public fields and String key constants whose values match
 * most of the field names. The constructor sets buzEnv to 2, the value of
 * AlbumBuzEnv.GPAI_PUBLISHER, while every other field keeps its default.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class AlbumInputParam implements Serializable {
    public static final String ACTIVITY_NAME = "activity_name";
    public static final String ALBUM_BUZ_ENV = "buzEnv";
    public static final String JUMP_URL = "jumpUrl";
    public static final String MEDIA_TYPE = "mediaType";
    public static final String SELECT_COUNT_LIMIT = "selectCountLimit";
    public static final String TOPIC_ID = "topicId";
    public static final String TOPIC_NAME = "topicName";
    public String jumpUrl;
    public int mediaType;
    public int selectCountLimit;
    public String topicId;
    public String topicName;
    public int buzEnv;

    public AlbumInputParam() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11377, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            // When a redirector handles construction, this early return skips the buzEnv default
            // and leaves it at 0.
            return;
        }
        buzEnv = 2;
    }
}
