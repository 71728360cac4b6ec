package axs;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class ResourceBundleCollectorTest {

	@Test
	public void filtersTheBundleFilesByTheSelectedLocales() throws Exception {
		File dir = Files.createTempDirectory("bundles").toFile();
		// Decoys: a file of another base name and a .txt file must be ignored; messages.properties
		// has no locale suffix.
		for (String name : new String[] { "messages.properties", "messages_en.properties", "messages_it.properties", "messages_de_CH.properties", "other_it.properties", "messages_it.txt" }) {
			new File(dir, name).createNewFile();
		}
		ResourceBundleCollector collector = new ResourceBundleCollector(dir, "messages");
		// Locale buttons are keyed in this order; the base file adds no locale of its own.
		assertEquals(Arrays.asList(new Locale("de", "CH"), Locale.ENGLISH, Locale.ITALIAN), Arrays.asList(collector.getLocaleButtons().keySet().toArray()));
		// The file names come in this order, with the base file listed right before the English
		// file.
		assertEquals(Arrays.asList("messages_de_CH.properties", "messages.properties", "messages_en.properties", "messages_it.properties"), Arrays.asList(collector.getFileNames().toArray()));

		collector.getLocaleButtons().get(Locale.ITALIAN).setSelected(false);
		collector.getLocaleButtons().get(Locale.ENGLISH).setSelected(false);
		// With English off the base file goes too, so messages.properties follows the English
		// button.
		assertEquals(Arrays.asList("messages_de_CH.properties"), Arrays.asList(collector.getFileNames().toArray()));

		collector.getLocaleButtons().get(Locale.ITALIAN).setSelected(true);
		// Reselecting Italian brings back only its own file, in the same order as before.
		assertEquals(Arrays.asList("messages_de_CH.properties", "messages_it.properties"), Arrays.asList(collector.getFileNames().toArray()));
	}
}
