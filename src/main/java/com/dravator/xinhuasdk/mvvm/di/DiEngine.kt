/*
 * Thin wrapper over Koin's global context that starts the container, loads or unloads modules, and
 * resolves instances. startDiModules must run first, because loadDiModules and resolve read
 * GlobalContext.get(), which needs a started Koin.
 */
package com.dravator.xinhuasdk.mvvm.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin入口
 */
object DiEngine {

    /**
     * 给Koin注册Modules
     */
    inline fun startDiModules(vararg modules: Module) {
        startKoin { modules(*modules) }
    }

    /**
     * 初始化延迟加载的Module
     */
    inline fun loadDiModules(isOverride: Boolean = false, vararg modules: Module) {
        // isOverride comes before the vararg, so a call such as loadDiModules(moduleA) does not
        // compile; pass it first, e.g. loadDiModules(false, moduleA), or name the modules
        // argument.
        GlobalContext.get().loadModules(modules.toList(), allowOverride = isOverride)
    }

    /**
     * 删除一个Module
     */
    inline fun unloadDiModule(vararg modules: Module) {
        unloadKoinModules(modules.toList())
    }

    /**
     * 从Koin获取实例
     */
    @OptIn(KoinInternalApi::class)
    inline fun <reified T : Any> resolve(
        name: String = "",
        scope: Scope = GlobalContext.get().scopeRegistry.rootScope,
        noinline parameters: ParametersDefinition? = null
    ): T {
        // An empty name means an unqualified lookup; any other name becomes a StringQualifier,
        // e.g. resolve<Api>("remote") gets the definition qualified "remote" from the root scope
        // unless another scope is given.
        return if (name.isEmpty()) {
            scope.get(parameters = parameters)
        } else {
            scope.get(parameters = parameters, qualifier = StringQualifier(name))
        }
    }

}
