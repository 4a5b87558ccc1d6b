/*
 * The two states ScanViewModel publishes: LOADING before a call and DISMISS once it answers.
 */
package app.aeps.sdk.ui.viewmodel

enum class LoadingState {
    LOADING, DISMISS
}
