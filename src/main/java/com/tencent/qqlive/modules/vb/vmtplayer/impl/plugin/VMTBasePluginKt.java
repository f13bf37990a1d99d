/*
 * Static helpers that run a block against the host Activity through the plugin's context, either
 * only for its effect or to return the block's result.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import android.app.Activity;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VMTBasePluginKt {

    public static final void syncActivityAction(@NotNull VMTBasePlugin<?, ?, ?> $this$syncActivityAction, @NotNull final Function1<? super Activity, Unit> block) {
        // Wraps the block in a void callback that skips it when the context supplies a null
        // activity, so the block only ever receives a non-null Activity.
        $this$syncActivityAction.getContext().syncActivityAction(new Function.VoidF<Activity>() {
            @Override
            public final void apply(Activity it) {
                if (it != null) {
                    block.invoke(it);
                }
            }
        });
    }

    @Nullable
    public static final <R> R syncActivityAndGet(@NotNull VMTBasePlugin<?, ?, ?> $this$syncActivityAction, @NotNull final Function1<? super Activity, ? extends R> block) {
        // The callback casts the supplied value to Activity and passes it to the block as given;
        // whatever the context returns is cast to R.
        return (R) $this$syncActivityAction.getContext().syncActivityAction(new Function() {
            @Override
            public final Object apply(Object it) {
                return block.invoke((Activity) it);
            }
        });
    }
}
