/*
 * Splash screen that spins the logo and then hands over to Appli. The rotation runs three passes
 * of two seconds each, alternating direction. When it ends, its listener starts Appli, finishes
 * this screen and applies the custom transition. Meanwhile the package's version name is shown in
 * the version text.
 */
package soltalio.com.eurochance;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.patrick.eurochance.eurochance.R;

public class Launcher extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_launcher);

        // Prepare & start Animation
        ImageView logo = findViewById(R.id.nameView);
        RotateAnimation anim = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // A repeat count of 2 gives three runs in total, and REVERSE turns the middle run
        // backwards. The logo goes 0 to 360, back to 0, then to 360 again, over about 6 seconds.
        anim.setRepeatCount(2);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setDuration(2000L);
        anim.setInterpolator(new LinearInterpolator());

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing keeps the splash out of the back stack, and overridePendingTransition
                // must follow startActivity and finish to apply to this change.
                Intent i = new Intent(Launcher.this, Appli.class);
                Launcher.this.startActivity(i);
                Launcher.this.finish();
                Launcher.this.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
            }
        });
        logo.startAnimation(anim);

        // Show Version Number
        TextView versionNumber = findViewById(R.id.versionView);
        PackageInfo pInfo;
        try {
            // If the package is not found, the stack trace is printed and the version text keeps
            // its layout value.
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionNumber.setText(String.format(getString(R.string.appli_version), pInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
