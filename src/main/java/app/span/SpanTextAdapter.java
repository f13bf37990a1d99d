/*
 * Feeds a SpanTextView with a title as its full text and a list of ActionInfo items, each giving
 * its label as text and itself as value. When the view hands back a picked value through putValue,
 * the item's action goes to the ActionListener, and its label and action go to the ActionCallback,
 * for whichever of them is set. Both start null and are installed by their setters after
 * construction. Each method first defers to a redirector when PatchRedirectCenter returns one for
 * its index.
 */
package app.span;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.ArrayList;

import ui.action.ActionListener;
import n.z.h0.a.config.ActionInfo;

public class SpanTextAdapter extends SpanTextView.ListSpanAdapter {
    public String title;
    public ArrayList<ActionInfo> items;
    public ActionListener listener;
    public ActionCallback callback;

    public SpanTextAdapter(String title, ArrayList<ActionInfo> items) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2230, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, title, items);
            return;
        }
        this.title = title;
        this.items = items;
    }
    @Override
    public String getFullText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2230, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return title;
    }

    @Override
    public int getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2230, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // A null or empty list counts as zero items, and the accessors below index items directly,
        // so index must lie in 0 to getCount() minus 1.
        return Utils.isEmpty(items)?0:items.size();
    }

    @Override
    public String getTextAt(int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2230, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this, index);
        }
            return items.get(index).label;

    }

    @Override
    public Object getValueAt(int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2230, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this, index);
        }
            return items.get(index);
    }

    @Override
    public void putValue(String key, Object value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2230, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, key, value);
            return;
        }
        // A null value notifies nobody.
        if (value != null) {
            ActionInfo actionInfo = (ActionInfo) value;
            if (listener != null) {
                // The listener gets only the action, with null for its other two arguments.
                listener.onAction(actionInfo.action, null,null);
            }

            // When both are set, both fire, listener first.
            if (callback != null) {
                callback.onAction(actionInfo.label, actionInfo.action);
            }
        }

    }

    public void setListener(ActionListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2230, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, listener);
            return;
        }
        this.listener = listener;
    }

    public void setCallback(ActionCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2230, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, callback);
            return;
        }
        this.callback = callback;
    }

    /**
     * Lets a caller receive the picked item's label together with its Action.
     */
    public interface ActionCallback {
        void onAction(String content,Action action);
    }
}
