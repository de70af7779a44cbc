/*
 * Feeds a RecyclerView with account balances, showing each formatted amount and a shortened
 * account title. Each row has two tap targets. The whole row reports tapListItem and the history
 * view reports tapHistory, each with the row position, to the callback held by this adapter
 * instance.
 */
package business.tiki.tikiclient.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.rest.response.userBalances.BalancesListItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class BalancesRecyclerAdapter extends RecyclerView.Adapter<BalancesRecyclerAdapter.Holder> {

    private List<BalancesListItem> balances;

    /**
     * This adapter's callback, replaced by setListener. It must be set before the first tap,
     * because onClick calls it without a null check.
     */
    private IListItemClickCallback iListItemClickCallback;

    private LayoutInflater inflater;

    public  BalancesRecyclerAdapter(List<BalancesListItem> balances, Context context) {
        this.balances = balances;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(IListItemClickCallback iListItemClickCallback) {
        this.iListItemClickCallback = iListItemClickCallback;
    }

    @NonNull
    @Override
    public BalancesRecyclerAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_balances_recycler_view, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BalancesListItem item = balances.get(position);
        holder.mainBalanceItem.setText(item.amount.format);
        // Drops the first four characters of the title, so a title of "ABCDMain" shows as "Main".
        // A title shorter than four characters throws StringIndexOutOfBoundsException.
        String accountName = item.account.title.substring(4);
        holder.accountName.setText(accountName);
    }

    @Override
    public int getItemCount() {
        return balances.size();
    }


    /**
     * Returns the held list itself. Changes made through it show only after a notify call.
     */
    public List<BalancesListItem> getBalances() {
        return this.balances;
    }


    /**
     * An inner class, not a static one, so each holder reads its own adapter's callback. Views are
     * bound before the listeners are attached, because attaching them uses those fields.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rootListItem)
        View rootListItem;
        @BindView(R.id.history)
        View history;
        @BindView(R.id.mainBalanceItem)
        TextView mainBalanceItem;
        @BindView(R.id.accountName)
        TextView accountName;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootListItem.setOnClickListener(this);
            history.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                // Taps on the history view are handled by its own listener and reach tapHistory.
                case R.id.history:
                    iListItemClickCallback.tapHistory(getLayoutPosition());
                    break;
                case R.id.rootListItem:
                    iListItemClickCallback.tapListItem(getLayoutPosition());
                    break;
            }
        }
    }

    public interface IListItemClickCallback {

        void tapListItem(int position);

        void tapHistory(int position);
    }
}
