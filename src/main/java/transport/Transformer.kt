/*
 * Contract for converting one value, which may be null, into another.
 */
package transport

interface Transformer {
    fun apply(value: Any?): Any?
}
