package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.TemplateBean;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Loads the value of an editor's property from a bean template (bean type 61) of the
 * same bean type, chosen by the operator: used by the "load from template" button of
 * the events editors.
 */
final class EventsTemplateLoader {

	/** Bean type of the templates. */
	private static final short TEMPLATE_TYPE = 61;

	private EventsTemplateLoader() {
	}

	/** A template in the choice list, shown by its name. */
	private static final class Choice {
		final TemplateBean template;

		Choice(TemplateBean template) {
			this.template = template;
		}

		@Override
		public String toString() {
			String name = template.getName();
			return name != null ? name : String.valueOf(template.getId());
		}
	}

	/**
	 * Asks for a template of the bean type and sets its value of the editor's property
	 * into the editor, marking it changed.
	 *
	 * @return whether a value was loaded
	 */
	static boolean loadFromTemplate(PropertyEditor editor, short beanType) {
		List<Choice> choices = new ArrayList<Choice>();
		try {
			Collection<?> templates = ServiceManager.instance().readBean(TEMPLATE_TYPE, null);
			if (templates != null) {
				for (Object o : templates) {
					if (o instanceof TemplateBean) {
						ExtCoreBean t = ((TemplateBean) o).getTemplate();
						if (t != null && t.getType() == beanType) {
							choices.add(new Choice((TemplateBean) o));
						}
					}
				}
			}
		} catch (Exception e) {
			GuiLogger.printEx(e);
			AxsDialogs.unknownError(editor.getParent(), e);
			return false;
		}
		if (choices.isEmpty()) {
			AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.noTemplate"));
			return false;
		}
		Object selected = JOptionPane.showInputDialog(editor.getParent(),
				ResourceManager.getString("loadFromTemplate"), ResourceManager.getString("loadFromTemplate"),
				JOptionPane.QUESTION_MESSAGE, null, choices.toArray(), choices.get(0));
		if (!(selected instanceof Choice)) {
			return false;
		}
		ExtCoreBean template = ((Choice) selected).template.getTemplate();
		String property = editor.getProperty().getName();
		try {
			Method read = new PropertyDescriptor(property, template.getClass(), readerName(template.getClass(), property),
					null).getReadMethod();
			Object value = read.invoke(template);
			if (value == null) {
				return false;
			}
			editor.setValue(value);
			editor.setPropertyChanged(true);
			return true;
		} catch (Exception e) {
			GuiLogger.printEx(e);
			AxsDialogs.unknownError(editor.getParent(), e);
			return false;
		}
	}

	private static String readerName(Class<?> type, String property) {
		String cap = Character.toUpperCase(property.charAt(0)) + property.substring(1);
		try {
			type.getMethod("is" + cap);
			return "is" + cap;
		} catch (NoSuchMethodException e) {
			return "get" + cap;
		}
	}
}
