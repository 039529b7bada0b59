package app.billing

/**
 * One usage row of an invoice breakdown (layout_invoice_breakdown_usage_item). Only its binding names it; nothing reads members yet.
 */
class InvoiceBreakdown
