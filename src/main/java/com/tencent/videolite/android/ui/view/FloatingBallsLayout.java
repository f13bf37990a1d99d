/*
 * A RelativeLayout that inflates a floating-ball layout into itself and keeps itself above its
 * siblings in its parent. The constructors each build a global-layout listener and call initViews,
 * which finds the lottery tip view and the cast shortcut view. When the layout is attached, it
 * records its parent and registers the listener on the parent's ViewTreeObserver, and it removes
 * the listener on detach. On each layout pass, if the parent's last child is some other view, the
 * listener notifies the BringToFrontListener and then calls bringToFront. Each method first asks
 * PatchRedirectCenter for a redirector and hands the call over when one is returned.
 */
package com.tencent.videolite.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FloatingBallsLayout extends RelativeLayout {

    /**
     * inflate with attachToRoot true returns the root it was given, so this holds this layout
     * itself; onAttachedToWindow treats a non-null value as proof that initViews ran.
     */
    public RelativeLayout inflatedView;
    public LotteryTipView lotteryTipView;
    public CastVideoShortCutView castVideoShortCutView;

    /**
     * Set from getParent in onAttachedToWindow and not cleared afterwards; read by the listener
     * and by onDetachedFromWindow.
     */
    public ViewGroup parentView;
    /**
     * Created anew by each constructor, with the same body in all three; it is live only between
     * attach and detach.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public BringToFrontListener bringToFrontListener;

    public FloatingBallsLayout(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15468, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(15452, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, FloatingBallsLayout.this);
                }
            }

            @Override
            public void onGlobalLayout() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15452, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // The parent's last child is the one drawn on top in default child order. The
                // parent already contains this layout, so childCount is at least 1 and index
                // childCount - 1 is valid.
                if (FloatingBallsLayout.getParentView(FloatingBallsLayout.this) != null) {
                    int childCount = FloatingBallsLayout.getParentView(FloatingBallsLayout.this).getChildCount();
                    View view = FloatingBallsLayout.getParentView(FloatingBallsLayout.this).getChildAt(childCount - 1);

                    // bringToFront moves this layout to the end of the parent's child list and
                    // requests layout. The next layout pass then finds this layout last and does
                    // nothing, so the listener does not keep reordering.
                    if (view != FloatingBallsLayout.this) {
                        // The listener, when set, is told before the move happens; with no
                        // listener, only the move takes place.
                        if (FloatingBallsLayout.getBringToFrontListener(FloatingBallsLayout.this) != null) {
                            FloatingBallsLayout.getBringToFrontListener(FloatingBallsLayout.this).onBringToFront();
                        }
                        bringToFront();
                    }
                }
            }
        };
        initViews();
    }

    /**
     * Behaves the same as the one-argument constructor, also passing the XML attributes to
     * RelativeLayout.
     */
    public FloatingBallsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15468, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(15452, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, FloatingBallsLayout.this);
                }
            }

            @Override
            public void onGlobalLayout() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15452, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                if (FloatingBallsLayout.getParentView(FloatingBallsLayout.this) != null) {
                    int childCount = FloatingBallsLayout.getParentView(FloatingBallsLayout.this).getChildCount();
                    View view = FloatingBallsLayout.getParentView(FloatingBallsLayout.this).getChildAt(childCount - 1);

                    if (view != FloatingBallsLayout.this) {
                        if (FloatingBallsLayout.getBringToFrontListener(FloatingBallsLayout.this) != null) {
                            FloatingBallsLayout.getBringToFrontListener(FloatingBallsLayout.this).onBringToFront();
                        }
                        bringToFront();
                    }
                }
            }
        };
        initViews();
    }

    /**
     * Behaves the same as the one-argument constructor, also passing the attributes and default
     * style to RelativeLayout.
     */
    public FloatingBallsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15468, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(15452, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, FloatingBallsLayout.this);
                }
            }

            @Override
            public void onGlobalLayout() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15452, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                if (FloatingBallsLayout.getParentView(FloatingBallsLayout.this) != null) {
                    int childCount = FloatingBallsLayout.getParentView(FloatingBallsLayout.this).getChildCount();
                    View view = FloatingBallsLayout.getParentView(FloatingBallsLayout.this).getChildAt(childCount - 1);

                    if (view != FloatingBallsLayout.this) {
                        if (FloatingBallsLayout.getBringToFrontListener(FloatingBallsLayout.this) != null) {
                            FloatingBallsLayout.getBringToFrontListener(FloatingBallsLayout.this).onBringToFront();
                        }
                        bringToFront();
                    }
                }
            }
        };
        initViews();
    }

    /**
     * Static accessor through which the anonymous listener reads parentView, so that a redirector
     * can supply the value.
     */
    public static ViewGroup getParentView(FloatingBallsLayout layout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15468, (short) 10);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 10, layout);
        }
        return layout.parentView;
    }

    /**
     * Static accessor through which the anonymous listener reads the front listener; returns null
     * when none has been set.
     */
    public static BringToFrontListener getBringToFrontListener(FloatingBallsLayout layout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15468, (short) 11);
        if (redirector != null) {
            return (BringToFrontListener) redirector.redirect((short) 11, layout);
        }
        return layout.bringToFrontListener;
    }

    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15468, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The floating-ball layout becomes the content of this view; the two child lookups below
        // depend on its ids and cast without checking.
        inflatedView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_floating_ball, this, true);

        lotteryTipView = (LotteryTipView) inflatedView.findViewById(R.id.lottery_tip_view);
        castVideoShortCutView = (CastVideoShortCutView) inflatedView.findViewById(R.id.cast_video_short_cut_view);
    }


    public CastVideoShortCutView getCastVideoShortCutView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15468, (short) 8);
        if (redirector != null) {
            return (CastVideoShortCutView) redirector.redirect((short) 8, this);
        }
        return castVideoShortCutView;
    }

    public LotteryTipView getLotteryTipView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15468, (short) 7);
        if (redirector != null) {
            return (LotteryTipView) redirector.redirect((short) 7, this);
        }
        return lotteryTipView;
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15468, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onAttachedToWindow();

        // When initViews did not run, nothing is registered here, and parentView stays null so
        // that detach skips the removal. The cast requires the parent to be a ViewGroup.
        if (inflatedView != null) {
            parentView = (ViewGroup) getParent();
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15468, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onDetachedFromWindow();
        // Removes the listener from the parent that was recorded at attach, so layout passes after
        // detach no longer move this view.
        if (parentView != null) {
            parentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the notification, while the move to the
     * front still happens.
     */
    public void setBringToFrontListener(BringToFrontListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15468, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, listener);
            return;
        }
        this.bringToFrontListener = listener;
    }

    /**
     * Callback run on each layout pass in which this layout is not the parent's last child, just
     * before it moves itself to the front.
     */
    public interface BringToFrontListener {
        void onBringToFront();
    }

}
