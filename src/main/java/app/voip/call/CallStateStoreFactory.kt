package app.voip.call

/**
 * Each call builds a new store, seeded with IDLE by its init block.
 */
object CallStateStoreFactory : Function2<da.a_2, aa.a_2, CallStateStore> {
    override fun invoke(scope: da.a_2, it: aa.a_2): CallStateStore {
        return CallStateStore()
    }
}
