// Stand-in for Play Core in-app review (com.google.android.play:core 1.x, served by no registry here): makes the review
// manager. The review flow is always available unless a test says otherwise (setReviewAvailable); the flows launched are counted.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

public class ReviewManagerFactory {
    private static boolean reviewAvailable = true;
    private static int launchedFlows;

    /** Hook: whether Play offers a review flow (requestReviewFlow succeeds). */
    public static synchronized void setReviewAvailable(boolean available) {
        reviewAvailable = available;
    }

    /** Hook: how many review flows were launched. */
    public static synchronized int getLaunchedFlows() {
        return launchedFlows;
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                synchronized (ReviewManagerFactory.class) {
                    if (!reviewAvailable) {
                        return Tasks.forException(new IllegalStateException("Review flow is not available."));
                    }
                }
                return Tasks.forResult(new ReviewInfo() {
                });
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                synchronized (ReviewManagerFactory.class) {
                    launchedFlows++;
                }
                return Tasks.forResult(null);
            }
        };
    }
}
