/*
 * Shows the first tab's image in a clickable head view driven by GameCenterTabState. updateUI
 * stores the tab's id, image URL and action when the tab changes and calls showImage to load and
 * fade in the image; the click listener installed at construction later reads the stored action
 * through getAction and dispatches it. Every method first checks PatchRedirectCenter and forwards
 * to a redirector when one is returned.
 */
package com.tencent.videolite.android.peltavio.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;

import app.image.request.ImageRequestBuilder2;
import app.peltavio.gamecenter.GameCenterTabState;
import app.ui.update.UiUpdateDispatcher;
import app.route2.ActionUtils;

public class PeltaVioAdHeadView extends LiteImageView implements UiUpdateDispatcher.UiUpdater {
    public String imageUrl;
    /**
     * Action dispatched on click; null until updateUI accepts a tab, and a click then only reports
     * the event.
     */
    public Action action;
    /**
     * Id of the tab last shown; updateUI compares against it so an unchanged tab does not reload
     * the image.
     */
    public String itemId;

    public PeltaVioAdHeadView(Context context) {

        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16384, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
            return;
        }
        // Each constructor installs the listener unless redirected, so the view responds to clicks
        // whether it is created in code or inflated from XML.
        initClickListener();
    }

    public PeltaVioAdHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16384, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initClickListener();
    }

    public PeltaVioAdHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16384, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initClickListener();
    }

    private void initClickListener() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16384, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
            return;
        }
        // The listener reads the action at click time, so it follows the latest tab accepted by
        // updateUI.
        setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector iPatchRedirector1 = PatchRedirectCenter.getRedirector(16396, (short) 1);
                if (iPatchRedirector1 != null) {
                    iPatchRedirector1.redirect((short) 1, this, PeltaVioAdHeadView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16396, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, v);
                    return;
                }
                // A null action skips dispatch, but the click is still reported to EventCollector
                // below.
                if (PeltaVioAdHeadView.getAction(PeltaVioAdHeadView.this) != null) {
                    ActionUtils.dispatchAction(PeltaVioAdHeadView.this.getContext(), PeltaVioAdHeadView.getAction(PeltaVioAdHeadView.this));
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Static accessor the click listener uses to read the action field, letting a redirector
     * supply a different value.
     */
    public static Action getAction(PeltaVioAdHeadView view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16384, (short) 7);
        if (iPatchRedirector != null) {
            return (Action) iPatchRedirector.redirect((short) 7, view);
        }
        return view.action;
    }

    private void showImage() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16384, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
            return;
        }
        // Center-crop scaling fills the view bounds; the fade-in then replays on every accepted
        // tab change.
        ImageRequestBuilder2.create().loadStringWithScale(this, this.imageUrl, ImageView.ScaleType.CENTER_CROP).execute();
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.match_center_head_fade_in));
    }

    @Override
    public GameCenterTabState updateUI(GameCenterTabState data) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16384, (short) 5);
        if (iPatchRedirector != null) {
            return (GameCenterTabState) iPatchRedirector.redirect((short) 5, this, data);
        }
        ONAGameCenterTabItem item = data.firstTab;
        // Reloads only when the tab exists, its id differs from itemId, and its image is
        // non-empty. Example: a tab with id "a" loads once and a second state with id "a" is
        // skipped; a tab "b" with an empty image keeps the old image and id, so a later "b" with
        // an image still loads.
        if (!(item == null || TextUtils.equals(this.itemId, item.id) || TextUtils.isEmpty(data.firstTab.image))) {
            ONAGameCenterTabItem item2 = data.firstTab;
            this.itemId = item2.id;
            this.imageUrl = item2.image;
            this.action = item2.action;
            showImage();
        }
        // The state is returned unchanged; this view only reads it.
        return data;
    }
}
