/*
 * Shows the invoices screen by inflating its layout, binding it and setting the host toolbar
 * title. Setting the title casts the host to MainActivity, so any other host throws
 * ClassCastException.
 */
package business.tiki.tikiclient.ui.main.accounts;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.ui.main.MainActivity;

import butterknife.ButterKnife;

public class InvoicesFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoices, container, false);
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.title_invoices));
        return view;
    }
}
