/*
 * Turns post text with topic and mention tags into markup for sending. Tags are sorted by start
 * offset, and each tag's character range is replaced by a topic or mention element. The whole text
 * is then wrapped in a comment block, with plain runs kept inside post comment elements. Every
 * method, the inner comparator's included, first defers to a patch redirector when one is
 * registered.
 */
package app.circle.popup;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.PublishTagBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 构造待发送的标签
 */
public class PublishTagFormatter {

    public static final String USER_HOME_SCHEME = "zalnetia://pelvania.com/UserHomePageActivity";
    public static final String FOLLOW_ACTOR_SCHEME = "zalnetia://pelvania.com/FollowActorPage";

    public static String formatPostWithTags(String content, ArrayList<PublishTagBean> publishTagBeans) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2143, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, content, publishTagBeans);
        }

        // Null or empty content gives an empty string, never null.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        if (null != publishTagBeans && !publishTagBeans.isEmpty()) {
            // Sorts the caller's list in place by range start; tags with equal starts keep their
            // order, since Collections.sort is stable.
            Collections.sort(publishTagBeans, new Comparator() {

                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2142, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, this);
                    }
                }

                public int compareByStart(PublishTagBean digest, PublishTagBean other) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2142, (short) 2);
                    return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, this, digest,
                            other)).intValue() : Integer.compare(digest.getRange().from, other.getRange().from);
                }

                @Override
                public int compare(Object obj, Object obj2) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2142, (short) 3);
                    return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 3, this, obj,
                            obj2)).intValue() : compareByStart((PublishTagBean) obj, (PublishTagBean) obj2);
                }
            });

            // 把话题和@换成对应的标签
            if (publishTagBeans.size() > 0) {
                String splitStart = "<cctv_comment_block><cctv_post_comment>";
                String closeStart = "</cctv_post_comment></cctv_comment_block>";
                StringBuilder splitBuilder = new StringBuilder();
                StringBuilder contentBuilder = new StringBuilder(content);
                // 从后往前替换，保证前面标签的位置不变
                for (int i = publishTagBeans.size() - 1; i >= 0; i--) {
                    PublishTagBean tag = publishTagBeans.get(i);
                    String startSplit = "";
                    String name = tag.getName();
                    String id = publishTagBeans.get(i).getId();
                    // Type 2 becomes a topic element and type 1 a mention. Each closes the
                    // surrounding comment element first and reopens it after, so free text stays
                    // inside comment elements. Any other type has its range replaced by an empty
                    // string.
                    if (publishTagBeans.get(i).getType() == 2) {
                        startSplit = "</cctv_post_comment>"
                                + "<cctv_topic name=\"" + name + "\" id=\"" + id + "\" type=\"pgc\">"
                                + name + "</cctv_topic><cctv_post_comment>";
                    } else if (publishTagBeans.get(i).getType() == 1) {
                        String type = "";
                        String scheme = tag.getScheme();
                        if (!TextUtils.isEmpty(scheme)) {
                            // The mention type is cp for actor pages and user for user home pages;
                            // it stays empty when the scheme is empty or matches neither.
                            if (scheme.startsWith(FOLLOW_ACTOR_SCHEME)) {
                                type = "cp";
                            } else if (scheme.startsWith(USER_HOME_SCHEME)) {
                                type = "user";
                            }
                        }
                        // The name attribute drops the first character of the tag name, while the
                        // displayed text keeps the full name.
                        startSplit = "</cctv_post_comment>"
                                + "<cctv_post_at name=\"" + name.substring(1) + "\" id=\"" + id + "\" type=\"" + type
                                + "\">" + name + "</cctv_post_at><cctv_post_comment>";
                    }
                    contentBuilder.replace(tag.getRange().from, tag.getRange().to, startSplit);
                }
                content = splitBuilder.append(splitStart).append(contentBuilder).append(closeStart).toString();
                // Removes empty comment pairs left when a tag sits at the start or end of the text
                // or two tags touch. For "hi #t" with one topic tag over "#t", the result is the
                // block start, "hi " inside a comment, the topic element, and the block end.
                content = content.replaceAll("<cctv_post_comment></cctv_post_comment>", "");
            }
        }

        // With no tags, the content is returned unchanged and unwrapped.
        return content;
    }

    public PublishTagFormatter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2143, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
