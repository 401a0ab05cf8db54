/*
 * Holds the flag image and the name and phone-code text views of one country row. They are looked
 * up once when the holder is built, so the country DataAdapter can set them directly on every
 * bind.
 */
package com.calroza.getter_contact.Adapters.AdapterCountries;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calroza.getter_contact.R;

public class ViewHolder extends RecyclerView.ViewHolder {
    ImageView iVFlagCountry;
    TextView tVCountryName;
    TextView tVPhoneCode;

    public ViewHolder(View itemView) {
        super(itemView);
        createElements();
    }

    private void createElements() {
        iVFlagCountry = itemView.findViewById(R.id.image_view_flag_country);
        tVCountryName = itemView.findViewById(R.id.text_view_country_name);
        tVPhoneCode = itemView.findViewById(R.id.text_view_phone_code);
    }
}
