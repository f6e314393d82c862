/*
 * apply always returns its first argument and ignores the second, so when two Methods meet, the
 * earlier one is kept; a non-Method argument makes its cast throw ClassCastException.
 */
package app.reflect.util;

import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.lang.SimpleCache;

import java.lang.reflect.Method;
import java.util.function.BinaryOperator;

/**
 * Merge function that keeps the first of two methods.
 */
public final class FirstMethodOperator implements BinaryOperator
{
    @Override
    public final Object apply(final Object first, final Object second) {
        Method method = (Method) first;
        Method other = (Method) second;
        SimpleCache cache = EnumConverter.VALUE_OF_METHOD_CACHE;
        return method;
    }
}
