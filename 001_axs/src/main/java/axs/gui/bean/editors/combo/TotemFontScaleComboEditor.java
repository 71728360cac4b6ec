/*
 * Offers three font scale choices whose ids are the raw int bits of the float scale. For example,
 * 1.5f is stored as Float.floatToIntBits(1.5f), and Float.intBitsToFloat gives the float back. The
 * labels come from resource strings.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class TotemFontScaleComboEditor extends IdItemComboEditor {

    @Override
	protected Object[] getComboValues() {
        return
            new Object[] {
                new IdItem(Float.floatToIntBits(1.0f), ResourceManager.getString("Totem.settings.fontScale.small")),
                new IdItem(Float.floatToIntBits(1.5f), ResourceManager.getString("Totem.settings.fontScale.medium")),
                new IdItem(Float.floatToIntBits(2.0f), ResourceManager.getString("Totem.settings.fontScale.big"))
            };
    }

}
