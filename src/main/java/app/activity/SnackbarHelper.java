/*
 * Shows a short bottom Snackbar that reports whether a post upload succeeded or failed. It skips
 * the Snackbar when the throttle reports a rapid repeat. Otherwise it builds the bar with a text
 * and an action label that depend on the result, then restyles it in place. Restyling sets the
 * colours, a success or failure icon, a fixed height, side and bottom margins, and rounded
 * corners.
 */
package app.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.ui.util.ClickThrottle;

public class SnackbarHelper {

    /**
     * Sizes are converted from dp to pixels once, when the class loads.
     */
    public static final int SNACKBAR_HEIGHT = AppUIUtils.dip2px(40.0F);
    public static final int SNACKBAR_MARGIN = AppUIUtils.dip2px(16.0F);
    public static final int DRAWABLE_PADDING = AppUIUtils.dip2px(4.0F);

    /**
     * Assumes the Snackbar's view is a SnackbarLayout whose layout params are FrameLayout params;
     * any other parent would fail the casts. Call it before show so the first frame already has
     * the custom look.
     */
    public static void styleSnackbar(Context context, boolean isSuccess, Snackbar snackbar) {
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setBackgroundResource(com.tencent.videolite.android.basiccomponent.R.color.c1);
        snackbar.setActionTextColor(context.getResources().getColor(com.tencent.videolite.android.basiccomponent.R.color.color_ff2c00));
        TextView tv = (TextView) layout.findViewById(com.tencent.videolite.android.basiccomponent.R.id.snackbar_text);

        Drawable drawable;
        tv.setTextColor(context.getResources().getColor(com.tencent.videolite.android.basiccomponent.R.color.c3));
        if (isSuccess) {
            drawable = context.getResources().getDrawable(com.tencent.videolite.android.basiccomponent.R.drawable.icon_publish_success);
        } else {
            drawable = context.getResources().getDrawable(com.tencent.videolite.android.basiccomponent.R.drawable.icon_publish_faile);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so they must be set
        // first, here to the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
        tv.setCompoundDrawablePadding(DRAWABLE_PADDING);
        // Removing the padding lets the fixed height and centre-vertical gravity alone place the
        // text and icon.
        tv.setPadding(0, 0, 0, 0);
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER_VERTICAL);

        ViewGroup.LayoutParams params = tv.getLayoutParams();
        params.height = SNACKBAR_HEIGHT;
        tv.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) layout.getLayoutParams();
        params2.gravity = Gravity.BOTTOM;
        params2.height = SNACKBAR_HEIGHT;
        // Leaves 16 dp at the left, right and bottom, and none at the top.
        params2.setMargins(SNACKBAR_MARGIN, 0, SNACKBAR_MARGIN, SNACKBAR_MARGIN);
        layout.setLayoutParams(params2);

        UIHelper.setRoundRectOutline(layout, 6.0f);
    }

    public static void showPublishSnackbar(View root, Context context, boolean isSuccess, int duration) {
        // 快速重复点击拦截
        if (ClickThrottle.isRapidRepeat()) {
            return;
        }

        Snackbar snackbar = Snackbar.make(root, isSuccess ? "帖子上传成功" : "帖子上传失败", duration)
                .setAction(isSuccess ? "" : "查看", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        styleSnackbar(context, isSuccess, snackbar);
        snackbar.show();
    }
}
