/*
 * Holds the registries a container supplies and the optional shared listener store.
 */
package listeners

class ListenerProvider(val registries: Set<*>, val store: ListenerStore?)
