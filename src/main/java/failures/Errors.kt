/*
 * Builds failure values: a NewInstanceRequest naming a channel that could not connect, and the
 * three-item error list used in replies.
 */
package failures

import android.util.Log
import results.NewInstanceRequest

object Errors {
    @JvmStatic
    fun notImplemented(channel: String) =
        NewInstanceRequest("channel-error", "Unable to establish connection on channel: \"$channel\".", "")

    // The reply form of an error.
    @JvmStatic
    fun wrapError(th: Throwable): List<Any?> =
        listOf(th.javaClass.simpleName, th.toString(), "Cause: ${th.cause}, Stacktrace: ${Log.getStackTraceString(th)}")
}
