/*
 * Hosts the main screen: a navigation drawer whose items carry the MENU_ constants as identifiers,
 * and a container that shows one fragment at a time. A drawer click is routed by its identifier.
 * It either goes to showFragment, or it opens the web portal, or it logs out. showFragment swaps
 * the container's fragment and tags it with the constant as a string. Those tags let the activity
 * reuse a fragment the manager still holds, and let it pass permission results on to the partners
 * screen's child list.
 */
package business.tiki.tikiclient.ui.main;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import business.tiki.tikiclient.App;
import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.repository.PreferencesHelper;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.ui.BaseActivity;
import business.tiki.tikiclient.ui.auth.AuthActivity;
import business.tiki.tikiclient.ui.main.accounts.AccountsMainFragment;
import business.tiki.tikiclient.ui.main.main.MainFragment;
import business.tiki.tikiclient.ui.main.partners.PartnersFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

public class MainActivity extends BaseActivity {

  /**
   * Each constant serves as both the drawer item identifier and, as a string, the fragment tag.
   * For example, MENU_HELP becomes tag "6", so the values must stay distinct.
   */
  public static final int MENU_MAIN = 0;
  public static final int MENU_MY_PROFILE = 1;
  public static final int MENU_PACKAGES = 2;
  public static final int MENU_MY_COUNTS = 3;
  public static final int MENU_PURCHASES = 4;
  public static final int MENU_PARTNERS = 5;
  public static final int MENU_HELP = 6;
  public static final int MENU_WEB_VERSION = 7;
  public static final int MENU_LOGOUT = 8;

  /**
   * Built in initDrawer. The click listener closes it after every item it handles.
   */
  private Drawer drawer;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbarTitle) TextView toolbarTitle;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // Binding must come before setDefaultToolbar, because the toolbar field is only filled in by
    // ButterKnife.bind.
    ButterKnife.bind(this);
    setDefaultToolbar(toolbar);
    setRootView(findViewById(R.id.rootView));
    App.getInstance();

    // initDrawer passes getDefaultToolbar() to the drawer, so it runs after setDefaultToolbar. The
    // main screen is shown on every creation of the activity.
    initDrawer();
    showFragment(MENU_MAIN);
  }

  public void setToolbarTitle(String title){
    // Called by the shown fragments (HelpFragment, for example) to set the toolbar text for their
    // screen.
    toolbarTitle.setText(title);
  }

  private View getHeaderDrawableView() {
    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with a null parent means the layout attributes on the header's root element are
    // not applied here; the drawer receives the bare view.
    return inflater.inflate(R.layout.drawable_header, null);
  }

  private void initDrawer(){
    // Each item's identifier is a MENU_ constant that the click listener switches on. The label,
    // icon and colors only affect display.
    PrimaryDrawerItem item1 = new PrimaryDrawerItem()
        .withIdentifier(MENU_MAIN)
        .withTextColor(getResources().getColor(R.color.colorText06))
        .withSelectedColor(getResources().getColor(R.color.selectedMenuItemBlue))
        .withIcon(R.drawable.ic_home_gray_32dp)
        .withName(R.string.menu_main);
    PrimaryDrawerItem item2 = new PrimaryDrawerItem()
        .withIdentifier(MENU_MY_PROFILE)
        .withTextColor(getResources().getColor(R.color.colorText06))
        .withSelectedColor(getResources().getColor(R.color.selectedMenuItemBlue))
        .withIcon(R.drawable.ic_person_gray_32dp)
        .withName(R.string.menu_my_profile);
    PrimaryDrawerItem item3 = new PrimaryDrawerItem()
        .withIdentifier(MENU_PACKAGES)
        .withTextColor(getResources().getColor(R.color.colorText06))
        .withSelectedColor(getResources().getColor(R.color.selectedMenuItemBlue))
        .withIcon(R.drawable.ic_packages_gray_32dp)
        .withName(R.string.menu_my_packages);
    PrimaryDrawerItem item4 = new PrimaryDrawerItem()
        .withIdentifier(MENU_MY_COUNTS)
        .withTextColor(getResources().getColor(R.color.colorText06))
        .withSelectedColor(getResources().getColor(R.color.selectedMenuItemBlue))
        .withIcon(R.drawable.ic_account_balance_wallet_gray_32dp)
        .withName(R.string.menu_my_counts);
    PrimaryDrawerItem item5 = new PrimaryDrawerItem()
        .withIdentifier(MENU_PURCHASES)
        .withTextColor(getResources().getColor(R.color.colorText06))
        .withSelectedColor(getResources().getColor(R.color.selectedMenuItemBlue))
        .withIcon(R.drawable.ic_purchases_gray_32dp)
        .withName(R.string.menu_perchases);
    PrimaryDrawerItem item6 = new PrimaryDrawerItem()
        .withIdentifier(MENU_HELP)
        .withTextColor(getResources().getColor(R.color.colorText06))
        .withSelectedColor(getResources().getColor(R.color.selectedMenuItemBlue))
        .withIcon(R.drawable.ic_help_gray_32dp)
        .withName(R.string.menu_help);
    PrimaryDrawerItem item7 = new PrimaryDrawerItem()
        .withIdentifier(MENU_PARTNERS)
        .withTextColor(getResources().getColor(R.color.colorText06))
        .withSelectedColor(getResources().getColor(R.color.selectedMenuItemBlue))
        .withIcon(R.drawable.ic_partners_add_gray_24dp)
        .withName(R.string.menu_partners);
    // The web version and logout items use a different text color from the screen items listed
    // above them.
    PrimaryDrawerItem item8 = new PrimaryDrawerItem()
        .withIdentifier(MENU_WEB_VERSION)
        .withTextColor(getResources().getColor(R.color.colorText03))
        .withSelectedColor(getResources().getColor(R.color.selectedMenuItemBlue))
        .withIcon(R.drawable.ic_web_ver_gray_32dp)
        .withName(R.string.menu_web_version);
    PrimaryDrawerItem item9 = new PrimaryDrawerItem()
        .withIdentifier(MENU_LOGOUT)
        .withTextColor(getResources().getColor(R.color.colorText03))
        .withSelectedColor(getResources().getColor(R.color.selectedMenuItemBlue))
        .withIcon(R.drawable.ic_exit_gray_32dp)
        .withName(R.string.menu_logout);

    // Items are added in display order. So partners (item7) appears before help (item6), even
    // though their constants run the other way. The divider sets the two action items apart.
    drawer = new DrawerBuilder()
        .withActivity(this)
        .withActionBarDrawerToggle(true)
        .withTranslucentStatusBar(true)
        .withSliderBackgroundDrawable(getResources().getDrawable(R.color.white))
        .addDrawerItems(
            item1,
            item2,
            item3,
            item4,
            item5,
            item7,
            item6,
            new DividerDrawerItem(),
            item8,
            item9
        )
        .withOnDrawerItemClickListener(getOnDrawerItemClickListener())
        .withToolbar(getDefaultToolbar())
        .withDisplayBelowStatusBar(true)
        .withHeader(getHeaderDrawableView())
        .build();
  }

  @NonNull
  private Drawer.OnDrawerItemClickListener getOnDrawerItemClickListener() {
    return (view, position, item) -> {
      // getIdentifier returns a long, which is cast to int for the switch. Any identifier not
      // listed here falls back to the main screen.
      switch ((int) item.getIdentifier()){
        case MENU_MAIN:
          showFragment(MENU_MAIN);
          break;
        case MENU_MY_PROFILE:
          showFragment(MENU_MY_PROFILE);
          break;
        case MENU_MY_COUNTS:
          showFragment(MENU_MY_COUNTS);
          break;
        case MENU_PACKAGES:
          showFragment(MENU_PACKAGES);
          break;
        case MENU_PURCHASES:
          showFragment(MENU_PURCHASES);
          break;
        case MENU_HELP:
          showFragment(MENU_HELP);
          break;
        case MENU_PARTNERS:
          showFragment(MENU_PARTNERS);
          break;
        case MENU_WEB_VERSION:
          openWebVersion();
          break;
        case MENU_LOGOUT:
          logout();
          break;
        default:
          showFragment(MENU_MAIN);
          break;
      }
      // Every branch ends here. The drawer is closed explicitly, and returning true reports the
      // click as handled.
      drawer.closeDrawer();
      return true;
    };
  }

  private void openWebVersion(){
    // Opens the portal in whichever app handles ACTION_VIEW for this URL.
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://client-portal.example"));
    startActivity(browserIntent);
  }

  private void logout(){
    // Stored preferences and the repository's contents are cleared before this activity finishes
    // and the AuthActivity screen starts.
    PreferencesHelper.getInstance().clearAllData();
    Repository.getInstance().clear();
    finish();
    startActivity(new Intent(getApplicationContext(), AuthActivity.class));
  }

  /**
   * PermissionsChecker asks through this activity, so the answer arrives here; it is handed to the
   * partners screen's child, the list that asked for CALL_PHONE.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The partners fragment is found by the same tag that showFragment gave it, "5". If it or its
    // child list is absent, the result goes no further than super.
    Fragment partners = getFragmentManager().findFragmentByTag(String.valueOf(MENU_PARTNERS));
    if (partners != null) {
      Fragment child = partners.getChildFragmentManager().findFragmentById(R.id.childPartnersContainer);
      if (child != null) child.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Replaces whatever is in mainContainer and tags the new fragment with the position. The commit
   * is asynchronous and, like any commit, throws IllegalStateException if called after the
   * activity's state has been saved.
   */
  public void showFragment(int position){
    getFragmentManager().beginTransaction().replace(R.id.mainContainer, getFragment(position), String.valueOf(position)).commit();
  }

  /**
   * Returns the fragment the manager already holds under the position's tag, or else a new one of
   * the matching type. For example, position 2 yields any fragment tagged "2", or a new
   * PackagesFragment if none exists.
   */
  private Fragment getFragment(int position) {
    Fragment fragment;
    switch (position){
      case MENU_MY_PROFILE:
        fragment = (getFragmentManager().findFragmentByTag(String.valueOf(position)) == null) ? new ProfileFragment() : getFragmentManager().findFragmentByTag(String.valueOf(position));
        break;
      case MENU_PACKAGES:
        fragment = (getFragmentManager().findFragmentByTag(String.valueOf(position)) == null) ? new PackagesFragment() : getFragmentManager().findFragmentByTag(String.valueOf(position));
        break;
      case MENU_MY_COUNTS:
        fragment = (getFragmentManager().findFragmentByTag(String.valueOf(position)) == null) ? new AccountsMainFragment() : getFragmentManager().findFragmentByTag(String.valueOf(position));
        break;
      case MENU_PURCHASES:
        fragment = (getFragmentManager().findFragmentByTag(String.valueOf(position)) == null) ? new PurchasesFragment() : getFragmentManager().findFragmentByTag(String.valueOf(position));
        break;
      case MENU_HELP:
        fragment = (getFragmentManager().findFragmentByTag(String.valueOf(position)) == null) ? new HelpFragment() : getFragmentManager().findFragmentByTag(String.valueOf(position));
        break;
      case MENU_PARTNERS:
        fragment = (getFragmentManager().findFragmentByTag(String.valueOf(position)) == null) ? new PartnersFragment() : getFragmentManager().findFragmentByTag(String.valueOf(position));
        break;
      case MENU_MAIN:
        fragment = (getFragmentManager().findFragmentByTag(String.valueOf(position)) == null) ? new MainFragment() : getFragmentManager().findFragmentByTag(String.valueOf(position));
        break;

      default:
        // MENU_WEB_VERSION, MENU_LOGOUT and unknown positions get a fresh MainFragment without any
        // lookup. showFragment still tags it with that position, so position 7 gives a
        // MainFragment tagged "7".
        fragment = new MainFragment();
        break;
    }
    return fragment;
  }
}
