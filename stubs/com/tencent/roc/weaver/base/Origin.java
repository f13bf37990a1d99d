// Stand-in for the in-house weaver's runtime (not served): lets a hook go on with the call it replaced.
package com.tencent.roc.weaver.base;

public final class Origin {

    private Origin() {
    }

    /** Runs the replaced call and hands back its result. */
    public static Object proceed() {
        try {
            return HookInvocation.current().original.call();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void proceedVoid() {
        proceed();
    }
}
