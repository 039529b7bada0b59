package app.mobile.core.common.tuple

/** Two values returned together; destructures as (first, second). */
data class ValuePair<A, B>(val first: A, val second: B)
