package app.split;

/**
 * 分屏信息改变的事件
 */
public final class SplitInfoChangedEvent {
}
