/*
 * Class with no fields or methods; only the type is declared.
 */
package com.dravator.module_uar.statistic;

public class FragmentInfo {
}
