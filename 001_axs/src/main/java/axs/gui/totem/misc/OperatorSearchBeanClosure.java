/*
 * Describes one fixed form field bound to the plain property "password", with label key
 * "Login.password", id 0 and no tooltip.
 */
package axs.gui.totem.misc;

import axs.wsm.beans.FormFieldOption;
import axs.wsm.beans.TotemField;

import com.google.common.collect.ImmutableSet;

	// Required password field of the operator login form.
	final class OperatorSearchBeanClosure implements TotemField {

		public int getId() {
			return 0;
		}
		
		public String getTooltip() {
			return null;
		}
		
		public String getLabel() {
			return "Login.password";
		}

		public boolean isIndexedProperty() {
			return false;
		}

		public String getPropertyName() {
			return "password";
		}

		/**
		 * -1 marks the property as not indexed, which matches isIndexedProperty returning false.
		 */
		public int getPropertyIndex() {
			return -1;
		}

		/**
		 * REQUIRED is both the only allowed option and the default, so the field cannot be made
		 * optional.
		 */
		public ImmutableSet<FormFieldOption> getOptions() {
			return ImmutableSet.of(FormFieldOption.REQUIRED);
		}

		public FormFieldOption getDefaultOption() {
			return FormFieldOption.REQUIRED;
		}
		
	}
