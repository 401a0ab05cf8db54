/*
 * Lists history entries, each row built from the same position in three parallel lists of
 * nicknames, numbers and dates. A name stored for the number under "EditedProfiles" is shown in
 * front of the nickname, which then appears in brackets. Tapping a row copies its phone code,
 * number, nickname and position into static SearchActivity fields and reveals the action view
 * passed in.
 */
package com.calroza.getter_contact.Adapters.AdapterHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calroza.getter_contact.Helpers.SharedPreferencesHelper;
import com.calroza.getter_contact.Helpers.Values.Constants;
import com.calroza.getter_contact.MainActivities.SearchActivity;
import com.calroza.getter_contact.R;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final LayoutInflater layoutInflater;
    private final Context context;
    private final ArrayList<String> nicknames;
    private final ArrayList<String> numbers;
    private final ArrayList<String> dates;
    private final View vFragmentActionHistory;
    private final SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * This class only ever makes vFragmentActionHistory visible and never hides it again.
     */
    public DataAdapter(Context context,
                       ArrayList<String> nicknames, ArrayList<String> numbers,
                       ArrayList<String> dates, View vFragmentActionHistory) {
        this.context = context;
        this.nicknames = nicknames;
        this.numbers = numbers;
        this.dates = dates;
        this.vFragmentActionHistory = vFragmentActionHistory;

        layoutInflater = LayoutInflater.from(context);
        sharedPreferencesHelper = new SharedPreferencesHelper(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        String nickname = nicknames.get(position);
        String phoneNumber = numbers.get(position);

        setInfo(viewHolder, nickname, phoneNumber, dates.get(position));

        click(viewHolder, nickname, phoneNumber, position);
    }

    private void setInfo(ViewHolder viewHolder, String nickname, String phoneNumber, String date) {
        String result = sharedPreferencesHelper.getInfoString("EditedProfiles", phoneNumber);
        // Only the literal text "null" counts as no edited name. For example, a stored "Mom" for a
        // number nicknamed "Ann" shows "Mom (Ann)".
        if (result.equals("null")) {
            viewHolder.tVNickname.setText(nickname);
        } else {
            viewHolder.tVNickname.setText(result + " (" + nickname + ")");
        }
        // Each number string must contain Constants.SEPARATOR. The first two parts are joined
        // without it for display, and any further parts are dropped.
        viewHolder.tVPhoneNumber.setText(phoneNumber.split(Constants.SEPARATOR)[0] + phoneNumber.split(Constants.SEPARATOR)[1]);
        viewHolder.tVDate.setText(date);
    }

    private void click(ViewHolder viewHolder, String nickname, String phoneNumber, int position) {
        viewHolder.itemView.setOnClickListener(view -> {
            // The code and the number are stored apart, split on the same separator used for
            // display. The position captured at bind time identifies the tapped entry in the
            // lists.
            SearchActivity.currentPhoneCode = phoneNumber.split(Constants.SEPARATOR)[0];
            SearchActivity.currentPhoneNumber = phoneNumber.split(Constants.SEPARATOR)[1];
            SearchActivity.currentPersonName = nickname;
            SearchActivity.currentHistory = position;
            vFragmentActionHistory.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public int getItemCount() {
        // The count follows numbers, so nicknames and dates need at least as many entries.
        return numbers.size();
    }
}
