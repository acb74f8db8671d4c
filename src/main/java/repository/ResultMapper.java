package repository;

import app.model4.CreditCard;
import io.reactivex.functions.Function;
import retrofit2.Response;

/**
 * Maps the card answer to whether a card is registered, as the card screen counts it (a body).
 */
public final class ResultMapper implements Function<Response<CreditCard>, Boolean> {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Boolean apply(Response<CreditCard> response) {
        return response.body() != null;
    }
}
