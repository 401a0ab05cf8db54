// Part of the in-app review stand-in (see ReviewManagerFactory).
package com.google.android.play.core.review;

public class ReviewInfo {
}
