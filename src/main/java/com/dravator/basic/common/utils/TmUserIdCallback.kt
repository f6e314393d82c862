package com.dravator.basic.common.utils

/**
 * Marks a receiver of the statistics user id; it declares no members.
 */
interface TmUserIdCallback
