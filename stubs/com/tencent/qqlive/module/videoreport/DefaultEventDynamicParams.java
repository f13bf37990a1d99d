// Stand-in for the in-house reporting SDK (not served): base type of the app's dynamic-params provider.
package com.tencent.qqlive.module.videoreport;

public abstract class DefaultEventDynamicParams implements IEventDynamicParams {
}
