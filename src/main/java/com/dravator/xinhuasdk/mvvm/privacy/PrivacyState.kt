/*
 * The three consent outcomes that PrivacyManager publishes through its flows.
 */
package com.dravator.xinhuasdk.mvvm.privacy

sealed interface PrivacyState {
    object Undecided : PrivacyState
    object FullyAgreed : PrivacyState
    object BrowseOnly : PrivacyState
}
