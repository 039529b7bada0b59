package app.billing

/**
 * Model of the pay-invoice sheet (fragment_pay_invoice_bottom_sheet). Only its binding names it; nothing reads members yet.
 */
class PayInvoiceViewModel
