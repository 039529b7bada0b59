package app.domain.product

/** A product whose changes an order reports (see AnalyticsTags.buildProductActionsTag). */
class Product
