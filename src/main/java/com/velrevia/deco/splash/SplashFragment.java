/*
 * Shows a splash layout and, once the fragment has stayed resumed for five seconds, swaps itself
 * for the school code entry screen through one Handler shared by onResume and onPause.
 */
package com.velrevia.deco.splash;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.schoolCodeEntry.SchoolCodeEntryFragment;

public class SplashFragment extends DecoraBaseFragment {
    private final Handler mHandler = new Handler();
    private final Runnable mShowSchoolCode = () -> replace(SchoolCodeEntryFragment.newInstance(), false, true);

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void setToolbarTitle() {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Every resume posts a 5000 ms delayed call that replaces the splash with the school
            // code entry screen, without back stack. onPause takes it back.
            mHandler.postDelayed(mShowSchoolCode, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Removing the pending Runnable means a pause at, say, 3000 ms cancels the switch, and the
        // next resume starts a fresh 5000 ms wait rather than finishing the old one.
        mHandler.removeCallbacks(mShowSchoolCode);
        super.onPause();
    }
}
