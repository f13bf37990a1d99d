/*
 * Wraps one entry of the play-list choose dialog manager for a recycler list, holding no further
 * state, and returns a new PlayListChooseItem bound to this model on each createItem call.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.PlayListChooseItem;
import com.tencent.videolite.android.component.player.common.mgr.PlayListChooseDialogManager;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

public class PlayListChooseModel extends SimpleModel<PlayListChooseDialogManager.PlayListChooseItem> {

    public PlayListChooseModel(PlayListChooseDialogManager.PlayListChooseItem tag) {
        super(tag);
    }

    @Override
    public SimpleItem<?> createItem() {
        return new PlayListChooseItem(this);
    }
}
