package business.tiki.tikiclient.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList.Region;

import java.util.List;

/**
 * Region spinner drawn with the country spinner's layouts; the list is held by reference.
 */
public class RegionsAdapter extends ArrayAdapter<Region> {

    public RegionsAdapter(Context context, List<Region> regions) {
        super(context, R.layout.spinner_country, R.id.txtCountry, regions);
        setDropDownViewResource(R.layout.item_country_spinner);
    }
}
