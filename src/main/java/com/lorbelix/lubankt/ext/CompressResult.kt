package com.lorbelix.lubankt.ext

import java.io.File

/** What a compression reports: the output file, or the error that stopped it. */
class CompressResult {
    var onSuccess: (File) -> Unit = {}
    var onError: (Throwable) -> Unit = {}
}
