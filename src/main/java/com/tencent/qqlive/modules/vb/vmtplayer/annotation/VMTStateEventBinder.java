/*
 * Binds a receiver to a plugin sender by creating, through reflection, a generated class named
 * after the receiver with the suffix _EventBinding, whose constructor takes both objects.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.annotation;

/**
 * 接受状态事件的注册类
 */
public class VMTStateEventBinder {

    /**
     * @param receiver 接受者
     * @param sender   发送者
     */
    public static void bind(Object receiver, Object sender) throws IllegalArgumentException {
        //参数缺省
        if (receiver == null || sender == null) {
            return;
        }
        try {
            // 校验发送者是否为VMTBasePlugin子类
            Class<?> baseClass = Class.forName("com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin");
            // asSubclass throws ClassCastException when the sender is not a VMTBasePlugin, and the
            // catch below turns it into IllegalArgumentException.
            sender.getClass().asSubclass(baseClass);

            // 生成注册类
            // 注册类规则：${Receiver}_EventBinding
            Class<?> c = receiver.getClass();
            Class<?> binder = Class.forName(c.getCanonicalName() + "_EventBinding");
            // The binding class needs a public constructor whose parameters are exactly the
            // receiver's runtime class and VMTBasePlugin.
            binder.getConstructor(new Class[]{c, baseClass}).newInstance(receiver, sender);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

}
