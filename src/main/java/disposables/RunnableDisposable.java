/*
 * Wraps a Runnable as a Disposable: the first dispose clears the reference and runs it, so it runs
 * at most once. After that, toString shows disposed=true and null.
 */
package disposables;

/**
 * Wraps a Runnable instance into a Disposable.
 *
 */
public final class RunnableDisposable extends DisposableReference<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
