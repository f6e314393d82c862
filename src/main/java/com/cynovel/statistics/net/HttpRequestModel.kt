/*
 * Describes a request body that has a single string field named data.
 */
package com.cynovel.statistics.net

data class HttpRequestModel(val data: String)
