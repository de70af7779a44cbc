/*
 * Lists money-out accounts in a Spinner, showing each account's type title. Each row view is
 * inflated once and carries a Holder in its tag, so reused views skip the findViewById lookup.
 */
package business.tiki.tikiclient.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.rest.response.moneyOut.getMethodsList.Account;

import java.util.List;

public class MoneyOutAccountSpinnerAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<Account> accounts;

    public MoneyOutAccountSpinnerAdapter(Context context, List<Account> accounts) {
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Account getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so only the position or getItem tells the accounts apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_money_out_account_spinner, parent, false);
            holder = new Holder();
            holder.accountName = convertView.findViewById(R.id.accountName);
            convertView.setTag(holder);
        }else{
            // Relies on each recycled view having been made by this adapter and carrying a Holder
            // tag.
            holder = (Holder) convertView.getTag();
        }
        // Shows the title of the account's type, not a title of the account itself.
        holder.accountName.setText(getItem(position).type.title);
        return convertView;
    }

    static class Holder {
        TextView accountName;
    }
}
