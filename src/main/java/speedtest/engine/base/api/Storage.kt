package speedtest.engine.base.api

/** The persistent stores of the speed test. */
class Storage private constructor() {

    /** Base of a store of speed test data. */
    abstract class BaseStore
}
