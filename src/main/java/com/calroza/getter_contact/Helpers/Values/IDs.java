/*
 * Ten feedback icon view IDs, ico_feedback1 to ico_feedback10 in order, the same count as
 * Drawables' icons and Constants.NUMBER_ICON_COMMENT. The getter hands out the shared array
 * itself.
 */
package com.calroza.getter_contact.Helpers.Values;

import com.calroza.getter_contact.R;

public class IDs {
    private static final Integer[] icoFeedbackID = {
            R.id.ico_feedback1,
            R.id.ico_feedback2,
            R.id.ico_feedback3,
            R.id.ico_feedback4,
            R.id.ico_feedback5,
            R.id.ico_feedback6,
            R.id.ico_feedback7,
            R.id.ico_feedback8,
            R.id.ico_feedback9,
            R.id.ico_feedback10
    };

    public static Integer[] getIcoFeedbackID() {
        return icoFeedbackID;
    }
}
