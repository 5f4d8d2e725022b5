/*
 * Plays one video in the layout's VideoView, starting at once from the path in the intent.
 * togglePlay pauses or resumes playback and swaps the button icon. The completion listener puts
 * the play icon back when the video ends.
 */
package amobile.ringtone.maker.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

/** Plays the video in extra "output". With "way" 1 (after a cut) back opens MainActivity. */
public class VideoPlayer extends Activity {
    VideoView videoView;
    ImageView playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);
        videoView = (VideoView) findViewById(R.id.videoView);
        playButton = (ImageView) findViewById(R.id.btnPlay);
        // Registered before playback starts, so every end of the video restores the play icon.
        videoView.setOnCompletionListener(mp -> playButton.setImageResource(R.drawable.ic_play));
        videoView.setVideoPath(getIntent().getStringExtra("output"));
        videoView.start();
    }

    public void togglePlay(View v) {
        if (videoView.isPlaying()) {
            videoView.pause();
            playButton.setImageResource(R.drawable.ic_play);
        } else {
            videoView.start();
            playButton.setImageResource(R.drawable.ic_pause);
        }
    }

    public void back(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getIntExtra("way", 0) == 1) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishes in both cases; with way 1 the new MainActivity takes this screen's place.
        finish();
    }
}
