/*
 * Builds java.util.Date values for a calendar day in a time zone whose id is decrypted once, when
 * the class loads. The static block turns the seed into an 8-byte DES key, decrypts the embedded
 * string with DES/CBC and an all-zero IV, decodes the bytes as UTF-8 and interns the result as
 * timeZoneId. makeDate builds a US-locale Calendar in that zone and hands it to makeDateWith,
 * which resets the calendar and reads back the instant at midnight of the given day. The static
 * label is set during initialization and exposed through a getter and setter.
 */
package com.intellij.crypto;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateFactory {
    private static String label;
    /**
     * Computed once at class load from the KeyWord.createKey(...).mix(...) chain; both the static
     * block and makeDate read it.
     */
    private static final long seed = app.table.KeyWord.createKey(6111470383389559884L, 2074246893277706498L, null).mix(92801136896953L);
    private static final String timeZoneId;
    // Decrypts the time zone id from the embedded string
    static {
        try {
            setLabel("");
            long m = seed;
            // The DES key is the eight bytes of this value, highest byte first.
            long j = m ^ 0x7775cf71c52fL;
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            byte[] key = new byte[8];
            key[0] = (byte) (j >>> 56);
            int i = 1;
            while (i < 8) {
                // Shifting left by 8*i brings byte i to the top and the unsigned shift extracts
                // it, so 0x0102030405060708 would give the key {1,2,3,4,5,6,7,8}.
                key[i] = (byte) ((j << i * 8) >>> 56);
                i++;
            }
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, factory.generateSecret(new DESKeySpec(key)), new IvParameterSpec(new byte[8]));
            // ISO-8859-1 maps each char 0 to 255 to exactly one byte, so the string carries raw
            // ciphertext bytes unchanged.
            timeZoneId = decodeUtf8(cipher.doFinal("".getBytes("ISO-8859-1"))).intern();
        } catch (Throwable thrown) {
            // A non-Error throwable leaving a static initializer is reported by the JVM as
            // ExceptionInInitializerError, and the class then cannot be used.
            throw sneakyThrow(thrown);
        }
    }
    public static java.util.Date makeDate(int year, int month, int day, long token) {
        long serial = seed ^ token;
        // A new Calendar is built on every call, so calls share no mutable calendar state.
        return makeDateWith(
            year,
            month,
            day,
            Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US));
    }

    public static java.util.Date makeDateWith(int year, int month, int day, Calendar calendar) {
        // Without clear(), the current time of day would stay in the calendar, so the result would
        // not be midnight of the requested day.
        calendar.clear();
        // The month is zero-based, so 0 is January; a lenient calendar such as the one makeDate
        // builds rolls month 12 over into January of the next year.
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    public static void setLabel(String label) {
        DateFactory.label = label;
    }

    public static String getLabel() {
        return label;
    }

    // Utility method to decode UTF-8 byte array to String
    private static String decodeUtf8(byte[] bytes) {
        int length = bytes.length;
        char[] chars = new char[length];
        int charCount = 0;
        for (int i = 0; i < length; i++) {
            int byte1 = bytes[i] & 0xFF;
            // Bytes below 0xC0, including ASCII, are copied as single chars.
            if (byte1 < 0xC0) {
                chars[charCount++] = (char) byte1;
            } else if (byte1 < 0xE0) {
                // Two-byte form: 5 bits from the lead byte and 6 from the next, so 0xC3 0xA9 gives
                // (0x03<<6)|0x29 = 0xE9.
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
        // Every char uses at least one byte, so the byte count is an upper bound for the array.
        return new String(chars, 0, charCount);
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so a checked throwable escapes without being
        // declared; the return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
