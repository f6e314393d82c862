package deferred

/** An action kept for later; the launch callbacks run it when their time comes. */
fun interface DeferredAction {
    fun invoke(): Any?
}
