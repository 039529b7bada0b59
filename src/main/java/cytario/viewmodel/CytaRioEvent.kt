package cytario.viewmodel

/** What the CytaRio dialogs ask their fragment to do. */
sealed class CytaRioEvent {
    /** Close the dialog. */
    object Close : CytaRioEvent()

    /** Activate the product shown. */
    object Activate : CytaRioEvent()
}
