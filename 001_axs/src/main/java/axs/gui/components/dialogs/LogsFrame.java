/*
 * Non-modal frame that reads the workbench log file from the data directory into a read-only text
 * area, once at construction and again on each Refresh. When the file is missing, it shows a
 * message with the file's absolute path. When reading fails, it shows the exception text in place
 * of the contents.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.StartupUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Frame showing the log file of the workbench.
 */
public class LogsFrame extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;

	private static final String LOG_FILE = "axs-gui.log";

	private final JTextArea area;

	private final JButton reloadButton;

	private final JButton closeButton;

	public LogsFrame() {
		super(ResourceManager.getString("Logs.title"));
		area = new JTextArea();
		area.setEditable(false);
		JScrollPane scroll = new JScrollPane(area);
		scroll.setPreferredSize(new Dimension(800, 500));
		reloadButton = new JButton(ResourceManager.getString("refresh"));
		reloadButton.addActionListener(this);
		closeButton = new JButton(ResourceManager.getString("close"));
		closeButton.addActionListener(this);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(reloadButton);
		buttons.add(closeButton);
		getContentPane().add(scroll, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Closing the window disposes the frame, just as the Close button does.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Loaded before pack, inside a scroll pane whose preferred size sets the frame's size.
		load();
		pack();
		setLocationRelativeTo(null);
	}

	private void load() {
		File file = new File(StartupUtils.getDataDir(), LOG_FILE);
		if (!file.exists()) {
			area.setText(ResourceManager.getString("Logs.noLogFile", new Object[]{ file.getAbsolutePath() }));
			return;
		}
		try {
			// Reads the whole file into memory and decodes it with the platform's default charset.
			area.setText(new String(Files.readAllBytes(file.toPath()), Charset.defaultCharset()));
			// Moves the caret to the end so that the newest lines are in view.
			area.setCaretPosition(area.getDocument().getLength());
		}
		catch (IOException ex) {
			GuiLogger.printEx(ex);
			area.setText(ex.toString());
		}
	}

	public void actionPerformed(ActionEvent e) {
		// Any other source, which means Close, disposes the frame.
		if (e.getSource() == reloadButton) {
			load();
		} else {
			dispose();
		}
	}
}
