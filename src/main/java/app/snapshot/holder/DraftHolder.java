/*
 * Event payload wrapping a draft, posted on the default EventBus by
 * AbstractSnapShotEditor.postEvent.
 */
package app.snapshot.holder;

import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;

public class DraftHolder {

    public GoShootDraft draft;

    public GoShootDraft getDraft() {
        return draft;
    }

    public DraftHolder(GoShootDraft draft) {
        this.draft = draft;
    }
}
