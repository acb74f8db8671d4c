package app.data;

import io.reactivex.Observable;

public final class ChainHelper {
    /**
     * Maps each item to the request of an ActionFunction bound to this repository and index.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> mapItem(AuthRepository $this,
                                                int index, Observable<?> chain) {
        Observable<T> mapped = chain.flatMap(new ActionFunction(
                $this, index));
        return mapped;
    }
}
