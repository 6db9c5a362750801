/*
 * Wraps the activity's subscribeFcm call as a no-argument function value.
 */
package app.main

import pe.com.priririo.cubicol.features.ui.main.MainActivity

class FcmSubscriber(private val activity: MainActivity) : Function0<Unit> {

    override fun invoke() {
        activity.subscribeFcm()
    }
}
