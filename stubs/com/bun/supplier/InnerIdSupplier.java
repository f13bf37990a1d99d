// Stand-in for the MSA OAID SDK's id supplier type (the tree's suppliers are native; nothing calls through this type).
// The SDK's readiness check and listener setter are named a()/a(listener) in one build and isReady()/setListener in
// another; each supplier implements one pair, and the other pair hands on to it.
package com.bun.supplier;

public interface InnerIdSupplier {
    default boolean a() {
        return isReady();
    }

    default void a(SupplierListener supplierListener) {
        setListener(supplierListener);
    }

    default boolean isReady() {
        return a();
    }

    default void setListener(SupplierListener listener) {
        a(listener);
    }

    String getOAID();

    String getUDID();

    void shutDown();

    String getAAID();

    String getVAID();

    boolean isSupported();
}
