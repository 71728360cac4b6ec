/*
 * Edits one BiometricConfiguration through four child editors: a template-type combo, a modality
 * combo, a send-mode combo and a quality spinner. Each child's onSet copies its field from the
 * shared value into its widget, and its onGet copies the widget back into that value, so value is
 * the one object every child reads and writes. getExtDbType hands out that same object. The
 * template-type combo also gates the other three: type 0 disables them and changes which
 * reader-settings fields are visible. print fills the editors from an object and renders each
 * label with a name cut from the component's string form.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.BiometricModalityComboEditor;
import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.bean.editors.spinner.SpinnerEditor;
import axs.gui.interfaces.ToggleAction;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.IdItem;
import axs.gui.util.print.PrintUtils;
import axs.object.beans.BiometricConfiguration;
import axs.util.ExtDbType;
import axs.wsm.beans.ExtCoreBean;

import java.util.LinkedList;

public class BiometricConfigurationEditor extends ExtDbTypeBasedEditor {

    /**
     * The one configuration object the children write into; it is final, so the onGet calls update
     * fields of this instance and getExtDbType always returns the same object.
     */
    protected final BiometricConfiguration value = new BiometricConfiguration();

    // Getter

    protected BiometricConfiguration getConfiguration() {
        return value;
    }

    // Editor

    protected PropertyEditor bioType;
    protected BiometricModality bioMod;
    protected PropertyEditor bioQual;
    protected PropertyEditor bioSend;

    // Toggle actions

    protected ToggleAction[] getToggleActions() {
        return new ToggleAction[] {
            new BiometricConfigurationEditorClosure(this)
        };
    }

    protected void addEditors() {

        bioType = new BiometricType(this);
        bioMod = new BiometricModality(this);
        bioQual = new BiometricQuality(this);
        bioSend = new BiometricSend(this);

        // Each child is registered with a resource key for its label and a property name.
        add(bioType, "LegacyDevice.fingerType", "templateType");
        add(bioMod, "FD.biometricModality", "biometricModality");
        add(bioSend, "FD.biometricSend", "sendModality");
        add(bioQual, "FD.biometricQuality", "quality");

    }

    protected ExtDbType getExtDbType() {
        GuiLogger.debug(BiometricConfigurationEditor.class, " --> " + value);
        return value;
    }

    // Print

    public final String print(ExtCoreBean bean, Object object) {
        addEditorsOnce();
        // Setto il valore
        setValue(object);
        // Stampo
        StringBuffer sb = new StringBuffer();
        for (ExtComponent comp : (LinkedList<ExtComponent>) list) {
            // Keeps the text after the first ",name=" in the component's string form; a string
            // without that marker has no element 1 for the index to read.
            String tmp = comp.toString().split(",name=")[1];
            // Drops the last three characters, e.g. "abcdef" becomes "abc"; text shorter than
            // three characters would give a negative end index.
            tmp = tmp.substring(0,tmp.length() - 3);
            PrintUtils.add(sb, comp.label, tmp);
        }
        // removeLastChar runs only when the list has at least one entry, so an empty result is
        // never shortened.
        if (list.size() > 0) {
            PrintUtils.removeLastChar(sb);
        }
        return sb.toString().trim();
    }

    public BiometricType getBiometricType() {
        return (BiometricType)bioType;
    }

    // Per tipo di template

    public class BiometricType extends IdItemComboEditor {

        protected final BiometricConfigurationEditor editor;
        BiometricType(BiometricConfigurationEditor editor) { this.editor = editor; }
        protected int getPreferredWidth() { return 300; }

        protected Object[] getComboValues() {
            return new IdItem[] {
                new IdItem(0, ResourceManager.getString("LegacyDevice.fingerType.none")),
                new IdItem(1, ResourceManager.getString("LegacyDevice.fingerType.suprema"))
            };
        }

        /**
         * Called with true when a template type is chosen, which hides the secondary reader
         * settings and shows noBiometricVerify in the primary and external reader editors; false
         * does the reverse.
         */
        protected void setVisibleAttribute(boolean set) {

            setVisible("secondaryReaderSettings", !set);

            PropertyEditor bioEditor = getEditor("primaryReaderSettings");
            // A missing reader editor is only logged, so the other reader editor is still updated.
            if (bioEditor == null) {
                GuiLogger.error(BiometricType.class,
                    "set.visible: unable to find primary editor");
            } else {
                bioEditor.setVisible("noBiometricVerify", set);
            }

            bioEditor = getEditor("externalReaderSettings");
            if (bioEditor == null) {
                GuiLogger.error(BiometricType.class,
                    "set.visible: unable to find external editor");
            } else {
                bioEditor.setVisible("noBiometricVerify", set);
            }

        }

        public void onSet() {
            byte type = editor.value.getTemplateType();
            setValue(new Byte(type));
            // Type 0 is the "none" entry; any other id enables modality, quality and send, and
            // setPropertyChanged below applies the same rule.
            boolean set = type != 0;
            bioMod.setEnabled(set);
            bioQual.setEnabled(set);
            bioSend.setEnabled(set);
            setVisibleAttribute(set);
        }

        public void onGet() {
            editor.value.setTemplateType(((Number)getValue()).byteValue());
        }

        public void setPropertyChanged(boolean changed) {
            super.setPropertyChanged(changed);
            if (changed) {
                editor.setPropertyChanged(changed);

                // The type is read from the value of the editor registered as
                // biometricConfiguration rather than from this combo's selection, and then the
                // same enable and visibility rule as onSet is applied.
                BiometricConfiguration biocfg = (BiometricConfiguration) editor.getEditor("biometricConfiguration").getValue();

                if(biocfg.getTemplateType() == 0) {
                    bioMod.setEnabled(false);
                    bioQual.setEnabled(false);
                    bioSend.setEnabled(false);
                    this.setVisibleAttribute(false);
                }
                else {
                    bioMod.setEnabled(true);
                    bioQual.setEnabled(true);
                    bioSend.setEnabled(true);
                    this.setVisibleAttribute(true);
                }

            }
        }
    }

    // Per modalita'

    class BiometricModality extends IdItemComboEditor {

        private final BiometricConfigurationEditor editor;
        BiometricModality(BiometricConfigurationEditor editor) { this.editor = editor; }
        protected int getPreferredWidth() { return 300; }

        protected Object[] getComboValues() {
            // FULL is the array held by BiometricModalityComboEditor, so both editors offer the
            // same modality entries.
            return BiometricModalityComboEditor.FULL;
        }

        public void onSet() {
            setValue(new Byte(editor.value.getBiometricModality()));
        }

        public void onGet() {
            editor.value.setBiometricModality(((Number)getValue()).byteValue());
        }

        public void setPropertyChanged(boolean changed) {
            super.setPropertyChanged(changed);
            if (changed) editor.setPropertyChanged(changed);
        }

    }

    // Per sendModality

    static class BiometricSend extends IdItemComboEditor {

        /**
         * Being static, this class has no outer instance and reaches the configuration only
         * through the editor passed in.
         */
        private final BiometricConfigurationEditor editor;
        BiometricSend(BiometricConfigurationEditor editor) { this.editor = editor; }
        protected int getPreferredWidth() { return 300; }

        /**
         * Built once when the class loads, so the labels are fetched from ResourceManager at that
         * moment; ids 0 to 2 are the values stored as sendModality.
         */
        private static final Object[] SEND = {
            new IdItem(0, ResourceManager.getString("FD.biometricSend.Auto")),
            new IdItem(1, ResourceManager.getString("FD.biometricSend.All")),
            new IdItem(2, ResourceManager.getString("FD.biometricSend.None")),
        };

        protected Object[] getComboValues() {
            return SEND;
        }

        public void onSet() {
            setValue(new Byte(editor.value.getSendModality()));
        }

        public void onGet() {
            // byteValue narrows the combo id to the byte field; the ids offered here, 0 to 2, fit
            // unchanged.
            editor.value.setSendModality(((Number)getValue()).byteValue());
        }

        public void setPropertyChanged(boolean changed) {
            super.setPropertyChanged(changed);
            if (changed) editor.setPropertyChanged(changed);
        }

    }

    // Per qualita'

    class BiometricQuality extends SpinnerEditor {

        private final BiometricConfigurationEditor editor;
        BiometricQuality(BiometricConfigurationEditor editor) { this.editor = editor; }

        /**
         * The spinner is bounded by the configuration's own MIN_QUALITY and MAX_QUALITY constants.
         */
        public int getMinValue() {
            return BiometricConfiguration.MIN_QUALITY;
        }

        public int getMaxValue() {
            return BiometricConfiguration.MAX_QUALITY;
        }

        public void onSet() {
            setValue(new Integer(editor.value.getQuality()));
        }

        public void onGet() {
            editor.value.setQuality(((Number)getValue()).intValue());
        }

        public void setPropertyChanged(boolean changed) {
            super.setPropertyChanged(changed);
            if (changed) editor.setPropertyChanged(changed);
        }

    }

}
