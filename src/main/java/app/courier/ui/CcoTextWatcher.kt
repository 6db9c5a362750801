package app.courier.ui

import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment

/** Contact suggestions for the Cco field. */
class CcoTextWatcher(fragment: ComposeReplyFragment) : ContactSearchWatcher(fragment)
