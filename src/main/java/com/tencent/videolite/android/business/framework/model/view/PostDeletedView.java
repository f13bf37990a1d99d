/*
 * A centered grey text view on a light background that shows the text of a deleted-post item.
 * setData passes the item's content to ONAViewHelper.bindTextInfo and does nothing when the item
 * is null.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentPostDeletedItem;

public class PostDeletedView extends AppCompatTextView {
    public PostDeletedView(@NonNull Context context) {
        this(context, null);
    }

    public PostDeletedView(@NonNull Context context,
                           @Nullable
                           AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostDeletedView(@NonNull Context context,
                           @Nullable
                           AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each constructor forwards to the three-argument one, so the styling below is applied
        // once however the view is created.
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setTextColor(context.getResources().getColor(R.color.color_747884));
        // The single-argument setTextSize takes scaled pixels, so 14 follows the user's font
        // scale.
        setTextSize(14F);
        setBackgroundColor(context.getResources().getColor(R.color.color_f5f6f9));
    }

    public void setData(ONACommunityComponentPostDeletedItem item) {
        // A null item leaves whatever text was bound before.
        if (item != null) {
            ONAViewHelper.bindTextInfo(this, item.content);
        }
    }
}
