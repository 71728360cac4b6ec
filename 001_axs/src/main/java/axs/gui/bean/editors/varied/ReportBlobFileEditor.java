/*
 * Edits a byte-array report property through a small panel with a read-only name field, an import
 * button and an export button. Import turns a chosen file into a blob through ImportFileMaker,
 * stores it and shows the name read from its head. Export reads that name back to set up the save
 * filter, writes the blob through ExportFileMaker, then asks whether to keep the written file.
 * build must run before setValue, destroy or either listener, because they all use the components
 * it creates. One file chooser is shared by every instance and has its filters rebuilt before each
 * dialog.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsTextField;
import axs.gui.util.AxsFileChooser;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.image.ImageLoader;
import axs.util.ByteStore;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ReportBlobFileEditor extends PropertyEditor {
    private JPanel panel;
    
    private JButton loadButton;
    private JButton saveButton;
    private ActionListener loadListener;
    private ActionListener saveListener;
    
    private AxsTextField nameField;
    
    /**
     * Shared by all editors and created on first use by initLoadFileChooser or
     * initSaveFileChooser, so its filters must be reset each time to keep import and export
     * filters apart.
     */
    private static AxsFileChooser fileChooser;
    
    /**
     * Null means no value; setValue and a successful import keep the save button enabled exactly
     * when this is non-null.
     */
    private byte[] blob;
    
    @Override
    public boolean checkValidity() throws FormException {
        // Only a required property with a null value fails; an empty array still counts as a
        // value, and optional properties always pass.
        if(getProperty().isRequired()
                && (getValue() == null)) {
            
            return false;
        }
        
        return true;
    }
    
    @Override
    public Object getValue() {
        return blob;
    }
    
    @Override
    public void setValue(Object object) {
        // A non-null argument that is not a byte[] throws ClassCastException here, before any
        // component is touched.
        blob = (byte[])object;
        
        if(blob != null) {
            saveButton.setEnabled(true);
            // the blob starts with the length-prefixed file name
            ByteStore bs = new ByteStore(blob);
            final int length = bs.getInt();
            nameField.setText(bs.getString(length));
        } else {
            saveButton.setEnabled(false);
            nameField.setText("");
        }
    }

    @Override
    public JComponent getComponentEditor() {
        return panel;
    }
    
    @Override
    public void build() {
        // Row 0 holds the name field across three columns; row 1 holds the two buttons in columns
        // 0 and 1 and an empty label in column 2.
        panel = new JPanel(new GridBagLayout());
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridheight = 1;
        gbc.gridwidth = 3;
        gbc.gridx = 0;
        gbc.gridy = 0;
        // This bottom inset of 5 plus the buttons' top inset of 5 leaves 10 pixels between the
        // rows.
        gbc.insets = new Insets(0, 0, 5, 0);
        gbc.weightx = 0.0d;
        gbc.weighty = 0.0d;
        
        nameField = new AxsTextField();
        nameField.setEditable(false);
        nameField.setPreferredWidth(300);
        panel.add(nameField, gbc);
        
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridwidth = 1;
        gbc.gridy = 1;
        gbc.insets = new Insets(5, 0, 0, 5);
        
        loadListener = new LoadActionListener();
        loadButton = new JButton();
        loadButton.setText(ResourceManager.getString("importFromFile"));
        loadButton.setToolTipText(ResourceManager.getString("load"));
        loadButton.setIcon(ImageLoader.getLargeButtonIcon("load__Folder-Open24.png"));
        loadButton.addActionListener(loadListener);
        panel.add(loadButton, gbc);
        
        gbc.gridx = 1;
        gbc.insets = new Insets(5, 5, 0, 0);
        saveListener = new SaveActionListener();
        saveButton = new JButton();
        saveButton.setText(ResourceManager.getString("exportToFile"));
        saveButton.setToolTipText(ResourceManager.getString("save"));
        saveButton.setIcon(ImageLoader.getLargeButtonIcon("save.svg"));
        saveButton.addActionListener(saveListener);
        panel.add(saveButton, gbc);
        
        gbc.gridx = 2;
        gbc.insets = new Insets(0, 0, 0, 0);
        // Only this filler column takes extra width, so the button columns keep their preferred
        // sizes when the panel grows.
        gbc.weightx = 1.0d;
        panel.add(new JLabel(), gbc);
        
        super.build();
    }
    
    @Override
    public void destroy() {
        super.destroy();
        
        // Assumes build already ran; otherwise loadButton is null and this throws
        // NullPointerException.
        loadButton.removeActionListener(loadListener);
        saveButton.removeActionListener(saveListener);
    }
    
    private class LoadActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent event) {
            // The shared chooser may still carry the export filter, so the three import filters
            // are rebuilt before the dialog opens.
            initLoadFileChooser();
            
            int result = fileChooser.showOpenDialog(fileChooser);
            
            if (result == JFileChooser.APPROVE_OPTION) {
                File file = fileChooser.getSelectedFile();
                // A null result is reported as an unsupported format, and the dialog flow ends
                // there.
                ImportFile importFile = ImportFileMaker.make(file);
                
                if (importFile == null) {
                    JOptionPane.showMessageDialog(null, ResourceManager.getString("fileChooser.wrongImportFormat"), ResourceManager.getString("warning"), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                if (importFile.getFile() == null || !importFile.getFile().exists()) {
                    JOptionPane.showMessageDialog(null, ResourceManager.getString("fileChooser.cantLoadFile"), ResourceManager.getString("warning"), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                // The current blob is replaced only after every check below passes, so any failed
                // import leaves the previous value and name untouched.
                importFile.importFile();
                
                byte[] tmpBlob = importFile.getReportBlob();
                
                if (tmpBlob == null) {
                    JOptionPane.showMessageDialog(null, ResourceManager.getString("fileChooser.importFailed"), ResourceManager.getString("error"), JOptionPane.ERROR_MESSAGE);
                    return;
                }
                
                blob = tmpBlob;
                saveButton.setEnabled(true);
                
                ByteStore bs = new ByteStore(blob);
                final int length = bs.getInt();
                nameField.setText(bs.getString(length));
                
                JOptionPane.showMessageDialog(null, ResourceManager.getString("fileChooser.importSuccessful"), ResourceManager.getString("information"), JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }
    
    private class SaveActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent event) {
            // Guards against a click with no value, even though the button is disabled in that
            // state.
            if(blob == null) {
                return;
            }
            
            ByteStore bs = new ByteStore(blob);
            final int length = bs.getInt();
            String name = bs.getString(length);
            
            // The name stored in the blob seeds the single save filter.
            initSaveFileChooser(name);
            
            int result = fileChooser.showSaveDialog(fileChooser);
            
            if(result == AxsFileChooser.APPROVE_OPTION) {
                FileOutputStream fos;
                File file2;
                
                try {
                    file2 = fileChooser.getSelectedFile();
                    String path = file2.getAbsolutePath();
                    
                    // If the chosen name does not match the filter, an extension is appended: the
                    // pack extension when the filter is an ExportFileReportPackFilter, otherwise
                    // the report extension. For example, "summary" under a report filter becomes
                    // "summary." plus the report extension.
                    if (!fileChooser.getSelectedFileFilter().accept(file2)) {
                        boolean extenReportPack = fileChooser.getSelectedFileFilter() instanceof ExportFileReportPackFilter;
                        int extens = extenReportPack ? ImportFileFilter.EXTENSION_PACK : ImportFileFilter.EXTENSION_REPORT;
                        
                        path += "." + ImportFile.getExtension(extens);
                        file2 = new File(path);
                    }
                    
                    fos = new FileOutputStream(file2);
                } catch (FileNotFoundException ex) {
                    return;
                }

                ExportFile export = ExportFileMaker.make(fileChooser.getSelectedFileFilter(), fos, blob);

                boolean exportOK = export.exportFile();

                // Zero equals both OK_OPTION and YES_OPTION. After a cancelled export the stream
                // is closed and the file deleted, and this value then sends the flow into the
                // updateUI branch below.
                int choice = 0;

                if (!exportOK) {
                    if (export.isCanceled()) {
                        try {

                            fos.close();
                            file2.delete();

                        } catch (IOException ex) {
                            GuiLogger.printEx(ex);
                        }
                    } else {
                        
                        choice = JOptionPane.showConfirmDialog(SwingUtilities.getRoot(fileChooser.getParent()), ResourceManager.getString("fileChooser.fileExportError"), ResourceManager.getString("fileChooser.saveDialogTitle"), JOptionPane.YES_NO_OPTION);
                    }
                } else {
                    
                    choice = JOptionPane.showConfirmDialog(SwingUtilities.getRoot(fileChooser.getParent()), ResourceManager.getString("fileChooser.fileExportOk"), ResourceManager.getString("fileChooser.saveDialogTitle"), JOptionPane.YES_NO_OPTION);
                }

                // A yes answer on either confirm dialog is 0 and lands here; a no answer (1) or a
                // closed dialog (-1) takes the else branch.
                if (choice == JOptionPane.OK_OPTION) {
                    fileChooser.updateUI();
                } else {
                    
                    try {
                        fos.close();

                        // The delete prompt appears only after a successful export answered with
                        // no. A failed export answered with no, or any closed dialog, only closes
                        // the stream and keeps the file.
                        if ((choice == JOptionPane.NO_OPTION) && exportOK) {

                            choice = JOptionPane.showConfirmDialog(SwingUtilities.getRoot(fileChooser.getParent()), ResourceManager.getString("fileChooser.deleteExportedFile"), fileChooser.getDialogTitle(), JOptionPane.YES_NO_OPTION);

                            if (choice == JOptionPane.YES_OPTION) {

                                file2.delete();
                            }
                        }
                    } catch (IOException ex) {
                        GuiLogger.printEx(ex);
                    }
                }
            }
        }
    }
    
    private void initLoadFileChooser() {
        if(fileChooser == null) {
            fileChooser = new AxsFileChooser("report");
        }
        
        fileChooser.resetChoosableFileFilters();
        fileChooser.setAcceptAllFileFilterUsed(false);
        // Filters are added in the order 0, 2, 1, which is the order the chooser lists them.
        fileChooser.addChoosableFileFilter(ImportFileFilter.forExtension(0));
        fileChooser.addChoosableFileFilter(ImportFileFilter.forExtension(2));
        fileChooser.addChoosableFileFilter(ImportFileFilter.forExtension(1));
    }
    
    /**
     * With the all-files filter turned off and only this filter added, getSelectedFileFilter in
     * the save listener always returns the filter built from the stored name.
     */
    private void initSaveFileChooser(String defaultFileName) {
        if(fileChooser == null) {
            fileChooser = new AxsFileChooser("report");
        }
        
        fileChooser.resetChoosableFileFilters();
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(ImportFileFilter.forName(defaultFileName));
    }

}
