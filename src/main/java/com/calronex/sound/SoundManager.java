package com.calronex.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Plays the game's short sounds from a SoundPool by the integer ids RefferanceWapper registers
 * them under.
 */
public class SoundManager {

	private SoundPool soundPool;
	private Context context;
	/** Registered id to the SoundPool sound loaded for it. */
	private HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();
	/** Registered id to the stream its last playSound started, so pauseSound can stop it. */
	private HashMap<Integer, Integer> streamMap = new HashMap<Integer, Integer>();

	/**
	 * Must run before addSound or playSound, which use the pool and context set here.
	 */
	public void initSounds(Context context) {
		// Holding the application context keeps the pool's loads from holding on to an activity.
		this.context = context.getApplicationContext();
		// At most four streams play at once.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	}

	public void addSound(int index, int resId) {
		soundPoolMap.put(index, soundPool.load(context, resId, 1));
	}

	public void playSound(int index) {
		// An index never passed to addSound gives a null id here, and unboxing it throws.
		int streamId = soundPool.play(soundPoolMap.get(index), 1f, 1f, 1, 0, 1f);
		// Only the latest stream per index is kept, so pauseSound reaches only that one.
		streamMap.put(index, streamId);
	}

	public void pauseSound(int index) {
		Integer streamId = streamMap.get(index);
		if (streamId != null) {
			soundPool.pause(streamId);
		}
	}
}
