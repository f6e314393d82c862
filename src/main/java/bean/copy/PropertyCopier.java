/*
 * Writes one property of a target bean from a ValueProvider, running once per PropDesc. It skips a
 * property that has no setter and a non-public field, one that is transient, one marked
 * @PropIgnore, and one whose name the provider lacks. The field's generic type is resolved against
 * the copier's destination type. The value is then fetched, converted to the field class when
 * needed and set. ignoreNullValue and ignoreError decide what is skipped or swallowed.
 */
package bean.copy;

import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.annotation.PropIgnore;
import cn.hutool.core.bean.BeanException;
import cn.hutool.core.bean.PropDesc;
import cn.hutool.core.bean.copier.BeanCopier;
import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.bean.copier.ValueProvider;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.lang.ParameterizedTypeImpl;
import cn.hutool.core.lang.reflect.ActualTypeMapperPool;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ModifierUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.function.Consumer;

public final class PropertyCopier implements Consumer {
    public final BeanCopier copier;
    public final CopyOptions options;
    public final ValueProvider valueProvider;
    public final Object target;

    public PropertyCopier(BeanCopier copier, CopyOptions options, ValueProvider valueProvider, Object target) {
        this.copier = copier;
        this.options = options;
        this.valueProvider = valueProvider;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        PropDesc propDesc = (PropDesc) obj;
        Method setter = propDesc.setter;
        Field field = propDesc.field;
        // Skip properties that cannot be written, are transient, or are marked with @PropIgnore
        if (setter == null && !ModifierUtil.hasModifier(field, ModifierUtil.ModifierType.PUBLIC)) {
            return;
        }
        if (propDesc.isTransientForSet()) {
            return;
        }
        if (AnnotationUtil.hasAnnotation(field, PropIgnore.class) || AnnotationUtil.hasAnnotation(setter, PropIgnore.class)) {
            return;
        }
        String fieldName = propDesc.getFieldName();
        // A name the provider lacks leaves the target's current value untouched, unlike a key that
        // is present with a null value.
        if (fieldName == null || !this.valueProvider.containsKey(fieldName)) {
            return;
        }
        Type fieldType = field.getGenericType();
        Type destType = this.copier.destType;
        // Type variables are replaced by actual types, so the provider converts to a concrete
        // type. For example, a List<T> field whose destination type binds T to String is requested
        // as List<String>.
        if (fieldType instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) fieldType;
            // Resolve type variables among the generic arguments against the destination type
            for (Type argument : parameterizedType.getActualTypeArguments()) {
                if (argument instanceof TypeVariable) {
                    // Once any argument is a variable, all arguments are rebuilt in order and only
                    // the variables are resolved. The break then stops the outer loop from doing
                    // this again.
                    Type[] arguments = parameterizedType.getActualTypeArguments();
                    Type[] actualTypes = new Type[arguments.length];
                    for (int i = 0; i < arguments.length; i++) {
                        Type actual = arguments[i];
                        if (actual instanceof TypeVariable) {
                            actual = ActualTypeMapperPool.getActualType(destType, (TypeVariable) actual);
                        }
                        actualTypes[i] = actual;
                    }
                    if (ArrayUtil.isNotEmpty(actualTypes)) {
                        fieldType = new ParameterizedTypeImpl(parameterizedType.getOwnerType(), parameterizedType.getRawType(), actualTypes);
                    }
                    break;
                }
            }
        } else if (fieldType instanceof TypeVariable) {
            fieldType = ActualTypeMapperPool.getActualType(destType, (TypeVariable) fieldType);
        }
        Object value = this.valueProvider.value(fieldName, fieldType);
        boolean ignoreNullValue = this.options.ignoreNullValue;
        boolean ignoreError = this.options.ignoreError;
        if (value == null && ignoreNullValue) {
            return;
        }
        // A value that is the target object itself is never assigned, so a bean is not set into
        // its own property.
        if (this.target == value) {
            return;
        }
        if (value != null) {
            Class fieldClass = field.getType();
            // Conversion runs only when the value is not already an instance of the raw field
            // class. With ignoreError set, a failed conversion yields null instead of throwing.
            if (!fieldClass.isInstance(value)) {
                value = Convert.convertWithCheck(fieldClass, value, null, ignoreError);
            }
        }
        // This is checked again because conversion can turn a non-null value into null.
        if (value == null && ignoreNullValue) {
            return;
        }
        try {
            propDesc.setValue(this.target, value);
        } catch (Exception e) {
            // With ignoreError set, a failure in the setter or field write is swallowed and
            // copying goes on.
            if (!ignoreError) {
                throw new BeanException(e, "Set value of [{}] error!", propDesc.getFieldName());
            }
        }
    }
}
