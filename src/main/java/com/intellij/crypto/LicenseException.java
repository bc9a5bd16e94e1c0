package com.intellij.crypto;

/** A licence key that is malformed, for someone else, or expired. */
public class LicenseException extends Exception {
}
