// Part of the in-app review stand-in (see com.google.android.play.core.review.ReviewManagerFactory).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
