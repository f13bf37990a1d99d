/*
 * Collects player settings in public fields through chainable setters, then turns them into a
 * ZalreZoApi: build passes this builder to the ZalreZoApiImpl constructor, and buildOrReuse either
 * builds fresh or pushes the settings into an existing ZalreZoApiImpl. Each method first asks the
 * patch redirector for a replacement and, if one is registered, returns its result and skips its
 * own body. Set every value before calling build or buildOrReuse, since those calls are where the
 * builder is handed over.
 */
package app.feed.player.detail;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.feedplayerapi.ZalreZoApiImpl;

public final class ZalreZoApiBuilder {
    public ViewGroup parentContainer;                           // 小窗容器
    public ViewGroup fullscreenContainer;                       // 全屏容器
    public ViewGroup floatContainer;                            // 浮窗容器
    public boolean autoPlay;                                    // 是否自动播放
    public ViewPager viewPager;                                 // feed流 viewPager
    public Object tag;                                          // 业务自定义标志
    public int layoutMode;                                      // 播放布局模式
    public PlayerCondition callback;                            // 播放条件
    /**
     * Null until setReportPageId runs; stored exactly as given.
     */
    public String reportPageId;
    /**
     * False unless setNeedReport(true) is called.
     */
    public boolean needReport;
    /**
     * Starts at 200 from the constructor; setMinDuration replaces it only with a value of zero or
     * more.
     */
    public int minDuration;
    /**
     * Starts at 300 from the constructor; setMaxDuration follows the same non-negative rule.
     */
    public int maxDuration;
    /**
     * setPosition stores any negative value as 0; because the field is public, a direct write
     * skips that clamp.
     */
    public int position;
    public boolean floatMode;
    public boolean muted;

    /**
     * Static factory equal to new ZalreZoApiBuilder() unless the redirector supplies the instance.
     */
    public static ZalreZoApiBuilder create() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 2);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 2);
        }
        return new ZalreZoApiBuilder();
    }

    public ZalreZoApiBuilder(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // These defaults are set only on the non-redirected path; a redirected constructor leaves
        // both at 0, as every field keeps its Java default.
        minDuration = 200;
        maxDuration = 300;
    }

    /**
     * Like the other plain setters here, stores the argument as given, null included, and returns
     * this for chaining.
     */
    public ZalreZoApiBuilder setParentContainer(ViewGroup container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 4);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 4, this, container);
        }
        this.parentContainer = container;
        return this;
    }

    public ZalreZoApiBuilder setFullscreenContainer(ViewGroup container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 5);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 5, this, container);
        }
        this.fullscreenContainer = container;
        return this;
    }

    public ZalreZoApiBuilder setTag(Object tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 3);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 3, this, tag);
        }
        this.tag = tag;
        return this;
    }

    public ZalreZoApiBuilder setFloatContainer(ViewGroup floatContainer){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 6);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 6, this, floatContainer);
        }
        this.floatContainer = floatContainer;
        return this;
    }

    public ZalreZoApiBuilder setViewPager(ViewPager viewPager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 7);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 7, this, viewPager);
        }
        this.viewPager = viewPager;
        return this;
    }

    public ZalreZoApiBuilder setAutoPlay(boolean autoPlay) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 8);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 8, this, autoPlay);
        }
        this.autoPlay = autoPlay;
        return this;
    }

    public ZalreZoApiBuilder setLayoutMode(int layoutMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 9);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 9, this, layoutMode);
        }
        this.layoutMode = layoutMode;
        return this;
    }

    public ZalreZoApiBuilder setMinDuration(int interval) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 10);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 10, this, interval);
        }
        // A negative interval is ignored and the previous value kept: setMinDuration(-1) after
        // construction leaves 200, while 0 is accepted. Each bound is checked only against zero,
        // not against the other, so setMinDuration(500) with the default max gives min 500 and max
        // 300.
        if (interval >= 0) {
            this.minDuration = interval;
        }
        return this;
    }

    public ZalreZoApiBuilder setMaxDuration(int interval) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 11);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 11, this, interval);
        }
        // Same rule as setMinDuration: setMaxDuration(-10) keeps 300, setMaxDuration(0) stores 0.
        if (interval >= 0) {
            this.maxDuration = interval;
        }
        return this;
    }

    public ZalreZoApiBuilder setPosition(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 12);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 12, this, position);
        }
        // Clamps below zero: setPosition(-3) stores 0, setPosition(4) stores 4.
        this.position = position < 0 ? 0 : position;
        return this;
    }

    public ZalreZoApiBuilder setFloatMode(boolean float2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 13);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 13, this, float2);
        }
        this.floatMode = float2;
        return this;
    }

    public ZalreZoApiBuilder setNeedReport(boolean need) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 14);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 14, this, need);
        }
        this.needReport = need;
        return this;
    }

    public ZalreZoApiBuilder setReportPageId(String pageId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 15);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 15, this, pageId);
        }
        this.reportPageId = pageId;
        return this;
    }

    /**
     * Stored as given; passing null clears an earlier condition.
     */
    public ZalreZoApiBuilder setCallback(PlayerCondition callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 16);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 16, this, callback);
        }
        this.callback = callback;
        return this;
    }

    public ZalreZoApiBuilder setMuted(boolean muted){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 19);
        if (redirector != null) {
            return (ZalreZoApiBuilder) redirector.redirect((short) 19, this, muted);
        }
        this.muted = muted;
        return this;
    }

    public ZalreZoApi build() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 17);
        if (redirector != null) {
            return (ZalreZoApi) redirector.redirect((short) 17, this);
        }
        // The new ZalreZoApiImpl is constructed from this builder object itself rather than from
        // separate arguments.
        return new ZalreZoApiImpl(this);
    }

    /**
     * A null src yields a fresh player. A ZalreZoApiImpl is reconfigured in place and the same
     * object is returned.
     */
    public ZalreZoApi buildOrReuse(ZalreZoApi src) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 18);
        if (redirector != null) {
            return (ZalreZoApi) redirector.redirect((short) 18, this, src);
        }
        // Null source: same result as build(), a new player.
        if (src == null) {
            return build();
        }

        // Only a ZalreZoApiImpl takes the new settings, through updateInitParams; any other
        // ZalreZoApi implementation comes back without this builder's settings applied.
        if (src instanceof ZalreZoApiImpl) {
            ((ZalreZoApiImpl) src).updateInitParams(this);
        }

        // On this path the returned object is the argument itself, so callers keep their existing
        // reference.
        return src;
    }
}
