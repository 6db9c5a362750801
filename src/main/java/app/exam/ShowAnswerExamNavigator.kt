package app.exam

/** The answers dialog asks nothing of its screen. */
interface ShowAnswerExamNavigator
