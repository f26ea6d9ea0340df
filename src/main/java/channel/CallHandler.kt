/*
 * Contract for answering one channel call through the Reply it is given.
 */
package channel

import messenger.Reply

interface CallHandler {
    fun handleCall(args: Any?, reply: Reply)
}
