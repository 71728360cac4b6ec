/*
 * Builds a Language menu of radio items, one per locale index, and switches the application locale
 * when one is chosen. Each item carries its index as its action command. The same index picks the
 * locale when the current item is marked at build time and when actionPerformed sets the new
 * locale. The shared button group keeps at most one item selected.
 */
package axs.gui.components.menus;

import axs.gui.interfaces.LanguageListener;
import axs.gui.interfaces.Refreshable;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.LocaleUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

public class MenuLanguage extends JMenu implements ActionListener, LanguageListener, Refreshable {

    private static final long serialVersionUID = 214870783511807217L;

    private ButtonGroup group;

    public MenuLanguage() {
        GuiLogger.debug(MenuLanguage.class, "create menu " + MenuLanguage.class.getName());
        setMnemonic(KeyEvent.VK_L);
        group = new ButtonGroup();
        // The second argument is the locale index passed to LocaleUtils.getLocale, so items appear
        // in index order 0 to 8 and each index must match the locale its label names.
        addLanguage("englishLanguageItem", 0);
        addLanguage("spanishLanguageItem", 1);
        addLanguage("frenchLanguageItem", 2);
        addLanguage("germanLanguageItem", 3);
        addLanguage("purtugueseLanguageItem", 4);
        addLanguage("italianLanguageItem", 5);
        addLanguage("greekLanguageItem", 6);
        addLanguage("romanianLanguageItem", 7);
        addLanguage("russianLanguageItem", 8);
        // The menu title is set only through refresh, so it is read from the current resource
        // strings from the start.
        refresh();
    }

    private void addLanguage(String name, int action) {
        LanguageRadioButton rbitem = new LanguageRadioButton(name, action);
        add(rbitem);
        group.add(rbitem);
    }

    public void actionPerformed(ActionEvent a) {
        // The action command is the decimal index set by LanguageRadioButton; for example "3" is
        // parsed to 3 and mapped to a locale, while a non-numeric command would throw
        // NumberFormatException.
        Locale loc = LocaleUtils.getLocale(new Integer(a.getActionCommand()).intValue());
        GuiProperties.setLocale(loc);
    }

    /**
     * @see axs.gui.interfaces.LanguageListener#languageXatlasChanged(Locale)
     */
    public void languageXatlasChanged(Locale loc) {
        refresh();
    }

    public void refresh() {
        // Only the menu title changes here; each item updates its own label in its own
        // languageXatlasChanged.
        setText(ResourceManager.getString("languageMenu"));
    }

    private class LanguageRadioButton extends JRadioButtonMenuItem implements LanguageListener {

        private static final long serialVersionUID = -745835211897059256L;

        public LanguageRadioButton(String name, int action) {
            super(ResourceManager.getString(name));
            setName(name);
            setActionCommand(String.valueOf(action));
            addActionListener(MenuLanguage.this);
            // Preselects the item whose locale equals the current one; if none match, no item
            // starts selected.
            if (LocaleUtils.equals(GuiProperties.getCurrentLocale(), LocaleUtils.getLocale(action))) {
                setSelected(true);
            }
        }

        /**
         * @see axs.gui.interfaces.LanguageListener#languageXatlasChanged(Locale)
         */
        public void languageXatlasChanged(Locale loc) {
            // The component name holds the resource key set in the constructor, so the label can
            // be looked up again in the new language.
            setText(ResourceManager.getString(getName()));
        }
    }
}
