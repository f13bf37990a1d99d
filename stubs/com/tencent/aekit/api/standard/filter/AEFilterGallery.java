// Stand-in for AEFilterGallery of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.api.standard.filter;

public class AEFilterGallery {
    public AEFilterGallery(java.lang.String a0) { }
    protected AEFilterGallery() { }
    public void apply() {}
    public void clear() {}
    public com.tencent.aekit.openrender.internal.Frame render(com.tencent.aekit.openrender.internal.Frame a0) { return null; }
    public void updateLut(java.lang.String a0) {}
}
