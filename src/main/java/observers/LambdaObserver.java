package observers;

import java.util.concurrent.atomic.AtomicReference;

import m7.o_2;

public final class LambdaObserver<T> extends AtomicReference<o7.b_2>
        implements o_2<T>, o7.b_2 {

    private static final long serialVersionUID = -7251123623727029452L;
    public final r7.c_2<? super T> onNextConsumer;
    public final r7.c_2<? super Throwable> onErrorConsumer;
    public final r7.a_2 onCompleteAction;
    public final r7.c_2<? super o7.b_2> onSubscribeConsumer;

    public LambdaObserver(r7.c_2<? super T> onNextConsumer,
                          r7.c_2<? super Throwable> onErrorConsumer,
                          r7.a_2 onCompleteAction,
                          r7.c_2<? super o7.b_2> onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public void a(Throwable t) {
        // Once the state is DISPOSED, after a terminal signal or dispose, a further error bypasses
        // the consumer and goes to i8.a_2.b.
        if (get() == s7.b_2.DISPOSED) {
            i8.a_2.b(t);
            return;
        } else {
            // The state is set before the consumer runs, so any onNext or onComplete that arrives
            // afterwards is dropped.
            lazySet(s7.b_2.DISPOSED);
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                binding.ListBindingAdapter.throwIfFatal(ex);
                i8.a_2.b(new p7.a_2(t, ex));
            }
        }
    }

    @Override
    public void b(o7.b_2 d) {
        // If the subscribe consumer throws, d is disposed and the failure is routed through a(e)
        // to the error consumer.
        if (s7.b_2.d(this, d)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable e) {
                binding.ListBindingAdapter.throwIfFatal(e);
                d.dispose();
                a(e);
            }
        }
    }

    public boolean isDisposed() {
        return get() == s7.b_2.DISPOSED;
    }

    @Override
    public void dispose() {
        s7.b_2.a(this);
    }

    @Override
    public void onComplete() {
        // Completion is ignored once the state is DISPOSED, so it never follows an error.
        if (get() != s7.b_2.DISPOSED) {
            lazySet(s7.b_2.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                binding.ListBindingAdapter.throwIfFatal(e);
                i8.a_2.b(e);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (get() != s7.b_2.DISPOSED) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                // A throwing onNext consumer disposes the held handle and becomes an error signal
                // through a(e).
                binding.ListBindingAdapter.throwIfFatal(e);
                get().dispose();
                a(e);
            }
        }
    }
}
