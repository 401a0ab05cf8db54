/*
 * Shows feedback entries in a RecyclerView. Each entry string holds an icon number and a text
 * joined by the "//--//" marker, and binding splits it to fill one row's icon and text.
 */
package com.calroza.getter_contact.Adapters.AdapterFeedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calroza.getter_contact.Helpers.Values.Drawables;
import com.calroza.getter_contact.R;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final LayoutInflater layoutInflater;
    private final Context context;
    private final ArrayList<String> comments;

    public DataAdapter(Context context, ArrayList<String> comments) {
        this.comments = comments;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.fragment_feedback, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        setInfo(viewHolder, comments.get(position));
    }

    /**
     * Each entry needs the marker and a leading number from 1 up to the length of the icon array,
     * since the number minus one is the index. For example, "3//--//Great" shows "Great" with the
     * icon at index 2.
     */
    private void setInfo(ViewHolder viewHolder, String comment) {
        viewHolder.comment.setText(comment.split("//--//")[1]);
        viewHolder.ico.setImageDrawable(context.getDrawable(Drawables
                .getIcoFeedbackDrawable()[Integer.parseInt(comment.split("//--//")[0]) - 1]));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
