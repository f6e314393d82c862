package com.dravator.module_uar.statistic;

/*
 用户行为上报
 */
public class StatBehavior {
}
