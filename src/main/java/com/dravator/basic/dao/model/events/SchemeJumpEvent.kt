package com.dravator.basic.dao.model.events

/**
 * Scheme 跳转事件
 */
class SchemeJumpEvent(val schemaUrl: String)
