/*
 * Lets the operator pick a look and feel, stored as the text "className" or
 * "className,themeIndex". getComboValues builds LAFItem entries. Index 0 is always the none entry
 * with an empty class name. Extra themed entries appear only in debug mode, some only on Windows,
 * and five entries are always listed last. setValue turns the stored text into a LAFKey with
 * LAFUtils.getLAFKey and selects the first entry whose key is equal. Empty or unparsable text
 * selects none. A value with no matching entry is logged, the selection is cleared, and the
 * property is flagged as changed when editable.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.laf.LAFKey;
import axs.gui.laf.LAFUtils;
import axs.gui.laf.setter.JGoodiesPlasticLAFSetter;
import axs.gui.laf.setter.SkinLAFSetter;
import axs.gui.managers.ResourceManager;
import axs.gui.util.AxsLAF;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.util.StringUtils;
import axs.util.SysUtils;

import java.util.LinkedList;

import javax.swing.ComboBoxModel;
import javax.swing.ListCellRenderer;

public class OperatorLAFEditor extends ComboEditor {

	/**
	 * Separator between the look-and-feel label and the theme name in entry labels.
	 */
	private static final String SEP = " - ";

	private LAFItem createItem(String label, String className) {
		return new LAFItem(this, label, new LAFKey(className));
	}

	/**
	 * The theme index passed here is the loop index, so it must stay a valid position in the
	 * matching THEMES_NAMES array.
	 */
	private LAFItem createItem(String label, String className, int themeIndex) {
		return new LAFItem(this, label, new LAFKey(className, themeIndex));
	}

	protected Object[] getComboValues() {
		LinkedList list = new LinkedList();
		list.add(createItem(ResourceManager.getString("none"), ""));
		// Count check: outside debug mode the list has 6 entries. In debug mode it has 109
		// entries, or 129 on Windows (the Windows-only entries are the fidelity item, the Office
		// item and 18 JGoodies Windows themes).
		if (GuiProperties.isDebug()) {
			list.add(createItem(AxsLAF.KUNSTSTOFF_LAF.getLabel(), AxsLAF.KUNSTSTOFF_LAF.getClassName()));
			list.add(createItem(AxsLAF.GTK_LAF.getLabel(), AxsLAF.GTK_LAF.getClassName()));
			list.add(createItem(AxsLAF.NIMBUS_LAF.getLabel(), AxsLAF.NIMBUS_LAF.getClassName()));
			if (SysUtils.isWindows()) {
				list.add(createItem(AxsLAF.WINDOWS_FIDELITY_LAF.getLabel(), AxsLAF.WINDOWS_FIDELITY_LAF.getClassName()));
			}
			// The bound is inclusive, giving 46 skin themes with indexes 0 to 45.
			for (int i = 0; i <= 45; i++) {
				list.add(createItem(AxsLAF.SKIN_LAF.getLabel() + SEP + SkinLAFSetter.THEMES_NAMES[i], AxsLAF.SKIN_LAF.getClassName(), i));
			}

			if (SysUtils.isWindows()) {
				list.add(createItem(AxsLAF.OFFICE_LAF.getLabel(), AxsLAF.OFFICE_LAF.getClassName()));
				// 18 themes, indexes 0 to 17. The Windows variant labels reuse the Plastic theme
				// names.
				for (int i = 0; i <= 17; i++) {
					list.add(createItem(AxsLAF.JGOODIES_WINDOWS_LAF.getLabel() + SEP + JGoodiesPlasticLAFSetter.THEMES_NAMES[i], AxsLAF.JGOODIES_WINDOWS_LAF
							.getClassName(), i));
				}
			}

			for (int i = 0; i <= 17; i++) {
				list.add(createItem(AxsLAF.JGOODIES_PLASTIC_LAF.getLabel() + SEP + JGoodiesPlasticLAFSetter.THEMES_NAMES[i], AxsLAF.JGOODIES_PLASTIC_LAF
						.getClassName(), i));
			}

			for (int i = 0; i <= 17; i++) {
				list.add(createItem(AxsLAF.JGOODIES_PLASTIC3D_LAF.getLabel() + SEP + JGoodiesPlasticLAFSetter.THEMES_NAMES[i],
						AxsLAF.JGOODIES_PLASTIC3D_LAF.getClassName(), i));
			}

			for (int i = 0; i <= 17; i++) {
				list.add(createItem(AxsLAF.JGOODIES_PLASTICXP_LAF.getLabel() + SEP + JGoodiesPlasticLAFSetter.THEMES_NAMES[i],
						AxsLAF.JGOODIES_PLASTICXP_LAF.getClassName(), i));
			}

		}
		// These five entries are added in every mode, after any debug entries.
		list.add(createItem(AxsLAF.WINDOWS_CLASSIC_LAF.getLabel(), AxsLAF.WINDOWS_CLASSIC_LAF.getClassName()));
		list.add(createItem(AxsLAF.JAVA_CROSS_PLATFORM_LAF.getLabel(), AxsLAF.JAVA_CROSS_PLATFORM_LAF.getClassName()));
		list.add(createItem(AxsLAF.LIQUID_LAF.getLabel(), AxsLAF.LIQUID_LAF.getClassName()));
		list.add(createItem(AxsLAF.BEAUTY_EYE_LAF.getLabel(), AxsLAF.BEAUTY_EYE_LAF.getClassName()));
		list.add(createItem(AxsLAF.JAVA_SYSTEM_LAF.getLabel(), AxsLAF.JAVA_SYSTEM_LAF.getClassName()));

		return list.toArray();
	}

	protected int getPreferredWidth() {
		return 400;
	}

	protected ListCellRenderer getRenderer() {
		return new LAFItemRenderer();
	}

	public Object getValue() {
		LAFItem item = (LAFItem) getCombo().getSelectedItem();
		if (item != null) {
			LAFKey key = item.getKey();
			// Example: a key with class C and theme index 3 gives "C,3"; a theme index of -1 gives
			// just "C"; no selection gives "".
			return key.getClassName() + (key.getThemeIndex() == -1 ? "" : ("," + key.getThemeIndex()));
		} else {
			return "";
		}
	}

	public void setValue(Object value) {
		if (StringUtils.isEmptyString((String) value)) {
			combo.setSelectedIndex(0);
		} else {
			LAFKey key = LAFUtils.getLAFKey((String) value);
			// Text that LAFUtils cannot turn into a key falls back to the none entry.
			if (key == null) {
				combo.setSelectedIndex(0);
			} else {
				// scorro tutti gli elementi combo per vedere qual'e' quello
				// selezionato
				final ComboBoxModel model = combo.getModel();
				boolean found = false;
				for (int i = 0; i < model.getSize(); i++) {
					LAFItem entry = (LAFItem) model.getElementAt(i);
					// Matching relies on LAFKey.equals, so class name and theme index must both
					// agree; the first match wins.
					if (entry.getKey().equals(key)) {
						combo.setSelectedIndex(i);
						found = true;
						break;
					}
				}
				if (!found) {
					GuiLogger.warn(PropertyEditor.class, "value: " + value + " not found in combo for: " + toString());
					// A combo with only one entry keeps it selected; otherwise the selection is
					// cleared to -1.
					combo.setSelectedIndex(combo.getItemCount() == 1 ? 0 : -1);
					if (!isReadOnly()) {
						// notifico la modifica
						setPropertyChanged(true);
					}
				}
			}
		}
	}
}
