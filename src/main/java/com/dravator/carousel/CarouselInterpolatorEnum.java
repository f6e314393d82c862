package com.dravator.carousel;

/**
 * Empty interface: it declares no constants and no methods.
 */
public interface CarouselInterpolatorEnum {
}
