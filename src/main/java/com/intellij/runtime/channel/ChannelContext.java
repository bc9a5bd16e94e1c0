package com.intellij.runtime.channel;

/** The channel a request came in on. */
public interface ChannelContext {
}
