/*
 * Checks that checkState gives 0 while the static code is 114 and 2 once it is 0; finally restores
 * 114 for later tests.
 */
package com.intellij.runtime.fault;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StateExceptionTest {
	@Test
	public void checkStateIsTwoOnlyWithoutCode() {
		assertEquals(114, StateException.getCode());
		assertEquals(0, StateException.checkState());
		StateException.setCode(0);
		try {
			assertEquals(2, StateException.checkState());
		} finally {
			StateException.setCode(114);
		}
	}
}
