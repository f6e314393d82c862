/*
 * Names SJStatisticsService, a BaseStatisticsService subtype that declares no extra members.
 */
package com.dravator.basic.common.service.statistic

interface SJStatisticsService : BaseStatisticsService
