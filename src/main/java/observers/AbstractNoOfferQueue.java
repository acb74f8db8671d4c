package observers;

/**
 * Queue type whose offer always throws. Subclasses supply the remaining methods.
 */
public abstract class AbstractNoOfferQueue<T> implements u7.d_2<T> {

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
