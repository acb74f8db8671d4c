// Stand-in for Play Core in-app review (com.google.android.play:core 1.x, served by no registry here): the ticket for one review flow.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
