package listeners

// The one shared store, created on first use.
class ListenerStore {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listeners: MutableSet<Any>

    companion object {
        @JvmField
        var instance: ListenerStore? = null
    }
}
