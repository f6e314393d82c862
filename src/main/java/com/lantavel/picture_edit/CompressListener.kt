/*
 * Callback that receives the compressed image file once compression succeeds.
 */
package com.lantavel.picture_edit

import java.io.File

interface CompressListener {
    fun onSuccess(file: File)
}
