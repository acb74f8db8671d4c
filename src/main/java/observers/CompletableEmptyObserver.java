package observers;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Completion only marks this DISPOSED. An error is wrapped in p7.c_2 and handed to i8.a_2.b.
 */
public final class CompletableEmptyObserver extends AtomicReference<o7.b_2>
        implements m7.b_2, o7.b_2 {

    private static final long serialVersionUID = -7545121636549663526L;

    @Override
    public void a(Throwable e) {
        lazySet(s7.b_2.DISPOSED);
        i8.a_2.b(new p7.c_2(e));
    }

    @Override
    public void b(o7.b_2 d) {
        s7.b_2.d(this, d);
    }

    @Override
    public void dispose() {
        s7.b_2.a(this);
    }

    @Override
    public void onComplete() {
        lazySet(s7.b_2.DISPOSED);
    }
}
