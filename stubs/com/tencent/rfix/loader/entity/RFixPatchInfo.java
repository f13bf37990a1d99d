// Stand-in for the hot-fix loader's patch description (not served).
package com.tencent.rfix.loader.entity;

public class RFixPatchInfo {

    public int configId;
    public String patchType;
    public String version;
}
