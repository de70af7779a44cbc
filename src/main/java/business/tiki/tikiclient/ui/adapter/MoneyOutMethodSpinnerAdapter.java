/*
 * Lists money-out methods in a Spinner by title. Each row's TextView is cached in a Holder stored
 * in the view's tag, so reused rows skip the lookup.
 */
package business.tiki.tikiclient.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.rest.response.moneyOut.getMethodsList.MethodMoneyOutItem;

import java.util.List;

public class MoneyOutMethodSpinnerAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<MethodMoneyOutItem> methods;

    public MoneyOutMethodSpinnerAdapter(Context context, List<MethodMoneyOutItem> methods) {
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.methods = methods;
    }

    @Override
    public int getCount() {
        return methods.size();
    }

    @Override
    public MethodMoneyOutItem getItem(int position) {
        return methods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the method's own id, taken through intValue and widened to long. A null id throws
        // NullPointerException.
        return methods.get(position).id.intValue();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_money_out_method_spinner, parent, false);
            holder = new Holder();
            holder.methodName = convertView.findViewById(R.id.methodName);
            convertView.setTag(holder);
        }else{
            // A recycled view is assumed to carry the Holder that was set when it was inflated.
            holder = (Holder) convertView.getTag();
        }
        holder.methodName.setText(getItem(position).title);
        return convertView;
    }

    static class Holder {
        TextView methodName;
    }
}
