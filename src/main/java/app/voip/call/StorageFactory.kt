package app.voip.call

import storage.Storage

/**
 * Builds Storage from the application alone; no other entry is looked up.
 */
object StorageFactory : Function2<da.a_2, aa.a_2, Storage> {
    override fun invoke(scope: da.a_2, it: aa.a_2): Storage {
        return Storage(
            v8.a_2.a(
                scope
            )
        )
    }
}
