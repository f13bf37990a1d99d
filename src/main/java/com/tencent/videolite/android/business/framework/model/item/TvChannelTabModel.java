/*
 * Holds the state of one channel tab: its channel id, the id it is playing, its label, the player
 * type that picks its colors, and whether it is selected. setPlayingId and setSelected change that
 * state in place. createItem wraps the model in a TvChannelTabItem for display.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class TvChannelTabModel extends SimpleModel {

    public String channelId;

    public String playingId;

    public String text;

    /**
     * Picks the tab's colors: NORMAL gets one color and every other type another.
     */
    public SourcePlayerType sourcePlayerType;

    public boolean isSelected;

    public TvChannelTabModel(String channelId, String playingId, String text, SourcePlayerType sourcePlayerType, boolean isSelected) {
        // The base model receives null; this model's state lives only in its own fields.
        super(null);
        // hot-patch hook: a registered patch may replace this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3581, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, channelId, playingId, text, sourcePlayerType,
                    Boolean.valueOf(isSelected));
            // A redirected construction returns before the assignments, so the fields keep their
            // defaults unless the patch sets them.
            return;
        }
        this.channelId = channelId;
        this.playingId = playingId;
        this.text = text;
        this.sourcePlayerType = sourcePlayerType;
        this.isSelected = isSelected;
    }

    /**
     * The fields are public, so reading them directly bypasses the redirector that these getters
     * consult.
     */
    public String getChannelId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3581, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return channelId;
    }

    public String getPlayingId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3581, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return playingId;
    }

    public void setPlayingId(String playingId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3581, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, playingId);
            return;
        }
        this.playingId = playingId;
    }

    public String getText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3581, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return text;
    }

    public SourcePlayerType getSourcePlayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3581, (short) 6);
        if (redirector != null) {
            return (SourcePlayerType) redirector.redirect((short) 6, this);
        }
        return sourcePlayerType;
    }

    public boolean isSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3581, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return isSelected;
    }

    /**
     * Only the flag changes here; the tab's look follows on the next bind of its item.
     */
    public void setSelected(boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3581, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, selected);
            return;
        }
        isSelected = selected;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3581, (short) 9);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 9, this);
        }
        // Each call builds a new item bound to this same model, so later changes made through the
        // setters show in that item.
        return new TvChannelTabItem(this);
    }

}
