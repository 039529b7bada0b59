package app.billing.creditstatus

/**
 * What the credit status sheet (credit_status_bottom_sheet) shows. Only its binding names it; nothing reads members yet.
 */
class CreditStatusInfo
