/*
 * Checks MMSSPlayer's media player screens against Manager and SilentPlayer. Manager reads the
 * whole stream and takes a WAV's duration from its header. SilentPlayer keeps a media time that
 * runs with the clock while started. Each test writes one file to media/, opens the folder, then
 * Opens or Plays the file. It reads the midlet's private player field by reflection to check
 * state, duration and content type. The player form holds only ImageItems: seven control icons for
 * audio, with the video item first for video, pressed through their item commands.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlayerTest {
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	private Phone phone;

	/** A silent mono WAV of 8000 samples a second. */
	static byte[] wav(int seconds) throws IOException {
		// One byte per sample at 8000 samples a second, so n seconds give 8000·n frames and
		// Manager reads n·1000000 microseconds.
		byte[] samples = new byte[8000 * seconds];
		AudioInputStream audio = new AudioInputStream(new ByteArrayInputStream(samples),
				new AudioFormat(8000, 8, 1, true, false), samples.length);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		AudioSystem.write(audio, AudioFileFormat.Type.WAVE, out);
		return out.toByteArray();
	}

	/** Starts on a card with the file in media/, and opens media/. */
	private Displayable folderWith(String name, byte[] bytes) throws Exception {
		phone = new Phone(home.getRoot(), "root1", "media");
		phone.write("media/" + name, bytes);
		return phone.choose("media/", "Open");
	}

	private Player player() throws Exception {
		// player is a private field of MMSSPlayer, read through Phone.get.
		return (Player) Phone.get(phone.midlet, MMSSPlayer.class, "player");
	}

	private static Form playerScreen(Displayable screen, int items) {
		// The title is trimmed first, so padding around it does not matter.
		assertEquals("Media Player", screen.getTitle().trim());
		Form form = (Form) screen;
		assertEquals(items, form.size());
		for (int i = 0; i < items; i++) {
			assertTrue(form.get(i) instanceof ImageItem);
		}
		return form;
	}

	@Test
	public void openOnAVideoShowsItAboveTheControlsAndStartsIt() throws Exception {
		// Manager reads only WAV content, so these bytes are never checked and the .mp4 name alone
		// must make this video.
		folderWith("clip.mp4", new byte[] { 0, 0, 1, (byte) 0xba });
		// Eight items: the video above the seven control icons.
		Form form = playerScreen(phone.choose("clip.mp4", "Open"), 8);
		assertEquals(Player.STARTED, player().getState());

		ImageItem video = (ImageItem) form.get(0);
		Phone.press(video, "Full Screen");
		// Each display size replaces the item's image with a blank one of that size; Full Screen
		// is expected to be 100 pixels wide, Small Screen the form's size.
		assertEquals(100, video.getImage().getWidth());
		Phone.press(video, "Small Screen");
		assertEquals(form.getWidth(), video.getImage().getWidth());
		assertEquals(form.getHeight(), video.getImage().getHeight());
	}

	@Test
	public void playOnAnAviStartsAVideoPlayer() throws Exception {
		folderWith("clip.AVI", new byte[] { 'R', 'I', 'F', 'F' });
		playerScreen(phone.choose("clip.AVI", "Play"), 8);
		// An AVI is expected to get a video/mpeg player, one of the three types Manager accepts.
		assertEquals("video/mpeg", player().getContentType());
		assertEquals(Player.STARTED, player().getState());
	}

	@Test
	public void openAndPlayOnAWavShowAndStartThePlayer() throws Exception {
		folderWith("song.wav", wav(1));
		// Seven items for audio: the control icons with no video.
		Form form = playerScreen(phone.choose("song.wav", "Open"), 7);
		assertEquals(Player.STARTED, player().getState());

		Phone.press(form.get(5), "Stop");
		assertEquals("media/", phone.next(form).getTitle());
		playerScreen(phone.choose("song.wav", "Play"), 7);
		// wav(1) has 8000 frames at 8000 a second: 8000·1000000/8000 = 1000000 microseconds.
		assertEquals(1000000, player().getDuration());
		assertEquals(Player.STARTED, player().getState());
	}

	@Test
	public void theControlIconsDriveThePlayer() throws Exception {
		folderWith("song.wav", wav(3));
		Form form = playerScreen(phone.choose("song.wav", "Open"), 7);
		Player player = player();
		VolumeControl volume = (VolumeControl) player.getControl("VolumeControl");
		Item volumeDown = form.get(0), pause = form.get(1), rewind = form.get(2), play = form.get(3);
		Item forward = form.get(4), stop = form.get(5), volumeUp = form.get(6);

		// Lets the started player's clock run, so later media times are above zero.
		Thread.sleep(50);
		// stop keeps the media time reached, so while paused it stays equal across a wait.
		Phone.press(pause, "Pause");
		long time = player.getMediaTime();
		Thread.sleep(50);
		assertEquals(time, player.getMediaTime());
		Phone.press(play, "Play");
		Thread.sleep(50);
		assertTrue(player.getMediaTime() > time);
		Phone.press(pause, "Pause");
		time = player.getMediaTime();
		// Forward moves one second, 1000000 microseconds, ahead; the 3-second file leaves room,
		// since setMediaTime clamps to the duration.
		Phone.press(forward, "Forward");
		assertEquals(time + 1000000, player.getMediaTime());
		Phone.press(rewind, "Rewind");
		assertEquals(time, player.getMediaTime());

		// The level starts at 100 and setLevel clamps to 0..100, so an increase stays at 100; each
		// decrease takes 20.
		Phone.press(volumeUp, "Volume Increase");
		assertEquals(100, volume.getLevel());
		for (int level = 80; level >= 0; level -= 20) {
			Phone.press(volumeDown, "Volume Decrease");
			assertEquals(level, volume.getLevel());
		}
		// At 0 a further decrease stays at 0, and the next increase gives 20.
		Phone.press(volumeDown, "Volume Decrease");
		assertEquals(0, volume.getLevel());
		Phone.press(volumeUp, "Volume Increase");
		assertEquals(20, volume.getLevel());
		// Mute is a screen command, not an item one, and is expected to bring the level to 0.
		phone.command("Mute");
		assertEquals(0, volume.getLevel());

		Phone.press(stop, "Stop");
		// Once closed, only getState still answers; the player's other methods throw
		// IllegalStateException.
		assertEquals(Player.CLOSED, player.getState());
		assertEquals("media/", phone.next(form).getTitle());
	}

	@Test
	public void aWavThatIsNoWavIsRefused() throws Exception {
		Displayable folder = folderWith("broken.wav", "no sound here".getBytes());
		phone.select("broken.wav");
		phone.command("Open");
		// Manager throws MediaException when AudioSystem cannot read the bytes as audio, and the
		// midlet is expected to answer with an alert naming the file.
		assertTrue(((Alert) phone.next(folder)).getString().startsWith("Can not play file broken.wav"));
	}

	@Test
	public void aBookmarkPlaysTheFileItNames() throws Exception {
		folderWith("song.wav", wav(2));
		// A bookmark holding media/song.wav; opening it must play that file, whose 2 seconds give
		// 2000000 microseconds.
		phone.write("root1/song.wav", "media/song.wav".getBytes());
		phone.choose("..", "Open");
		phone.choose("root1/", "Open");
		playerScreen(phone.choose("song.wav", "Open"), 7);
		assertEquals(2000000, player().getDuration());
		assertEquals(Player.STARTED, player().getState());
	}
}
