/*
 * Defines string key constants for topic and circle names, ids and scheme; the constructor only
 * defers to a redirector when one is registered.
 */
package app.config.flags;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 话题圈子关键字
 */
public class TopicCircleKeys {

    /**
     * 话题名称
     */
    public static final String topicNameKey = "topic_name";

    /**
     * 话题ID
     */
    public static final String topicIdKey = " topic_id" ;

    /**
     * 话题scheme
     */
    public static final String topicSchemeKey = "topic_scheme";

    /**
     * 圈子名称
     */
    public static final String circleNameKey = "circle_name";

    /**
     * 圈子ID
     */
    public static final String circleIdKey = "circle_id";

    /**
     * The keys are static final, so no instance is needed to read them.
     */
    public TopicCircleKeys(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10406, (short) 1);
        if (redirector != null){
            redirector.redirect((short) 1, this);
        }
    }
}
