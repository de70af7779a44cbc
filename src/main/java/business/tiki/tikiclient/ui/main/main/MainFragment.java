/*
 * Hosts a two-tab screen: a child container that shows InfoFragment or MoreInfoFragment, and an
 * indicator view under each tab. onCreateView binds the views, puts a new InfoFragment in the
 * container and registers the indicators under positions 0 and 1. Tapping a tab shows its
 * indicator, hides the other and replaces the container with a new fragment, which loads its data
 * again.
 */
package business.tiki.tikiclient.ui.main.main;

import android.app.Fragment;
import android.app.FragmentManager;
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

public class MainFragment extends Fragment {
    private static final String TAG = MainFragment.class.getSimpleName();
    private static final int TAB_COUNT = 2;

    @BindView(R.id.tabBottomView1)
    View tabBottomView1;
    @BindView(R.id.tabBottomView2)
    View tabBottomView2;

    /**
     * Maps tab position to its indicator view; the keys run from 0 to TAB_COUNT - 1.
     */
    private SparseArray<View> bottomIndicators = new SparseArray<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.title_main));

        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction().replace(R.id.childMainContainer, new InfoFragment()).commit();

        initUI();

        return view;
    }

    private void initUI() {
        // When the view is created again, append with an existing key replaces the old entry, so
        // the map points at the new views.
        bottomIndicators.append(0, tabBottomView1);
        bottomIndicators.append(1, tabBottomView2);
    }



    @OnClick(R.id.tab1)
    void tapTab1(){
        showActiveTabBottomIndicator(0);

        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction().replace(R.id.childMainContainer, new InfoFragment()).commit();
    }

    @OnClick(R.id.tab2)
    void tapTab2(){
        showActiveTabBottomIndicator(1);

        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction().replace(R.id.childMainContainer, new MoreInfoFragment()).commit();
    }


    /**
     * tabPosition must be a key added in initUI. Hiding every indicator before showing one leaves
     * exactly one visible; the first indicator starts as the layout sets it, because onCreateView
     * does not call this.
     */
    private void showActiveTabBottomIndicator(int tabPosition){
        for (int i  = 0; i < TAB_COUNT; i++){
            bottomIndicators.get(i).setVisibility(View.GONE);
        }
        bottomIndicators.get(tabPosition).setVisibility(View.VISIBLE);
    }

}
