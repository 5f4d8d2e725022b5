/*
 * Plays one audio file with a MediaPlayer made together with the activity. onCreate sets the
 * source, prepares it and starts playing. togglePlay and the completion listener keep the button
 * icon in step with the player. Back from the button or the system goes through onBackPressed, and
 * onDestroy releases the player last.
 */
package amobile.ringtone.maker.pro;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Plays the audio file in extra "audio_path" and shows its name ("audio_url", else the file name).
 * With "way" 1 (after a cut) back stores MyPrefs key=1, so MainActivity opens on the Audio tab.
 */
public class Mp3Player extends Activity {
    /**
     * Created with the activity and released in onDestroy; togglePlay and the completion listener
     * both work on this one instance.
     */
    MediaPlayer player = new MediaPlayer();
    ImageView playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mp3_player);
        playButton = (ImageView) findViewById(R.id.btnPlay);
        String path = getIntent().getStringExtra("audio_path");
        // With no audio_url the label comes from the path, e.g. a path ending in /Music/song.mp3
        // shows song.mp3.
        String name = getIntent().getStringExtra("audio_url");
        ((TextView) findViewById(R.id.audioName)).setText(name != null ? name : new File(path).getName());
        player.setOnCompletionListener(mp -> playButton.setImageResource(R.drawable.ic_play));
        try {
            player.setDataSource(path);
            // prepare blocks until the source is ready, and start is only reached after it
            // succeeds; a failing source skips to the toast and leaves the player unstarted.
            player.prepare();
            player.start();
        } catch (IOException e) {
            Toast.makeText(this, "Cannot play " + path, Toast.LENGTH_SHORT).show();
        }
    }

    public void togglePlay(View v) {
        if (player.isPlaying()) {
            player.pause();
            playButton.setImageResource(R.drawable.ic_play);
        } else {
            player.start();
            playButton.setImageResource(R.drawable.ic_pause);
        }
    }

    public void back(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getIntExtra("way", 0) == 1) {
            // commit writes synchronously, so the value is stored before MainActivity starts.
            getSharedPreferences("MyPrefs", MODE_PRIVATE).edit().putInt("key", 1).commit();
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
