/*
 * Feeds a RecyclerView with balance history rows and reports row taps through a callback. Each row
 * shows a note, a formatted amount and a reformatted date. The list is held by reference, so a
 * caller that changes it must notify the adapter itself.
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
import business.tiki.tikiclient.core.tools.Utils;
import business.tiki.tikiclient.rest.response.userBalances.history.BalanceHistoryListItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class BalanceHistoryItemsRecyclerViewAdapter extends RecyclerView.Adapter<BalanceHistoryItemsRecyclerViewAdapter.Holder> {

    private List<BalanceHistoryListItem> balanceHistories;

    /**
     * Static, so one callback is shared by every instance of this adapter. setListener on any
     * instance replaces it for all, and the callback stays referenced after the adapter is gone.
     * It must be set before the first tap.
     */
    private static IListItemClickCallback iListItemClickCallback;

    private LayoutInflater inflater;

    public  BalanceHistoryItemsRecyclerViewAdapter(List<BalanceHistoryListItem> balanceHistories, Context context) {
        this.balanceHistories = balanceHistories;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(IListItemClickCallback iListItemClickCallback) {
        BalanceHistoryItemsRecyclerViewAdapter.iListItemClickCallback = iListItemClickCallback;
    }

    @NonNull
    @Override
    public BalanceHistoryItemsRecyclerViewAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_history_balance_recycler_view, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BalanceHistoryListItem item = balanceHistories.get(position);
        holder.title.setText(item.note);
        // Only the first ten characters of time are passed on. A value shorter than ten characters
        // throws StringIndexOutOfBoundsException.
        holder.date.setText(Utils.getRusFormatData(item.time.substring(0, 10)));
        holder.amount.setText(item.amount.format);
    }

    @Override
    public int getItemCount() {
        return balanceHistories.size();
    }


    /**
     * Returns the held list itself, not a copy.
     */
    public List<BalanceHistoryListItem> getBalanceHistories() {
        return this.balanceHistories;
    }


    /**
     * A static nested holder, so it reaches the callback only through the static field.
     */
    static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rootListItem)
        View rootListItem;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.date)
        TextView date;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootListItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.rootListItem:
                    // getLayoutPosition gives the row's position in the current layout. tapHistory
                    // is never called from this adapter.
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
