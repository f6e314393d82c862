/*
 * Declares an empty interface with no members for other types to implement.
 */
package com.dravator.basic.common.utils

interface TmReadShareCommentPraiseCallback
