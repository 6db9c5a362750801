/*
 * Waits one second, then asks the navigator, if attached, to open the manual at position.
 */
package app.main

import kotlinx.coroutines.delay

internal suspend fun MainViewModel.setupManualClickedCoroutine(position: Int) {
    delay(1000)
    navigator?.openManual(position)
}
