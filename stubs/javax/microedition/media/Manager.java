/*
 * Stand-in for the phone's media system: JSR-135's Manager, ahead of MicroEmulator's own, which
 * gives no player for video and needs a sound card for audio. It reads the stream and hands back
 * a SilentPlayer; no sound or picture is decoded.
 */
package javax.microedition.media;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public final class Manager {
	private Manager() {
	}

	/** Gives a player for video/mpeg, audio/x-wav and audio/mpeg; a WAV's duration is read from its header. */
	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = stream.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		stream.close();
		long duration = Player.TIME_UNKNOWN;
		if ("audio/x-wav".equals(type)) {
			try {
				AudioInputStream audio = AudioSystem.getAudioInputStream(new ByteArrayInputStream(bytes.toByteArray()));
				duration = (long) (audio.getFrameLength() * 1000000L / audio.getFormat().getFrameRate());
			} catch (UnsupportedAudioFileException e) {
				throw new MediaException("not a WAV stream: " + e.getMessage());
			}
		} else if (!"video/mpeg".equals(type) && !"audio/mpeg".equals(type)) {
			throw new MediaException("no player for " + type);
		}
		return new SilentPlayer(type, duration);
	}
}
