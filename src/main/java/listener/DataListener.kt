package listener

/** Told of data that arrives for a screen. */
interface DataListener {
    fun onDataReceived(name: String, message: String?, data: MutableList<String>?)
}

/** Hands data to its [listener]. */
class DataProvider(val listener: DataListener)
