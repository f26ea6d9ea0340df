/*
 * Contract for receiving one channel message that gets no reply.
 */
package channel

interface MessageHandler {
    fun handleMessage(message: Any?)
}
