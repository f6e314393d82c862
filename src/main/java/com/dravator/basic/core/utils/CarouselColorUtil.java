/*
 * Holds a shared, mutable static colors list that stays null until assigned.
 */
package com.dravator.basic.core.utils;

import java.util.ArrayList;

public class CarouselColorUtil {

    public static ArrayList colors;
}
