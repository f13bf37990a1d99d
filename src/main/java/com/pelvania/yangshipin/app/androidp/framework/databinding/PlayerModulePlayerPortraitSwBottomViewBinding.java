/*
 * Binds the portrait bottom control bar, which is inflated directly into a caller-supplied parent
 * rather than returned as a standalone root. inflate adds the layout into parent and then calls
 * bind on parent. bind finds twelve child views by id and stores parent, uncast, as rootView; the
 * first missing child raises a NullPointerException naming its resource. Every method first asks
 * PatchRedirectCenter for a redirector under its own short index and returns the redirected result
 * when there is one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;

/**
 * Unlike the other bindings, this one has no standalone inflate and no typed root accessor; its
 * root is whatever view bind was given.
 */
public final class PlayerModulePlayerPortraitSwBottomViewBinding implements ViewBinding {
    /**
     * Plain View because, after inflate, this is the caller's parent container, not a view that
     * this layout created.
     */
    @NonNull
    public View rootView;

    @NonNull
    public TimeTextView currentTime;

    @NonNull
    public EasyImageView fullBtn;

    @NonNull
    public ImageView pipEntryIv;

    @NonNull
    public RelativeLayout pipEntryRl;

    @NonNull
    public ImageView pipTvEntryIv;

    @NonNull
    public EasyImageView playBtn;

    @NonNull
    public TextView playReturnLive;

    @NonNull
    public AppCompatSeekBar playSeekBar;

    @NonNull
    public RelativeLayout swBottomContainer;

    /**
     * Filled from the view with id sync_listen_btn, so searches in the layout must use that id,
     * not the field name.
     */
    @NonNull
    public EasyImageView welsaRenBtn;

    @NonNull
    public TimeTextView totalTime;

    @NonNull
    public EasyImageView tvVolumeIcon;

    /**
     * Assigns each argument to its field. bind calls it only once all twelve lookups have
     * succeeded.
     */
    public PlayerModulePlayerPortraitSwBottomViewBinding(@NonNull View rootView,
            @NonNull TimeTextView currentTime, @NonNull EasyImageView fullBtn, @NonNull ImageView pipEntryIv,
            @NonNull RelativeLayout pipEntryRl, @NonNull ImageView pipTvEntryIv, @NonNull EasyImageView playBtn,
            @NonNull TextView playReturnLive, @NonNull AppCompatSeekBar playSeekBar,
            @NonNull RelativeLayout swBottomContainer, @NonNull EasyImageView welsaRenBtn,
            @NonNull TimeTextView totalTime, @NonNull EasyImageView tvVolumeIcon) {
        // A non-null redirector receives all arguments with this first, and the constructor
        // returns before assigning any field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1744, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, currentTime, fullBtn, pipEntryIv, pipEntryRl, pipTvEntryIv, playBtn, playReturnLive, playSeekBar, swBottomContainer, welsaRenBtn, totalTime, tvVolumeIcon);
            return;
        }
        this.rootView = rootView;
        this.currentTime = currentTime;
        this.fullBtn = fullBtn;
        this.pipEntryIv = pipEntryIv;
        this.pipEntryRl = pipEntryRl;
        this.pipTvEntryIv = pipTvEntryIv;
        this.playBtn = playBtn;
        this.playReturnLive = playReturnLive;
        this.playSeekBar = playSeekBar;
        this.swBottomContainer = swBottomContainer;
        this.welsaRenBtn = welsaRenBtn;
        this.totalTime = totalTime;
        this.tvVolumeIcon = tvVolumeIcon;
    }

    /**
     * Returns rootView directly as View; there is no intermediate typed accessor in this binding.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1744, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, (Object) this);
        }
        return rootView;
    }

    /**
     * The only inflate overload, and it requires a parent, because the layout's views are placed
     * into that parent during inflation.
     */
    @NonNull
    public static PlayerModulePlayerPortraitSwBottomViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1744, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerPortraitSwBottomViewBinding) redirector.redirect((short) 3, (Object) inflater, (Object) parent);
        }
        // parent is checked at runtime despite the annotation. A null parent throws
        // NullPointerException with the message "parent" before anything is inflated.
        if (parent != null) {
            // The two-argument LayoutInflater.inflate attaches the layout to parent, so its views
            // become part of parent's hierarchy.
            inflater.inflate(R.layout.player_module_player_portrait_sw_bottom_view, parent);
            // parent, not the inflate result, is bound, so lookups cover the whole parent subtree.
            // If parent already holds views with the same ids, findViewById may return one of
            // those instead.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Accepts any View without a cast. It looks up the twelve children in a fixed order and throws
     * at the first one that is missing.
     */
    @NonNull
    public static PlayerModulePlayerPortraitSwBottomViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1744, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerPortraitSwBottomViewBinding) redirector.redirect((short) 4, (Object) rootView);
        }
        // id always holds the view being looked up, so the error names the missing one
        int id = R.id.current_time;
        TimeTextView currentTime = (TimeTextView) rootView.findViewById(id);
        if (currentTime != null) {
            id = R.id.full_btn;
            EasyImageView fullBtn = (EasyImageView) rootView.findViewById(id);
            if (fullBtn != null) {
                id = R.id.pip_entry_iv;
                ImageView pipEntryIv = (ImageView) rootView.findViewById(id);
                if (pipEntryIv != null) {
                    id = R.id.pip_entry_rl;
                    RelativeLayout pipEntryRl = (RelativeLayout) rootView.findViewById(id);
                    if (pipEntryRl != null) {
                        id = R.id.pip_tv_entry_iv;
                        ImageView pipTvEntryIv = (ImageView) rootView.findViewById(id);
                        if (pipTvEntryIv != null) {
                            id = R.id.play_btn;
                            EasyImageView playBtn = (EasyImageView) rootView.findViewById(id);
                            if (playBtn != null) {
                                id = R.id.play_return_live;
                                TextView playReturnLive = (TextView) rootView.findViewById(id);
                                if (playReturnLive != null) {
                                    id = R.id.play_seek_bar;
                                    AppCompatSeekBar playSeekBar = (AppCompatSeekBar) rootView.findViewById(id);
                                    if (playSeekBar != null) {
                                        id = R.id.sw_bottom_container;
                                        RelativeLayout swBottomContainer = (RelativeLayout) rootView.findViewById(id);
                                        if (swBottomContainer != null) {
                                            id = R.id.sync_listen_btn;
                                            EasyImageView welsaRenBtn = (EasyImageView) rootView.findViewById(id);
                                            if (welsaRenBtn != null) {
                                                id = R.id.total_time;
                                                TimeTextView totalTime = (TimeTextView) rootView.findViewById(id);
                                                if (totalTime != null) {
                                                    id = R.id.tv_volume_icon;
                                                    EasyImageView tvVolumeIcon = (EasyImageView) rootView.findViewById(id);
                                                    if (tvVolumeIcon != null) {
                                                        // Reached only when every lookup succeeded. rootView
                                                        // is stored as given, so no type check is applied to
                                                        // it.
                                                        return new PlayerModulePlayerPortraitSwBottomViewBinding(rootView, currentTime, fullBtn, pipEntryIv, pipEntryRl, pipTvEntryIv, playBtn, playReturnLive, playSeekBar, swBottomContainer, welsaRenBtn, totalTime, tvVolumeIcon);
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
        // id holds the lookup that returned null. For example, a missing total_time leaves id set
        // to it, and getResourceName reports it as a package:type/entry string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
