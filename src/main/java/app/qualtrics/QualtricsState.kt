package app.qualtrics

/** The state of the survey screen (QualtricsActivityBinding); its layout reads nothing yet. */
class QualtricsState
