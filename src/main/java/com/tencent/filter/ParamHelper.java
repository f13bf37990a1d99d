/*
 * Turns string key/value parameters into typed uniforms and adds them to the wrapped BaseFilter.
 * Callers first register keys through addCustom or the addParam overloads, which fill two maps.
 * processParams then walks an incoming map and looks each key up in the custom-handler map first
 * and the typed map second. It converts the value to match, and keys found in neither map are
 * skipped without error. The registering methods return this so calls can be chained.
 */
package com.tencent.filter;

import com.tencent.aekit.openrender.UniformParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ParamHelper {

    /**
     * Maps an incoming key to a function that builds the uniform itself from the raw string value.
     * It is checked before mParams, so a key registered in both maps uses this handler.
     */
    public final HashMap<String, Function1<String, UniformParam>> mCustom = new HashMap<String, Function1<String, UniformParam>>();

    /**
     * Maps an incoming key to the uniform name and value type. Key and name differ only when
     * registered through the three-argument addParam.
     */
    public final HashMap<String, ParamInfo> mParams = new HashMap<String, ParamInfo>();

    @NotNull
    public final com.tencent.filter.BaseFilter mFilter;

    public enum ParamType {
        
        Float,
        
        Int,
        
        Floats,
        
        Int1s;
    }

    public static final class ParamInfo {

        @NotNull
        public final String name;

        @NotNull
        public final ParamType type;

        public ParamInfo(@NotNull String name, @NotNull ParamType type) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(type, "type");
            this.name = name;
            this.type = type;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final ParamType getType() {
            return this.type;
        }
    }

    public ParamHelper(@NotNull BaseFilter mFilter) {
        Intrinsics.checkParameterIsNotNull(mFilter, "mFilter");
        this.mFilter = mFilter;
    }

    /**
     * Values are parsed without a guard, so a non-numeric value throws NumberFormatException and
     * stops the loop. Uniforms already added for earlier entries stay on the filter. Entries are
     * visited in HashMap iteration order, not insertion order.
     */
    public final void processParams(@NotNull HashMap<String,String> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Iterator<Map.Entry<String,String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // Custom handlers take precedence over registered typed params.
            Function1<String, UniformParam> custom = mCustom.get(entry.getKey());
            if (custom != null) {
                this.mFilter.addParam(custom.invoke(entry.getValue()));
            } else {
                ParamInfo paramInfo = mParams.get(entry.getKey());
                if (paramInfo != null) {
                    switch (paramInfo.getType()) {
                        case Float:
                            this.mFilter.addParam(new UniformParam.FloatUniform(paramInfo.getName(), Float.parseFloat(entry.getValue())));
                            break;
                        case Int:
                            this.mFilter.addParam(new UniformParam.IntUniform(paramInfo.getName(), Integer.parseInt(entry.getValue())));
                            break;
                        case Floats: {
                            // Splits on every comma with no limit, so "0.5,1,2" gives the float
                            // array {0.5, 1.0, 2.0}. A trailing comma, as in "1,2,", yields an
                            // empty last part that makes parseFloat throw.
                            List<String> parts = StringsKt.split(entry.getValue(), new String[]{","}, false, 0);
                            // Pre-sizes the list to the number of parts; 10 is only the fallback
                            // for iterables whose size is not known.
                            Collection<Float> values = new ArrayList<Float>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                            for (String part : parts) {
                                values.add(Float.parseFloat(part));
                            }
                            this.mFilter.addParam(new UniformParam.FloatsUniform(paramInfo.getName(), CollectionsKt.toFloatArray(values)));
                            break;
                        }
                        case Int1s: {
                            // Uses the same comma splitting as Floats, but each part goes through
                            // Integer.parseInt, which does not trim. So "1, 2" fails on " 2".
                            List<String> parts = StringsKt.split(entry.getValue(), new String[]{","}, false, 0);
                            Collection<Integer> values = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                            for (String part : parts) {
                                values.add(Integer.parseInt(part));
                            }
                            this.mFilter.addParam(new UniformParam.Int1sUniform(paramInfo.getName(), CollectionsKt.toIntArray(values)));
                            break;
                        }
                        default:
                            // Cannot be reached with the four current ParamType values. A value
                            // added later without its own case here would land in this throw.
                            throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }
    }

    @NotNull
    public final ParamHelper addCustom(@NotNull String name, @NotNull Function1<? super String, ? extends UniformParam> custom) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(custom, "custom");
        // Replaces any earlier handler for the same name. The cast only narrows the wildcard
        // types: the stored function still takes a String and yields a UniformParam.
        this.mCustom.put(name, (Function1<String, UniformParam>) custom);
        return this;
    }

    @NotNull
    public final ParamHelper addParam(@NotNull String name, @NotNull ParamType type) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Uses the key itself as the uniform name.
        return addParam(name, name, type);
    }

    @NotNull
    public final ParamHelper addParam(@NotNull String key, @NotNull String name, @NotNull ParamType type) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(type, "type");
        // A later registration of the same key overwrites the earlier one, including one made by
        // the list overload.
        this.mParams.put(key, new ParamInfo(name, type));
        return this;
    }

    /**
     * Registers each listed key as its own uniform name, all with the same type. A repeated key
     * just overwrites its earlier entry with an identical one.
     */
    @NotNull
    public final ParamHelper addParam(@NotNull ArrayList<String> names, @NotNull ParamType type) {
        Intrinsics.checkParameterIsNotNull(names, "names");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Iterator<String> it = names.iterator();
        while (it.hasNext()) {
            String key = it.next();
            this.mParams.put(key, new ParamInfo(key, type));
        }
        return this;
    }

    @NotNull
    public final BaseFilter getMFilter() {
        return this.mFilter;
    }
}
