/*
 * Two limit markers, default and valid, plus a source-only annotation that tags values meant to be
 * one of them.
 */
package com.cynovel.statistics.models

interface IParamLimit {

    companion object {
        const val KEY_DEFAULT = "default"
        const val KEY_VALID = "valid"
    }

    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ParamLimit
}
