package com.dravator.basic.main.fragment

/**
 * Builds the property map of a statistics event.
 */
object StatisticParams {
    @JvmStatic
    fun of(key: String, value: String?): HashMap<String, String?> = hashMapOf(key to value)
}
