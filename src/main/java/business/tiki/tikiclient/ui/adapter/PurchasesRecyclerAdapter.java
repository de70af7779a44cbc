/*
 * Lists purchased goods in a RecyclerView, one row per GoodListItem, showing the title, amount and
 * date. onCreateViewHolder inflates the row and builds a Holder, which binds its views and listens
 * for clicks on the whole row and on its moreItem view. onBindViewHolder fills the texts from the
 * list entry at that position. The list is kept by reference, and taps are routed to
 * IListItemClickCallback with the holder's layout position.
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
import business.tiki.tikiclient.rest.response.clientInfo.getgoods.GoodListItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PurchasesRecyclerAdapter extends RecyclerView.Adapter<PurchasesRecyclerAdapter.Holder> {

    private List<GoodListItem> purchases;
    /**
     * This adapter's listener, replaced by each setListener and needed before any tap.
     */
    private IListItemClickCallback iListItemClickCallback;
    private LayoutInflater inflater;

    public PurchasesRecyclerAdapter(List<GoodListItem> goodsList, Context context) {
        purchases = goodsList;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(IListItemClickCallback clickCallback) {
        iListItemClickCallback = clickCallback;
    }

    @NonNull
    @Override
    public PurchasesRecyclerAdapter.Holder onCreateViewHolder(@NonNull ViewGroup
                                                                          parent, int viewType) {
        View view = inflater.inflate(R.layout.item_purchases_recycler_view, parent, false);
        return new PurchasesRecyclerAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchasesRecyclerAdapter.Holder holder, int position) {
        GoodListItem item = purchases.get(position);
        holder.nameItem.setText(item.title);
        // The amount's format field is shown unchanged, so the text arrives already formatted
        // rather than being built here.
        holder.costItem.setText(item.amount.format);
        // Only the first ten characters of time are passed to the formatter, so a time shorter
        // than ten characters makes substring throw StringIndexOutOfBoundsException.
        String data = item.time.substring(0, 10);
        holder.dateItem.setText(Utils.getRusFormatData(data));
    }

    @Override
    public int getItemCount() {
        return purchases.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rootListItem)
        View rootListItem;
        @BindView(R.id.moreItem)
        View moreItem;
        @BindView(R.id.nameItem)
        TextView nameItem;
        @BindView(R.id.costItem)
        TextView costItem;
        @BindView(R.id.dateItem)
        TextView dateItem;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootListItem.setOnClickListener(this);
            moreItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks on moreItem go to tapMore and clicks on the row go to tapListItem; any other
            // id is ignored.
            switch (v.getId()) {
                case R.id.rootListItem:
                    iListItemClickCallback.tapListItem(getLayoutPosition());
                    break;
                case R.id.moreItem:
                    iListItemClickCallback.tapMore(getLayoutPosition());
                    break;
            }
        }
    }

    public interface IListItemClickCallback {
        void tapListItem(int position);

        void tapMore(int position);
    }
}
