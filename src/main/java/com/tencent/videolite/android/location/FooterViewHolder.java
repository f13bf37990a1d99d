/*
 * Holds the end-of-list row that the address adapter shows when hasMoreData is neither 0 nor 1;
 * its text comes from the item_footer layout, because onBindViewHolder binds nothing to it.
 */
package com.tencent.videolite.android.location;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    public TextView alreadyBottom;

    public FooterViewHolder(@NonNull View itemView) {
        super(itemView);

        // When a redirector is returned, the view lookup below is skipped.
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9125, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemView);
            return;
        }

        alreadyBottom = itemView.findViewById(R.id.already_bottom);
    }
}
