/*
 * Stand-in for JSR-135's VideoControl, which no registry serves: only the members that
 * MMSSPlayer and VideoCanvas use.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

public interface VideoControl extends Control {
	int USE_GUI_PRIMITIVE = 0;

	Object initDisplayMode(int mode, Object arg);

	void setDisplayLocation(int x, int y);

	void setDisplaySize(int width, int height) throws javax.microedition.media.MediaException;

	void setDisplayFullScreen(boolean fullScreenMode) throws javax.microedition.media.MediaException;

	void setVisible(boolean visible);
}
