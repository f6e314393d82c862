/*
 * Names GNHStatisticsService, a BaseStatisticsService subtype that declares no members of its own.
 */
package com.dravator.basic.common.service.statistic

interface GNHStatisticsService : BaseStatisticsService
