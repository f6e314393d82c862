/*
 * Names TMStatisticsService, a BaseStatisticsService subtype that adds no members of its own.
 */
package com.dravator.basic.common.service.statistic

interface TMStatisticsService : BaseStatisticsService
