/*
 * Pairs each intent extra with its key string; RESPONSE_DATA carries "response_data".
 */
package com.aeps.sdk.util

object AepsConstants {
    enum class IntentKey(val key: String) {
        RESPONSE_DATA("response_data")
    }
}
