/*
 * Firestore document model for one phone number, holding a nickname, the number in
 * code-separator-local form, a comment list and a rating; DatabaseHelper creates it for new
 * numbers and rebuilds it from query results.
 */
package com.calroza.getter_contact.Helpers.Models;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class Subscriber {

    // for firebase
    @NonNull private String nickname;
    @NonNull private String number;
    @NonNull private final ArrayList<String> comments = new ArrayList<>();
    private int rating;

    /**
     * Firestore's toObjects needs this no-argument constructor to rebuild instances from
     * documents.
     */
    public Subscriber() {}

    public Subscriber(@NonNull String nickname, @NonNull String number, int rating) {
        this.nickname = nickname;
        this.number = number;
        this.rating = rating;
    }

    @NonNull
    public String getNickname() {
        return nickname;
    }

    @NonNull
    public String getNumber() {
        return number;
    }

    /**
     * Returns the live list, so changes made through the result and through addComment affect the
     * same object.
     */
    @NonNull
    public ArrayList<String> getComments() {
        return comments;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void addComment(String comment) {
        comments.add(comment);
    }

    public void setNickname(@NonNull String nickname) {
        this.nickname = nickname;
    }
}
