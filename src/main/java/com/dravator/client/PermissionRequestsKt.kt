/*
 * Extension helpers on AbsBaseFragmentKt ask for runtime permissions through the fragment's
 * pmsLauncher and hand the permission-to-granted map to the caller's onResult. The plain functions
 * below forward such a map to a callback unchanged. pmsCallBack holds one callback, so starting a
 * request replaces the callback of any request still waiting.
 */
package com.dravator.client

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dravator.client.ui.fragment.AbsBaseFragmentKt

/**
 * Permission request helpers.
 * Each helper sets pmsCallBack and launches pmsLauncher.
 */
// Record audio
fun AbsBaseFragmentKt.requestRecordAudioPermission(
    onResult: (Map<String, Boolean>) -> Unit
) {
    val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    pmsCallBack = { onResult(it) }
    pmsLauncher.launch(permissions)
}

// Record audio and camera
fun AbsBaseFragmentKt.requestRecordAudioAndCameraPermissions(
    onResult: (Map<String, Boolean>) -> Unit
) {
    // Only permissions not yet granted are requested; for example, with the camera already
    // allowed, only RECORD_AUDIO is launched.
    val needed = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
        needed.add(Manifest.permission.RECORD_AUDIO)
    }
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        needed.add(Manifest.permission.CAMERA)
    }
    // With nothing missing, the launcher is skipped and onResult runs at once with a one-entry map
    // whose value is true, so an all-values check reads it as granted.
    if (needed.isEmpty()) {
        // Already granted, report a single true entry
        val granted = mapOf("" to true)
        onResult(granted)
        return
    }
    pmsCallBack = { onResult(it) }
    pmsLauncher.launch(needed.toTypedArray())
}

// Camera
fun AbsBaseFragmentKt.requestCameraPermission(
    onResult: (Map<String, Boolean>) -> Unit
) {
    val permissions = arrayOf(Manifest.permission.CAMERA)
    pmsCallBack = { onResult(it) }
    pmsLauncher.launch(permissions)
}

// Location
fun AbsBaseFragmentKt.requestLocationPermissions(
    onResult: (Map<String, Boolean>) -> Unit
) {
    // Fine and coarse location are asked for together, so the map can hold a separate answer for
    // each.
    pmsCallBack = { onResult(it) }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )
}

// Storage
fun AbsBaseFragmentKt.requestStoragePermissions(
    onResult: (Map<String, Boolean>) -> Unit
) {
    pmsCallBack = { onResult(it) }
    pmsLauncher.launch(
        if (StoragePermissions.shouldUseAlternate()) {
            StoragePermissions.alternatePermissions
        } else {
            StoragePermissions.defaultPermissions
        }
    )
}

// Each request's result handed to the requester's callback (the dispatcher's cases 3 to 7)
fun onCameraPermissionResult(onResult: (Any?) -> Any?, result: Map<String?, Boolean>) {
    // The map reaches onResult as is; no check of its values is made here.
    onResult(result)
}

fun onStoragePermissionResult(onResult: (Any?) -> Any?, result: Map<String?, Boolean>) {
    onResult(result)
}

fun onRecordAudioCameraPermissionResult(onResult: (Any?) -> Any?, result: Map<String?, Boolean>) {
    onResult(result)
}

fun onRecordAudioPermissionResult(onResult: (Any?) -> Any?, result: Map<String?, Boolean>) {
    onResult(result)
}

fun onLocationPermissionResult(onResult: (Any?) -> Any?, result: Map<String?, Boolean>) {
    onResult(result)
}
