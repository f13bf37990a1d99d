/*
 * Reads and rewrites the scheme strings that switch the live room's panel tab or camera position.
 * A tab scheme must begin with switch_tab and a camera scheme with switch_camera.
 * parseSwitchTabParams and parseCameraParams check that prefix and hand the string to
 * UriUtils2.parseUrlQuery, and every tab test, getter and findTabIndex goes through them, so the
 * string is parsed again on each call. findTabIndex maps a tab scheme onto a list of LiveTabInfo,
 * addTabScheme and removeTabScheme put APP_SCHEME_PREFIX in front of switch_tab or take it away,
 * and extractFloatH5Url pulls a url out of a FloatH5InteractActivity link.
 */
package app.live.room.routing;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import app.ui.util.UriUtils2;

/**
 * 类的描述：工具类
 */
public class TabSchemeUtils {

    //跳转到面板tabXxx的scheme的key
    public static final String SWITCH_TAB_KEY = "switch_tab";
    /**
     * Query keys read from the parsed map: switch_camera carries the camera value, url the H5 tab
     * address, and circle_id and topic_id the ids matched by findTabIndex.
     */
    public static final String SWITCH_CAMERA_KEY = "switch_camera";
    public static final String URL_KEY = "url";
    public static final String CIRCLE_ID_KEY = "circle_id";
    public static final String TOPIC_ID_KEY = "topic_id";
    //跳转到面板tabXxx的scheme的value
    public static final String COMMENT_TAB = "comment";
    /**
     * Expected values of the switch_tab key, one per tab kind; comparison is exact and
     * case-sensitive.
     */
    public static final String DESCRIPTION_TAB = "description";
    public static final String H5_TAB = "h5";
    public static final String CIRCLE_TAB = "circle";
    public static final String TOPIC_TAB = "topic";

    /**
     * Prepended by addTabScheme. A prefixed string no longer starts with switch_tab, so
     * removeTabScheme has to run before the parse methods will accept it.
     */
    public static final String APP_SCHEME_PREFIX = "zalnetia://pelvania.com//";

    //解析切换机位scheme的参数
    public static Map<String, String> parseCameraParams(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 6);
        if (redirector != null) {
            return (Map<String, String>) redirector.redirect((short) 6, schemeStr);
        }
        // Null, empty, or any string not starting with switch_camera, such as one carrying
        // APP_SCHEME_PREFIX, yields null rather than an empty map.
        if (!TextUtils.isEmpty(schemeStr) && schemeStr.startsWith(SWITCH_CAMERA_KEY)) {
            return UriUtils2.parseUrlQuery(schemeStr);
        } else {
            return null;
        }
    }

    //解析面板切换中切换tab的scheme参数
    public static Map<String, String> parseSwitchTabParams(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 5);
        if (redirector != null) {
            return (Map<String, String>) redirector.redirect((short) 5, schemeStr);
        }
        // Same rule for switch_tab: null for null, empty or unprefixed input, and every tab test
        // and getter below treats that null as no match.
        if (!TextUtils.isEmpty(schemeStr) && schemeStr.startsWith(SWITCH_TAB_KEY)) {
            return UriUtils2.parseUrlQuery(schemeStr);
        } else {
            return null;
        }
    }

    public static boolean isCommentTab(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 7);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 7, schemeStr)).booleanValue();
        }
        Map<String, String> params = parseSwitchTabParams(schemeStr);
        if (params != null) {
            // Calling equals on the constant keeps a missing switch_tab value from throwing; it
            // just gives false.
            return COMMENT_TAB.equals(params.get(SWITCH_TAB_KEY));
        } else {
            return false;
        }
    }

    public static boolean isDescriptionTab(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 8);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 8, schemeStr)).booleanValue();
        }
        Map<String, String> params = parseSwitchTabParams(schemeStr);
        if (params != null) {
            return DESCRIPTION_TAB.equals(params.get(SWITCH_TAB_KEY));
        } else {
            return false;
        }
    }

    public static boolean isH5Tab(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 9);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 9, schemeStr)).booleanValue();
        }
        Map<String, String> params = parseSwitchTabParams(schemeStr);
        if (params != null) {
            return H5_TAB.equals(params.get(SWITCH_TAB_KEY));
        } else {
            return false;
        }
    }

    public static boolean isTabUrl(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, schemeStr)).booleanValue();
        }
        // True for any of the five tab kinds; each test calls parseSwitchTabParams again, so a
        // non-matching string goes through that check five times before false is returned.
        return isCommentTab(schemeStr) || isDescriptionTab(schemeStr) || isH5Tab(schemeStr)
                || isCircleTab(schemeStr) || isTopicTab(schemeStr);
    }

    public static boolean isCameraUrl(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, schemeStr)).booleanValue();
        }
        Map<String, String> params = parseCameraParams(schemeStr);
        // Needs both the switch_camera prefix and a non-null switch_camera value in the parsed
        // query.
        return params != null && params.get(SWITCH_CAMERA_KEY) != null;
    }

    public static boolean isCircleTab(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 10);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 10, schemeStr)).booleanValue();
        }
        Map<String, String> params = parseSwitchTabParams(schemeStr);
        if (params != null) {
            return CIRCLE_TAB.equals(params.get(SWITCH_TAB_KEY));
        } else {
            return false;
        }
    }

    public static boolean isTopicTab(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 11);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 11, schemeStr)).booleanValue();
        }
        Map<String, String> params = parseSwitchTabParams(schemeStr);
        if (params != null) {
            return TOPIC_TAB.equals(params.get(SWITCH_TAB_KEY));
        } else {
            return false;
        }
    }

    public static String getSwitchCameraValue(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, schemeStr);
        }
        Map<String, String> params = parseCameraParams(schemeStr);
        // Null both when the string is not a camera scheme and when the key is absent.
        return params != null ? params.get(SWITCH_CAMERA_KEY) : null;
    }

    public static String getTabUrl(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, schemeStr);
        }
        Map<String, String> params = parseSwitchTabParams(schemeStr);
        if (params != null) {
            return params.get(URL_KEY);
        } else {
            // Unlike getSwitchCameraValue, a non-tab string gives an empty string here, while a
            // tab scheme without a url key still gives null.
            return "";
        }
    }

    public static String getCircleId(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 13);
        if (redirector != null) {
            return (String) redirector.redirect((short) 13, schemeStr);
        }
        Map<String, String> params = parseSwitchTabParams(schemeStr);
        if (params != null) {
            return params.get(CIRCLE_ID_KEY);
        } else {
            // Same split as getTabUrl: empty string for a non-tab scheme, null when circle_id is
            // missing.
            return "";
        }
    }

    public static String getTopicId(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, schemeStr);
        }
        Map<String, String> params = parseSwitchTabParams(schemeStr);
        if (params != null) {
            return params.get(TOPIC_ID_KEY);
        } else {
            // Empty string for a non-tab scheme, null when topic_id is missing.
            return "";
        }
    }

    /**
     * 根据scheme从tabInfo列表中拿到匹配的index
     */
    public static int findTabIndex(List<LiveTabInfo> tabInfoList, String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 15);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 15, tabInfoList, schemeStr)).intValue();
        }
        // A null list or empty scheme returns -1 before any parsing.
        if (tabInfoList == null || TextUtils.isEmpty(schemeStr)) {
            return -1;
        }
        // The tab kind is decided in this fixed order and only that branch runs. Comment and
        // description tabs match on tabType alone (1 and 2), so the first such tab wins; for
        // example, tab types [3, 1, 1] give index 1 for a comment scheme.
        if (isCommentTab(schemeStr)) {
            for (int i = 0; i < tabInfoList.size(); i++) {
                LiveTabInfo tab = tabInfoList.get(i);
                if (tab != null && tab.tabType == 1) {
                    return i;
                }
            }
        } else if (isDescriptionTab(schemeStr)) {
            for (int i = 0; i < tabInfoList.size(); i++) {
                LiveTabInfo tab = tabInfoList.get(i);
                if (tab != null && tab.tabType == 2) {
                    return i;
                }
            }
        } else if (isH5Tab(schemeStr)) {
            // H5 tabs need tabType 3 and an exact url match; a scheme with no url key gives a null
            // tabUrl, which the null check turns into no match.
            String tabUrl = getTabUrl(schemeStr);
            for (int i = 0; i < tabInfoList.size(); i++) {
                LiveTabInfo tab = tabInfoList.get(i);
                if (tab != null && tab.tabType == 3 && tabUrl != null && tabUrl.equals(tab.url)) {
                    return i;
                }
            }
        } else if (isCircleTab(schemeStr)) {
            // Circle tabs need tabType 4 and an equal circleId, with the same null guard.
            String circleId = getCircleId(schemeStr);
            for (int i = 0; i < tabInfoList.size(); i++) {
                LiveTabInfo tab = tabInfoList.get(i);
                if (tab != null && tab.tabType == 4 && circleId != null && circleId.equals(tab.circleId)) {
                    return i;
                }
            }
        } else if (isTopicTab(schemeStr)) {
            // Topic tabs need tabType 7 and an equal topicId, with the same null guard.
            String topicId = getTopicId(schemeStr);
            for (int i = 0; i < tabInfoList.size(); i++) {
                LiveTabInfo tab = tabInfoList.get(i);
                if (tab != null && tab.tabType == 7 && topicId != null && topicId.equals(tab.topicId)) {
                    return i;
                }
            }
        }
        // Reached when the scheme is not a tab scheme or no entry matched; null entries in the
        // list are skipped above.
        return -1;
    }

    /**
     * 解析URL
     */
    public static String extractFloatH5Url(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 18);
        if (redirector != null) {
            return (String) redirector.redirect((short) 18, schemeStr);
        }
        // The empty string is the result for every input that cannot be parsed, and for any string
        // without FloatH5InteractActivity.
        String realUrl = "";
        if (TextUtils.isEmpty(schemeStr)) {
            return realUrl;
        }
        if (schemeStr.contains("FloatH5InteractActivity")) {
            int index = schemeStr.indexOf("?");
            // No '?', or a '?' as the first character, gives no query; a '?' as the last character
            // gives an empty one; both return the empty string.
            if (index <= 0) {
                return realUrl;
            }
            if (index >= (schemeStr.length() - 1)) {
                return realUrl;
            }
            String urlBody = schemeStr.substring(index + 1);
            try {
                String decodeBody = URLDecoder.decode(urlBody, "UTF-8");
                // The check looks for url anywhere in the decoded text, and the value taken is
                // everything after the first '=', including any later parameters: a=1&url=x gives
                // 1&url=x.
                if (decodeBody.contains("url")) {
                    int i = decodeBody.indexOf("=");
                    if (i > 0) {
                        if (i < (decodeBody.length() - 1)) {
                            realUrl = decodeBody.substring(i + 1);
                        }
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // Only UnsupportedEncodingException is caught, and Java always supports UTF-8, so
                // this branch does not run. A malformed percent escape makes decode throw
                // IllegalArgumentException, which is not caught here.
                e.printStackTrace();
            }
        }
        return realUrl;
    }

    /**
     * 给scheme中的switch_tab加上通用前缀
     */
    public static String addTabScheme(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16, schemeStr);
        }
        // schemeStr must not be null. String.replace rewrites every occurrence of switch_tab,
        // including one used as a query key, and a string that already carries the prefix gets it
        // a second time.
        return schemeStr.replace(SWITCH_TAB_KEY, APP_SCHEME_PREFIX + SWITCH_TAB_KEY);
    }

    public static String removeTabScheme(String schemeStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 17);
        if (redirector != null) {
            return (String) redirector.redirect((short) 17, schemeStr);
        }
        // Null or empty input, and strings without the prefixed key, come back unchanged;
        // otherwise every prefixed occurrence is turned back into bare switch_tab.
        if (!TextUtils.isEmpty(schemeStr) && schemeStr.contains(APP_SCHEME_PREFIX + SWITCH_TAB_KEY)) {
            return schemeStr.replace(APP_SCHEME_PREFIX + SWITCH_TAB_KEY, SWITCH_TAB_KEY);
        }
        return schemeStr;
    }

    /**
     * Holds no state; callers use the static methods.
     */
    public TabSchemeUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5996, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
