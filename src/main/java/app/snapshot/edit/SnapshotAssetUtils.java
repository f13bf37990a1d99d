/*
 * Computes sizes and timing for a set of video assets: the total duration of a clip list, each
 * asset's width and height corrected for rotation, whether an asset is portrait, and one canvas
 * size for the whole set. The outer class's static methods forward to a single Companion instance
 * unless a patch redirector claims the call. computeCanvasSize uses isPortrait, which rests on
 * getNaturalDimensions, to choose which assets count. It then takes the largest width and height
 * among them and clamps them against the maximum definition read from
 * SnapshotVideoEditActivity.Companion.
 */
package app.snapshot.edit;

import com.pelvania.yangshipin.app.androidp.msnapshot.edit.SnapshotVideoEditActivity;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.tav.asset.URLAsset;
import com.tencent.tav.coremedia.CGSize;
import com.tencent.tav.coremedia.CMTimeRange;
import com.tencent.tavkit.composition.TAVClip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import app.common.option.Empty;
import app.common.option.SizeResult;
import app.common.option.Value;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class SnapshotAssetUtils {
    /**
     * This is the shared instance that holds all the logic. It is created once, when the class
     * loads.
     */
    @NotNull
    public static final Companion Companion;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(567, (short) 6);
        if (redirector != null) {
            Companion = null;
            redirector.redirect((short) 6);
        } else {
            Companion = new Companion(null);
        }
    }

    @JvmStatic
    @NotNull
    public static final CMTimeRange calculateTotalTimeRange(@NotNull List<? extends TAVClip> videoList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(567, (short) 5);
        // The static wrappers let Java callers reach the Companion logic without the instance.
        // Each wrapper has its own redirector slot, separate from the Companion method's slot.
        return redirector != null ? (CMTimeRange) redirector.redirect((short) 5, (Object) videoList) : Companion.calculateTotalTimeRange(videoList);
    }

    @JvmStatic
    @NotNull
    public static final CGSize computeCanvasSize(@NotNull List<URLAsset> urlAssetList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(567, (short) 4);
        return redirector != null ? (CGSize) redirector.redirect((short) 4, (Object) urlAssetList) : Companion.computeCanvasSize(urlAssetList);
    }

    @JvmStatic
    @NotNull
    public static final Float[] getNaturalDimensions(@NotNull URLAsset urlAsset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(567, (short) 2);
        return redirector != null ? (Float[]) redirector.redirect((short) 2, (Object) urlAsset) : Companion.getNaturalDimensions(urlAsset);
    }

    @JvmStatic
    public static final boolean isPortrait(@NotNull URLAsset urlAsset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(567, (short) 3);
        return redirector != null ? ((Boolean) redirector.redirect((short) 3, (Object) urlAsset)).booleanValue() : Companion.isPortrait(urlAsset);
    }

    public SnapshotAssetUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(567, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }

    public static final class Companion {

        /**
         * Sorts by height, descending: o2 minus o1, so a taller o2 gives a positive result and
         * sorts first. The float difference is truncated to int, so heights less than 1 apart
         * compare equal; for example, 720.9 − 720.4 gives 0.
         */
        public static final int compareHeights$lambda$5(URLAsset o1, URLAsset o2) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(566, (short) 9);
            return redirector != null ? ((Integer) redirector.redirect((short) 9, (Object) o1, (Object) o2)).intValue() : (int) (Companion.getNaturalDimensions(o2)[1] - Companion.getNaturalDimensions(o1)[1]);
        }

        /**
         * Orders exactly like compareHeights$lambda$5, tallest first, with the same truncation to
         * int.
         */
        public static final int compareHeightsReversed$lambda$7(URLAsset o1, URLAsset o2) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(566, (short) 7);
            return redirector != null ? ((Integer) redirector.redirect((short) 7, (Object) o1, (Object) o2)).intValue() : (int) (Companion.getNaturalDimensions(o2)[1] - Companion.getNaturalDimensions(o1)[1]);
        }

        /**
         * Sorts by width, descending: o2 minus o1, truncated to int, so widths 1920 and 1280 give
         * 640 and the wider asset comes first.
         */
        public static final int compareWidths$lambda$4(URLAsset o1, URLAsset o2) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(566, (short) 8);
            return redirector != null ? ((Integer) redirector.redirect((short) 8, (Object) o1, (Object) o2)).intValue() : (int) (Companion.getNaturalDimensions(o2)[0] - Companion.getNaturalDimensions(o1)[0]);
        }

        /**
         * Orders exactly like compareWidths$lambda$4, widest first.
         */
        public static final int compareWidthsReversed$lambda$6(URLAsset o1, URLAsset o2) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(566, (short) 6);
            return redirector != null ? ((Integer) redirector.redirect((short) 6, (Object) o1, (Object) o2)).intValue() : (int) (Companion.getNaturalDimensions(o2)[0] - Companion.getNaturalDimensions(o1)[0]);
        }

        @JvmStatic
        @NotNull
        public final CMTimeRange calculateTotalTimeRange(@NotNull List<? extends TAVClip> videoList) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(566, (short) 5);
            if (redirector != null) {
                return (CMTimeRange) redirector.redirect((short) 5, (Object) this, (Object) videoList);
            }
            // Adds every clip's duration in microseconds. For clips of 2 000 000 and 3 500 000 µs
            // the result is a range starting at 0 and covering 5 500 000. An empty list gives a
            // range from 0 covering 0.
            long totalUs = 0L;
            Iterator<? extends TAVClip> it = videoList.iterator();
            while (it.hasNext()) {
                totalUs += it.next().getDuration().getTimeUs();
            }
            CMTimeRange range = CMTimeRange.fromUs(0L, totalUs);
            return range;
        }

        @JvmStatic
        @NotNull
        public final CGSize computeCanvasSize(@NotNull List<URLAsset> urlAssetList) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(566, (short) 4);
            if (redirector != null) {
                return (CGSize) redirector.redirect((short) 4, (Object) this, (Object) urlAssetList);
            }
            // Stops at the first portrait asset. An empty list skips the scan and leaves this
            // false.
            boolean hasPortrait = false;
            if (!(urlAssetList instanceof Collection) || !urlAssetList.isEmpty()) {
                Iterator<URLAsset> it = urlAssetList.iterator();
                while (it.hasNext()) {
                    if (SnapshotAssetUtils.Companion.isPortrait(it.next())) {
                        hasPortrait = true;
                        break;
                    }
                }
            }
            SizeResult value;
            // Once any asset is portrait, only portrait assets count and landscape or square ones
            // are ignored.
            if (hasPortrait) {
                // Portrait assets: keep their largest size if it fits the portrait canvas limits
                ArrayList<URLAsset> portraitAssets = new ArrayList<>();
                Iterator<URLAsset> it = urlAssetList.iterator();
                while (it.hasNext()) {
                    URLAsset next = it.next();
                    if (SnapshotAssetUtils.Companion.isPortrait(next)) {
                        portraitAssets.add(next);
                    }
                }
                // Width and height may come from different assets: the widest portrait asset and
                // the tallest one. Sorting each copy keeps the caller's list untouched.
                URLAsset widest = (URLAsset) CollectionsKt.first(CollectionsKt.sortedWith(portraitAssets,
                        (o1, o2) -> compareWidthsReversed$lambda$6(o1, o2)));
                float width = SnapshotAssetUtils.Companion.getNaturalDimensions(widest)[0];
                URLAsset tallest = (URLAsset) CollectionsKt.first(CollectionsKt.sortedWith(portraitAssets,
                        (o1, o2) -> compareHeightsReversed$lambda$7(o1, o2)));
                float height = SnapshotAssetUtils.Companion.getNaturalDimensions(tallest)[1];
                // A portrait canvas allows width up to getSmallerParam() and height up to
                // getLargerParam(). If either dimension is over its limit, both snap to the limits
                // and the aspect ratio is lost. With limits 1080 and 1920, 720×1280 stays, while
                // 1080×2400 becomes 1080×1920.
                CGSize size = width <= SnapshotVideoEditActivity.Companion.getMaxLimitVideoDefinition().getSmallerParam()
                        && height <= SnapshotVideoEditActivity.Companion.getMaxLimitVideoDefinition().getLargerParam()
                        ? new CGSize(width, height)
                        : new CGSize(SnapshotVideoEditActivity.Companion.getMaxLimitVideoDefinition().getSmallerParam(),
                        SnapshotVideoEditActivity.Companion.getMaxLimitVideoDefinition().getLargerParam());
                value = new Value<>(size);
            } else {
                // Empty marks that no asset is portrait. The next step unwraps the result with a
                // type check.
                value = Empty.INSTANCE;
            }
            Object canvasSize;
            // The list must not be empty: with no assets this branch calls first on an empty list,
            // which throws NoSuchElementException.
            if (value instanceof Empty) {
                // Landscape or square assets only
                ArrayList<URLAsset> arrayList = new ArrayList<>();
                Iterator<URLAsset> it2 = urlAssetList.iterator();
                while (it2.hasNext()) {
                    URLAsset next2 = it2.next();
                    if (!SnapshotAssetUtils.Companion.isPortrait(next2)) {
                        arrayList.add(next2);
                    }
                }
                URLAsset widest = (URLAsset) CollectionsKt.first(CollectionsKt.sortedWith(arrayList,
                        (o1, o2) -> compareWidths$lambda$4(o1, o2)));
                float f = SnapshotAssetUtils.Companion.getNaturalDimensions(widest)[0];
                URLAsset tallest = (URLAsset) CollectionsKt.first(CollectionsKt.sortedWith(arrayList,
                        (o1, o2) -> compareHeights$lambda$5(o1, o2)));
                float f2 = SnapshotAssetUtils.Companion.getNaturalDimensions(tallest)[1];
                // A landscape canvas puts the larger limit on width. When either dimension is over
                // its limit, equal width and height give a getSmallerParam() square, and anything
                // else gives larger × smaller. With limits 1920 and 1080, 1280×720 stays,
                // 2400×2400 becomes 1080×1080, and 2560×1440 becomes 1920×1080.
                canvasSize = f <= SnapshotVideoEditActivity.Companion.getMaxLimitVideoDefinition().getLargerParam()
                        && f2 <= SnapshotVideoEditActivity.Companion.getMaxLimitVideoDefinition().getSmallerParam()
                        ? new CGSize(f, f2)
                        : f == f2
                        ? new CGSize(SnapshotVideoEditActivity.Companion.getMaxLimitVideoDefinition().getSmallerParam(),
                        SnapshotVideoEditActivity.Companion.getMaxLimitVideoDefinition().getSmallerParam())
                        : new CGSize(SnapshotVideoEditActivity.Companion.getMaxLimitVideoDefinition().getLargerParam(),
                        SnapshotVideoEditActivity.Companion.getMaxLimitVideoDefinition().getSmallerParam());
            } else {
                // This is reached only when value is neither Empty nor Value, which the branches
                // above do not produce.
                if (!(value instanceof Value)) {
                    throw new NoWhenBranchMatchedException();
                }
                canvasSize = ((Value) value).getValue();
            }
            return (CGSize) canvasSize;
        }

        @JvmStatic
        @NotNull
        public final Float[] getNaturalDimensions(@NotNull URLAsset urlAsset) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(566, (short) 2);
            if (redirector != null) {
                return (Float[]) redirector.redirect((short) 2, (Object) this, (Object) urlAsset);
            }
            // Returns {width, height} as displayed. When getPreferRotation() is odd, the two swap,
            // so a 1920×1080 asset with rotation 1 reports 1080×1920. A negative odd value gives
            // −1 under Java's %, so it does not swap.
            return urlAsset.getPreferRotation() % 2 == 1 ? new Float[]{Float.valueOf(urlAsset.getNaturalSize().height), Float.valueOf(urlAsset.getNaturalSize().width)} : new Float[]{Float.valueOf(urlAsset.getNaturalSize().width), Float.valueOf(urlAsset.getNaturalSize().height)};
        }

        @JvmStatic
        public final boolean isPortrait(@NotNull URLAsset urlAsset) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(566, (short) 3);
            if (redirector != null) {
                return ((Boolean) redirector.redirect((short) 3, (Object) this, (Object) urlAsset)).booleanValue();
            }
            Float[] naturalDimensions = getNaturalDimensions(urlAsset);
            // An asset is portrait only if it is strictly taller than wide after rotation, so
            // squares count as landscape. A zero width with positive height gives an infinite
            // ratio, which is true; 0×0 gives NaN, which is false.
            return naturalDimensions[1].floatValue() / naturalDimensions[0].floatValue() > 1.0f;
        }

        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(566, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this);
            }
        }

        /**
         * This overload is used by the static initializer. It runs the no-arg constructor first,
         * so both of its redirector lookups happen.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(566, (short) 10);
            if (redirector != null) {
                redirector.redirect((short) 10, (Object) this, (Object) marker);
            }
        }
    }
}
