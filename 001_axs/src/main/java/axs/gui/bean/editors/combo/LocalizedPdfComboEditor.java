package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.LocaleUtils;
import axs.gui.util.StringItem;
import axs.gui.util.renderer.StringItemComboRenderer;
import axs.util.FileArchiveCategory;
import axs.util.TextUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.data.query.FileArchiveFilter;
import axs.wsm.descriptor.FileArchiveDescriptor;

import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.SortedSet;

import javax.swing.ComboBoxModel;
import javax.swing.ListCellRenderer;

public class LocalizedPdfComboEditor extends ComboEditor {

    /**
     * Retrieves all of the pdf filearchives from the server and strips the supported locale tokens from their names.
     * This then adds all of that data to an array of StringItem objects which is returned.
     * @return          The data that will be used to populate the combo box items.
     */
    protected Object[] getComboValues() {

        try {
            FileArchiveFilter filter = new FileArchiveFilter();
            filter.setFileCategory(FileArchiveCategory.PDF_DOC);
            Collection files = ServiceManager.instance().readDescriptor((short) 161, filter);
            TextUtils.LocaleStripper stripper = new TextUtils.LocaleStripper(LocaleUtils.getSupportedLocales());
            SortedSet<String> filenames = Sets.newTreeSet(Ordering.from(String.CASE_INSENSITIVE_ORDER).compound(Ordering.natural()));
            for (FileArchiveDescriptor file : (Collection<FileArchiveDescriptor>) files) {
                filenames.add(stripper.unlocalize(file.getName()));
            }
            Object[] comboValues = new Object[filenames.size() + 1];
            // add the 'none value as the first element of the array.
            comboValues[0] = new StringItem("", ResourceManager.getParamString("bracketedText", new Object[]{ResourceManager.getString("none")}));
            int i = 1;
            for (String filename : filenames) {
                comboValues[i++] = new StringItem(filename, filename);
            }
            return comboValues;
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }

        return new Object[0];
    }

    /**
     * The combo editor items are also StringItem objects and so the item of the current selection (a String) is
     * returned for representing this editor's value.
     *
     * <p/>
     * {@inheritDoc}
     * @return A String object corresponding to the pdf file strippedof the locale tokens.
     */
    public Object getValue() {
        StringItem val = (StringItem) combo.getSelectedItem();
        if (val == null) {
            // no selection at all, so we will just return an empty value.
            return "";
        }
        return val.getItem();
    }

    /**
     * Compares the value of the getItem return value of the StringItem filearchive names stripped of the locale tokens
     *  against the value that is sent as a parameter to search the list and select
     * it as appropriate.
     * If not found, we will clear the selection and log a warning.
     * <p/>
     * {@inheritDoc}
     * @param value The String name of the filearchive to be selected.
     */
    public void setValue(Object value) {
        String strVal = (String) value;
        ComboBoxModel comboModel = combo.getModel();
        for (int i = 0 ; i < comboModel.getSize(); i++) {
            if (((StringItem) comboModel.getElementAt(i)).getItem().equals(strVal)){
                combo.setSelectedIndex(i);
                return;
            }
        }
        combo.setSelectedIndex(-1);

        // The warning will only be logged if this is not a new bean (isNew) and we still haven't found a match.
        if (! BeanUtils.isNew(getBean())) {
            GuiLogger.warn(PropertyEditor.class, "value: " + value + " not found in combo for: " + this.toString());
            if (!isReadOnly()) {
                // flag the property as changed so that the user is prompted to save
                setPropertyChanged(true);
            }
        }
    }

    /**
     * Returns a renderer appropriate for the StringItem objects used
     * for the editor's elements.
     *
     * @return          The proper renderer for the combo items.
     */
    protected ListCellRenderer getRenderer() {
        return new StringItemComboRenderer();
    }

}
