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

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0:\u0002%&B\u000f\u0012\u0006\u0010\u001d\u001a\u00020\u001c\u00a2\u0006\u0004\b#\u0010$J8\u0010\b\u001a\u00020\u00002\u0006\u0010\u0002\u001a\u00020\u00012!\u0010\u0007\u001a\u001d\u0012\u0013\u0012\u00110\u0001\u00a2\u0006\f\b\u0004\u0012\b\b\u0002\u0012\u0004\b\b(\u0005\u0012\u0004\u0012\u00020\u00060\u0003\u00a2\u0006\u0004\b\b\u0010\tJ\u001d\u0010\f\u001a\u00020\u00002\u0006\u0010\u0002\u001a\u00020\u00012\u0006\u0010\u000b\u001a\u00020\n\u00a2\u0006\u0004\b\f\u0010\rJ%\u0010\f\u001a\u00020\u00002\u0006\u0010\u000e\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00012\u0006\u0010\u000b\u001a\u00020\n\u00a2\u0006\u0004\b\f\u0010\u000fJ-\u0010\f\u001a\u00020\u00002\u0016\u0010\u0012\u001a\u0012\u0012\u0004\u0012\u00020\u00010\u0010j\b\u0012\u0004\u0012\u00020\u0001`\u00112\u0006\u0010\u000b\u001a\u00020\n\u00a2\u0006\u0004\b\f\u0010\u0013J1\u0010\u0018\u001a\u00020\u00172\"\u0010\u0016\u001a\u001e\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00010\u0014j\u000e\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u0001`\u0015\u00a2\u0006\u0004\b\u0018\u0010\u0019Rh\u0010\u001a\u001aT\u0012\u0004\u0012\u00020\u0001\u0012\u001f\u0012\u001d\u0012\u0013\u0012\u00110\u0001\u00a2\u0006\f\b\u0004\u0012\b\b\u0002\u0012\u0004\b\b(\u0005\u0012\u0004\u0012\u00020\u00060\u00030\u0014j)\u0012\u0004\u0012\u00020\u0001\u0012\u001f\u0012\u001d\u0012\u0013\u0012\u00110\u0001\u00a2\u0006\f\b\u0004\u0012\b\b\u0002\u0012\u0004\b\b(\u0005\u0012\u0004\u0012\u00020\u00060\u0003`\u00158\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u001a\u0010\u001bR\u0019\u0010\u001d\u001a\u00020\u001c8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u001d\u0010\u001e\u001a\u0004\b\u001f\u0010 R2\u0010\"\u001a\u001e\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020!0\u0014j\u000e\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020!`\u00158\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\"\u0010\u001b\u00a8\u0006'", d2 = {"Lcom/tencent/filter/ParamHelper;",
        "", "name", "Lkotlin/Function1;", "Lkotlin/ParameterName;", "value",
        "Lcom/tencent/aekit/openrender/UniformParam;", "custom", "addCustom",
        "(Ljava/lang/String;Lkotlin/Function1;)Lcom/tencent/filter/ParamHelper;",
        "Lcom/tencent/filter/ParamHelper$ParamType;", "type", "addParam",
        "(Ljava/lang/String;Lcom/tencent/filter/ParamHelper$ParamType;)Lcom/tencent/filter/ParamHelper;", "key",
        "(Ljava/lang/String;Ljava/lang/String;Lcom/tencent/filter/ParamHelper$ParamType;)Lcom/tencent/filter/ParamHelper;",
        "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "names",
        "(Ljava/util/ArrayList;Lcom/tencent/filter/ParamHelper$ParamType;)Lcom/tencent/filter/ParamHelper;",
        "Ljava/util/HashMap;", "Lkotlin/collections/HashMap;", "params", "", "processParams", "(Ljava/util/HashMap;)V",
        "mCustom", "Ljava/util/HashMap;", "Lcom/tencent/filter/BaseFilter;", "mFilter",
        "Lcom/tencent/filter/BaseFilter;", "getMFilter", "()Lcom/tencent/filter/BaseFilter;",
        "Lcom/tencent/filter/ParamHelper$ParamInfo;", "mParams", "<init>", "(Lcom/tencent/filter/BaseFilter;)V",
        "ParamInfo", "ParamType", "lib_ptu_algo_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class ParamHelper {

    public final HashMap<String, Function1<String, UniformParam>> mCustom = new HashMap<String, Function1<String, UniformParam>>();

    public final HashMap<String, ParamInfo> mParams = new HashMap<String, ParamInfo>();

    @NotNull
    public final com.tencent.filter.BaseFilter mFilter;

    @Metadata(bv = {1, 0, 3}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\b\u0086\u0001\u0018\u00002\u00020\u0001B\t\b\u0002¢\u0006\u0004\b\u0002\u0010\u0003j\u0002\b\u0004j\u0002\b\u0005j\u0002\b\u0006j\u0002\b\u0007¨\u0006\b"}, d2 = {"Lcom/tencent/filter/ParamHelper$ParamType;", "Ljava/lang/Enum;", "<init>", "(Ljava/lang/String;I)V", "Float", "Int", "Floats", "Int1s", "lib_ptu_algo_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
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
                            List<String> parts = StringsKt.split(entry.getValue(), new String[]{","}, false, 0);
                            Collection<Float> values = new ArrayList<Float>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                            for (String part : parts) {
                                values.add(Float.parseFloat(part));
                            }
                            this.mFilter.addParam(new UniformParam.FloatsUniform(paramInfo.getName(), CollectionsKt.toFloatArray(values)));
                            break;
                        }
                        case Int1s: {
                            List<String> parts = StringsKt.split(entry.getValue(), new String[]{","}, false, 0);
                            Collection<Integer> values = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                            for (String part : parts) {
                                values.add(Integer.parseInt(part));
                            }
                            this.mFilter.addParam(new UniformParam.Int1sUniform(paramInfo.getName(), CollectionsKt.toIntArray(values)));
                            break;
                        }
                        default:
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
        this.mCustom.put(name, (Function1<String, UniformParam>) custom);
        return this;
    }

    @NotNull
    public final ParamHelper addParam(@NotNull String name, @NotNull ParamType type) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(type, "type");
        return addParam(name, name, type);
    }

    @NotNull
    public final ParamHelper addParam(@NotNull String key, @NotNull String name, @NotNull ParamType type) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.mParams.put(key, new ParamInfo(name, type));
        return this;
    }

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
