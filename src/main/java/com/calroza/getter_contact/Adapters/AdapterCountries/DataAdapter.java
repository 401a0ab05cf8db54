/*
 * Lists countries in a RecyclerView, each row showing a flag, a name and a bracketed phone code
 * taken from the same position in three parallel sources. The selected row lives in the static
 * SearchActivity.currentCountry. Binding paints that row gray and all others white, and tapping a
 * row stores its position there and rebinds every row.
 */
package com.calroza.getter_contact.Adapters.AdapterCountries;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calroza.getter_contact.Helpers.Values.Countries;
import com.calroza.getter_contact.MainActivities.SearchActivity;
import com.calroza.getter_contact.R;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final LayoutInflater layoutInflater;
    private final Context context;
    private final ArrayList<String> phoneCode;
    private final ArrayList<String> countryName;

    /**
     * Both lists are kept by reference, and they must line up by index with
     * Countries.getCountryImages().
     */
    public DataAdapter(Context context, ArrayList<String> phoneCode,
                       ArrayList<String> countryName) {
        this.context = context;
        this.phoneCode = phoneCode;
        this.countryName = countryName;

        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.country, parent,
                false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        setInfo(viewHolder, position);
        click(viewHolder, position);
    }

    private void setInfo(ViewHolder viewHolder, int position) {
        // Both branches set a color because recycled row views keep the background of the row they
        // showed before.
        if (SearchActivity.currentCountry == position) {
            viewHolder.itemView.setBackgroundColor(context.getColor(R.color.gray));
        } else viewHolder.itemView.setBackgroundColor(context.getColor(R.color.white));

        viewHolder.iVFlagCountry.setImageResource(Countries.getCountryImages()[position]);
        viewHolder.tVCountryName.setText(countryName.get(position));
        viewHolder.tVPhoneCode.setText("(" + phoneCode.get(position) + ")");
    }

    private void click(ViewHolder viewHolder, int position) {
        viewHolder.itemView.setOnClickListener(view -> {
            SearchActivity.currentCountry = position;
            // Rebinding every row is what clears the old highlight: with currentCountry at 2,
            // tapping row 5 stores 5, so row 2 repaints white and row 5 gray.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from phoneCode alone, so countryName and the image array need at least
        // this many entries.
        return phoneCode.size();
    }
}
