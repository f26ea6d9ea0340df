package outcome

// Keeps each outcome, in order, for the Dart-side caller to take.
object MessageSink {
    /**
     * Grows with every send; nothing here removes entries.
     */
    @JvmField
    val outcomes = mutableListOf<Any?>()

    @JvmStatic
    fun send(outcome: Any?) {
        outcomes.add(outcome)
    }
}
