/*
 * Two helpers for a sticky header over a RecyclerView. One finds the first visible item of a given
 * view type; the other offsets the header vertically from the top of the view that follows it.
 * Both defer to a PatchRedirectCenter redirector when one is present. The class holds no state and
 * is shared through INSTANCE.
 */
package ui.sticky;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StickyHeaderHelper {

    @NotNull
    public static final StickyHeaderHelper INSTANCE;

    static {
        StickyHeaderHelper instance = null;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4271, (short) 4);
        // When a redirector is present, the constructor is not run here and INSTANCE stays null.
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            instance = new StickyHeaderHelper();
        }
        INSTANCE = instance;
    }

    public StickyHeaderHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4271, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 更新粘性view的y轴位置
     *
     * @param nextView   下一个view
     * @param stickyView 粘性header
     */
    public final void updateStickyOffset(@Nullable View nextView, @NotNull View stickyView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4271, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, nextView, stickyView);
            return;
        }
        if (nextView == null) {
            stickyView.setTranslationY(0.0F);
        } else {
            // nextTop is relative to the parent of nextView. Only when it lies strictly between 0
            // and the header height is the header pushed up by the overlap: a height of 100 and a
            // top of 40 give translationY -60. A top of 0 or less, or a top at least the height,
            // resets the offset to 0.
            int nextTop = nextView.getTop();
            if (nextTop < stickyView.getHeight() && nextTop > 0) {
                stickyView.setTranslationY(nextTop - stickyView.getHeight());
            } else {
                stickyView.setTranslationY(0.0F);
            }
        }

    }

    /**
     * 查找第一个某类型的itemView
     *
     * @param type itemViewType
     * @return itemView
     */
    @JvmStatic
    @Nullable
    public static final View findFirstViewOfType(@NotNull RecyclerView rv, @NotNull LinearLayoutManager llm, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4271, (short) 3);
        if (redirector != null) {
            return (View) redirector.redirect((short) 3, rv, llm, type);
        }
        // Scans visible adapter positions from first to last inclusive and returns the first
        // holder whose view type matches, skipping positions that have no holder. With first 3 and
        // last 5, it checks 3, 4 and then 5.
        int index = llm.findFirstVisibleItemPosition();
        int lastIndex = llm.findLastVisibleItemPosition();
        if (index <= lastIndex) {
            while (true) {
                int i = index++;
                RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
                if (vh != null && vh.getItemViewType() == type) {
                    return vh.itemView;
                }

                if (i == lastIndex) {
                    break;
                }
            }
        }

        return null;
    }
}
