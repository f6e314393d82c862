package net.dravator.miniprogram

import java.io.File

/** Copies an unzipped package folder into the app's directory, replacing older files. */
object FileCopier2 {
    fun copy(from: File?, to: File): Boolean = from != null && from.copyRecursively(to, overwrite = true)
}
