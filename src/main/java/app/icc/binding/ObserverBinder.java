/*
 * Chainable payload subscription: onEvent, onComplete and start each return the binder.
 */
package app.icc.binding;

public interface ObserverBinder<T extends PayloadMarker> {
    // 设置接收数据的监听
    public ObserverBinder<T> onEvent(PayloadListener<T> listener);
    // 设置完成时要执行的动作
    public ObserverBinder<T> onComplete(BindAction action);
    public ObserverBinder<T> start();

    void run();
}
