/*
 * Contract for turning a request into a PendingResult the caller can check.
 */
package tasks

interface RequestPreparer {
    fun prepareRequest(request: Any?): PendingResult
}
