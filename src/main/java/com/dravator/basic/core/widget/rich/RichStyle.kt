/*
 * Annotation with no members, retained at runtime so reflection can find it.
 */
package com.dravator.basic.core.widget.rich

@Retention(AnnotationRetention.RUNTIME)
annotation class RichStyle
