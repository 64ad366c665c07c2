/*
 * Drives the MMSSPlayer midlet's file manager end to end through a Phone. Each test starts from a
 * fresh home whose card holds root1/ and media/, with media/ already open. It then picks list
 * entries and commands, and checks the next screen and the files on disk. Every command changes
 * the display on the midlet's own schedule, so each step waits through next or settle before
 * reading the screen. Bookmarks are files under root1/ whose content is the card-relative path of
 * the file they name.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.microemu.MIDletBridge;

public class FileManagerTest {
	/**
	 * A new folder for each test, which Phone makes the user home, so every test's card starts
	 * empty.
	 */
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	private Phone phone;

	/** Starts on a card with root1/ and media/, and opens media/. */
	@Before
	public void openMedia() throws Exception {
		// The Phone constructor starts the midlet and waits for its first screen; files written
		// after it are still on the card before media/ is listed below.
		phone = new Phone(home.getRoot(), "root1", "media");
		phone.write("media/notes.txt", "some notes".getBytes());
		// 3000 zero bytes give Details a known Filesize.
		phone.write("media/big.bin", new byte[3000]);
		// A real 3x2 PNG, so Open can decode it as an image.
		phone.write("media/pic.png", png());
		phone.write("media/sub/inner.txt", new byte[0]);
		// An empty folder, which Delete may remove, unlike sub/, which holds inner.txt.
		new File(phone.card, "media/empty").mkdir();
		// A bookmark: its content is the card-relative path of media/pic.png, the file it names.
		phone.write("root1/pic.png", "media/pic.png".getBytes());
		phone.choose("media/", "Open");
	}

	private static String text(Form form, String label) {
		// Returns the text of the first item whose label matches exactly, trailing spaces
		// included; the cast means the matching item must be a StringItem.
		for (int i = 0; i < form.size(); i++) {
			if (label.equals(form.get(i).getLabel())) {
				return ((StringItem) form.get(i)).getText();
			}
		}
		throw new AssertionError("no " + label + " on " + form.getTitle());
	}

	private static int count(Form form, String label) {
		int count = 0;
		for (int i = 0; i < form.size(); i++) {
			// Counts every match, so a test can check that a label is shown only once.
			count += label.equals(form.get(i).getLabel()) ? 1 : 0;
		}
		return count;
	}

	private static String alert(Displayable screen) {
		return ((Alert) screen).getString();
	}

	private static String read(File file) throws Exception {
		// The buffer is sized from file.length() and the bytes are decoded with the platform
		// charset, which is enough for the ASCII paths bookmarks hold.
		byte[] bytes = new byte[(int) file.length()];
		FileInputStream in = new FileInputStream(file);
		in.read(bytes);
		in.close();
		return new String(bytes);
	}

	private static byte[] png() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A 3-pixel wide, 2-pixel high black image; the image tests check these two sizes.
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	@Test
	public void browsesIntoFoldersAndBackUp() throws Exception {
		// Folder entries end in a slash, and each folder list starts with the .. entry.
		Displayable sub = phone.choose("sub/", "Open");
		assertEquals("media/sub/", sub.getTitle());
		assertArrayEquals(new String[] { "..", "inner.txt" }, Phone.entries(sub));
		assertEquals("media/", phone.choose("..", "Open").getTitle());
		// Going up from media/ reaches the list of roots titled /File Manager.
		assertEquals("/File Manager", phone.choose("..", "Open").getTitle());
	}

	@Test
	public void detailsShowTheFileAndOpenAFolder() throws Exception {
		Form details = (Form) phone.choose("big.bin", "Details");
		assertEquals("media/", text(details, "Location:"));
		// The type strings carry a space, trailing here and leading for the image, and are
		// compared exactly; a .bin file is expected to be reported as Song.
		assertEquals("Song ", text(details, "Type: "));
		assertEquals("3000", text(details, "Filesize:"));
		assertTrue(text(details, "Modified:").length() > 0);
		// The attributes ChoiceGroup is the form's last item: the first two boxes checked, the
		// third not.
		ChoiceGroup attributes = (ChoiceGroup) details.get(details.size() - 1);
		assertEquals("Read", attributes.getString(0));
		assertTrue(attributes.isSelected(0) && attributes.isSelected(1) && !attributes.isSelected(2));

		phone.command("Back");
		// next waits until the details form is no longer shown, and Back should lead to the
		// folder.
		assertEquals("media/", phone.next(details).getTitle());
		details = (Form) phone.choose("pic.png", "Details");
		// The image's details must hold exactly one Type line.
		assertEquals(1, count(details, "Type: "));
		assertEquals(" Image", text(details, "Type: "));
		assertEquals(String.valueOf(png().length), text(details, "Filesize:"));

		phone.command("Back");
		phone.next(details);
		// Details on a folder opens the folder instead of showing a form.
		assertEquals("media/sub/", phone.choose("sub/", "Details").getTitle());
	}

	/** Fills the New File form and chooses Ok; returns the next screen. */
	private Displayable create(Displayable creator, String name, int type) throws Exception {
		// Item 0 is the name field and item 1 the type choice, where index 0 makes a file and 1 a
		// folder.
		assertEquals("New File", creator.getTitle());
		((TextField) ((Form) creator).get(0)).setString(name);
		((ChoiceGroup) ((Form) creator).get(1)).setSelectedIndex(type, true);
		phone.command("Ok");
		return phone.next(creator);
	}

	@Test
	public void newMakesAFileOrAFolder() throws Exception {
		Displayable creator = phone.choose("notes.txt", "New");
		Displayable empty = create(creator, "", 0);
		assertTrue(alert(empty).startsWith("File Name is empty"));
		phone.command("OK");
		// OK on the empty-name alert returns to the same New File form, so creator can be filled
		// again.
		assertEquals(creator, phone.next(empty));

		Displayable list = create(creator, "todo.txt", 0);
		assertTrue(new File(phone.card, "media/todo.txt").isFile());
		// The index is above 0 because .. is always entry 0.
		assertTrue(Phone.indexOf(list, "todo.txt") > 0);
		list = create(phone.choose("notes.txt", "New"), "photos", 1);
		assertTrue(new File(phone.card, "media/photos").isDirectory());
		assertTrue(Phone.indexOf(list, "photos/") > 0);

		// A name that already exists in the folder gives a screen titled Failure! instead of a
		// list.
		Displayable failure = create(phone.choose("notes.txt", "New"), "todo.txt", 0);
		assertEquals("Failure!", failure.getTitle());
	}

	@Test
	public void deleteRemovesFilesAndEmptyFoldersOnly() throws Exception {
		phone.choose("pic.png", "Delete");
		assertFalse(new File(phone.card, "media/pic.png").exists());
		// Deleting a file also removes the root1/ bookmark of the same name.
		assertFalse(new File(phone.card, "root1/pic.png").exists());
		Displayable folder = phone.choose("empty/", "Delete");
		assertFalse(new File(phone.card, "media/empty").exists());
		Displayable kept = phone.choose("sub/", "Delete");
		// A non-empty folder is refused with an alert, and its content stays on disk.
		assertTrue(alert(kept).startsWith("Can not delete The non-empty folder"));
		assertTrue(new File(phone.card, "media/sub/inner.txt").exists());

		phone.command("OK");
		// OK on that alert returns to the list shown after the empty folder was deleted.
		assertEquals(folder, phone.next(kept));
		// The .. entry is refused too.
		assertTrue(alert(phone.choose("..", "Delete")).startsWith("Can not delete The up-directory"));
	}

	@Test
	public void bookmarksHoldThePathOfTheFile() throws Exception {
		Displayable done = phone.choose("notes.txt", "Bookmarks");
		// Bookmarks writes root1/notes.txt holding the file's card-relative path.
		assertEquals("media/notes.txt", read(new File(phone.card, "root1/notes.txt")));
		phone.command("Ok");
		assertEquals("media/", phone.next(done).getTitle());
		// Bookmarking .. gives a screen titled Error!.
		assertEquals("Error!", phone.choose("..", "Bookmarks").getTitle());
	}

	/** Opens Options and marks the named files. */
	private Form mark(String... names) throws Exception {
		Form options = (Form) phone.choose("notes.txt", "Options");
		assertEquals("Options", options.getTitle());
		// Options is reached through any entry; its first item lists the folder's names, and each
		// is checked only if it is named.
		ChoiceGroup files = (ChoiceGroup) options.get(0);
		for (int i = 0; i < files.size(); i++) {
			files.setSelectedIndex(i, Arrays.asList(names).contains(files.getString(i)));
		}
		return options;
	}

	@Test
	public void optionsActOnTheMarkedFiles() throws Exception {
		mark("notes.txt", "big.bin");
		phone.command("Bookmarks");
		// settle waits half a second and takes whatever screen is then shown, the confirmation
		// whose Ok is chosen next.
		Displayable done = phone.settle();
		assertEquals("media/notes.txt", read(new File(phone.card, "root1/notes.txt")));
		assertEquals("media/big.bin", read(new File(phone.card, "root1/big.bin")));
		phone.command("Ok");
		phone.next(done);

		Form options = mark("notes.txt", "big.bin");
		phone.command("Delete");
		Displayable ask = phone.next(options);
		// Delete asks first; No must leave both files and return to the folder.
		phone.command("No");
		assertEquals("media/", phone.next(ask).getTitle());
		assertTrue(new File(phone.card, "media/notes.txt").exists());

		options = mark("notes.txt", "big.bin");
		phone.command("Delete");
		ask = phone.next(options);
		phone.command("Yes");
		phone.next(ask);
		// After Yes, settle gives the deletions time to finish before the disk is checked;
		// unmarked pic.png must survive.
		phone.settle();
		assertFalse(new File(phone.card, "media/notes.txt").exists());
		assertFalse(new File(phone.card, "media/big.bin").exists());
		assertTrue(new File(phone.card, "media/pic.png").exists());
	}

	@Test
	public void imagesAndTheirBookmarksAreShown() throws Exception {
		Form shown = (Form) phone.choose("pic.png", "Open");
		assertEquals(3, ((ImageItem) shown.get(0)).getImage().getWidth());
		// The image screen offers only Exit and Back, in that order.
		assertEquals("[Exit, Back]", phone.commands().toString());
		phone.command("Back");
		assertEquals("media/", phone.next(shown).getTitle());

		phone.choose("..", "Open");
		phone.choose("root1/", "Open");
		// Opening the bookmark in root1/ shows the image it names, 2 pixels high.
		shown = (Form) phone.choose("pic.png", "Open");
		assertEquals(2, ((ImageItem) shown.get(0)).getImage().getHeight());
	}

	@Test
	public void aFileOfNoKnownTypeIsRefused() throws Exception {
		// notes.txt has no type the player knows, so Open answers with an alert.
		assertTrue(alert(phone.choose("notes.txt", "Open")).contains("not a valid file format"));
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		phone.command("Exit");
		// Polls up to 250 times every 20 ms, five seconds in all, for the emulator to stop holding
		// this midlet as current.
		for (int i = 0; i < 250 && MIDletBridge.getCurrentMIDlet() == phone.midlet; i++) {
			Thread.sleep(20);
		}
		assertNotSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
