package components

// Names a component type; two made of one class are equal.
data class Dependency(val type: Class<*>) {
    companion object {
        /**
         * Lets Java callers write Dependency.of(type) without naming Companion.
         */
        @JvmStatic
        fun of(type: Class<*>) = Dependency(type)
    }
}
