/*
 * Null, empty and whitespace-only strings are invalid; " a " is valid.
 */
package app.aeps.sdk.util

object Validator {
    fun isValid(value: String?) = !value.isNullOrBlank()
}
