/*
 * Contract for giving the status code of a request, which may be null.
 */
package tasks

interface StatusCodeProvider {
    fun getStatusCode(request: HttpRequest?): Any?
}
