/*
 * Holds the loading row that the address adapter shows at the last position when hasMoreData is 1,
 * and exposes the LoadingFlashView that onBindViewHolder restarts on each bind.
 */
package com.tencent.videolite.android.location;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingFlashView loadingFlashView;

    public LoadingViewHolder(@NonNull View itemView) {

        super(itemView);

        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9126, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemView);
            return;
        }

        // This view must exist in item_loading under address_loading_more_anim, because the
        // adapter calls startAnimation on it without a null check.
        loadingFlashView = itemView.findViewById(R.id.address_loading_more_anim);

    }
}
