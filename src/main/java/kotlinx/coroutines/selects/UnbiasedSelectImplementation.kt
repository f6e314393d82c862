/*
 * Subclasses SelectImplementation with a null argument and makes clause registration and doSelect
 * final; each of them ends by throwing NullPointerException, in the catch path as well.
 */
package kotlinx.coroutines.selects

import java.util.Collections
import kotlin.PublishedApi

@PublishedApi
internal open class UnbiasedSelectImplementation<R : Any?> protected constructor() : SelectImplementation<R>(null) {

    final override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        throw NullPointerException()
    }

    final override suspend fun doSelect(): R {
        try {
            Collections.shuffle(null)
            throw NullPointerException()
        } catch (e: Throwable) {
            throw NullPointerException()
        }
    }
}
