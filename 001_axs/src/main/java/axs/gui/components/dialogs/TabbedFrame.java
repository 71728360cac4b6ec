package axs.gui.components.dialogs;

import axs.gui.util.GuiLogger;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * Frame showing the text files of a folder, one per tab.
 */
public class TabbedFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	private final String baseDir;

	private final JTabbedPane tabs;

	/**
	 * @param title title of the frame
	 * @param baseDir folder of the files, ending with the separator
	 * @param files names of the files to show
	 */
	public TabbedFrame(String title, String baseDir, String[] files) {
		super(title);
		this.baseDir = baseDir;
		tabs = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
		// A fixed preferred size, since pack runs before any tab is added.
		tabs.setPreferredSize(new Dimension(700, 500));
		getContentPane().add(tabs);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		// A null argument centres the frame on the screen.
		setLocationRelativeTo(null);
		// Started last, after the frame is laid out, with the names of the files to show.
		new TabbedFrameClosure2(this, files).start();
	}

	public String getBaseDir() {
		return baseDir;
	}

	/**
	 * Reads the whole file as UTF-8. On failure it returns the exception text instead, so callers
	 * always get a string.
	 */
	private String readFile(String path) {
		try {
			return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
		}
		catch (IOException ex) {
			GuiLogger.printEx(ex);
			return ex.toString();
		}
	}

	/**
	 * Static access to private members for classes outside this one.
	 */
	static Component _access$100(TabbedFrame frame) {
		return frame.getContentPane();
	}

	static String _access$200(TabbedFrame frame, String path) {
		return frame.readFile(path);
	}

	static JTabbedPane _access$300(TabbedFrame frame) {
		return frame.tabs;
	}
}
