/*
 * Models one optional parameter as an int key plus a single payload that is a boolean, a long, a
 * float or a string, with the kind marked by an int type code. Each of the four builders stores a
 * key and a fresh payload object. Its build() passes the builder to the matching constructor,
 * which copies the key, keeps the payload reference and sets the type code. The outer class and
 * its four payload classes are Parcelable, and they write their fields in a fixed order that their
 * Parcel constructors and readFromParcel methods read back in the same order. Each method and
 * constructor first asks PatchRedirectCenter for a redirector and, when one is returned, hands the
 * call to it instead of running its own body.
 */
package com.tencent.qqlive.offlinedownloader.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.utils.TDKeyMapUtil;

/**
 * mParamType decides which payload field is meaningful. Builder-made instances set exactly that
 * one payload and leave the other three null, while a parcel or direct field writes can carry any
 * mix.
 */
public class TDOptionalParam implements Parcelable {
    /**
     * These codes are what toString tests, but the builder constructors store the literals 1, 2, 6
     * and 3 directly, so renumbering a constant here would not change what they write.
     */
    public static final int TD_OPTIONAL_PARAM_TYPE_BOOLEAN = 1;
    public static final int TD_OPTIONAL_PARAM_TYPE_FLOAT = 6;
    public static final int TD_OPTIONAL_PARAM_TYPE_LONG = 2;
    public static final int TD_OPTIONAL_PARAM_TYPE_STRING = 3;
    public static final int TD_OPTIONAL_PARAM_TYPE_UNKNOWN = -1;
    /**
     * Android looks this field up to rebuild instances from a Parcel. It is set once in the static
     * block below.
     */
    public static final Parcelable.Creator<TDOptionalParam> CREATOR;
    /**
     * Holds -1 until a builder constructor or a parcel read replaces it.
     */
    public int mParamType;
    /**
     * An opaque key that toString turns into a display name through
     * TDKeyMapUtil.getOptionalIdName.
     */
    public int mKey;
    /**
     * The payload fields are public, so a caller can swap them without mParamType changing to
     * match.
     */
    public OptionalParamBoolean mParamBoolean;
    public OptionalParamLong mParamLong;
    public OptionalParamFloat mParamFloat;
    public OptionalParamString mParamString;

    static {
        // Runs once when the class loads, so a patch must already be registered at that moment to
        // take over here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 21);
        if (redirector != null) {
            // A registered hot-fix patch takes over class initialization.
            redirector.redirect((short) 21);
            // In the patched branch the creator below is never built and CREATOR stays null.
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<TDOptionalParam>() {
                {
                    // Instance initializer of the anonymous creator: it only reports construction
                    // to a redirector and sets no state.
                    IPatchRedirector creatorRedirector = PatchRedirectCenter.getRedirector(14434, (short) 1);
                    if (creatorRedirector != null) {
                        creatorRedirector.redirect((short) 1, this);
                    }
                }

                public TDOptionalParam createFromParcel(Parcel parcel) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14434, (short) 2);
                    if (redirector != null) {
                        return (TDOptionalParam) redirector.redirect((short) 2, this, parcel);
                    }
                    // Delegates to the Parcel constructor, which reads the fields in the order
                    // writeToParcel wrote them.
                    return new TDOptionalParam(parcel);
                }

                public TDOptionalParam[] newArray(int size) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14434, (short) 3);
                    if (redirector != null) {
                        return (TDOptionalParam[]) redirector.redirect((short) 3, this, size);
                    }
                    // Returns an array of size nulls, as the Parcelable.Creator contract expects
                    // for typed array reads.
                    return new TDOptionalParam[size];
                }
            };
        }
    }

    /**
     * A mutable builder whose key stays 0 and whose param stays null until param() is called.
     */
    public static class BooleanParamBuilder {
        public int key;
        public OptionalParamBoolean param;

        public BooleanParamBuilder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14435, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * Each call allocates a new payload, so objects built earlier keep their own. For example,
         * param(7, true).build() followed by param(7, false).build() yields two params whose
         * values are true and false.
         */
        public BooleanParamBuilder param(int key, boolean value) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14435, (short) 2);
            if (redirector != null) {
                return (BooleanParamBuilder) redirector.redirect((short) 2,
                        new Object[]{this, Integer.valueOf(key), Boolean.valueOf(value)});
            }
            this.key = key;
            OptionalParamBoolean optionalParamBoolean = new OptionalParamBoolean();
            this.param = optionalParamBoolean;
            optionalParamBoolean.value = value;
            return this;
        }

        /**
         * Calling build() before param() still works: the result gets type code 1, key 0 and a
         * null mParamBoolean. The payload object is shared with the builder, not copied.
         */
        public TDOptionalParam build() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14435, (short) 3);
            if (redirector != null) {
                return (TDOptionalParam) redirector.redirect((short) 3, this);
            }
            return new TDOptionalParam(this);
        }
    }

    /**
     * Builds long parameters. The two param overloads differ only in whether param1 and param2 are
     * set.
     */
    public static class LongParamBuilder {
        public int key;
        public OptionalParamLong param;

        public LongParamBuilder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14437, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * The short form leaves param1 and param2 at their default 0. For example, param(3, 500L)
         * gives value 500, param1 0, param2 0, and all three are still written to a parcel.
         */
        public LongParamBuilder param(int key, long value) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14437, (short) 2);
            if (redirector != null) {
                return (LongParamBuilder) redirector.redirect((short) 2,
                        new Object[]{this, Integer.valueOf(key), Long.valueOf(value)});
            }
            this.key = key;
            OptionalParamLong optionalParamLong = new OptionalParamLong();
            this.param = optionalParamLong;
            optionalParamLong.value = value;
            return this;
        }

        /**
         * Sets all three longs, so param(3, 500L, 10L, 20L) yields value 500, param1 10, param2
         * 20.
         */
        public LongParamBuilder param(int key, long value, long param1, long param2) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14437, (short) 3);
            if (redirector != null) {
                return (LongParamBuilder) redirector.redirect((short) 3, this, Integer.valueOf(key),
                        Long.valueOf(value), Long.valueOf(param1), Long.valueOf(param2));
            }
            this.key = key;
            OptionalParamLong optionalParamLong = new OptionalParamLong();
            this.param = optionalParamLong;
            optionalParamLong.value = value;
            // this.param already refers to the object created two lines above, so these writes
            // land on the same payload as value.
            this.param.param1 = param1;
            this.param.param2 = param2;
            return this;
        }

        /**
         * Shares this builder's current payload object with the new param, so later writes to the
         * builder's public param field also show up in the built object.
         */
        public TDOptionalParam build() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14437, (short) 4);
            if (redirector != null) {
                return (TDOptionalParam) redirector.redirect((short) 4, this);
            }
            return new TDOptionalParam(this);
        }
    }

    /**
     * Same shape as LongParamBuilder, but for floats; the result carries type code 6.
     */
    public static class FloatParamBuilder {
        public int key;
        public OptionalParamFloat param;

        public FloatParamBuilder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14436, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * Leaves param1 and param2 at 0.0f, so param(4, 1.5f) produces value 1.5, param1 0.0,
         * param2 0.0.
         */
        public FloatParamBuilder param(int key, float value) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14436, (short) 2);
            if (redirector != null) {
                return (FloatParamBuilder) redirector.redirect((short) 2,
                        new Object[]{this, Integer.valueOf(key), Float.valueOf(value)});
            }
            this.key = key;
            OptionalParamFloat optionalParamFloat = new OptionalParamFloat();
            this.param = optionalParamFloat;
            optionalParamFloat.value = value;
            return this;
        }

        /**
         * Fills all three floats on a new payload, replacing any payload set by an earlier call.
         */
        public FloatParamBuilder param(int key, float value, float param1, float param2) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14436, (short) 3);
            if (redirector != null) {
                return (FloatParamBuilder) redirector.redirect((short) 3, this, Integer.valueOf(key),
                        Float.valueOf(value), Float.valueOf(param1), Float.valueOf(param2));
            }
            this.key = key;
            OptionalParamFloat optionalParamFloat = new OptionalParamFloat();
            this.param = optionalParamFloat;
            optionalParamFloat.value = value;
            this.param.param1 = param1;
            this.param.param2 = param2;
            return this;
        }

        /**
         * Before any param() call this yields type code 6 with key 0 and a null mParamFloat.
         */
        public TDOptionalParam build() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14436, (short) 4);
            if (redirector != null) {
                return (TDOptionalParam) redirector.redirect((short) 4, this);
            }
            return new TDOptionalParam(this);
        }
    }

    /**
     * Same shape as the other builders, for string payloads; the result carries type code 3.
     */
    public static class StringParamBuilder {
        public int key;
        public OptionalParamString param;

        public StringParamBuilder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14446, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * The short form leaves param1 and param2 null. They are still written to a parcel,
         * because Parcel.writeString accepts null and readString returns it as null.
         */
        public StringParamBuilder param(int key, String value) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14446, (short) 2);
            if (redirector != null) {
                return (StringParamBuilder) redirector.redirect((short) 2, this, key, value);
            }
            this.key = key;
            OptionalParamString optionalParamString = new OptionalParamString();
            this.param = optionalParamString;
            optionalParamString.value = value;
            return this;
        }

        /**
         * Any of the three strings may be null; they are stored as given, with no checks.
         */
        public StringParamBuilder param(int key, String value, String param1, String param2) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14446, (short) 3);
            if (redirector != null) {
                return (StringParamBuilder) redirector.redirect((short) 3, this, Integer.valueOf(key), value, param1,
                        param2);
            }
            this.key = key;
            OptionalParamString optionalParamString = new OptionalParamString();
            this.param = optionalParamString;
            optionalParamString.value = value;
            this.param.param1 = param1;
            this.param.param2 = param2;
            return this;
        }

        /**
         * Hands the builder's current key and payload to the string constructor.
         */
        public TDOptionalParam build() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14446, (short) 4);
            if (redirector != null) {
                return (TDOptionalParam) redirector.redirect((short) 4, this);
            }
            return new TDOptionalParam(this);
        }
    }

    /**
     * The builder must be non-null, because its fields are read directly and a null builder throws
     * NullPointerException. The key and the payload reference are copied over.
     */
    public TDOptionalParam(BooleanParamBuilder booleanParamBuilder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, booleanParamBuilder);
            return;
        }
        // The -1 written here is replaced by the boolean code on the next line, so the finished
        // object never reports unknown.
        this.mParamType = -1;
        this.mParamType = 1;
        this.mKey = booleanParamBuilder.key;
        this.mParamBoolean = booleanParamBuilder.param;
    }

    /**
     * Sets type code 2 and takes the key and the long payload from the builder, leaving the other
     * three payloads null.
     */
    public TDOptionalParam(LongParamBuilder longParamBuilder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, longParamBuilder);
            return;
        }
        this.mParamType = -1;
        this.mParamType = 2;
        this.mKey = longParamBuilder.key;
        this.mParamLong = longParamBuilder.param;
    }

    /**
     * Float uses code 6, not 4, which matches TD_OPTIONAL_PARAM_TYPE_FLOAT and the float branch in
     * toString.
     */
    public TDOptionalParam(FloatParamBuilder floatParamBuilder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, floatParamBuilder);
            return;
        }
        this.mParamType = -1;
        this.mParamType = 6;
        this.mKey = floatParamBuilder.key;
        this.mParamFloat = floatParamBuilder.param;
    }

    /**
     * Sets type code 3 and keeps the builder's string payload, whose value or extras may
     * themselves be null.
     */
    public TDOptionalParam(StringParamBuilder stringParamBuilder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stringParamBuilder);
            return;
        }
        this.mParamType = -1;
        this.mParamType = 3;
        this.mKey = stringParamBuilder.key;
        this.mParamString = stringParamBuilder.param;
    }

    /**
     * Returns 0 because no payload writes file descriptors or other special objects into the
     * parcel.
     */
    public int describeContents() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, this);
        }
        return 0;
    }

    /**
     * Returns the key as stored; it is 0 for a default-constructed instance or for a builder whose
     * param() was never called.
     */
    public int getKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return this.mKey;
    }

    /**
     * Returns the live payload object rather than a copy, so changes through it affect this param.
     * It is null unless the type is boolean or a parcel supplied one.
     */
    public OptionalParamBoolean getParamBoolean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 7);
        if (redirector != null) {
            return (OptionalParamBoolean) redirector.redirect((short) 7, this);
        }
        return this.mParamBoolean;
    }

    /**
     * Returns the float payload, which is null for params built by the other three builders.
     */
    public OptionalParamFloat getParamFloat() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 9);
        if (redirector != null) {
            return (OptionalParamFloat) redirector.redirect((short) 9, this);
        }
        return this.mParamFloat;
    }

    /**
     * Returns the long payload itself, so callers see param1 and param2 as they are at that
     * moment.
     */
    public OptionalParamLong getParamLong() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 8);
        if (redirector != null) {
            return (OptionalParamLong) redirector.redirect((short) 8, this);
        }
        return this.mParamLong;
    }

    /**
     * Returns the string payload, which is null unless a string builder or a parcel supplied one.
     */
    public OptionalParamString getParamString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 10);
        if (redirector != null) {
            return (OptionalParamString) redirector.redirect((short) 10, this);
        }
        return this.mParamString;
    }

    /**
     * Returns 1, 2, 3 or 6 for builder-made params, -1 for a default one, or whatever int a parcel
     * carried.
     */
    public int getParamType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return this.mParamType;
    }

    /**
     * Overwrites all six fields of an existing instance. The reads must follow writeToParcel's
     * order exactly (type, key, boolean, long, float, string), or every later field is taken from
     * the wrong bytes.
     */
    public void readFromParcel(Parcel parcel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, parcel);
            return;
        }
        this.mParamType = parcel.readInt();
        this.mKey = parcel.readInt();
        // Each payload class's own class loader is passed so readParcelable can find that class
        // and its CREATOR. A slot written as null comes back null.
        this.mParamBoolean = (OptionalParamBoolean) parcel.readParcelable(OptionalParamBoolean.class.getClassLoader());
        this.mParamLong = (OptionalParamLong) parcel.readParcelable(OptionalParamLong.class.getClassLoader());
        this.mParamFloat = (OptionalParamFloat) parcel.readParcelable(OptionalParamFloat.class.getClassLoader());
        this.mParamString = (OptionalParamString) parcel.readParcelable(OptionalParamString.class.getClassLoader());
    }

    /**
     * Builds a two-line description whose fields depend on the type code. It dereferences the
     * payload that matches the type, so that payload must be non-null whenever the type is 1, 2, 3
     * or 6.
     */
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        }
        StringBuilder sb = new StringBuilder();
        int paramType = this.mParamType;
        // For example, a long param with key 5, value 10 and default extras prints "type:long,
        // key:5, " then a newline, then "name:" with the looked-up name, followed by ", value:10,
        // param1:0, param2:0".
        if (paramType == 1) {
            sb.append("type:boolean");
            sb.append(", key:");
            sb.append(this.mKey);
            // The embedded newline splits the output into two lines, with the type and key on the
            // first and the name and values on the second.
            sb.append(", \nname:");
            sb.append(TDKeyMapUtil.getOptionalIdName(this.mKey));
            sb.append(", value:");
            // Boolean payloads have only value, so no param1 or param2 is printed here.
            sb.append(this.mParamBoolean.value);
        } else if (paramType == 2) {
            sb.append("type:long");
            sb.append(", key:");
            sb.append(this.mKey);
            sb.append(", \nname:");
            sb.append(TDKeyMapUtil.getOptionalIdName(this.mKey));
            sb.append(", value:");
            sb.append(this.mParamLong.value);
            sb.append(", param1:");
            sb.append(this.mParamLong.param1);
            sb.append(", param2:");
            sb.append(this.mParamLong.param2);
        } else if (paramType == 3) {
            sb.append("type:string");
            sb.append(", key:");
            sb.append(this.mKey);
            sb.append(", \nname:");
            sb.append(TDKeyMapUtil.getOptionalIdName(this.mKey));
            sb.append(", value:");
            sb.append(this.mParamString.value);
            sb.append(", param1:");
            sb.append(this.mParamString.param1);
            sb.append(", param2:");
            sb.append(this.mParamString.param2);
        } else if (paramType != 6) {
            sb.append("type:unknown");
        } else {
            sb.append("type:float");
            sb.append(", key:");
            sb.append(this.mKey);
            sb.append(", \nname:");
            sb.append(TDKeyMapUtil.getOptionalIdName(this.mKey));
            sb.append(", value:");
            sb.append(this.mParamFloat.value);
            sb.append(", param1:");
            sb.append(this.mParamFloat.param1);
            sb.append(", param2:");
            sb.append(this.mParamFloat.param2);
        }
        return sb.toString();
    }

    /**
     * Writes the layout that both readers expect: type int, key int, then the four payloads in the
     * order boolean, long, float, string.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, parcel, flags);
            return;
        }
        parcel.writeInt(this.mParamType);
        parcel.writeInt(this.mKey);
        // writeParcelable records a null marker for a null payload, so all four slots are present
        // and the reader's four readParcelable calls stay aligned. The flags are passed on
        // unchanged.
        parcel.writeParcelable(this.mParamBoolean, flags);
        parcel.writeParcelable(this.mParamLong, flags);
        parcel.writeParcelable(this.mParamFloat, flags);
        parcel.writeParcelable(this.mParamString, flags);
    }

    /**
     * The result has type -1, key 0 and all four payloads null, so toString prints only
     * "type:unknown".
     */
    public TDOptionalParam() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        this.mParamType = -1;
    }

    /**
     * Used by CREATOR. It reads the same sequence as readFromParcel, and both must change together
     * whenever writeToParcel changes.
     */
    public TDOptionalParam(Parcel parcel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14447, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, parcel);
            return;
        }
        this.mParamType = -1;
        this.mParamType = parcel.readInt();
        this.mKey = parcel.readInt();
        this.mParamBoolean = (OptionalParamBoolean) parcel.readParcelable(OptionalParamBoolean.class.getClassLoader());
        this.mParamLong = (OptionalParamLong) parcel.readParcelable(OptionalParamLong.class.getClassLoader());
        this.mParamFloat = (OptionalParamFloat) parcel.readParcelable(OptionalParamFloat.class.getClassLoader());
        this.mParamString = (OptionalParamString) parcel.readParcelable(OptionalParamString.class.getClassLoader());
    }

    /**
     * A boolean payload with no extras. Its parcel form is a single byte.
     */
    public static class OptionalParamBoolean implements Parcelable {
        public static final Parcelable.Creator<OptionalParamBoolean> CREATOR;
        public boolean value;

        static {
            // Builds CREATOR at class load unless a registered patch takes over, in which case
            // CREATOR stays null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14439, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6);
                CREATOR = null;
            } else {
                CREATOR = new Parcelable.Creator<OptionalParamBoolean>() {
                    {
                        IPatchRedirector creatorRedirector = PatchRedirectCenter.getRedirector(14438, (short) 1);
                        if (creatorRedirector != null) {
                            creatorRedirector.redirect((short) 1, this);
                        }
                    }

                    // Rebuilds the payload by reading one byte through the Parcel constructor.
                    public OptionalParamBoolean createFromParcel(Parcel parcel) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14438, (short) 2);
                        if (redirector != null) {
                            return (OptionalParamBoolean) redirector.redirect((short) 2, this, parcel);
                        }
                        return new OptionalParamBoolean(parcel);
                    }

                    // Returns an array of size nulls for typed array reads.
                    public OptionalParamBoolean[] newArray(int size) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14438, (short) 3);
                        if (redirector != null) {
                            return (OptionalParamBoolean[]) redirector.redirect((short) 3, this, size);
                        }
                        return new OptionalParamBoolean[size];
                    }
                };
            }
        }

        /**
         * Returns 0 because only a byte is written.
         */
        public int describeContents() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14439, (short) 1);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 1, this);
            }
            return 0;
        }

        /**
         * Reads one byte and maps any non-zero value to true, so 1 becomes true and 0 becomes
         * false.
         */
        public void readFromParcel(Parcel parcel) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14439, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, parcel);
                return;
            }
            this.value = parcel.readByte() != 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14439, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, parcel, flags);
                return;
            }
            // Encodes true as 1 and false as 0, the only values writeToParcel produces.
            parcel.writeByte(this.value ? (byte) 1 : (byte) 0);
        }

        /**
         * Leaves value at its default false until a builder or caller sets it.
         */
        public OptionalParamBoolean() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14439, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this);
            }
        }

        /**
         * Must read exactly what writeToParcel wrote, which is one byte.
         */
        public OptionalParamBoolean(Parcel parcel) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14439, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, parcel);
                return;
            }
            this.value = parcel.readByte() != 0;
        }
    }

    /**
     * A long payload with two extra longs. All three are always written, even when a builder set
     * only value.
     */
    public static class OptionalParamLong implements Parcelable {
        public static final Parcelable.Creator<OptionalParamLong> CREATOR;
        public long value;
        public long param1;
        public long param2;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14443, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6);
                CREATOR = null;
            } else {
                CREATOR = new Parcelable.Creator<OptionalParamLong>() {
                    {
                        IPatchRedirector creatorRedirector = PatchRedirectCenter.getRedirector(14442, (short) 1);
                        if (creatorRedirector != null) {
                            creatorRedirector.redirect((short) 1, this);
                        }
                    }

                    // Rebuilds the payload through the Parcel constructor, which reads three
                    // longs.
                    public OptionalParamLong createFromParcel(Parcel parcel) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14442, (short) 2);
                        if (redirector != null) {
                            return (OptionalParamLong) redirector.redirect((short) 2, this, parcel);
                        }
                        return new OptionalParamLong(parcel);
                    }

                    public OptionalParamLong[] newArray(int size) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14442, (short) 3);
                        if (redirector != null) {
                            return (OptionalParamLong[]) redirector.redirect((short) 3, this, size);
                        }
                        return new OptionalParamLong[size];
                    }
                };
            }
        }

        /**
         * Returns 0 because the parcel holds only three longs.
         */
        public int describeContents() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14443, (short) 1);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 1, this);
            }
            return 0;
        }

        /**
         * Reads value, param1 and param2 in the same order writeToParcel writes them.
         */
        public void readFromParcel(Parcel parcel) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14443, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, parcel);
                return;
            }
            this.value = parcel.readLong();
            this.param1 = parcel.readLong();
            this.param2 = parcel.readLong();
        }

        public void writeToParcel(Parcel parcel, int flags) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14443, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, parcel, flags);
                return;
            }
            // Always writes 24 bytes (three 8-byte longs), whether or not the extras were set.
            parcel.writeLong(this.value);
            parcel.writeLong(this.param1);
            parcel.writeLong(this.param2);
        }

        /**
         * Leaves all three fields at 0 until set.
         */
        public OptionalParamLong() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14443, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this);
            }
        }

        /**
         * Reads the same three longs, in the same order, as readFromParcel.
         */
        public OptionalParamLong(Parcel parcel) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14443, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, parcel);
                return;
            }
            this.value = parcel.readLong();
            this.param1 = parcel.readLong();
            this.param2 = parcel.readLong();
        }
    }

    /**
     * A float payload with two extra floats, laid out like OptionalParamLong but with 4-byte
     * floats.
     */
    public static class OptionalParamFloat implements Parcelable {
        public static final Parcelable.Creator<OptionalParamFloat> CREATOR;
        public float value;
        public float param1;
        public float param2;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14441, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6);
                CREATOR = null;
            } else {
                CREATOR = new Parcelable.Creator<OptionalParamFloat>() {
                    {
                        IPatchRedirector creatorRedirector = PatchRedirectCenter.getRedirector(14440, (short) 1);
                        if (creatorRedirector != null) {
                            creatorRedirector.redirect((short) 1, this);
                        }
                    }

                    // Rebuilds the payload through the Parcel constructor, which reads three
                    // floats.
                    public OptionalParamFloat createFromParcel(Parcel parcel) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14440, (short) 2);
                        if (redirector != null) {
                            return (OptionalParamFloat) redirector.redirect((short) 2, this, parcel);
                        }
                        return new OptionalParamFloat(parcel);
                    }

                    public OptionalParamFloat[] newArray(int size) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14440, (short) 3);
                        if (redirector != null) {
                            return (OptionalParamFloat[]) redirector.redirect((short) 3, this, size);
                        }
                        return new OptionalParamFloat[size];
                    }
                };
            }
        }

        /**
         * Returns 0 because only three floats are written.
         */
        public int describeContents() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14441, (short) 1);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 1, this);
            }
            return 0;
        }

        /**
         * The read order of value, param1 and param2 must match writeToParcel below.
         */
        public void readFromParcel(Parcel parcel) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14441, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, parcel);
                return;
            }
            this.value = parcel.readFloat();
            this.param1 = parcel.readFloat();
            this.param2 = parcel.readFloat();
        }

        public void writeToParcel(Parcel parcel, int flags) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14441, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, parcel, flags);
                return;
            }
            // Writes all three floats every time, so a short-form builder's extras travel as 0.0.
            parcel.writeFloat(this.value);
            parcel.writeFloat(this.param1);
            parcel.writeFloat(this.param2);
        }

        /**
         * Leaves all three floats at 0.0 until set.
         */
        public OptionalParamFloat() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14441, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this);
            }
        }

        /**
         * Reads three floats in write order, the same as readFromParcel.
         */
        public OptionalParamFloat(Parcel parcel) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14441, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, parcel);
                return;
            }
            this.value = parcel.readFloat();
            this.param1 = parcel.readFloat();
            this.param2 = parcel.readFloat();
        }
    }

    /**
     * A string payload with two extra strings, any of which may be null.
     */
    public static class OptionalParamString implements Parcelable {
        public static final Parcelable.Creator<OptionalParamString> CREATOR;
        public String value;
        public String param1;
        public String param2;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14445, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6);
                CREATOR = null;
            } else {
                CREATOR = new Parcelable.Creator<OptionalParamString>() {
                    {
                        IPatchRedirector creatorRedirector = PatchRedirectCenter.getRedirector(14444, (short) 1);
                        if (creatorRedirector != null) {
                            creatorRedirector.redirect((short) 1, this);
                        }
                    }

                    // Rebuilds the payload through the Parcel constructor, which reads three
                    // strings.
                    public OptionalParamString createFromParcel(Parcel parcel) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14444, (short) 2);
                        if (redirector != null) {
                            return (OptionalParamString) redirector.redirect((short) 2, this, parcel);
                        }
                        return new OptionalParamString(parcel);
                    }

                    public OptionalParamString[] newArray(int size) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14444, (short) 3);
                        if (redirector != null) {
                            return (OptionalParamString[]) redirector.redirect((short) 3, this, size);
                        }
                        return new OptionalParamString[size];
                    }
                };
            }
        }

        /**
         * Returns 0 because only strings are written.
         */
        public int describeContents() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14445, (short) 1);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 1, this);
            }
            return 0;
        }

        /**
         * Reads three strings in write order; a string written as null comes back as null.
         */
        public void readFromParcel(Parcel parcel) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14445, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, parcel);
                return;
            }
            this.value = parcel.readString();
            this.param1 = parcel.readString();
            this.param2 = parcel.readString();
        }

        public void writeToParcel(Parcel parcel, int flags) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14445, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, parcel, flags);
                return;
            }
            // writeString accepts null, so a short-form builder's null extras are written without
            // error.
            parcel.writeString(this.value);
            parcel.writeString(this.param1);
            parcel.writeString(this.param2);
        }

        /**
         * Leaves all three strings null until set.
         */
        public OptionalParamString() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14445, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this);
            }
        }

        /**
         * Reads value, param1 and param2 in the order writeToParcel writes them.
         */
        public OptionalParamString(Parcel parcel) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14445, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, parcel);
                return;
            }
            this.value = parcel.readString();
            this.param1 = parcel.readString();
            this.param2 = parcel.readString();
        }
    }
}
