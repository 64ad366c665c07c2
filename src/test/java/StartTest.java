/*
 * Starts MMSSPlayer on a card with two roots and checks that the first screen lists both, then
 * that opening media/ lists .. and the file written there.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.microedition.lcdui.Displayable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest {
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Test
	public void startsOnTheRootsAndOpensOne() throws Exception {
		Phone phone = new Phone(home.getRoot(), "root1", "media");
		phone.write("media/song.wav", new byte[0]);

		Displayable roots = phone.current();
		assertEquals("/File Manager", roots.getTitle());
		String[] names = Phone.entries(roots);
		// Sorted so the test does not depend on the order the roots are listed in.
		Arrays.sort(names);
		assertArrayEquals(new String[] { "media/", "root1/" }, names);

		Displayable media = phone.choose("media/", "Open");
		assertEquals("media/", media.getTitle());
		assertArrayEquals(new String[] { "..", "song.wav" }, Phone.entries(media));
	}
}
