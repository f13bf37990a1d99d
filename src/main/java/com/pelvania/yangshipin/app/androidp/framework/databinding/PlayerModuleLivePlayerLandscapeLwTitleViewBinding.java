/*
 * Builds a typed holder for the landscape live-player title bar so callers reach its twenty child
 * views through fields instead of repeated ID lookups. The usual path is inflate, which adds the
 * layout's views to a given parent and then calls bind on that parent; bind looks up every
 * required ID and hands the results to the constructor in one fixed order. Each method first asks
 * PatchRedirectCenter for a redirector under key 1685 and its own index; when one is returned, the
 * call goes to it and the local body is skipped. The fields are public and non-final, so code
 * holding the binding can replace any reference.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.ui.panelview.ActorFollowView;
import com.tencent.videolite.android.component.player.common.ui.unitview.BatteryWidget;
import com.tencent.videolite.android.component.player.common.ui.unitview.DigitalClockWidget;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PlayerEntryItemView;

public final class PlayerModuleLivePlayerLandscapeLwTitleViewBinding implements ViewBinding {
    @NonNull
    public ActorFollowView actorFollowView;
    @NonNull
    public ImageView iconDlnaEntry;
    @NonNull
    public LinearLayout layoutTitle;
    @NonNull
    public TextView liveOnNum;
    @NonNull
    public EasyImageView lwBack;
    @NonNull
    public RelativeLayout lwTitleContainer;
    @NonNull
    public BatteryWidget mBatteryWidget;
    @NonNull
    public DigitalClockWidget mDigitalClockWidget;
    @NonNull
    public RelativeLayout mStatusBar;
    @NonNull
    public TextView mTvNetType;
    @NonNull
    public ImageView moreIv;
    @NonNull
    public LiteImageView playerAudio;
    @NonNull
    public TextView reviewOnNum;
    @NonNull
    public ImageView shareIv;
    @NonNull
    public LinearLayout tipContainer;
    @NonNull
    public MarkLabelView titleMarklabel;
    @NonNull
    public PlayerEntryItemView topicEntryView;
    @NonNull
    public LinearLayout topicEntryViewContain;
    /**
     * Holds the view that bind searched. Through inflate this is the parent ViewGroup the caller
     * passed in, not a view created from the layout, so getRoot returns that parent.
     */
    @NonNull
    public View rootView;
    @NonNull
    public TextView videoTitle;

    /**
     * Only stores references and does no lookups of its own. Arguments follow the same order as
     * the lookups in bind, with the root view first. When a redirector is present, the call is
     * handed to it and none of the fields below is assigned here.
     */
    public PlayerModuleLivePlayerLandscapeLwTitleViewBinding(@NonNull View view, @NonNull ActorFollowView actorFollowView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull EasyImageView easyImageView, @NonNull RelativeLayout relativeLayout, @NonNull BatteryWidget batteryWidget, @NonNull DigitalClockWidget digitalClockWidget, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull LiteImageView liteImageView, @NonNull TextView textView3, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout2, @NonNull MarkLabelView markLabelView, @NonNull PlayerEntryItemView playerEntryItemView, @NonNull LinearLayout linearLayout3, @NonNull TextView textView4) {
        // Every method of this class uses key 1685 and a different short index (1 to 4), so each
        // call site can be redirected on its own.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1685, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, view, actorFollowView, imageView, linearLayout, textView, easyImageView, relativeLayout, batteryWidget, digitalClockWidget, relativeLayout2, textView2, imageView2, liteImageView, textView3, imageView3, linearLayout2, markLabelView, playerEntryItemView, linearLayout3, textView4);
            return;
        }
        this.rootView = view;
        this.actorFollowView = actorFollowView;
        this.iconDlnaEntry = imageView;
        this.layoutTitle = linearLayout;
        this.liveOnNum = textView;
        this.lwBack = easyImageView;
        this.lwTitleContainer = relativeLayout;
        this.mBatteryWidget = batteryWidget;
        this.mDigitalClockWidget = digitalClockWidget;
        this.mStatusBar = relativeLayout2;
        this.mTvNetType = textView2;
        this.moreIv = imageView2;
        this.playerAudio = liteImageView;
        this.reviewOnNum = textView3;
        this.shareIv = imageView3;
        this.tipContainer = linearLayout2;
        this.titleMarklabel = markLabelView;
        this.topicEntryView = playerEntryItemView;
        this.topicEntryViewContain = linearLayout3;
        this.videoTitle = textView4;
    }

    /**
     * Resolves each required child by ID beneath the given view and returns a binding only when
     * all twenty are found. There is no partial result: a single missing view ends the method with
     * an exception.
     */
    @NonNull
    public static PlayerModuleLivePlayerLandscapeLwTitleViewBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1685, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModuleLivePlayerLandscapeLwTitleViewBinding) iPatchRedirector.redirect((short) 4, (Object) view);
        }
        // The variable i is overwritten before each lookup, so it always holds the ID of the most
        // recent lookup. The nested checks stop at the first null, which leaves i set to the ID
        // that failed.
        int i = R.id.actor_follow_view;
        ActorFollowView actorFollowView = (ActorFollowView) view.findViewById(i);
        if (actorFollowView != null) {
            i = R.id.icon_dlna_entry;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.layout_title;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                if (linearLayout != null) {
                    i = R.id.live_on_num;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        i = R.id.lw_back;
                        EasyImageView easyImageView = (EasyImageView) view.findViewById(i);
                        if (easyImageView != null) {
                            i = R.id.lw_title_container;
                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                            if (relativeLayout != null) {
                                i = R.id.mBatteryWidget;
                                BatteryWidget batteryWidget = (BatteryWidget) view.findViewById(i);
                                if (batteryWidget != null) {
                                    i = R.id.mDigitalClockWidget;
                                    DigitalClockWidget digitalClockWidget = (DigitalClockWidget) view.findViewById(i);
                                    if (digitalClockWidget != null) {
                                        i = R.id.mStatusBar;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(i);
                                        if (relativeLayout2 != null) {
                                            i = R.id.mTvNetType;
                                            TextView textView2 = (TextView) view.findViewById(i);
                                            if (textView2 != null) {
                                                i = R.id.more_iv;
                                                ImageView imageView2 = (ImageView) view.findViewById(i);
                                                if (imageView2 != null) {
                                                    i = R.id.player_audio;
                                                    LiteImageView liteImageView = (LiteImageView) view.findViewById(i);
                                                    if (liteImageView != null) {
                                                        i = R.id.review_on_num;
                                                        TextView textView3 = (TextView) view.findViewById(i);
                                                        if (textView3 != null) {
                                                            i = R.id.share_iv;
                                                            ImageView imageView3 = (ImageView) view.findViewById(i);
                                                            if (imageView3 != null) {
                                                                i = R.id.tip_container;
                                                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                                                                if (linearLayout2 != null) {
                                                                    i = R.id.title_marklabel;
                                                                    MarkLabelView markLabelView = (MarkLabelView) view.findViewById(i);
                                                                    if (markLabelView != null) {
                                                                        i = R.id.topic_entry_view;
                                                                        PlayerEntryItemView playerEntryItemView = (PlayerEntryItemView) view.findViewById(i);
                                                                        if (playerEntryItemView != null) {
                                                                            i = R.id.topic_entry_view_contain;
                                                                            LinearLayout linearLayout3 = (LinearLayout) view.findViewById(i);
                                                                            if (linearLayout3 != null) {
                                                                                i = R.id.video_title;
                                                                                TextView textView4 = (TextView) view.findViewById(i);
                                                                                if (textView4 != null) {
                                                                                    // Reached only when all twenty lookups have returned
                                                                                    // non-null views; the given view itself becomes the
                                                                                    // root.
                                                                                    return new PlayerModuleLivePlayerLandscapeLwTitleViewBinding(view, actorFollowView, imageView, linearLayout, textView, easyImageView, relativeLayout, batteryWidget, digitalClockWidget, relativeLayout2, textView2, imageView2, liteImageView, textView3, imageView3, linearLayout2, markLabelView, playerEntryItemView, linearLayout3, textView4);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing ID into its resource name for the message. For example, if every
        // lookup up to lw_back succeeds and lw_back returns null, i still equals R.id.lw_back, and
        // the exception text ends with that ID's full resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Unlike the portrait bindings, there is no overload without a parent and no attach flag. The
     * layout's views always go straight into the given parent.
     */
    @NonNull
    public static PlayerModuleLivePlayerLandscapeLwTitleViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1685, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerModuleLivePlayerLandscapeLwTitleViewBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater, (Object) viewGroup);
        }
        // Fails early with the message "parent" because the next step attaches the views to this
        // group and then searches it. A null parent therefore cannot work.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument LayoutInflater.inflate attaches the result to a non-null root. The
        // returned view is ignored because the lookups are done on the parent.
        layoutInflater.inflate(R.layout.player_module_live_player_landscape_lw_title_view, viewGroup);
        // Binds against the parent rather than the inflated view, so the required IDs are searched
        // across all of the parent's descendants. Other children of the parent that share an ID
        // could be found instead.
        return bind(viewGroup);
    }

    /**
     * Returns the stored root, which is the parent passed to inflate when the binding came from
     * there. A redirector can supply a different view.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1685, (short) 2);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }
}
