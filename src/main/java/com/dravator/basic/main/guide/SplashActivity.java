/*
 * Acts as an invisible relay. On creation and on each new intent, it forwards the incoming extras
 * to SplashMainActivity with clear-top and single-top flags and suppresses the transition
 * animation. It then finishes itself whether or not an intent was present.
 */
package com.dravator.basic.main.guide;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.main.launch.SplashMainActivity;

public class SplashActivity extends FragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A blank view, transparent background and zero dim keep this screen from showing anything
        // during the hand-off.
        setContentView(new View(this));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0);

        Intent intent = getIntent();
        if (intent != null) {
            Intent forwardIntent = new Intent();
            forwardIntent.setComponent(new ComponentName(this, SplashMainActivity.class));
            // Only the extras are copied; the action and data of the incoming intent are not
            // carried over.
            forwardIntent.putExtras(intent);
            forwardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(forwardIntent);

            overridePendingTransition(0, 0);
        }
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Updates getIntent so it returns the latest intent before forwarding.
        setIntent(intent);
        if (intent != null) {
            Intent forwardIntent = new Intent();
            forwardIntent.setComponent(new ComponentName(this, SplashMainActivity.class));
            forwardIntent.putExtras(intent);
            forwardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(forwardIntent);

            overridePendingTransition(0, 0);
        }
        finish();
    }
}
