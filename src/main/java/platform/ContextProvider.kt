package platform

import android.content.Context

/** Gives the network configuration the application's context. */
class ContextProvider(val context: Context)
