package net.dravator.miniprogram

/**
 * The page to load: the installed entry or cached path with its parameters, or the url as given
 * when it could not be resolved.
 */
data class ErrorResult(val url: String) : MiniProgramCallback() {
    override fun toString(): String = "Load(url=$url)"
}
