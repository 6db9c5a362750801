/*
 * Asks the view model's navigator to show an advertisement, passing its url and type.
 */
package app.main

import pe.com.priririo.cubicol.domain.entity.advertising.AdvertisingMainEntity

class AdvertisingRef(
    private val receiver: MainViewModel
) : (AdvertisingMainEntity) -> Unit {
    override fun invoke(entity: AdvertisingMainEntity) {
        val datos = entity.datos
        // Nothing is shown unless datos exists, vigente is exactly true (null fails) and url is
        // non-empty; with no navigator set, nothing is shown either.
        if (datos != null && datos.vigente == true && datos.url.length > 0) {
            receiver.navigator?.showAdvertising(
                datos.url,
                datos.type ?: ""
            )
        }
    }
}
