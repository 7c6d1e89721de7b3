package com.velrevia.deco;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velrevia.deco.splash.SplashFragment;

/**
 * The app's single activity: one container that shows the splash first, then the screens that
 * the fragments put in it.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, SplashFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        getSupportFragmentManager().popBackStack();
        return true;
    }
}
