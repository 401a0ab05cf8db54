// Part of the Firestore stand-in (see com.google.firebase.firestore.FirebaseFirestore).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
