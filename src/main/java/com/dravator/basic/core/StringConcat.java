// R8's outlined string concatenation: the prefix, then the number.
package com.dravator.basic.core;

public final class StringConcat {
    private StringConcat() {
    }

    public static String getString(int value, String prefix) {
        return prefix + value;
    }
}
