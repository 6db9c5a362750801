package app.session

import app.adapter.AdapterAllLists

/** Types that only the app/di definitions build or resolve; nothing else in the app uses them. */
class SessionClock

class SessionTracker

class SessionValidator

class SessionListProvider(lists: AdapterAllLists)
