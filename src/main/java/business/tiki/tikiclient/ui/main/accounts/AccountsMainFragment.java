/*
 * Hosts the accounts section with three tabs. Tapping a tab marks it with its bottom indicator and
 * swaps the matching fragment into the child container. The balances fragment is placed there when
 * the view is created. The indicator views are kept in a sparse array keyed by tab index, which
 * initUI fills after binding and showActiveTabBottomIndicator reads.
 */
package business.tiki.tikiclient.ui.main.accounts;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.tiki.tikiclient.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AccountsMainFragment extends Fragment {
    @BindView(R.id.tabBottomView1)
    View tabBottomView1;
    @BindView(R.id.tabBottomView2)
    View tabBottomView2;
    @BindView(R.id.tabBottomView3)
    View tabBottomView3;

    /**
     * Keys 0 to 2 map to the indicators under tab1 to tab3; get on any other key returns null.
     */
    private SparseArray<View> bottomIndicators = new SparseArray<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_counts, container, false);
        ButterKnife.bind(this, view);
        // Uses the child fragment manager, so the nested fragment belongs to this fragment rather
        // than to the activity.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.childCountsContainer, new BalanceAccountsFragment())
                .commit();
        initUI();
        return view;
    }

    private void initUI(){
            // Must run after ButterKnife.bind, or null views would be stored.
            bottomIndicators.append(0,tabBottomView1);
            bottomIndicators.append(1,tabBottomView2);
            bottomIndicators.append(2,tabBottomView3);
    }

    @OnClick(R.id.tab1)
    void tapTab1(){
        showActiveTabBottomIndicator(0);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.childCountsContainer, new BalanceAccountsFragment())
                .commit();
    }

    /**
     * Hides every indicator, then shows one. The index must be a key that initUI added; for
     * example, 1 shows tabBottomView2 and hides the other two.
     */
    private void showActiveTabBottomIndicator(int index){
        for (int i = 0; i < bottomIndicators.size(); i++) {
            bottomIndicators.get(i).setVisibility(View.GONE);
        }
        bottomIndicators.get(index).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tab2)
    void tapTab2(){
        showActiveTabBottomIndicator(1);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.childCountsContainer, new MoneyOutFragment())
                .commit();
    }

    @OnClick(R.id.tab3)
    void tapTab3(){
    }
}
