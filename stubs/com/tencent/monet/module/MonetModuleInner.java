// Stand-in for MonetModuleInner of the video effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.monet.module;

public class MonetModuleInner {
    public MonetModuleInner(java.lang.String a0, com.tencent.monet.module.operator.common.MonetOperatorData a1) { }
    protected MonetModuleInner() { }
    public java.util.ArrayList<com.tencent.monet.module.operator.common.MonetOperator> build() { return null; }
    public void enableLut(boolean a0) {}
    public java.util.ArrayList<com.tencent.monet.process.core.MonetProcessParams> getModuleProcessParams() { return null; }
    public java.util.ArrayList<com.tencent.monet.process.core.MonetProcessParams> parseParameters(java.util.Map<java.lang.String, java.lang.String> a0) { return null; }
    public void moduleWillRemove() {}
    public java.lang.String getModuleType() { return null; }
    public void setImageSharpness(float a0) {}
    public void setIntensity(float a0) {}
    public boolean setLutPath(java.lang.String a0) { return false; }
    public void setSeparateRatio(float a0) {}
    public void setTemperature(float a0) {}
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    public static @interface ModuleAnnotation {
        java.lang.String value() default "";
    }
}
