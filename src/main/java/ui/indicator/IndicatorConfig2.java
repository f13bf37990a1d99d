/*
 * Holds the settings for a page indicator as public mutable fields: size, margin, enter and exit
 * animators, selected and unselected backgrounds, orientation and gravity. A Builder fills one
 * instance through chained setters. Every constructor and method first asks PatchRedirectCenter
 * for a redirector under its own id; when one is returned, the call goes to it and the body below
 * is skipped. The Builder creates its config in its constructor, each setter writes one field and
 * returns the builder, and build hands back that same instance.
 */
package ui.indicator;

import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class IndicatorConfig2 {
    public int indicatorWidth;
    public int indicatorHeight;
    public int indicatorMargin;
    @AnimatorRes
    public int animatorIn;
    @AnimatorRes
    public int animatorOut;
    @DrawableRes
    public int indicatorBackgroundRes;
    @DrawableRes
    public int indicatorUnselectedBackgroundRes;
    public int orientation;
    public int gravity;

    /**
     * Defaults: width, height and margin start at -1, and the enter animator and selected
     * background point at the framework's circle indicator resources. animatorOut is 0, and
     * indicatorUnselectedBackgroundRes is never assigned here, so it keeps Java's default of 0;
     * Android never issues 0 as a resource id. Orientation is horizontal and gravity is centered.
     */
    public IndicatorConfig2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4038, (short) 1);
        // When a redirector exists it runs instead of this body, so none of the defaults below are
        // assigned here.
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        indicatorWidth = -1;
        indicatorHeight = -1;
        indicatorMargin = -1;
        animatorIn = R.animator.circleindicator_scale_with_alpha;
        animatorOut = 0;
        indicatorBackgroundRes = R.drawable.circleindicator_white_radius;
        orientation = LinearLayout.HORIZONTAL;
        gravity = Gravity.CENTER;
    }

    /**
     * Setters can be called in any order and any number of times, and the last value written to a
     * field wins.
     */
    public static class Builder {
        public IndicatorConfig2 config;

        public Builder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4037, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
                return;
            }
            // The config is created up front, so on the unredirected path every setter writes into
            // an object that already exists.
            config = new IndicatorConfig2();
        }

        public Builder setIndicatorWidth(int indicatorWidth) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4037, (short) 2);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 2, this, indicatorWidth);
            }
            config.indicatorWidth = indicatorWidth;
            return this;
        }

        public Builder setIndicatorHeight(int indicatorHeight) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4037, (short) 3);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 3, this, indicatorHeight);
            }
            config.indicatorHeight = indicatorHeight;
            return this;
        }

        public Builder setIndicatorMargin(int indicatorMargin) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4037, (short) 4);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 4, this, indicatorMargin);
            }
            config.indicatorMargin = indicatorMargin;
            return this;
        }

        public Builder setAnimatorIn(@AnimatorRes int animatorIn) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4037, (short) 5);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 5, this, animatorIn);
            }
            config.animatorIn = animatorIn;
            return this;
        }

        public Builder setAnimatorOut(@AnimatorRes int animatorOut) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4037, (short) 6);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 6, this, animatorOut);
            }
            config.animatorOut = animatorOut;
            return this;
        }

        public Builder setIndicatorBackgroundRes(@DrawableRes int indicatorBackgroundRes) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4037, (short) 7);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 7, this, indicatorBackgroundRes);
            }
            config.indicatorBackgroundRes = indicatorBackgroundRes;
            return this;
        }

        public Builder setIndicatorUnselectedBackgroundRes(@DrawableRes int indicatorUnselectedBackgroundRes) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4037, (short) 8);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 8, this, indicatorUnselectedBackgroundRes);
            }
            config.indicatorUnselectedBackgroundRes = indicatorUnselectedBackgroundRes;
            return this;
        }

        public Builder setOrientation(int orientation) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4037, (short) 9);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 9, this, orientation);
            }
            config.orientation = orientation;
            return this;
        }

        public Builder setGravity(int gravity) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4037, (short) 10);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 10, this, gravity);
            }
            config.gravity = gravity;
            return this;
        }


        /**
         * Returns the same object the setters wrote to, not a copy. A setter called after build
         * still changes the config already handed out, and two calls to build return one shared
         * instance.
         */
        public IndicatorConfig2 build() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4037, (short) 11);
            if (redirector != null) {
                return (IndicatorConfig2) redirector.redirect((short) 11, this);
            }
            return config;
        }

    }

}
