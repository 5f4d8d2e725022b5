/*
 * The screen's two exits, Start and back, each start the next activity and then finish this one,
 * so it is gone from the back stack afterwards. Back therefore goes to AdActivityLast rather than
 * closing the app.
 */
package amobile.ringtone.maker.pro.ads;

import amobile.ringtone.maker.pro.MainActivity;
import amobile.ringtone.maker.pro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * First ad screen: Start opens the main screen; back leads to the exit screen.
 */
public class AdActivityFirst extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_first);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdActivityFirst.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, AdActivityLast.class));
        finish();
    }
}
