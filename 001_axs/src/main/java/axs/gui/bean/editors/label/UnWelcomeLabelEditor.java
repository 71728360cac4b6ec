/*
 * Shows a Boolean flag as yes or no; for true, the text is in bold red, with a gray or black list
 * suffix from the "listType" custom data.
 */
package axs.gui.bean.editors.label;

import axs.gui.interfaces.UnwelcomeConstants;
import axs.gui.managers.ResourceManager;

import java.awt.Color;
import java.awt.Font;


public class UnWelcomeLabelEditor extends LabelEditor implements UnwelcomeConstants {

    private Font plain;
    private Font bold;

    private Boolean unwelcome;

    public UnWelcomeLabelEditor() {
        super();
    }

    @Override
    public void build() {
        super.build();
        // Both fonts come from the label's font, so build must run before setValue.
        plain = getLabel().getFont();
        bold = plain.deriveFont(Font.BOLD);
    }

    @Override
    public Object getValue() {
        // Returns the stored Boolean, which can be null.
        return unwelcome;
    }

    @Override
    public void setValue(Object value) {
        unwelcome = (Boolean) value;
        if (unwelcome != null && unwelcome) {
            getLabel().setFont(bold);
            getLabel().setForeground(Color.RED);
            String listType = (String) getCustomData("listType");
            // The match ignores case, so "gray" and "Gray" both select the gray-list text; any
            // other or missing list type shows only "yes".
            if ("GRAY".equalsIgnoreCase(listType))
                super.setValue(ResourceManager.getString("yes") + " - " + ResourceManager.getString("commandsUser.Unwelcome.grayList"));
            else if ("BLACK".equalsIgnoreCase(listType))
                super.setValue(ResourceManager.getString("yes") + " - " + ResourceManager.getString("commandsUser.Unwelcome.blackList"));
            else
                super.setValue(ResourceManager.getString("yes"));
        } else {
            // Null and false both show plain black "no", which resets the styling left by an
            // earlier true value.
            getLabel().setFont(plain);
            getLabel().setForeground(Color.BLACK);
            super.setValue(ResourceManager.getString("no"));
        }
    }
}
