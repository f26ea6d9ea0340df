/*
 * Empty request type that a status code lookup takes as its argument.
 */
package tasks

class HttpRequest
