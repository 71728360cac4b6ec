/*
 * Builds a composite editor for SerialWiegandPrinterSettings out of one child editor per property:
 * a printer-row list, a line-feed spinner, a cut-type combo, two header text fields and a
 * date-format text field. Each add call pairs an editor with a display key and the property name
 * it edits. The inner classes only fix preferred widths, text length limits and combo entries.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.gui.bean.editors.spinner.MinMaxSpinnerEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.bean.editors.varied.ListPrinterRowEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.object.beans.SerialWiegandPrinterSettings;

public class SerialWiegandPrinterSettingEditor extends DefaultCompositeEditor {

    public SerialWiegandPrinterSettingEditor() {
        setCompositeType(SerialWiegandPrinterSettings.class);
    }

    @Override
    protected void addEditors() {
        add(new ListPrinterRowEditor()       , "serial.wiegand.printer.display", "listPrinterRow");
        // Line feeds are bounded by the spinner to the range 0 to 255.
        add(new MinMaxSpinnerEditor(0,255)   , "serial.wiegand.printer.lineFeeds", "lineFeeds");
        add(new CutTypeComboEditor()         , "serial.wiegand.printer.cutType", "cutType");
        add(new HeaderTextEditor()           , "serial.wiegand.printer.header", "header");
        // Header and sub-header share one editor class, so both accept at most 40 characters at
        // width 300.
        add(new HeaderTextEditor()           , "serial.wiegand.printer.subHeader", "subHeader");
        add(new DateFormatTextEditor()       , "serial.wiegand.printer.dateFormat", "dateFormat");

    }

    private class CutTypeComboEditor extends IdItemComboEditor {
        @Override
        protected int getPreferredWidth() {
            return 250;
        }

        @Override
        protected Object[] getComboValues() {
            // Ids 0, 1 and 2 stand for no cut, partial cut and full cut; the labels are looked up
            // in the resources and a new array is built on every call.
            return new Object[] {new IdItem(0, ResourceManager.getString("serial.wiegand.printer.cutType.none")),
                                 new IdItem(1, ResourceManager.getString("serial.wiegand.printer.cutType.partial")),
                                 new IdItem(2, ResourceManager.getString("serial.wiegand.printer.cutType.all")) };

        }
    }
    private class HeaderTextEditor extends TextFieldEditor {
        @Override
        protected int getPreferredWidth() {
            return 300;
        }

        @Override
        protected int getTextLimit() {
            return 40;
        }
    }

    private class DateFormatTextEditor extends TextFieldEditor {

        @Override
        protected int getTextLimit() {
            return 20;
        }

        @Override
        protected int getPreferredWidth() {
            return 160;
        }
    }
}
