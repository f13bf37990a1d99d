/*
 * Computes how much of a view is on screen as a whole percentage. A redirector under id 11674
 * takes over the call when PatchRedirectCenter supplies one.
 */
package app.ui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.config.flags.AppContextHolder;

public class ViewVisibilityUtil {

	/**
	 * 控件可见的比例，范围为0～100
	 * @param rect 可视区域
	 * @param view 需要判断是否可见的view
	 * @return 控件显示比例
	 */
	public static int visiblePercent(Rect rect, View view)
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11674, (short) 2);
		int rs = 0;
		if (redirector != null) {
			rs = (Integer) redirector.redirect((short) 2, rect, view);
		} else {
			Rect visibleRect = new Rect();
			// Returns 0 unless all of these hold: the view exists, has a nonzero size and sits in
			// an Activity context, and its global visible rectangle overlaps both the screen and
			// the given rect.
			if ((view != null) && ((view.getContext() instanceof Activity)) && (view.getHeight() != 0) && (view.getWidth() != 0)) {
				view.getGlobalVisibleRect(visibleRect);
				if ((visibleRect.left < UIHelper.getContextScreenWidth(AppContextHolder.getContext())) && (visibleRect.left < rect.right) && (visibleRect.right > 0) && (visibleRect.right > rect.left) && (visibleRect.bottom > 0) && (visibleRect.bottom > rect.top) && (visibleRect.top < UIHelper.getContextScreenHeight((Activity) view.getContext())) && (visibleRect.top < rect.bottom))
				{
					float f1 = (float) visibleRect.height() / view.getHeight();
					float f2 = (float) visibleRect.width() / view.getWidth();
					// Takes the smaller of the visible height and width fractions; a 200x100 view
					// showing 200x50 gives min(1.0, 0.5) = 0.5, so 50.
					rs = Math.round(Math.min(f2, f1) * 100.0F);
				}
			}
		}
		return rs;
	}

	public ViewVisibilityUtil() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11674, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
		}
	}
}
