package channel

import messenger.Reply

interface CallHandler {
    fun handleCall(o: Any?, reply: Reply)
}
