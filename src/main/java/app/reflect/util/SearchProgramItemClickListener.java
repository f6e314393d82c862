/*
 * Tests each input against a target captured with an int type. Case 0 compares a Method's return
 * type with a Class, case 1 compares a ServiceBean's id with the target bean's id, and any other
 * type delegates to MeStyle3Fragment.filterItem with target and input.
 */
package app.reflect.util;

import android.text.TextUtils;

import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.lang.SimpleCache;

import com.google.gson.Gson;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.me.fragment.MeStyle3Fragment;

import java.lang.reflect.Method;
import java.util.function.Predicate;

public final class SearchProgramItemClickListener implements Predicate
{
    public final int type;
    public final Object target;

    public SearchProgramItemClickListener(final int i, final Object o) {
        type = i;
        target = o;
    }

    @Override
    public final boolean test(final Object o) {
        boolean result = true;
        Object captured = target;
        switch (type) {
            case 0: {
                Method method = (Method) o;
                SimpleCache cache = EnumConverter.VALUE_OF_METHOD_CACHE;
                // Compares Class identity, so a method returning a subclass of target, or int
                // where target is Integer, fails.
                return method.getReturnType() != (Class) captured ? false : result;
            }
            case 1: {
                ServiceBean bean = (ServiceBean) o;
                Gson gson = ARouterUtils.gson;
                // A null bean passes, otherwise ids go through TextUtils.equals, so two null ids
                // count as equal. target must be a non-null ServiceBean whenever bean is non-null.
                return bean != null && !TextUtils.equals(bean.getId(), ((ServiceBean) captured).getId()) ? false : result;
            }
            default:
                return MeStyle3Fragment.filterItem((androidx.room.support.VVUUUUVVV_2) captured, o);
        }
    }
}
