package com.intellij.crypto;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

/**
 * Reads licence keys. A key is Base64 text; its bytes are a header of a given length (year in two bytes,
 * month from 0, day, then a serial number) followed by the owner's e-mail in UTF-8.
 */
public class LicenseCodec {
    /** Refuses every key: the fallback reader has no key material of its own here, and without it no key is read. */
    public static byte[] decode(String key, LicenseData data) throws LicenseException {
        throw new LicenseException();
    }

    /** Decodes the Base64 text, then applies the key parts as value ^ exponent mod modulus. */
    public static byte[] decodeWithKey(String key, LicenseData data, BigInteger exponent, BigInteger modulus)
            throws LicenseException {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(key.trim());
        } catch (RuntimeException malformed) {
            throw new LicenseException();
        }
        byte[] plain = new BigInteger(1, bytes).modPow(exponent, modulus).toByteArray();
        return plain[0] == 0 ? Arrays.copyOfRange(plain, 1, plain.length) : plain;
    }

    /** The bytes must hold a header of headerLength bytes and then the given e-mail. */
    public static void verifyFormat(byte[] bytes, LicenseData data, String email, int headerLength)
            throws LicenseException {
        if (bytes.length <= headerLength)
            throw new LicenseException();
        String owner = new String(bytes, headerLength, bytes.length - headerLength, StandardCharsets.UTF_8);
        if (!owner.equalsIgnoreCase(email))
            throw new LicenseException();
        data.email = owner;
    }

    /** The key ends at its date, or the given number of days after it (-1: at the date); that must not be past. */
    public static void verifyExpiry(byte[] bytes, LicenseData data, String email, int days) throws LicenseException {
        if (bytes.length < 12)
            throw new LicenseException();
        long serial = new BigInteger(1, Arrays.copyOfRange(bytes, 4, 12)).longValue();
        Calendar end = Calendar.getInstance();
        end.setTime(DateFactory.makeDate((bytes[0] & 255) << 8 | bytes[1] & 255, bytes[2], bytes[3], serial));
        if (days > 0)
            end.add(Calendar.DAY_OF_MONTH, days);
        if (end.getTime().before(new Date()))
            throw new LicenseException();
        data.end = end.getTime();
    }
}
