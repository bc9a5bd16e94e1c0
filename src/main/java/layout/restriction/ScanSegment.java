/*
 * Mutable holder of three ints set by the constructor; toString renders them, so new
 * ScanSegment(3, 0, 7) prints "y=3 x1=0 x2=7".
 */
package layout.restriction;

import app.table.KeyWord;

/**
 * Horizontal segment from x1 to x2 at height y.
 */
class ScanSegment {
    int y, x1, x2;

    private static final long TAG_KEY = KeyWord.createKey(5412737959191473259L, 6807943627084328313L, null).mix(139560042278183L);

    ScanSegment(int y, int x1, int x2) {
        this.y = y;
        this.x1 = x1;
        this.x2 = x2;
    }

    public String toString() {
        long key = TAG_KEY ^ 0x57eb7849d47aL;
        return new StringBuffer().append("y=").append(y).
            append(" x1=").append(x1).
            append(" x2=").append(x2).toString();
    }
}
