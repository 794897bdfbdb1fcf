/*
 * Forwards to the view model's session check and adds no logic of its own.
 */
package com.quavenia.steprize.navigation

import com.quavenia.steprize.feature.auth.AuthViewModel

internal fun checkSessionOnStart(authViewModel: AuthViewModel) {
    authViewModel.checkSessionOnStart()
}
