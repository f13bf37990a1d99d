/*
 * Pairs a list model with the adapter position where it should stick, so the two travel together
 * as one value.
 */
package app.topic.rank.adapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import org.jetbrains.annotations.NotNull;

public final class StickyModelHolder {

    @NotNull
    public SimpleModel<?> stickyModel;

    /**
     * The position is stored as given; nothing here checks that it lies within the list.
     */
    public int stickyPosition;

    /**
     * When a patch handles this constructor it returns early, and neither field is assigned here.
     * Both stay at their Java defaults, null and 0, unless the patch sets them.
     */
    public StickyModelHolder(@NotNull SimpleModel<?> simpleModel, int stickyPosition) {
        // an installed hot patch takes over a method through its redirector
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16903, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, simpleModel, stickyPosition);
            return;
        }
        this.stickyModel = simpleModel;
        this.stickyPosition = stickyPosition;
    }

    @NotNull
    public final SimpleModel<?> getStickyModel() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16903, (short) 2);
        // The getters read the public fields, so a direct write to stickyModel or stickyPosition
        // shows up in later getter calls.
        return iPatchRedirector != null ? (SimpleModel) iPatchRedirector.redirect((short) 2, (Object) this) : this.stickyModel;
    }

    public final int getStickyPosition() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16903, (short) 3);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 3, (Object) this)).intValue() : this.stickyPosition;
    }
}
