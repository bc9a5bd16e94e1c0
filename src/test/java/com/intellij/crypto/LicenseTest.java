/*
 * Builds key bytes from a header length, a year and an e-mail, and checks that every reader
 * refuses them. One refuses over format, one over the wrong e-mail, one over a past date, and two
 * others fail before reading anything.
 */
package com.intellij.crypto;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Calendar;
import org.junit.Test;

/** No valid key is made: the refusals are what is shown. */
public class LicenseTest {
	/**
	 * The year goes in two bytes, high byte first (2001 becomes 7 and 209), then 0 and 1. Filler
	 * bytes 4 up to headerLength - 1 follow, so the header is headerLength bytes long, and the
	 * e-mail comes last.
	 */
	private static byte[] bytes(int headerLength, int year, String email) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bytes.write(year >> 8);
		bytes.write(year);
		bytes.write(0);
		bytes.write(1);
		for (int i = 4; i < headerLength; i++)
			bytes.write(i);
		bytes.write(email.getBytes(StandardCharsets.UTF_8), 0, email.length());
		return bytes.toByteArray();
	}

	@Test
	public void fallbackReaderRefusesAWellFormedKeyForTheRightEmail() {
		// The date is a year ahead, so expiry is not the reason for refusal; both header lengths,
		// 14 and 12, are tried.
		int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
		for (int headerLength : new int[] { 14, 12 })
			try {
				FallbackKeyReader.decryptWithFallback(
						Base64.getEncoder().encodeToString(bytes(headerLength, nextYear, "a@b.org")), "a@b.org");
				fail("accepted");
			} catch (LicenseException expected) {
			}
	}

	@Test
	public void codecRefusesAnotherEmailAndAPastDate() {
		byte[] bytes = bytes(14, 2001, "a@b.org");
		try {
			// The e-mail after the 14-byte header differs from the one asked for.
			LicenseCodec.verifyFormat(bytes, new LicenseData(), "other@b.org", 14);
			fail("accepted another e-mail");
		} catch (LicenseException expected) {
		}
		try {
			// Year 2001 lies in the past, so the expiry check must refuse the key.
			LicenseCodec.verifyExpiry(bytes, new LicenseData(), "a@b.org", 365);
			fail("accepted a past date");
		} catch (LicenseException expected) {
		}
	}

	@Test
	public void lockedReadersRefuseEveryKey() throws Exception {
		// These readers fail while their class is set up. The first use throws
		// ExceptionInInitializerError and later uses throw NoClassDefFoundError, so both count as
		// refusal.
		String key = Base64.getEncoder().encodeToString(bytes(14, 2001, "a@b.org"));
		try {
			KeyHolder.decryptKey(key, "a@b.org");
			fail("accepted");
		} catch (ExceptionInInitializerError | NoClassDefFoundError locked) {
		}
		try {
			TrialChecker.decryptKey(key, "a@b.org");
			fail("accepted");
		} catch (ExceptionInInitializerError | NoClassDefFoundError locked) {
		}
	}
}
