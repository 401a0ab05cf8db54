// Stand-in for the Play Core in-app review library, which no registry here serves: the store
// itself is not reached, so the review flow completes and shows nothing.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
