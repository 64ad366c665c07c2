/*
 * Stand-in for the phone's media system: the player that Manager gives. It keeps JSR-135's
 * states, a media time that runs with the clock while started, a volume control and, for video,
 * a video control whose picture is a blank image; no sound or picture is decoded.
 */
package javax.microedition.media;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.media.control.VideoControl;
import javax.microedition.media.control.VolumeControl;

class SilentPlayer implements Player {
	private final String contentType;
	private final long duration;
	private final Control[] controls;
	private int state = UNREALIZED;
	/** Media time in microseconds when last set or stopped. */
	private long mediaTime;
	/** Clock time in milliseconds from which a started player's media time runs on. */
	private long since;

	SilentPlayer(String contentType, long duration) {
		this.contentType = contentType;
		this.duration = duration;
		VolumeControl volume = new Volume();
		controls = contentType.startsWith("video/") ? new Control[] { volume, new Video() } : new Control[] { volume };
	}

	private void checkOpen() {
		if (state == CLOSED) {
			throw new IllegalStateException("the player is closed");
		}
	}

	private long clamp(long time) {
		return Math.max(0, duration == TIME_UNKNOWN ? time : Math.min(time, duration));
	}

	public void realize() {
		checkOpen();
		if (state == UNREALIZED) {
			state = REALIZED;
		}
	}

	public void prefetch() {
		realize();
		if (state == REALIZED) {
			state = PREFETCHED;
		}
	}

	public void start() {
		prefetch();
		if (state == PREFETCHED) {
			since = System.currentTimeMillis();
			state = STARTED;
		}
	}

	public void stop() {
		checkOpen();
		if (state == STARTED) {
			mediaTime = getMediaTime();
			state = PREFETCHED;
		}
	}

	public void deallocate() {
		stop();
		if (state == PREFETCHED) {
			state = REALIZED;
		}
	}

	public void close() {
		state = CLOSED;
	}

	public long setMediaTime(long now) {
		checkOpen();
		mediaTime = clamp(now);
		since = System.currentTimeMillis();
		return mediaTime;
	}

	public long getMediaTime() {
		checkOpen();
		return state == STARTED ? clamp(mediaTime + (System.currentTimeMillis() - since) * 1000) : mediaTime;
	}

	public int getState() {
		return state;
	}

	public long getDuration() {
		checkOpen();
		return duration;
	}

	public String getContentType() {
		checkOpen();
		return contentType;
	}

	public void setLoopCount(int count) {
		checkOpen();
	}

	/** The stand-in sends no events. */
	public void addPlayerListener(PlayerListener listener) {
		checkOpen();
	}

	public void removePlayerListener(PlayerListener listener) {
		checkOpen();
	}

	public Control[] getControls() {
		checkOpen();
		return (Control[]) controls.clone();
	}

	/** Takes the control's interface name, whole or, for javax.microedition.media.control, alone. */
	public Control getControl(String type) {
		checkOpen();
		String name = type.indexOf('.') < 0 ? "javax.microedition.media.control." + type : type;
		for (int i = 0; i < controls.length; i++) {
			Class[] faces = controls[i].getClass().getInterfaces();
			for (int j = 0; j < faces.length; j++) {
				if (faces[j].getName().equals(name)) {
					return controls[i];
				}
			}
		}
		return null;
	}

	private static class Volume implements VolumeControl {
		private int level = 100;
		private boolean muted;

		public int setLevel(int level) {
			this.level = Math.max(0, Math.min(100, level));
			return this.level;
		}

		public int getLevel() {
			return level;
		}

		public void setMute(boolean mute) {
			muted = mute;
		}

		public boolean isMuted() {
			return muted;
		}
	}

	/** Shows the video as a blank image of the display size, at first 176x144; where and whether it shows is the form's. */
	private static class Video implements VideoControl {
		private ImageItem item;

		public Object initDisplayMode(int mode, Object arg) {
			if (mode != USE_GUI_PRIMITIVE || arg != null) {
				throw new IllegalArgumentException("only USE_GUI_PRIMITIVE with a null argument");
			}
			item = new ImageItem(null, Image.createImage(176, 144), ImageItem.LAYOUT_DEFAULT, "video");
			return item;
		}

		public void setDisplaySize(int width, int height) {
			if (width <= 0 || height <= 0) {
				throw new IllegalArgumentException("display size " + width + "x" + height);
			}
			item.setImage(Image.createImage(width, height));
		}

		public void setDisplayLocation(int x, int y) {
		}

		public void setDisplayFullScreen(boolean fullScreen) {
		}

		public void setVisible(boolean visible) {
		}
	}
}
