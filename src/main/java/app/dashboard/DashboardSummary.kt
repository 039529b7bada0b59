package app.dashboard

/**
 * The header of the dashboard's primary cards.
 */
interface DashboardSummary {

    /** Whom the dashboard belongs to (the customer's name), null when unknown. */
    val summaryTitle: String?
}
