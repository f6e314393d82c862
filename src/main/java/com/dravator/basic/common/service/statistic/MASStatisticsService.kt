/*
 * Names MASStatisticsService, a BaseStatisticsService subtype that declares no extra members.
 */
package com.dravator.basic.common.service.statistic

interface MASStatisticsService : BaseStatisticsService
