/*
 * Registers the rows of a tickler configuration panel on top of those ConfigBeanPanel adds.
 * addProperties calls the inherited method, then pairs each bean property with a
 * TicklerConfiguration resource key and an editor class. The user mail and the supervisor mail are
 * each registered as a title and body pair, with the supervisor address between the two pairs.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.MailModelCheckBoxEditor;
import axs.gui.bean.editors.combo.TicklerDataTextEditor;
import axs.gui.bean.editors.combo.TicklerUserTypeComboEditor;
import axs.gui.bean.editors.combo.TicklerVideoPriorityComboEditor;
import axs.gui.bean.editors.combo.TicklerWorkPolicyComboEditor;
import axs.gui.bean.editors.composite.ModelMailTicklerConfigurationEditor;
import axs.gui.bean.editors.text.EmailValidateEditor;
import axs.gui.bean.editors.text.RenewalTextFieldEditor;
import axs.gui.bean.editors.text.TicklerMailSupervisorTextAreaEditor;
import axs.gui.bean.editors.text.TicklerMailUserTextAreaEditor;
import axs.gui.bean.editors.text.TitleTextFieldEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a tickler: the expiry it notifies, the users it concerns, how it renews, the priority of its
 * notice on the terminals' video and the mails it sends to the user and to the supervisor.
 */
public class TicklerConfigurationConfigBeanPanel extends ConfigBeanPanel {

	public TicklerConfigurationConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// Inherited rows are registered before the twelve tickler rows that follow.
		super.addProperties();
		addProperty("expiryName", "TicklerConfiguration.expiryName", TicklerDataTextEditor.class);
		addProperty("userType", "TicklerConfiguration.userType", TicklerUserTypeComboEditor.class);
		addProperty("workPolicy", "TicklerConfiguration.workPolicy", TicklerWorkPolicyComboEditor.class);
		addProperty("renewalDurationDays", "TicklerConfiguration.renewalDurationDays", RenewalTextFieldEditor.class);
		addProperty("videoPriority", "TicklerConfiguration.videoPriority", TicklerVideoPriorityComboEditor.class);
		addProperty("modelMailEnable", "TicklerConfiguration.modelMailEnable", MailModelCheckBoxEditor.class);
		// Both mail titles share TitleTextFieldEditor, while the user body and the supervisor body
		// each have an editor of their own.
		addProperty("mailTitleUser", "TicklerConfiguration.mailTitleUser", TitleTextFieldEditor.class);
		addProperty("mailBodyUser", "TicklerConfiguration.mailBodyUser", TicklerMailUserTextAreaEditor.class);
		// Of the twelve rows, only supervisorEmail and modelMailTicklerConfiguration are flagged
		// NOT_REQUIRED.
		addProperty("supervisorEmail", "TicklerConfiguration.supervisorEmail", EmailValidateEditor.class, NOT_REQUIRED);
		addProperty("mailTitleSupervisor", "TicklerConfiguration.mailTitleSupervisor", TitleTextFieldEditor.class);
		addProperty("mailBodySupervisor", "TicklerConfiguration.mailBodySupervisor", TicklerMailSupervisorTextAreaEditor.class);
		// The composite model-mail editor comes last, after both mail pairs and the
		// modelMailEnable check box registered earlier.
		addProperty("modelMailTicklerConfiguration", "TicklerConfiguration.modelMailTicklerConfiguration", ModelMailTicklerConfigurationEditor.class, NOT_REQUIRED);
	}
}
