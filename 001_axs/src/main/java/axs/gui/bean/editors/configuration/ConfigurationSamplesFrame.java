/*
 * Shows the configuration samples for the edited bean: a descriptor combo on top, read-only
 * description, notes and contents areas, and apply, export and close buttons. actionPerformed
 * handles every event. A new selection reads a ConfigurationSampleBean through ServiceManager and
 * fills the areas. Apply loads the contents text through access$500 and then calls access$600, and
 * export writes that text to a .properties file. The three areas are stored in the editor and read
 * back through its accessors, so the frame and the editor share them.
 */
package axs.gui.bean.editors.configuration;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ConfigurationSampleBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * The samples of the configurations with the tag of the configuration edited: their description,
 * notes and contents; a sample can replace the contents edited or be exported to a file.
 */
class ConfigurationSamplesFrame extends JFrame implements ActionListener {
	private static final long serialVersionUID = 1L;

	private final ConfigurationContentsEditor editor;
	private final JButton applyButton = new JButton(ResourceManager.getString("applySample"));
	private final JButton exportButton = new JButton(ResourceManager.getString("exportToFile"));
	private final JButton closeButton = new JButton(ResourceManager.getString("close"));

	ConfigurationSamplesFrame(ConfigurationContentsEditor editor) {
		this.editor = editor;
		ExtCoreBean bean = ConfigurationContentsEditor.access$700(editor);
		setTitle(ResourceManager.getString("openSample") + (bean == null ? "" : " - " + bean.getName()));
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		JTextArea description = newArea(3);
		JTextArea notes = newArea(3);
		JTextArea contents = newArea(20);
		// The areas are stored in the editor before showSample runs, because showSample and the
		// button handlers reach them only through the editor's accessors.
		ConfigurationContentsEditor.access$902(editor, description);
		ConfigurationContentsEditor.access$1002(editor, notes);
		ConfigurationContentsEditor.access$1102(editor, contents);

		// When the editor supplies no combo, an empty one is used; its selected item is null, so
		// the areas stay empty.
		JComboBox samples = ConfigurationContentsEditor.access$800(editor);
		if (samples == null) {
			samples = new JComboBox();
		}
		// The frame listens on the combo itself, and actionPerformed treats any JComboBox source
		// as a new selection.
		samples.addActionListener(this);

		JPanel texts = new JPanel(new GridLayout(2, 1, 5, 5));
		texts.add(titled(description, "Configuration.sample.description"));
		texts.add(titled(notes, "Configuration.sample.notes"));
		JPanel center = new JPanel(new BorderLayout(5, 5));
		center.add(texts, BorderLayout.NORTH);
		center.add(titled(contents, "Configuration.sample.contents"), BorderLayout.CENTER);

		applyButton.setPreferredSize(ConfigurationContentsEditor.access$1200());
		exportButton.setPreferredSize(ConfigurationContentsEditor.access$1200());
		closeButton.setPreferredSize(ConfigurationContentsEditor.access$1300());
		applyButton.addActionListener(this);
		exportButton.addActionListener(this);
		closeButton.addActionListener(this);
		// Apply is disabled for a read-only editor; export and close stay available.
		applyButton.setEnabled(!editor.isReadOnly());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttons.add(applyButton);
		buttons.add(exportButton);
		buttons.add(closeButton);

		JPanel main = new JPanel(new BorderLayout(5, 5));
		main.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		main.add(samples, BorderLayout.NORTH);
		main.add(center, BorderLayout.CENTER);
		main.add(buttons, BorderLayout.SOUTH);
		setContentPane(main);
		setPreferredSize(new Dimension(700, 600));
		pack();
		setLocationRelativeTo(editor.getParent());
		// Fills the areas for the initially selected sample after the layout is packed.
		showSample(samples.getSelectedItem());
	}

	private static JTextArea newArea(int rows) {
		JTextArea area = new JTextArea(rows, 60);
		area.setEditable(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		return area;
	}

	private static JScrollPane titled(JTextArea area, String key) {
		JScrollPane pane = new JScrollPane(area);
		pane.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString(key)));
		return pane;
	}

	/**
	 * Reads and shows the sample of the descriptor given.
	 */
	private void showSample(Object selected) {
		String description = "";
		String notes = "";
		String contents = "";
		// Anything that is not a BaseDescriptor, null included, clears all three areas.
		if (selected instanceof BaseDescriptor) {
			try {
				ConfigurationSampleBean sample = (ConfigurationSampleBean) ServiceManager.instance().readBean(((BaseDescriptor) selected).getId(), (short) 128);
				if (sample != null) {
					description = sample.getDescription();
					notes = sample.getNotes();
					contents = sample.getContents();
				}
			} catch (RemoteException e) {
				// After a remote failure the areas are cleared, because the texts keep their empty
				// defaults.
				GuiLogger.printEx(e);
				AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToLoadObject"), e);
			}
		}
		// Null sample fields show as empty text, and the contents area is scrolled back to the
		// top.
		ConfigurationContentsEditor.access$900(editor).setText(description == null ? "" : description);
		ConfigurationContentsEditor.access$1000(editor).setText(notes == null ? "" : notes);
		ConfigurationContentsEditor.access$1100(editor).setText(contents == null ? "" : contents);
		ConfigurationContentsEditor.access$1100(editor).setCaretPosition(0);
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == closeButton) {
			dispose();
		} else if (source == applyButton) {
			applySample();
		} else if (source == exportButton) {
			exportSample();
		} else if (source instanceof JComboBox) {
			showSample(((JComboBox) source).getSelectedItem());
		}
	}

	private void applySample() {
		try {
			// Apply loads exactly the text shown rather than reading the sample again; access$600
			// runs only if the load threw no IOException.
			ConfigurationContentsEditor.access$500(editor).load(new StringReader(ConfigurationContentsEditor.access$1100(editor).getText()));
			ConfigurationContentsEditor.access$600(editor);
		} catch (IOException e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToLoadObject"), e);
		}
	}

	private void exportSample() {
		JFileChooser chooser = ConfigurationContentsEditor.access$400(editor);
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		// A name without the .properties suffix gets it appended, so "sample" becomes
		// "sample.properties"; FileWriter overwrites an existing file.
		if (!file.getName().endsWith(".properties")) {
			file = new File(file.getAbsolutePath() + ".properties");
		}
		try {
			FileWriter writer = new FileWriter(file);
			// The inner finally closes the writer even when the write fails; any IOException is
			// logged and shown with the file path.
			try {
				writer.write(ConfigurationContentsEditor.access$1100(editor).getText());
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToExportProperties", new Object[] { file.getAbsolutePath() }), e);
		}
	}
}
