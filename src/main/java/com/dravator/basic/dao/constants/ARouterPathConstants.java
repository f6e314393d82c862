/*
 * Empty holder class for routing path constants; it declares no members.
 */
package com.dravator.basic.dao.constants;

public class ARouterPathConstants {
}
