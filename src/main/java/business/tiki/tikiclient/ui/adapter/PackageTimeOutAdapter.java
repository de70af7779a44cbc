/*
 * Shows a caller-supplied list of PackageTimeOut entries as rows with a name and an icon, for any
 * AdapterView such as a spinner. The list is kept by reference, so each getCount or getView call
 * reads whatever it holds at that moment. Rows reuse a recycled view when one is passed, with its
 * two child views cached in a Holder stored as the view's tag.
 */
package business.tiki.tikiclient.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.ui.models.PackageTimeOut;

import java.util.List;

public class PackageTimeOutAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PackageTimeOut> packageTimeouts;

    public PackageTimeOutAdapter(Context context, List<PackageTimeOut> packageTimeoutsList) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        packageTimeouts = packageTimeoutsList;
    }

    @Override
    public int getCount() {
        return packageTimeouts.size();
    }

    @Override
    public PackageTimeOut getItem(int i) {
        return packageTimeouts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the model's own id, not the position, so an id stays with its entry if the
        // list is reordered.
        return packageTimeouts.get(i).id;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PackageTimeOutAdapter.Holder holder;
        // Inflation and view lookups run only for a fresh row, because a recycled view already
        // carries its Holder in the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_package_type_spinner, viewGroup, false);
            holder = new PackageTimeOutAdapter.Holder();
            holder.packageType = view.findViewById(R.id.packageType);
            holder.typeIcon = view.findViewById(R.id.typeIcon);
            view.setTag(holder);
        } else {
            holder = (PackageTimeOutAdapter.Holder) view.getTag();
        }
        holder.packageType.setText(getItem(i).name);
        // The icon field is used directly as a drawable resource id.
        holder.typeIcon.setImageResource(getItem(i).icon);
        return view;
    }

    static class Holder {
        TextView packageType;
        ImageView typeIcon;
    }
}
