package kr.co.bratavex.omb.base;

import androidx.fragment.app.Fragment;

/** The app's fragments in the base activity's screens. */
public class BaseFragment extends Fragment {
}
