/*
 * Empty marker annotation with source retention, so it is discarded when the code is compiled.
 */
package com.dravator.basic.dao.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CarouselTypes {
}
