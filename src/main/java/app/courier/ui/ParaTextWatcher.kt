package app.courier.ui

import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment

/** Contact suggestions for the Para field. */
class ParaTextWatcher(fragment: ComposeReplyFragment) : ContactSearchWatcher(fragment)
