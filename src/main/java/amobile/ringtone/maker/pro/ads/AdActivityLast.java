/*
 * Runs the exit screen, which shows ads and asks the user whether to leave the app. onCreate sets
 * up a full-screen layout. When AdConfig.adsAvailable is set, it also loads an interstitial and a
 * horizontal strip of Facebook native ads, and falls back to a single StartApp native ad if
 * Facebook reports an error. setupButtons wires the Yes/No buttons and builds a 3-column grid of
 * promoted apps from the shared AdData.AdItem list; if that list is empty, it first fetches the
 * list from the ad server on a background task. Yes goes to the home screen, No returns to
 * AdActivityFirst, and Back shows the interstitial when one is loaded. Tapping a grid cell opens
 * that app's store page.
 */
package amobile.ringtone.maker.pro.ads;

import amobile.ringtone.maker.pro.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdData;
import unnamed.AdItemViewHolder;
import unnamed.RecyclerItemClickSupport;

/**
 * The activity is itself the click listener for both buttons, and onClick tells them apart by view
 * id.
 */
public class AdActivityLast extends Activity implements View.OnClickListener {

    TextView yesButton;
    TextView noButton;
    RecyclerView adRecyclerView;
    private Context context;
    private NativeAdsManager facebookAdsManager;
    private NativeAdScrollView facebookAdView;
    private InterstitialAd interstitialAd;
    private ImageView bannerImage;
    private LinearLayout startUpNativeLayout;
    /**
     * Built while the activity instance is constructed, before onCreate runs, so it exists
     * whenever the fallback path asks it to load.
     */
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * Holds the first StartApp native ad; it stays null until onReceiveAd gets a non-empty list.
     */
    private NativeAdDetails nativeAdDetails = null;
    /**
     * These two views are looked up only in loadStartAppNativeAd, so they stay null unless the
     * Facebook load failed first.
     */
    private ImageView freeAppImage = null;
    private TextView freeAppText = null;
    /**
     * Receives the result of startAppNativeAd.loadAd; it fills the free-app views on success and
     * shows the banner again on failure.
     */
    private AdEventListener nativeAdListener = new AdEventListener() {

        @Override
        public void onReceiveAd(Ad arg0) {
            // Native Ad received
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds(); // get NativeAds list

            // Only the first of the up to three requested ads is shown; an empty list leaves
            // nativeAdDetails as it was.
            int index = 0;
            if (ads.size() > 0) {
                nativeAdDetails = ads.get(index);

            }
            if (nativeAdDetails != null) {
                // The impression is reported as soon as an ad exists, even if the views below
                // could not be found.
                nativeAdDetails.sendImpression(AdActivityLast.this);

                if (freeAppImage != null && freeAppText != null) {

                    freeAppImage.setEnabled(true);
                    freeAppText.setEnabled(true);
                    freeAppImage.setImageBitmap(nativeAdDetails.getImageBitmap());
                    freeAppText.setText(nativeAdDetails.getTitle());
                }


            }
        }

        @Override
        public void onFailedToReceiveAd(Ad arg0) {
            // Native Ad failed to receive
            if (freeAppText != null) {
                // Restores the banner that loadStartAppNativeAd hid, so a failed fallback leaves
                // the screen with the banner rather than an empty slot.
                bannerImage.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Promoted apps shown in the grid; it is replaced by the shared AdData list in setupButtons
     * and setupAdGrid, and appended to by fetchAds.
     */
    ArrayList<AdData.AdItem> adItems = new ArrayList<AdData.AdItem>();
    /**
     * Last value of the server's "success" field; only 1 makes fetchAds read the app list.
     */
    int adSuccess = 0;

    /**
     * Called once at startup and again after each close, so a fresh interstitial is requested
     * every time one is dismissed.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Fallback path after a Facebook error: it swaps the banner for the native container, finds
     * the views the listener fills, then starts the load.
     */
    private void loadStartAppNativeAd() {
        bannerImage.setVisibility(View.GONE);
        startUpNativeLayout.setVisibility(View.VISIBLE);
        freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);
        freeAppText = (TextView) findViewById(R.id.txtFreeApp);
        if (freeAppText != null) {
        }
        freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);
        freeAppText = (TextView) findViewById(R.id.txtFreeApp);
        if (freeAppText != null) {
        }
        // Asks for three ads with their bitmaps downloaded automatically, so getImageBitmap in
        // onReceiveAd returns an image without another request.
        NativeAdPreferences nativePrefs = new NativeAdPreferences()
                .setAdsNumber(3)                // Load 3 native ads
                .setAutoBitmapDownload(true)    // Retrieve ad image Bitmap
                .setPrimaryImageSize(3);


        startAppNativeAd.loadAd(nativePrefs, nativeAdListener); // Load Native
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.adview_layout_last);
        context = this;
        startUpNativeLayout = (LinearLayout) findViewById(R.id.start_up_native);
        // Starting state: the banner is visible and the native container is hidden until the
        // StartApp fallback needs it.
        startUpNativeLayout.setVisibility(View.GONE);
        bannerImage = (ImageView) findViewById(R.id.img_banner);
        bannerImage.setVisibility(View.VISIBLE);

        interstitialAd = new InterstitialAd(this);
        // The interstitial gets an ad unit and a load only when ads are available; otherwise
        // isLoaded stays false and Back simply finishes.
        if (AdConfig.adsAvailable) {
            try {
                interstitialAd.setAdUnitId(AdConfig.googleInterstitialAdId2);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Closing the interstitial also closes this screen, which completes the
                        // Back press that showed it.
                        finish();
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                });
                loadInterstitialAd();
            } catch (Exception ex) {
            }
        }
        if (AdConfig.adsAvailable) {
            // The banner is hidden while the Facebook ads load; it comes back only if the StartApp
            // fallback also fails.
            bannerImage.setVisibility(View.GONE);
            // Asks for up to 5 native ads for the ad unit fetched by SplashActivity.
            facebookAdsManager = new NativeAdsManager(this, AdConfig.facebookNativeAdId2, 5);
            facebookAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    // The scroll view is built only after the ads arrive and is appended to
                    // hscrollContainer, so each onAdsLoaded call adds another strip.
                    facebookAdView = new NativeAdScrollView(AdActivityLast.this, facebookAdsManager, NativeAdView.Type.HEIGHT_120);
                    LinearLayout linearLayoutFBNativeAd = (LinearLayout) findViewById(R.id.hscrollContainer);
                    linearLayoutFBNativeAd.addView(facebookAdView);

                }

                @Override
                public void onAdError(AdError error) {
                    // Any Facebook error switches this screen to the StartApp native ad.
                    loadStartAppNativeAd();
                }

            });

            // MediaCacheFlag.ALL precaches the ads' images and media before onAdsLoaded.
            facebookAdsManager.loadAds(NativeAd.MediaCacheFlag.ALL);
        }


        RotateAnimation rotateAnim = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator interpol = new LinearInterpolator(); // for smooth animation
        rotateAnim.setInterpolator(interpol);
        rotateAnim.setDuration(3000);    // duration in ms
        rotateAnim.setRepeatCount(Animation.INFINITE);

        setupButtons();
    }

    /**
     * Uses the cached ad list when it has items; otherwise FetchAdsTask loads it and then calls
     * setupAdGrid on the main thread.
     */
    private void setupButtons() {
        noButton = (TextView) findViewById(R.id.btn_no);
        noButton.setOnClickListener(this);

        yesButton = (TextView) findViewById(R.id.btn_yes);
        yesButton.setOnClickListener(this);


        // The shared list may already be filled by an earlier screen's fetch, which skips the
        // network call here.
        adItems = AdData.AdItem.getAdItems();

        if (adItems.size() > 0) {
            setupAdGrid();
        } else {
            new FetchAdsTask().execute();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                // Starts the launcher home screen in a new task and clears this app's task, so the
                // app is left entirely.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(startMain);
                finish();
                finish();
                break;
            case R.id.btn_no:
                // CLEAR_TOP brings back an existing AdActivityFirst, dropping the activities above
                // it, instead of stacking a new copy.
                Intent i = new Intent(this, AdActivityFirst.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // If the interstitial is ready, it is shown and the screen closes in onAdClosed; otherwise
        // the StartApp SDK gets the back press and the screen closes at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            StartAppAd.onBackPressed(this);
            finish();
        }
    }

    private void showEmptyAds() {
    }

    /**
     * Rereads the shared list because fetchAds may have filled it after setupButtons ran; with no
     * items the grid is never built.
     */
    private void setupAdGrid() {
        // check if items exist
        boolean isItemsEmpty = true;

        ArrayList<AdData.AdItem> items = AdData.AdItem.getAdItems();
        // The adapter and the click handler use the same list, so a tapped position indexes the
        // app that cell shows.
        adItems = items;

        isItemsEmpty = !(items.size() > 0);


        if (!isItemsEmpty) {
            // setup ads grids
            adRecyclerView = (RecyclerView) findViewById(R.id.ad_inter_recycle_view);
            // Cell size never depends on content, which lets the RecyclerView skip full relayouts
            // when items change.
            adRecyclerView.setHasFixedSize(true);
            // The 3-column grid runs vertically; it is frozen once its manager and adapter have asked
            // for their layout, so it stays still once it is laid out.
            GridLayoutManager lLayout = new GridLayoutManager(this, 3);
            lLayout.setOrientation(GridLayoutManager.VERTICAL);
            adRecyclerView.setLayoutManager(lLayout);

            AdItemAdapter rcAdapter = new AdItemAdapter(context, items);
            adRecyclerView.setAdapter(rcAdapter);
            adRecyclerView.setLayoutFrozen(true);
            RecyclerItemClickSupport.addTo(adRecyclerView).setOnItemClickListener(new RecyclerItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                    openAppPage(adItems.get(position).getAppName(), adItems.get(position).getPackageName());

                }
            });

        } else {
            showEmptyAds();
        }
    }

    /**
     * Tries the store app's market scheme first; if no installed app handles it, the same package
     * id is opened as a store web page in a browser.
     */
    private void openAppPage(String appName, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * The network fetch runs off the main thread, and the grid is built in onPostExecute because
     * views may only be touched on the main thread.
     */
    class FetchAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... params) {

            fetchAds();

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            setupAdGrid();
        }
    }

    /**
     * Posts the form field packagename to the ad server and expects JSON with "success" and a
     * "data" array of objects holding app_name, package_name and app_icon.
     */
    private void fetchAds() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost post = new HttpPost(AdConfig.adServerUrl);

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", AdConfig.appPackageName));
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpClient.execute(post);
            HttpEntity entity = response.getEntity();
            String res = EntityUtils.toString(entity);
            Log.i("Response AdPopup: ", "" + res);

            JSONObject resObj = new JSONObject(res);

            // A missing or non-numeric "success" throws JSONException, which the catch below
            // swallows, leaving adItems unchanged and the grid empty.
            adSuccess = resObj.getInt("success");

            if (adSuccess == 1) {
                JSONArray responseArray = resObj.getJSONArray("data");
                if (responseArray.length() == 0) {
                    // Screens that read this flag later see whether the server returned any apps;
                    // this screen already made its ad choices in onCreate.
                    AdConfig.adsAvailable = false;
                } else {
                    AdConfig.adsAvailable = true;
                }

                // The shared list is republished after each item, so if a later item is missing a
                // field, the items parsed before it stay available.
                for (int i = 0; i < responseArray.length(); i++) {
                    JSONObject obj = responseArray.getJSONObject(i);
                    String appName = obj.getString("app_name");
                    String packageName = obj.getString("package_name");
                    String adIcon = obj.getString("app_icon");

                    AdData.AdItem adItem = new AdData.AdItem();
                    adItem.setAppName(appName);
                    adItem.setPackageName(packageName);
                    adItem.setAppIcon(adIcon);

                    adItems.add(adItem);
                    AdData.AdItem.setAdItems(adItems);
                }
            }

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        } finally {
            // Runs on every path, including the swallowed exceptions, so the client's connections
            // are always released.
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Binds each promoted app to an inflated adview_listitem cell holding its icon and name.
     */
    public class AdItemAdapter extends RecyclerView.Adapter<AdItemViewHolder> {

        ArrayList<AdData.AdItem> items = new ArrayList<AdData.AdItem>();
        Context context;

        public AdItemAdapter(Context context, ArrayList<AdData.AdItem> items) {
            // Keeps a reference to the caller's list rather than a copy, so getItemCount reflects
            // that list.
            this.items = items;
            this.context = context;
        }

        @Override
        public AdItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return this.createItemHolder(parent, type);
        }

        @Override
        public void onBindViewHolder(AdItemViewHolder holder, int position) {
            this.bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public AdItemViewHolder createItemHolder(ViewGroup parent, int type) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adview_listitem, parent, false);

            return new AdItemViewHolder(v);
        }

        public void bindItem(AdItemViewHolder holder, int position) {
            AdData.AdItem item = items.get(position);

            // Picasso fetches the icon from the app_icon address asynchronously and sets it into
            // the holder's image view when it arrives.
            Picasso.with(AdActivityLast.this.context).load(item.getAppIcon()).into(holder.iconImage);
            holder.nameText.setText(item.getAppName());
            // setTextSize(float) takes scaled pixels, so names render at 12sp.
            holder.nameText.setTextSize(12);
        }
    }

}
