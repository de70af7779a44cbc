/*
 * Offers a fixed menu of four package types, each shown as a localized name with an icon, through
 * the BaseAdapter contract. The constructor fills two parallel lists, one of types and one of
 * icons, and getView reads both at the same position. The two lists must therefore stay the same
 * length and in the same order. Rows are recycled through a Holder kept in each view's tag, using
 * the same row layout as PackageTimeOutAdapter.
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
import business.tiki.tikiclient.ui.models.PackageType;

import java.util.ArrayList;
import java.util.List;

public class PackageTypeSpinnerAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PackageType> packageTypes;
    private List<Integer> packageIcons;

    public PackageTypeSpinnerAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        packageTypes = new ArrayList<>();
        packageIcons = new ArrayList<>();

        // Ids run from 0 to 3 in insertion order, so getItemId(i) equals i here; for example,
        // position 3 yields id 3L and the spinner_broker label.
        packageTypes.add(new PackageType(0L, context.getString(R.string.spinner_prematch)));
        packageTypes.add(new PackageType(1L, context.getString(R.string.spinner_live_forks)));
        packageTypes.add(new PackageType(2L, context.getString(R.string.spinner_combo)));
        packageTypes.add(new PackageType(3L, context.getString(R.string.spinner_broker)));

        // Icons match types by index: the first three entries reuse one drawable, and only the
        // fourth differs.
        packageIcons.add(R.drawable.ic_pan_tool_gray_24dp);
        packageIcons.add(R.drawable.ic_pan_tool_gray_24dp);
        packageIcons.add(R.drawable.ic_pan_tool_gray_24dp);
        packageIcons.add(R.drawable.ic_auto_gray_24dp);
    }

    @Override
    public int getCount() {
        return packageTypes.size();
    }

    @Override
    public PackageType getItem(int i) {
        return packageTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return packageTypes.get(i).id;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PackageTypeSpinnerAdapter.Holder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_package_type_spinner, viewGroup, false);
            holder = new PackageTypeSpinnerAdapter.Holder();
            holder.packageType = view.findViewById(R.id.packageType);
            holder.typeIcon = view.findViewById(R.id.typeIcon);
            view.setTag(holder);
        } else {
            holder = (PackageTypeSpinnerAdapter.Holder) view.getTag();
        }
        holder.packageType.setText(getItem(i).name);
        // The icon comes from the parallel list rather than from the PackageType, so a type added
        // without an icon makes get(i) throw IndexOutOfBoundsException.
        holder.typeIcon.setImageResource(packageIcons.get(i));
        return view;
    }

    static class Holder {
        TextView packageType;
        ImageView typeIcon;
    }
}
