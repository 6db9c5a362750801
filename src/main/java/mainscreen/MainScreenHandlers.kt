package mainscreen

import app.main.CheckSessionResultHandler
import app.main.EmailMenuClickListener
import app.main.FailureFunctionRef
import app.main.HandleCheckAppRef
import app.main.HandleFailureRef
import app.main.LiveDataObserver
import app.main.MainMenuClickListener
import app.main.MainViewModel
import app.main.StringResultHandler
import app.main.setupManualClickedCoroutine
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.checkApp.CheckAppMainEntity
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.NewVersionView
import kotlin.coroutines.Continuation

// The main screen's handlers, under the names MainActivity gives them; most are the app.main classes.
typealias MainClickHandler = MainMenuClickListener
typealias NavClickHandler = EmailMenuClickListener
typealias CheckSessionHandler = CheckSessionResultHandler
typealias SingleObserver<T> = LiveDataObserver<T>

/** The app version check: failures to the shared handling, the answer to HandleCheckAppRef. */
class CheckAppHandler(private val viewModel: MainViewModel) : (Either<Failure, CheckAppMainEntity>) -> Unit {
    override fun invoke(result: Either<Failure, CheckAppMainEntity>) {
        result.either(HandleFailureRef(viewModel), HandleCheckAppRef(viewModel))
    }
}

/** The push subscription's answer: failures to the shared handling, the topic to StringResultHandler. */
class FcmSubscribeHandler(private val viewModel: MainViewModel) : (Either<Failure, String>) -> Unit {
    override fun invoke(result: Either<Failure, String>) {
        result.either(FailureFunctionRef(viewModel), StringResultHandler(viewModel))
    }
}

/** Selects the default child a second after its row is shown (setupManualClickedCoroutine). */
fun SelectSonCoroutine(
    viewModel: MainViewModel, position: Int, continuation: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = { viewModel.setupManualClickedCoroutine(position) }

class NewVersionHandler(private val activity: MainActivity) : (NewVersionView?) -> Unit {
    override fun invoke(value: NewVersionView?) = activity.showNewVersion(value)
}

class ToolbarTitleHandler(private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(title: String?) = activity.setToolbarTitle(title)
}

/** A file the server sent, with the name to save it under. */
class StreamEventHandler(private val activity: MainActivity) : (Pair<ResponseBody, String>) -> Unit {
    override fun invoke(event: Pair<ResponseBody, String>) = activity.onStreamIsSuccess(event.first, event.second)
}

/** Shows the library row of the drawer as the session says. */
class LibraryButtonHandler(private val activity: MainActivity) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        activity.viewDataBinding.navHeader.llBiblioteca.visibility =
            if (visible == false) android.view.View.GONE else android.view.View.VISIBLE
    }
}

/** The camera flag: the publish feed reads it from the session itself, so nothing to do here. */
object CamaraButtonHandler : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {}
}

/** The session-expired dialog's button: validate the session again. */
class SessionExpiredAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() = activity.validateExpired()
}
