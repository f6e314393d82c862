/*
 * Maps one input to one output, with the int type fixed at construction choosing the mapping. Low
 * types read reflected Methods, count bits, or convert between Dates and epoch strings in seconds
 * (3, 4) or milliseconds (5, 6). Types 7 and 8 ignore their input and build a fresh object on each
 * call. Each case casts its input, so the caller must pass the type that case expects.
 */
package app.reflect.util;

import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.format.GlobalCustomFormat;
import cn.hutool.core.lang.SimpleCache;
import cn.hutool.setting.GroupedMap;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.google.android.material.color.utilities.DynamicScheme;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

public final class MethodValueMapper implements Function
{
    public final int type;

    public MethodValueMapper(final int i) {
        type = i;
    }

    @Override
    public final Object apply(final Object o) {
        switch (type) {
            case 0: {
                Method method = (Method) o;
                SimpleCache cache = EnumConverter.VALUE_OF_METHOD_CACHE;
                // Returns the type of the first parameter, so a method with no parameters throws
                // ArrayIndexOutOfBoundsException.
                return method.getParameterTypes()[0];
            }
            case 1: {
                Method method = (Method) o;
                SimpleCache cache = EnumConverter.VALUE_OF_METHOD_CACHE;
                return method;
            }
            case 2:
                // Counts set bits: 6 (binary 110) gives 2 and -1 gives 32, and a null Integer
                // throws on unboxing.
                return Integer.bitCount((Integer) o);
            case 3: {
                // date to epoch seconds
                Date date = (Date) o;
                ConcurrentHashMap map = GlobalCustomFormat.UVVVUUV;
                // floorDiv rounds toward negative infinity, so 1999 ms gives "1" and -1500 ms
                // gives "-2", not "-1"; sub-second millis are lost.
                return String.valueOf(Math.floorDiv(date.getTime(), 1000L));
            }
            case 4: {
                // epoch seconds to date
                CharSequence sequence = (CharSequence) o;
                ConcurrentHashMap map = GlobalCustomFormat.UVVVUUV;
                // Reverses case 3 at second precision, so "12" becomes 12000 ms and 1999 ms
                // returns as 1000 ms. Non-numeric text throws NumberFormatException, and values
                // past Long.MAX_VALUE/1000 throw ArithmeticException instead of wrapping.
                long millis = Math.multiplyExact(Long.parseLong(sequence.toString()), 1000L);
                return new DateTime(millis);
            }
            case 5: {
                Date date = (Date) o;
                ConcurrentHashMap map = GlobalCustomFormat.UVVVUUV;
                // Same as case 3 but in milliseconds, keeping full precision, and case 6 parses
                // the result back to an equal instant.
                return String.valueOf(date.getTime());
            }
            case 6: {
                CharSequence sequence = (CharSequence) o;
                ConcurrentHashMap map = GlobalCustomFormat.UVVVUUV;
                long millis = Long.parseLong(sequence.toString());
                return new DateTime(millis);
            }
            case 7:
                // Input ignored: each call builds a new lock, so no two results share one.
                return new ReentrantLock();
            case 8: {
                String s = (String) o;
                int i = GroupedMap.UUVUVVUVUUUUU;
                // Input ignored: each call returns a new, empty, insertion-ordered map.
                return new LinkedHashMap<>();
            }
            case 9:
                return ((AnnotatedMethod) o).UVUVVUVUUVV();
            case 10: {
                // From 10 upward and in the default the input is cast to DynamicScheme, so any
                // other type throws ClassCastException.
                DynamicScheme scheme = (DynamicScheme) o;
                return null;
            }
            case 11: {
                DynamicScheme scheme = (DynamicScheme) o;
                return null;
            }
            case 12: {
                DynamicScheme scheme = (DynamicScheme) o;
                throw null;
            }
            case 13: {
                DynamicScheme scheme = (DynamicScheme) o;
                return null;
            }
            case 14: {
                DynamicScheme scheme = (DynamicScheme) o;
                throw null;
            }
            case 15: {
                DynamicScheme scheme = (DynamicScheme) o;
                return null;
            }
            case 16: {
                DynamicScheme scheme = (DynamicScheme) o;
                throw null;
            }
            case 17: {
                DynamicScheme scheme = (DynamicScheme) o;
                return null;
            }
            case 18: {
                DynamicScheme scheme = (DynamicScheme) o;
                throw null;
            }
            case 19: {
                DynamicScheme scheme = (DynamicScheme) o;
                return null;
            }
            case 20: {
                DynamicScheme scheme = (DynamicScheme) o;
                throw null;
            }
            case 21: {
                DynamicScheme scheme = (DynamicScheme) o;
                return null;
            }
            case 22: {
                DynamicScheme scheme = (DynamicScheme) o;
                throw null;
            }
            case 23: {
                DynamicScheme scheme = (DynamicScheme) o;
                return null;
            }
            case 24: {
                DynamicScheme scheme = (DynamicScheme) o;
                throw null;
            }
            case 25: {
                DynamicScheme scheme = (DynamicScheme) o;
                return null;
            }
            case 26: {
                DynamicScheme scheme = (DynamicScheme) o;
                throw null;
            }
            case 27: {
                DynamicScheme scheme = (DynamicScheme) o;
                throw null;
            }
            case 28: {
                DynamicScheme scheme = (DynamicScheme) o;
                return null;
            }
            default: {
                DynamicScheme scheme = (DynamicScheme) o;
                return null;
            }
        }
    }
}
