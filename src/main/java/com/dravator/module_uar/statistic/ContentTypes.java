package com.dravator.module_uar.statistic;

/*
  内容类型
 */
public class ContentTypes {
}
