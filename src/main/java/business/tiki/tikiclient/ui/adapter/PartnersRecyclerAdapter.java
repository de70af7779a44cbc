/*
 * Lists partner records in a RecyclerView, one row per PartnerListItem, and reports taps through
 * IListItemClickCallback. onCreateViewHolder inflates a row and builds a Holder, which binds its
 * views and registers itself as the click listener. onBindViewHolder then fills that row from the
 * list entry at the given position. The list is held by reference and exposed through getPartners,
 * so a reported position can be mapped back to its item.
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
import business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList.PartnerListItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PartnersRecyclerAdapter extends RecyclerView.Adapter<PartnersRecyclerAdapter.Holder> {

    private List<PartnerListItem> partners;
    /**
     * This adapter's listener; setListener replaces it, and it must be set before the first tap.
     */
    private IListItemClickCallback iListItemClickCallback;
    private LayoutInflater inflater;

    public PartnersRecyclerAdapter(List<PartnerListItem> partnersList, Context context) {
        partners = partnersList;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(IListItemClickCallback clickCallback) {
        iListItemClickCallback = clickCallback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partners_recycler_view, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PartnerListItem item = partners.get(position);
        // When a status exists, its title is appended after " / ": login "abc" with status title
        // "Active" shows "abc / Active". Without a status, the login appears alone.
        String login = item.login + getStatus(item);
        holder.login.setText(login);
        holder.name.setText(item.firstname);
        holder.lastname.setText(item.lastname);
        // An empty phone hides the field with GONE so it takes no space. The VISIBLE branch is
        // needed because a recycled row may still be hidden from an earlier item. item.phone must
        // not be null here.
        if (!item.phone.isEmpty()) {
            holder.phone.setText(item.phone);
            holder.phone.setVisibility(View.VISIBLE);
        } else {
            holder.phone.setVisibility(View.GONE);
        }
        holder.email.setText(item.email);
        // Only the first ten characters of createTime are formatted, so a shorter string makes
        // substring throw StringIndexOutOfBoundsException.
        String data = item.createTime.substring(0, 10);
        holder.dateRegistration.setText(Utils.getRusFormatData(data));
    }

    @NonNull
    private String getStatus(PartnerListItem item) {
        return item.status != null ? " / " + item.status.title : "";
    }

    /**
     * Returns the same list the adapter draws from, not a copy.
     */
    public List<PartnerListItem> getPartners() {
        return partners;
    }

    @Override
    public int getItemCount() {
        return partners.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rootListItem)
        View rootListItem;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.lastname)
        TextView lastname;
        @BindView(R.id.login)
        TextView login;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.email)
        TextView email;
        @BindView(R.id.dateRegistration)
        TextView dateRegistration;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only these three views get this listener, and onClick's switch covers exactly their
            // ids.
            rootListItem.setOnClickListener(this);
            phone.setOnClickListener(this);
            email.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rootListItem:
                    // getLayoutPosition gives the row's current place on screen, which the
                    // callback can use to index getPartners().
                    iListItemClickCallback.tapListItem(getLayoutPosition());
                    break;
                case R.id.phone:
                    iListItemClickCallback.tapPhone(getLayoutPosition());
                    break;
                case R.id.email:
                    iListItemClickCallback.tapEmail(getLayoutPosition());
                    break;
            }
        }
    }

    public interface IListItemClickCallback {
        void tapListItem(int position);

        void tapPhone(int position);

        void tapEmail(int position);
    }
}
