// Stand-in for the device-id SDK's OAID source: the vendor OAID service (MSA, native) is not in this build, so there is no OAID (null).
package com.tencent.qimei.identifier;

public class IdProvider {
    public static String fetch() {
        return null;
    }
}
