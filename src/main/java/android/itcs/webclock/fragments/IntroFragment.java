/*
 * Inflates the intro screen's layout through data binding and gives its detail text a font loaded
 * from the app's assets. The binding is kept in a field so the view it built stays reachable after
 * onCreateView returns. onCreate and onDetach only call their superclass versions.
 */
package android.itcs.webclock.fragments;

import android.graphics.Typeface;
import android.itcs.webclock.R;
import android.itcs.webclock.databinding.FragmentIntroBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class IntroFragment extends Fragment {
    private static final String TAG = "IntroFragment";


    /**
     * Replaced each time onCreateView runs, so it always refers to the most recently created view.
     */
    FragmentIntroBinding mBinding;

    public IntroFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing false for attachToRoot leaves attaching the view to the fragment manager; the
        // container only supplies layout parameters.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_intro, container, false);

        // The typeface is read from the asset file again on every view creation and is not cached
        // between calls.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "font/avenir_regular.otf");
        mBinding.tvDetail.setTypeface(font);

        return mBinding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
