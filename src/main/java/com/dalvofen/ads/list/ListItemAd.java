/*
 * Ad view for list items. It keeps AdView's loading and display and relays AdView's load, no-ad
 * and click callbacks to a ListItemListener.
 */
package com.dalvofen.ads.list;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.ad.AdView;
import com.dalvofen.ads.ad.AdViewListener;

/**
 * 列表项广告View: loads and shows like AdView; its events go to a ListItemListener.
 */
public class ListItemAd extends AdView {

    public ListItemAd(Context context) {
        super(context);
    }

    public ListItemAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(final ListItemListener itemListener) {
        // Wraps the list listener in an AdViewListener that forwards each of the three callbacks
        // unchanged. A null listener passes null on to AdView's setListener.
        setListener(itemListener == null ? null : new AdViewListener() {
            @Override
            public void onADLoaded() {
                itemListener.onADLoaded();
            }

            @Override
            public void onNoAD(AdError error) {
                itemListener.onNoAD(error);
            }

            @Override
            public void onADClicked(CallbackBean beanBack) {
                itemListener.onADClicked(beanBack);
            }
        });
    }
}
