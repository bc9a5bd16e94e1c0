package com.intellij.crypto;

import java.util.Date;

/** What a licence key holds, filled in as its checks pass. */
public class LicenseData {
    String email;
    Date end;
}
