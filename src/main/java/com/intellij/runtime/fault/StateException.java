/*
 * Checked exception with one static code shared by every instance and caller. Loading the class
 * sets the code to 114 unless it is already nonzero. checkState then reports whether the code is
 * set.
 */
package com.intellij.runtime.fault;

import common.errors.UncheckedFault;

public class StateException extends Exception {
    private static int code;

    static {
        // A static int starts at zero, so this branch applies the default on first load.
        if (getCode() == 0) {
            setCode(114);
        }
    }

    public StateException() {
    }

    public StateException(Throwable thr) {
        super(thr);
    }

    public static void setCode(int i) {
        code = i;
    }

    public static int getCode() {
        return code;
    }

    private static UncheckedFault rethrow(UncheckedFault exc) {
        return exc;
    }

    // Returns 2 while no code is set, otherwise 0.
    public static int checkState() {
        int i = getCode();
        try {
            if (i == 0) return 2;
            return 0;
        } catch (UncheckedFault tmp) {
            throw rethrow(tmp);
        }
    }
}
