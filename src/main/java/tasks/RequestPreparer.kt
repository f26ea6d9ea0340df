package tasks

interface RequestPreparer {
    fun prepareRequest(o: Any?): PendingResult
}
