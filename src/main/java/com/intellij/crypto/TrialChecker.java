/*
 * Decrypts two hex strings into BigInteger key parts when the class loads and uses them to decode
 * and check license strings. The static block uses the same DES scheme and length-prefixed chunk
 * loop as KeyHolder, but the first chunk is 136 chars long, the first result becomes secondKeyPart
 * and the second becomes firstKeyPart. decryptKey passes both parts to LicenseCodec.decodeWithKey,
 * then runs verifyFormat with 14 and verifyExpiry with -1. A static int mode, set to 95 during
 * initialization, is read through getMode and evaluateMode.
 */
package com.intellij.crypto;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TrialChecker {
    private static BigInteger firstKeyPart;
    private static BigInteger secondKeyPart;
    private static int mode;

    // Decrypts the two key parts from the embedded string
    static {
        try {
            // The eight bytes of j, highest first, become the DES key.
            long j = app.table.KeyWord.createKey(-3447267470556146378L, 1306802116254215253L, null).mix(232239420766972L) ^ 0x2f413623cdc8L;
            // With mode 95, evaluateMode returns 0 until setMode(0) is called.
            setMode(95);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            byte[] key = new byte[8];
            key[0] = (byte) (j >>> 56);
            int i = 1;
            while (i < 8) {
                key[i] = (byte) ((j << i * 8) >>> 56);
                i++;
            }
            // Mode 2 is Cipher.DECRYPT_MODE, with an all-zero IV.
            cipher.init(2, factory.generateSecret(new DESKeySpec(key)), new IvParameterSpec(new byte[8]));
            String[] result = new String[2];
            int index = 0;
            String str = "";
            int strLength = str.length();
            // The first chunk is chars 0 to 135; the char at index 136 gives the length of the
            // next chunk, which starts at 137.
            char c = 136;
            int startIndex = -1;
            // The increment in the condition steps past each length char before the next substring
            // is taken.
            while (startIndex++ < strLength) {
                String substring = str.substring(startIndex, startIndex + c);
                byte[] bytes = substring.getBytes("ISO-8859-1");
                byte[] decrypted = cipher.doFinal(bytes);
                String decodedString = decodeUtf8(decrypted).intern();
                // result has room for two entries, so a third chunk would throw
                // ArrayIndexOutOfBoundsException.
                result[index++] = decodedString;
                startIndex += c;
                if (startIndex >= strLength) {
                    break;
                }
                c = str.charAt(startIndex);
            }
            // The order is swapped from KeyHolder: result[0] is the second key part.
            secondKeyPart = new BigInteger(result[0], 16);
            firstKeyPart = new BigInteger(result[1], 16);
        } catch (Throwable thrown) {
            // A non-Error throwable here surfaces as ExceptionInInitializerError.
            throw sneakyThrow(thrown);
        }
    }

    public static LicenseData decryptKey(String encodedString, String email) throws LicenseException {
        LicenseData licenseData = new LicenseData();
        // firstKeyPart is passed before secondKeyPart, matching the order KeyHolder uses.
        byte[] encodedData = LicenseCodec.decodeWithKey(encodedString, licenseData, firstKeyPart, secondKeyPart);
        LicenseCodec.verifyFormat(encodedData, licenseData, email, 14);
        // Any LicenseException goes to the caller without a retry.
        LicenseCodec.verifyExpiry(encodedData, licenseData, email, -1);
        return licenseData;
    }

    public static void setMode(int mode) {
        TrialChecker.mode = mode;
    }

    public static int getMode() {
        return mode;
    }

    /**
     * evaluates the current mode
     *
     * @return 100 if the mode is 0, otherwise 0
     */
    public static int evaluateMode() {
        final int currentMode = getMode();
        return currentMode != 0 ? 0 : 100;
    }

    // Utility method to decode UTF-8 byte array to String
    private static String decodeUtf8(byte[] bytes) {
        int length = bytes.length;
        char[] chars = new char[length];
        int charCount = 0;
        for (int i = 0; i < length; i++) {
            int byte1 = bytes[i] & 0xFF;
            // Bytes below 0xC0 are copied as single chars.
            if (byte1 < 0xC0) {
                chars[charCount++] = (char) byte1;
            } else if (byte1 < 0xE0) {
                // Two-byte form: 5 bits from the lead byte and 6 from the next.
                char char1 = (char) (byte1 & 0x1F);
                char char2 = (char) (bytes[++i] & 0x3F);
                chars[charCount++] = (char) ((char1 << 6) | char2);
            } else if (i < length - 2) { // Check to avoid index out of bounds
                // Three-byte form: 4 + 6 + 6 bits.
                char char1 = (char) (byte1 & 0x0F);
                char char2 = (char) (bytes[++i] & 0x3F);
                char char3 = (char) (bytes[++i] & 0x3F);
                chars[charCount++] = (char) ((char1 << 12) | (char2 << 6) | char3);
            }
        }
        // Only the filled part of the char array becomes the string.
        return new String(chars, 0, charCount);
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked throwables escape undeclared.
        throw (T) thrown;
    }
}
