/*
 * On success, hides loading, then stores the result string in the session under "fcmSubscription"
 * inside viewModelScope.
 */
package app.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class StringResultHandler(private val viewModel: MainViewModel) :
    Function1<String, Unit> {
    override fun invoke(result: String) {
        viewModel.run {
            showLoading(false)
            viewModelScope.launch { topicSubsSuccessCoroutine(result) }
        }
    }
}
