package messenger

// The channel's reply to one call; the channel that calls the handler hands it in.
fun interface Reply {
    /**
     * Gets a wrapped result, [value], or a wrapped error list.
     */
    fun reply(obj: Any?)
}
