package channel

interface MessageHandler {
    fun handleMessage(o: Any?)
}
