/*
 * Names JMJPTStatisticsService, a BaseStatisticsService subtype that adds no further members.
 */
package com.dravator.basic.common.service.statistic

interface JMJPTStatisticsService : BaseStatisticsService
