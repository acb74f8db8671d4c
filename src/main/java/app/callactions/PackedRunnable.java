package app.callactions;

import ai.prirolix.switch_android.ui.call.detail.AudioWaveView;

import app.util3.Function1;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import intrinsics.Intrinsics;

import ranges.SegmentLookup;

/**
 * variant records which constructor was used: 0 resamples audio bytes, 1 calls the DRM dispatcher,
 * and any other value goes to the ListenerSet branch.
 */
public final class PackedRunnable implements Runnable {
    public final int variant;
    public final Object receiver;
    public final Object callback;
    public final int intValue;

    public PackedRunnable(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, int value) {
        this.variant = 1;
        this.receiver = dispatcher;
        this.callback = listener;
        this.intValue = value;
    }

    public PackedRunnable(CopyOnWriteArraySet listeners, int value, ListenerSet.Event event) {
        this.variant = 2;
        this.receiver = listeners;
        this.intValue = value;
        this.callback = event;
    }

    public PackedRunnable(byte[] data, int size, Function1 answer) {
        this.variant = 0;
        this.receiver = data;
        this.intValue = size;
        this.callback = answer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.variant;
        if (kind == 0) {
            byte[] data = (byte[]) this.receiver;
            int size = this.intValue;
            Function1 answer = (Function1) this.callback;
            AudioWaveView.Sampler sampler = AudioWaveView.Sampler.INSTANCE;
            Intrinsics.checkNotNullParameter(data, "$data");
            Intrinsics.checkNotNullParameter(answer, "$answer");
            AudioWaveView.Sampler sampler2 = AudioWaveView.Sampler.INSTANCE;
            Objects.requireNonNull(sampler2);
            int index = 0;
            byte[] samples = new byte[size];
            // Integer division happens first, then the result is floored and clamped to at least
            // 1. For example, length 48000 and size 100 give 480 / 10 = step 48. A size of 0
            // throws ArithmeticException.
            double floor = Math.floor(data.length / size / ((double) 10));
            if (floor < ((double) 1)) {
                floor = 1.0d;
            }
            int step = (int) floor;
            // If the input is no longer than the output, the data is pasted as is, with no
            // averaging.
            if (size >= data.length) {
                samples = sampler2.paste$app_realRelease(samples, data);
            } else {
                if (!(step > 0)) {
                    throw new IllegalArgumentException("Step must be positive, was: " + step + '.');
                }
                int last = SegmentLookup.progressionLast(0, data.length, step);
                if (last >= 0) {
                    int bucket = 0;
                    float count = 0.0f;
                    float sum = 0.0f;
                    while (true) {
                        int next = index + step;
                        // output slot this input position falls into
                        int target = (int) (((long) size) * index / ((long) data.length));
                        // On a slot change the previous slot's average is stored and the sample at
                        // this index is not counted. An empty slot gives 0/0 = NaN, which casts to
                        // 0, and slots never reached stay 0.
                        if (bucket != target) {
                            samples[bucket] = (byte) ((int) (sum / count));
                            bucket = target;
                            count = 0.0f;
                            sum = 0.0f;
                        } else {
                            count += (float) 1;
                            sum += (float) sampler2.getAbs$app_realRelease(data[index]);
                        }
                        if (index == last) {
                            break;
                        }
                        index = next;
                    }
                }
            }
            // The result goes to answer through Sampler.handler, not on the calling thread.
            AudioWaveView.Sampler.handler.post(new DispatchRunnable(answer, samples));
        } else if (kind != 1) {
            ListenerSet.a((CopyOnWriteArraySet) this.receiver, this.intValue, (ListenerSet.Event) this.callback);
        } else {
            DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher) this.receiver, (DrmSessionEventListener) this.callback, this.intValue);
        }
    }
}
