/*
 * Reduces an audio byte array to a fixed number of output bytes and posts the result to a callback
 * through the sampler's handler. When the input is no longer than the output, the input is pasted
 * in as it is. Otherwise every step-th input byte is read, its absolute value is averaged into the
 * output slot its position maps to, and a slot is written when the position moves on to the next
 * slot.
 */
package app.callactions;

import ai.prirolix.switch_android.ui.call.detail.AudioWaveView;

import kotlin.jvm.functions.Function1;

import java.util.Objects;


import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.ProgressionUtilKt;

/**
 * Resamples audio bytes (variant 0, the only one).
 */
public final class PackedRunnable implements Runnable {
    public final int variant;
    public final Object receiver;
    public final Object callback;
    public final int intValue;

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
            // The first division is integer division. With 1000 input bytes and size 10, 1000/10 =
            // 100, then 100/10.0 gives a step of 10.0.
            double floor = Math.floor(data.length / size / ((double) 10));
            // Very short inputs would give a step below 1, so step is raised to 1 and every byte
            // is read.
            if (floor < ((double) 1)) {
                floor = 1.0d;
            }
            int step = (int) floor;
            if (size >= data.length) {
                samples = sampler2.paste(samples, data);
            } else {
                if (!(step > 0)) {
                    throw new IllegalArgumentException("Step must be positive, was: " + step + '.');
                }
                // This is the last multiple of step from 0 up to data.length. For 1000 bytes and
                // step 10 it is 1000, the final index the loop visits.
                int last = ProgressionUtilKt.getProgressionLastElement(0, data.length, step);
                if (last >= 0) {
                    int bucket = 0;
                    float count = 0.0f;
                    float sum = 0.0f;
                    while (true) {
                        int next = index + step;
                        // output slot this input position falls into
                        int target = (int) (((long) size) * index / ((long) data.length));
                        // The byte at the index that opens a new slot only triggers the write of
                        // the previous slot. It is not added to the new slot's sum.
                        if (bucket != target) {
                            samples[bucket] = (byte) ((int) (sum / count));
                            bucket = target;
                            count = 0.0f;
                            sum = 0.0f;
                        } else {
                            count += (float) 1;
                            sum += (float) sampler2.getAbs(data[index]);
                        }
                        if (index == last) {
                            // The bounds check skips the final write when the last index has
                            // already moved past the last slot. A slot with no counted bytes gives
                            // 0f/0f, NaN, which the int cast turns into 0.
                            if (bucket < size) samples[bucket] = (byte) ((int) (sum / count));
                            break;
                        }
                        index = next;
                    }
                }
            }
            // The callback is not invoked here; it runs wherever the sampler's handler runs it,
            // with the finished samples.
            AudioWaveView.Sampler.handler.post(new DispatchRunnable(answer, samples));
        }
    }
}
