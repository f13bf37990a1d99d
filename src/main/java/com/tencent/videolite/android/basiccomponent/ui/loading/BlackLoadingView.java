/*
 * Loading view that inflates a fixed layout into itself and fills the RefreshableView role: a host
 * registers a listener, then toggles refreshing, which notifies the listener and shows or hides
 * the view. Each method first asks PatchRedirectCenter for a redirector under this class's id and
 * its own index. When one is returned, the call is handed to it and the local body is skipped.
 * Visibility is only switched between VISIBLE and GONE, and canBeSeen reads it back.
 */
package com.tencent.videolite.android.basiccomponent.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;

import refresh.ui.api.RefreshableView;
import refresh.ui.api.RefreshListener;

public class BlackLoadingView extends FrameLayout implements RefreshableView {

    /**
     * Listener stored by setOnRefreshListener and read by setRefreshing; it stays null until a
     * listener is registered.
     */
    public RefreshListener refreshCallback;

    @Override
    public boolean canBeSeen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10111, (short) 6);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 6, (Object) this);
        }
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setOnRefreshListener(RefreshListener callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10111, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, callback);
            return;
        }
        this.refreshCallback = callback;
    }

    @Override
    public void setRefreshing(boolean isRefreshing, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10111, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Boolean.valueOf(isRefreshing), Integer.valueOf(type)});
            return;
        }
        // Turning refreshing on calls the listener before showing the view, so a listener must be
        // set beforehand. Turning it off only hides the view and notifies no one. The type
        // argument is not read here.
        if (isRefreshing) {
            refreshCallback.onRefresh(1003);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10111, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, visible);
            return;
        }
        setVisibility(visible ? VISIBLE : GONE);
    }


    public BlackLoadingView(@NonNull Context context) {
        // Chains to the three-argument constructor, whose body inflates the layout, so the
        // redirector check here runs only after that work is done.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10111, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public BlackLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10111, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public BlackLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10111, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // Inflates with this view as parent and attaches the result, so the layout's root becomes
        // a child of this FrameLayout; a redirected construction returns before this line and
        // leaves the view empty.
        LayoutInflater.from(context).inflate(R.layout.black_load_view, this);
    }
}
