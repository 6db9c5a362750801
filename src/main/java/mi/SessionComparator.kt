package mi

/** Orders session labels by their number ("Sesión 2" before "Sesión 10"), then by text. */
class SessionComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        val na = a.filter { it.isDigit() }.toIntOrNull() ?: 0
        val nb = b.filter { it.isDigit() }.toIntOrNull() ?: 0
        return if (na != nb) na.compareTo(nb) else a.compareTo(b)
    }
}
