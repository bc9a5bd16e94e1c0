package com.intellij.crypto;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.Test;

/** No valid key is made: each key here is expired, and the refusals are what is shown. */
public class LicenseTest {
	private static String key(int headerLength, int year, String email) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bytes.write(year >> 8);
		bytes.write(year);
		bytes.write(0);
		bytes.write(1);
		for (int i = 4; i < headerLength; i++)
			bytes.write(i);
		bytes.write(email.getBytes(StandardCharsets.UTF_8), 0, email.length());
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	private static void refused(String key, String email) {
		try {
			FallbackKeyReader.decryptWithFallback(key, email);
			fail("accepted");
		} catch (LicenseException expected) {
		}
	}

	@Test
	public void fallbackReaderRefusesMalformedExpiredAndForeignKeys() throws Exception {
		refused("not base64 !", "a@b.org");
		refused(key(14, 2001, "a@b.org"), "a@b.org");
		refused(key(12, 2001, "a@b.org"), "a@b.org");
		byte[] bytes = LicenseCodec.decode(key(14, 2001, "a@b.org"), new LicenseData());
		LicenseCodec.verifyFormat(bytes, new LicenseData(), "a@b.org", 14);
		try {
			LicenseCodec.verifyFormat(bytes, new LicenseData(), "other@b.org", 14);
			fail("accepted another e-mail");
		} catch (LicenseException expected) {
		}
	}

	@Test
	public void lockedReadersRefuseEveryKey() throws Exception {
		String key = key(14, 2001, "a@b.org");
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
