/*
 * Adds each key/value pair it is given to a map, acting as a BiConsumer. A CharSequence key is
 * stored as a String. The pair is dropped when its value is null while ignoreNullValue is set, or
 * when the value is the very same object as the sentinel map.
 */
package bean.copy;

import cn.hutool.core.bean.copier.BeanCopier;
import cn.hutool.core.bean.copier.CopyOptions;

import java.util.Map;
import java.util.function.BiConsumer;

public final class MapPutter implements BiConsumer<Object, Object> {
    public final BeanCopier options;
    public final Map map;
    public final Map sentinel;

    public MapPutter(BeanCopier copier, Map map, Map map1) {
        this.options = copier;
        this.map = map;
        this.sentinel = map1;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        CopyOptions copyOptions = this.options.copyOptions;
        // getClass() only makes a copier with no options fail here with a NullPointerException.
        copyOptions.getClass();
        if (obj instanceof CharSequence) {
            obj = obj.toString();
            if (obj == null) {
                return;
            }
        }
        if ((obj2 == null && copyOptions.ignoreNullValue) || this.sentinel == obj2) {
            return;
        }
        this.map.put(obj, obj2);
    }
}
