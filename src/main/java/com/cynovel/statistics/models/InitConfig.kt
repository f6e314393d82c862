/*
 * Setup settings: area id, access token, and a logging switch that starts off.
 */
package com.cynovel.statistics.models

class InitConfig(
        var areaId: String,
        var accessToken: String) {

    var logEnable = false
}
