/*
 * Extends the player's show-bubble event with a position and a visibility flag, both readable and
 * writable through accessors.
 */
package player.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowBubbleEvent;

public class BubbleEvent extends ShowBubbleEvent {
    /**
     * Field initializers run after super(), so the four-argument constructor leaves position at 0
     * and visible at false.
     */
    public int position = 0;
    public boolean visible = false;

    /**
     * Passes the four bubble arguments to the superclass, then stores position and visible unless
     * a redirector takes over.
     */
    public BubbleEvent(int[] resList, boolean reverse, int duration, String bubbleText, int position, boolean visible) {
        super(resList, reverse, duration, bubbleText);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4700, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, resList, Boolean.valueOf(reverse), Integer.valueOf(duration), bubbleText,
                    Integer.valueOf(position), Boolean.valueOf(visible));
            return;
        }
        this.position = position;
        this.visible = visible;
    }

    /**
     * Leaves position and visible at their defaults of 0 and false.
     */
    public BubbleEvent(int[] resList, boolean reverse, int duration, String bubbleText) {
        super(resList, reverse, duration, bubbleText);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4700, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, resList, Boolean.valueOf(reverse), Integer.valueOf(duration), bubbleText);
        }
    }

    public int getPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4700, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return position;
    }

    public boolean isVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4700, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        return visible;
    }

    /**
     * No range check; any int is stored as given.
     */
    public void setPosition(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4700, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, position);
            return;
        }
        this.position = position;
    }

    public void setVisible(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4700, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, visible);
            return;
        }
        this.visible = visible;
    }
}
