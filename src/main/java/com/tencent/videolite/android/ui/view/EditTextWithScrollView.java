/*
 * An EditText that scrolls its own text vertically and hands the touch gesture back to its parent
 * once the text has no more room to scroll. Each onMeasure recomputes scrollRange and
 * canScrollText from the text layout height. onTouchEvent then bars the parent from intercepting
 * while the text can scroll and no edge has been reached. onScrollChanged sets scrollAtEdge and
 * releases the parent when the offset lands on 0 or scrollRange, and dispatchTouchEvent turns the
 * rest of that gesture into ACTION_CANCEL until the next ACTION_DOWN. Each method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, passes the call to it instead of
 * running its own body.
 */
package com.tencent.videolite.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 使EditText含有垂直方向的滑动
 */
@SuppressLint("AppCompatCustomView")
public class EditTextWithScrollView extends EditText {

    /**
     * 确定是否可以滑动同时也应处理手势
     */
    public boolean canScrollText;
    /**
     * 实际是可以滑动的大小
     */
    public int scrollRange;

    /**
     * Set to true by onScrollChanged when an edge is reached, and back to false by the
     * constructors and by each ACTION_DOWN; while it is true, dispatchTouchEvent cancels events
     * and onTouchEvent stops barring the parent.
     */
    public boolean scrollAtEdge;

    /**
     * Each constructor clears scrollAtEdge and then calls initView, unless a redirector takes over
     * the call.
     */
    public EditTextWithScrollView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15479, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        scrollAtEdge = false;
        initView();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15479, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        scrollAtEdge = false;
        initView();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15479, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        scrollAtEdge = false;
        initView();
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15479, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }


    /**
     * Computes scrollRange as the text layout height minus the height inside the compound padding,
     * plus 5, and reports whether that range allows scrolling. With layout 400, view 300 and
     * padding 10 and 10: 400 - 280 + 5 = 125, so at scrollY 0 it returns true. Short text with
     * layout 100 gives 100 - 280 + 5 = -175, and at scrollY 0 both tests fail (0 > 0, 0 < -176),
     * so it returns false.
     */
    private boolean computeCanScroll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15479, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        int scrollY = getScrollY();
        scrollRange = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom()) + 5 /*预留5px*/;
        if (scrollRange == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15479, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 如果手指按下，设置滑到了边界标记为false
            scrollAtEdge = false;
        }

        // Once an edge has been reached in this gesture, every later event reaches the text as
        // ACTION_CANCEL, so the text stops following the finger while the parent takes over.
        if (scrollAtEdge) {
            event.setAction(MotionEvent.ACTION_CANCEL);

        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15479, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure so that getLayout reflects this measure; canScrollText and
        // scrollRange change only when the view is measured again.
        canScrollText = computeCanScroll();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15479, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(oldl),
                    Integer.valueOf(oldt));
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);

        // The test uses exact equality, so the flag is set only when t is exactly 0 or exactly
        // scrollRange.
        if (t == scrollRange || t == 0) {
            // 如果滑动到头部或者底部，则设置滑动到了边缘
            getParent().requestDisallowInterceptTouchEvent(false);
            scrollAtEdge = true;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15479, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, event);
        }
        // super runs first so the text handles the event itself (cursor, selection, scrolling)
        // before the parent's interception is decided.
        boolean consume = super.onTouchEvent(event);

        if (canScrollText) {
            // When the text is at an edge, no request is made here, so the release made in
            // onScrollChanged stays in effect.
            if (!scrollAtEdge) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }

        } else {
            // 该控件不能滑动，交给父控件处理
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return consume;
    }
}
