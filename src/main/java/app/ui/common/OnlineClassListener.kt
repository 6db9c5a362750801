package app.ui.common

import android.view.View
import pe.com.priririo.cubicol.model.PublishView

/**
 * The join button of an online-class post (kind 14): the meeting's address, [PublishView.firstUrlImg],
 * goes to [callback].
 */
class OnlineClassListener(
    private val callback: (String) -> Unit,
    private val kind: Int,
    private val publishView: PublishView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(publishView.firstUrlImg)
    }
}
