package app.main

import pe.com.priririo.cubicol.domain.entity.selectSon.SelectSonPrinEntity

/**
 * Success handler that SelectSonEitherHandler pairs with SelectSonFailureRef.
 */
class SelectSonRef( private val receiver: MainViewModel) : (SelectSonPrinEntity) -> Unit {
    override fun invoke(entity: SelectSonPrinEntity) {
        // The selection result is not used here.
    }
}
