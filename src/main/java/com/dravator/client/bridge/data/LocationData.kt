package com.dravator.client.bridge.data

/**
 * The device location handed to a client page.
 */
class LocationData(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var address: String? = null
)
