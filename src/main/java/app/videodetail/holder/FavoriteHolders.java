/*
 * Nested holder classes that carry plain values for favourite lists: a view with its position and
 * FavoriteItem, a bare view wrapper, and an enabled flag. Each constructor copies its arguments
 * into public fields unless a redirector takes the call first. In that case the early return
 * leaves the fields at their defaults: null, 0 or false.
 */
package app.videodetail.holder;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;

public interface FavoriteHolders {


    class FavoriteViewHolder {
        public View view;
        public int position;
        public FavoriteItem item;

        public FavoriteViewHolder(View view, int position, FavoriteItem item) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5243, (short) 1);
            if (redirector != null) {
                // The int position is boxed with Integer.valueOf and sent with the others as one
                // Object array, ordered this, view, position, item.
                redirector.redirect((short) 1, new Object[]{this, view, Integer.valueOf(position), item});
                return;
            }
            this.view = view;
            this.position = position;
            this.item = item;
        }
    }

    class ViewWrapper2 {
        public View view;

        public ViewWrapper2(View view) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5245, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            this.view = view;
        }
    }

    class ToggleHolder {
        public boolean enabled;

        public ToggleHolder(boolean enabled) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5244, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, enabled);
                return;
            }
            this.enabled = enabled;
        }
    }

}
