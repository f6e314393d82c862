/*
 * Maps an input through a target object captured with an int type, and the type picks the mapping.
 * Cases 0 and 1 turn the input into a string through the Hutool converter held as target, and case
 * 2 asks a LogFactory target for a log of the given Class. Case 3 and the default pass target and
 * input to static handlers.
 */
package app.reflect.util;

import cn.hutool.core.convert.impl.NumberConverter;
import cn.hutool.core.convert.impl.PrimitiveConverter;
import cn.hutool.log.LogFactory;

import com.dravator.basic.dao.appConfig.IntegralStatisticServiceImpl;
import com.dravator.basic.news.fragment.ConverterFunction;

import java.util.function.Function;

import net.dravator.miniprogram.CallbackRegistry;

public final class ChannelListCallback implements Function
{
    public final int type;
    public final Object target;

    public ChannelListCallback(final int i, final Object o) {
        type = i;
        target = o;
    }

    @Override
    public final Object apply(final Object o) {
        switch (type) {
            case 0:
                return ((NumberConverter) target).convertToStr(o);
            case 1:
                return ((PrimitiveConverter) target).convertToStr(o);
            case 2:
                return ((LogFactory) target).createLog((Class) o);
            case 3:
                return IntegralStatisticServiceImpl.applyPointRule(
                        (androidx.compose.material3.carousel.CaseMapper) target, o);
            // Every type other than 0 to 3 ends here, so target must then be a ConverterFunction
            // or the cast throws.
            default:
                return CallbackRegistry.dispatch((ConverterFunction) target, o);
        }
    }
}
