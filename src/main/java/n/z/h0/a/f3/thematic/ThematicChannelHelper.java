/*
 * Keeps only the sub-channel items whose scene is one of the two supported thematic scene values,
 * then maps a kept item to the fragment class and argument Bundle for its scene. Comparison
 * helpers check whether a new channel list matches the current one, either by the identity fields
 * (channelId, scene, modId) or by the displayed name text and color. All methods are static and
 * share no state. Every member, constructor included, first asks PatchRedirectCenter for a
 * redirector under id 16062 with its own index; when one is returned, the call goes to it and its
 * result replaces the body's.
 */
package n.z.h0.a.f3.thematic;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;
import com.tencent.videolite.android.ui.thematic.StickyThematicPagesModel;
import com.tencent.videolite.android.ui.thematic.ThematicChildFragment;
import com.tencent.videolite.android.ui.thematic.ThematicCommunityFragment;
import com.tencent.videolite.android.ui.thematic.ThematicSupportChannelType;

import java.util.ArrayList;
import java.util.List;

public class ThematicChannelHelper {

    /**
     * Returns a new list, never null, holding in their original order the items that pass
     * isSupportedChannel; the input list is left untouched.
     */
    public static ArrayList<SubChannelItem> filterThematicChannels(ArrayList<SubChannelItem> orgChannels) {
        // Each member uses its own index (1 for the constructor, then 2 to 11), so the redirector
        // can tell which call it received from the index and arguments.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16062, (short) 2);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 2, (Object) orgChannels);
        }
        ArrayList<SubChannelItem> res = new ArrayList<>();
        // When Utils.isEmpty reports the input empty, the empty result list is returned without
        // iterating.
        if (Utils.isEmpty(orgChannels)) return res;
        for (SubChannelItem channelItem : orgChannels) {
            if (isSupportedChannel(channelItem)) {
                res.add(channelItem);
            }
        }
        return res;
    }

    /**
     * A null item is unsupported; otherwise scene must equal the ZHUANTI or COMMUNITY_TOPIC value,
     * compared with the null-tolerant TextUtils.equals.
     */
    public static boolean isSupportedChannel(SubChannelItem channelItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16062, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, (Object) channelItem)).booleanValue();
        }
        return channelItem != null && (//专题
                TextUtils.equals(channelItem.scene, ThematicSupportChannelType.ZHUANTI.getValue())
                        //话题
                        || TextUtils.equals(channelItem.scene, ThematicSupportChannelType.COMMUNITY_TOPIC.getValue())
        );
    }

    /**
     * Order-sensitive match: both lists non-null, the same size, and each pair at the same
     * position equal under isSameChannel; only identity fields count, not names.
     */
    public static boolean isSameChannelList(List<SubChannelItem> curList, List<SubChannelItem> newList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16062, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, (Object) curList, (Object) newList)).booleanValue();
        }
        // A null list on either side never matches, even if both are null; two empty lists match
        // because the loop never runs.
        if (newList == null || curList == null || curList.size() != newList.size()) {
            return false;
        }
        boolean isSame = true;
        // Example: [A, B] against [A, C] where C differs from B only in modId stops at index 1 and
        // returns false.
        for (int i = 0; i < curList.size(); i++) {
            if (!isSameChannel(curList.get(i), newList.get(i))) {
                isSame = false;
                break;
            }
        }
        return isSame;
    }

    /**
     * Null on either side gives false; channelName is ignored here, so two items with the same id,
     * scene and modId but different titles count as the same channel.
     */
    public static boolean isSameChannel(SubChannelItem oldItem, SubChannelItem newItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16062, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, (Object) oldItem, (Object) newItem)).booleanValue();
        }
        return oldItem != null
                && newItem != null
                && TextUtils.equals(oldItem.channelId, newItem.channelId)
                && TextUtils.equals(oldItem.scene, newItem.scene)
                && TextUtils.equals(oldItem.modId, newItem.modId);
    }

    /**
     * The same order-sensitive, size-checked walk as isSameChannelList, but comparing each pair
     * with isSameChannelName instead of by identity.
     */
    public static boolean isSameChannelNameList(List<SubChannelItem> curList, List<SubChannelItem> newList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16062, (short) 6);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 6, (Object) curList, (Object) newList)).booleanValue();
        }
        if (newList == null || curList == null || curList.size() != newList.size()) {
            return false;
        }
        boolean isSame = true;
        for (int i = 0; i < curList.size(); i++) {
            if (!isSameChannelName(curList.get(i), newList.get(i))) {
                isSame = false;
                break;
            }
        }
        return isSame;
    }

    /**
     * Compares only channelName.text and channelName.textColor; if either item or either
     * channelName is null the result is false, so two items that both lack a channelName do not
     * match.
     */
    public static boolean isSameChannelName(SubChannelItem oldItem, SubChannelItem newItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16062, (short) 7);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 7, (Object) oldItem, (Object) newItem)).booleanValue();
        }
        return oldItem != null
                && newItem != null
                && oldItem.channelName != null
                && newItem.channelName != null
                && TextUtils.equals(oldItem.channelName.text, newItem.channelName.text)
                && TextUtils.equals(oldItem.channelName.textColor, newItem.channelName.textColor);
    }

    /**
     * Chooses by scene with the same two comparisons as isSupportedChannel, so any item that
     * passed that filter gets a non-null class; other scenes give null. model is not read, and
     * channelItem is dereferenced directly.
     */
    public static Class<? extends Fragment> resolveFragmentClass(SubChannelItem channelItem, StickyThematicPagesModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16062, (short) 8);
        if (redirector != null) {
            return (Class) redirector.redirect((short) 8, (Object) channelItem, (Object) model);
        }
        if (TextUtils.equals(channelItem.scene, ThematicSupportChannelType.ZHUANTI.getValue())) {
            return ThematicChildFragment.class;
        } else if (TextUtils.equals(channelItem.scene, ThematicSupportChannelType.COMMUNITY_TOPIC.getValue())) {
            return ThematicCommunityFragment.class;
        } else {
            return null;
        }
    }


    /**
     * The ZHUANTI scene gets the bundle with page background and paging context, COMMUNITY_TOPIC
     * gets the identity-only bundle, and any other scene gets null. model is only read in the
     * ZHUANTI branch.
     */
    public static Bundle buildChannelBundleForScene(SubChannelItem channelItem, StickyThematicPagesModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16062, (short) 9);
        if (redirector != null) {
            return (Bundle) redirector.redirect((short) 9, (Object) channelItem, (Object) model);
        }
        if (TextUtils.equals(channelItem.scene, ThematicSupportChannelType.ZHUANTI.getValue())) {
            return buildThematicBundle(channelItem, model);
        } else if (TextUtils.equals(channelItem.scene, ThematicSupportChannelType.COMMUNITY_TOPIC.getValue())) {
            return buildChannelBundle(channelItem);
        }
        return null;
    }

    /**
     * Puts channel id, scene and modId under the ThematicKeys names plus model.topicPageBgColor;
     * both channelItem and model must be non-null.
     */
    public static Bundle buildThematicBundle(SubChannelItem channelItem, StickyThematicPagesModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16062, (short) 10);
        if (redirector != null) {
            return (Bundle) redirector.redirect((short) 10, (Object) channelItem, (Object) model);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(ThematicKeys.CHANNEL_ID_KEY, channelItem.channelId);
        bundle.putSerializable(ThematicKeys.CHANNEL_SCENE_KEY, channelItem.scene);
        bundle.putSerializable(ThematicKeys.CHANNEL_MODE_ID_KEY, channelItem.modId);
        bundle.putString(ThematicKeys.PAGE_BG_COLOR_KEY, model.topicPageBgColor);
        // The paging context is added only when topicPagePaging exists, so a reader of this bundle
        // may find PAGE_CONTEXT_CHILD_KEY absent.
        if (model.topicPagePaging != null) {
            bundle.putSerializable(ThematicKeys.PAGE_CONTEXT_CHILD_KEY, model.topicPagePaging.pageContext);
        }
        return bundle;
    }

    /**
     * Uses the same three keys as buildThematicBundle, so id, scene and modId are read the same
     * way in both scenes.
     */
    public static Bundle buildChannelBundle(SubChannelItem subChannelItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16062, (short) 11);
        if (redirector != null) {
            return (Bundle) redirector.redirect((short) 11, (Object) subChannelItem);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(ThematicKeys.CHANNEL_ID_KEY, subChannelItem.channelId);
        bundle.putSerializable(ThematicKeys.CHANNEL_SCENE_KEY, subChannelItem.scene);
        bundle.putSerializable(ThematicKeys.CHANNEL_MODE_ID_KEY, subChannelItem.modId);
        return bundle;
    }

    /**
     * The constructor consults the redirector under index 1 as well, passing the new instance.
     */
    public ThematicChannelHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16062, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }

}
