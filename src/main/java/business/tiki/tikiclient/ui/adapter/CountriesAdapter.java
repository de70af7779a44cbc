/*
 * Supplies country titles to a Spinner. One layout is used for the closed spinner and another for
 * dropdown rows, and both must contain a txtCountry TextView. Recycled views are reused as given,
 * so only the text is reset on each call.
 */
package business.tiki.tikiclient.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.rest.response.geo.Country;

import java.util.List;

public class CountriesAdapter extends BaseAdapter implements SpinnerAdapter {

    private List<Country> countries;
    private LayoutInflater layoutInflater;

    public CountriesAdapter(Context context, List<Country> countries) {
        this.countries = countries;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = layoutInflater.inflate(R.layout.spinner_country, parent, false);
        }

        TextView txt = convertView.findViewById(R.id.txtCountry);
        txt.setText(countries.get(position).title);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Same steps as getView, but with the dropdown row layout.
        if(convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_country_spinner, parent, false);
        }
        TextView txt = convertView.findViewById(R.id.txtCountry);
        txt.setText(countries.get(position).title);

        return convertView;
    }
}
