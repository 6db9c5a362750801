/*
 * Builds GalleryViewModel from two dependencies resolved by type from p1, in constructor order,
 * and ignores p2.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uh.GalleryViewModel

object GalleryViewModelDefinition : Function2<Scope, ParametersHolder, GalleryViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GalleryViewModel {
        return GalleryViewModel(p1.get(), p1.get()/* GetPublishUseCase */)
    }
}
