package observers;

import java.util.concurrent.atomic.AtomicReference;

import m7.s_2;

public final class ConsumerSingleObserver<T> extends AtomicReference<o7.b_2>
        implements s_2<T>, o7.b_2 {

    private static final long serialVersionUID = -7012088219455310787L;

    public final r7.c_2<? super T> onSuccessConsumer;
    public final r7.c_2<? super Throwable> onErrorConsumer;

    public ConsumerSingleObserver(r7.c_2<? super T> onSuccessConsumer, r7.c_2<? super Throwable> onErrorConsumer) {
        this.onSuccessConsumer = onSuccessConsumer;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public void a(Throwable t) {
        // Set to DISPOSED before the consumer runs, so the terminal state holds even if the
        // consumer throws.
        lazySet(s7.b_2.DISPOSED);
        try {
            onErrorConsumer.accept(t);
        } catch (Throwable ex) {
            // A failure that passes throwIfFatal is wrapped in p7.a_2 together with the original
            // error t.
            binding.ListBindingAdapter.throwIfFatal(ex);
            i8.a_2.b(new p7.a_2(t, ex));
        }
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
    public void onSuccess(T t) {
        lazySet(s7.b_2.DISPOSED);
        try {
            onSuccessConsumer.accept(t);
        } catch (Throwable ex) {
            binding.ListBindingAdapter.throwIfFatal(ex);
            i8.a_2.b(ex);
        }
    }
}
