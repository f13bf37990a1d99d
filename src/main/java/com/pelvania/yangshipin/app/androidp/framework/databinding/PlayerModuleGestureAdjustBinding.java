/*
 * Holds direct references to the gesture-adjust player views found under one root: the brightness
 * and volume adjusters, a preview frame, and the quick-seek image, indicator and loading view. The
 * static inflate fills a caller-supplied parent with the layout and passes that parent to bind.
 * bind looks up each child by resource ID and hands them all to the constructor, and it can also
 * be called alone on a view tree that already contains these IDs. Every method first asks
 * PatchRedirectCenter for a redirector; when one is returned, the method forwards its arguments to
 * it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.MappedImageView;
import com.tencent.videolite.android.component.player.common.ui.PlayerJHLoadingView;
import com.tencent.videolite.android.component.player.common.ui.panelview.AdjustBrightnessView;
import com.tencent.videolite.android.component.player.common.ui.panelview.AdjustVolumeView;
import com.tencent.videolite.android.component.player.common.ui.panelview.QuickSeekIndicatorView;

public final class PlayerModuleGestureAdjustBinding implements ViewBinding {
    /**
     * Set to the parent passed through inflate or to the view given to bind, not to a view created
     * here; the other fields are views found under it by ID.
     */
    @NonNull
    public View rootView;

    @NonNull
    public AdjustBrightnessView brightnessAdjustView;

    @NonNull
    public FrameLayout previewRootFrameLayout;

    @NonNull
    public MappedImageView quickSeekImg;

    @NonNull
    public QuickSeekIndicatorView quickSeekIndicator;

    @NonNull
    public PlayerJHLoadingView quickSeekLoading;

    @NonNull
    public AdjustVolumeView volumeAdjustView;

    public PlayerModuleGestureAdjustBinding(@NonNull View rootView,
                                            @NonNull AdjustBrightnessView brightnessAdjustView,
                                            @NonNull FrameLayout previewRootFrameLayout,
                                            @NonNull MappedImageView quickSeekImg,
                                            @NonNull QuickSeekIndicatorView quickSeekIndicator,
                                            @NonNull PlayerJHLoadingView quickSeekLoading,
                                            @NonNull AdjustVolumeView volumeAdjustView) {
        // When a redirector exists, the assignments below are skipped, so the fields get values
        // only if the redirected call sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1670, (short) 1);
        if (redirector != null) 
{
            redirector.redirect((short) 1, this, rootView, brightnessAdjustView, previewRootFrameLayout,
                    quickSeekImg, quickSeekIndicator, quickSeekLoading, volumeAdjustView);
            return;
        }
        this.rootView = rootView;
        this.brightnessAdjustView = brightnessAdjustView;
        this.previewRootFrameLayout = previewRootFrameLayout;
        this.quickSeekImg = quickSeekImg;
        this.quickSeekIndicator = quickSeekIndicator;
        this.quickSeekLoading = quickSeekLoading;
        this.volumeAdjustView = volumeAdjustView;
    }

    @Override
    @NonNull
    public View getRoot() 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1670, (short) 2);
        if (redirector != null) 
{
            return (View) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModuleGestureAdjustBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1670, (short) 3);
        if (redirector != null) 
{
            return (PlayerModuleGestureAdjustBinding) redirector.redirect((short) 3, inflater, parent);
        }
        // Checked explicitly because the parent both receives the inflated views and becomes the
        // root that bind searches; a null parent fails here with the message "parent".
        if (parent == null) 
{
            throw new NullPointerException("parent");
        }
        // The two-argument LayoutInflater.inflate attaches the inflated layout to parent, so its
        // views become children of parent and no separate root is kept.
        inflater.inflate(R.layout.player_module_gesture_adjust, parent);
        return bind(parent);
    }

    @NonNull
    public static PlayerModuleGestureAdjustBinding bind(@NonNull View rootView) 
{
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1670, (short) 4);
        if (redirector != null) 
{
            return (PlayerModuleGestureAdjustBinding) redirector.redirect((short) 4, rootView);
        }
        int id;
        // Each lookup first stores its ID in id, so a break out of this labeled block leaves id
        // naming the view that was not found; reaching the return means all six lookups succeeded.
        missingId: {
            id = R.id.brightness_adjust_view;
            AdjustBrightnessView brightnessAdjustView = rootView.findViewById(id);
            if (brightnessAdjustView == null) 
{
                break missingId;
            }

            id = R.id.preview_root_frame_layout;
            FrameLayout previewRootFrameLayout = rootView.findViewById(id);
            if (previewRootFrameLayout == null) 
{
                break missingId;
            }

            id = R.id.quick_seek_img;
            MappedImageView quickSeekImg = rootView.findViewById(id);
            if (quickSeekImg == null) 
{
                break missingId;
            }

            id = R.id.quick_seek_indicator;
            QuickSeekIndicatorView quickSeekIndicator = rootView.findViewById(id);
            if (quickSeekIndicator == null) 
{
                break missingId;
            }

            id = R.id.quick_seek_loading;
            PlayerJHLoadingView quickSeekLoading = rootView.findViewById(id);
            if (quickSeekLoading == null) 
{
                break missingId;
            }

            id = R.id.volume_adjust_view;
            AdjustVolumeView volumeAdjustView = rootView.findViewById(id);
            if (volumeAdjustView == null) 
{
                break missingId;
            }

            // Only reached when no lookup broke out, so every argument passed here is non-null.
            return new PlayerModuleGestureAdjustBinding(rootView, brightnessAdjustView,
                    previewRootFrameLayout, quickSeekImg, quickSeekIndicator, quickSeekLoading,
                    volumeAdjustView);
        }
        // Lookups stop at the first missing view, so only that one is reported. For example, a
        // tree lacking quick_seek_loading gives a message ending in "id/quick_seek_loading", built
        // from the resource name of the stored id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
