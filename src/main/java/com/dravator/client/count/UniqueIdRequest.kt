package com.dravator.client.count

/**
 * Hook whose onRequest receives a UniqueIdCallback; by default it does nothing.
 */
interface UniqueIdRequest {
    fun onRequest(uniqueIdCallback: UniqueIdCallback) {
        // default no-op
    }
}
