package app.data

import io.reactivex.functions.Consumer

/**
 * Kind 0: once the server has ended the session (logout), the stored session is cleared.
 */
class RefreshTokenAction(private val repository: AuthRepository, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        repository.repositoryCached.logout2()
    }
}
