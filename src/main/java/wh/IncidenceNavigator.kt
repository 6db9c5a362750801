/*
 * Lets IncidenceViewModel show or hide the progress indicator while loading.
 */
package wh

interface IncidenceNavigator {
    fun showProgress(status: Boolean)
}
