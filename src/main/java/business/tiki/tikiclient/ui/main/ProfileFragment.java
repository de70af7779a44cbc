/*
 * Shows the signed-in member's profile, read once from Repository when the view is made, and sets
 * the host MainActivity's toolbar title. Each value goes into its own TextView, and nothing
 * refreshes the view afterwards.
 */
package business.tiki.tikiclient.ui.main;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.core.repository.User;

/**
 * The signed-in member's data as the repository keeps it.
 */
public class ProfileFragment extends Fragment {

    /**
     * Expects a MainActivity as host, since the title step casts getActivity() to it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.title_profile));

        // Needs a member kept by an earlier sign-in or registration, because loadUser gives null
        // when none is kept. The names are joined with a space, so a null part prints as "null",
        // for example "Anna null"; a null id prints "null" as well.
        User user = Repository.getInstance().loadUser();
        ((TextView) view.findViewById(R.id.profileName)).setText(user.firstname + " " + user.lastname);
        ((TextView) view.findViewById(R.id.profileId)).setText(String.valueOf(user.id));
        ((TextView) view.findViewById(R.id.profileLogin)).setText(user.login);
        ((TextView) view.findViewById(R.id.profileEmail)).setText(user.email);
        ((TextView) view.findViewById(R.id.profilePhone)).setText(user.phone);
        ((TextView) view.findViewById(R.id.profileStatus)).setText(user.statusTitle);
        ((TextView) view.findViewById(R.id.profileCareer)).setText(user.careerTitle);
        return view;
    }
}
