/*
 * Wraps a TopicPlayerItem as an event and has no getter, so readers use the public field. The
 * constructor stores the item unless a redirector under key 6807 takes the call, in which case the
 * field is not assigned here.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;

/**
 * \u5c0f\u7a97\u76f4\u63a5\u4e0a\u4f20\u5c0f\u7a97\u6570\u636e
 */
public class SetTopicPlayerEvent {

  public TopicPlayerItem topicPlayerItem;

  public SetTopicPlayerEvent(TopicPlayerItem topicPlayerItem) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6807, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, topicPlayerItem);
      return;
    }
    this.topicPlayerItem = topicPlayerItem;
  }
}
