/*
 * Describes how one podium rank slot is drawn: avatar size, text colour and size, badge colour,
 * background and icon drawables, and margin. The static block builds six shared presets, rank 1 to
 * 3 plus three meRank variants, and a StyleAccessor that callers use to reach them. The presets
 * take their numbers from PodiumRankMetrics, so building them first initialises that class. Every
 * constructor, getter and accessor defers to its redirector slot when a patch supplies one.
 */
package app.topic.rank.style;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class PodiumRankStyle {

    /**
     * Each meRank preset differs from the matching rank preset only in its background drawable,
     * bg_me_podium_rankN instead of bg_podium_rankN. Size, colours, text size, icon and margin are
     * identical.
     */
    @NotNull
    public static PodiumRankStyle meRank1Style;

    @NotNull
    public static PodiumRankStyle meRank2Style;

    @NotNull
    public static PodiumRankStyle meRank3Style;

    @NotNull
    public static PodiumRankStyle rank1Style;

    @NotNull
    public static PodiumRankStyle rank2Style;

    @NotNull
    public static PodiumRankStyle rank3Style;

    /**
     * Set in the static block before the presets, through the constructor that takes a
     * DefaultConstructorMarker.
     */
    @NotNull
    public static StyleAccessor companion;

    /**
     * Drawable resource id, which the presets set from the bg_podium_rank and bg_me_podium_rank
     * drawables.
     */
    public int backgroundRes;

    /**
     * Colour int from PodiumRankMetrics: red for rank 1, orange for rank 2 and yellow for rank 3.
     */
    public int badgeColor;

    public int iconRes;

    /**
     * Receives the paddingSmall value for rank 1 and paddingMedium for ranks 2 and 3.
     */
    public int margin;

    /**
     * Avatar size from PodiumRankMetrics: avatarSizeLarge for rank 1 and avatarSizeSmall for ranks
     * 2 and 3.
     */
    public int size;

    public int textColor;

    /**
     * 18 for rank 1 and 16 for ranks 2 and 3, given as literals that match
     * PodiumRankMetrics.textSizeLarge and textSizeSmall.
     */
    public float textSize;

    static {
        // with a hot patch installed, the patch sets up the styles instead
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 15);
        // If a patch runs the static setup, the preset fields and companion stay null unless the
        // patch assigns them, and the unpatched accessors would then return null.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15);
        } else {
            companion = new StyleAccessor((DefaultConstructorMarker) null);
            // Rank 1 follows the constructor's argument order: size avatarSizeLarge, textColor
            // colorSalmon, textSize 18, badgeColor colorRed, backgroundRes bg_podium_rank1,
            // iconRes podium_rank1, margin paddingSmall. Rank 1 and meRank 1 are the only presets
            // whose text and badge colours differ.
            rank1Style = new PodiumRankStyle(PodiumRankMetrics.access$getAvatarSizeLarge$cp(), PodiumRankMetrics.access$getColorSalmon$cp(), 18.0f, PodiumRankMetrics.access$getColorRed$cp(), R.drawable.bg_podium_rank1, R.drawable.podium_rank1, PodiumRankMetrics.access$getPaddingSmall$cp());
            // Ranks 2 and 3 share the small avatar, text size 16 and medium padding. Each uses one
            // colour for both text and badge: orange for rank 2 and yellow for rank 3.
            rank2Style = new PodiumRankStyle(PodiumRankMetrics.access$getAvatarSizeSmall$cp(), PodiumRankMetrics.access$getColorOrange$cp(), 16.0f, PodiumRankMetrics.access$getColorOrange$cp(), R.drawable.bg_podium_rank2, R.drawable.podium_rank2, PodiumRankMetrics.access$getPaddingMedium$cp());
            rank3Style = new PodiumRankStyle(PodiumRankMetrics.access$getAvatarSizeSmall$cp(), PodiumRankMetrics.access$getColorYellow$cp(), 16.0f, PodiumRankMetrics.access$getColorYellow$cp(), R.drawable.bg_podium_rank3, R.drawable.podium_rank3, PodiumRankMetrics.access$getPaddingMedium$cp());
            meRank1Style = new PodiumRankStyle(PodiumRankMetrics.access$getAvatarSizeLarge$cp(), PodiumRankMetrics.access$getColorSalmon$cp(), 18.0f, PodiumRankMetrics.access$getColorRed$cp(), R.drawable.bg_me_podium_rank1, R.drawable.podium_rank1, PodiumRankMetrics.access$getPaddingSmall$cp());
            meRank2Style = new PodiumRankStyle(PodiumRankMetrics.access$getAvatarSizeSmall$cp(), PodiumRankMetrics.access$getColorOrange$cp(), 16.0f, PodiumRankMetrics.access$getColorOrange$cp(), R.drawable.bg_me_podium_rank2, R.drawable.podium_rank2, PodiumRankMetrics.access$getPaddingMedium$cp());
            meRank3Style = new PodiumRankStyle(PodiumRankMetrics.access$getAvatarSizeSmall$cp(), PodiumRankMetrics.access$getColorYellow$cp(), 16.0f, PodiumRankMetrics.access$getColorYellow$cp(), R.drawable.bg_me_podium_rank3, R.drawable.podium_rank3, PodiumRankMetrics.access$getPaddingMedium$cp());
        }
    }

    /**
     * Argument order matters because six of the seven parameters are ints, so swapping size and
     * margin, or backgroundRes and iconRes, still compiles but gives the wrong look. When a patch
     * handles construction, the early return leaves every field at 0 unless the patch sets it.
     */
    public PodiumRankStyle(int size, int textColor, float textSize, int badgeColor, int backgroundRes, int iconRes, int margin) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, Integer.valueOf(size), Integer.valueOf(textColor), Float.valueOf(textSize), Integer.valueOf(badgeColor), Integer.valueOf(backgroundRes), Integer.valueOf(iconRes), Integer.valueOf(margin));
            return;
        }
        this.size = size;
        this.textColor = textColor;
        this.textSize = textSize;
        this.badgeColor = badgeColor;
        this.backgroundRes = backgroundRes;
        this.iconRes = iconRes;
        this.margin = margin;
    }

    /**
     * The static accessors return the shared preset objects themselves. Any change a caller makes
     * to a returned style's public fields therefore affects every row that uses that preset.
     */
    public static final PodiumRankStyle access$getMeRank1Style$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 12);
        return iPatchRedirector != null ? (PodiumRankStyle) iPatchRedirector.redirect((short) 12) : meRank1Style;
    }

    public static final PodiumRankStyle access$getMeRank2Style$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 13);
        return iPatchRedirector != null ? (PodiumRankStyle) iPatchRedirector.redirect((short) 13) : meRank2Style;
    }

    public static final PodiumRankStyle access$getMeRank3Style$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 14);
        return iPatchRedirector != null ? (PodiumRankStyle) iPatchRedirector.redirect((short) 14) : meRank3Style;
    }

    public static final PodiumRankStyle access$getRank1Style$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 9);
        return iPatchRedirector != null ? (PodiumRankStyle) iPatchRedirector.redirect((short) 9) : rank1Style;
    }

    public static final PodiumRankStyle access$getRank2Style$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 10);
        return iPatchRedirector != null ? (PodiumRankStyle) iPatchRedirector.redirect((short) 10) : rank2Style;
    }

    public static final PodiumRankStyle access$getRank3Style$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 11);
        return iPatchRedirector != null ? (PodiumRankStyle) iPatchRedirector.redirect((short) 11) : rank3Style;
    }

    /**
     * The getters read the public fields directly. Their redirector slots 2 to 8 follow
     * constructor order from size to margin, not the order in which these methods appear.
     */
    public final int getBackgroundRes() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 6);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 6, (Object) this)).intValue() : this.backgroundRes;
    }

    public final int getBadgeColor() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 5);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 5, (Object) this)).intValue() : this.badgeColor;
    }

    public final int getIconRes() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 7);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 7, (Object) this)).intValue() : this.iconRes;
    }

    public final int getMargin() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 8);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 8, (Object) this)).intValue() : this.margin;
    }

    public final int getSize() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 2);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue() : this.size;
    }

    public final int getTextColor() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 3);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 3, (Object) this)).intValue() : this.textColor;
    }

    public final float getTextSize() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16836, (short) 4);
        return iPatchRedirector != null ? ((Float) iPatchRedirector.redirect((short) 4, (Object) this)).floatValue() : this.textSize;
    }

    /**
     * Entry point for reaching the presets. Each getter checks its own slot in redirector 16837,
     * then calls the matching access$ method, which checks a slot in 16836. A patch at either
     * level can therefore swap the returned style.
     */
    public static final class StyleAccessor {

        /**
         * The no-argument constructor does nothing beyond its redirector check, and the class
         * holds no state.
         */
        public StyleAccessor() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16837, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this);
            }
        }

        @NotNull
        public final PodiumRankStyle getMeRank1Style() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16837, (short) 5);
            return iPatchRedirector != null ? (PodiumRankStyle) iPatchRedirector.redirect((short) 5, (Object) this) : PodiumRankStyle.access$getMeRank1Style$cp();
        }

        @NotNull
        public final PodiumRankStyle getMeRank2Style() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16837, (short) 6);
            return iPatchRedirector != null ? (PodiumRankStyle) iPatchRedirector.redirect((short) 6, (Object) this) : PodiumRankStyle.access$getMeRank2Style$cp();
        }

        @NotNull
        public final PodiumRankStyle getMeRank3Style() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16837, (short) 7);
            return iPatchRedirector != null ? (PodiumRankStyle) iPatchRedirector.redirect((short) 7, (Object) this) : PodiumRankStyle.access$getMeRank3Style$cp();
        }

        @NotNull
        public final PodiumRankStyle getRank1Style() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16837, (short) 2);
            return iPatchRedirector != null ? (PodiumRankStyle) iPatchRedirector.redirect((short) 2, (Object) this) : PodiumRankStyle.access$getRank1Style$cp();
        }

        @NotNull
        public final PodiumRankStyle getRank2Style() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16837, (short) 3);
            return iPatchRedirector != null ? (PodiumRankStyle) iPatchRedirector.redirect((short) 3, (Object) this) : PodiumRankStyle.access$getRank2Style$cp();
        }

        @NotNull
        public final PodiumRankStyle getRank3Style() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16837, (short) 4);
            return iPatchRedirector != null ? (PodiumRankStyle) iPatchRedirector.redirect((short) 4, (Object) this) : PodiumRankStyle.access$getRank3Style$cp();
        }

        /**
         * Chains to the no-argument constructor first, so both its slot 1 check and this slot 8
         * check run when the static block builds the companion.
         */
        public StyleAccessor(DefaultConstructorMarker defaultConstructorMarker) {
            this();
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16837, (short) 8);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 8, (Object) this, (Object) defaultConstructorMarker);
            }
        }
    }
}
