/*
 * Holds one deferred page jump and a ready flag, both static and shared by every caller. A request
 * is stored with setPendingRequest, tested with needsHomeRedirect and isSameRequest, and carried
 * out by play, playAndNotify or playNow. clearIfMatches drops the request once a matching jump is
 * seen. playNow opens a URL for type 2 requests; otherwise it copies the target object into Intent
 * extras by reflection and starts the target class. playNow neither reads ready nor clears the
 * request, so the same request can run again until it is cleared.
 */
package app.cast.dlna;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.datamodel.model.DranoZoBundleBean;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.route2.ActionUtils;
import app.feed.model2.FooterModel2;
import app.dlna.DlnaController.PageJumpInfo;

public class PendingPlayManager {

    /**
     * Null means nothing is pending; each method that reads it checks for null first.
     */
    public static PageJumpInfo pendingRequest;
    /**
     * Written only through setReady and read through isReady; playNow does not consult it.
     */
    public static boolean ready;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(779, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12);
        } else {
            // ready starts false on the non-redirected path.
            ready = false;
        }
    }

    public PendingPlayManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(779, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 准备好了可以播放了
     */
    public static boolean isReady() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(779, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2);
        }
        return ready;
    }

    /**
     * 准备好了可以播放了，马上立即执行
     */
    public static void play(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(779, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, context);
            return;
        }
        playNow(context, false);
    }

    /**
     * 准备好了可以播放了，执行后发出通知事件
     */
    public static void playAndNotify(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(779, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, context);
            return;
        }
        playNow(context, true);
    }

    /**
     * refresh matters only for type 2 requests, where a FooterModel2 is posted on the default
     * EventBus after the URL is opened.
     */
    public static void playNow(Context context, boolean refresh) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(779, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, context, refresh);
            return;
        }
        // With no pending request, every play entry point does nothing.
        if (pendingRequest == null) return;
        if (pendingRequest.getType() == 2) {
            ActionUtils.openUrl(context, pendingRequest.getUrl());
            if (refresh) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new FooterModel2());
            }
        } else {
            // A type 4 request prefers the share scheme of the video currently held by
            // DlnaPlayMgr, opening it and stopping. If that scheme is missing or empty, the
            // request falls through to the reflective launch below like any other non-type-2
            // request.
            if (pendingRequest.getType() == 4 && DlnaPlayMgr.getInstance().getCurVideoInfo() != null && DlnaPlayMgr.getInstance().getCurVideoInfo().getShareItem() != null && !TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getShareItem().scheme)) {
                ActionUtils.openUrl(context, DlnaPlayMgr.getInstance().getCurVideoInfo().getShareItem().scheme);
                return;
            }

            Object object = pendingRequest.getTarget();
            // A null target stops here without starting anything.
            if (object == null) {
                return;
            }
            Class<?> clazz = object.getClass();
            Intent intent = new Intent();

            // Extras come from the target's runtime class, so they reflect the concrete object
            // rather than a declared type.
            copyFieldsToIntent(object, clazz, intent);

            intent.setClass(context, pendingRequest.getTargetClass());
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application context; without it, startActivity
            // throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    // 解析对象的字段并写入 Intent
    public static void copyFieldsToIntent(Object target, Class<?> clazz, Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(779, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, target, clazz, intent);
            return;
        }

        // Only an exact HashMap takes this path; subclasses such as LinkedHashMap fall through to
        // reflection. Entries are expected to be String keys and String values, because the cast
        // is unchecked.
        if (clazz.equals(HashMap.class)) {
            HashMap<String, String> map = (HashMap<String, String>) target;
            Set<Map.Entry<String, String>> entrySet = map.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            return;
        }

        // Only fields declared directly on clazz are read; inherited fields are not copied.
        Field[] fields = clazz.getDeclaredFields();

        for (Field field : fields) {
            field.setAccessible(true);

            // 跳过静态字段
            if (Modifier.isStatic(field.getModifiers())) continue;

            String key = field.getName();

            try {
                Object value = field.get(target);

                // Branch order decides the extra's type. Boxed numbers, Boolean and String are
                // matched before Serializable, so they are stored as typed extras. A null value
                // matches no branch and its key is left out, and a value that is neither
                // Serializable nor Parcelable is dropped without notice.
                if (value instanceof Integer) {
                    intent.putExtra(key, (int) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, (boolean) value);
                } else if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Long) {
                    intent.putExtra(key, (long) value);
                } else if (value instanceof Float) {
                    intent.putExtra(key, (float) value);
                } else if (value instanceof Double) {
                    intent.putExtra(key, (double) value);
                } else if (value instanceof Serializable) {
                    intent.putExtra(key, (Serializable) value);
                } else if (value instanceof Character) {
                    intent.putExtra(key, (char) value);
                } else if (value instanceof Bundle) {
                    intent.putExtra(key, (Bundle) value);
                } else if (value instanceof Parcelable) { // 支持 Parcelable 对象
                    intent.putExtra(key, (Parcelable) value);
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field is logged and skipped, and the loop continues with the
                // next field.
                e.printStackTrace();
            }
        }
    }

    public static void setPendingRequest(PageJumpInfo pendingRequest) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(779, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, pendingRequest);
            return;
        }
        PendingPlayManager.pendingRequest = pendingRequest;
    }

    public static boolean needsHomeRedirect(int currentIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(779, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, new Object[]{Integer.valueOf(currentIndex)});
        }
        // A missing or disabled request never redirects. An enabled request of any type other than
        // 2 always returns true.
        if (pendingRequest == null || !pendingRequest.isEnabled()) {
            return false;
        }
        // For type 2 the result is true only for a HomeActivity request with params whose
        // home_tab_index differs from currentIndex as text. For example, index 0 against "2" gives
        // true and against "0" gives false. A missing home_tab_index also gives true, since "0"
        // never equals null.
        if (pendingRequest.getType() == 2) {
            if (!"HomeActivity".equals(pendingRequest.getName())) {
                return false;
            }
            Map<String, String> params = pendingRequest.getParams();
            if (params == null) {
                return false;
            }
            if (String.valueOf(currentIndex).equals(params.get("home_tab_index"))) {
                return false;
            }
        }
        return true;
    }

    public static void clearIfMatches(PageJumpInfo pageJumpInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(779, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, pageJumpInfo);
            return;
        }
        // Clears only when isSameRequest matches; otherwise the pending request is kept.
        if (isSameRequest(pageJumpInfo)) {
            pendingRequest = null;
        }
    }

    public static boolean isSameRequest(PageJumpInfo pageJumpInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(779, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, pageJumpInfo);
        }
        // Only types 1 and 2 can match, and both also require the same target class; any other
        // type returns false.
        if (pageJumpInfo == null || pendingRequest == null) {
            return false;
        }
        if (pageJumpInfo.getType() == 1) {
            if (pageJumpInfo.getTargetClass() != null && pageJumpInfo.getTargetClass().equals(pendingRequest.getTargetClass())) {
                if (pageJumpInfo.getTarget() instanceof VideoDetailBundleBean && pendingRequest.getTarget() instanceof VideoDetailBundleBean) {
                    VideoDetailBundleBean one = (VideoDetailBundleBean) pendingRequest.getTarget();
                    VideoDetailBundleBean other = (VideoDetailBundleBean) pageJumpInfo.getTarget();
                    // Video-detail targets are checked in order: a non-empty matching originalUrl,
                    // then a non-empty matching cid, then vid. vid counts only when both cids are
                    // empty, so cids "c1" and "c2" never match even with equal vids.
                    if (!TextUtils.isEmpty(one.originalUrl) && one.originalUrl.equals(other.originalUrl)) {
                        return true;
                    }
                    if (!TextUtils.isEmpty(one.cid) && one.cid.equals(other.cid)) {
                        return true;
                    }
                    if (TextUtils.isEmpty(one.cid) && TextUtils.isEmpty(other.cid) && !TextUtils.isEmpty(one.vid) && one.vid.equals(other.vid)) {
                        return true;
                    }
                }
                if (pageJumpInfo.getTarget() instanceof VideoLiveBundleBean && pendingRequest.getTarget() instanceof VideoLiveBundleBean) {
                    VideoLiveBundleBean one = (VideoLiveBundleBean) pendingRequest.getTarget();
                    VideoLiveBundleBean other = (VideoLiveBundleBean) pageJumpInfo.getTarget();
                    if (!TextUtils.isEmpty(one.pid) && one.pid.equals(other.pid)) {
                        return true;
                    }
                }
                if (pageJumpInfo.getTarget() instanceof HashMap && pendingRequest.getTarget() instanceof HashMap) {
                    HashMap one = (HashMap) pendingRequest.getTarget();
                    HashMap other = (HashMap) pageJumpInfo.getTarget();

                    // A pending pid of null never matches, even when the other map also lacks pid.
                    if (one.get("pid") != null && Objects.equals(one.get("pid"), other.get("pid"))) {
                        return true;
                    }
                }

                if (pageJumpInfo.getTarget() instanceof DranoZoBundleBean && pendingRequest.getTarget() instanceof DranoZoBundleBean) {
                    DranoZoBundleBean one = (DranoZoBundleBean) pendingRequest.getTarget();
                    DranoZoBundleBean other = (DranoZoBundleBean) pageJumpInfo.getTarget();
                    // TextUtils.equals treats two nulls as equal, so two DranoZoBundleBean targets
                    // whose ids are both null count as the same request.
                    if (TextUtils.equals(one.defaultTabID, other.defaultTabID) &&
                            TextUtils.equals(one.locateProgramID, other.locateProgramID)) {
                        return true;
                    }
                }
            }
        } else if (pageJumpInfo.getType() == 2) {
            // For type 2, the incoming target must be a String equal to the pending target. equals
            // is called on the incoming target, so a null pending target simply yields false.
            if (pageJumpInfo.getTargetClass() != null && pageJumpInfo.getTargetClass().equals(pendingRequest.getTargetClass()) && pageJumpInfo.getTarget() instanceof String) {
                if (pageJumpInfo.getTarget().equals(pendingRequest.getTarget())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void setReady(boolean ready) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(779, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{Boolean.valueOf(ready)});
            return;
        }
        PendingPlayManager.ready = ready;
    }
}
