/*
 * Shows a community card's search text in one inflated TextView and runs the card's action when
 * the text is tapped. setData stores the card, replaces the text's click listener and binds the
 * text. Each method asks PatchRedirectCenter for a redirector and hands the call over when one
 * exists. The two shorter constructors check theirs only after the chained constructor has already
 * run init.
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
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentSearchTextItem;

import app.route2.ActionUtils;
import app.dialog.SafeClickListener;

public class CommunityTextForSearchView extends LinearLayout {
    /**
     * Holds the card from the latest setData call. The click listener uses its own captured card
     * rather than reading this field.
     */
    public CommonCommunityCard content;
    public TextView txt;

    public CommunityTextForSearchView(Context context) {
        // Chains through the two-argument constructor to the three-argument one, with null
        // attributes and style 0, so init runs there.
        this(context, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3501, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) context);
        }
    }

    public CommunityTextForSearchView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3501, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) context, (Object) attributeSet);
        }
    }

    public CommunityTextForSearchView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // When a redirector is returned, init is skipped and txt stays null.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3501, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3501, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) context);
        } else {
            // The layout is inflated into this view, and txt is looked up among the new children.
            this.txt = (TextView) LayoutInflater.from(context).inflate(R.layout.item_community_circle_txt_for_search, this).findViewById(R.id.txt);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // When no redirector exists this only defers to the superclass.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3501, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this);
        } else {
            super.onAttachedToWindow();
        }
    }

    public void setData(ONACommunityComponentSearchTextItem searchTextItem, CommonCommunityCard commonCommunityCard) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3501, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) searchTextItem, (Object) commonCommunityCard);
            return;
        }
        this.content = commonCommunityCard;
        // Each call replaces the previous listener, so a tap always uses the card passed to the
        // most recent setData.
        this.txt.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3500, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, (Object) this, (Object) CommunityTextForSearchView.this, (Object) commonCommunityCard);
                }
            }

            @Override
            public void onNoDoubleClick(View view) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3500, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, (Object) this, (Object) view);
                    return;
                }
                // A null card makes a tap do nothing.
                if (commonCommunityCard != null) {
                    ActionUtils.dispatchAction(CommunityTextForSearchView.this.getContext(), commonCommunityCard.action);
                }
            }
        });
        // A null search item keeps whatever text was shown before, while the click target still
        // changes.
        if (searchTextItem != null) {
            ONAViewHelper.bindTextInfo(this.txt, searchTextItem.text);
        }
    }
}
