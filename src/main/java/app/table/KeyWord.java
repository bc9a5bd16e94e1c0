package app.table;

/**
 * Derives a number from the numbers it is given; the program's key constants are made with it. It decodes
 * nothing.
 */
public final class KeyWord {
    private final long value;

    private KeyWord(long value) {
        this.value = value;
    }

    public static KeyWord createKey(long first, long second, Object salt) {
        return new KeyWord(first * 31 + second ^ (salt == null ? 0 : salt.hashCode()));
    }

    public long mix(long other) {
        return Long.rotateLeft(value, 17) ^ other * 0x9E3779B97F4A7C15L;
    }
}
