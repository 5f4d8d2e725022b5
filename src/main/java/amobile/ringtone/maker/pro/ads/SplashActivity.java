/*
 * Shows the splash screen, with a dot progress bar, while the ad configuration is fetched from the
 * ad server on a background task. The response fills AdConfig's static ad unit IDs and starts the
 * StartApp SDK; the ad screens opened later read these fields. onPostExecute always calls
 * openNextScreen, whether the fetch succeeded or not. After 2 seconds, that call opens
 * AdActivityFirst or MainActivity depending on the server's is_ad_screen_active value.
 */
package amobile.ringtone.maker.pro.ads;

import amobile.ringtone.maker.pro.MainActivity;
import amobile.ringtone.maker.pro.R;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;

public class SplashActivity extends AppCompatActivity {
    /**
     * Server "success" value; the ad IDs are copied only when it is 1.
     */
    private int successCode = 0;
    private DilatingDotsProgressBar progressBar;
    /**
     * Same object as this, kept for use inside the nested task.
     */
    private SplashActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = (DilatingDotsProgressBar) findViewById(R.id.dprogress);
        progressBar.showNow();
        activity = this;
        // Starts the fetch; the next screen opens only after it ends, so the splash stays up for
        // the network time plus the 2-second delay.
        new SplashActivity.FetchAdDataTask().execute();

    }

    public void openNextScreen() {
        // Created from onPostExecute on the main thread, so the posted Runnable also runs there
        // and may start activities.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over

                if(AdConfig.isAdScreenActive.equals("YES")) {
                    Intent i = new Intent(SplashActivity.this, AdActivityFirst.class);
                    startActivity(i);
                    finish();
                } else {
                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        }, 2000);
    }

    public class FetchAdDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            fetchAdData();
            return null;
        }

        /**
         * Runs on the main thread after fetchAdData returns, including after a swallowed network
         * or JSON error.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            openNextScreen();
        }

        /**
         * Same POST as the exit screen's fetch, but it reads the flag and the ad unit IDs instead
         * of the app list.
         */
        private void fetchAdData() {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost post = new HttpPost(AdConfig.adServerUrl);

            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
                nameValuePairs.add(new BasicNameValuePair("packagename", AdConfig.appPackageName));
                post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(post);
                HttpEntity entity = response.getEntity();
                String res = EntityUtils.toString(entity);
                Log.i("getAdDataExit:", "" + activity.getPackageName());
                Log.i("Response AdPopup: ", "" + res);

                JSONObject resObj = new JSONObject(res);

                successCode = resObj.getInt("success");
                // Read before the success check, so the flag is stored whatever the success code
                // is; a missing key throws and skips all ID copying.
                AdConfig.isAdScreenActive = resObj
                        .getString("is_ad_screen_active");


                if (successCode == 1) {
                    JSONObject adDataObj = resObj.getJSONObject("ad_data");
                    AdConfig.facebookNativeAdId1 = adDataObj.getString("f_native_ad_id1");
                    AdConfig.facebookNativeAdId2 = adDataObj.getString("f_native_ad_id2");
                    AdConfig.facebookInterstitialAdId1 = adDataObj.getString("f_interstial_ad_id1");
                    AdConfig.facebookInterstitialAdId2 = adDataObj.getString("f_interstial_ad_id2");
                    AdConfig.facebookBannerAdId = adDataObj.getString("f_banner_ad_id");
                    AdConfig.googleRewardAdId = adDataObj.getString("g_reward_ad_id");
                    AdConfig.googleNativeAdId1 = adDataObj.getString("g_native_ad_id1");
                    AdConfig.googleNativeAdId2 = adDataObj.getString("g_native_ad_id2");
                    AdConfig.googleInterstitialAdId1 = adDataObj.getString("g_interstial_ad_id1");
                    AdConfig.googleInterstitialAdId2 = adDataObj.getString("g_interstial_ad_id2");
                    AdConfig.googleBannerAdId = adDataObj.getString("g_banner_ad_id");
                    AdConfig.startAppId = adDataObj.getString("start_app_id");

                    // Started with the ID just fetched, and only on success, so the StartApp SDK
                    // stays uninitialized when the fetch fails.
                    StartAppSDK.init(SplashActivity.this, AdConfig.startAppId, true);
                }
            } catch (ClientProtocolException e) {
            } catch (IOException e) {
            } catch (JSONException e) {
            } finally {
                // Releases the client's connections on every path, including the caught
                // exceptions.
                httpClient.getConnectionManager().shutdown();
            }
        }
    }
}
