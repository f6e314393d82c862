package com.dravator.basic.common.service.statistic

/**
 * 积分统计
 */
interface IntegralStatisticService : BaseStatisticsService
