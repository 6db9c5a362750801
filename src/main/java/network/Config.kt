package network

import platform.ContextProvider

/** What the remote sources need besides their Retrofit: the app's context. */
class Config(val contextProvider: ContextProvider)
