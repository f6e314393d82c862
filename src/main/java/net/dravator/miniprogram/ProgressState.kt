package net.dravator.miniprogram

/**
 * Download progress of the package, from 0 to 1.
 */
data class ProgressState(val progress: Double) : MiniProgramCallback() {
    override fun toString(): String = "Progress(progress=$progress)"
}
