/*
 * PigeonHandler is one class that implements six callback interfaces, and the integer kind fixed
 * at construction decides which behaviour each callback shows. provideWebViewFlutter builds a
 * ListenerProvider from the container's ListenerRegistry set and a process-wide ListenerStore that
 * is created lazily. apply encodes a MessageValue to bytes with PigeonCodecs.codec. handleMessage
 * turns list replies into NewInstanceRequest messages, or sends a not-implemented error named
 * after a channel, through MessageSink. handleCall unpacks an argument list, drives an Android
 * WebView callback or permission object, and answers through the given Reply. The only state
 * outside an instance is ListenerStore.instance.
 */
package webview.pigeon

import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import channel.CallHandler
import channel.MessageHandler
import components.ComponentRegistrar
import components.Dependency
import container.ComponentContainer
import failures.Errors
import listeners.ListenerProvider
import listeners.ListenerRegistry
import listeners.ListenerStore
import messages.MessageValue
import messenger.Reply
import outcome.MessageSink
import replies.Replies
import results.NewInstanceRequest
import tasks.HttpRequest
import tasks.PendingResult
import tasks.RequestPreparer
import tasks.StatusCodeProvider
import transport.Transformer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.HashSet

// One class serves several callbacks; [kind] selects what each of them does.
class PigeonHandler(@JvmField val kind: Int) : StatusCodeProvider, Transformer, ComponentRegistrar, RequestPreparer, MessageHandler, CallHandler {

    constructor(kind: Int, o: Any?) : this(kind)

    /**
     * Returns a ListenerProvider that pairs every registered ListenerRegistry with the shared
     * ListenerStore. The first null check skips the lock once the store exists. The second check
     * inside the lock ensures that two threads racing past the first check create only one store.
     */
    override fun provideWebViewFlutter(container: ComponentContainer): Any? {
        // Collects the set of ListenerRegistry components the container holds for this dependency,
        // as opposed to a single instance.
        val set = container.getSet(Dependency.of(ListenerRegistry::class.java))
        var store = ListenerStore.instance
        if (store == null) {
            synchronized(ListenerStore::class.java) {
                store = ListenerStore.instance
                if (store == null) {
                    // The listeners set is filled with an empty HashSet before the store is
                    // published to ListenerStore.instance, so later readers do not see the new
                    // store without it.
                    val created = ListenerStore()
                    created.listeners = HashSet()
                    ListenerStore.instance = created
                    store = created
                }
            }
        }
        return ListenerProvider(set, store)
    }

    /**
     * Serialises a message to a byte array. A null value or any type other than MessageValue fails
     * at the cast before anything is encoded.
     */
    override fun apply(value: Any?): Any? {
        val message = value as MessageValue
        val codec = PigeonCodecs.codec
        // The buffer lives only in memory, and toByteArray hands back what was written up to the
        // point encode returned or threw.
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            codec.encode(byteArrayOutputStream, message)
        } catch (e: IOException) {
            // ignored; whatever was written so far is returned
        }
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * The request argument is never read, so the result depends only on kind. For example,
     * PigeonHandler(0) yields 403 and PigeonHandler(5) yields -1, both boxed as Any.
     */
    override fun getStatusCode(request: HttpRequest?): Any? {
        if (this.kind != 0) {
            return -1
        }
        return 403
    }

    /**
     * Every listed kind runs the same list handling and differs only in the channel name of the
     * not-implemented error. Any kind not listed, such as 0, 10 or 15, falls to the last branch.
     * For example, kind 24 given a null message sends the error for
     * WebChromeClient.onProgressChanged.
     */
    override fun handleMessage(message: Any?) {
        when (this.kind) {
            7 -> {
                if (message is List<*>) {
                    // A list with zero or one element sends nothing at all, and the handler
                    // returns silently.
                    if (message.size > 1) {
                        // Elements 0 and 1 must be Strings, while element 2 is cast to String? so
                        // that a null third value is passed through.
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                    }
                } else {
                    // A message that is not a List, including null, is reported as a
                    // not-implemented error carrying this fully qualified channel name.
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance"))
                }
            }
            8 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance"))
                }
            }
            9 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.CustomViewCallback.pigeon_newInstance"))
                }
            }
            11 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart"))
                }
            }
            12 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.FileChooserParams.pigeon_newInstance"))
                }
            }
            13 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.pigeon_newInstance"))
                }
            }
            14 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.GeolocationPermissionsCallback.pigeon_newInstance"))
                }
            }
            16 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.HttpAuthHandler.pigeon_newInstance"))
                }
            }
            17 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage"))
                }
            }
            18 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.PermissionRequest.pigeon_newInstance"))
                }
            }
            21 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.View.pigeon_newInstance"))
                }
            }
            22 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.WebChromeClient.pigeon_newInstance"))
                }
            }
            23 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                        // The bare Unit expressions only give each branch a Unit value and do not
                        // change what is sent.
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onGeolocationPermissionsHidePrompt"))
                    Unit
                }
            }
            24 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onProgressChanged"))
                    Unit
                }
            }
            25 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onHideCustomView"))
                    Unit
                }
            }
            26 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onPermissionRequest"))
                    Unit
                }
            }
            27 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onShowCustomView"))
                    Unit
                }
            }
            28 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onConsoleMessage"))
                    Unit
                }
            }
            else -> {
                // Reached by every kind that none of the earlier branches names. Its error names
                // the onGeolocationPermissionsShowPrompt channel.
                if (message is List<*>) {
                    if (message.size > 1) {
                        MessageSink.send(NewInstanceRequest(message[0] as String, message[1] as String, message[2] as String?))
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    MessageSink.send(Errors.notImplemented("dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onGeolocationPermissionsShowPrompt"))
                    Unit
                }
            }
        }
    }

    /**
     * The request is not inspected. Kind 4 and every other kind alike get an already completed
     * result holding null.
     */
    override fun prepareRequest(request: Any?): PendingResult {
        if (this.kind != 4) {
            return Replies.completed(null)
        }
        return Replies.completed(null)
    }

    /**
     * args must be a List whose element 0 is the Android object to act on. The casts run before
     * each try, so a malformed list throws out of handleCall without calling reply. Inside the
     * try, success replies with wrapResult(null) and any Throwable from the platform call is
     * wrapped by Errors.wrapError, so reply runs once with one or the other.
     */
    override fun handleCall(args: Any?, reply: Reply) {
        when (this.kind) {
            10 -> {
                // Kind 10 tells the WebView that the custom view shown full screen has been
                // dismissed.
                val callback = (args as List<*>)[0] as WebChromeClient.CustomViewCallback
                val obj: Any? = try {
                    callback.onCustomViewHidden()
                    Replies.wrapResult(null)
                } catch (th: Throwable) {
                    Errors.wrapError(th)
                }
                reply.reply(obj)
            }
            15 -> {
                val list = args as List<*>
                // Kind 15 expects four elements in a fixed order: the callback, the origin string,
                // whether to allow, and whether the WebView should retain the decision.
                val callback = list[0] as GeolocationPermissions.Callback
                val origin = list[1] as String
                val allow = list[2] as Boolean
                val retain = list[3] as Boolean
                val obj: Any? = try {
                    // Forwards the answer to a geolocation prompt for that origin. An exception
                    // thrown here becomes an error reply rather than escaping.
                    callback.invoke(origin, allow, retain)
                    Replies.wrapResult(null)
                } catch (th: Throwable) {
                    Errors.wrapError(th)
                }
                reply.reply(obj)
            }
            19 -> {
                val list = args as List<*>
                // Kind 19 expects the PermissionRequest at element 0 and the list of resource
                // strings to grant at element 1.
                val request = list[0] as PermissionRequest
                @Suppress("UNCHECKED_CAST")
                val resources = list[1] as List<String>
                val obj: Any? = try {
                    // PermissionRequest.grant takes a String array, so the list is copied into
                    // one. An empty list grants no resources.
                    request.grant(resources.toTypedArray())
                    Replies.wrapResult(null)
                } catch (th: Throwable) {
                    Errors.wrapError(th)
                }
                reply.reply(obj)
            }
            else -> {
                // Every kind other than 10, 15 and 19 denies the PermissionRequest found at
                // element 0, and extra elements are ignored.
                val request = (args as List<*>)[0] as PermissionRequest
                val obj: Any? = try {
                    request.deny()
                    Replies.wrapResult(null)
                } catch (th: Throwable) {
                    Errors.wrapError(th)
                }
                // The reply carries either the wrapped null result or the wrapped error from deny,
                // never both.
                reply.reply(obj)
            }
        }
    }
}
