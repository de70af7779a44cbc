/*
 * Shows five question buttons, each of which opens or closes its own expandable answer panel. The
 * panels are collapsed whenever the view is created. One boolean per panel records whether that
 * panel was last expanded.
 */
package business.tiki.tikiclient.ui.main;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.tiki.tikiclient.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

public class HelpFragment extends Fragment {

  @BindView(R.id.a1Expandable)
  ExpandableRelativeLayout a1Expandable;
  @BindView(R.id.a1Expandable2)
  ExpandableRelativeLayout a1Expandable2;
  @BindView(R.id.a1Expandable3)
  ExpandableRelativeLayout a1Expandable3;
  @BindView(R.id.a1Expandable4)
  ExpandableRelativeLayout a1Expandable4;
  @BindView(R.id.a1Expandable5)
  ExpandableRelativeLayout a1Expandable5;

  /**
   * Each flag mirrors whether the matching panel is expanded. A tap handler reads its flag to
   * choose between expand and collapse, then flips it.
   */
  private boolean isQ1 = false;
  private boolean isQ2 = false;
  private boolean isQ3 = false;
  private boolean isQ4 = false;
  private boolean isQ5 = false;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View view =  inflater.inflate(R.layout.fragment_help, container, false);
    ButterKnife.bind(this, view);
    ((MainActivity)getActivity()).setToolbarTitle(getString(R.string.title_help));

    // Every panel is collapsed each time the view is created, so the answers start hidden. The isQ
    // flags are not reset here.
    a1Expandable.collapse();
    a1Expandable2.collapse();
    a1Expandable3.collapse();
    a1Expandable4.collapse();
    a1Expandable5.collapse();

    return view;
  }

  @OnClick(R.id.btnQ1)
  void tapQ1(){
    // Example: on the first tap isQ1 is false, so the panel expands and isQ1 becomes true. The
    // next tap collapses the panel and sets isQ1 back to false.
    if(isQ1) {
      a1Expandable.collapse();
    }else{
      a1Expandable.expand();
    }
    isQ1 = !isQ1;
  }

  @OnClick(R.id.btnQ2)
  void tapQ2(){
    if(isQ2) {
      a1Expandable2.collapse();
    }else{
      a1Expandable2.expand();
    }
    isQ2 = !isQ2;
  }

  @OnClick(R.id.btnQ3)
  void tapQ3(){
    if(isQ3) {
      a1Expandable3.collapse();
    }else{
      a1Expandable3.expand();
    }
    isQ3 = !isQ3;
  }

  @OnClick(R.id.btnQ4)
  void tapQ4(){
    if(isQ4) {
      a1Expandable4.collapse();
    }else{
      a1Expandable4.expand();
    }
    isQ4 = !isQ4;
  }

  @OnClick(R.id.btnQ5)
  void tapQ5(){
    if(isQ5) {
      a1Expandable5.collapse();
    }else{
      a1Expandable5.expand();
    }
    isQ5 = !isQ5;
  }
}
