/*
 * Popup window showing one line of tip text over a transparent background, wrap-content wide and
 * 44 dp high. The constructor inflates the layout, rounds its corners and binds the text and
 * container views; FreeAdsManager then sets the animation style, shows it and sets the text.
 */
package ads.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.R;

import app.config.flags.AppContextHolder;

public class FreeAdsToast extends PopupWindow {

    public LinearLayout contentLayout;
    public TextView     tipView;
    public LinearLayout containerView;

    public FreeAdsToast(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(UIHelper.dpToPx(AppContextHolder.getContext(), 44.0f));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not focusable, so the activity underneath keeps focus and key input while touches on the
        // tip still register.
        setFocusable(false);
        setTouchable(true);
        contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.free_ads_view_layout, null);
        // Here 14.0f is passed as is, while bindViews converts 14 dp to pixels for the inner
        // container.
        UIHelper.setRoundRectOutline(contentLayout, 14.0f);
        setContentView(contentLayout);
        bindViews();
    }

    private void bindViews() {
        tipView = contentLayout.findViewById(R.id.tvToastContent);
        containerView = contentLayout.findViewById(R.id.container);
        UIHelper.setRoundRectOutline(containerView, AppUIUtils.dip2px(14f));
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    /**
     * tipView is looked up once in bindViews during construction.
     */
    public void setTipText(String s) {
        tipView.setText(s);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View getContentView() {
        return getContentLayout();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}
