/*
 * A splash screen that shows its layout with an indeterminate progress spinner tinted black, then
 * starts a SplashThread that is given this activity. Back presses are ignored while it is shown.
 */
package com.zenrerex.naturewallpapers;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class SplashActivity extends Activity {
    RelativeLayout rootLayout;
    ProgressBar progressBar;

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_splash);

        progressBar = (ProgressBar) this.findViewById(R.id.pb);
        rootLayout = (RelativeLayout) this.findViewById(R.id.rl);

        // SRC_IN keeps the spinner's shape and replaces every one of its pixel colors with the
        // black resource color.
        progressBar.getIndeterminateDrawable().setColorFilter(this.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);

        progressBar.setVisibility(View.VISIBLE);
        rootLayout.setVisibility(View.VISIBLE);

        new SplashThread(this).start();
    }

}
