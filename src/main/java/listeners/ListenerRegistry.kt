/*
 * Marker type under which listener registries are registered and looked up.
 */
package listeners

interface ListenerRegistry
