package replies

import tasks.PendingResult

object Replies {
    /**
     * completed(null) gives a result with isComplete true and result null.
     */
    @JvmStatic
    fun completed(value: Any?) = PendingResult().apply { complete(value) }

    // The reply form of a result.
    @JvmStatic
    fun wrapResult(value: Any?): List<Any?> = listOf(value)
}
