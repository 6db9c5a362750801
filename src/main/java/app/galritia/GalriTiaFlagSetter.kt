/*
 * Callback that sets the fragment's shouldOpenSheet flag again, so a later selection result can
 * reopen the sheet.
 */
package app.galritia

import pe.com.priririo.cubicol.features.ui.galriTia.GalriTiaFragment

class GalriTiaFlagSetter(private val fragment: GalriTiaFragment) : () -> Unit {
    override fun invoke() {
        fragment.shouldOpenSheet = true
    }
}
