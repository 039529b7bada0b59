package app.mobile.core.common.tuple

/** Creates [ValuePair]s. */
object ValuePairs {

    @JvmStatic
    fun <A, B> of(first: A, second: B): ValuePair<A, B> = ValuePair(first, second)
}
