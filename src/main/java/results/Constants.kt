package results

object Constants {
    @JvmField
    val DEFAULT = Unit
}
