/*
 * Canvas that places and sizes a video control's display within its own bounds, then makes it
 * visible; painting draws nothing.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.control.VideoControl;

  class VideoCanvas extends Canvas {
    VideoControl videoControl;
    private MMSSPlayer midlet;

    public VideoCanvas (MMSSPlayer midlet, VideoControl videoControl) {
      super ();

      int width = getWidth ();
      int height = getHeight ();
      this.midlet = midlet;

      try {
	videoControl.setDisplayLocation (1, 1);
	// Leaves a margin: a 240x320 canvas gives a 230x240 video area.
	videoControl.setDisplaySize (width - 10, height - 80);
      } catch (Exception any) {

      }
      // Runs even if placement threw, so video still shows.
      videoControl.setVisible (true);
    }

    public void paint (Graphics g) {
    }
  }
