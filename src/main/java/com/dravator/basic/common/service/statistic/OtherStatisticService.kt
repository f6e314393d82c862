package com.dravator.basic.common.service.statistic

/**
 * 其他统计
 */
interface OtherStatisticService : BaseStatisticsService
