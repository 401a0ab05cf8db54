/*
 * Looks up the comment text view and the icon image of one feedback row once, at creation, so the
 * feedback DataAdapter can set them on every bind.
 */
package com.calroza.getter_contact.Adapters.AdapterFeedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calroza.getter_contact.R;

public class ViewHolder extends RecyclerView.ViewHolder {
    TextView comment;
    ImageView ico;

    public ViewHolder(View itemView) {
        super(itemView);
        createElements();
    }

    private void createElements() {
        comment = itemView.findViewById(R.id.edit_text_comment);
        ico = itemView.findViewById(R.id.ico);
    }
}
