package com.dravator.basic.common.service

/**
 * 统计服务接口
 */
interface PZHStatisticsService : BaseStatisticsService
