/*
 * Edits configuration contents stored as a properties-style string through a PropertyTable.
 * setValue parses the string into the shared Configuration and rebuilds the table. getValue copies
 * the table back into the Configuration and writes it out as text. Buttons import and export
 * .properties files through one static file chooser, open one static samples frame, and sort
 * parameters, in debug mode only. build must run before setValue, since tableUpdate needs the
 * scroll pane and main panel.
 */
package axs.gui.bean.editors.configuration;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.AxsFileChooser;
import axs.gui.util.AxsFileFilter;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.image.ImageLoader;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.util.AxsDates;
import axs.util.configuration.Configuration;
import axs.util.file.FastStringWriter;
import axs.wsm.beans.ConfigurationBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.data.query.ConfigurationSampleFilter;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstants;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.rmi.RemoteException;
import java.text.Collator;
import java.util.Collection;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ConfigurationContentsEditor extends PropertyEditor implements TableLayoutConstants {
	
	/**
	 * Shared by all editor instances and created lazily by getFileChooser, so the last chosen file
	 * carries over between editors.
	 */
	private static AxsFileChooser fileChooser;

	private static final Dimension buttonsSize = new Dimension(100, 25);
	private static final Dimension largeButtonsSize = new Dimension(150, 25);

	private final Configuration configuration = new Configuration();

	private JScrollPane scrollPane;
	private PropertyTable table;
	private JPanel mainPanel;
	private JButton loadButton;
	private JButton saveButton;
	private JButton openSamplesButton;
	private JButton orderParametersButton;
	/**
	 * Static, so at most one samples frame is tracked across all instances; openSamplesFrame
	 * reuses it while it is visible.
	 */
	private static JFrame samplesFrame;
	private JComboBox samplesCombo;
	private JTextArea sampleContents;
	private JTextArea sampleDescription;
	private JTextArea sampleNotes;

	public void build() {
		super.build();

		// The rigid area only reserves an 800 by 400 viewport until tableUpdate installs the first
		// table.
		scrollPane = new JScrollPane(Box.createRigidArea(new Dimension(800, 400)));
		scrollPane.setPreferredSize(new Dimension(800, 400));
		scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

		loadButton = new JButton();
		loadButton.setText(ResourceManager.getString("importFromFile"));
		loadButton.setToolTipText(ResourceManager.getString("load"));
		loadButton.setIcon(ImageLoader.getLargeButtonIcon("load__Folder-Open24.png"));
		loadButton.addActionListener(new LoadActionListener());

		saveButton = new JButton();
		saveButton.setText(ResourceManager.getString("exportToFile"));
		saveButton.setToolTipText(ResourceManager.getString("save"));
		saveButton.setIcon(ImageLoader.getLargeButtonIcon("save.svg"));
		saveButton.addActionListener(new SaveActionListener());

		openSamplesButton = new JButton();
		openSamplesButton.setText(ResourceManager.getString("openSample"));
		openSamplesButton.setToolTipText(ResourceManager.getString("openSample"));
		openSamplesButton.setIcon(ImageLoader.getLargeButtonIcon("load__Database-View24.png"));
		openSamplesButton.addActionListener(new ConfigurationContentsEditorClosure2(this));
		openSamplesButton.setSize(new Dimension(saveButton.getSize().width, saveButton.getSize().height));
		// The button appears only if the server reports samples for the bean's configuration tag;
		// a new bean with id 0 or no bean gets it hidden.
		openSamplesButton.setVisible(existSamplesForCurrentConfiguration());

		orderParametersButton = new JButton();
		orderParametersButton.setText(ResourceManager.getString("orderParameters"));
		orderParametersButton.setToolTipText(ResourceManager.getString("orderParameters"));
		orderParametersButton.setIcon(ImageLoader.getLargeButtonIcon("fontsizedown__Sort-A to Z24.png"));
		orderParametersButton.addActionListener(new ConfigurationContentsEditorClosure3(this));
		orderParametersButton.setSize(new Dimension(saveButton.getSize().width, saveButton.getSize().height));
		orderParametersButton.setVisible(true);

		// Row 1 is a 20 pixel gap between table and buttons; columns alternate buttons with 10
		// pixel gaps, and the FILL column 6 pushes column 8 to the right edge.
		double[] rowSize = { PREFERRED, 20, PREFERRED };
		double[] colSize = { PREFERRED, 10, PREFERRED, 10, PREFERRED, 10, FILL, 10, PREFERRED };

		mainPanel = new JPanel(new TableLayout(colSize, rowSize));

		// Spans columns 0 through 8 of row 0, so the table takes the full width above the button
		// row.
		mainPanel.add(scrollPane, new TableLayoutConstraints(0, 0, 8, 0));
		mainPanel.add(loadButton, new TableLayoutConstraints(0, 2));
		mainPanel.add(saveButton, new TableLayoutConstraints(2, 2));
		mainPanel.add(openSamplesButton, new TableLayoutConstraints(4, 2));
		if(GuiProperties.isDebug()) mainPanel.add(orderParametersButton, new TableLayoutConstraints(8, 2));
	}
	
	public void openSamplesFrame(){
		// An already visible frame is only brought to front, so repeated clicks never open a
		// second one.
		if(samplesFrame != null && samplesFrame.isVisible()){
			samplesFrame.toFront();
			return;
		}
		samplesFrame = new ConfigurationSamplesFrame(this);
		samplesFrame.addWindowListener(new ConfigurationContentsEditorClosure4(this));
		samplesFrame.setVisible(true);
		samplesFrame.requestFocusInWindow();
	}
	
	/**
	 * Sorts with the default locale at SECONDARY strength, so case differences are ignored but
	 * accents still count, e.g. apple and Apple compare equal. Canonical decomposition makes
	 * precomposed and decomposed accented letters compare equal. The table is then rebuilt from
	 * the sorted configuration.
	 */
	public void orderParametersAction(){		
		Collator collator = Collator.getInstance(Locale.getDefault());
		collator.setStrength(Collator.SECONDARY);
		collator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
		configuration.sort(collator);
		tableUpdate();
	}
	
	private boolean existSamplesForCurrentConfiguration(){
		if(getBeanId() == 0 || getBean() == null)return false;
		String tag = ((ConfigurationBean)getBean()).getTag();
		return existSamplesForCurrentConfiguration(tag);
	}
	
	/**
	 * Besides answering, a successful query replaces samplesCombo with the samples found for this
	 * tag; a null tag or a RemoteException returns false and keeps the previous combo.
	 */
	private boolean existSamplesForCurrentConfiguration(String tag){
		GuiLogger.debug(PropertyEditor.class, "existSamplesForCurrentConfiguration - tag = "+tag);
		if(tag == null) return false;
		ConfigurationSampleFilter sampleFilter = new ConfigurationSampleFilter();
		sampleFilter.setConfigurationTag(tag);
		
		Collection samples;
		try {
			samples = ServiceManager.instance().readDescriptor((short) 128, sampleFilter);
			samplesCombo = new JComboBox(samples.toArray());
    		samplesCombo.setRenderer(new DescriptorComboRenderer());
			GuiLogger.debug(PropertyEditor.class, "existSamplesForCurrentConfiguration - samples tot = "+samples.size());
			return samples.size() > 0;
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			return false;
		}

	}
	
	public void arm() {
		// With no table yet, only the superclass is armed; tableUpdate arms any table built later
		// once isArmed is true.
		if (!isArmed() && table != null) {
			table.arm();
			addPropertyChangeListener(disableExportActionListener, "propertyChanged");
		}

		super.arm();
	}

	public void destroy() {
		// Clearing table makes a later arm skip it until tableUpdate builds a new one.
		if (table != null) {
			removePropertyChangeListener(disableExportActionListener, "propertyChanged");
			table.destroy();
			table = null;
		}

		super.destroy();
	}

	public void setReadOnly(boolean readOnly) {
		super.setReadOnly(readOnly);
		// Reads isReadOnly after the superclass call, so enabling follows the state the superclass
		// actually kept.
		setEnabled(!isReadOnly());

		if (!isReadOnly())
			arm();
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Only the load button follows the enabled state here; save, samples and sort buttons stay
		// as they are.
		loadButton.setEnabled(enabled);
	}

	/**
	 * Requires a table, so setValue must have run. On a write failure the error is shown and
	 * whatever text was written so far is returned.
	 */
	public Object getValue() {
		configuration.setProperties(table.getProperties());

		FastStringWriter writer = new FastStringWriter();

		try {
			configuration.store(writer);
		} catch (IOException e) {
			GuiLogger.printEx(e);
			AxsDialogs.unknownError(e);
		}

		return writer.toString();
	}

	public void setValue(Object value) {
		try {
			// A null value loads an empty string, and after a load failure the table is still
			// rebuilt from whatever the configuration holds.
			String contents = value != null ? (String) value : "";
			configuration.load(new StringReader(contents));
		} catch (IOException e) {
			GuiLogger.printEx(e);

			AxsDialogs.errorDialog(
					ResourceManager.getString("Dialog.error.unableToLoadProperty", new Object[] { getProperty().getDisplayName() }),
					e);
		}

		tableUpdate();

	}

	/**
	 * The new table is built and shown before the old one is destroyed, so the viewport never
	 * holds a destroyed table. When armed, the new table is armed and the property marked changed,
	 * so sorting, importing or a setValue while armed all count as edits.
	 */
	private void tableUpdate() {
		PropertyTable tableToDestroy = table;
		table = new PropertyTable(this);
		table.build(configuration);
		if (isArmed()) {
			table.arm();
			setPropertyChanged(true);
		}
		scrollPane.setViewportView(table);
		mainPanel.revalidate();
		if (tableToDestroy != null) {
			tableToDestroy.destroy();
			GuiUtils.destroy(tableToDestroy);
		}
	}

	public JComponent getComponentEditor() {
		return mainPanel;
	}

	/**
	 * Created on first use with the accept-all filter off, so only .properties files are offered.
	 */
	private AxsFileChooser getFileChooser() {
		AxsFileChooser fileChooser = ConfigurationContentsEditor.fileChooser;

		if (fileChooser == null) {
			fileChooser = new AxsFileChooser("configuration.contents");
			fileChooser.setAcceptAllFileFilterUsed(false);
			fileChooser.addChoosableFileFilter(new AxsFileFilter("properties", "Configuration.beans.propertyFiles"));

			ConfigurationContentsEditor.fileChooser = fileChooser;
		}

		return fileChooser;

	}

	private final PropertyChangeListener disableExportActionListener = new ConfigurationContentsEditorClosure(this);

	/**
	 * Imports a properties file into the configuration and rebuilds the table; cancelling restores
	 * the chooser's previous selection.
	 */
	private final class LoadActionListener extends AbstractAction {

		public void actionPerformed(ActionEvent e) {
			AxsFileChooser chooser = getFileChooser();
			File file = chooser.getSelectedFile();
			int result = chooser.showOpenDialog(mainPanel);

			if (result != JFileChooser.APPROVE_OPTION) {
				chooser.setSelectedFile(file);
				return;
			}

			file = chooser.getSelectedFile();

			try {
				configuration.load(new FileReader(file));
			} catch (IOException ioex) {
				GuiLogger.printEx(ioex);

				AxsDialogs.errorDialog(
						ResourceManager.getString("Dialog.error.unableToImportProperties", new Object[] { file.getAbsolutePath() }),
						ioex);
			}

			// Runs even when the read failed, so the table always reflects the configuration's
			// current state.
			tableUpdate();

		}
	}

	/**
	 * Exports from a fresh Configuration filled from the table's properties and then its
	 * selection, leaving the editor's own configuration and value untouched.
	 */
	private final class SaveActionListener extends AbstractAction {

		public void actionPerformed(ActionEvent e) {
			Configuration config = new Configuration();
			config.setProperties(table.getProperties());
			config.setProperties(table.getSelection());

			AxsFileChooser chooser = getFileChooser();
			File file = chooser.getSelectedFile();

			int result = chooser.showSaveDialog(mainPanel);
			if (result != JFileChooser.APPROVE_OPTION) {
				chooser.setSelectedFile(file);
				return;
			}

			file = chooser.getSelectedFile();
			String filePath = file.getAbsolutePath();

			// A missing extension is appended, so a chosen name rules becomes rules.properties.
			if (!filePath.endsWith(".properties"))
				file = new File(filePath + ".properties");

			try {
				String title = ResourceManager.getString("export") + ": " + file.getName();
				// The header holds the localized export title, file name and current time in the
				// simple date format.
				String header = title + " [" + AxsDates.simpleFormat().format(System.currentTimeMillis()) + "]";

				FileWriter writer = new FileWriter(file);
				config.store(writer, header);
				writer.close();

				AxsDialogs.genericMessage(title, ResourceManager.getString("Dialog.info.exportedProperties", new Object[] { file.getAbsolutePath() }));
			} catch (IOException ioex) {
				GuiLogger.printEx(ioex);

				AxsDialogs.errorDialog(
						ResourceManager.getString("Dialog.error.unableToExportProperties", new Object[] { file.getAbsolutePath() }),
						ioex);
			}

		}
	}
	
	/**
	 * Re-queries samples for the given tag, which also refreshes samplesCombo, and shows or hides
	 * the samples button to match.
	 */
	public void changeVisibilityOpenSampleButton(String configurationTag){
		boolean existSamplesForCurrentConfiguration = existSamplesForCurrentConfiguration(configurationTag);
		openSamplesButton.setVisible(existSamplesForCurrentConfiguration);
	}

	static JButton access$000(ConfigurationContentsEditor editor) {
		return editor.saveButton;
	}

	/**
	 * Replaces the shared samples frame reference and returns it, letting a caller assign and use
	 * the frame in one expression.
	 */
	static JFrame access$302(JFrame samplesFrame) {
		ConfigurationContentsEditor.samplesFrame = samplesFrame;
		return samplesFrame;
	}

	static AxsFileChooser access$400(ConfigurationContentsEditor editor) {
		return editor.getFileChooser();
	}

	static Configuration access$500(ConfigurationContentsEditor editor) {
		return editor.configuration;
	}

	static void access$600(ConfigurationContentsEditor editor) {
		editor.tableUpdate();
	}

	static ExtCoreBean access$700(ConfigurationContentsEditor editor) {
		return editor.getBean();
	}

	static JComboBox access$800(ConfigurationContentsEditor editor) {
		return editor.samplesCombo;
	}

	static JTextArea access$902(ConfigurationContentsEditor editor, JTextArea sampleDescription) {
		editor.sampleDescription = sampleDescription;
		return sampleDescription;
	}

	static JTextArea access$900(ConfigurationContentsEditor editor) {
		return editor.sampleDescription;
	}

	static JTextArea access$1002(ConfigurationContentsEditor editor, JTextArea sampleNotes) {
		editor.sampleNotes = sampleNotes;
		return sampleNotes;
	}

	static JTextArea access$1000(ConfigurationContentsEditor editor) {
		return editor.sampleNotes;
	}

	static JTextArea access$1102(ConfigurationContentsEditor editor, JTextArea sampleContents) {
		editor.sampleContents = sampleContents;
		return sampleContents;
	}

	static JTextArea access$1100(ConfigurationContentsEditor editor) {
		return editor.sampleContents;
	}

	static Dimension access$1200() {
		return largeButtonsSize;
	}

	static Dimension access$1300() {
		return buttonsSize;
	}
}
