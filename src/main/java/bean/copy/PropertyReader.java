/*
 * Copies one readable property of a bean into a map under its field name, running once per
 * PropDesc. A read failure throws BeanException unless ignoreError is set, in which case the
 * property is skipped. Null values are skipped under ignoreNullValue.
 */
package bean.copy;

import cn.hutool.core.bean.BeanException;
import cn.hutool.core.bean.PropDesc;
import cn.hutool.core.bean.copier.CopyOptions;

import java.util.Map;
import java.util.function.Consumer;

public final class PropertyReader implements Consumer {
    public final CopyOptions options;
    public final Map map;
    public final Object bean;

    public PropertyReader(CopyOptions copyOptions, Map map, Object obj) {
        this.options = copyOptions;
        this.map = map;
        this.bean = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        PropDesc propDesc = (PropDesc) obj;
        CopyOptions copyOptions = this.options;
        // getClass() only makes a missing options object fail here with a NullPointerException.
        copyOptions.getClass();
        if (propDesc.isReadable(true)) {
            String fieldName = propDesc.getFieldName();
            if (fieldName == null) {
                return;
            }
            try {
                obj = propDesc.getValue(this.bean);
            } catch (Exception e) {
                if (copyOptions.ignoreError) {
                    return;
                }
                throw new BeanException(e, "Get value of [{}] error!", propDesc.getFieldName());
            }
            if (obj == null && copyOptions.ignoreNullValue) {
                return;
            }
            // A property that holds the bean itself is left out of the map.
            if (this.bean != obj) {
                this.map.put(fieldName, obj);
            }
        }
    }
}
