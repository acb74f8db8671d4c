package observers;

import m7.o_2;

/**
 * Sits between an upstream and a downstream and exposes the upstream's queue. It is itself a queue
 * whose offer always throws.
 */
public abstract class BasicFuseableObserver<T, R> implements o_2<T>, u7.d_2<R> {

    public final o_2<? super R> downstream;
    public o7.b_2 upstream;
    public u7.d_2<T> queue;
    public boolean done;
    public int sourceMode;

    public BasicFuseableObserver(o_2<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void a(Throwable t) {
        // After a terminal signal, a later error goes to i8.a_2.b and not downstream.
        if (done) {
            i8.a_2.b(t);
            return;
        }
        done = true;
        downstream.a(t);
    }

    @Override
    public final void b(o7.b_2 d) {
        // The handle is kept only when s7.b_2.e accepts it. Downstream is subscribed with this,
        // not with d.
        if (s7.b_2.e(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof u7.d_2) {
                this.queue = (u7.d_2<T>) d;
            }
            downstream.b(this);
        }
    }

    // Asks the upstream queue for a fusion mode unless flag 4 is set; 0 means no fusion.
    public final int c(int mode) {
        u7.e_2 qd = queue;
        // Flag 4 skips fusion. A zero answer leaves sourceMode as it was.
        if (qd != null && (mode & 4) == 0) {
            int m = qd.g(mode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(R r) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }
}
