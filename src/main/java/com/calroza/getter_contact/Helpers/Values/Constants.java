package com.calroza.getter_contact.Helpers.Values;

public class Constants {

    public static final String LINK_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=com.calroza.getter_contact";
    public static final String LINK_PRIVACY_POLICY = "https://pages.example/app/privacy.html";
    public static final String LINK_TERMS = "https://pages.example/app/terms.html";

    /**
     * Used with String.split, which reads it as a regular expression; these characters have no
     * special meaning there.
     */
    public static final String SEPARATOR = "//--//"; // separates code and local number
    public static final String NAME_COLLECTION = "Numbers_"; // to get access to database
    public static final int DEFAULT_RATING = 50; // initial rating for new subscriber
    /**
     * Matches the ten entries in Drawables and IDs.
     */
    public static final int NUMBER_ICON_COMMENT = 10; // number of feedback icons

}
