package flc.ast.manager;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Short game sounds. No sound files come with the app, so the platform's tones are played.
 */
public class SoundManager {

    private static SoundManager sInstance;
    private final ToneGenerator mTone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);

    public static synchronized SoundManager getInstance() {
        if (sInstance == null) sInstance = new SoundManager();
        return sInstance;
    }

    public void playClick() {
        mTone.startTone(ToneGenerator.TONE_PROP_BEEP, 60);
    }

    public void playError() {
        mTone.startTone(ToneGenerator.TONE_PROP_NACK, 300);
    }
}
