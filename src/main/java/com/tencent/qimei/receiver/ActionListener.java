/*
 * Marker with no methods; ActionReceiver casts its listener to ActionTarget before use.
 */
package com.tencent.qimei.receiver;

public interface ActionListener {}
