package common.errors;

/** A fault that callers are not made to catch. */
public class UncheckedFault extends RuntimeException {
}
