/*
 * Shows a lock or an unlock icon in an image view, with the unlocked icon set at construction and
 * the image centered without scaling. The one- and two-argument constructors chain to the
 * three-argument one, which does the setup through initView and unlock. The static block and every
 * method first look up a redirector under their own index. When one is found, it receives the call
 * and the rest of the local body is skipped. The two drawable ids are fixed once, when the class
 * loads, and are then read by lock and unlock.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;

public class LockView extends EasyImageView {
    /**
     * 资源id
     */
    public static final int LOCK_DRAWABLE_ID;
    public static final int UNLOCK_DRAWABLE_ID;

    static {
        // Both ids are final, so Java requires each branch to assign them; the redirected branch
        // sets 0 and the other branch takes the player module's lock and unlock drawables.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7390, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
            // when patched, the ids keep their default value
            LOCK_DRAWABLE_ID = 0;
            UNLOCK_DRAWABLE_ID = 0;
        } else {
            LOCK_DRAWABLE_ID = R.drawable.player_module_icon_lock;
            UNLOCK_DRAWABLE_ID = R.drawable.player_module_icon_unlock;
        }
    }

    public LockView(Context context) {
        // Passes null attributes down the chain, so the redirector lookup below runs only after
        // the three-argument constructor has fully finished.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7390, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LockView(Context context, @Nullable AttributeSet attrs) {
        // A defStyleAttr of 0 means no default style attribute is applied by the ImageView chain.
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7390, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7390, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[] { this, context, attrs, Integer.valueOf(defStyleAttr) });
        } else {
            // The unlock drawable is set first, and CENTER then shows it at its own size in the
            // middle of the view, neither stretched nor shrunk.
            initView(context);
            setScaleType(ImageView.ScaleType.CENTER);
        }
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7390, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
        } else {
            // A new view therefore always starts in the unlocked state unless a redirector takes
            // this call.
            unlock();
        }
    }

    public void lock() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7390, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        } else {
            // No field records which icon is shown, so callers must keep track of the locked state
            // themselves; each call replaces the current drawable.
            setImageDrawable(getResources().getDrawable(LOCK_DRAWABLE_ID));
        }
    }

    public void unlock() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7390, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        } else {
            setImageDrawable(getResources().getDrawable(UNLOCK_DRAWABLE_ID));
        }
    }
}
