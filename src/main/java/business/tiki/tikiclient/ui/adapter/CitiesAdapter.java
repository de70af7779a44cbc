package business.tiki.tikiclient.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList.City;

import java.util.List;

/**
 * City spinner drawn with the country spinner's layouts; the list is held by reference.
 */
public class CitiesAdapter extends ArrayAdapter<City> {

    public CitiesAdapter(Context context, List<City> cities) {
        super(context, R.layout.spinner_country, R.id.txtCountry, cities);
        setDropDownViewResource(R.layout.item_country_spinner);
    }
}
