/*
 * Gson parses the upload response into this class; any field missing from the JSON keeps its
 * default.
 */
package com.cynovel.statistics.net

class HttpResponseModel {
    var count: Int = 0
    var rspcode: Int = 0
    var rspdesc: String = ""
}
