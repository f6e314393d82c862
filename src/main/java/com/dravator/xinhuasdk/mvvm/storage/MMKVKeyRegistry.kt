/*
 * Global record mapping mmapId_propertyName to the key a property actually stores under.
 */
package com.dravator.xinhuasdk.mvvm.storage

object MMKVKeyRegistry {
    // key:mmapId_propertyName  value:key
    val keys = java.util.concurrent.ConcurrentHashMap<String, String>()
}
