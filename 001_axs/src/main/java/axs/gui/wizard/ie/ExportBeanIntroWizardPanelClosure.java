/*
 * Guava function that prepends the stored prefix and keeps at most 32 characters. For example, a
 * 4-character prefix on a 30-character name gives 34 characters, cut to the first 32.
 */
package axs.gui.wizard.ie;

import com.google.common.base.Function;

class ExportBeanIntroWizardPanelClosure
		implements Function<String, String>
{
	final String prefix;
	final ExportBeanIntroWizardPanel panel;

	ExportBeanIntroWizardPanelClosure(ExportBeanIntroWizardPanel introPanel, String namePrefix) {
		panel = introPanel;
		prefix = namePrefix;
	}

	@Override
        public String apply(String from){
		String target=prefix+from;
		if(target.length()<=32)
			return target;
		else
			return target.substring(0,32);
	}
}
