/*
 * Holds the mutable settings for one AI share copy entry (a show flag, an id, a type, a scene and
 * a TextInfo with the copy text) as a value object with null-checked constructors, per-field
 * getters and setters, a copy method, and equals, hashCode and toString over all five fields.
 * Every member first asks PatchRedirectCenter for a redirector under this class's number and its
 * own index. When one is returned, the member hands the whole call to it and skips its local body.
 * The shorter constructors reach the main one through the bit-mask constructor, which fills in
 * defaults for the arguments they leave out.
 */
package app.share.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AIShareCopyParams {

    /**
     * Scene used when a constructor leaves scene out; the mask constructor substitutes it when bit
     * 8 is set.
     */
    @NotNull
    public static final String DEFAULT_SCENE = "ai_share_reserve";

    /**
     * Alternative scene value that nothing in this class assigns, so callers set it through the
     * constructor or setScene.
     */
    @NotNull
    public static final String SCENE_PLAYING = "ai_share_playing";

    /**
     * Same text as the literal the mask constructor uses for bit 4, so a defaulted type equals
     * this constant.
     */
    @NotNull
    public static final String DEFAULT_TYPE = "pid";

    // Stays null when the static initializer is redirected by a patch
    @NotNull
    public static Companion INSTANCE;

    /**
     * The fields are public and non-final, so writing them directly skips the setters' null checks
     * and any redirector; the unredirected constructor path stores only arguments that passed its
     * null checks.
     */
    @NotNull
    public String id;

    @NotNull
    public String type;

    @NotNull
    public String scene;

    @NotNull
    public TextInfo copyTextInfo;

    /**
     * Becomes false when bit 1 of the mask constructor is set, as in the no-argument constructor.
     */
    public boolean needShow;

    /**
     * Each getter returns its field unless a redirector answers instead, in which case the
     * redirector's result is cast to the return type.
     */
    @NotNull
    public final TextInfo getCopyTextInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 11);
        if (iPatchRedirector != null) {
            return (TextInfo) iPatchRedirector.redirect((short) 11, (Object) this);
        }
        return this.copyTextInfo;
    }

    @NotNull
    public final String getId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 5);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 5, (Object) this);
        }
        return this.id;
    }

    /**
     * Reads the same field as isNeedShowValue, but under a different redirector index, so a patch
     * can change one without the other.
     */
    public final boolean isNeedShow() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 3);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 3, (Object) this)).booleanValue();
        }
        return this.needShow;
    }

    @NotNull
    public final String getScene() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 9);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 9, (Object) this);
        }
        return this.scene;
    }

    @NotNull
    public final String getType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 7);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 7, (Object) this);
        }
        return this.type;
    }

    /**
     * The four null checks run before the redirector lookup, so a null id, type, scene or
     * copyTextInfo throws even when the body is redirected; on the redirected path the fields are
     * left for the redirector to fill.
     */
    @JvmOverloads
    public AIShareCopyParams(boolean needShow, @NotNull String id, @NotNull String type, @NotNull String scene, @NotNull TextInfo copyTextInfo) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(copyTextInfo, "copyTextInfo");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, Boolean.valueOf(needShow), id, type, scene, copyTextInfo);
            return;
        }
        // Stores the references as given; copyTextInfo is not cloned, so a TextInfo passed in
        // stays shared with the caller and with any copy.
        this.needShow = needShow;
        this.id = id;
        this.type = type;
        this.scene = scene;
        this.copyTextInfo = copyTextInfo;
    }

    /**
     * Unlike the constructor, the setters null-check only on the local path, so a redirected
     * setter gets no check here.
     */
    public final void setCopyTextInfo(@NotNull TextInfo textInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, this, textInfo);
        } else {
            Intrinsics.checkNotNullParameter(textInfo, "<set-?>");
            this.copyTextInfo = textInfo;
        }
    }

    public final void setId(@NotNull String id) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, id);
        } else {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }
    }

    public final void setNeedShow(boolean needShow) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, Boolean.valueOf(needShow));
        } else {
            this.needShow = needShow;
        }
    }

    public final void setScene(@NotNull String scene) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, scene);
        } else {
            Intrinsics.checkNotNullParameter(scene, "<set-?>");
            this.scene = scene;
        }
    }

    public final void setType(@NotNull String type) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, type);
        } else {
            Intrinsics.checkNotNullParameter(type, "<set-?>");
            this.type = type;
        }
    }

    /**
     * Backs the shorter overloads: each set bit replaces one argument with a default. Bit 1 gives
     * needShow false, bit 2 gives id an empty string, bit 4 gives type "pid", bit 8 gives scene
     * DEFAULT_SCENE and bit 16 gives copyTextInfo a new TextInfo. Unset bits pass the argument
     * through, so a null there fails the main constructor's checks.
     */
    public AIShareCopyParams(boolean needShow, String id, String type, String scene, TextInfo copyTextInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : needShow, (mask & 2) != 0 ? "" : id, (mask & 4) != 0 ? "pid" : type, (mask & 8) != 0 ? DEFAULT_SCENE : scene, (mask & 16) != 0 ? new TextInfo() : copyTextInfo);
        // This lookup runs only after the main constructor has finished, so any redirect here
        // comes on top of the main constructor's own handling.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Boolean.valueOf(needShow), id, type, scene, copyTextInfo, Integer.valueOf(mask), marker);
        }
    }

    /**
     * Copy helper driven by a mask with the same bit layout: each set bit takes that field from
     * params instead of the argument, and then copy builds the new object. For example, mask 31
     * ignores all five arguments and yields an object equal to params, while mask 30 keeps only
     * the given needShow.
     */
    public static AIShareCopyParams copyDefault$default(AIShareCopyParams params, boolean needShow, String id, String type, String scene, TextInfo copyTextInfo, int mask, Object marker) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 19);
        if (iPatchRedirector != null) {
            return (AIShareCopyParams) iPatchRedirector.redirect((short) 19, params, Boolean.valueOf(needShow), id, type, scene, copyTextInfo, Integer.valueOf(mask), marker);
        }
        // Fields are read directly, not through the getters, so a redirected getter does not
        // change what is copied.
        if ((mask & 1) != 0) {
            needShow = params.needShow;
        }
        if ((mask & 2) != 0) {
            id = params.id;
        }
        if ((mask & 4) != 0) {
            type = params.type;
        }
        if ((mask & 8) != 0) {
            scene = params.scene;
        }
        if ((mask & 16) != 0) {
            copyTextInfo = params.copyTextInfo;
        }
        // Going through copy means a redirector registered for copy can also take over this path.
        return params.copy(needShow, id, type, scene, copyTextInfo);
    }

    /**
     * Returns the same value as isNeedShow; getIdValue, getTypeValue, getSceneValue and
     * getCopyTextInfoValue likewise mirror getId, getType, getScene and getCopyTextInfo under
     * their own redirector indexes.
     */
    public final boolean isNeedShowValue() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 13);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 13, (Object) this)).booleanValue();
        }
        return this.needShow;
    }

    /**
     * Mask 24 sets bits 8 and 16, so scene becomes DEFAULT_SCENE and copyTextInfo a fresh
     * TextInfo, while the given id and type must be non-null.
     */
    @JvmOverloads
    public AIShareCopyParams(boolean needShow, @NotNull String id, @NotNull String type) {
        this(needShow, id, type, null, null, 24, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 24);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 24, this, Boolean.valueOf(needShow), id, type);
        }
    }

    @NotNull
    public final String getIdValue() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 14);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 14, (Object) this);
        }
        return this.id;
    }

    @NotNull
    public final String getTypeValue() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 15);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 15, (Object) this);
        }
        return this.type;
    }

    @NotNull
    public final String getSceneValue() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 16);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 16, (Object) this);
        }
        return this.scene;
    }

    @NotNull
    public final TextInfo getCopyTextInfoValue() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 17);
        if (iPatchRedirector != null) {
            return (TextInfo) iPatchRedirector.redirect((short) 17, (Object) this);
        }
        return this.copyTextInfo;
    }

    /**
     * Two instances are equal when all five fields match, compared with Intrinsics.areEqual, which
     * treats two nulls as equal; the checks stop at the first difference.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 22);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 22, this, other)).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof AIShareCopyParams)) {
            return false;
        }
        AIShareCopyParams otherParams = (AIShareCopyParams) other;
        if (this.needShow != otherParams.needShow) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, otherParams.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, otherParams.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scene, otherParams.scene)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copyTextInfo, otherParams.copyTextInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a new instance from all five arguments after checking them for null; it never reads
     * the receiver's fields, which is why copyDefault$default fills them in beforehand.
     */
    @NotNull
    public final AIShareCopyParams copy(boolean needShow, @NotNull String id, @NotNull String type, @NotNull String scene, @NotNull TextInfo copyTextInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 18);
        if (iPatchRedirector != null) {
            return (AIShareCopyParams) iPatchRedirector.redirect((short) 18, this, Boolean.valueOf(needShow), id, type, scene, copyTextInfo);
        }
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(copyTextInfo, "copyTextInfo");
        return new AIShareCopyParams(needShow, id, type, scene, copyTextInfo);
    }

    /**
     * Combines the same five fields as equals with multiplier 31, so equal objects hash alike;
     * with needShow true the running value starts at 1 and becomes 31 plus the hash of id before
     * the next multiply by 31.
     */
    @Override
    public int hashCode() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 21);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 21, (Object) this)).intValue();
        }
        int result = this.needShow ? 1 : 0;
        return (((((((result * 31) + this.id.hashCode()) * 31) + this.type.hashCode()) * 31) + this.scene.hashCode()) * 31) + this.copyTextInfo.hashCode();
    }

    /**
     * For a no-argument instance this prints needShow=false, type=pid and scene=ai_share_reserve,
     * followed by the TextInfo's own toString.
     */
    @Override
    @NotNull
    public String toString() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 20);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 20, (Object) this);
        }
        return "AIShareCopyParams(needShow=" + this.needShow + ", id=" + this.id + ", type=" + this.type + ", scene=" + this.scene + ", copyTextInfo=" + this.copyTextInfo + ")";
    }

    /**
     * Mask 16 defaults only copyTextInfo, to a new TextInfo.
     */
    @JvmOverloads
    public AIShareCopyParams(boolean needShow, @NotNull String id, @NotNull String type, @NotNull String scene) {
        this(needShow, id, type, scene, null, 16, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 23);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 23, this, Boolean.valueOf(needShow), id, type, scene);
        }
    }

    /**
     * Mask 28 sets bits 4, 8 and 16, giving type "pid", DEFAULT_SCENE and a new TextInfo.
     */
    @JvmOverloads
    public AIShareCopyParams(boolean needShow, @NotNull String id) {
        this(needShow, id, null, null, null, 28, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 25);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 25, this, Boolean.valueOf(needShow), id);
        }
    }

    /**
     * Mask 30 defaults every field except needShow, so id becomes the empty string.
     */
    @JvmOverloads
    public AIShareCopyParams(boolean needShow) {
        this(needShow, null, null, null, null, 30, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 26);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 26, this, Boolean.valueOf(needShow));
        }
    }

    /**
     * Mask 31 defaults all five fields, including needShow to false.
     */
    @JvmOverloads
    public AIShareCopyParams() {
        this(false, null, null, null, null, 31, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 27);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 27, this);
        }
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9585, (short) 28);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 28);
        } else {
            INSTANCE = new Companion(null);
        }
    }

    /**
     * Has no members besides its constructors, which only consult the redirector under a separate
     * class number.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9584, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        /**
         * The marker argument only selects this overload, which delegates to the no-argument
         * constructor first, so both redirectors may be consulted.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9584, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, marker);
            }
        }
    }
}
