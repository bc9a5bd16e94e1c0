/*
 * Decodes a license string and accepts it under either of two checking profiles. The string is
 * decoded once; verifyFormat with 14 and verifyExpiry with -1 are tried first, and if either
 * throws, the same bytes are checked again with 12 and 365. The parts array is a static field
 * reached only through its accessors.
 */
package com.intellij.crypto;

public class FallbackKeyReader {
    static {
        if (getParts() != null) {
            setParts(new String[3]);
        }
    }

    public static LicenseData decryptWithFallback(String encodedString, String email) throws LicenseException {
        LicenseData licenseData = new LicenseData();
        byte[] encodedData = LicenseCodec.decode(encodedString, licenseData);
        try {
            LicenseCodec.verifyFormat(encodedData, licenseData, email, 14);
            LicenseCodec.verifyExpiry(encodedData, licenseData, email, -1);
        } catch (LicenseException ex1) {
            try {
                LicenseCodec.verifyFormat(encodedData, licenseData, email, 12);
                LicenseCodec.verifyExpiry(encodedData, licenseData, email, 365);
            } catch (LicenseException ex2) {
                throw new LicenseException();
            }
        }
        return licenseData;
    }

    public static void setParts(String[] parts) {
        FallbackKeyReader.parts = parts;
    }

    public static String[] getParts() {
        return parts;
    }

    private static String[] parts;
}
