import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MMSSPlayer in MicroEmulator's headless mode, as the emulator's window would, on a card in
 * a folder of the test's, and drives it through its own screens and commands.
 */
class Phone {
	final File card;
	final MMSSPlayer midlet;

	/** The card is home/.microemulator/filesystem, where MicroEmulator looks when given no fsRoot. */
	Phone(File home, String... roots) throws Exception {
		card = new File(home, ".microemulator/filesystem");
		for (String root : roots) {
			new File(card, root).mkdirs();
		}
		System.setProperty("user.home", home.getPath());
		Headless.main(new String[] { "--impl", "org.microemu.cldc.file.FileSystem", "--appclassloader", "system",
				"MMSSPlayer" });
		midlet = (MMSSPlayer) MIDletBridge.getCurrentMIDlet();
		next(null);
	}

	void write(String path, byte[] bytes) throws IOException {
		File file = new File(card, path);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
	}

	Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	/** Waits until the current screen is another than before, and returns it. */
	Displayable next(Displayable before) throws InterruptedException {
		for (int i = 0; i < 250; i++) {
			Displayable now = current();
			if (now != null && now != before) {
				return now;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("the screen stayed " + (before == null ? null : before.getTitle()));
	}

	/** Gives the screen time to change, for a step that should leave it as it is. */
	Displayable settle() throws InterruptedException {
		Thread.sleep(500);
		return current();
	}

	/** The labels of the current screen's commands. */
	java.util.List<String> commands() throws Exception {
		Vector commands = (Vector) call(current(), Displayable.class, "getCommands");
		java.util.List<String> labels = new java.util.ArrayList<String>();
		for (int i = 0; i < commands.size(); i++) {
			labels.add(((Command) commands.elementAt(i)).getLabel());
		}
		return labels;
	}

	/** Chooses the command of that label on the current screen, as the emulator's menu does. */
	void command(String label) throws Exception {
		Displayable screen = current();
		Vector commands = (Vector) call(screen, Displayable.class, "getCommands");
		for (int i = 0; i < commands.size(); i++) {
			Command c = (Command) commands.elementAt(i);
			if (c.getLabel().equals(label)) {
				MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(c, screen);
				return;
			}
		}
		Command select = screen instanceof List ? (Command) get(screen, List.class, "selCommand") : null;
		if (select == null || !select.getLabel().equals(label)) {
			throw new AssertionError("no command " + label + " on " + screen.getTitle());
		}
		MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(select, screen);
	}

	/** Marks the entry in the current list and chooses the command on it; returns the next screen. */
	Displayable choose(String entry, String label) throws Exception {
		Displayable before = select(entry);
		command(label);
		return next(before);
	}

	/** Marks the entry in the current list, and returns the list. */
	List select(String entry) {
		List list = (List) current();
		list.setSelectedIndex(indexOf(list, entry), true);
		return list;
	}

	static int indexOf(Displayable list, String entry) {
		String[] entries = entries(list);
		for (int i = 0; i < entries.length; i++) {
			if (entries[i].equals(entry)) {
				return i;
			}
		}
		throw new AssertionError(entry + " is not in " + list.getTitle());
	}

	static String[] entries(Displayable list) {
		String[] entries = new String[((List) list).size()];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = ((List) list).getString(i);
		}
		return entries;
	}

	/** Selects an item's command of that label (its default command among them). */
	static void press(Item item, String label) throws Exception {
		Vector commands = new Vector((Vector) get(item, Item.class, "commands"));
		commands.addElement(get(item, Item.class, "defaultCommand"));
		for (int i = 0; i < commands.size(); i++) {
			Command c = (Command) commands.elementAt(i);
			if (c != null && c.getLabel().equals(label)) {
				ItemCommandListener listener = (ItemCommandListener) call(item, Item.class, "getItemCommandListener");
				listener.commandAction(c, item);
				return;
			}
		}
		throw new AssertionError("no command " + label + " on the item");
	}

	static Object get(Object target, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	static Object call(Object target, Class<?> type, String name) throws Exception {
		Method method = type.getDeclaredMethod(name);
		method.setAccessible(true);
		return method.invoke(target);
	}
}
