package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.CardRangeCardFormatComboEditor;
import axs.gui.bean.editors.text.CardRangeCardCodeTextEditor;
import axs.gui.bean.editors.varied.CardRangeAuthorizationsEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a card range: the card format of its cards, the first and the last card code
 * and the authorizations its cards have.
 */
public class CardRangeConfigBeanPanel extends ConfigBeanPanel {

	public CardRangeConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("cardFormatId", "CardRange.cardFormat", CardRangeCardFormatComboEditor.class);
		addProperty("startCardCode", "CardRange.startCardCode", CardRangeCardCodeTextEditor.class);
		addProperty("endCardCode", "CardRange.endCardCode", CardRangeCardCodeTextEditor.class);
		addProperty("authorizations", "CardRange.authorizations", CardRangeAuthorizationsEditor.class);
	}
}
