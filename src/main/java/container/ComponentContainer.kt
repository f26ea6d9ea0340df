package container

import components.Dependency

// The set of components registered for a type; the component runtime hands it in.
fun interface ComponentContainer {
    /**
     * Lookups match by class, so any Dependency of an equal type finds the set.
     */
    fun getSet(dependency: Dependency): Set<*>
}
