/*
 * App-supplied values for the shared event fields; ip and location start empty, and netType starts
 * as UNKNOWN.
 */
package com.cynovel.statistics.models

class InitParam(
        var appVersion: String,
        var channelName: String) {

    var ip = ""

    @INetType.NetType
    var netType: String = INetType.TYPE_UNKNOWN

    var latitude: String = ""
    var longitude: String = ""
}
