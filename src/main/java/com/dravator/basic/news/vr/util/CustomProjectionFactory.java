/*
 * Declares a projection factory type that adds no members of its own.
 */
package com.dravator.basic.news.vr.util;

import com.asha.vrlib.strategy.projection.IMDProjectionFactory;

public class CustomProjectionFactory implements IMDProjectionFactory {
}
