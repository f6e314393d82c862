/*
 * Walks the superclass chain from sourceClass up to targetRawClass, mapping each superclass type
 * parameter to the argument it receives, then resolves the target's first type parameter to a
 * Class. Type variables passed through intermediate generic classes are looked up in the collected
 * map, so a concrete argument given lower down reaches the target. Null means the target was not
 * reached or the argument stayed unresolved.
 */
package com.dravator.xinhuasdk.mvvm.base

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

fun resolveTypeArgument(
        sourceClass: Class<*>,
        targetRawClass: Class<*>
    ): Class<*>? {
        // 建立 TypeVariable -> Type 的映射；随着从子类向父类逐级折叠，
        // 会把实参一路传递到目标父类里。
        val typeBindings = mutableMapOf<Type, Type>()
        var currentClass: Class<*> = sourceClass
        // An interface or Object has no generic superclass, so a chain that misses the target
        // returns null here.
        while (currentClass !== targetRawClass) {
            val genericSuperclass = currentClass.genericSuperclass ?: return null

            val superClass: Class<*> = when (genericSuperclass) {
                is ParameterizedType -> genericSuperclass.rawType as? Class<*> ?: return null
                is Class<*> -> genericSuperclass
                else -> return null
            }

            if (genericSuperclass is ParameterizedType) {
                // 把父类泛型形参上的实参记录下来；类型变量的链在合并前先沿 typeBindings 解析一遍，
                // 让记录下来的是子类传入的实际类型，
                // 而不是某个层级自己声明的类型变量。
                val superTypeVars = superClass.typeParameters
                val superActualTypes = genericSuperclass.actualTypeArguments
                for (i in 0 until minOf(superTypeVars.size, superActualTypes.size)) {
                    val key: Type = superTypeVars[i]
                    var resolved = superActualTypes[i]
                    val seen = mutableSetOf<Type>()
                    // For A : B<String> and B<T> : Target<T>, B's T is bound to String first, so
                    // Target's type variable then resolves to String.
                    while (resolved is TypeVariable<*> && seen.add(resolved) &&
                        typeBindings.containsKey(resolved)
                    ) {
                        resolved = typeBindings[resolved]!!
                    }
                    typeBindings[key] = resolved
                }
            }

            currentClass = superClass
        }

        val targetTypeVar = targetRawClass.typeParameters.firstOrNull() ?: return null
        var resolved: Type = typeBindings[targetTypeVar] ?: return null

        // 跟随剩余的类型变量链，把它解析为具体的 Class，
        // 或者解析成一个参数化类型（取其原始类型）。
        val seen = mutableSetOf<Type>()
        while (resolved is TypeVariable<*> && seen.add(resolved)) {
            resolved = typeBindings[resolved] ?: break
        }

        // A parameterized argument yields its raw type, and anything else gives null.
        return when (resolved) {
            is Class<*> -> resolved
            is ParameterizedType -> resolved.rawType as? Class<*>
            else -> null
        }
    }
