/*
 * Acts as a function whose behaviour depends on caseId. Case 0 returns a new empty
 * CopyOnWriteArrayList; every other case only casts the argument and returns Unit, throwing
 * ClassCastException on a wrong type.
 */
package com.dravator.basic.core.widget.web.miniprogram

import java.util.concurrent.CopyOnWriteArrayList

class CallbackFunction(val caseId:Int): (Any?) -> Any? {
    override fun invoke(ars: Any?): Any? {
        when(caseId){
            0->{
                val appCode=ars as String
                return CopyOnWriteArrayList<Any>()
            }
            1->{ ars as AppBean }
            2->{ ars as Double }
            else->{ ars as String? }
        }
        return Unit
    }
}
