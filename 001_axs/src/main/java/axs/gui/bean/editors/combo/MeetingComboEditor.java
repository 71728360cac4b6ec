/*
 * Edits a bean reference of type 134 that stays hidden unless the edited card's type is 10.
 * typologyChanged stores that type, switches visibility and refreshes the choices. setValue and
 * print call it with the bean's card type, and the listener that arm attaches to the cardType
 * editor triggers it through access$000. Any other type leaves the combo hidden with no selection.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.ExtCoreBean;

public class MeetingComboEditor extends BeanComboEditor {
	private byte typology;

	@Override
	public void build() {
		super.build();
		// Starts hidden; only a later card type of 10 makes it visible.
		setVisible(false);
	}

	@Override
	protected short getComboBeanType() {
		return 134;
	}

	public void setValue(Object value) {
		CardBean bean = (CardBean) getBean();
		if (bean != null) {
			typologyChanged(bean.getCardType());
		}

		// A selection is applied only for type 10; otherwise the selection is cleared to -1,
		// wrapped in setInternalChange(true/false).
		if (typology == 10) {
			super.setValue(value);
		} else {
			setInternalChange(true);
			combo.setSelectedIndex(-1);
			setInternalChange(false);
		}
	}

	public void arm() {
		PropertyEditor editor = getEditor("cardType");
		if (editor != null) {
			editor.addPropertyChangeListener(new MeetingComboEditorClosure(this), "value");
		}
		super.arm();
	}

	public String print(ExtCoreBean bean, Object value) {
		if (bean != null) {
			typologyChanged(((CardBean) bean).getCardType());
		}
		return super.print(bean, value);
	}

	private void typologyChanged(byte typology) {
		this.typology = typology;
		if (this.typology == 10) {
			setVisible(true);
		} else {
			setVisible(false);
		}
		refreshComboValues();
	}

	protected int getPreferredWidth() {
		return 250;
	}

	/**
	 * Static bridge that lets other classes in the package invoke the private typologyChanged.
	 */
	static void access$000(MeetingComboEditor editor, byte typology) {
		editor.typologyChanged(typology);
	}

}
