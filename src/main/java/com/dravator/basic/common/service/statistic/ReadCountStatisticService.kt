package com.dravator.basic.common.service.statistic

/**
 * 阅读数统计
 */
interface ReadCountStatisticService : BaseStatisticsService
