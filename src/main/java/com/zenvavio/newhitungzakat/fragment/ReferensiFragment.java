/*
 * Builds the reference tab's list from two string arrays, titles and texts, paired by index. Each
 * pair shows in the two text views of the platform's two-line list row.
 */
package com.zenvavio.newhitungzakat.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvavio.newhitungzakat.R;
import com.zenvavio.newhitungzakat.model.Referensi;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the references kept in resources, each with its title and description.
 */
public class ReferensiFragment extends ListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] titles = getResources().getStringArray(R.array.referensi_judul);
        String[] descriptions = getResources().getStringArray(R.array.referensi_isi);
        List<Referensi> referensiList = new ArrayList<>();
        // The title array sets the count. The text array must be at least as long, or the lookup
        // below goes out of bounds.
        for (int i = 0; i < titles.length; i++) {
            referensiList.add(new Referensi(titles[i], descriptions[i]));
        }

        setListAdapter(new ArrayAdapter<Referensi>(getActivity(), android.R.layout.simple_list_item_2,
                android.R.id.text1, referensiList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The superclass fills text1 from the item's toString(). Both views are set again
                // here, so the row shows the title and its text.
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).title);
                ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).description);
                return view;
            }
        });
    }
}
