package com.tencent.odk.player.client.exception;

/**
 * 构造方法的标记参数类型
 *
 */
public class ConstructorMarker {
}
