/*
 * Computes one reflective value for a type on demand, as a serializable zero-argument function
 * whose kind picks the value. The possible results are a bean description, a map built from the
 * class's public methods, or the declared constructors. They can also be the declared fields or
 * methods of the class and all its superclasses, or a map from type variables to their actual type
 * arguments. Every case except the last casts type to Class, so for kinds 0 to 4 type must be a
 * class.
 */
package app.reflect;

import app.reflect.util.CardFilterPredicate;
import app.reflect.util.FirstMethodOperator;
import app.reflect.util.MethodMatchPredicate;
import app.reflect.util.MethodValueMapper;

import cn.hutool.core.bean.BeanDesc;
import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.lang.SimpleCache;
import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.lang.reflect.ActualTypeMapperPool;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.TypeUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public final class ReflectionFunc implements Func0, Serializable {
    /**
     * Selects the value call computes; 0 to 4 are explicit and any other value yields the type
     * variable map.
     */
    public final int kind;
    public final Type type;

    public ReflectionFunc(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }


    @Override
    public Object call() {
        Type type = this.type;
        // kind 决定计算哪一种缓存值
        switch (kind) {
            case 0:
                return new BeanDesc((Class<?>) type);
            case 1: {
                SimpleCache cache = EnumConverter.UVUVV;
                Class<?> clazz = (Class<?>) type;
                // Public methods pass through four filters, the second built with the class, and
                // two MethodValueMapper functions supply key and value; duplicate keys are merged
                // by FirstMethodOperator instead of making toMap throw.
                return (Map) Arrays.stream(clazz.getMethods())
                        .filter(new CardFilterPredicate(0))
                        .filter(new MethodMatchPredicate(0, clazz))
                        .filter(new CardFilterPredicate(1))
                        .filter(new CardFilterPredicate(2))
                        .collect(Collectors.toMap(new MethodValueMapper(0), new MethodValueMapper(1), new FirstMethodOperator()));
            }
            case 2: {
                SimpleCache cache = ReflectUtil.UVVVUUV;
                // Only this class's own constructors are returned, including non-public ones, not
                // those of superclasses.
                return ((Class<?>) type).getDeclaredConstructors();
            }
            case 3: {
                SimpleCache cache = ReflectUtil.UVVVUUV;
                Class<?> clazz = (Class<?>) type;
                Assert.VVUUUUVVV(clazz);
                Field[] allFields = null;
                // The walk starts at the class and follows getSuperclass until null, so interfaces
                // are not visited; when the accumulator is null or the ArrayUtil check on it
                // holds, the current level's array replaces it, otherwise the two arrays are
                // combined.
                for (Class<?> searchType = clazz; searchType != null; searchType = searchType.getSuperclass()) {
                    Field[] declaredFields = searchType.getDeclaredFields();
                    if (allFields == null || ArrayUtil.VVUUVUVU(allFields)) {
                        allFields = declaredFields;
                    } else {
                        allFields = (Field[]) ArrayUtil.UVVVUUV(allFields.length, allFields, declaredFields);
                    }
                }
                return allFields;
            }
            case 4: {
                SimpleCache cache = ReflectUtil.UVVVUUV;
                Class<?> clazz = (Class<?>) type;
                Assert.VVUUUUVVV(clazz);
                Method[] allMethods = null;
                // Same upward walk as for fields, collecting the declared methods of every level,
                // including private ones and both sides of any override.
                for (Class<?> searchType = clazz; searchType != null; searchType = searchType.getSuperclass()) {
                    Method[] declaredMethods = searchType.getDeclaredMethods();
                    if (allMethods == null || ArrayUtil.VVUUVUVU(allMethods)) {
                        allMethods = declaredMethods;
                    } else {
                        allMethods = (Method[]) ArrayUtil.UVVVUUV(allMethods.length, allMethods, declaredMethods);
                    }
                }
                return allMethods;
            }
            default: {
                SimpleCache cache = ActualTypeMapperPool.UVVVUUV;
                HashMap<TypeVariable<?>, Type> actualTypeMap = new HashMap<>();

                Type type2 = type;

                // Each step resolves a parameterized type from the current type and then continues
                // from that type's raw class, stopping when the TypeUtil lookup returns null.
                while (type2 != null) {
                    ParameterizedType parameterizedType = TypeUtil.UVUUUVU(type2);
                    if (parameterizedType == null) {
                        // 无更多父类，退出
                        break;
                    }

                    final Type[] typeArguments = parameterizedType.getActualTypeArguments();
                    final Class<?> rawType = (Class<?>) parameterizedType.getRawType();
                    type2 = rawType;

                    final TypeVariable<?>[] typeParameters = rawType.getTypeParameters();
                    // Arguments that are themselves type variables are skipped, so only concrete
                    // bindings are recorded; for example, if the lookup yields Base<String, T>,
                    // only Base's first parameter is mapped, to String.
                    for (int i = 0; i < typeParameters.length; i++) {
                        Type value = typeArguments[i];
                        if (false == (value instanceof TypeVariable)) {
                            actualTypeMap.put(typeParameters[i], value);
                        }
                    }
                }


                return actualTypeMap;
            }
        }
    }

}
