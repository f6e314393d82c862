/*
 * Nested RomInfo has no fields, and its toString always reports null name and version.
 */
package com.dravator.xinhuasdk.utils;

public final class RomUtils {

    public static class RomInfo {

        @Override
        public String toString() {
            return "RomInfo{name=null, version=null}";
        }
    }
}
