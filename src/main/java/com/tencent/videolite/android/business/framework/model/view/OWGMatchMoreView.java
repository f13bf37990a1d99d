/*
 * Shows a single tappable "more" text row whose label and click action come from an
 * OWGFunctionalItem held in an OWGMoreItemModel. The constructors inflate the layout through init
 * and keep its TextView in tvMore. setData then sets the text and installs a click listener that
 * dispatches the item's action and reports the click to EventCollector. The constructors, init,
 * setData and the listener's body each first ask PatchRedirectCenter for a redirector and hand the
 * call over when one is returned.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.videodetail.feed.model.OWGMoreItemModel;
import com.tencent.videolite.android.datamodel.cctvjce.OWGFunctionalItem;

import app.player.callback.DataReceiver;
import app.route2.ActionUtils;

public class OWGMatchMoreView extends LinearLayout implements DataReceiver{
    public TextView tvMore;

    public OWGMatchMoreView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3601, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context);
    }

    public OWGMatchMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3601, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public OWGMatchMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3601, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3601, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Attaching the inflated layout to this view lets the findViewById call below locate the
        // TextView inside it.
        LayoutInflater.from(context).inflate(R.layout.item_owg_match_more_layout, this, true);
        tvMore = findViewById(R.id.tv_owg_match_more);
    }

    @Override
    public void setData(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3601, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, o);
            return;
        }
        // A model of any other type throws ClassCastException. A null model, or one without origin
        // data, leaves the current text and any earlier listener unchanged.
        OWGMoreItemModel owgMoreItemModel = (OWGMoreItemModel) o;
        if (tvMore != null
                && owgMoreItemModel != null
                && owgMoreItemModel.mOriginData != null) {
            tvMore.setText(((OWGFunctionalItem) owgMoreItemModel.mOriginData).text);
            // Each call sets a new listener that replaces the previous one, so a click uses the
            // model from the latest setData call that had origin data.
            tvMore.setOnClickListener(new OnClickListener() {
                {
                    // This instance initializer passes the outer view and the model to a
                    // redirector when one exists. There is no other setup in it to skip.
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(3600, (short) 1);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 1, this, OWGMatchMoreView.this, owgMoreItemModel);
                    }
                }

                @Override
                public void onClick(View view) {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(3600, (short) 2);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 2, this, view);
                        return;
                    }
                    // The action is read from the captured model at click time and dispatched with
                    // the TextView's context. Only after that is the click reported to
                    // EventCollector.
                    ActionUtils.dispatchAction(
                            tvMore.getContext(),
                            ((OWGFunctionalItem) owgMoreItemModel.mOriginData).action);
                    EventCollector.getInstance().onViewClicked(view);
                }
            });
        }
    }
}
