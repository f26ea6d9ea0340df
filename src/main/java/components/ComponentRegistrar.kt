/*
 * Contract for building the web view component from a component container.
 */
package components

import container.ComponentContainer

interface ComponentRegistrar {
    fun provideWebViewFlutter(container: ComponentContainer): Any?
}
