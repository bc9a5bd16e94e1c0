package com.intellij.runtime.message;

/** A request message. */
public interface Message {
}
