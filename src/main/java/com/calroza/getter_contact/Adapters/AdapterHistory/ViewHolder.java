/*
 * Caches the nickname, phone number and date text views of one history row when the holder is
 * created, so the history DataAdapter fills them directly on each bind without repeated lookups.
 */
package com.calroza.getter_contact.Adapters.AdapterHistory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calroza.getter_contact.R;

public class ViewHolder extends RecyclerView.ViewHolder {
    TextView tVNickname;
    TextView tVPhoneNumber;
    TextView tVDate;

    public ViewHolder(View itemView) {
        super(itemView);
        createElements();
    }

    private void createElements() {
        tVNickname = itemView.findViewById(R.id.text_view_nickname);
        tVPhoneNumber = itemView.findViewById(R.id.text_view_phone_number);
        tVDate = itemView.findViewById(R.id.date);
    }
}
