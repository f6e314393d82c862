package com.dravator.basic.common.service.statistic

/**
 * 积分金币统计
 */
interface XYCloudCoinStatisticService : BaseStatisticsService
