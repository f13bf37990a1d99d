/*
 * Counts how often an item stays visible for at least one second, and reports its impression data
 * each time it does. onVisibilityChanged drives it. Above 50, a call opens a span in startTime, or
 * on a later call tries to close it through finishExposure; at 50 or less, any open span is ended.
 * A span of 1000 ms or more raises exposureCount and then calls reportElement and
 * reportImpression, which use the element and holder set beforehand; a startTime of 0 means no
 * span is open. Each method first asks PatchRedirectCenter for a redirector under id 3833 and,
 * when one exists, hands the call to it instead of running its body.
 */
package app.impression.report;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import app.adapter.item.AbstractAdapterItem;
import app.feed.exposure.ExposureLifecycle;
import app.feed.model.SimpleItem;

/**
 * 埋点进出监听
 *
 * @see #onVisibilityChanged(int)
 *
 */
public class ExposureTracker {

    /**
     * 进入的时间
     */
    public long startTime;

    /**
     * 可见的positionOffset
     */
    public int position;

    /**
     * 可见次数
     */
    public int exposureCount;

    /**
     * 埋点绑定的holder，当holder为null时不上报埋点
     *
     * @see #setExposureListener(AbstractAdapterItem)
     * @see #reportImpression()
     */
    @Nullable
    public AbstractAdapterItem holder;
    /**
     * 埋点数据实体
     *
     * @see #setElement(SimpleItem)
     * @see #reportElement()
     */
    @Nullable
    public SimpleItem element;

    public ExposureTracker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3833, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Used when the item drops to 50 or less. Clearing startTime here matters because
     * finishExposure keeps it for spans under one second; without this, the next visible call
     * would close that old span instead of opening a new one.
     */
    private void endExposureIfStarted() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3833, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (startTime == 0) {
            return;
        }
        finishExposure();
        startTime = 0;
    }


    /**
     * 上一次是没有开始计数
     * 上一次有开始计数
     */
    private void toggleExposure() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3833, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Example: visible calls at 0 ms and 400 ms leave the span open, since 400 is under 1000.
        // A third call at 1500 ms reports and resets startTime, so a fourth call opens a new span.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        } else {
            finishExposure();
        }
    }

    private void finishExposure() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3833, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        final long time = currentTimeMillis - startTime;
        if (time < 1000) {
            // 不足1秒的不算
            return;
        }
        // The count rises before both report calls, so they see 1 for the first counted span.
        startTime = 0;
        exposureCount += 1;
        reportElement();
        reportImpression();
    }

    public int getExposureCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3833, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return exposureCount;
    }

    public int getPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3833, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return position;
    }

    public void reportImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3833, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        if (holder == null) {
            return;
        }
        final int count = this.exposureCount;
        // Reports on the first counted span only, when exposureCount is 1; later spans, at 2 or
        // more, send nothing.
        if (count > 1) {
            // 只算一次
            return;
        }
        final Object item = holder.getImpression();
        if (item instanceof Impression) {
            ImpressionHelper.reportImpression((Impression)item);
        }
    }

    public void reportElement() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3833, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        if (element == null) {
            return;
        }
        // ExposureLifecycle elements get a callback chosen by exposureCount each time this runs.
        // Other elements follow the same once-only rule as reportImpression.
        if (element instanceof ExposureLifecycle) {
            final ExposureLifecycle lifecycle = (ExposureLifecycle)element;
            if (exposureCount > 1) {
                lifecycle.onExposureStart();
            } else {
                lifecycle.onExposureEnd();
            }
        } else {
            if (exposureCount > 1) {
                // 只算一次
                return;
            }
            final Object item = element.getImpression();
            if (item instanceof Impression) {
                ImpressionHelper.reportImpression((Impression)item);
            }
        }
    }

    public void onVisibilityChanged(int positionOffset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3833, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, positionOffset);
            return;
        }
        this.position = positionOffset;
        // Two calls above 50 at least a second apart count as one exposure; calls closer together
        // keep the same span open.
        if (positionOffset > 50) {
            toggleExposure();
        } else {
            endExposureIfStarted();
        }
    }

    public void setExposureListener(@Nullable AbstractAdapterItem holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3833, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, holder);
            return;
        }
        // A null holder turns reportImpression into a no-op.
        this.holder = holder;
    }

    public void setElement(@Nullable SimpleItem element) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3833, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, element);
            return;
        }
        this.element = element;
    }
}
