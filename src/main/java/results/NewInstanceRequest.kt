/*
 * An outcome record of a code, a message and optional details.
 */
package results

data class NewInstanceRequest(val code: String, val message: String, val details: String?)
