/*
 * Reacts to a check-app response from MainViewModel by comparing the server's version code with
 * the build's. A higher server code shows a new-version dialog through the navigator. A lower one
 * reports the build's code back through the update-version use case.
 */
package app.main

import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.entity.checkApp.CheckAppDataEntity
import pe.com.priririo.cubicol.domain.entity.checkApp.CheckAppMainEntity
import pe.com.priririo.cubicol.domain.usecase.updateVersion.GetUpdateVersionUseCase
import pe.com.priririo.cubicol.model.NewVersionView

class HandleCheckAppRef(
    receiver: MainViewModel
) : (CheckAppMainEntity) -> Unit {

    private val viewModel: MainViewModel = receiver

    override fun invoke(checkAppMainEntity: CheckAppMainEntity) {
        // A status other than "success" (ignoring case), a null datos or a null version_code ends
        // handling with no action.
        if (checkAppMainEntity.status.equals("success", true)) {
            val datos: CheckAppDataEntity? = checkAppMainEntity.datos
            if (datos != null) {
                val versionCode = datos.version_code
                if (versionCode != null) {
                    // For example, "12" shows the dialog, "10" reports "11", and "11" does
                    // nothing.
                    val parseInt = versionCode.toInt()
                    // 11 is the version code this build reports.
                    if (11 < parseInt) {
                        val view = NewVersionView(
                            datos.mensaje ?: "",
                            datos.url ?: "",
                            viewModel.repository.newVersionDialogData()
                        )
                        viewModel.navigator?.showNewVersion(view)
                    } else if (11 > parseInt) {
                        val params = GetUpdateVersionUseCase.Params(
                            "11",
                            "android"
                        )
                        // The result goes to an UpdateVersionResultHandler, run on the view
                        // model's scope.
                        viewModel.updateVersionUseCase(
                            viewModel.viewModelScope,
                            params,
                            UpdateVersionResultHandler(viewModel)
                        )
                    }
                }
            }
        }
    }
}
