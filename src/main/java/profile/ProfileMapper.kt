package profile

/** Types that only the app/di definitions build or resolve; nothing else in the app uses them. */
class ProfileMapper
