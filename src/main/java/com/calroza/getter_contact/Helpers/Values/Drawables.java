/*
 * Ten feedback icon drawables in a fixed order, the same count as the view IDs in IDs and
 * Constants.NUMBER_ICON_COMMENT. The getter returns the array itself, so a change by one caller is
 * seen by every later caller.
 */
package com.calroza.getter_contact.Helpers.Values;

import com.calroza.getter_contact.R;

public class Drawables {
    private static final Integer[] icoFeedbackDrawable = {
            R.drawable.ic_like,
            R.drawable.ic_happy,
            R.drawable.ic_kind,
            R.drawable.ic_trust,
            R.drawable.ic_useful,
            R.drawable.ic_infuriates,
            R.drawable.ic_tired,
            R.drawable.ic_wicked,
            R.drawable.ic_suspicious,
            R.drawable.ic_useless
    };

    public static Integer[] getIcoFeedbackDrawable() {
        return icoFeedbackDrawable;
    }
}
