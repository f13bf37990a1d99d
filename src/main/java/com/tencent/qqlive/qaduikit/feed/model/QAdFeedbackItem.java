/*
 * Value object holding whether an ad can be complained about and the complaint URL, with equality
 * defined over both fields. EMTPY is a shared instance with complaints disabled.
 */
package com.tencent.qqlive.qaduikit.feed.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class QAdFeedbackItem implements IQAdItem {
    public static final QAdFeedbackItem EMTPY = new QAdFeedbackItem(false, "");
    public boolean canComplain = false;
    public String complainUrl;
    public QAdFeedbackItem(boolean canComplain, String url) {
        this.canComplain = canComplain;
        this.complainUrl = url;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof QAdFeedbackItem)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        QAdFeedbackItem item = (QAdFeedbackItem) obj;
        // TextUtils.equals treats two null URLs as equal.
        return this.canComplain == item.canComplain && TextUtils.equals(this.complainUrl, item.complainUrl);
    }
}
