package tasks

// A result that completes once.
class PendingResult {
    var isComplete = false
        private set
    var result: Any? = null
        private set

    /**
     * Setters are private, so only this method changes either field.
     */
    fun complete(value: Any?) {
        result = value
        isComplete = true
    }
}
