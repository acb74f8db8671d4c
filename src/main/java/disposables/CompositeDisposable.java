package disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A disposable container that can hold onto multiple other disposables.
 *
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created lazily by the first add and set back to null by clear and dispose; null means
     * nothing is held. Read and written only while holding this object's lock.
     */
    public OpenHashSet<Disposable> resources;

    /**
     * Volatile so the unlocked fast-path checks see it. Only dispose sets it, and nothing sets it
     * back to false.
     */
    public volatile boolean disposed;

    /**
     * Adds a disposable to this container or disposes it if the
     * container has been disposed.
     * @param d the disposable to add, not null
     * @return true if successful, false if this container has been disposed
     */
    @Override
    public boolean add(Disposable d) {
        // The unlocked read skips the lock once disposed; the second check inside the lock catches
        // a dispose that ran in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = resources;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        resources = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only after the container is disposed. The argument is disposed at once instead
        // of being held.
        d.dispose();
        return false;
    }
    /**
     * Atomically removes the given Disposable from the container,
     * but does not dispose it.
     * @param d the Disposable to remove
     * @return true if successful, false if the container has been disposed or the
     * Disposable wasn't found
     */
    @Override
    public boolean delete(Disposable d) {
        Objects.requireNonNull(d, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = resources;
            if (set == null) {
                return false;
            }
            return set.remove(d);
        }
    }

    /**
     * Atomically removes the given Disposable from the container and
     * disposes it if the remove operation was successful.
     * @param d the Disposable to remove and dispose, not null
     * @return true if the operation was successful, false if the Disposable was not found
     */
    @Override
    public boolean remove(Disposable d) {
        // Disposes only what was actually removed, so nothing happens if the item is not held or
        // the container is disposed.
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    /**
     * Disposes the currently held Disposables but leaves the container
     * open for further addition of disposables.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            // The set is detached under the lock but disposed outside it, so dispose callbacks
            // never run while holding this monitor. A later add starts a fresh set.
            set = resources;
            resources = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Set before the lock is released so a racing add sees it and disposes its argument.
            disposed = true;
            set = resources;
            resources = null;
        }

        disposeAll(set);
    }

    /**
     * Walks the raw slot array, and empty slots fail the instanceof check. Every element is
     * disposed even if earlier ones throw. One error is rethrown through wrapOrThrow; two or more
     * become a CompositeException.
     */
    public void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = set.keys();
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
