package app.courier.ui

import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment

/** Contact suggestions for the Cc field. */
class CcTextWatcher(fragment: ComposeReplyFragment) : ContactSearchWatcher(fragment)
