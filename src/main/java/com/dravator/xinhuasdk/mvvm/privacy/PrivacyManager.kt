/*
 * Keeps the user's privacy consent in MMKV-backed storage and exposes it as three state flows,
 * while queueing actions that must wait for full agreement. syncStateFromMMKV restores the state
 * from storage. onContentConfirmedAgree persists agreement, publishes it and drains the queue.
 * updateState keeps the three flows consistent with one another.
 */
package com.dravator.xinhuasdk.mvvm.privacy

import com.dravator.xinhuasdk.mvvm.storage.MMKVOwner
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object PrivacyManager : MMKVOwner("xinhua_privacy_compliance_config") {

    private const val KEY_PRIVACY_MODE = "key_privacy_mode"
    private const val KEY_PRIVACY_VERSION = "key_privacy_version"

    /**
     * Stored mode as read by syncStateFromMMKV: 1 is fully agreed, 2 is browse only, and any other
     * value is undecided.
     */
    private var privacyModeStorage: Int by mmkvInt(0, KEY_PRIVACY_MODE)
    private var policyVersionStorage: Int by mmkvInt(0, KEY_PRIVACY_VERSION)

    private val _privacyState = MutableStateFlow<PrivacyState>(PrivacyState.Undecided)
    val privacyState: StateFlow<PrivacyState> = _privacyState.asStateFlow()

    private val _isFullyAgreed = MutableStateFlow(false)
    val isFullyAgreed: StateFlow<Boolean> = _isFullyAgreed.asStateFlow()

    private val _isBrowseOnly = MutableStateFlow(false)
    val isBrowseOnly: StateFlow<Boolean> = _isBrowseOnly.asStateFlow()

    val pendingCallbacks: MutableList<() -> Unit> = Collections.synchronizedList(ArrayList())

    /**
     * Set this before syncStateFromMMKV. With stored version 1 and current version 2, a stored
     * mode of 1 still restores as Undecided.
     */
    var currentPolicyVersion = 1

    /**
     * Restores the stored consent; a consent given to an older policy version counts as undecided.
     */
    fun syncStateFromMMKV() {
        val mode = if (policyVersionStorage < currentPolicyVersion) 0 else privacyModeStorage
        updateState(
            when (mode) {
                1 -> PrivacyState.FullyAgreed
                2 -> PrivacyState.BrowseOnly
                else -> PrivacyState.Undecided
            }
        )
    }

    /**
     * Runs the action now when the user has fully agreed, else once the agreement is confirmed.
     */
    fun onFullyAgreed(action: () -> Unit) {
        if (isFullyAgreed.value) action() else pendingCallbacks.add(action)
    }

    fun onContentConfirmedAgree() {
        // Storage is written before the state is published, so observers reacting to FullyAgreed
        // find the stored mode and version already updated.
        privacyModeStorage = 1
        policyVersionStorage = currentPolicyVersion
        updateState(PrivacyState.FullyAgreed)
        // Runs each queued action in insertion order, then empties the queue so none runs twice.
        pendingCallbacks.forEach { it(); }
        pendingCallbacks.clear()
    }

    fun updateState(state: PrivacyState) {
        _privacyState.value = state
        // Undecided leaves both flags false, and the two flags are never true together.
        _isFullyAgreed.value = state is PrivacyState.FullyAgreed
        _isBrowseOnly.value = state is PrivacyState.BrowseOnly
    }
}
