/*
 * Holds a voice result's data, file path and permission flag.
 */
package com.dravator.client.bridge.data

class CloudJsVoiceBean(
    var data: String? = null,
    var filePath: String? = null,
    var permission: Boolean? = true
)
