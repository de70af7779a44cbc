/*
 * Hosts two tabs in a child container: the add-partner form and the partner list. It shows the
 * form on creation. Each tab tap replaces the child with a new instance of that tab's fragment and
 * makes only that tab's indicator view visible. bottomIndicators maps positions 0 and 1 to those
 * views and is filled by initUI during onCreateView, before any tap can arrive.
 */
package business.tiki.tikiclient.ui.main.partners;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.ui.main.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Partners tab.
 */
public class PartnersFragment extends Fragment {

    @BindView(R.id.tabBottomView1) View tabBottomView1;
    @BindView(R.id.tabBottomView2) View tabBottomView2;

    /**
     * Tab position, from 0 to TAB_COUNT - 1, mapped to that tab's indicator view.
     */
    private SparseArray<View> bottomIndicators = new SparseArray<>();

    private static final int TAB_COUNT = 2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partners, container, false);
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.title_partners));

        // Each replace installs a new fragment instance, so the form starts empty and the list
        // reloads from the server.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.childPartnersContainer, new AddPartnerFragment())
                .commit();

        initUI();

        return view;
    }

    private void initUI() {
        bottomIndicators.append(0, tabBottomView1);
        bottomIndicators.append(1, tabBottomView2);
    }

    @OnClick(R.id.tab1)
    void tapTab1() {
        showActiveTabBottomIndicator(0);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.childPartnersContainer, new AddPartnerFragment())
                .commit();
    }

    @OnClick(R.id.tab2)
    void tapTab2() {
        showActiveTabBottomIndicator(1);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.childPartnersContainer, new ListOwnPartnersFragment())
                .commit();
    }

    /**
     * Hides all TAB_COUNT indicators, then shows the chosen one. position must be 0 or 1, since
     * SparseArray.get returns null for keys never appended.
     */
    private void showActiveTabBottomIndicator(int position) {
        for (int i = 0; i < TAB_COUNT; i++) {
            bottomIndicators.get(i).setVisibility(View.GONE);
        }
        bottomIndicators.get(position).setVisibility(View.VISIBLE);
    }

}
