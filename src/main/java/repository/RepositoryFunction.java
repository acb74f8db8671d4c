package repository;

import app.data.UserRepository;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.Response;

/**
 * Billing request run once the token is ready (AccountInfoSubscribeBinding2); kind 3 deletes the
 * registered card.
 */
public final class RepositoryFunction implements Function<Object, Observable<Response<Void>>> {
    public final UserRepository repository;
    public final int kind;

    public RepositoryFunction(UserRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Observable<Response<Void>> apply(Object ready) {
        return repository.api.deleteCreditCard();
    }
}
