/*
 * Callback for processing one message arriving through a channel context, plus a long value.
 */
package com.intellij.runtime.fault;

import com.intellij.runtime.channel.ChannelContext;
import com.intellij.runtime.message.Message;

public interface RequestHandler {
    void handle(ChannelContext context, Message message, long l);
}
